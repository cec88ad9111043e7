/* The backend stand-in's state, shared by its API areas: users, projects and their members, and one table per kind of record. */
package com.xx.tools.stub;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Db {
    private int nextId = 1;
    /** users by id; each is the record that UserBean.User reads */
    final Map<Integer, Map<String, Object>> users = new LinkedHashMap<>();
    /** projects and teams (projectType 1) by id */
    final Map<Integer, Map<String, Object>> projects = new LinkedHashMap<>();
    /** memberships: projectId, userId, projectRole */
    final List<Map<String, Object>> members = new ArrayList<>();
    private final Map<String, List<Map<String, Object>>> tables = new HashMap<>();

    int newId() {
        return nextId++;
    }

    /** The records of one kind (approvals, checks, notices...), created on first use. */
    List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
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

    /** The user's public part that list items carry as "user". */
    Map<String, Object> brief(Object userId) {
        Map<String, Object> u = users.get(toInt(userId));
        if (u == null) {
            return null;
        }
        return BackendServer.rec("userId", u.get("userId"), "realName", u.get("realName"), "phone", u.get("phone"),
                "headImage", u.get("headImage"), "easeId", u.get("easeId"), "isRegist", u.get("isRegist"));
    }

    Map<String, Object> project(String projectId) {
        return projectId == null || projectId.isEmpty() ? null : projects.get(toInt(projectId));
    }

    Map<String, Object> member(Object projectId, Object userId) {
        for (Map<String, Object> m : members) {
            if (m.get("projectId").equals(toInt(projectId)) && m.get("userId").equals(toInt(userId))) {
                return m;
            }
        }
        return null;
    }

    List<Map<String, Object>> membersOf(Object projectId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : members) {
            if (m.get("projectId").equals(toInt(projectId))) {
                out.add(m);
            }
        }
        return out;
    }

    /** The role of a plain member: 6 in a team, 7 in a project. */
    int plainRole(Object projectId) {
        Map<String, Object> p = projects.get(toInt(projectId));
        return p != null && toInt(p.get("projectType")) == 1 ? 6 : 7;
    }

    Map<String, Object> addMember(Object projectId, Object userId, int role) {
        Map<String, Object> m = member(projectId, userId);
        if (m == null) {
            m = BackendServer.rec("memberId", newId(), "projectId", toInt(projectId), "userId", toInt(userId),
                    "projectRole", role, "createTime", BackendServer.now());
            members.add(m);
        }
        return m;
    }

    /**
     * A work notice to one user (WorkMessageBean): the screen its jumpType opens, with jumpId.
     * msgStatus 0 is unread.
     */
    void workNotice(Object toUserId, String title, int jumpType, Object jumpId, Object projectId) {
        table("workNotices").add(BackendServer.rec("messageId", newId(), "userId", toInt(toUserId), "msgStatus", 0,
                "createTime", BackendServer.now(), "notice", BackendServer.rec("title", title, "jumpType", jumpType,
                        "jumpId", toInt(jumpId), "projectId", toInt(projectId))));
    }

    static int toInt(Object v) {
        if (v instanceof Number) {
            return ((Number) v).intValue();
        }
        String s = String.valueOf(v).trim();
        return s.isEmpty() || "null".equals(s) ? 0 : Integer.parseInt(s);
    }
}
