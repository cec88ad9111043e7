/* The backend stand-in's chat area: friends and friend requests, SMS invitations, group chats (kept in step with the IM stand-in), pushes. */
package com.xx.tools.stub;

import com.hyphenate.chat.EMClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static com.xx.tools.stub.BackendServer.fail;
import static com.xx.tools.stub.BackendServer.list;
import static com.xx.tools.stub.BackendServer.now;
import static com.xx.tools.stub.BackendServer.ok;
import static com.xx.tools.stub.BackendServer.rec;
import static com.xx.tools.stub.Db.toInt;

class ImApi {
    /** QR payload that ScanActivity accepts for a group chat */
    static final String QR = "http://app.example/app/wxShare.json?t=TEAMCHAT&id=";

    private final Db db;

    ImApi(BackendServer s) {
        db = s.db;
        s.route("friendInfo", r -> {
            Map<String, Object> u = user(r.get("pkId"));
            if (u == null) {
                return fail("用户不存在");
            }
            boolean self = toInt(u.get("userId")) == toInt(r.userId);
            Map<String, Object> v = self ? MineApi.own(u) : MineApi.profile(u);
            v.put("isFriend", self || friendship(r.userId, u.get("userId")) != null ? 1 : 0);
            return ok(v);
        });
        s.route("applyAddFriend", r -> {
            Map<String, Object> to = user(r.get("pkId"));
            if (to == null) {
                return fail("用户不存在");
            }
            if (toInt(to.get("userId")) == toInt(r.userId)) {
                return fail("不能添加自己为好友");
            }
            if (toInt(to.get("isRegist")) != 1) {
                return fail("对方还未注册，无法添加好友");
            }
            if (friendship(r.userId, to.get("userId")) != null) {
                return fail("你们已经是好友了");
            }
            Map<String, Object> apply = apply(r.userId, to.get("userId"));
            if (apply == null) {
                apply = rec("applyId", db.newId(), "userId", toInt(r.userId), "toUserId", to.get("userId"), "applyStatus", 0);
                db.table("friendApplies").add(apply);
            }
            apply.put("note", r.get("note").trim());
            apply.put("createTime", now());
            Map<String, Object> v = MineApi.profile(to);
            v.put("isFriend", 0);
            return ok(v);
        });
        s.route("newFriendList", r -> {
            List<Map<String, Object>> out = list();
            for (Map<String, Object> a : newestFirst(db.table("friendApplies"))) {
                Map<String, Object> from = db.users.get(toInt(a.get("userId")));
                if (toInt(a.get("toUserId")) == toInt(r.userId) && from != null) {
                    out.add(rec("applyId", a.get("applyId"), "pkId", a.get("applyId"), "userId", a.get("userId"),
                            "applyStatus", a.get("applyStatus"), "note", a.get("note"), "createTime", a.get("createTime"),
                            "user", MineApi.profile(from)));
                }
            }
            return ok(out);
        });
        s.route("acceptFriend", r -> {
            if (user(r.get("pkId")) == null) {
                return fail("用户不存在");
            }
            Map<String, Object> a = apply(r.get("pkId"), r.userId);
            if (a == null) {
                return fail(friendship(r.userId, r.get("pkId")) != null ? "你们已经是好友了" : "好友申请不存在");
            }
            a.put("applyStatus", 1);
            Map<String, Object> back = apply(r.userId, r.get("pkId"));
            if (back != null) {
                back.put("applyStatus", 1);
            }
            befriend(r.userId, r.get("pkId"));
            befriend(r.get("pkId"), r.userId);
            return ok(null);
        });
        s.route("friends", r -> {
            List<Map<String, Object>> out = list();
            for (Map<String, Object> f : db.table("friends")) {
                if (toInt(f.get("userId")) == toInt(r.userId) && db.users.containsKey(toInt(f.get("friendId")))) {
                    Object id = f.get("friendId");
                    boolean member = !r.get("projectId").isEmpty() && db.member(r.get("projectId"), id) != null;
                    out.add(rec("pkId", f.get("pkId"), "userId", id, "friendId", id, "createTime", f.get("createTime"),
                            "isProjectMember", member ? 1 : 0, "user", MineApi.profile(db.users.get(toInt(id)))));
                }
            }
            return ok(out);
        });
        s.route("deleFriend", r -> {
            if (user(r.get("pkId")) == null || friendship(r.userId, r.get("pkId")) == null) {
                return fail("对方不是您的好友");
            }
            db.table("friends").remove(friendship(r.userId, r.get("pkId")));
            Map<String, Object> back = friendship(r.get("pkId"), r.userId);
            if (back != null) {
                db.table("friends").remove(back);
            }
            return ok(null);
        });
        s.route("sendInvit", r -> {
            Map<String, Object> me = db.user(r.userId);
            String phone = r.get("phone").replaceAll("[\\s-]", "").replaceFirst("^\\+?86", "");
            if (me == null) {
                return fail("用户不存在");
            }
            if (!phone.matches("1\\d{10}")) {
                return fail("手机号格式不正确");
            }
            Map<String, Object> u = db.userByField("phone", phone);
            if (u != null && toInt(u.get("isRegist")) == 1) {
                return fail("该用户已注册，可直接添加好友");
            }
            db.table("invitations").add(rec("invitId", db.newId(), "userId", toInt(r.userId), "phone", phone, "createTime", now()));
            String name = me.get("realName") == null ? String.valueOf(me.get("phone")) : String.valueOf(me.get("realName"));
            System.out.println("[sms] to " + phone + ": " + name + "邀请您加入工程吧party，下载注册后即可与TA聊天");
            return ok(null);
        });
        s.route("createGroup", r -> {
            List<String> ids = list();
            for (String id : ProjectApi.ids(r.get("userIds"))) {
                if (user(id) == null) {
                    return fail("用户不存在");
                }
                if (toInt(id) != toInt(r.userId) && !ids.contains(String.valueOf(toInt(id)))) {
                    ids.add(String.valueOf(toInt(id)));
                }
            }
            if (db.user(r.userId) == null) {
                return fail("用户不存在");
            }
            if (ids.isEmpty()) {
                return fail("请选择成员");
            }
            ids.add(0, String.valueOf(toInt(r.userId)));
            List<String> names = list();
            for (String id : ids.subList(0, Math.min(3, ids.size()))) {
                Map<String, Object> u = db.users.get(toInt(id));
                names.add(u.get("realName") == null || String.valueOf(u.get("realName")).isEmpty()
                        ? String.valueOf(u.get("phone")) : String.valueOf(u.get("realName")));
            }
            int id = db.newId();
            Map<String, Object> g = rec("chatId", id, "chatName", String.join("、", names) + (ids.size() > 3 ? "等" : ""),
                    "easeId", "g" + id, "userId", toInt(r.userId), "projectId", 0, "qrImage", QR + id, "createTime", now());
            db.table("groups").add(g);
            for (String uid : ids) {
                join(id, uid);
            }
            syncIm(g);
            return ok(view(g, r.userId));
        });
        s.route("groupList", r -> {
            List<Map<String, Object>> out = list();
            for (Map<String, Object> g : newestFirst(db.table("groups"))) {
                if (member(g.get("chatId"), r.userId) != null) {
                    out.add(view(g, r.userId));
                }
            }
            return ok(out);
        });
        s.route("groupDetail", r -> {
            Map<String, Object> g = group(r.get("chatId"));
            return g == null ? fail("群组不存在") : ok(view(g, r.userId));
        });
        s.route("updateGroup", r -> {
            Map<String, Object> g = group(r.get("chatId"));
            if (g == null) {
                return fail("群组不存在");
            }
            Map<String, Object> me = member(g.get("chatId"), r.userId);
            if (me == null) {
                return fail("您不在该群中");
            }
            String name = r.get("chatName").trim();
            if (!r.get("chatName").isEmpty() && (name.isEmpty() || name.length() > 30)) {
                return fail("群名称应为1到30个字");
            }
            if (!r.get("msgStatus").isEmpty() && !r.get("msgStatus").matches("[01]")) {
                return fail("免打扰设置无效");
            }
            if (!name.isEmpty()) {
                g.put("chatName", name);
            }
            if (!r.get("msgStatus").isEmpty()) {
                // do-not-disturb is each member's own setting
                me.put("msgStatus", r.getInt("msgStatus"));
            }
            return ok(null);
        });
        s.route("teamChatMember", r -> {
            Map<String, Object> g = group(r.get("teamChatId"));
            if (g == null) {
                return fail("群组不存在");
            }
            if (member(g.get("chatId"), r.userId) == null) {
                return fail("您不在该群中");
            }
            List<Map<String, Object>> out = list();
            for (Map<String, Object> m : members(g.get("chatId"))) {
                Map<String, Object> v = rec();
                v.putAll(m);
                v.put("user", db.brief(m.get("userId")));
                out.add(v);
            }
            return ok(out);
        });
        s.route("addGroupMember", r -> {
            Map<String, Object> g = group(r.get("teamChatId"));
            if (g == null) {
                return fail("群组不存在");
            }
            List<String> ids = ProjectApi.ids(r.get("pkId"));
            boolean self = ids.size() == 1 && toInt(ids.get(0)) == toInt(r.userId);
            if (ids.isEmpty()) {
                return fail("请选择成员");
            }
            if (!self && member(g.get("chatId"), r.userId) == null) {
                return fail("您不在该群中");
            }
            for (String id : ids) {
                if (user(id) == null) {
                    return fail("用户不存在");
                }
            }
            int added = 0;
            for (String id : ids) {
                if (member(g.get("chatId"), id) == null) {
                    join(g.get("chatId"), id);
                    added++;
                }
            }
            if (added == 0) {
                return fail(self ? "您已在该群中" : "所选成员已在群中");
            }
            syncIm(g);
            return ok(null);
        });
        s.route("deleGroupMember", r -> {
            Map<String, Object> g = group(r.get("teamChatId"));
            if (g == null) {
                return fail("群组不存在");
            }
            if (member(g.get("chatId"), r.userId) == null) {
                return fail("您不在该群中");
            }
            List<String> ids = ProjectApi.ids(r.get("pkId"));
            if (ids.isEmpty()) {
                return fail("请选择成员");
            }
            for (String id : ids) {
                if (toInt(id) != toInt(r.userId) && toInt(g.get("userId")) != toInt(r.userId)) {
                    return fail("只有群主可以移除成员");
                }
            }
            for (String id : ids) {
                Map<String, Object> m = member(g.get("chatId"), id);
                if (m != null) {
                    db.table("groupMembers").remove(m);
                }
            }
            List<Map<String, Object>> left = members(g.get("chatId"));
            if (left.isEmpty()) {
                db.table("groups").remove(g);
                EMClient.removeGroup(String.valueOf(g.get("easeId")));
                return ok(null);
            }
            if (member(g.get("chatId"), g.get("userId")) == null) {
                // the owner left: the longest-standing member takes over
                g.put("userId", left.get(0).get("userId"));
            }
            syncIm(g);
            return ok(null);
        });
        s.route("sendMsgByGetui", r -> {
            List<Object> to = list();
            if (r.getInt("type") == 2) {
                Map<String, Object> g = group(r.get("pkId"));
                if (g == null) {
                    return fail("群组不存在");
                }
                if (member(g.get("chatId"), r.userId) == null) {
                    return fail("您不在该群中");
                }
                for (Map<String, Object> m : members(g.get("chatId"))) {
                    if (toInt(m.get("userId")) != toInt(r.userId) && toInt(m.get("msgStatus")) == 0) {
                        to.add(m.get("userId"));
                    }
                }
            } else {
                Map<String, Object> u = user(r.get("pkId"));
                if (u == null) {
                    return fail("用户不存在");
                }
                to.add(u.get("userId"));
            }
            Map<String, Object> me = db.user(r.userId);
            String from = me == null ? r.userId : String.valueOf(me.get("realName"));
            db.table("pushes").add(rec("pushId", db.newId(), "userId", toInt(r.userId), "toUserIds", to, "type", r.getInt("type"),
                    "pkId", r.get("pkId"), "content", r.get("content"), "createTime", now()));
            // No push is delivered here. The push is stored in the "pushes" table and printed to
            // standard output, and group members whose msgStatus is not 0 are left out of the
            // recipients.
            System.out.println("[push] to " + to + ": " + from + "：" + r.get("content"));
            return ok(null);
        });
    }

