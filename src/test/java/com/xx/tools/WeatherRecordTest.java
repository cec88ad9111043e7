/*
 * Tests the weather screen, the almanac and the work-record screens reached from Work tab tiles,
 * under Robolectric. Data is seeded through `api` with the `weather` and `work` helpers.
 * `workTile` logs in, opens the Work tab, taps a tile and returns the started intent, which
 * `follow` turns into a running activity. Assertions check screen text and then read back server
 * records with `api` or `works`. All dates come from `TODAY`, taken once when the class loads, so
 * seeded and expected days agree within a run.
 */
package com.xx.tools;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.xx.tools.ui.MainActivity;
import com.xx.tools.ui.work.activity.BarometerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Site weather, the almanac and work records, from the Work tab. A tall screen shows whole lists. */
public class WeatherRecordTest extends AppTestBase {
    private static final LocalDate TODAY = LocalDate.now();
    /**
     * `LocalDate.toString` is ISO yyyy-MM-dd, so the first seven characters give the yyyy-MM month
     * that `works` sends.
     */
    private static final String MONTH = TODAY.toString().substring(0, 7);

    /** Logs in, waits for the Work tab to show the text, taps the tile and returns what it starts. */
    private static Intent workTile(String userId, String shownText, int tile) {
        loginAs(userId);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tv_tab_work);
        waitShown(main.getWindow().getDecorView(), shownText);
        click(main, tile);
        return nextStarted(main);
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /**
     * Always sends an empty `weatherId` and a fixed wind of "3级"; the day gets " 00:00:00"
     * appended to form the timestamp the API takes.
     */
    private static void weather(String user, String project, String day, String sky, String min, String max) {
        api(user, "addWeather", "weatherId", "", "projectId", project, "weatherDescribe", sky, "temperatureMin", min,
                "temperatureMax", max, "windPower", "3级", "note", "", "dayTime", day + " 00:00:00");
    }

    /**
     * Records one day of work of type 0 with no start or end time and no overtime; project is
     * fixed at "0" and the team goes in `groupId`.
     */
    private static void work(String user, String team, String worker, String day, String wages) {
        api(user, "recordWord", "projectId", "0", "groupId", team, "workType", "0", "startTime", "", "endTime", "",
                "wagesStandard", wages, "isOvertime", "0", "overMoney", "", "recordTime", day + " 00:00:00",
                "recordUserIds", worker, "note", "");
    }

    /**
     * The month's records sit under `userWorks` in the response data; the cast is unchecked
     * because the JSON is read as plain maps.
     */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> works(String user, String team, String worker, String month) {
        return (List<Map<String, Object>>) data(api(user, "userRecordWork", "projectId", "0", "groupId", team, "pkId", worker,
                "month", month)).get("userWorks");
    }

    @Test
    public void calendarMarksRecordedDayAndShowsItsWeather() throws Exception {
        String boss = signUp("天气经理", 0);
        String project = createProject(boss, "江北大桥", 0);
        weather(boss, project, TODAY.toString(), "多云", "12", "20");
        Activity bar = follow(workTile(boss, "江北大桥", R.id.tv_work_barometer));
        waitShown(root(bar), "记录员：天气经理");
        waitShown(root(bar), "多云|20℃|12℃");
        // A recorded day's calendar cell shows its day number over one character of the sky; here
        // "多云" appears as "云".
        waitShown(bar.findViewById(R.id.calendarView), TODAY.getDayOfMonth() + "\n云");
        // A day that already has weather turns the button into "修改天气", which
        // `recordsThenEditsTodaysWeather` also relies on after its first save.
        assertEquals("修改天气", text(bar, R.id.btn_commit));
    }

