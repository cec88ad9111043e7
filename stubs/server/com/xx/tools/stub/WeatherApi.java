/* The backend stand-in's weather diary (one record per project and day, month marks, detail, average temperature) and the almanac. */
package com.xx.tools.stub;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;

import static com.xx.tools.stub.BackendServer.fail;
import static com.xx.tools.stub.BackendServer.list;
import static com.xx.tools.stub.BackendServer.now;
import static com.xx.tools.stub.BackendServer.ok;
import static com.xx.tools.stub.BackendServer.rec;
import static com.xx.tools.stub.Db.toInt;

class WeatherApi {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    private final Db db;

    WeatherApi(BackendServer s) {
        db = s.db;
        s.route("addWeather", r -> {
            Map<String, Object> p = db.project(r.get("projectId"));
            if (p == null) {
                return fail("项目不存在");
            }
            Map<String, Object> me = db.member(p.get("projectId"), r.userId);
            int role = me == null ? -1 : toInt(me.get("projectRole"));
            if (role != 0 && role != 2 && role != 3) {
                return fail("无记录权限");
            }
            LocalDate day = day(r.get("dayTime"));
            if (day == null) {
                return fail("请选择日期");
            }
            if (r.get("weatherDescribe").trim().isEmpty()) {
                return fail("请选择天气");
            }
            Double min = number(r.get("temperatureMin"));
            Double max = number(r.get("temperatureMax"));
            if (max == null) {
                return fail("请填写正确的最高温度");
            }
            if (min == null) {
                return fail("请填写正确的最低温度");
            }
            if (min > max) {
                return fail("最低温度不能高于最高温度");
            }
            Map<String, Object> w = find(p.get("projectId"), day);
            if (!r.get("weatherId").isEmpty()) {
                Map<String, Object> edited = null;
                for (Map<String, Object> x : db.table("weathers")) {
                    if (toInt(x.get("weatherId")) == toInt(r.get("weatherId")) && x.get("projectId").equals(p.get("projectId"))) {
                        edited = x;
                    }
                }
                if (edited == null) {
                    return fail("天气记录不存在");
                }
                if (w != null && w != edited) {
                    return fail("该日期已有天气记录");
                }
                w = edited;
            }
            if (w == null) {
                w = rec("weatherId", db.newId(), "projectId", p.get("projectId"), "createTime", now());
                db.table("weathers").add(w);
            }
            // a new record for a day already recorded replaces that day's record: one per project and day
            w.put("userId", toInt(r.userId));
            w.put("dayTime", day.format(DAY) + " 00:00:00");
            w.put("dayOfMonth", String.valueOf(day.getDayOfMonth()));
            w.put("weatherDescribe", r.get("weatherDescribe").trim());
            w.put("temperatureMin", r.get("temperatureMin").trim());
            w.put("temperatureMax", r.get("temperatureMax").trim());
            w.put("windPower", r.get("windPower"));
            w.put("note", r.get("note"));
            w.put("updateTime", now());
            return ok(null);
        });
        s.route("weathers", r -> {
            Map<String, Object> p = db.project(r.get("projectId"));
            if (p == null) {
                return fail("项目不存在");
            }
            String[] ym = r.get("month").trim().split("-");
            if (ym.length < 2 || !ym[0].matches("\\d{4}") || !ym[1].matches("\\d{1,2}")) {
                return fail("月份格式错误");
            }
            List<Map<String, Object>> out = list();
            for (Map<String, Object> w : db.table("weathers")) {
                LocalDate d = day(String.valueOf(w.get("dayTime")));
                if (w.get("projectId").equals(p.get("projectId")) && d.getYear() == Integer.parseInt(ym[0])
                        && d.getMonthValue() == Integer.parseInt(ym[1])) {
                    out.add(view(w));
                }
            }
            out.sort((a, b) -> String.valueOf(a.get("dayTime")).compareTo(String.valueOf(b.get("dayTime"))));
            return ok(out);
        });
        s.route("weatherDetail", r -> {
            Map<String, Object> p = db.project(r.get("projectId"));
            if (p == null) {
                return fail("项目不存在");
            }
            LocalDate day = day(r.get("day"));
            if (day == null) {
                return fail("日期格式错误");
            }
            Map<String, Object> w = find(p.get("projectId"), day);
            // no record: not a success, so BarometerActivity shows its empty state and offers "记录天气"
            return w == null ? fail("当日暂无天气记录") : ok(view(w));
        });
        s.route("weatherAVG", r -> {
            Map<String, Object> p = db.project(r.get("projectId"));
            if (p == null) {
                return fail("项目不存在");
            }
            LocalDate from = day(r.get("sDay"));
            LocalDate to = day(r.get("eDay"));
            if (from == null) {
                return fail("请选择开始时间");
            }
            if (to == null) {
                return fail("请选择结束时间");
            }
            if (from.isAfter(to)) {
                return fail("开始时间不能晚于结束时间");
            }
            double sum = 0;
            int days = 0;
            for (Map<String, Object> w : db.table("weathers")) {
                LocalDate d = day(String.valueOf(w.get("dayTime")));
                if (w.get("projectId").equals(p.get("projectId")) && !d.isBefore(from) && !d.isAfter(to)) {
                    sum += (number(String.valueOf(w.get("temperatureMin"))) + number(String.valueOf(w.get("temperatureMax")))) / 2;
                    days++;
                }
            }
            if (days == 0) {
                return fail("该时间段内暂无天气记录");
            }
            // one decimal at most: 18.25 -> "18.3", 20.0 -> "20"
            String avg = BigDecimal.valueOf(sum / days).setScale(1, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
            return ok(rec("avgTemper", avg, "days", days));
        });
        s.route("laohuangli", r -> {
            LocalDate day = day(r.get("day"));
            if (day == null) {
                return fail("日期格式错误");
            }
            Lunar l = Solar.fromYmd(day.getYear(), day.getMonthValue(), day.getDayOfMonth()).getLunar();
            return ok(rec("id", day.format(DateTimeFormatter.BASIC_ISO_DATE),
                    "yangli", day.format(DAY),
                    "yinli", l.getYearInGanZhi() + "(" + l.getYearShengXiao() + ")年" + l.getMonthInChinese() + "月" + l.getDayInChinese(),
                    "wuxing", l.getDayNaYin() + " " + l.getZhiXing() + "执位",
                    "chongsha", "冲" + l.getDayChongShengXiao() + "(" + l.getDayChongGan() + l.getDayChong() + ")煞" + l.getDaySha(),
                    "baiji", l.getPengZuGan() + " " + l.getPengZuZhi(),
                    "jishen", String.join(" ", l.getDayJiShen()),
                    "xiongshen", String.join(" ", l.getDayXiongSha()),
                    "yi", String.join(" ", l.getDayYi()),
                    "ji", String.join(" ", l.getDayJi())));
        });
    }

    private Map<String, Object> find(Object projectId, LocalDate day) {
        for (Map<String, Object> w : db.table("weathers")) {
            if (w.get("projectId").equals(projectId) && day.equals(day(String.valueOf(w.get("dayTime"))))) {
                return w;
            }
        }
        return null;
    }

    /** A record with its recorder's name, as WeatherDetail reads it. */
    private Map<String, Object> view(Map<String, Object> w) {
        Map<String, Object> v = rec();
        v.putAll(w);
        Map<String, Object> user = db.brief(w.get("userId"));
        v.put("user", user == null ? rec("userId", w.get("userId"), "realName", "") : user);
        v.put("realName", user == null || user.get("realName") == null ? "" : user.get("realName"));
        return v;
    }

    /** "yyyy-M-d", "yyyy-MM-dd" or either followed by a time; null when not a date. */
    static LocalDate day(String s) {
        String[] f = s.trim().split(" ")[0].split("-");
        try {
            return f.length == 3 ? LocalDate.of(Integer.parseInt(f[0]), Integer.parseInt(f[1]), Integer.parseInt(f[2])) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static Double number(String s) {
        try {
            Double d = Double.valueOf(s.trim());
            return d.isNaN() || d.isInfinite() ? null : d;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
