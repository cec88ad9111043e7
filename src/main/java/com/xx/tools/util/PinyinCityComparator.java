/*
 * Orders ProjectCityBean items by their sort letters through SortLetters.compare, the same order
 * used for members, friends and contacts.
 */
package com.xx.tools.util;

import com.xx.tools.mobel.ProjectCityBean;

import java.util.Comparator;

/**
 * 按拼音首字母排序城市: A-Z by getSortLetters(), "#" last.
 */
public class PinyinCityComparator implements Comparator<ProjectCityBean> {

    @Override
    public int compare(ProjectCityBean o1, ProjectCityBean o2) {
        return SortLetters.compare(o1.getSortLetters(), o2.getSortLetters());
    }
}