    @Test
    public void recordsThenEditsTodaysWeather() throws Exception {
        String boss = signUp("记录经理", 0);
        String project = createProject(boss, "江南隧道", 0);
        // Built by hand so the controller can later push the screen through stop and restart,
        // which makes it reload after the edit screen closes.
        ActivityController<BarometerActivity> bar = Robolectric.buildActivity(BarometerActivity.class,
                workTile(boss, "江南隧道", R.id.tv_work_barometer)).setup();
        waitUntil(() -> "记录天气".equals(text(bar.get(), R.id.btn_commit)));
        click(bar.get(), R.id.btn_commit);
        Activity edit = follow(nextStarted(bar.get()));
        click(edit, R.id.rl_weather);
        // The sky is chosen from a popup window, so the row is searched for in the latest popup's
        // content.
        tapRow(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "雨");
        type(edit, R.id.edit_max, "18");
        type(edit, R.id.edit_min, "9");
        click(edit, R.id.btn_config);
        waitUntil(edit::isFinishing);
        // Cycling through restart and resume is what makes the screen show today's record and
        // switch the button text.
        bar.pause().stop().restart().start().resume();
        waitShown(root(bar.get()), "修改天气");
        forgetLastTap(); // a second save within 3 s would count as a double tap
        click(bar.get(), R.id.btn_commit);
        Activity again = follow(nextStarted(bar.get()));
        // The edit screen opens filled with the saved values, so the first save's maximum of 18 is
        // read back here.
        assertEquals("18", text(again, R.id.edit_max));
        type(again, R.id.edit_max, "21");
        click(again, R.id.btn_config);
        waitUntil(again::isFinishing);
        // The month is built without zero padding, e.g. year plus "-5" for May, unlike `MONTH`.
        List<Map<String, Object>> month = list(api(boss, "weathers", "projectId", project, "month", TODAY.getYear() + "-" + TODAY.getMonthValue()));
        // One record after two saves shows that the second save replaced today's record rather
        // than adding one.
        assertEquals(1, month.size());
        assertEquals("雨", month.get(0).get("weatherDescribe"));
        assertEquals("21", month.get(0).get("temperatureMax"));
        bar.pause().stop().destroy();
    }