    /** The user named by an id sent as text (IM conversation ids that are no user id give null). */
    private Map<String, Object> user(String id) {
        return id == null || !id.trim().matches("\\d{1,9}") ? null : db.users.get(Integer.parseInt(id.trim()));
    }

    private Map<String, Object> friendship(Object userId, Object friendId) {
        for (Map<String, Object> f : db.table("friends")) {
            if (toInt(f.get("userId")) == toInt(userId) && toInt(f.get("friendId")) == toInt(friendId)) {
                return f;
            }
        }
        return null;
    }

    private void befriend(Object userId, Object friendId) {
        if (friendship(userId, friendId) == null) {
            db.table("friends").add(rec("pkId", db.newId(), "userId", toInt(userId), "friendId", toInt(friendId), "createTime", now()));
        }
    }

    /** The pending request from one user to another. */
    private Map<String, Object> apply(Object from, Object to) {
        for (Map<String, Object> a : db.table("friendApplies")) {
            if (toInt(a.get("userId")) == toInt(from) && toInt(a.get("toUserId")) == toInt(to) && toInt(a.get("applyStatus")) == 0) {
                return a;
            }
        }
        return null;
    }

    private Map<String, Object> group(String chatId) {
        for (Map<String, Object> g : db.table("groups")) {
            if (!chatId.trim().isEmpty() && String.valueOf(g.get("chatId")).equals(chatId.trim())) {
                return g;
            }
        }
        return null;
    }

