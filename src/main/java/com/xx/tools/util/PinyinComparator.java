/*
 * Orders ProjectMember entries by sort letter through SortLetters.compare; PinyinShieldComparator
 * inherits this ordering unchanged.
 */
package com.xx.tools.util;

import com.xx.tools.mobel.ProjectMemberBean;

import java.util.Comparator;

/**
 * 按拼音首字母排序项目成员: A-Z by getSortLetters(), "#" last.
 */
public class PinyinComparator implements Comparator<ProjectMemberBean.ProjectMember> {

    @Override
    public int compare(ProjectMemberBean.ProjectMember o1, ProjectMemberBean.ProjectMember o2) {
        // Null or empty letters count as "#" and sort after A-Z.
        return SortLetters.compare(o1.getSortLetters(), o2.getSortLetters());
    }
}
