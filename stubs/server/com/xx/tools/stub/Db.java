/* The backend stand-in's state, shared by its API areas. */
package com.xx.tools.stub;

import java.util.LinkedHashMap;
import java.util.Map;

class Db {
    int nextId = 1;
    /** users by id; each is the record that UserBean.User reads */
    final Map<Integer, Map<String, Object>> users = new LinkedHashMap<>();

    int newId() {
        return nextId++;
    }

    Map<String, Object> user(String userId) {
        return userId == null || userId.isEmpty() ? null : users.get(Integer.valueOf(userId));
    }

    Map<String, Object> userByField(String field, String value) {
        for (Map<String, Object> u : users.values()) {
            if (value != null && !value.isEmpty() && value.equals(u.get(field))) {
                return u;
            }
        }
        return null;
    }
}
