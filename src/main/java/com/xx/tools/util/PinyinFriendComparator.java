/*
 * Sorts FriendsBean.Friends by sort letter with the shared SortLetters rule, so friend lists match
 * the other pinyin-indexed lists.
 */
package com.xx.tools.util;

import com.xx.tools.mobel.FriendsBean;

import java.util.Comparator;

/**
 * 按拼音首字母排序好友: A-Z by getSortLetters(), "#" last.
 */
public class PinyinFriendComparator implements Comparator<FriendsBean.Friends> {

    @Override
    public int compare(FriendsBean.Friends o1, FriendsBean.Friends o2) {
        return SortLetters.compare(o1.getSortLetters(), o2.getSortLetters());
    }
}
