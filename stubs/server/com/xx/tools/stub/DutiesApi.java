/* The backend stand-in's duties: tasks a project gives its linked teams, each team with its own progress. */
package com.xx.tools.stub;

import java.util.List;
import java.util.Map;

import static com.xx.tools.stub.BackendServer.fail;
import static com.xx.tools.stub.BackendServer.list;
import static com.xx.tools.stub.BackendServer.now;
import static com.xx.tools.stub.BackendServer.ok;
import static com.xx.tools.stub.BackendServer.rec;
import static com.xx.tools.stub.Db.toInt;

/**
 * Statuses (duty and team): 1 running, 2 awaiting acceptance, 3 rectifying, 4 ended. A duty keeps one
 * entry per team in "groups" {groupId, status, isDelay}; it becomes 2 once every team has submitted,
 * and accepting (5) or ending (4) ends it for all. Work notices (jumpId = dutiesId): 22 new duty,
 * 23 team submitted, 24 team asks for delay, 25 accepted, 26 rectification ordered, 27 ended, 28 edited.
 */
class DutiesApi {
    private final Db db;

    DutiesApi(BackendServer s) {
        db = s.db;
        s.route("projectGroups", r -> {
            if (db.project(r.get("projectId")) == null) {
                return fail("项目不存在");
            }
            List<Map<String, Object>> out = list();
            for (Map<String, Object> p : db.projects.values()) {
                if (toInt(p.get("projectType")) == 1 && toInt(p.get("beProjectId")) == r.getInt("projectId")) {
                    out.add(team(p));
                }
            }
            return ok(out);
        });
        s.route("saveDuties", r -> {
            Map<String, Object> p = db.project(r.get("projectId"));
            if (p == null) {
                return fail("项目不存在");
            }
            if (db.member(p.get("projectId"), r.userId) == null) {
                return fail("无权操作");
            }
            if (!r.get("dutiesType").matches("[012]")) {
                return fail("请选择任务类型");
            }
            if (r.get("dutiesTheme").trim().isEmpty()) {
                return fail("请输入任务主题");
            }
            if (r.get("dutiesDescribe").trim().isEmpty()) {
                return fail("请输入任务说明");
            }
            if (r.get("dutiesFinishTime").isEmpty()) {
                return fail("请选择完成时间");
            }
            List<String> teamIds = ProjectApi.ids(r.get("projectIds"));
            if (teamIds.isEmpty()) {
                return fail("请选择班组");
            }
            for (String id : teamIds) {
                Map<String, Object> t = db.project(id);
                if (t == null || toInt(t.get("projectType")) != 1 || !t.get("beProjectId").equals(p.get("projectId"))) {
                    return fail("班组不存在");
                }
            }
            Map<String, Object> d;
            List<Map<String, Object>> groups = list();
            if (r.get("dutiesId").isEmpty()) {
                d = rec("dutiesId", db.newId(), "projectId", p.get("projectId"), "createUserId", toInt(r.userId),
                        "dutiesStatus", 1, "isChange", 0, "isDelay", 0, "changeFinishTime", "", "createTime", now(), "groups", list());
                db.table("duties").add(d);
            } else {
                d = duty(r.get("dutiesId"));
                if (d == null) {
                    return fail("任务不存在");
                }
                if (toInt(d.get("dutiesStatus")) == 4) {
                    return fail("任务已结束，不能修改");
                }
            }
            d.put("dutiesType", r.getInt("dutiesType"));
            d.put("dutiesTheme", r.get("dutiesTheme"));
            d.put("dutiesDescribe", r.get("dutiesDescribe"));
            d.put("dutiesImage", String.join(",", ProjectApi.ids(r.get("dutiesImage"))));
            d.put("dutiesFinishTime", r.get("dutiesFinishTime"));
            if (toInt(d.get("isChange")) == 1 && !r.get("changeFinishTime").isEmpty()) {
                d.put("changeFinishTime", r.get("changeFinishTime"));
            }
            for (String id : teamIds) {
                Map<String, Object> g = group(d, id);
                if (g == null) {
                    g = rec("groupId", toInt(id), "status", toInt(d.get("isChange")) == 1 ? 3 : 1, "isDelay", 0);
                    notifyLeader(toInt(id), "新任务：" + d.get("dutiesTheme"), 22, d);
                } else if (!r.get("dutiesId").isEmpty()) {
                    notifyLeader(toInt(id), "任务已修改：" + d.get("dutiesTheme"), 28, d);
                }
                groups.add(g);
            }
            d.put("groups", groups);
            settle(d);
            return ok(null);
        });
        s.route("dutiesList", r -> {
            Map<String, Object> me = db.user(r.userId);
            if (me == null) {
                return fail("用户不存在");
            }
            boolean teamView = toInt(me.get("userRole")) != 0;
            if (!teamView && db.project(r.get("projectId")) == null) {
                return fail("项目不存在");
            }
            String groupId = r.get("groupId");
            List<Map<String, Object>> out = list();
            List<Map<String, Object>> all = db.table("duties");
            for (int i = all.size() - 1; i >= 0; i--) {
                Map<String, Object> d = all.get(i);
                if (teamView ? group(d, groupId) == null
                        : !d.get("projectId").equals(r.getInt("projectId")) || !groupId.isEmpty() && group(d, groupId) == null) {
                    continue;
                }
                Map<String, Object> v = view(d, teamView ? groupId : "");
                if ((r.get("dutiesType").isEmpty() || v.get("dutiesType").equals(r.getInt("dutiesType")))
                        && (r.get("dutiesStatus").isEmpty() || v.get("dutiesStatus").equals(r.getInt("dutiesStatus")))) {
                    List<Map<String, Object>> users = list();
                    for (Map<String, Object> g : groups(d)) {
                        if (!teamView || g.get("groupId").equals(toInt(groupId))) {
                            Map<String, Object> u = leader(g.get("groupId"));
                            if (u != null) {
                                users.add(u);
                            }
                        }
                    }
                    v.put("users", users);
                    out.add(v);
                }
            }
            return ok(out);
        });
        s.route("dutiesDetail", r -> {
            Map<String, Object> d = duty(r.get("dutiesId"));
            if (d == null) {
                return fail("任务不存在");
            }
            Map<String, Object> v = view(d, r.get("groupId"));
            boolean late = toBool(v.remove("finshOvertime"));
            late |= toBool(v.remove("changeOvertime"));
            v.put("isOvertime", late);
            List<String> ids = list();
            List<String> names = list();
            List<Map<String, Object>> users = list();
            for (Map<String, Object> g : groups(d)) {
                Map<String, Object> t = db.projects.get(toInt(g.get("groupId")));
                String name = t == null ? "" : String.valueOf(t.get("projectName"));
                ids.add(String.valueOf(g.get("groupId")));
                names.add(name);
                Map<String, Object> u = leader(g.get("groupId"));
                if (u != null) {
                    u.put("projectId", String.valueOf(g.get("groupId")));
                    u.put("projectName", name);
                    users.add(u);
                }
            }
            v.put("projectIds", ids);
            v.put("projectNames", names);
            v.put("users", users);
            return ok(v);
        });
        s.route("nsubmitList", r -> {
            Map<String, Object> d = duty(r.get("dutiesId"));
            if (d == null) {
                return fail("任务不存在");
            }
            List<Map<String, Object>> out = list();
            for (Map<String, Object> g : groups(d)) {
                Map<String, Object> t = db.projects.get(toInt(g.get("groupId")));
                if (t != null && pending(g)) {
                    out.add(team(t));
                }
            }
            return ok(out);
        });
        s.route("dutiesGroupStatus", r -> {
            Map<String, Object> d = duty(r.get("dutiesId"));
            if (d == null) {
                return fail("任务不存在");
            }
            Map<String, Object> g = group(d, r.get("groupId"));
            if (g == null) {
                return fail("该班组没有这个任务");
            }
            if (db.member(g.get("groupId"), r.userId) == null) {
                return fail("无权操作");
            }
            if (!pending(g)) {
                return fail(toInt(g.get("status")) == 2 ? "已提交验收，请等待验收" : "任务已结束");
            }
            Map<String, Object> t = db.projects.get(toInt(g.get("groupId")));
            String teamName = t == null ? "" : String.valueOf(t.get("projectName"));
            int status = r.getInt("dutiesStatus");
            if (status == 2) {
                g.put("status", 2);
                g.put("isDelay", 0);
                settle(d);
                db.workNotice(d.get("createUserId"), teamName + "提交了任务验收：" + d.get("dutiesTheme"), 23, d.get("dutiesId"), d.get("projectId"));
            } else if (status == 6) {
                g.put("isDelay", 1);
                d.put("isDelay", 1);
                db.workNotice(d.get("createUserId"), teamName + "提示任务需要延期：" + d.get("dutiesTheme"), 24, d.get("dutiesId"), d.get("projectId"));
            } else {
                return fail("状态错误");
            }
            return ok(null);
        });
        s.route("dutiesUpdateStatus", r -> {
            Map<String, Object> d = duty(r.get("dutiesId"));
            if (d == null) {
                return fail("任务不存在");
            }
            if (db.member(d.get("projectId"), r.userId) == null) {
                return fail("无权操作");
            }
            int status = r.getInt("dutiesStatus");
            int current = toInt(d.get("dutiesStatus"));
            if (current == 4) {
                return fail("任务已结束");
            }
            if (status != 4 && status != 5) {
                return fail("状态错误");
            }
            if (status == 5 && current != 2) {
                return fail("任务还未提交验收");
            }
            d.put("dutiesStatus", 4);
            d.put("endType", status);
            d.put("endTime", now());
            for (Map<String, Object> g : groups(d)) {
                g.put("status", 4);
                notifyLeader(g.get("groupId"), (status == 5 ? "任务已通过验收：" : "任务已结束：") + d.get("dutiesTheme"), status == 5 ? 25 : 27, d);
            }
            return ok(null);
        });
        s.route("changeDuties", r -> {
            Map<String, Object> d = duty(r.get("dutiesId"));
            if (d == null) {
                return fail("任务不存在");
            }
            if (db.member(d.get("projectId"), r.userId) == null) {
                return fail("无权操作");
            }
            if (r.get("time").isEmpty()) {
                return fail("请选择整改完成时间");
            }
            if (toInt(d.get("dutiesStatus")) != 2) {
                return fail("只有待验收的任务可以勒令整改");
            }
            d.put("dutiesStatus", 3);
            d.put("isChange", 1);
            d.put("isDelay", 0);
            d.put("changeFinishTime", r.get("time"));
            for (Map<String, Object> g : groups(d)) {
                g.put("status", 3);
                g.put("isDelay", 0);
                notifyLeader(g.get("groupId"), "任务被驳回整改：" + d.get("dutiesTheme"), 26, d);
            }
            return ok(null);
        });
        s.route("workCount", r -> {
            Map<String, Object> counts = rec("todaIngCount", 0, "todayFinishCount", 0, "changeCount", 0, "waitCount", 0);
            if (r.get("projectId").isEmpty() || r.get("projectId").equals("0")) {
                return ok(counts);
            }
            Map<String, Object> p = db.project(r.get("projectId"));
            if (p == null) {
                return fail("项目不存在");
            }
            boolean isTeam = toInt(p.get("projectType")) == 1;
            String today = now().substring(0, 10);
            for (Map<String, Object> d : db.table("duties")) {
                if (isTeam ? group(d, r.get("projectId")) == null : !d.get("projectId").equals(p.get("projectId"))) {
                    continue;
                }
                Map<String, Object> v = view(d, isTeam ? r.get("projectId") : "");
                int status = toInt(v.get("dutiesStatus"));
                String deadline = String.valueOf(toInt(v.get("isChange")) == 1 ? v.get("changeFinishTime") : v.get("dutiesFinishTime"));
                if (status == 1 || status == 3) {
                    bump(counts, "todaIngCount");
                    if (deadline.startsWith(today)) {
                        bump(counts, "todayFinishCount");
                    }
                }
                if (status == 3) {
                    bump(counts, "changeCount");
                } else if (status == 2) {
                    bump(counts, "waitCount");
                }
            }
            return ok(counts);
        });
    }

