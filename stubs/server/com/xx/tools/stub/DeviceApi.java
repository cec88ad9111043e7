/* The backend stand-in's equipment and instruments: records, lists by status, details and their periodic checks. */
package com.xx.tools.stub;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static com.xx.tools.stub.BackendServer.fail;
import static com.xx.tools.stub.BackendServer.list;
import static com.xx.tools.stub.BackendServer.now;
import static com.xx.tools.stub.BackendServer.ok;
import static com.xx.tools.stub.BackendServer.rec;
import static com.xx.tools.stub.Db.toInt;

class DeviceApi {
    /** One of the two kinds: its table, field names, the project roles that may edit it and its words. */
    private static final class Kind {
        final String table;
        final String id;
        final String p;
        final String status;
        final String checkId;
        final List<String> dates;
        final List<Integer> roles;
        final String word;

        Kind(String table, String id, String p, String checkId, List<String> dates, List<Integer> roles, String word) {
            this.table = table;
            this.id = id;
            this.p = p;
            this.status = p + "Status";
            this.checkId = checkId;
            this.dates = dates;
            this.roles = roles;
            this.word = word;
        }
    }

    private static final Kind EQUI = new Kind("equipments", "equipmentId", "eq", "echeckId",
            Arrays.asList("nextCheckTime", "inTime", "checkUseTime", "stopTime", "outTime"), Arrays.asList(0, 2, 4), "设备");
    private static final Kind INSTR = new Kind("instruments", "instrumentId", "ins", "icheckId",
            Arrays.asList("nextCheckTime", "inTime", "outTime"), Arrays.asList(0, 2, 5), "仪器");

    private final Db db;

    DeviceApi(BackendServer s) {
        db = s.db;
        for (Kind k : Arrays.asList(EQUI, INSTR)) {
            String name = k == EQUI ? "Equi" : "Instr";
            s.route("add" + name, r -> save(k, r));
            s.route(name.toLowerCase() + "List", r -> {
                String want = r.get(k.status);
                List<Map<String, Object>> out = list();
                List<Map<String, Object>> all = db.table(k.table);
                for (int i = all.size() - 1; i >= 0; i--) {
                    Map<String, Object> d = all.get(i);
                    if (WorkCountApi.inProject(db, d.get("projectId"), r.get("projectId"))
                            && (want.isEmpty() || want.equals(String.valueOf(status(d))))) {
                        Map<String, Object> v = view(k, d);
                        v.remove("checks");
                        v.remove("exNote");
                        out.add(v);
                    }
                }
                return ok(out);
            });
            s.route(name.toLowerCase() + "Detail", r -> {
                Map<String, Object> d = find(k, r.get(k.id));
                return d == null ? fail(k.word + "不存在") : ok(view(k, d));
            });
            s.route(name.toLowerCase() + "Check", r -> {
                Map<String, Object> d = find(k, r.get(k.id));
                if (d == null) {
                    return fail(k.word + "不存在");
                }
                Map<String, Object> u = db.user(r.userId);
                if (u == null) {
                    return fail("用户不存在");
                }
                if (!"0".equals(r.get("checkResult")) && !"1".equals(r.get("checkResult"))) {
                    return fail("请选择检验结果");
                }
                if (!isDate(r.get("nextCheckTime"))) {
                    return fail("请选择下次检验时间");
                }
                if (r.get("checkDescribe").trim().isEmpty()) {
                    return fail("请输入检验说明");
                }
                checks(d).add(rec(k.checkId, db.newId(), k.id, d.get(k.id), "projectId", d.get("projectId"), "userId", u.get("userId"),
                        "realName", u.get("realName") == null ? "" : u.get("realName"), "checkResult", r.getInt("checkResult"),
                        "checkDescribe", r.get("checkDescribe"), "checkImages", r.get("checkImages"),
                        "nextCheckTime", r.get("nextCheckTime"), "createTime", now()));
                d.put("nextCheckTime", r.get("nextCheckTime"));
                return ok(null);
            });
        }
    }

    /** add: id "" makes a new record, an id edits that one with all the fields the form sends. */
    private Object save(Kind k, BackendServer.Req r) {
        Map<String, Object> old = null;
        if (!r.get(k.id).isEmpty()) {
            old = find(k, r.get(k.id));
            if (old == null) {
                return fail(k.word + "不存在");
            }
        }
        Object projectId = old != null ? old.get("projectId") : r.get("projectId");
        if (db.project(String.valueOf(projectId)) == null) {
            return fail("项目不存在");
        }
        Map<String, Object> m = db.member(projectId, r.userId);
        if (m == null || !k.roles.contains(toInt(m.get("projectRole")))) {
            return fail("无" + k.word + "管理权限");
        }
        if (r.get(k.p + "Name").trim().isEmpty()) {
            return fail("请输入" + k.word + "名称");
        }
        if (!isDate(r.get("nextCheckTime"))) {
            return fail("请选择下次检验时间");
        }
        if (!r.get("isEx").isEmpty() && !"0".equals(r.get("isEx")) && !"1".equals(r.get("isEx"))) {
            return fail("退场状态错误");
        }
        Map<String, Object> d = old;
        if (d == null) {
            int id = db.newId();
            d = rec(k.id, id, "projectId", toInt(projectId), "userId", toInt(r.userId), "createTime", now(), "note", "", "checks", list());
            db.table(k.table).add(d);
        }
        for (String f : Arrays.asList(k.p + "Name", k.p + "Number", k.p + "Model", "images", "exNote")) {
            d.put(f, r.get(f));
        }
        for (String f : k.dates) {
            d.put(f, r.get(f));
        }
        d.put("isEx", r.getInt("isEx"));
        return ok(null);
    }

    /** A record as the detail beans read it, with its computed status. */
    private Map<String, Object> view(Kind k, Map<String, Object> d) {
        Map<String, Object> v = rec();
        v.putAll(d);
        v.put(k.status, status(d));
        List<Map<String, Object>> cs = list();
        cs.addAll(checks(d));
        v.put("checks", cs);
        return v;
    }

    /**
     * 1 abnormal when it has left the site (isEx 1); else 2 to check when nextCheckTime is past or
     * within 7 days; else 1 abnormal when its last check failed; else 0 normal. One status per record,
     * so the list tabs, the detail's check button and the red-dot counts agree.
     */
    static int status(Map<String, Object> d) {
        if (toInt(d.get("isEx")) == 1) {
            return 1;
        }
        String next = String.valueOf(d.get("nextCheckTime"));
        if (isDate(next) && !LocalDate.parse(next.substring(0, 10)).isAfter(LocalDate.now().plusDays(7))) {
            return 2;
        }
        List<Map<String, Object>> cs = checks(d);
        return !cs.isEmpty() && toInt(cs.get(cs.size() - 1).get("checkResult")) == 0 ? 1 : 0;
    }

    private static boolean isDate(String v) {
        try {
            LocalDate.parse(v.length() >= 10 ? v.substring(0, 10) : v);
            return true;
        } catch (DateTimeParseException e) {
            return false;
        }
    }

    private Map<String, Object> find(Kind k, String id) {
        for (Map<String, Object> d : db.table(k.table)) {
            if (String.valueOf(d.get(k.id)).equals(id.trim())) {
                return d;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> checks(Map<String, Object> d) {
        return (List<Map<String, Object>>) d.get("checks");
    }
}
