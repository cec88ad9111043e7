/* The backend stand-in's recruitment area: job posts, applications, job seekers and seeker shields. */
package com.xx.tools.stub;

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

class RecruitApi {
    private final Db db;

    RecruitApi(BackendServer s) {
        db = s.db;
        s.route("addRecruit", this::addRecruit);
        s.route("recruitList", r -> {
            List<Map<String, Object>> all = list();
            for (Map<String, Object> p : newestFirst(db.table("recruits"))) {
                if (toInt(p.get("recrutiStatus")) == 0 && same(r.get("recruitType"), p.get("recruitType"))
                        && same(r.get("workVocation"), p.get("workVocation")) && same(r.get("workType"), p.get("workType"))
                        && place(r.get("projectAddress"), p.get("projectAddress"))) {
                    all.add(p);
                }
            }
            return ok(page(all, r));
        });
        s.route("recruitDetail", r -> {
            Map<String, Object> p = recruit(r.get("recruitId"));
            if (p == null) {
                return fail("招工信息不存在");
            }
            Map<String, Object> v = rec();
            v.putAll(p);
            Map<String, Object> owner = db.users.get(toInt(p.get("userId")));
            v.put("user", owner == null ? null : MineApi.profile(owner));
            return ok(v);
        });
        s.route("addUserJob", r -> {
            Map<String, Object> p = recruit(r.get("recruitId"));
            if (p == null) {
                return fail("招工信息不存在");
            }
            if (toInt(p.get("recrutiStatus")) != 0) {
                return fail("该招工已停止");
            }
            if (toInt(p.get("userId")) == toInt(r.userId)) {
                return fail("不能报名自己发布的招工");
            }
            if (job(r.userId, p.get("recruitId")) != null) {
                return fail("您已报名该招工");
            }
            db.table("userJobs").add(rec("jobId", db.newId(), "recruitId", p.get("recruitId"), "userId", toInt(r.userId),
                    "createTime", now()));
            return ok(null);
        });
        s.route("myRecruit", r -> {
            List<Map<String, Object>> out = list();
            for (Map<String, Object> p : newestFirst(db.table("recruits"))) {
                if (toInt(p.get("userId")) == toInt(r.userId)) {
                    out.add(p);
                }
            }
            return ok(out);
        });
        s.route("stopRecruit", r -> status(r, 0, 1, "该招工已停止"));
        s.route("recoveryRecruit", r -> status(r, 1, 0, "该招工正在招聘中"));
        s.route("deleRecruit", r -> {
            Map<String, Object> p = recruit(r.get("recruitId"));
            if (p == null || toInt(p.get("userId")) != toInt(r.userId)) {
                return fail("招工信息不存在");
            }
            // applications stay; their recruit reads null from now on (MineRecruitmentAdapter allows it)
            db.table("recruits").remove(p);
            return ok(null);
        });
        s.route("myUserJob", r -> {
            List<Map<String, Object>> out = list();
            for (Map<String, Object> j : newestFirst(db.table("userJobs"))) {
                if (toInt(j.get("userId")) == toInt(r.userId)) {
                    Map<String, Object> v = rec();
                    v.putAll(j);
                    v.put("recruit", recruit(String.valueOf(j.get("recruitId"))));
                    out.add(v);
                }
            }
            return ok(out);
        });
        s.route("deleMyUserJob", r -> {
            Map<String, Object> j = r.get("recruitId").isEmpty() ? null : job(r.userId, r.getInt("recruitId"));
            if (j == null) {
                return fail("报名记录不存在");
            }
            db.table("userJobs").remove(j);
            return ok(null);
        });
        s.route("jobUserList", r -> {
            List<Map<String, Object>> all = list();
            List<Map<String, Object>> users = new ArrayList<>(db.users.values());
            for (int i = users.size() - 1; i >= 0; i--) {
                Map<String, Object> u = users.get(i);
                // a management seeker's post is in wordSite, a team leader's or worker's trade in workVocation
                Object trade = toInt(u.get("userRole")) == 0 ? u.get("wordSite") : u.get("workVocation");
                if (seeking(u) && visible(u, r.userId) && (r.get("userRole").isEmpty() || toInt(u.get("userRole")) == r.getInt("userRole"))
                        && among(r.get("workVocation"), trade) && among(r.get("workType"), u.get("workType"))
                        && place(r.get("projectAddress"), u.get("jobAddress"))) {
                    all.add(MineApi.profile(u));
                }
            }
            return ok(page(all, r));
        });
        s.route("jobUserDetail", r -> {
            Map<String, Object> u = r.get("pkId").isEmpty() ? null : db.users.get(r.getInt("pkId"));
            if (u == null || toInt(u.get("isRegist")) != 1) {
                return fail("用户不存在");
            }
            if (!visible(u, r.userId)) {
                return fail("该用户暂不对您开放求职信息");
            }
            return ok(MineApi.profile(u));
        });
        s.route("shieldList", r -> {
            List<Map<String, Object>> out = list();
            for (Map<String, Object> sh : db.table("shields")) {
                if (toInt(sh.get("userId")) == toInt(r.userId)) {
                    Map<String, Object> v = rec();
                    v.putAll(sh);
                    v.put("user", db.brief(sh.get("shieId")));
                    out.add(v);
                }
            }
            return ok(out);
        });
        s.route("addShield", r -> {
            List<String> ids = ProjectApi.ids(r.get("pkId"));
            if (ids.isEmpty()) {
                return fail("请选择要屏蔽的人");
            }
            for (String id : ids) {
                if (!id.matches("\\d+") || db.users.get(Integer.parseInt(id)) == null) {
                    return fail("用户不存在");
                }
                if (toInt(id) == toInt(r.userId)) {
                    return fail("不能屏蔽自己");
                }
            }
            for (String id : ids) {
                if (shield(r.userId, id) == null) {
                    db.table("shields").add(rec("pkId", db.newId(), "userId", toInt(r.userId), "shieId", toInt(id), "createTime", now()));
                }
            }
            return ok(null);
        });
        s.route("deleShield", r -> {
            Map<String, Object> sh = r.get("pkId").isEmpty() ? null : shield(r.userId, r.get("pkId"));
            if (sh == null) {
                return fail("未屏蔽该用户");
            }
            db.table("shields").remove(sh);
            return ok(null);
        });
    }

