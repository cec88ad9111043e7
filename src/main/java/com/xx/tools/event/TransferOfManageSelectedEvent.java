/*
 * Immutable pair of user id and name fixed at construction; with no setters, a new choice needs a
 * new event object.
 */
package com.xx.tools.event;

/**
 * 转让管理员选中: id and name of the new manager.
 */
public class TransferOfManageSelectedEvent {
    private String userId;
    private String userName;

    public TransferOfManageSelectedEvent(String userId, String userName) {
        this.userId = userId;
        this.userName = userName;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
