package com.xx.tools.util;

/**
 * The shield picker's name for PinyinComparator (same element type, ProjectMemberBean.ProjectMember).
 */
public class PinyinShieldComparator extends PinyinComparator {}
