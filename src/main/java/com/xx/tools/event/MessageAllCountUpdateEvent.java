package com.xx.tools.event;

/**
 * 消息总数更新: index is the opened conversation, or -1 for a plain refresh.
 */
public class MessageAllCountUpdateEvent {
    private int index;

    public MessageAllCountUpdateEvent(int index) {
        this.index = index;
    }
}
