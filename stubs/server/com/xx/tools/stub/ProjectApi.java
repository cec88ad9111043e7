/* The backend stand-in's projects and teams: creation, settings, members and roles. */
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

class ProjectApi {
    /** QR payload that ScanActivity accepts for a project */
    static final String QR = "http://app.example/app/wxShare.json?t=PROJECT&id=";

    private final Db db;

    ProjectApi(BackendServer s) {
        db = s.db;
        s.route("projectCreate", r -> {
            if (r.get("projectName").trim().isEmpty()) {
                return fail("请输入名称");
            }
            int id = db.newId();
            db.projects.put(id, rec("projectId", id, "projectName", r.get("projectName"), "projectType", r.getInt("projectType"),
                    "userId", toInt(r.userId), "beProjectId", toInt(r.get("beProjectId")), "projectRegion", "", "rangeSet", 0,
                    "address", "", "longitude", "", "latitude", "", "msgStatus", 0, "qrImage", QR + id, "createTime", now()));
            db.addMember(id, r.userId, 0);
            for (String uid : ids(r.get("memberUserIds"))) {
                db.addMember(id, uid, db.plainRole(id));
            }
            return ok(null);
        });
        s.route("projectList", r -> {
            List<Map<String, Object>> out = list();
            for (Map<String, Object> p : db.projects.values()) {
                Map<String, Object> m = db.member(p.get("projectId"), r.userId);
                if (m != null && (r.get("projectType").isEmpty() || p.get("projectType").equals(r.getInt("projectType")))) {
                    out.add(view(p, m));
                }
            }
            return ok(out);
        });
        s.route("projectDetail", r -> {
            Map<String, Object> p = db.project(r.get("projectId"));
            if (p == null) {
                return fail("项目不存在");
            }
            Map<String, Object> v = view(p, db.member(p.get("projectId"), r.userId));
            v.put("user", db.users.get(toInt(p.get("userId"))));
            return ok(v);
        });
        s.route("projectUpdate", r -> {
            Map<String, Object> p = db.project(r.get("projectId"));
            if (p == null) {
                return fail("项目不存在");
            }
            for (String k : Arrays.asList("projectName", "projectRegion", "address", "longitude", "latitude")) {
                if (!r.get(k).isEmpty()) {
                    p.put(k, r.get(k));
                }
            }
            for (String k : Arrays.asList("rangeSet", "msgStatus", "beProjectId")) {
                if (!r.get(k).isEmpty()) {
                    p.put(k, r.getInt(k));
                }
            }
            return ok(null);
        });
        s.route("projectDelete", r -> {
            int id = r.getInt("projectId");
            db.projects.remove(id);
            db.members.removeIf(m -> m.get("projectId").equals(id));
            return ok(null);
        });
        s.route("projectMember", this::members);
        s.route("projectAllMember", this::members);
        s.route("addProjectMember", r -> {
            if (db.project(r.get("projectId")) == null) {
                return fail("项目不存在");
            }
            for (String uid : ids(r.get("pkId"))) {
                db.addMember(r.get("projectId"), uid, db.plainRole(r.get("projectId")));
            }
            return ok(null);
        });
        s.route("mAddProjectMember", r -> {
            if (db.project(r.get("projectId")) == null) {
                return fail("项目不存在");
            }
            String phone = r.get("phone").replace(" ", "");
            Map<String, Object> u = db.userByField("phone", phone);
            if (u == null) {
                int id = db.newId();
                u = rec("userId", id, "phone", phone, "realName", r.get("realName"), "easeId", String.valueOf(id),
                        "isRegist", 0, "createTime", now());
                db.users.put(id, u);
            }
            db.addMember(r.get("projectId"), u.get("userId"), toInt(u.get("isRegist")) == 0 ? 1 : db.plainRole(r.get("projectId")));
            return ok(null);
        });
        s.route("deleProjectMember", r -> {
            List<String> out = ids(r.get("pkId"));
            db.members.removeIf(m -> m.get("projectId").equals(r.getInt("projectId")) && out.contains(String.valueOf(m.get("userId"))));
            return ok(null);
        });
        s.route("manageRemove", r -> {
            Map<String, Object> me = db.member(r.get("projectId"), r.userId);
            Map<String, Object> to = db.member(r.get("projectId"), r.get("pkId"));
            if (me == null || to == null || toInt(me.get("projectRole")) != 0) {
                return fail("无权转让");
            }
            to.put("projectRole", 0);
            me.put("projectRole", db.plainRole(r.get("projectId")));
            db.project(r.get("projectId")).put("userId", toInt(r.get("pkId")));
            return ok(null);
        });
        s.route("roleList", r -> {
            Map<String, Object> roles = rec("mange", list(), "weather", list(), "instr", list(), "equi", list());
            String[] bucket = {null, null, "mange", "weather", "equi", "instr"};
            for (Map<String, Object> m : db.membersOf(r.get("projectId"))) {
                int role = toInt(m.get("projectRole"));
                if (role >= 2 && role <= 5) {
                    @SuppressWarnings("unchecked")
                    List<Object> l = (List<Object>) roles.get(bucket[role]);
                    l.add(rec("userId", m.get("userId"), "user", db.brief(m.get("userId"))));
                }
            }
            return ok(roles);
        });
        s.route("addProjectRole", r -> {
            for (String uid : ids(r.get("pkId"))) {
                Map<String, Object> m = db.member(r.get("projectId"), uid);
                if (m != null && toInt(m.get("projectRole")) != 0) {
                    m.put("projectRole", r.getInt("projectRole"));
                }
            }
            return ok(null);
        });
        s.route("deleProjectRole", r -> {
            Map<String, Object> m = db.member(r.get("projectId"), r.get("pkId"));
            if (m != null && toInt(m.get("projectRole")) != 0) {
                m.put("projectRole", db.plainRole(r.get("projectId")));
            }
            return ok(null);
        });
        s.route("searchUser", r -> {
            List<Map<String, Object>> out = list();
            for (Map<String, Object> u : db.users.values()) {
                if (!r.get("phone").isEmpty() && String.valueOf(u.get("phone")).contains(r.get("phone"))) {
                    out.add(db.brief(u.get("userId")));
                }
            }
            return ok(out);
        });
    }

    private Object members(BackendServer.Req r) {
        List<Map<String, Object>> all = list();
        for (Map<String, Object> m : db.membersOf(r.get("projectId"))) {
            Map<String, Object> item = rec("memberId", m.get("memberId"), "projectId", m.get("projectId"), "userId", m.get("userId"),
                    "projectRole", m.get("projectRole"), "createTime", m.get("createTime"), "user", db.brief(m.get("userId")));
            all.add(item);
        }
        int size = r.getInt("pageSize") <= 0 ? all.size() : r.getInt("pageSize");
        int from = Math.max(r.getInt("pageIndex") - 1, 0) * size;
        return ok(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
    }

    /** A project as a member sees it. */
    private Map<String, Object> view(Map<String, Object> p, Map<String, Object> member) {
        Map<String, Object> v = rec();
        v.putAll(p);
        v.put("projectRole", member == null ? -1 : member.get("projectRole"));
        v.put("isCreater", member != null && toInt(member.get("projectRole")) == 0 ? 1 : 0);
        Map<String, Object> be = db.projects.get(toInt(p.get("beProjectId")));
        v.put("beProjectName", be == null ? "" : be.get("projectName"));
        return v;
    }

    static List<String> ids(String joined) {
        List<String> out = list();
        for (String s : joined.split(",")) {
            if (!s.trim().isEmpty()) {
                out.add(s.trim());
            }
        }
        return out;
    }
}