    private Map<String, Object> duty(String dutiesId) {
        for (Map<String, Object> d : db.table("duties")) {
            if (!dutiesId.isEmpty() && String.valueOf(d.get("dutiesId")).equals(dutiesId.trim())) {
                return d;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> groups(Map<String, Object> d) {
        return (List<Map<String, Object>>) d.get("groups");
    }

    private static Map<String, Object> group(Map<String, Object> d, Object groupId) {
        String id = String.valueOf(groupId).trim();
        for (Map<String, Object> g : groups(d)) {
            if (!id.isEmpty() && String.valueOf(g.get("groupId")).equals(id)) {
                return g;
            }
        }
        return null;
    }

    /** a team that still has to submit: running or rectifying */
    private static boolean pending(Map<String, Object> g) {
        int status = toInt(g.get("status"));
        return status == 1 || status == 3;
    }

    /** The duty's own status follows its teams unless it has ended: 2 once all have submitted. */
    private static void settle(Map<String, Object> d) {
        if (toInt(d.get("dutiesStatus")) == 4) {
            return;
        }
        boolean allSubmitted = true;
        for (Map<String, Object> g : groups(d)) {
            allSubmitted &= toInt(g.get("status")) == 2;
        }
        d.put("dutiesStatus", allSubmitted ? 2 : toInt(d.get("isChange")) == 1 ? 3 : 1);
    }

    /** A duty as DutiesListBean/DutiesInfoBean read it: the team's own status when groupId names one of its teams. */
    private Map<String, Object> view(Map<String, Object> d, String groupId) {
        Map<String, Object> g = group(d, groupId);
        int status = g == null ? toInt(d.get("dutiesStatus")) : toInt(g.get("status"));
        int notSubmitted = 0;
        for (Map<String, Object> each : groups(d)) {
            notSubmitted += pending(each) ? 1 : 0;
        }
        String now = now();
        boolean open = status == 1 || status == 3;
        boolean changed = toInt(d.get("isChange")) == 1;
        return rec("dutiesId", d.get("dutiesId"), "projectId", d.get("projectId"), "createUserId", d.get("createUserId"),
                "dutiesType", d.get("dutiesType"), "dutiesTheme", d.get("dutiesTheme"), "dutiesDescribe", d.get("dutiesDescribe"),
                "dutiesImage", d.get("dutiesImage"), "dutiesFinishTime", d.get("dutiesFinishTime"), "dutiesStatus", status,
                "isChange", d.get("isChange"), "isDelay", g == null ? d.get("isDelay") : g.get("isDelay"),
                "changeFinishTime", d.get("changeFinishTime"),
                "changeOvertime", open && changed && String.valueOf(d.get("changeFinishTime")).compareTo(now) < 0,
                "finshOvertime", open && !changed && String.valueOf(d.get("dutiesFinishTime")).compareTo(now) < 0,
                "notSumitCount", notSubmitted, "createTime", d.get("createTime"));
    }

    /** The team's leader (its owner) as a user item, or null. */
    private Map<String, Object> leader(Object teamId) {
        Map<String, Object> t = db.projects.get(toInt(teamId));
        Map<String, Object> u = t == null ? null : db.brief(t.get("userId"));
        if (u != null) {
            u.put("userRole", db.users.get(toInt(t.get("userId"))).get("userRole"));
        }
        return u;
    }

    /** A team as SelectTeamBean reads it. */
    private Map<String, Object> team(Map<String, Object> t) {
        Map<String, Object> u = db.users.get(toInt(t.get("userId")));
        return rec("projectId", String.valueOf(t.get("projectId")), "projectName", t.get("projectName"), "userId", t.get("userId"),
                "realName", u == null ? "" : u.get("realName"), "easeId", u == null ? "" : u.get("easeId"),
                "headImage", u == null ? "" : u.get("headImage"), "phone", u == null ? "" : u.get("phone"),
                "userRole", u == null ? 0 : u.get("userRole"));
    }

    private void notifyLeader(Object teamId, String title, int jumpType, Map<String, Object> d) {
        Map<String, Object> t = db.projects.get(toInt(teamId));
        if (t != null) {
            db.workNotice(t.get("userId"), title, jumpType, d.get("dutiesId"), t.get("projectId"));
        }
    }

    private static boolean toBool(Object v) {
        return Boolean.TRUE.equals(v);
    }

    private static void bump(Map<String, Object> counts, String key) {
        counts.put(key, toInt(counts.get(key)) + 1);
    }
}
