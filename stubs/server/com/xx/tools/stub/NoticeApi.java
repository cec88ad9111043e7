/* The backend stand-in's notices and messages: project notices, work notices, system messages and unread counts. */
package com.xx.tools.stub;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.xx.tools.stub.BackendServer.fail;
import static com.xx.tools.stub.BackendServer.list;
import static com.xx.tools.stub.BackendServer.now;
import static com.xx.tools.stub.BackendServer.ok;
import static com.xx.tools.stub.BackendServer.rec;
import static com.xx.tools.stub.Db.toInt;

/**
 * Tables: "notices" {noticeId, projectId, userId (sender), createName, title, content, images, isRecommend,
 * createTime} and "messages" {messageId, noticeId, userId (recipient), msgStatus, createTime}, one per
 * recipient. System messages (pushType other than "0") are the caller's work notices of jumpType 0.
 * Ids come from one counter, so a message id, a notice id and a work-notice id never collide.
 */
class NoticeApi {
    private final Db db;

    NoticeApi(BackendServer s) {
        db = s.db;
        s.route("sendNotice", r -> {
            String content = r.get("content").trim();
            if (content.isEmpty()) {
                return fail("请输入通知内容");
            }
            Map<String, Object> p = db.project(r.get("projectId"));
            if (p == null) {
                return fail("项目不存在");
            }
            Map<String, Object> me = db.user(r.userId);
            if (me == null || db.member(p.get("projectId"), r.userId) == null) {
                return fail("不是项目成员，不能发通知");
            }
            Set<Integer> to = new LinkedHashSet<>();
            if ("1".equals(r.get("sendType"))) {
                for (Map<String, Object> m : db.membersOf(p.get("projectId"))) {
                    if (!m.get("userId").equals(toInt(r.userId))) {
                        to.add(toInt(m.get("userId")));
                    }
                }
            } else {
                for (String id : ProjectApi.ids(r.get("userIds"))) {
                    if (db.users.get(toInt(id)) == null) {
                        return fail("接收人不存在");
                    }
                    to.add(toInt(id));
                }
                if (to.isEmpty()) {
                    return fail("请选择接收人");
                }
            }
            String first = content.split("\n")[0].trim();
            String title = first.length() > 20 ? first.substring(0, 20) : first;
            int noticeId = db.newId();
            db.table("notices").add(rec("noticeId", noticeId, "projectId", p.get("projectId"), "userId", toInt(r.userId),
                    "createName", me.get("realName"), "title", title, "content", content,
                    "images", String.join(",", ProjectApi.ids(r.get("images"))), "isRecommend", r.getInt("isRecommend") == 1 ? 1 : 0,
                    "createTime", now()));
            for (Integer uid : to) {
                db.table("messages").add(rec("messageId", db.newId(), "noticeId", noticeId, "userId", uid, "msgStatus", 0,
                        "createTime", now()));
                db.workNotice(uid, me.get("realName") + "发布了通知：" + title, 2, noticeId, p.get("projectId"));
            }
            return ok(null);
        });
        s.route("noticeList", r -> {
            List<Map<String, Object>> out = list();
            if (!r.get("pushType").isEmpty() && !"0".equals(r.get("pushType"))) {
                List<Map<String, Object>> all = db.table("workNotices");
                for (int i = all.size() - 1; i >= 0; i--) {
                    Map<String, Object> w = all.get(i);
                    if (w.get("userId").equals(toInt(r.userId)) && toInt(notice(w).get("jumpType")) == 0) {
                        out.add(systemItem(w));
                    }
                }
                return ok(page(out, r));
            }
            boolean pinned = "1".equals(r.get("isRecommend"));
            List<Map<String, Object>> all = db.table("messages");
            for (int i = all.size() - 1; i >= 0; i--) {
                Map<String, Object> m = all.get(i);
                Map<String, Object> n = noticeById(m.get("noticeId"));
                if (n != null && m.get("userId").equals(toInt(r.userId)) && inProject(n, r) && (!pinned || toInt(n.get("isRecommend")) == 1)) {
                    out.add(item(m, n));
                }
            }
            if (pinned) {
                // the Work tab's marquee also shows the pinned notices the caller sent to the project
                List<Map<String, Object>> notices = db.table("notices");
                for (int i = notices.size() - 1; i >= 0; i--) {
                    Map<String, Object> n = notices.get(i);
                    if (n.get("userId").equals(toInt(r.userId)) && inProject(n, r) && toInt(n.get("isRecommend")) == 1) {
                        out.add(sentItem(n));
                    }
                }
                out.sort((a, b) -> String.valueOf(b.get("createTime")).compareTo(String.valueOf(a.get("createTime"))));
            }
            return ok(page(out, r));
        });
        s.route("sendNoticeList", r -> {
            List<Map<String, Object>> out = list();
            List<Map<String, Object>> notices = db.table("notices");
            for (int i = notices.size() - 1; i >= 0; i--) {
                Map<String, Object> n = notices.get(i);
                if (n.get("userId").equals(toInt(r.userId)) && inProject(n, r)
                        && (!"1".equals(r.get("isRecommend")) || toInt(n.get("isRecommend")) == 1)) {
                    out.add(sentItem(n));
                }
            }
            return ok(page(out, r));
        });
        s.route("noticeDetail", r -> {
            String id = r.get("noticeId").trim();
            if (id.isEmpty()) {
                return fail("通知不存在");
            }
            Map<String, Object> m = byId(db.table("messages"), "messageId", id);
            Map<String, Object> n = m != null ? noticeById(m.get("noticeId")) : noticeById(id);
            if (n != null) {
                for (Map<String, Object> each : db.table("messages")) {
                    if (each.get("noticeId").equals(n.get("noticeId")) && each.get("userId").equals(toInt(r.userId))) {
                        each.put("msgStatus", 1);
                    }
                }
                for (Map<String, Object> w : db.table("workNotices")) {
                    Map<String, Object> wn = notice(w);
                    if (w.get("userId").equals(toInt(r.userId)) && toInt(wn.get("jumpType")) == 2 && wn.get("jumpId").equals(n.get("noticeId"))) {
                        w.put("msgStatus", 1);
                    }
                }
                return ok(rec("messageId", m != null ? m.get("messageId") : n.get("noticeId"), "title", n.get("title"),
                        "content", n.get("content"), "createTime", n.get("createTime"), "createName", n.get("createName"),
                        "images", n.get("images")));
            }
            Map<String, Object> w = byId(db.table("workNotices"), "messageId", id);
            if (w != null && w.get("userId").equals(toInt(r.userId))) {
                w.put("msgStatus", 1);
                return ok(rec("messageId", w.get("messageId"), "title", notice(w).get("title"), "content", content(w),
                        "createTime", w.get("createTime"), "createName", "系统消息", "images", ""));
            }
            return fail("通知不存在");
        });
        s.route("updateNotice", r -> {
            if (!r.get("isRecommend").matches("[01]")) {
                return fail("参数错误");
            }
            Map<String, Object> m = byId(db.table("messages"), "messageId", r.get("messageId"));
            Map<String, Object> n = m != null ? noticeById(m.get("noticeId")) : noticeById(r.get("messageId"));
            if (n == null) {
                return fail("通知不存在");
            }
            Map<String, Object> member = db.member(n.get("projectId"), r.userId);
            boolean manager = member != null && (toInt(member.get("projectRole")) == 0 || toInt(member.get("projectRole")) == 2);
            if (!n.get("userId").equals(toInt(r.userId)) && !manager) {
                return fail("无权操作");
            }
            n.put("isRecommend", r.getInt("isRecommend"));
            return ok(null);
        });
        s.route("workNoticeList", r -> {
            List<Map<String, Object>> out = list();
            List<Map<String, Object>> all = db.table("workNotices");
            for (int i = all.size() - 1; i >= 0; i--) {
                if (all.get(i).get("userId").equals(toInt(r.userId))) {
                    out.add(all.get(i));
                }
            }
            return ok(out);
        });
        s.route("setNoticRead", r -> {
            for (String table : new String[]{"workNotices", "messages"}) {
                Map<String, Object> m = byId(db.table(table), "messageId", r.get("messageId"));
                if (m != null && m.get("userId").equals(toInt(r.userId))) {
                    m.put("msgStatus", 1);
                    return ok(null);
                }
            }
            return fail("消息不存在");
        });
        s.route("msgNReadCount", r -> {
            int work = 0;
            int sys = 0;
            int friends = 0;
            for (Map<String, Object> w : db.table("workNotices")) {
                if (w.get("userId").equals(toInt(r.userId)) && toInt(w.get("msgStatus")) == 0) {
                    if (toInt(notice(w).get("jumpType")) == 0) {
                        sys++;
                    } else {
                        work++;
                    }
                }
            }
            for (Map<String, Object> a : db.table("friendApplies")) {
                if (toInt(a.get("toUserId")) == toInt(r.userId) && toInt(a.get("applyStatus")) == 0) {
                    friends++;
                }
            }
            return ok(rec("workNoticeCount", work, "sysNoticeCount", sys, "newFriendCount", friends));
        });
    }

