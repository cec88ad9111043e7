/*
 * Bundles a button type with either a user or a duty's id and status, depending on which
 * constructor built it.
 */
package com.xx.tools.event;

import com.xx.tools.mobel.UserBean;

public class DutiesListClickEvent {
    private int btnType;

    private UserBean.User user;

    private String dutiesId;

    private int dutiesStatus;

    /**
     * Leaves dutiesId null and dutiesStatus 0, so a receiver of this form should read only btnType
     * and user.
     */
    public DutiesListClickEvent(int btnType, UserBean.User user) {
        this.btnType = btnType;
        this.user = user;
    }

    /**
     * Leaves user null; this form carries the duty's id and status instead.
     */
    public DutiesListClickEvent(String dutiesId, int dutiesStatus, int btnType) {
        this.dutiesId = dutiesId;
        this.dutiesStatus = dutiesStatus;
        this.btnType = btnType;
    }

    public UserBean.User getUser() {
        return user;
    }

    public void setUser(UserBean.User user) {
        this.user = user;
    }

    public String getDutiesId() {
        return dutiesId;
    }

    public void setDutiesId(String dutiesId) {
        this.dutiesId = dutiesId;
    }

    public int getDutiesStatus() {
        return dutiesStatus;
    }

    public void setDutiesStatus(int dutiesStatus) {
        this.dutiesStatus = dutiesStatus;
    }

    public int getBtnType() {
        return btnType;
    }

    public void setBtnType(int btnType) {
        this.btnType = btnType;
    }
}