    private Object addRecruit(BackendServer.Req r) {
        Map<String, Object> u = db.user(r.userId);
        if (u == null) {
            return fail("用户不存在");
        }
        if (toInt(u.get("authenStatus")) != 2) {
            return fail("请先完成实名认证");
        }
        String[][] required = {{"recruitType", "请选择招工类型"}, {"workVocation", "请选择工种"}, {"workType", "请选择工程类别"},
                {"payType", "请选择计薪方式"}, {"jobType", "请选择求职类型"}, {"wagesMin", "请输入工资标准"},
                {"wagesMax", "请输入工资标准"}, {"needCount", "请填写所需人数"}, {"treatment", "请选择待遇"}};
        for (String[] f : required) {
            if (r.get(f[0]).trim().isEmpty()) {
                return fail(f[1]);
            }
        }
        if (!r.get("payType").matches("[012]") || !r.get("jobType").matches("[012]")) {
            return fail("计薪方式或求职类型无效");
        }
        if (!r.get("needCount").trim().matches("\\d{1,5}") || Integer.parseInt(r.get("needCount").trim()) == 0) {
            return fail("所需人数格式不正确");
        }
        double min;
        double max;
        try {
            min = Double.parseDouble(r.get("wagesMin").trim());
            max = Double.parseDouble(r.get("wagesMax").trim());
        } catch (NumberFormatException e) {
            return fail("工资标准格式不正确");
        }
        if (min <= 0 || max < min) {
            return fail("最高工资不能低于最低工资");
        }
        db.table("recruits").add(rec("recruitId", db.newId(), "userId", toInt(r.userId), "recrutiStatus", 0,
                "recruitType", r.get("recruitType"), "workVocation", r.get("workVocation"), "workType", r.get("workType"),
                "payType", r.getInt("payType"), "jobType", r.getInt("jobType"), "wagesMin", r.get("wagesMin").trim(),
                "wagesMax", r.get("wagesMax").trim(), "needCount", Integer.parseInt(r.get("needCount").trim()),
                "treatment", r.get("treatment"), "projectAddress", r.get("projectAddress"), "detailAddress", r.get("detailAddress"),
                "longitude", r.get("longitude"), "latitude", r.get("latitude"), "projectDescribe", r.get("projectDescribe"),
                "createTime", now()));
        return ok(null);
    }

