/*
 * Exercises the Mine tab and the screens it opens: the user card and its editors, identity review,
 * own job posts and applications, job-seeking shields, sharing, help, invitations, logout,
 * feedback and the personal QR code. Each test makes its own users with signUp and api, opens the
 * tab through mine, drives the screen, then checks the result on screen and by reading it back
 * with api calls such as userDetail through me. Photos come from the picture.files system
 * property, which pickPhoto sets before the gallery result is delivered and the @After method
 * clears. stored reads a server table by reflection.
 */
package com.xx.tools;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.luck.picture.lib.PictureSelectorActivity;
import com.xx.tools.data.PreManager;
import com.xx.tools.ui.mine.activity.WebActivity;
import com.xx.tools.ui.start.activity.LoginActivity;
import com.xx.tools.ui.start.activity.WelcomeActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab and the screens it opens, each on a user made for the test. */
public class ProfileTest extends AppTestBase {

    /** Forgets the picked photos. */
    @After
    public void settle() {
        // pickPhoto is the only place that sets this property, so clearing it keeps one test's
        // temporary file path from reaching the next test.
        System.clearProperty("picture.files");
    }

    /** Logs the user in, opens the Mine tab and waits for the profile to show. */
    private View mine(String userId) {
        View mine = openTab(userId, R.id.tv_tab_mine);
        // Waiting for a full-width opening parenthesis, not a name, lets this helper serve any
        // user as its readiness check.
        waitShown(mine, "（");
        return mine;
    }

    private static Map<String, Object> me(String userId) {
        // Fetches the user's current record from the server on each call, which is why tests can
        // poll it inside waitUntil while a save is still in progress.
        return data(api(userId, "userDetail"));
    }

    /** Taps a row of the popup the screen opened. */
    private static void popupRow(int id) {
        // The popup is taken from the application's latest popup window. Idling the main looper
        // runs the work posted by the click before the test goes on.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id));
        shadowOf(getMainLooper()).idle();
    }

    /** A leader who passed the real-name review and posted one job. */
    private static String bossWithPost(String name, String vocation, String payType, String min, String max) {
        String boss = signUp(name, 1);
        // The ID images are set and then approved with authenStatus 2 by a call with no user id,
        // so the single job posted below comes from a reviewed role-1 user.
        api(boss, "updateUser", "idCardAImage", "a.jpg", "idCardBImage", "b.jpg", "authenStatus", "1");
        api("", "reviewAuthen", "pkId", boss, "authenStatus", "2", "failContent", "");
        api(boss, "addRecruit", "recruitType", "招工人", "workVocation", vocation, "workType", "公路工程", "payType", payType,
                "jobType", "0", "wagesMin", min, "wagesMax", max, "needCount", "8", "treatment", "包吃住",
                "projectAddress", "杭州市", "detailAddress", "", "longitude", "", "latitude", "", "projectDescribe", "");
        return boss;
    }

    private static void confirm() {
        // Presses the positive button of the most recent AlertDialog, then idles the main looper
        // so the confirmed action starts before the next wait.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(getMainLooper()).idle();
    }

