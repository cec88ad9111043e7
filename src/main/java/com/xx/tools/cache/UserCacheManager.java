package com.xx.tools.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Names and avatars of users, keyed by user id, for chat screens.
 */
public class UserCacheManager {
    private static final Map<String, String[]> USERS = new ConcurrentHashMap<>();

    public static void save(String userId, String realName, String headImage) {
        USERS.put(userId, new String[]{realName, headImage});
    }

}
