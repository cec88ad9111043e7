/*
 * Holds a single String pkId, set at construction and replaceable through setPkId.
 */
package com.xx.tools.event;

public class NewFriendEvent {
    private String pkId;

    public NewFriendEvent(String pkId) {
        this.pkId = pkId;
    }

    public String getPkId() {
        return pkId;
    }

    public void setPkId(String pkId) {
        this.pkId = pkId;
    }
}