    @Test
    public void averageCuringTemperatureOfRecordedDays() throws Exception {
        String boss = signUp("养护经理", 0);
        String project = createProject(boss, "城东水厂", 0);
        weather(boss, project, TODAY.toString(), "晴", "11", "20");
        // A record a year back with much higher temperatures; it must fall outside the chosen
        // range.
        weather(boss, project, TODAY.minusYears(1).toString(), "晴", "30", "40");
        Activity bar = follow(workTile(boss, "城东水厂", R.id.tv_work_barometer));
        Activity avg = openFrom(bar, R.id.tv_avg);
        click(avg, R.id.rl_start_time);
        pick(-1);
        click(avg, R.id.rl_end_time);
        pick(-1);
        click(avg, R.id.btn_config);
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_temperature) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // 15.5 is (11 + 20) / 2, today's record only; counting last year's as well would give (11
        // + 20 + 30 + 40) / 4 = 25.25.
        assertEquals("15.5℃", ((android.widget.TextView) dialog.findViewById(R.id.tv_temperature)).getText().toString());
        tap(dialog.findViewById(R.id.btn_config));
        // The dialog's confirm button only closes it.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void managerAssignsWeatherRecorder() throws Exception {
        String boss = signUp("分派经理", 0);
        String project = createProject(boss, "高新园区", 0);
        String clerk = signUp("资料员", 2);
        api(boss, "addProjectMember", "projectId", project, "pkId", clerk);
        // The clerk is given project role 2 first, so the check below proves that the assignment
        // changed it.
        api(boss, "addProjectRole", "projectId", project, "pkId", clerk, "projectRole", "2");
        Activity bar = follow(workTile(boss, "高新园区", R.id.tv_work_barometer));
        Activity pick = openFrom(bar, R.id.tv_right);
        waitShown(root(pick), "资料员");
        tap(find(root(pick), "资料员"));
        click(pick, R.id.tv_right);
        waitUntil(() -> "设置成功".equals(lastToast()));
        // A page size of 100 fetches every member in one page, and the loop checks only the
        // clerk's row.
        for (Map<String, Object> m : list(api(boss, "projectMember", "projectId", project, "pageIndex", "1", "pageSize", "100"))) {
            if (id(m.get("userId")).equals(clerk)) {
                // After being picked as recorder, the clerk's role reads 3 instead of the 2 set
                // above.
                assertEquals(3, ((Number) m.get("projectRole")).intValue());
            }
        }
    }

    @Test
    public void almanacShowsTheChosenDay() throws Exception {
        String boss = signUp("黄历经理", 0);
        createProject(boss, "老城改造", 0);
        Activity almanac = follow(workTile(boss, "老城改造", R.id.tv_work_huangli));
        // The expected text is computed with the same lunar calendar library, for today's date.
        Lunar today = Solar.fromYmd(TODAY.getYear(), TODAY.getMonthValue(), TODAY.getDayOfMonth()).getLunar();
        waitUntil(() -> text(almanac, R.id.tv_yi).equals(String.join(" ", today.getDayYi())));
        assertTrue(text(almanac, R.id.tv_nl).contains(today.getMonthInChinese() + "月" + today.getDayInChinese()));
        // Picks day 1, or day 2 when today is the 1st, so the tap always changes the chosen day.
        int other = TODAY.getDayOfMonth() == 1 ? 2 : 1;
        Lunar first = Solar.fromYmd(TODAY.getYear(), TODAY.getMonthValue(), other).getLunar();
        tap(find(almanac.findViewById(R.id.calendarView), String.valueOf(other)));
        waitUntil(() -> text(almanac, R.id.tv_ji).equals(String.join(" ", first.getDayJi())));
        assertEquals(String.valueOf(other), text(almanac, R.id.tv_day));
    }

    @Test
    public void leaderRecordsContractWorkForChosenWorker() throws Exception {
        String leader = signUp("包工头", 1);
        String team = createProject(leader, "木工三班", 1);
        String worker = signUp("张木匠", 2);
        String other = signUp("李木匠", 2);
        // Both workers are added in one call, as a comma-separated id list.
        api(leader, "addProjectMember", "projectId", team, "pkId", worker + "," + other);
        Activity jigong = follow(workTile(leader, "木工三班", R.id.tv_leading_jigong));
        Activity pick = openFrom(jigong, R.id.ll_jigong_object);
        waitShown(root(pick), "张木匠");
        tap(find(root(pick), "张木匠"));
        click(pick, R.id.btn_config);
        // Only the tapped worker is chosen, even though two are in the team.
        assertEquals("已选择1人", text(jigong, R.id.tv_jigong_object));
        click(jigong, R.id.ll_jigong_type);
        pick(1);
        click(jigong, R.id.ll_jigongn_start_time);
        pick(-1);
        click(jigong, R.id.ll_jigongn_end_time);
        pick(-1);
        type(jigong, R.id.edit_money, "5000");
        click(jigong, R.id.btn_save);
        waitUntil(jigong::isFinishing);
        // The saved record must have type 1, from `pick(1)` above, and the typed wage; the second
        // worker must have none.
        List<Map<String, Object>> saved = works(leader, team, worker, MONTH);
        assertEquals(1, saved.size());
        assertEquals(1, ((Number) saved.get(0).get("workType")).intValue());
        assertEquals("5000", saved.get(0).get("wagesStandard"));
        assertTrue(works(leader, team, other, MONTH).isEmpty());
    }

    @Test
    public void teamDiaryPagesByMonthAndIsShared() throws Exception {
        String leader = signUp("日记班长", 1);
        String team = createProject(leader, "钢筋三班", 1);
        String worker = signUp("王钢筋", 2);
        String older = signUp("赵钢筋", 2);
        api(leader, "addProjectMember", "projectId", team, "pkId", worker + "," + older);
        // One worker is recorded this month and the other last month, so each month of the diary
        // shows exactly one name.
        work(leader, team, worker, TODAY.toString(), "300");
        work(leader, team, older, TODAY.minusMonths(1).toString(), "280");
        Activity jigong = follow(workTile(leader, "钢筋三班", R.id.tv_leading_jigong));
        Activity diary = openFrom(jigong, R.id.tv_right);
        waitShown(root(diary), "王钢筋");
        assertFalse(shown(diary).contains("赵钢筋"));
        // `iv_up_time` moves the diary back one month, which swaps the shown worker.
        click(diary, R.id.iv_up_time);
        waitShown(root(diary), "赵钢筋");
        assertFalse(shown(diary).contains("王钢筋"));
        click(diary, R.id.tv_right);
        View share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(share.findViewById(R.id.tv_wx));
        // Waits until the share call has reached `ShareSDK.shared`; the last entry is the latest
        // share.
        waitUntil(() -> !ShareSDK.shared.isEmpty());
        Platform.ShareParams sent = ShareSDK.shared.get(ShareSDK.shared.size() - 1);
        // The shared link ends with project "0", the team id and the month on screen, which is
        // last month after the step back.
        assertTrue(sent.getUrl().endsWith("/0/" + team + "/" + TODAY.minusMonths(1).toString().substring(0, 7)));
        tapRow(root(diary), "赵钢筋");
        Activity info = follow(nextStarted(diary));
        waitShown(root(info), "1次");
        // The detail for last month's worker shows one record at the 280 wage seeded above.
        assertEquals("280", text(info, R.id.tv_wages_standard));
    }

    @Test
    public void workerSeesOwnDiaryTotals() throws Exception {
        String leader = signUp("统计班长", 1);
        String team = createProject(leader, "水电三班", 1);
        String worker = signUp("陈电工", 2);
        api(leader, "addProjectMember", "projectId", team, "pkId", worker);
        work(leader, team, worker, TODAY.toString(), "260");
        // A second record for the same day: type 1, a 900 wage, overtime flagged, with 50 overtime
        // money.
        api(leader, "recordWord", "projectId", "0", "groupId", team, "workType", "1", "startTime", TODAY + " 00:00:00",
                "endTime", TODAY + " 23:59:59", "wagesStandard", "900", "isOvertime", "1", "overMoney", "50",
                "recordTime", TODAY + " 00:00:00", "recordUserIds", worker, "note", "");
        Activity jigong = follow(workTile(worker, "水电三班", R.id.tv_worker_jigong));
        Activity mine = openFrom(jigong, R.id.tv_right);
        // Totals are 2 records, one of each type; wages are 260 + 900 = 1160, with the 50 overtime
        // shown on its own and not added in.
        waitShown(root(mine), "2次");
        assertEquals("1", text(mine, R.id.tv_work_type0));
        assertEquals("1", text(mine, R.id.tv_work_type1));
        assertEquals("1160", text(mine, R.id.tv_wages_standard));
        assertEquals("50", text(mine, R.id.tv_over_money));
    }

    @Test
    public void workRecordWithoutWageIsRefused() throws Exception {
        String leader = signUp("拒绝班长", 1);
        String team = createProject(leader, "抹灰班", 1);
        String worker = signUp("孙抹灰", 2);
        api(leader, "addProjectMember", "projectId", team, "pkId", worker);
        Activity jigong = follow(workTile(worker, "抹灰班", R.id.tv_worker_jigong));
        click(jigong, R.id.btn_save);
        // An empty wage is refused on the field itself; the screen stays open, and the server has
        // no record for the worker this month.
        assertEquals("请填写工资标准", ((android.widget.TextView) jigong.findViewById(R.id.edit_money)).getError().toString());
        assertFalse(jigong.isFinishing());
        assertTrue(works(leader, team, worker, MONTH).isEmpty());
    }
}
