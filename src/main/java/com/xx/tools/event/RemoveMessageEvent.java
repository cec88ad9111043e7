package com.xx.tools.event;

/**
 * 删除会话: id is the conversation id to remove.
 */
public class RemoveMessageEvent {
    private String id;

    public RemoveMessageEvent(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
