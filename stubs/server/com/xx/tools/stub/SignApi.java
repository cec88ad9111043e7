/* The backend stand-in's attendance: sign-ins with photos and location, and today's sign summaries for people, managers and teams. */
package com.xx.tools.stub;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.xx.tools.stub.BackendServer.fail;
import static com.xx.tools.stub.BackendServer.list;
import static com.xx.tools.stub.BackendServer.now;
import static com.xx.tools.stub.BackendServer.ok;
import static com.xx.tools.stub.BackendServer.rec;
import static com.xx.tools.stub.Db.toInt;

class SignApi {
    /** Farthest a sign-in may be from a project's address when its range check is on (rangeSet 1): 500 m, our choice. */
    static final double RANGE_METRES = 500;

    private final Db db;

    SignApi(BackendServer s) {
        db = s.db;
        s.route("signin", r -> {
            Map<String, Object> p = db.project(r.get("projectId"));
            if (p == null) {
                return fail("项目不存在");
            }
            if (db.user(r.userId) == null || db.member(p.get("projectId"), r.userId) == null) {
                return fail("您不是该项目成员");
            }
            List<String> images = ProjectApi.ids(r.get("images"));
            if (images.isEmpty()) {
                return fail("请上传照片");
            }
            Double lat = number(r.get("latitude"));
            Double lng = number(r.get("longitude"));
            if (lat == null || lng == null || r.get("signAddress").trim().isEmpty()) {
                return fail("请先获取定位信息");
            }
            Double siteLat = number(String.valueOf(p.get("latitude")));
            Double siteLng = number(String.valueOf(p.get("longitude")));
            if (toInt(p.get("rangeSet")) == 1 && !String.valueOf(p.get("address")).trim().isEmpty() && siteLat != null && siteLng != null) {
                double d = metres(lat, lng, siteLat, siteLng);
                if (d > RANGE_METRES) {
                    return fail("不在签到范围内（距" + p.get("address") + "约" + Math.round(d) + "米，需在" + (int) RANGE_METRES + "米内）");
                }
            }
            db.table("signs").add(rec("signId", db.newId(), "userId", toInt(r.userId), "projectId", p.get("projectId"),
                    "signAddress", r.get("signAddress"), "latitude", r.get("latitude"), "longitude", r.get("longitude"),
                    "noteDescribe", r.get("noteDescribe"), "images", String.join(",", images), "createTime", now()));
            return ok(null);
        });
        s.route("signDetail", r -> {
            Map<String, Object> p = db.project(r.get("projectId"));
            if (p == null) {
                return fail("项目不存在");
            }
            Object pkId = r.get("pkId").isEmpty() ? r.userId : r.get("pkId");
            if (db.users.get(toInt(pkId)) == null) {
                return fail("用户不存在");
            }
            List<Map<String, Object>> out = list();
            for (Map<String, Object> sign : today(p.get("projectId"), pkId)) {
                Map<String, Object> v = rec();
                v.putAll(sign);
                Map<String, Object> user = db.brief(pkId);
                user.put("createTime", db.users.get(toInt(pkId)).get("createTime"));
                v.put("user", user);
                out.add(v);
            }
            return ok(out);
        });
        s.route("projectSigns", r -> {
            Map<String, Object> p = db.project(r.get("projectId"));
            if (p == null) {
                return fail("项目不存在");
            }
            Object pid = p.get("projectId");
            Map<String, Object> self = summary(pid, r.userId);
            int managers = 0;
            for (Map<String, Object> m : db.membersOf(pid)) {
                int role = toInt(m.get("projectRole"));
                if ((role == 0 || role == 2) && !today(pid, m.get("userId")).isEmpty()) {
                    managers++;
                }
            }
            List<Map<String, Object>> groups = list();
            for (Map<String, Object> team : db.projects.values()) {
                if (toInt(team.get("projectType")) == 1 && toInt(team.get("beProjectId")) == toInt(pid)) {
                    int signed = 0;
                    for (Map<String, Object> m : db.membersOf(team.get("projectId"))) {
                        if (!today(team.get("projectId"), m.get("userId")).isEmpty()) {
                            signed++;
                        }
                    }
                    groups.add(rec("projectId", String.valueOf(team.get("projectId")), "gUserId", toInt(team.get("userId")),
                            "userName", name(team.get("userId")), "projectName", team.get("projectName"), "signCount", signed));
                }
            }
            return ok(rec("selfSignData", self, "manageSignData", rec("signCount", managers, "userName", "项目管理人员"),
                    "groupList", groups));
        });
        s.route("groupSigns", r -> {
            Map<String, Object> team = db.project(r.get("projectId"));
            if (team == null) {
                return fail("班组不存在");
            }
            Object leader = r.get("gUserId").isEmpty() ? r.userId : r.get("gUserId");
            if (db.users.get(toInt(leader)) == null) {
                return fail("用户不存在");
            }
            List<Map<String, Object>> work = list();
            for (Map<String, Object> m : db.membersOf(team.get("projectId"))) {
                if (toInt(m.get("userId")) != toInt(leader) && db.users.containsKey(toInt(m.get("userId")))) {
                    work.add(summary(team.get("projectId"), m.get("userId")));
                }
            }
            return ok(rec("selfSignData", summary(team.get("projectId"), leader), "workList", work));
        });
        s.route("projectManageSigns", r -> {
            Map<String, Object> p = db.project(r.get("projectId"));
            if (p == null) {
                return fail("项目不存在");
            }
            List<Map<String, Object>> out = list();
            for (Map<String, Object> m : db.membersOf(p.get("projectId"))) {
                int role = toInt(m.get("projectRole"));
                if ((role == 0 || role == 2) && !today(p.get("projectId"), m.get("userId")).isEmpty()) {
                    out.add(summary(p.get("projectId"), m.get("userId")));
                }
            }
            out.sort((a, b) -> String.valueOf(b.get("signTime")).compareTo(String.valueOf(a.get("signTime"))));
            return ok(out);
        });
    }

    /** The user's sign-ins in the project today, newest first. */
    private List<Map<String, Object>> today(Object projectId, Object userId) {
        String day = now().substring(0, 10);
        List<Map<String, Object>> out = new ArrayList<>();
        List<Map<String, Object>> signs = db.table("signs");
        for (int i = signs.size() - 1; i >= 0; i--) {
            Map<String, Object> sign = signs.get(i);
            if (toInt(sign.get("projectId")) == toInt(projectId) && toInt(sign.get("userId")) == toInt(userId)
                    && String.valueOf(sign.get("createTime")).startsWith(day)) {
                out.add(sign);
            }
        }
        return out;
    }

    /** One person's day: how often they signed, and where and when last ("" when not yet). */
    private Map<String, Object> summary(Object projectId, Object userId) {
        List<Map<String, Object>> signs = today(projectId, userId);
        Map<String, Object> last = signs.isEmpty() ? rec("signAddress", "", "createTime", "") : signs.get(0);
        return rec("userId", toInt(userId), "userName", name(userId), "signCount", signs.size(),
                "signAddress", last.get("signAddress"), "signTime", last.get("createTime"));
    }

    private String name(Object userId) {
        Map<String, Object> u = db.users.get(toInt(userId));
        return u == null || u.get("realName") == null ? "" : String.valueOf(u.get("realName"));
    }

    private static Double number(String s) {
        try {
            Double d = s == null || s.trim().isEmpty() ? null : Double.valueOf(s.trim());
            return d == null || d.isNaN() || d.isInfinite() ? null : d;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Great-circle distance in metres (haversine). */
    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(Math.min(1, a)));
    }
}
