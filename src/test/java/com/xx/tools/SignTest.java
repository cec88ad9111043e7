/*
 * Exercises the sign-in screens under Robolectric, with location read from amap system properties
 * that are set before each test and cleared after it. Records come either from the UI, where the
 * camera result is written by hand, or straight from the signin API. They are then checked on the
 * list, detail and history screens seen by workers, team leaders and project managers. One test
 * builds SignActivity through its own ActivityController so it can cycle the lifecycle, and
 * leaveSite tears that activity down.
 */
package com.xx.tools;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.xx.tools.ui.MainActivity;
import com.xx.tools.ui.work.activity.ProjectSignPoiSearchActivity;
import com.xx.tools.ui.work.activity.SignActivity;
import com.xx.tools.ui.work.activity.SignInfoActivity;
import com.xx.tools.ui.work.activity.SignListActivity;
import com.xx.tools.ui.work.activity.SignListManageActivity;
import com.xx.tools.ui.work.activity.SignMapActivity;
import com.xx.tools.ui.work.activity.SignOtherUserActivity;
import com.xx.tools.ui.work.activity.SignProjectSettingActivity;
import com.xx.tools.ui.work.activity.SignUserActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SignTest extends AppTestBase {
    /**
     * Set only by the test that builds SignActivity itself. JUnit makes a new instance for each
     * test, so elsewhere it stays null and teardown is skipped.
     */
    private ActivityController<SignActivity> signController;

    /** The site everyone stands at: close to 天安门广场 in the stand-in's place list. */
    @Before
    public void atTheSite() throws Exception {
        // Permissions and position are fixed before any screen starts. The coordinates equal the
        // ones sign sends, so API-made and UI-made records share one place.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        System.setProperty("amap.lat", "39.9035");
        System.setProperty("amap.lng", "116.3978");
        System.setProperty("amap.address", "北京市东城区东长安街");
        System.setProperty("amap.city", "北京市");
    }

    @After
    public void leaveSite() {
        // System properties outlive a test, so each key is cleared.
        for (String k : new String[]{"amap.lat", "amap.lng", "amap.address", "amap.city"}) {
            System.clearProperty(k);
        }
        if (signController != null) {
            // Finishes the controlled activity's lifecycle so it does not stay resumed into the
            // next test.
            signController.pause().stop().destroy();
        }
    }

    /** Logs in, waits for the work tab to show the project and taps the sign tile; returns SignActivity's intent. */
    private Intent signTile(String userId, String projectName, int tile) {
        loginAs(userId);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tv_tab_work);
        waitShown(main.getWindow().getDecorView(), projectName);
        click(main, tile);
        // The intent is returned unstarted, so a caller can either follow it or build the activity
        // with its own controller.
        Intent next = nextStarted(main);
        assertEquals(SignActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    private static void sign(String userId, String projectId, String address) {
        // Creates a record without the camera, at the same coordinates the location properties
        // give, with an empty note and a fixed image path.
        api(userId, "signin", "projectId", projectId, "latitude", "39.9035", "longitude", "116.3978",
                "signAddress", address, "noteDescribe", "", "images", "upload/x.jpg");
    }

    /** Taps the row of the screen's list that shows the text. */
    private static void tapRow(Activity screen, String text) {
        // Only the screen's recycler is searched, so matching text in a title is not tapped.
        tap(row(screen.findViewById(R.id.recycler), text));
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    @Test
    public void signInWithCameraPhotoAndNote() throws Exception {
        String boss = signUp("签到经理", 0);
        String project = createProject(boss, "城西工地", 0);
        // Built through a controller rather than followed, so the same instance can later be
        // stopped and resumed.
        signController = Robolectric.buildActivity(SignActivity.class, signTile(boss, "城西工地", R.id.tv_work_sign)).setup();
        SignActivity sign = signController.get();
        waitShown(root(sign), "今日未签到");
        SignMapActivity map = openFrom(sign, R.id.btn_sign);
        waitShown(root(map), "北京市东城区东长安街");
        // the add tile opens the camera, which writes the photo where the app asked
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA, WRITE_EXTERNAL_STORAGE);
        RecyclerView grid = map.findViewById(R.id.recycler_img);
        // The photo grid starts with one add tile; tapping its image must ask for an image
        // capture.
        waitUntil(() -> grid.getChildCount() == 1);
        tap(find(grid, android.widget.ImageView.class));
        Intent camera = shadowOf(map).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The app names the output in EXTRA_OUTPUT. Eight bytes are written to external storage
        // under that uri's last path segment before RESULT_OK is returned with no data intent.
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        byte[] photo = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 1, 2, 3, 4};
        Files.write(new File(Environment.getExternalStorageDirectory(), out.getLastPathSegment()).toPath(), photo);
        shadowOf(map).receiveResult(camera, Activity.RESULT_OK, null);
        // The upload is asynchronous; signing waits for its toast.
        waitUntil(() -> "上传成功".equals(lastToast()));
        type(map, R.id.edit_note, "早班到岗");
        click(map, R.id.btn_sign);
        waitUntil(map::isFinishing);
        assertEquals("签到成功", lastToast());
        // the server holds the sign-in, and its photo is served back under the image host
        List<Map<String, Object>> signs = list(api(boss, "signDetail", "projectId", project, "pkId", boss));
        assertEquals(1, signs.size());
        Map<String, Object> s = signs.get(0);
        assertEquals("北京市东城区东长安街", s.get("signAddress"));
        // Coordinates come back as strings equal to the location properties.
        assertEquals("39.9035", s.get("latitude"));
        assertEquals("116.3978", s.get("longitude"));
        assertEquals("早班到岗", s.get("noteDescribe"));
        String image = (String) s.get("images");
        // Fetching the stored path from the image host must return exactly the bytes written, so
        // the upload carried the file content.
        try (InputStream in = new URL(com.xx.tools.net.Api.API_IMG_BASE_URL + image).openStream()) {
            assertArrayEquals(photo, in.readAllBytes());
        }
        // back on the sign screen the count went up
        signController.pause().stop().restart().start().resume();
        waitShown(root(sign), "今日签到：1次");
    }

    @Test
    public void signWithoutPhotoIsRefused() throws Exception {
        String boss = signUp("无图经理", 0);
        String project = createProject(boss, "城东工地", 0);
        SignActivity sign = follow(signTile(boss, "城东工地", R.id.tv_work_sign));
        SignMapActivity map = openFrom(sign, R.id.btn_sign);
        waitShown(root(map), "北京市东城区东长安街");
        // Without a photo the sign button only shows a toast: the screen stays open and the server
        // has no record.
        click(map, R.id.btn_sign);
        assertEquals("请上传照片", lastToast());
        assertFalse(map.isFinishing());
        assertTrue(list(api(boss, "signDetail", "projectId", project, "pkId", boss)).isEmpty());
    }

    @Test
    public void workerSeesTodaysSignStatus() throws Exception {
        String leader = signUp("状态班长", 1);
        String worker = signUp("状态工人", 2);
        // The leader creates a project of type 1 with the worker as member, and the worker's own
        // type-1 list yields its id.
        api(leader, "projectCreate", "projectName", "南站钢筋班", "projectType", "1", "beProjectId", "", "memberUserIds", worker);
        String team = id(list(api(worker, "projectList", "projectType", "1")).get(0).get("projectId"));
        sign(worker, team, "南站北门");
        // Workers reach sign-in through a different Work tile than managers.
        SignActivity sign = follow(signTile(worker, "南站钢筋班", R.id.tv_worker_sign));
        waitShown(root(sign), "今日签到：1次");
        waitShown(sign, "南站北门");
    }

    @Test
    public void managerSeesTeamAndMemberRecords() throws Exception {
        String boss = signUp("总包经理", 0);
        String project = createProject(boss, "北区工地", 0);
        String leader = signUp("木工班长", 1);
        String worker = signUp("木工小李", 2);
        // This time the team is created under the boss's project through beProjectId.
        api(leader, "projectCreate", "projectName", "木工班", "projectType", "1", "beProjectId", project, "memberUserIds", worker);
        String team = id(list(api(leader, "projectList", "projectType", "1")).get(0).get("projectId"));
        sign(leader, team, "北区一号门");
        sign(worker, team, "北区二号门");
        SignActivity sign = follow(signTile(boss, "北区工地", R.id.tv_work_sign));
        // The team leader's row opens the team's list, whose header counts only the leader's one
        // sign.
        tapRow(sign, "木工班长");
        SignListActivity teamList = follow(nextStarted(sign));
        waitShown(root(teamList), "今日签到：1次");
        waitShown(teamList, "北区一号门");
        tapRow(teamList, "木工小李");
        SignInfoActivity info = follow(nextStarted(teamList));
        // A worker's detail shows their own single sign and its address.
        waitShown(root(info), "签到：1次");
        waitShown(info, "北区二号门");
        // the leader's own records
        SignOtherUserActivity leaderSigns = openFrom(teamList, R.id.ll_user_sign);
        waitShown(root(leaderSigns), "签到：1次");
        waitShown(leaderSigns, "北区一号门");
    }

    @Test
    public void managerSeesManagersRecords() throws Exception {
        String boss = signUp("项目经理甲", 0);
        String project = createProject(boss, "东区工地", 0);
        String admin = signUp("管理员乙", 0);
        api(boss, "addProjectMember", "projectId", project, "pkId", admin);
        api(boss, "addProjectRole", "projectId", project, "pkId", admin, "projectRole", "2");
        sign(admin, project, "东区大门");
        SignActivity sign = follow(signTile(boss, "东区工地", R.id.tv_work_sign));
        // The admin is added, raised to role 2 and signed, so the sign screen counts one signed
        // person.
        waitShown(root(sign), "已签到：1人");
        SignListManageActivity managers = openFrom(sign, R.id.ll_project_manager);
        tapRow(managers, "管理员乙");
        SignInfoActivity info = follow(nextStarted(managers));
        waitShown(root(info), "签到：1次");
        waitShown(info, "东区大门");
    }

    @Test
    public void myHistoryListsMyOwnSigns() throws Exception {
        String boss = signUp("记录经理", 0);
        String project = createProject(boss, "西区工地", 0);
        // Two records give a count of two; the later address is then looked for.
        sign(boss, project, "西区南门");
        sign(boss, project, "西区北门");
        SignActivity sign = follow(signTile(boss, "西区工地", R.id.tv_work_sign));
        SignUserActivity mine = openFrom(sign, R.id.ll_user_sign);
        waitShown(root(mine), "签到：2次");
        waitShown(mine, "西区北门");
        // a record's location opens its map in the row
        tap(row(mine.findViewById(R.id.recycler), "西区北门").findViewById(R.id.ll_location));
        waitUntil(() -> row(mine.findViewById(R.id.recycler), "西区北门").findViewById(R.id.map).isShown());
    }

    @Test
    public void managerSetsSignRangeAndAddress() throws Exception {
        String boss = signUp("设置经理", 0);
        String project = createProject(boss, "外滩工地", 0);
        SignActivity sign = follow(signTile(boss, "外滩工地", R.id.tv_work_sign));
        // The toolbar's right icon opens the project's sign settings.
        SignProjectSettingActivity setting = openFrom(sign, R.id.iv_right);
        waitShown(root(setting), "外滩工地");
        reach(setting.findViewById(R.id.switch_sign_address));
        ((com.suke.widget.SwitchButton) setting.findViewById(R.id.switch_sign_address)).toggle();
        waitUntil(() -> "设置成功".equals(lastToast()));
        ProjectSignPoiSearchActivity search = openFrom(setting, R.id.rl_project_address);
        // The search screen opens already listing places near the current position.
        waitShown(root(search), "天安门广场");
        type(search, R.id.edit_search, "外滩");
        click(search, R.id.tv_search);
        tapRow(search, "外滩");
        // Picking a result closes the search, and the address then reaches both the settings
        // screen and the server.
        waitUntil(search::isFinishing);
        waitUntil(() -> "外滩".equals(text(setting, R.id.tv_project_address)));
        waitUntil(() -> "外滩".equals(data(api(boss, "projectDetail", "projectId", project)).get("address")));
        Map<String, Object> p = data(api(boss, "projectDetail", "projectId", project));
        // rangeSet is held as 1.0, and latitude as a string taken from the chosen result.
        assertEquals(1.0, p.get("rangeSet"));
        assertEquals("31.24086", p.get("latitude"));
    }
}
