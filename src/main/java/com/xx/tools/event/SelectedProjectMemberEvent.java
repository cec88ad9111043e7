/*
 * Immutable event holding one picked member's id, name and head image, set only by the constructor
 * and read through getters; nothing checks the strings for null or empty.
 */
package com.xx.tools.event;

/**
 * 项目成员选中: id, name and head image of the picked member.
 */
public class SelectedProjectMemberEvent {
    private String userId;
    private String userName;
    private String userHead;

    public SelectedProjectMemberEvent(String userId, String userName, String userHead) {
        this.userId = userId;
        this.userName = userName;
        this.userHead = userHead;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserHead() {
        return userHead;
    }
}
