/*
 * Pairs an IMUserConversationBean with an int index, and both can be replaced later through
 * setters.
 */
package com.xx.tools.event;

import com.xx.tools.mobel.IMUserConversationBean;

public class InChatEvent {
    private int index;

    private IMUserConversationBean bean;

    public InChatEvent(int index, IMUserConversationBean bean) {
        this.index = index;
        this.bean = bean;
    }

    /**
     * Leaves index at the int default 0, which a receiver cannot tell apart from a real index 0.
     */
    public InChatEvent(IMUserConversationBean _bean) {
        this.bean = _bean;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public IMUserConversationBean getBean() {
        return bean;
    }

    public void setBean(IMUserConversationBean bean) {
        this.bean = bean;
    }
}
