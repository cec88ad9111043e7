/*
 * Immutable event object carrying one group's new name, set only by the constructor.
 */
package com.xx.tools.event;

/**
 * 群名已修改: the group's new name.
 */
public class RefreshGroupNameEvent {
    private String groupName;

    public RefreshGroupNameEvent(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupName() {
        return groupName;
    }
}
