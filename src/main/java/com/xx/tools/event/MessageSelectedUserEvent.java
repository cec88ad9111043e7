/*
 * Carries a list of selected TempUserBean entries together with an int sendType. The one
 * constructor sets both, and setters can replace either one. The list reference is stored as
 * passed.
 */
package com.xx.tools.event;

import com.xx.tools.mobel.TempUserBean;

import java.util.List;

public class MessageSelectedUserEvent {
    private List<TempUserBean> list;

    private int sendType;

    public MessageSelectedUserEvent(List<TempUserBean> list, int sendType) {
        this.list = list;
        this.sendType = sendType;
    }

    public List<TempUserBean> getList() {
        return list;
    }

    public void setList(List<TempUserBean> list) {
        this.list = list;
    }

    public int getSendType() {
        return sendType;
    }

    public void setSendType(int sendType) {
        this.sendType = sendType;
    }
}
