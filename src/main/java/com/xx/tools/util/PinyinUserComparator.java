/*
 * Sorts contacts by sort letter with the shared SortLetters rule. Two "#" entries compare equal,
 * so a stable sort keeps their input order.
 */
package com.xx.tools.util;

import com.xx.tools.mobel.AddressBookUserBean;

import java.util.Comparator;

/**
 * 按拼音首字母排序通讯录联系人: A-Z by getSortLetters(), "#" last.
 */
public class PinyinUserComparator implements Comparator<AddressBookUserBean> {

    @Override
    public int compare(AddressBookUserBean o1, AddressBookUserBean o2) {
        return SortLetters.compare(o1.getSortLetters(), o2.getSortLetters());
    }
}