    private List<Map<String, Object>> members(Object chatId) {
        List<Map<String, Object>> out = list();
        for (Map<String, Object> m : db.table("groupMembers")) {
            if (toInt(m.get("teamChatId")) == toInt(chatId)) {
                out.add(m);
            }
        }
        return out;
    }

    private Map<String, Object> member(Object chatId, Object userId) {
        for (Map<String, Object> m : members(chatId)) {
            if (toInt(m.get("userId")) == toInt(userId)) {
                return m;
            }
        }
        return null;
    }

    private void join(Object chatId, Object userId) {
        db.table("groupMembers").add(rec("mumberId", db.newId(), "teamChatId", toInt(chatId), "userId", toInt(userId),
                "msgStatus", 0, "createTime", now()));
    }

    /** A group as one user sees it: msgStatus is that user's do-not-disturb setting. */
    private Map<String, Object> view(Map<String, Object> g, String userId) {
        Map<String, Object> v = rec();
        v.putAll(g);
        Map<String, Object> me = member(g.get("chatId"), userId);
        v.put("msgStatus", me == null ? 0 : me.get("msgStatus"));
        return v;
    }

    /** Tells the IM stand-in who is in the group, so group messages reach every member. */
    private void syncIm(Map<String, Object> g) {
        List<String> ids = new ArrayList<>();
        for (Map<String, Object> m : members(g.get("chatId"))) {
            ids.add(String.valueOf(m.get("userId")));
        }
        EMClient.setGroupMembers(String.valueOf(g.get("easeId")), ids);
    }

    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> records) {
        List<Map<String, Object>> out = new ArrayList<>(records);
        Collections.reverse(out);
        return out;
    }
}
