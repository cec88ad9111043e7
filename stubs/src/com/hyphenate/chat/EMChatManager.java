/* Stand-in for Hyphenate's chat manager over the in-process store of EMClient. */
package com.hyphenate.chat;

import java.util.Map;

public class EMChatManager {
    private final EMClient client;

    EMChatManager(EMClient client) {
        this.client = client;
    }

    public void loadAllConversations() {
    }

    public Map<String, EMConversation> getAllConversations() {
        return EMClient.conversationsOf(client.getCurrentUser());
    }

    public void deleteConversation(String id, boolean deleteMessages) {
        Map<String, EMConversation> map = getAllConversations();
        synchronized (map) {
            map.remove(id);
        }
    }

    /**
     * A one-to-one message lands in the receiver's conversation with the sender, unread; a group
     * message lands, unread, in every other member's conversation with the group (id = group id).
     */
    public void sendMessage(EMMessage message) {
        String from = client.getCurrentUser();
        message.from = from;
        conversation(from, message.to, message.chatType).add(message, false);
        if (message.chatType == EMMessage.ChatType.Chat) {
            conversation(message.to, from, message.chatType).add(message, true);
        } else {
            for (String member : EMClient.groupMembersOf(message.to)) {
                if (!member.equals(from)) {
                    conversation(member, message.to, message.chatType).add(message, true);
                }
            }
        }
    }

    static EMConversation conversation(String owner, String id, EMMessage.ChatType type) {
        Map<String, EMConversation> map = EMClient.conversationsOf(owner);
        synchronized (map) {
            EMConversation c = map.get(id);
            if (c == null) {
                c = new EMConversation(id, type != EMMessage.ChatType.Chat);
                map.put(id, c);
            }
            return c;
        }
    }
}
