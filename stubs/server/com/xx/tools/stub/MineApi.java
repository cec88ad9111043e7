/* The backend stand-in's "mine" area: own profile, profile edits and real-name review, feedback, the invited-people page. */
package com.xx.tools.stub;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static com.xx.tools.stub.BackendServer.fail;
import static com.xx.tools.stub.BackendServer.list;
import static com.xx.tools.stub.BackendServer.now;
import static com.xx.tools.stub.BackendServer.ok;
import static com.xx.tools.stub.BackendServer.rec;
import static com.xx.tools.stub.Db.toInt;

class MineApi {
    /** profile fields that UserBean.User reads as Strings and as ints: a user record lacks them until set */
    static final List<String> TEXTS = Arrays.asList("phone", "realName", "headImage", "easeId", "qrImage", "jobType", "workType",
            "workVocation", "wordSite", "skillLevel", "useIntroduce", "wordExperie", "jobAddress", "createTime");
    static final List<String> INTS = Arrays.asList("userRole", "authenStatus", "gender", "jobStatus", "wordYear", "teamCount", "isRegist");
    /** QR payload that ScanActivity accepts for a user */
    static final String QR = "http://app.example/app/wxShare.json?t=USER&id=";

    private final Db db;

    MineApi(BackendServer s) {
        db = s.db;
        s.route("userDetail", r -> {
            Map<String, Object> u = db.user(r.userId);
            if (u == null) {
                return fail("用户不存在");
            }
            Map<String, Object> v = own(u);
            v.put("invitCount", invited(u.get("userId")).size());
            return ok(v);
        });
        s.route("updateUser", this::updateUser);
        // 运营后台的实名审核（app 不调用）：pkId 用户，authenStatus 2 通过 / 3 拒绝，failContent 拒绝原因
        s.route("reviewAuthen", r -> {
            Map<String, Object> u = db.user(r.get("pkId"));
            if (u == null) {
                return fail("用户不存在");
            }
            if (toInt(u.get("authenStatus")) != 1) {
                return fail("该用户没有待审核的实名资料");
            }
            if (!"2".equals(r.get("authenStatus")) && !"3".equals(r.get("authenStatus"))) {
                return fail("审核结果无效");
            }
            if ("3".equals(r.get("authenStatus")) && r.get("failContent").trim().isEmpty()) {
                return fail("请填写拒绝原因");
            }
            u.put("authenStatus", r.getInt("authenStatus"));
            u.put("failContent", "3".equals(r.get("authenStatus")) ? r.get("failContent").trim() : "");
            // the review result reaches the user as a system message (work notice of jumpType 0)
            db.workNotice(u.get("userId"), "2".equals(r.get("authenStatus")) ? "您的实名认证已通过" : "您的实名认证未通过：" + u.get("failContent"), 0, 0, 0);
            System.out.println("[review] user " + u.get("userId") + " authenStatus " + u.get("authenStatus"));
            return ok(null);
        });
        s.route("feedBack", r -> {
            if (db.user(r.userId) == null) {
                return fail("用户不存在");
            }
            String content = r.get("content").trim();
            if (content.isEmpty()) {
                return fail("请输入反馈内容");
            }
            if (content.length() > 500) {
                return fail("反馈内容不能超过500字");
            }
            db.table("feedbacks").add(rec("feedbackId", db.newId(), "userId", toInt(r.userId), "content", content, "createTime", now()));
            return ok(null);
        });
        // 邀请页（ShareWebActivity 的 WebView 打开 .../app/invite/invite-list.html?uid=<id>，与分享页 join-part1.html 同处）：
        // 列出本人用 sendInvit 邀请过、之后已注册的用户。返回 String：BackendServer 把它当 HTML 页面发出。
        s.route("invite-list.html", r -> {
            Map<String, Object> me = db.user(r.get("uid").isEmpty() ? r.userId : r.get("uid"));
            StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                    + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>我的邀请</title></head><body>");
            if (me == null) {
                return html.append("<p>用户不存在</p></body></html>").toString();
            }
            List<Map<String, Object>> users = invited(me.get("userId"));
            html.append("<h3>已邀请").append(users.size()).append("人</h3>");
            if (users.isEmpty()) {
                html.append("<p>还没有通过您的邀请注册的用户。在通讯录中邀请好友注册后会显示在这里。</p>");
            } else {
                html.append("<table><tr><th>姓名</th><th>手机号</th><th>注册时间</th></tr>");
                for (Map<String, Object> u : users) {
                    String phone = String.valueOf(u.get("phone"));
                    html.append("<tr><td>").append(esc(u.get("realName"))).append("</td><td>")
                            .append(esc(phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone))
                            .append("</td><td>").append(esc(u.get("createTime"))).append("</td></tr>");
                }
                html.append("</table>");
            }
            return html.append("</body></html>").toString();
        });
    }

