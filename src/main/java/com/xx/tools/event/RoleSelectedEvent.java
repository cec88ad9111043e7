package com.xx.tools.event;

/**
 * 角色成员选中: the user id picked in the role picker.
 */
public class RoleSelectedEvent {
    private String userId;

    public RoleSelectedEvent(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