    /** stopRecruit / recoveryRecruit: the owner moves the post from status `from` to `to`. */
    private Object status(BackendServer.Req r, int from, int to, String already) {
        Map<String, Object> p = recruit(r.get("recruitId"));
        if (p == null || toInt(p.get("userId")) != toInt(r.userId)) {
            return fail("招工信息不存在");
        }
        if (toInt(p.get("recrutiStatus")) != from) {
            return fail(already);
        }
        p.put("recrutiStatus", to);
        return ok(null);
    }

    private Map<String, Object> recruit(String id) {
        for (Map<String, Object> p : db.table("recruits")) {
            if (!id.trim().isEmpty() && String.valueOf(p.get("recruitId")).equals(id.trim())) {
                return p;
            }
        }
        return null;
    }

    private Map<String, Object> job(Object userId, Object recruitId) {
        for (Map<String, Object> j : db.table("userJobs")) {
            if (toInt(j.get("userId")) == toInt(userId) && toInt(j.get("recruitId")) == toInt(recruitId)) {
                return j;
            }
        }
        return null;
    }

    private Map<String, Object> shield(Object userId, Object shieId) {
        for (Map<String, Object> sh : db.table("shields")) {
            if (toInt(sh.get("userId")) == toInt(userId) && toInt(sh.get("shieId")) == toInt(shieId)) {
                return sh;
            }
        }
        return null;
    }

    /** jobStatus 0 未开工正在找工作 and 1 已开工正在找工作 seek work; 2 暂不找工作 does not. */
    private static boolean seeking(Map<String, Object> u) {
        return toInt(u.get("isRegist")) == 1 && toInt(u.get("jobStatus")) != 2;
    }

    /** A seeker is hidden from the users they shielded. */
    private boolean visible(Map<String, Object> seeker, String viewer) {
        return viewer.isEmpty() || shield(seeker.get("userId"), viewer) == null;
    }

    private static boolean same(String filter, Object value) {
        return filter.isEmpty() || filter.equals(value);
    }

    /** The filter is one of the ";"-joined choices in value (a profile may list several trades). */
    private static boolean among(String filter, Object value) {
        if (filter.isEmpty()) {
            return true;
        }
        for (String v : String.valueOf(value).split(";")) {
            if (v.trim().equals(filter)) {
                return true;
            }
        }
        return false;
    }

    /** Cities match with or without their suffix ("杭州" and "杭州市"). */
    private static boolean place(String filter, Object value) {
        String v = value == null ? "" : String.valueOf(value);
        return filter.isEmpty() || (!v.isEmpty() && (v.contains(filter) || filter.contains(v)));
    }

    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> records) {
        List<Map<String, Object>> out = new ArrayList<>(records);
        Collections.reverse(out);
        return out;
    }

    /** pageIndex counts from 0 here (RecruitmentOrJobFragment sends 0, 100). */
    private static List<Map<String, Object>> page(List<Map<String, Object>> all, BackendServer.Req r) {
        int size = r.getInt("pageSize") <= 0 ? all.size() : r.getInt("pageSize");
        int from = Math.max(r.getInt("pageIndex"), 0) * size;
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
    }
}