    private Object updateUser(BackendServer.Req r) {
        Map<String, Object> u = db.user(r.userId);
        if (u == null) {
            return fail("用户不存在");
        }
        String phone = r.get("phone").replace(" ", "");
        if (!phone.isEmpty()) {
            if (!phone.matches("1\\d{10}")) {
                return fail("手机号格式不正确");
            }
            Map<String, Object> other = db.userByField("phone", phone);
            if (other != null && other != u) {
                return fail("该手机号已被使用");
            }
        }
        if (!r.get("realName").isEmpty() && r.get("realName").trim().isEmpty()) {
            return fail("请输入姓名");
        }
        Object bad = number(r, "gender", 0, 1, "性别");
        bad = bad != null ? bad : number(r, "jobStatus", 0, 2, "求职状态");
        bad = bad != null ? bad : number(r, "wordYear", 0, 70, "工龄");
        bad = bad != null ? bad : number(r, "teamCount", 0, 100000, "队伍人数");
        if (bad != null) {
            return bad;
        }
        String authen = r.get("authenStatus");
        if (!authen.isEmpty()) {
            // 用户只能提交实名资料（1 审核中），结果由审核给出
            if (!"1".equals(authen)) {
                return fail("认证状态无效");
            }
            if (toInt(u.get("authenStatus")) == 2) {
                return fail("您已通过实名认证");
            }
            String a = r.get("idCardAImage").isEmpty() ? (String) u.get("idCardAImage") : r.get("idCardAImage");
            String b = r.get("idCardBImage").isEmpty() ? (String) u.get("idCardBImage") : r.get("idCardBImage");
            if (a == null || a.isEmpty() || b == null || b.isEmpty()) {
                return fail("请上传身份证正反面照片");
            }
        }
        for (String k : Arrays.asList("headImage", "realName", "idCardAImage", "idCardBImage", "jobType", "workType", "wordSite",
                "workVocation", "skillLevel", "useIntroduce", "wordExperie", "jobAddress")) {
            if (!r.get(k).isEmpty()) {
                u.put(k, r.get(k).trim());
            }
        }
        if (!phone.isEmpty()) {
            u.put("phone", phone);
        }
        for (String k : Arrays.asList("gender", "jobStatus", "wordYear", "teamCount")) {
            if (!r.get(k).isEmpty()) {
                u.put(k, Integer.parseInt(r.get(k).trim()));
            }
        }
        if (!authen.isEmpty()) {
            u.put("authenStatus", 1);
            u.put("failContent", "");
            System.out.println("[review] user " + u.get("userId") + " submitted ID photos, awaiting review");
        }
        return ok(null);
    }

    /** A failure when the number field k is sent but not a whole number in [min, max]. */
    private static Object number(BackendServer.Req r, String k, int min, int max, String label) {
        String v = r.get(k).trim();
        if (r.get(k).isEmpty()) {
            return null;
        }
        if (!v.matches("\\d{1,6}") || Integer.parseInt(v) < min || Integer.parseInt(v) > max) {
            return fail(label + "格式不正确");
        }
        return null;
    }

    /** Registered users whose phone the user invited with sendInvit (each counted once). */
    private List<Map<String, Object>> invited(Object userId) {
        List<Map<String, Object>> out = list();
        for (Map<String, Object> inv : db.table("invitations")) {
            if (toInt(inv.get("userId")) == toInt(userId)) {
                Map<String, Object> u = db.userByField("phone", (String) inv.get("phone"));
                if (u != null && toInt(u.get("isRegist")) == 1 && !out.contains(u)) {
                    out.add(u);
                }
            }
        }
        return out;
    }

    private static String esc(Object v) {
        return v == null ? "" : String.valueOf(v).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** A user's record as the user sees it: the profile plus ID photos, review result, token and WeChat id. */
    static Map<String, Object> own(Map<String, Object> u) {
        Map<String, Object> v = profile(u);
        for (String k : Arrays.asList("idCardAImage", "idCardBImage", "failContent", "token", "wxOpenId")) {
            v.put(k, u.get(k) == null ? "" : String.valueOf(u.get(k)));
        }
        return v;
    }

    /**
     * A user's record as others may see it (friendInfo, job seekers, applicants): every profile field
     * present ("" / 0 when never set), without ID photos, token or WeChat id.
     */
    static Map<String, Object> profile(Map<String, Object> u) {
        Map<String, Object> v = rec();
        v.put("userId", toInt(u.get("userId")));
        for (String k : TEXTS) {
            Object x = u.get(k);
            v.put(k, x == null ? "" : String.valueOf(x));
        }
        for (String k : INTS) {
            v.put(k, u.get(k) == null ? 0 : toInt(u.get(k)));
        }
        if (String.valueOf(v.get("qrImage")).isEmpty()) {
            v.put("qrImage", QR + u.get("userId"));
        }
        return v;
    }
}
