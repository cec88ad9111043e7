/* The backend stand-in's team work records (记工): day work and contract work per worker, the team's month, one worker's month totals. */
package com.xx.tools.stub;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import static com.xx.tools.stub.BackendServer.fail;
import static com.xx.tools.stub.BackendServer.list;
import static com.xx.tools.stub.BackendServer.now;
import static com.xx.tools.stub.BackendServer.ok;
import static com.xx.tools.stub.BackendServer.rec;
import static com.xx.tools.stub.Db.toInt;

class RecordApi {
    private final Db db;

    RecordApi(BackendServer s) {
        db = s.db;
        s.route("recordWord", r -> {
            Map<String, Object> team = db.project(r.get("groupId"));
            if (team == null) {
                return fail("班组不存在");
            }
            Object gid = team.get("projectId");
            Map<String, Object> me = db.member(gid, r.userId);
            if (db.user(r.userId) == null || me == null) {
                return fail("您不是该班组成员");
            }
            List<String> workers = ProjectApi.ids(r.get("recordUserIds"));
            if (workers.isEmpty()) {
                return fail("请选择记工对象");
            }
            for (String w : workers) {
                if (db.member(gid, w) == null || !db.users.containsKey(toInt(w))) {
                    return fail("记工对象不是班组成员");
                }
                // only the team's leader records work for others; a worker records their own
                if (toInt(w) != toInt(r.userId) && toInt(me.get("projectRole")) != 0) {
                    return fail("无权为他人记工");
                }
            }
            String workType = r.get("workType");
            if (!workType.equals("0") && !workType.equals("1")) {
                return fail("请选择记工类型");
            }
            String recordTime = r.get("recordTime");
            String startTime = "";
            String endTime = "";
            if (workType.equals("0")) {
                if (WeatherApi.day(recordTime) == null) {
                    return fail("请选择记工时间");
                }
            } else {
                startTime = r.get("startTime");
                endTime = r.get("endTime");
                if (WeatherApi.day(startTime) == null) {
                    return fail("请选择包工开始时间");
                }
                if (WeatherApi.day(endTime) == null) {
                    return fail("请选择包工结束时间");
                }
                if (WeatherApi.day(startTime).isAfter(WeatherApi.day(endTime))) {
                    return fail("包工开始时间不能晚于结束时间");
                }
                if (WeatherApi.day(recordTime) == null) {
                    recordTime = startTime;
                }
            }
            BigDecimal wages = money(r.get("wagesStandard"));
            if (wages == null) {
                return fail("请填写正确的工资标准");
            }
            int overtime = r.get("isOvertime").equals("1") ? 1 : 0;
            BigDecimal over = overtime == 1 ? money(r.get("overMoney")) : BigDecimal.ZERO;
            if (over == null) {
                return fail("请填写正确的加班工资");
            }
            for (String w : workers) {
                db.table("workRecords").add(rec("workId", db.newId(), "projectId", toInt(r.get("projectId")), "groupId", gid,
                        "pkId", toInt(w), "userId", toInt(r.userId), "workType", Integer.parseInt(workType),
                        "recordTime", WeatherApi.day(recordTime) + " 00:00:00", "startTime", startTime, "endTime", endTime,
                        "wagesStandard", wages.toPlainString(), "isOvertime", overtime, "overMoney", over.toPlainString(),
                        "note", r.get("note"), "createTime", now()));
            }
            return ok(null);
        });
        s.route("groupRecord", r -> {
            Map<String, Object> team = db.project(r.get("groupId"));
            if (team == null) {
                return fail("班组不存在");
            }
            if (!r.get("month").matches("\\d{4}-\\d{2}")) {
                return fail("月份格式错误");
            }
            return ok(records(team.get("projectId"), null, r.get("month")));
        });
        s.route("userRecordWork", r -> {
            Map<String, Object> team = db.project(r.get("groupId"));
            if (team == null) {
                return fail("班组不存在");
            }
            if (!r.get("month").matches("\\d{4}-\\d{2}")) {
                return fail("月份格式错误");
            }
            if (!db.users.containsKey(toInt(r.get("pkId")))) {
                return fail("用户不存在");
            }
            List<Map<String, Object>> works = records(team.get("projectId"), r.get("pkId"), r.get("month"));
            int day = 0;
            int contract = 0;
            BigDecimal wages = BigDecimal.ZERO;
            BigDecimal over = BigDecimal.ZERO;
            for (Map<String, Object> w : works) {
                if (toInt(w.get("workType")) == 0) {
                    day++;
                } else {
                    contract++;
                }
                wages = wages.add(new BigDecimal(String.valueOf(w.get("wagesStandard"))));
                over = over.add(new BigDecimal(String.valueOf(w.get("overMoney"))));
            }
            return ok(rec("workType0", day, "workType1", String.valueOf(contract), "workCount", works.size(),
                    "wagesStandard", wages.stripTrailingZeros().toPlainString(), "overMoney", over.stripTrailingZeros().toPlainString(),
                    "userWorks", works));
        });
    }

    /** The team's records whose record day falls in the month ("yyyy-MM"), of one worker or all; newest first, with names. */
    private List<Map<String, Object>> records(Object groupId, String pkId, String month) {
        List<Map<String, Object>> out = list();
        for (Map<String, Object> w : db.table("workRecords")) {
            if (w.get("groupId").equals(groupId) && (pkId == null || toInt(w.get("pkId")) == toInt(pkId))
                    && String.valueOf(w.get("recordTime")).startsWith(month + "-")) {
                Map<String, Object> v = rec();
                v.putAll(w);
                v.put("pkName", name(w.get("pkId")));
                v.put("recordName", name(w.get("userId")));
                out.add(0, v);
            }
        }
        out.sort((a, b) -> String.valueOf(b.get("recordTime")).compareTo(String.valueOf(a.get("recordTime"))));
        return out;
    }

    private String name(Object userId) {
        Map<String, Object> u = db.users.get(toInt(userId));
        return u == null || u.get("realName") == null ? "" : String.valueOf(u.get("realName"));
    }

    /** A non-negative amount, or null. */
    private static BigDecimal money(String s) {
        try {
            BigDecimal m = new BigDecimal(s.trim());
            return m.signum() < 0 ? null : m.stripTrailingZeros();
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
