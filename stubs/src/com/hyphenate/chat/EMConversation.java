/* Stand-in for Hyphenate's EMConversation: one user's messages with one peer or group. */
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
    private final String id;
    private final boolean group;
    private final List<EMMessage> messages = new ArrayList<>();
    private int unread;

    EMConversation(String id, boolean group) {
        this.id = id;
        this.group = group;
    }

    synchronized void add(EMMessage message, boolean unreadForOwner) {
        messages.add(message);
        if (unreadForOwner) {
            unread++;
        }
    }

    public String conversationId() {
        return id;
    }

    public boolean isGroup() {
        return group;
    }

    public synchronized EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<>(messages);
    }

    public int getUnreadMsgCount() {
        return unread;
    }

    /**
     * In this stub, marking read only resets the unread counter to zero; the SDK also marks each
     * stored message in the conversation as read.
     */
    public void markAllMessagesAsRead() {
        unread = 0;
    }
}
