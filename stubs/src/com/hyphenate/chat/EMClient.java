/*
 * Stand-in for Hyphenate's EMClient. The IM server can't be had: this one in-process store keeps
 * each user's conversations, so a message sent by one user lands in the other's conversation.
 */
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

import java.util.HashMap;
import java.util.Map;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();
    /** user id -> (conversation id -> conversation) */
    static final Map<String, Map<String, EMConversation>> STORE = new HashMap<>();
    private String currentUser;
    private final EMChatManager chatManager = new EMChatManager(this);
    private final EMGroupManager groupManager = new EMGroupManager();

    public static EMClient getInstance() {
        return INSTANCE;
    }

    /** Any user id logs in; the IM account is the app's user id. */
    public void login(String userName, String password, EMCallBack callBack) {
        if (userName == null || userName.isEmpty()) {
            callBack.onError(101, "invalid user name");
            return;
        }
        currentUser = userName;
        callBack.onSuccess();
    }

    public void logout(boolean unbindToken) {
        currentUser = null;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    static synchronized Map<String, EMConversation> conversationsOf(String user) {
        Map<String, EMConversation> map = STORE.get(user);
        if (map == null) {
            map = new HashMap<>();
            STORE.put(user, map);
        }
        return map;
    }
}
