package com.xx.tools.event;

/**
 * 群聊已创建: the new group's chatId, so the IM list can open it once reloaded.
 */
public class CreateGroupRefreshEvent {
    private int chatId;

    public CreateGroupRefreshEvent(int chatId) {
        this.chatId = chatId;
    }

    public int getChatId() {
        return chatId;
    }
}