    private static boolean inProject(Map<String, Object> n, BackendServer.Req r) {
        return r.get("projectId").isEmpty() || n.get("projectId").equals(r.getInt("projectId"));
    }

    private Map<String, Object> noticeById(Object id) {
        return byId(db.table("notices"), "noticeId", id);
    }

    private static Map<String, Object> byId(List<Map<String, Object>> table, String key, Object id) {
        String want = String.valueOf(id).trim();
        for (Map<String, Object> m : table) {
            if (!want.isEmpty() && String.valueOf(m.get(key)).equals(want)) {
                return m;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> notice(Map<String, Object> workNotice) {
        return (Map<String, Object>) workNotice.get("notice");
    }

    private static Object content(Map<String, Object> workNotice) {
        Object c = notice(workNotice).get("content");
        return c == null ? notice(workNotice).get("title") : c;
    }

    /** A received notice as MessageBean reads it. */
    private static Map<String, Object> item(Map<String, Object> m, Map<String, Object> n) {
        return rec("messageId", m.get("messageId"), "relationId", n.get("noticeId"), "msgStatus", m.get("msgStatus"),
                "createName", n.get("createName"), "createTime", n.get("createTime"), "userId", m.get("userId"), "notice", body(n));
    }

    /** A notice the caller sent, as MessageBean reads it: its id stands for the message. */
    private static Map<String, Object> sentItem(Map<String, Object> n) {
        return rec("messageId", n.get("noticeId"), "relationId", n.get("noticeId"), "msgStatus", 1,
                "createName", n.get("createName"), "createTime", n.get("createTime"), "userId", n.get("userId"), "notice", body(n));
    }

    private static Map<String, Object> body(Map<String, Object> n) {
        return rec("messageId", n.get("noticeId"), "title", n.get("title"), "content", n.get("content"), "images", n.get("images"),
                "url", "", "jumpType", 2, "jumpId", n.get("noticeId"), "isRecommend", n.get("isRecommend"),
                "createTime", n.get("createTime"), "userId", n.get("userId"));
    }

    /** A work notice of jumpType 0 as a system message. */
    private static Map<String, Object> systemItem(Map<String, Object> w) {
        Map<String, Object> wn = notice(w);
        return rec("messageId", w.get("messageId"), "relationId", wn.get("jumpId"), "msgStatus", w.get("msgStatus"),
                "createName", "系统消息", "createTime", w.get("createTime"), "userId", w.get("userId"),
                "notice", rec("messageId", w.get("messageId"), "title", wn.get("title"), "content", content(w), "images", "",
                        "url", "", "jumpType", 0, "jumpId", wn.get("jumpId"), "isRecommend", 0,
                        "createTime", w.get("createTime"), "userId", 0));
    }

    /** One page; pageIndex 0 and 1 are both the first page, pageSize 0 means all. */
    private static List<Map<String, Object>> page(List<Map<String, Object>> all, BackendServer.Req r) {
        int size = r.getInt("pageSize") <= 0 ? all.size() : r.getInt("pageSize");
        int from = Math.max(r.getInt("pageIndex") - 1, 0) * size;
        return all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()));
    }
}
