/*
 * Stand-in for Hyphenate's EMClient. The IM server can't be had: this one in-process store keeps
 * each user's conversations, so a message sent by one user lands in the other's conversation.
 */
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();
    /** user id -> (conversation id -> conversation) */
    static final Map<String, Map<String, EMConversation>> STORE = new HashMap<>();
    /** group id -> its members' user ids, as the app's backend tells the IM server */
    static final Map<String, Set<String>> GROUPS = new HashMap<>();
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

    /** Sets a group's members (the backend calls this as groups are made and members join or leave). */
    public static synchronized void setGroupMembers(String groupId, Collection<String> userIds) {
        GROUPS.put(groupId, new LinkedHashSet<>(userIds));
    }

    /** Dissolves a group: later messages to it reach nobody. */
    public static synchronized void removeGroup(String groupId) {
        GROUPS.remove(groupId);
    }

    static synchronized Set<String> groupMembersOf(String groupId) {
        Set<String> members = GROUPS.get(groupId);
        return members == null ? Collections.<String>emptySet() : new LinkedHashSet<>(members);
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
