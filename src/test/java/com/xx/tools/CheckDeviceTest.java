/*
 * Robolectric tests for a project's inspection checks, equipment and instruments. Each test builds
 * a site with a manager and one worker through site, and seeds records through api calls as the
 * manager. It then logs in as a user, opens a list, detail, form or check screen, and drives it
 * with taps, popup entries and date picks. At the end it reads the server's lists back to assert
 * what was saved. The boss and project fields that site sets are read by every later helper, so
 * site runs first in each test.
 */
package com.xx.tools;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.xx.tools.data.PreManager;
import com.xx.tools.ui.MainActivity;
import com.xx.tools.ui.work.activity.DeviceInfoActivity;
import com.xx.tools.ui.work.activity.DeviceManagerActivity;
import com.xx.tools.ui.work.activity.ProjectCheckActivity;
import com.xx.tools.ui.work.activity.ProjectCheckInfoActivity;
import com.xx.tools.ui.work.activity.TestingInfoActivity;
import com.xx.tools.ui.work.activity.TestingManagerActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CheckDeviceTest extends AppTestBase {

    /**
     * LocalDate prints as yyyy-MM-dd, so a run date plus two days gives a value such as yyyy-MM-dd
     * 00:00:00. Tests use SOON for the next check of a device that is due, and LATER, three months
     * ahead, for one that is not.
     */
    private static final String SOON = LocalDate.now().plusDays(2) + " 00:00:00";
    private static final String LATER = LocalDate.now().plusMonths(3) + " 00:00:00";

    /**
     * Set by site and read by every helper after it; each test sets them afresh.
     */
    private String boss;
    private String project;

    /** A manager with a project, and a worker in it called name; returns the worker. */
    private String site(String name) {
        boss = signUp("张经理", 0);
        // The suffix from newPhone sets each site's project name apart from the others.
        project = createProject(boss, "检查楼" + newPhone(), 0);
        String worker = signUp(name, 2);
        api(boss, "addProjectMember", "projectId", project, "pkId", worker);
        return worker;
    }

    private void as(String userId) {
        loginAs(userId);
        // Besides logging in, stores the project as the current one in the app's preferences, so
        // that screens started directly rather than from the Work tab act on it.
        PreManager.instance(RuntimeEnvironment.getApplication()).saveCurrentProjectId(project);
    }

    /** The screen a Work-tab tile opens for the user. */
    private Activity fromWork(String userId, int tile) throws Exception {
        loginAs(userId);
        // A fresh main screen is started as the user; the tile is tapped only once it shows,
        // because the Work tab fills in after loading.
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tv_tab_work);
        View view = main.findViewById(tile);
        waitUntil(view::isShown);
        tap(view);
        return follow(nextStarted(main));
    }

    /** Taps the entry of the open popup window that shows the text. */
    private static void popup(String text) {
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        View entry = find(content, text);
        // Climbs like the row tap in ChatTest, but also stops when the parent is not a View, so it
        // ends at the top of the popup's views instead of casting past them.
        while (!(entry.getParent() instanceof RecyclerView) && entry.getParent() instanceof View && !entry.hasOnClickListeners()) {
            entry = (View) entry.getParent();
        }
        tap(entry);
        shadowOf(getMainLooper()).idle();
    }

    private void addCheck(String rectifier, String type, String problem) {
        // Every check is created by the manager with no images, the SOON deadline and a fixed
        // handling text; only the rectifier, category and problem vary.
        api(boss, "addCheck", "projectId", project, "problemType", type, "problemDescribe", problem, "problemImages", "",
                "checkUserId", rectifier, "finishTime", SOON, "handleContent", "整改");
    }

    private Map<String, Object> onlyCheck() {
        // Empty filters ask for every check; a site holds only what its test added, so a second
        // check fails the size assertion.
        List<Map<String, Object>> checks = list(api(boss, "checkList", "projectId", project, "checkStatus", "", "problemType", "", "checkUserId", ""));
        assertEquals(1, checks.size());
        return checks.get(0);
    }

    private String device(String name, String next, String isEx) {
        // With no images.
        return device(name, next, isEx, "");
    }

    private String device(String name, String next, String isEx, String images) {
        api(boss, "addEqui", "projectId", project, "eqName", name, "eqNumber", "SB-1", "eqModel", "QTZ80", "nextCheckTime", next,
                "inTime", SOON, "checkUseTime", SOON, "stopTime", LATER, "outTime", LATER, "isEx", isEx, "images", images,
                "equipmentId", "", "exNote", "");
        // Takes the first row of the unfiltered list as the new device; the tests that use this id
        // add just one device.
        return id(list(api(boss, "equiList", "projectId", project, "eqStatus", "")).get(0).get("equipmentId"));
    }

    private String instrument(String name, String next) {
        return instrument(name, next, "");
    }

    private String instrument(String name, String next, String images) {
        api(boss, "addInstr", "projectId", project, "instrumentId", "", "insName", name, "insNumber", "YQ-1", "insModel", "DS3",
                "nextCheckTime", next, "inTime", SOON, "outTime", LATER, "isEx", "0", "images", images, "exNote", "");
        // As for devices, the first row is taken; tests that use the id add a single instrument.
        return id(list(api(boss, "instrList", "projectId", project, "insStatus", "")).get(0).get("instrumentId"));
    }

    private static void tab(Activity screen, int tabs, int position) {
        ((TabLayout) screen.findViewById(tabs)).getTabAt(position).select();
        // Idling lets the tab's selection work run before rows are checked.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void checksAreListedByCategoryAndStatus() throws Exception {
        String worker = site("小李");
        addCheck(worker, "质量检查", "钢筋外露");
        addCheck(worker, "安全文明", "未戴安全帽");
        Activity checks = fromWork(boss, R.id.tv_work_project_check);
        RecyclerView rows = checks.findViewById(R.id.recycler);
        row(rows, "钢筋外露");
        // The category popup narrows the list to the second check, leaving exactly one row.
        click(checks, R.id.ll_class);
        popup("安全文明");
        waitUntil(() -> rows.isShown() && rows.getAdapter().getItemCount() == 1);
        row(rows, "未戴安全帽");
        // The rectifier filter keeps that row, and the filter's label shows the picked worker.
        click(checks, R.id.ll_zg);
        popup("小李");
        waitShown(checks.findViewById(R.id.tv_zg), "小李");
        row(rows, "未戴安全帽");
        // Tab index 2 holds no check of this test, so the list gives way to the view checked
        // below.
        tab(checks, R.id.tab_project_check, 2);
        android.view.ViewGroup states = checks.findViewById(R.id.controller);
        waitUntil(() -> states.getChildAt(states.getChildCount() - 1).isShown()); // the empty view: none done yet
    }

    @Test
    public void managerCreatesCheckForRectifier() throws Exception {
        String worker = site("小李");
        as(boss);
        // Started directly with the projectId extra; as(boss) has already stored the same project
        // as current.
        Activity checks = start(ProjectCheckActivity.class, new Intent().putExtra("projectId", project));
        Activity form = openFrom(checks, R.id.btn_push);
        click(form, R.id.ll_question_class);
        popup("综合治理");
        type(form, R.id.edit_question_desc, "材料乱堆");
        // The rectifier is picked on its own screen, and the form's field then shows the chosen
        // name.
        Activity picker = openFrom(form, R.id.ll_rectification_man);
        waitShown(picker.getWindow().getDecorView(), "小李");
        waitShown(picker, "选择整改人");
        tap(find(picker.getWindow().getDecorView(), "小李"));
        waitShown(form.findViewById(R.id.tv_rectification_man), "小李");
        click(form, R.id.ll_rectification_time);
        pick(-1);
        type(form, R.id.edit_corrective_measures, "下班前清理");
        click(form, R.id.btn_push);
        waitUntil(form::isFinishing);
        Map<String, Object> check = onlyCheck();
        assertEquals("综合治理", check.get("problemType"));
        // The saved check keeps the chosen category and the worker as its rectifier.
        assertEquals(worker, id(check.get("checkUserId")));
    }

    @Test
    public void rectifierViewsCheckFromList() throws Exception {
        String worker = site("小李");
        addCheck(worker, "质量检查", "模板漏浆");
        as(worker);
        Activity checks = start(ProjectCheckActivity.class, new Intent().putExtra("projectId", project));
        tap(row(checks.findViewById(R.id.recycler), "模板漏浆"));
        Activity info = follow(nextStarted(checks));
        assertTrue(info instanceof ProjectCheckInfoActivity);
        waitShown(info.getWindow().getDecorView(), "模板漏浆");
        // For the rectifier, a new check shows the pending status, the manager as creator and the
        // handling action.
        assertEquals("待整改", text(info, R.id.tv_project_type));
        assertEquals("张经理", text(info, R.id.tv_project_create_user));
        assertEquals("处理", text(info, R.id.btn_deal_with));
    }

    /** In a large phone's window the record list starts on the first screen, with room for only part of it. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w412dp-h915dp")
    public void rectifierRectifiesAndCreatorPassesReview() throws Exception {
        String worker = site("小李");
        addCheck(worker, "安全文明", "洞口无防护");
        // The status reads 1.0 after rectifying and 2.0 after the review passes, as the assertions
        // below compare.
        String checkId = id(onlyCheck().get("checkId"));
        handle(worker, checkId, "处理");
        assertEquals(1.0, onlyCheck().get("checkStatus"));
        handle(boss, checkId, "复查");
        assertEquals(2.0, onlyCheck().get("checkStatus"));
        // checkId goes in as an int extra, as in handle; the record list then shows the texts that
        // both rounds of handle typed.
        Activity info = start(ProjectCheckInfoActivity.class, new Intent().putExtra("checkId", Integer.parseInt(checkId)));
        waitShown(info.findViewById(R.id.recycler), "已加盖板");
        waitShown(info.findViewById(R.id.recycler), "复查合格");
    }

    /** Opens the check as the user, takes its action button and sends the handling screen. */
    private void handle(String userId, String checkId, String action) throws Exception {
        forgetLastTap();
        // Logging in as the acting user decides which action the detail's button offers: handling
        // for the rectifier, review for the creator.
        as(userId);
        Activity info = start(ProjectCheckInfoActivity.class, new Intent().putExtra("checkId", Integer.parseInt(checkId)));
        waitShown(info.findViewById(R.id.btn_deal_with), action);
        Activity screen = openFrom(info, R.id.btn_deal_with);
        // Rectifying needs only the update text; the review ticks the pass box cb_by, then writes
        // its note.
        if (action.equals("处理")) {
            type(screen, R.id.edit_update_content, "已加盖板");
        } else {
            click(screen, R.id.cb_by);
            type(screen, R.id.edit_content, "复查合格");
        }
        click(screen, R.id.btn_config);
        waitUntil(screen::isFinishing);
        // The expected toast depends on the action.
        assertEquals(action.equals("处理") ? "整改提交成功" : "复查提交成功", lastToast());
    }

    @Test
    public void devicesAreListedByStatus() throws Exception {
        site("小李");
        // Three devices: one due later, one due SOON, and one with isEx set to 1.
        device("塔吊", LATER, "0");
        device("施工电梯", SOON, "0");
        device("搅拌机", LATER, "1");
        Activity devices = fromWork(boss, R.id.tv_work_device_manager);
        RecyclerView rows = devices.findViewById(R.id.recycler);
        row(rows, "塔吊");
        // The first tab lists the device due later but not the one due soon.
        assertFalse(shown(rows).contains("施工电梯"));
        // Tab 2 shows the device due soon, tab 1 the one with isEx set, and tab 3 ends with all
        // three rows.
        tab(devices, R.id.tab, 2);
        row(rows, "施工电梯");
        tab(devices, R.id.tab, 1);
        row(rows, "搅拌机");
        tab(devices, R.id.tab, 3);
        waitUntil(() -> rows.isShown() && rows.getAdapter().getItemCount() == 3);
    }

    @Test
    public void managerAddsDeviceThenEditsIt() throws Exception {
        site("小李");
        as(boss);
        Activity devices = start(DeviceManagerActivity.class, new Intent().putExtra("projectRole", 0));
        Activity form = openFrom(devices, R.id.btn_new_device);
        type(form, R.id.edit_device_name, "塔吊");
        type(form, R.id.edit_device_code, "TD-01");
        type(form, R.id.edit_device_model, "QTZ63");
        // Every date row opens a picker that pick(-1) answers, so all five dates are set before
        // saving.
        for (int row : new int[]{R.id.rl_check_time, R.id.rl_install_time, R.id.rl_use_time, R.id.rl_end_time, R.id.rl_tear_down_time}) {
            click(form, row);
            pick(-1);
        }
        click(form, R.id.btn_config);
        waitUntil(form::isFinishing);
        String eqId = id(list(api(boss, "equiList", "projectId", project, "eqStatus", "")).get(0).get("equipmentId"));

        forgetLastTap();
        // The detail opens with the id read back from the server and projectRole 0, the manager's
        // role in these tests.
        Activity info = start(DeviceInfoActivity.class, new Intent().putExtra("eqId", eqId).putExtra("projectRole", 0));
        waitShown(info.findViewById(R.id.tv_device_name), "塔吊");
        Activity edit = openFrom(info, R.id.tv_right);
        // The edit form opens filled with the saved values.
        assertEquals("TD-01", text(edit, R.id.edit_device_code));
        type(edit, R.id.edit_device_name, "1号塔吊");
        click(edit, R.id.btn_config);
        waitUntil(edit::isFinishing);
        List<Map<String, Object>> all = list(api(boss, "equiList", "projectId", project, "eqStatus", ""));
        // Editing changes the device in place, so there is still just one device, now with the new
        // name.
        assertEquals(1, all.size());
        assertEquals("1号塔吊", all.get(0).get("eqName"));
    }

    @Test
    public void deviceRowOpensDetailWithCheckHistory() throws Exception {
        site("小李");
        String eqId = device("塔吊", SOON, "0");
        // One passed check with a description gives the detail's history a row.
        api(boss, "equiCheck", "projectId", project, "equipmentId", eqId, "checkResult", "1", "nextCheckTime", LATER,
                "checkDescribe", "钢丝绳完好", "checkImages", "");
        as(boss);
        Activity devices = start(DeviceManagerActivity.class, new Intent().putExtra("projectRole", 0));
        tap(row(devices.findViewById(R.id.recycler), "塔吊"));
        Activity info = follow(nextStarted(devices));
        waitShown(info.findViewById(R.id.recycler_check), "钢丝绳完好");
        waitShown(info, "已通过");
        // With projectRole 0 the detail offers the edit action.
        assertEquals("编辑", text(info, R.id.tv_right));
    }

    @Test
    public void deviceDueForCheckIsChecked() throws Exception {
        site("小李");
        String eqId = device("施工电梯", SOON, "0");
        Activity check = deviceCheckScreen(eqId);
        // cb_by picks the passing result; deviceCheckWithoutResultIsRefused leaves it out.
        click(check, R.id.cb_by);
        click(check, R.id.rl_next_check_time);
        pick(-1);
        type(check, R.id.edit_desc, "限位正常");
        click(check, R.id.btn_config);
        waitUntil(check::isFinishing);
        // The saved check appears in the checks list of the device's detail.
        List<?> checks = (List<?>) data(api(boss, "equiDetail", "projectId", project, "equipmentId", eqId)).get("checks");
        assertEquals(1, checks.size());
    }

    /** The device's detail as the manager, then its check button. */
    private Activity deviceCheckScreen(String eqId) throws Exception {
        as(boss);
        Activity info = start(DeviceInfoActivity.class, new Intent().putExtra("eqId", eqId).putExtra("projectRole", 0));
        // The check button appears once the detail loads, so it is awaited before opening.
        waitUntil(() -> info.findViewById(R.id.btn_check).isShown());
        return openFrom(info, R.id.btn_check);
    }

    @Test
    public void deviceCheckWithoutResultIsRefused() throws Exception {
        site("小李");
        String eqId = device("施工电梯", SOON, "0");
        Activity check = deviceCheckScreen(eqId);
        click(check, R.id.rl_next_check_time);
        pick(-1);
        type(check, R.id.edit_desc, "限位正常");
        click(check, R.id.btn_config);
        // Without a result the form stays open, shows a toast and saves nothing.
        assertEquals("请选择复查结果", lastToast());
        assertFalse(check.isFinishing());
        assertTrue(((List<?>) data(api(boss, "equiDetail", "projectId", project, "equipmentId", eqId)).get("checks")).isEmpty());
    }

    @Test
    public void managerAssignsEquipmentManagers() throws Exception {
        String keeper = site("小李");
        String admin = signUp("王管理", 2);
        api(boss, "addProjectMember", "projectId", project, "pkId", admin);
        // The worker gets project role 4 and the second user role 2 before the picker opens.
        api(boss, "addProjectRole", "projectId", project, "pkId", keeper, "projectRole", "4");
        api(boss, "addProjectRole", "projectId", project, "pkId", admin, "projectRole", "2");
        as(boss);
        Activity devices = start(DeviceManagerActivity.class, new Intent().putExtra("projectRole", 0));
        Activity picker = openFrom(devices, R.id.tv_right);
        RecyclerView rows = picker.findViewById(R.id.recycler);
        // The worker's box starts ticked after role 4; ticking the second user's name as well
        // gives two entries in the equi part of the role list.
        assertTrue(((CheckBox) row(rows, "小李").findViewById(R.id.cb)).isChecked());
        tap(find(row(rows, "王管理"), "王管理"));
        shadowOf(getMainLooper()).idle();
        click(picker, R.id.tv_right);
        waitUntil(() -> "设置成功".equals(lastToast()));
        assertEquals(2, ((List<?>) data(api(boss, "roleList", "projectId", project)).get("equi")).size());
    }

    @Test
    public void instrumentsAreListedByStatus() throws Exception {
        site("小李");
        instrument("水准仪", LATER);
        instrument("回弹仪", SOON);
        Activity instruments = fromWork(boss, R.id.tv_work_testing_manager);
        // The testing tile of the Work tab opens the instrument list.
        assertTrue(instruments instanceof TestingManagerActivity);
        RecyclerView rows = instruments.findViewById(R.id.recycler);
        row(rows, "水准仪");
        // As with devices, an instrument due soon is missing from the first tab and shows on tab
        // 2.
        assertFalse(shown(rows).contains("回弹仪"));
        tab(instruments, R.id.tab, 2);
        row(rows, "回弹仪");
    }

    @Test
    public void instrumentIsViewedAndEdited() throws Exception {
        site("小李");
        instrument("水准仪", LATER);
        as(boss);
        Activity instruments = start(TestingManagerActivity.class, new Intent().putExtra("projectRole", 0));
        tap(row(instruments.findViewById(R.id.recycler), "水准仪"));
        Activity info = follow(nextStarted(instruments));
        waitShown(info.findViewById(R.id.tv_device_number), "YQ-1");
        Activity edit = openFrom(info, R.id.tv_right);
        type(edit, R.id.edit_device_model, "DS05");
        click(edit, R.id.btn_config);
        waitUntil(edit::isFinishing);
        // The edited model is saved on the instrument.
        assertEquals("DS05", list(api(boss, "instrList", "projectId", project, "insStatus", "")).get(0).get("insModel"));
    }

    @Test
    public void instrumentEditKeepsStoredPictureBesideNewOne() throws Exception {
        site("小李");
        // The instrument starts with one stored image path.
        String instrumentId = instrument("水准仪", LATER, "upload/a.jpg");
        as(boss);
        Activity info = start(TestingInfoActivity.class, new Intent().putExtra("instrumentId", instrumentId).putExtra("projectRole", 0));
        waitShown(info.findViewById(R.id.tv_device_number), "YQ-1");
        Activity edit = openFrom(info, R.id.tv_right);
        RecyclerView images = edit.findViewById(R.id.recycler_img);
        // Two cells: the stored picture and a second cell, whose image view addPhoto uses to add a
        // new picture.
        waitUntil(() -> images.getChildCount() == 2);
        addPhoto(edit, images.getChildAt(1).findViewById(R.id.iv));
        click(edit, R.id.btn_config);
        waitUntil(edit::isFinishing);
        String stored = (String) list(api(boss, "instrList", "projectId", project, "insStatus", "")).get(0).get("images");
        // The new upload comes first and the stored path is kept after a comma, for example
        // upload/x.jpg,upload/a.jpg.
        assertTrue(stored, stored.matches("upload/\\S+,upload/a\\.jpg"));
    }

    @Test
    public void deviceEditRemovesStoredPicture() throws Exception {
        site("小李");
        String eqId = device("塔吊", LATER, "0", "upload/a.jpg");
        as(boss);
        Activity info = start(DeviceInfoActivity.class, new Intent().putExtra("eqId", eqId).putExtra("projectRole", 0));
        waitShown(info.findViewById(R.id.tv_device_name), "塔吊");
        Activity edit = openFrom(info, R.id.tv_right);
        RecyclerView images = edit.findViewById(R.id.recycler_img);
        waitUntil(() -> images.getChildCount() == 2);
        // Tapping the stored picture's image removes it, leaving one cell.
        tap(images.getChildAt(0).findViewById(R.id.iv));
        waitUntil(() -> images.getChildCount() == 1);
        click(edit, R.id.btn_config);
        waitUntil(edit::isFinishing);
        // With the only picture removed, the saved images value is empty.
        assertEquals("", list(api(boss, "equiList", "projectId", project, "eqStatus", "")).get(0).get("images"));
    }

    @Test
    public void instrumentDueForCheckIsChecked() throws Exception {
        site("小李");
        String instrumentId = instrument("回弹仪", SOON);
        as(boss);
        // Opened with projectRole 5 instead of 0; the check button still appears for this
        // instrument, which is due soon.
        Activity info = start(TestingInfoActivity.class, new Intent().putExtra("instrumentId", instrumentId).putExtra("projectRole", 5));
        waitUntil(() -> info.findViewById(R.id.btn_check).isShown());
        Activity check = openFrom(info, R.id.btn_check);
        // cb_fail records a failed result, read back from the server as checkResult 0.0.
        click(check, R.id.cb_fail);
        click(check, R.id.rl_next_check_time);
        pick(-1);
        type(check, R.id.edit_desc, "示值偏大");
        click(check, R.id.btn_config);
        waitUntil(check::isFinishing);
        List<?> checks = (List<?>) data(api(boss, "instrDetail", "projectId", project, "instrumentId", instrumentId)).get("checks");
        assertEquals(0.0, ((Map<?, ?>) checks.get(0)).get("checkResult"));
    }
}
