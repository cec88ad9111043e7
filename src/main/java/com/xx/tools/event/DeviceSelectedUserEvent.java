/*
 * Wraps a list of TempUserBean entries so a whole selection travels as one object. The list
 * reference is kept as passed and is not copied.
 */
package com.xx.tools.event;

import com.xx.tools.mobel.TempUserBean;

import java.util.List;

public class DeviceSelectedUserEvent {
    private List<TempUserBean> list;

    public DeviceSelectedUserEvent(List<TempUserBean> list) {
        this.list = list;
    }

    public List<TempUserBean> getList() {
        return list;
    }

    public void setList(List<TempUserBean> list) {
        this.list = list;
    }
}