    /** The user picks a photo in the gallery the screen opened; the result comes back to the screen. */
    private static void pickPhoto(Activity screen) throws Exception {
        // A small temporary .jpg file is written and its path placed in picture.files before the
        // picker activity is built.
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        System.setProperty("picture.files", photo.getPath());
        Intent request = nextStarted(screen);
        // The intent the screen started is given to a real PictureSelectorActivity, and its result
        // code and intent are passed back to the screen with receiveResult, as if the user had
        // picked the photo.
        Activity picker = Robolectric.buildActivity(PictureSelectorActivity.class, request).create().get();
        shadowOf(screen).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Edits one text of the card through EditUserActivity. */
    private void edit(Activity card, int rowId, String value) throws Exception {
        // Each row opens the editor; tv_right saves the typed value there.
        Activity editor = openFrom(card, rowId);
        type(editor, R.id.edit_content, value);
        click(editor, R.id.tv_right);
    }

    @Test
    public void cardPhotoGenderJobTypeAndCity() throws Exception {
        String me = signUp("刘师傅", 2);
        Activity card = openFromTab(mine(me), R.id.rl_user_data);
        waitShown(card.getWindow().getDecorView(), "刘师傅");
        click(card, R.id.rl_user_head);
        pickPhoto(card);
        // headImage becomes non-empty only once the upload and the save both finish, and me
        // fetches the record again on every poll.
        waitUntil(() -> !"".equals(me(me).get("headImage")));
        click(card, R.id.ll_sex);
        pick(1);
        // Option 1 of the gender picker is saved as gender 1.0, and the card shows it as the
        // female label asserted at the end.
        waitUntil(() -> me(me).get("gender").equals(1.0));
        click(card, R.id.ll_job_type);
        pick(1);
        waitUntil(() -> "兼职".equals(me(me).get("jobType")));
        Activity cities = openFrom(card, R.id.ll_city);
        type(cities, R.id.edit_search_city, "宁波");
        android.support.v7.widget.RecyclerView found = cities.findViewById(R.id.recycler);
        // The search must leave exactly one row, so the tap below cannot land on another city.
        waitUntil(() -> found.getChildCount() == 1);
        tap(find(found, "宁波市"));
        waitUntil(() -> "宁波市".equals(me(me).get("jobAddress")));
        assertEquals("女", text(card, R.id.tv_sex));
        assertEquals("宁波市", text(card, R.id.tv_city));
    }

    @Test
    public void cardTextsAndProjectType() throws Exception {
        String me = signUp("陈师傅", 2);
        Activity card = openFromTab(mine(me), R.id.rl_user_data);
        waitShown(card.getWindow().getDecorView(), "陈师傅");
        String phone = newPhone();
        edit(card, R.id.ll_real_name, "陈建国");
        edit(card, R.id.ll_phone, phone);
        edit(card, R.id.ll_work_age, "12");
        // Here the editor is opened from the introduction view itself, not from a row layout.
        edit(card, R.id.edit_self_introduction, "做了十年钢筋");
        Activity types = openFrom(card, R.id.ll_project_type);
        tapRow(types.findViewById(R.id.recycler), "公路工程");
        click(types, R.id.tv_right);
        // Waiting on the project type, the last field saved, lets the single read below check the
        // earlier edits too.
        waitUntil(() -> "公路工程".equals(me(me).get("workType")));
        Map<String, Object> saved = me(me);
        assertEquals("陈建国", saved.get("realName"));
        assertEquals(phone, saved.get("phone"));
        // The work age comes back as the number 12.0 under wordYear, while the card shows it with
        // a unit, as "12年".
        assertEquals(12.0, saved.get("wordYear"));
        assertEquals("做了十年钢筋", saved.get("useIntroduce"));
        waitShown(card.getWindow().getDecorView(), "12年");
    }

    @Test
    public void wrongPhoneIsRefusedByTheEditor() throws Exception {
        String me = signUp("马师傅", 2);
        Activity card = openFromTab(mine(me), R.id.rl_user_data);
        waitShown(card.getWindow().getDecorView(), "马师傅");
        Activity editor = openFrom(card, R.id.ll_phone);
        // Seven digits fail the editor's phone check. The field gets an error, the editor stays
        // open, and the server phone still matches the one PreManager holds.
        type(editor, R.id.edit_content, "1380013");
        click(editor, R.id.tv_right);
        assertEquals("请输入正确的手机号", ((android.widget.TextView) editor.findViewById(R.id.edit_content)).getError().toString());
        assertFalse(editor.isFinishing());
        assertEquals(PreManager.instance(RuntimeEnvironment.getApplication()).getPhone(), me(me).get("phone"));
    }

    @Test
    public void identityPhotosGoToReviewAndTheResultShows() throws Exception {
        String me = signUp("郑师傅", 1);
        View mine = mine(me);
        waitShown(mine, "未认证");
        Activity verify = openFromTab(mine, R.id.rl_id_verification);
        View busy = verify.findViewById(R.id.avi);
        click(verify, R.id.rl_front_img);
        pickPhoto(verify);
        // The busy view turning GONE marks each upload as finished, so the second photo is picked
        // only after the first has gone up.
        waitUntil(() -> busy.getVisibility() == View.GONE);
        click(verify, R.id.rl_negative_img);
        pickPhoto(verify);
        waitUntil(() -> busy.getVisibility() == View.GONE);
        click(verify, R.id.btn_save);
        waitUntil(verify::isFinishing);
        // After saving, authenStatus is 1 and the tab shows the in-review label. The api call
        // below then rejects the review with status 3 and a reason; the reopened screen shows that
        // reason and offers the save button again.
        assertEquals(1.0, me(me).get("authenStatus"));
        waitShown(mine, "认证中");
        api("", "reviewAuthen", "pkId", me, "authenStatus", "3", "failContent", "照片模糊");
        Activity again = openFromTab(mine, R.id.rl_id_verification);
        waitShown(again.getWindow().getDecorView(), "照片模糊");
        assertTrue(again.findViewById(R.id.btn_save).isShown());
    }

    @Test
    public void myPostsStopResumeShowAndDelete() throws Exception {
        String me = bossWithPost("黄老板", "油漆工", "0", "250", "350");
        Activity posts = openFromTab(mine(me), R.id.rl_recruitment);
        View screen = posts.getWindow().getDecorView();
        waitShown(screen, "油漆工");
        tap(find(screen, "停止招聘"));
        confirm();
        waitShown(screen, "已停止招聘");
        // Stopping a post sets recrutiStatus to 1 and resuming sets it back to 0. Each step is
        // confirmed in a dialog before the api is read back.
        assertEquals(1.0, list(api(me, "myRecruit")).get(0).get("recrutiStatus"));
        tap(find(screen, "重新开始"));
        confirm();
        waitUntil(() -> !shown(screen).contains("已停止招聘"));
        assertEquals(0.0, list(api(me, "myRecruit")).get(0).get("recrutiStatus"));
        tapRow(screen, "油漆工");
        Activity detail = follow(nextStarted(posts));
        // Pay type 0 with 250 and 350 is shown as a per-day range with daily pay, and the contact
        // phone is the boss's own phone.
        waitShown(detail.getWindow().getDecorView(), "250-350元/天");
        waitShown(detail, "计薪方式：日薪|");
        waitShown(detail, "联系电话：" + me(me).get("phone"));
        click(detail, R.id.btn_del);
        confirm();
        waitUntil(detail::isFinishing);
        assertTrue(list(api(me, "myRecruit")).isEmpty());
    }

    @Test
    public void myApplicationsListAndDelete() throws Exception {
        String boss = bossWithPost("林老板", "电焊工", "1", "7000", "9000");
        String me = signUp("何师傅", 2);
        // The worker applies to the boss's only post through the api, so the applications list
        // starts with that single row.
        api(me, "addUserJob", "recruitId", id(list(api(boss, "myRecruit")).get(0).get("recruitId")));
        Activity jobs = openFromTab(mine(me), R.id.rl_job_hunting);
        View screen = jobs.getWindow().getDecorView();
        // Pay type 1 shows the range per month, as "7000-9000元/月".
        waitShown(screen, "7000-9000元/月");
        waitShown(screen, "电焊工");
        tap(find(screen, "删除"));
        confirm();
        waitUntil(() -> !shown(screen).contains("电焊工"));
        assertTrue(list(api(me, "myUserJob")).isEmpty());
    }

    @Test
    public void hideJobSeekingFromAFriendAndAProjectMember() throws Exception {
        String me = signUp("罗经理", 0);
        String friend = signUp("好友老王", 1);
        api(friend, "applyAddFriend", "pkId", me, "note", "");
        api(me, "acceptFriend", "pkId", friend);
        String owner = signUp("项目老李", 0);
        String project = createProject(owner, "屏蔽测试项目", 0);
        // Making me a member of another user's project is what lets the project picker offer that
        // project's owner, 项目老李.
        api(owner, "addProjectMember", "projectId", project, "pkId", me);
        View mine = mine(me);
        // the Work tab made the project the current one, whose members the picker offers
        waitUntil(() -> project.equals(PreManager.instance(main).getCurrentProjectId()));
        Activity shield = openFromTab(mine, R.id.rl_shield);
        click(shield, R.id.btn_add);
        // The add button opens a popup with a friends row and a project row; each row starts its
        // own picker screen, which is then followed.
        popupRow(R.id.rl_friends);
        Activity friends = follow(nextStarted(shield));
        waitShown(friends.getWindow().getDecorView(), "好友老王");
        tap(find(friends.findViewById(R.id.recycler), "好友老王"));
        click(friends, R.id.tv_right);
        waitShown(shield.getWindow().getDecorView(), "好友老王");
        click(shield, R.id.btn_add);
        popupRow(R.id.rl_project);
        Activity members = follow(nextStarted(shield));
        waitShown(members.getWindow().getDecorView(), "项目老李");
        tap(find(members.findViewById(R.id.recycler), "项目老李"));
        click(members, R.id.tv_right);
        waitShown(shield.getWindow().getDecorView(), "项目老李");
        // One friend and one project member give exactly two shield entries.
        assertEquals(2, list(api(me, "shieldList")).size());
        // the shielded no longer find me among the job seekers
        assertFalse(list(api(owner, "jobUserList", "pageSize", "1000")).stream().anyMatch(u -> me.equals(id(u.get("userId")))));
        tap(find(shield.getWindow().getDecorView(), "删除"));
        confirm();
        // Deleting the first entry shown must leave one entry on the server.
        waitUntil(() -> list(api(me, "shieldList")).size() == 1);
    }

    @Test
    public void recommendOnWechatAndCopyServiceId() throws Exception {
        String me = signUp("宋师傅", 2);
        View mine = mine(me);
        waitShown(mine, "gongdi_kefu");
        tap(mine.findViewById(R.id.rl_recommend));
        popupRow(R.id.tv_wx);
        // ShareSDK.shared keeps the share params in order, so the last element is this share, and
        // its url must carry uid= with this user's id.
        Platform.ShareParams share = ShareSDK.shared.get(ShareSDK.shared.size() - 1);
        assertTrue(share.getUrl(), share.getUrl().contains("uid=" + me));
        tap(mine.findViewById(R.id.rl_wx_service));
        // Tapping the service row must put the id on the clipboard and show a dialog saying it was
        // copied.
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("gongdi_kefu", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(shown(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("该微信号：gongdi_kefu已复制"));
    }

    @Test
    public void helpPageShows() throws Exception {
        WebActivity help = openFromTab(mine(signUp("求助者", 2)), R.id.rl_help);
        waitUntil(() -> "帮助".equals(text(help, R.id.tv_title)));
        // The help text is loaded as data with a base URL, not from a page URL, so the check reads
        // getLastLoadDataWithBaseURL.
        assertTrue(shadowOf((WebView) help.findViewById(R.id.web)).getLastLoadDataWithBaseURL().data.contains("签到"));
    }

    @Test
    public void invitedPeopleAreListed() throws Exception {
        String me = signUp("邀请人", 2);
        String phone = newPhone();
        // The invite is sent before the invited phone registers with a code of type 2; the tab
        // must then show one invited person.
        api(me, "sendInvit", "phone", phone);
        api("", "getVerifyCode", "phone", phone, "type", "2");
        api("", "userRegist", "phone", phone, "code", server.lastCode(phone), "userRole", "2", "realName", "被邀请的小赵",
                "wxOpenId", "", "headImage", "");
        View mine = mine(me);
        waitShown(mine, "已邀请1人");
        Activity invited = openFromTab(mine, R.id.tv_people_num);
        String url = shadowOf((WebView) invited.findViewById(R.id.wv_info)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("uid=" + me));
        // The loaded url is opened with java.net.URL, and the \A delimiter makes Scanner return
        // the whole page as one token.
        try (InputStream page = new URL(url).openStream()) {
            assertTrue(new Scanner(page, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next().contains("被邀请的小赵"));
        }
    }

    @Test
    public void logoutReturnsToLoginAndTheNextStartAsksAgain() throws Exception {
        String me = signUp("退出者", 2);
        Activity settings = openFromTab(mine(me), R.id.rl_setting);
        click(settings, R.id.btn_logout);
        confirm();
        assertEquals(LoginActivity.class.getName(), nextStarted(settings).getComponent().getClassName());
        // A null user id counts as empty here, so the check passes whether logout removes the id
        // or blanks it.
        assertEquals("", PreManager.instance(settings).getUserId() == null ? "" : PreManager.instance(settings).getUserId());
        // A fresh welcome screen must then go to login, as it does when no user is stored.
        WelcomeActivity welcome = start(WelcomeActivity.class);
        assertEquals(LoginActivity.class.getName(), nextStarted(welcome).getComponent().getClassName());
    }

    @Test
    public void feedbackIsStored() throws Exception {
        String me = signUp("反馈者", 2);
        Activity feedback = openFromTab(mine(me), R.id.rl_feedback);
        type(feedback, R.id.edit_content, "签到页面希望能显示地图");
        click(feedback, R.id.btn_commit);
        waitUntil(feedback::isFinishing);
        // No api route reads feedback back, so the check goes through stored to the server's
        // feedbacks table.
        assertTrue(stored("feedbacks").stream().anyMatch(f -> "签到页面希望能显示地图".equals(f.get("content"))));
    }

    @Test
    public void myQrCodeCarriesMyId() throws Exception {
        String me = signUp("扫码人", 2);
        Activity qr = openFromTab(mine(me), R.id.ll_qr_code);
        assertEquals("扫码人", text(qr, R.id.tv_username));
        // The QR bitmap's pixels are decoded with ZXing; the text must contain t=USER and end with
        // "=" followed by the user id.
        Bitmap code = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.iv_qrcode)).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        com.google.zxing.LuminanceSource source = new com.google.zxing.RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels);
        String content = new com.google.zxing.qrcode.QRCodeReader().decode(
                new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(source))).getText();
        assertTrue(content, content.contains("t=USER") && content.endsWith("=" + me));
    }

    /** The backend stand-in's records of a table (feedback has no route that reads it back). */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> stored(String table) throws Exception {
        // Reflection reads the server's private db field and calls its private table method, so
        // renaming either one makes this helper throw instead of returning rows.
        java.lang.reflect.Field dbField = server.getClass().getDeclaredField("db");
        dbField.setAccessible(true);
        Object db = dbField.get(server);
        java.lang.reflect.Method tableOf = db.getClass().getDeclaredMethod("table", String.class);
        tableOf.setAccessible(true);
        return (List<Map<String, Object>>) tableOf.invoke(db, table);
    }
}
