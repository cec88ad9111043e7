/* The backend stand-in's project checks: a problem raised for a rectifier, rectified, then reviewed by its creator. */
package com.xx.tools.stub;

import java.util.List;
import java.util.Map;

import static com.xx.tools.stub.BackendServer.fail;
import static com.xx.tools.stub.BackendServer.list;
import static com.xx.tools.stub.BackendServer.now;
import static com.xx.tools.stub.BackendServer.ok;
import static com.xx.tools.stub.BackendServer.rec;
import static com.xx.tools.stub.Db.toInt;

class CheckApi {
    private final Db db;

    CheckApi(BackendServer s) {
        db = s.db;
        s.route("addCheck", r -> {
            if (db.user(r.userId) == null) {
                return fail("用户不存在");
            }
            if (db.project(r.get("projectId")) == null) {
                return fail("项目不存在");
            }
            if (r.get("problemType").trim().isEmpty()) {
                return fail("请选择问题分类");
            }
            if (r.get("problemDescribe").trim().isEmpty()) {
                return fail("请输入问题描述");
            }
            if (r.get("checkUserId").isEmpty()) {
                return fail("请选择整改人");
            }
            if (db.users.get(toInt(r.get("checkUserId"))) == null) {
                return fail("整改人不存在");
            }
            int id = db.newId();
            db.table("checks").add(rec("checkId", id, "projectId", toInt(r.get("projectId")), "userId", toInt(r.userId),
                    "checkUserId", toInt(r.get("checkUserId")), "checkStatus", 0, "problemType", r.get("problemType"),
                    "problemDescribe", r.get("problemDescribe"), "problemImages", r.get("problemImages"),
                    "finishTime", r.get("finishTime"), "handleContent", r.get("handleContent"), "createTime", now(),
                    "handles", list()));
            db.workNotice(r.get("checkUserId"), "您有一条" + r.get("problemType") + "问题待整改", 3, id, r.get("projectId"));
            return ok(null);
        });
        s.route("checkList", r -> {
            List<Map<String, Object>> out = list();
            List<Map<String, Object>> all = db.table("checks");
            for (int i = all.size() - 1; i >= 0; i--) {
                Map<String, Object> c = all.get(i);
                if (WorkCountApi.inProject(db, c.get("projectId"), r.get("projectId"))
                        && (r.get("checkStatus").isEmpty() || toInt(c.get("checkStatus")) == r.getInt("checkStatus"))
                        && (r.get("problemType").isEmpty() || r.get("problemType").equals(c.get("problemType")))
                        && (r.get("checkUserId").isEmpty() || toInt(c.get("checkUserId")) == r.getInt("checkUserId"))) {
                    Map<String, Object> v = view(c);
                    v.remove("handles");
                    v.remove("projectName");
                    out.add(v);
                }
            }
            return ok(out);
        });
        s.route("checkDetail", r -> {
            Map<String, Object> c = find(r.get("checkId"));
            return c == null ? fail("检查不存在") : ok(view(c));
        });
        s.route("handleCheck", r -> {
            Map<String, Object> c = find(r.get("checkId"));
            if (c == null) {
                return fail("检查不存在");
            }
            int status = toInt(c.get("checkStatus"));
            if (!r.get("hType").equals(String.valueOf(status)) || status == 2) {
                return fail(status == 2 ? "该检查已完成" : "该检查状态已变化，请刷新");
            }
            int me = toInt(r.userId);
            Map<String, Object> handle = rec("handleId", db.newId(), "checkId", c.get("checkId"), "projectId", c.get("projectId"),
                    "userId", me, "htype", status, "checkResult", 0, "checkDescribe", "", "checkImages", "",
                    "handleDescribe", "", "handleImages", "", "createTime", now());
            if (status == 0) {
                if (me != toInt(c.get("checkUserId"))) {
                    return fail("您不是该问题的整改人");
                }
                if (r.get("handleDescribe").trim().isEmpty()) {
                    return fail("请输入整改说明");
                }
                handle.put("handleDescribe", r.get("handleDescribe"));
                handle.put("handleImages", r.get("handleImages"));
                c.put("checkStatus", 1);
                db.workNotice(c.get("userId"), c.get("problemType") + "问题已整改，待您复查", 6, c.get("checkId"), c.get("projectId"));
            } else {
                if (me != toInt(c.get("userId"))) {
                    return fail("您不是该问题的复查人");
                }
                if (!"0".equals(r.get("checkResult")) && !"1".equals(r.get("checkResult"))) {
                    return fail("请选择复查结果");
                }
                if (r.get("checkDescribe").trim().isEmpty()) {
                    return fail("请输入复查说明");
                }
                boolean pass = "1".equals(r.get("checkResult"));
                handle.put("checkResult", pass ? 1 : 0);
                handle.put("checkDescribe", r.get("checkDescribe"));
                handle.put("checkImages", r.get("checkImages"));
                c.put("checkStatus", pass ? 2 : 0);
                db.workNotice(c.get("checkUserId"), c.get("problemType") + (pass ? "问题复查通过" : "问题复查未通过，请重新整改"),
                        pass ? 9 : 10, c.get("checkId"), c.get("projectId"));
            }
            handles(c).add(handle);
            return ok(null);
        });
    }

    /** A check as CheckDetailBean reads it: the stored record plus the names of its users and project. */
    private Map<String, Object> view(Map<String, Object> c) {
        Map<String, Object> v = rec();
        v.putAll(c);
        v.put("checkUser", name(c.get("checkUserId")));
        v.put("createUser", name(c.get("userId")));
        Map<String, Object> p = db.projects.get(toInt(c.get("projectId")));
        v.put("projectName", p == null ? "" : p.get("projectName"));
        List<Map<String, Object>> hs = list();
        hs.addAll(handles(c));
        v.put("handles", hs);
        return v;
    }

    private String name(Object userId) {
        Map<String, Object> u = db.users.get(toInt(userId));
        return u == null || u.get("realName") == null ? "" : String.valueOf(u.get("realName"));
    }

    private Map<String, Object> find(String checkId) {
        for (Map<String, Object> c : db.table("checks")) {
            if (String.valueOf(c.get("checkId")).equals(checkId.trim())) {
                return c;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> handles(Map<String, Object> c) {
        return (List<Map<String, Object>>) c.get("handles");
    }
}
