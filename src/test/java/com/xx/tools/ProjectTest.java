/*
 * Drives the app's project screens under Robolectric as real users made through the backend API,
 * and checks each outcome both on screen and by asking the server again. Tests set up state with
 * base-class helpers such as signUp, createProject and api, then open the Work tab and follow each
 * started activity screen by screen. Membership and roles are read back through roles and
 * projectNames. The static helpers depend on shared test state: the base class's main activity,
 * the latest Robolectric dialog or popup, and a main looper that confirm idles after each press.
 */
package com.xx.tools;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;


import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Projects: creating, switching, settings, members, QR codes, management and roles, from the Work tab. */
public class ProjectTest extends AppTestBase {
    /** Project settings of the current project, opened from the Work tab. */
    private Activity projectManager(String userId, String project) throws Exception {
        View work = openWork(userId, project);
        Activity manager = openFromTab(work, R.id.tv_work_project_manager);
        // Waiting for the project name inside the new window makes sure the settings screen has
        // loaded its data before callers read or tap it.
        waitShown(root(manager), project);
        return manager;
    }

    /** Settings of whichever of the two projects is not the current one, opened from the project list. */
    private Activity otherProjectManager(String userId, String one, String two) throws Exception {
        View work = openWork(userId, "我是项目经理");
        // Which of the two projects is current is not fixed by the test, so it waits until the
        // header shows either one. The pattern is built as one|two, so the names must not contain
        // regex metacharacters.
        waitUntil(() -> text(main, R.id.tv_work_project_name).matches(one + "|" + two));
        String other = text(main, R.id.tv_work_project_name).equals(one) ? two : one;
        // The row's option button opens that project's settings without switching to it, so the
        // screen returned belongs to a project that is not current.
        Activity list = openFromTab(work, R.id.tv_work_switch);
        tapRow(list, other, R.id.btn_option);
        Activity manager = follow(nextStarted(list));
        waitShown(root(manager), other);
        return manager;
    }

    static View root(Activity a) {
        // Searching from the decor view reaches the toolbar title as well as the content.
        return a.getWindow().getDecorView();
    }

    /** Taps the list row that shows the text (or the view with the id inside that row). */
    static void tapRow(Activity a, String text, int id) {
        // With id 0 the whole row is tapped; otherwise the id is looked up inside that row only.
        // For example, tapRow(list, name, R.id.btn_option) presses that row's option button.
        View v = row(root(a), text);
        tap(id == 0 ? v : v.findViewById(id));
    }

    /** The view showing the text inside a list (not a search field that shows the same text). */
    static View inList(View root, String text) {
        // A RecyclerView is searched with find and the descent stops there, so only text inside a
        // list counts, never an edit field outside one.
        if (root instanceof RecyclerView) {
            return find(root, text);
        }
        // A group that is not VISIBLE is skipped with all its children, so rows of a hidden list
        // are not found. A null from one child lets the loop try the next.
        if (root instanceof android.view.ViewGroup && root.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = inList(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null means no visible list shows the text; managesProjectRoles waits for this to see a
        // row vanish.
        return null;
    }

    static void confirm() {
        // Presses the positive button of the most recently shown dialog, which must be an
        // android.app.AlertDialog or the cast throws. Idling the main looper afterwards runs the
        // click's queued work before the test goes on.
        tap(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(getMainLooper()).idle();
    }

    static List<String> projectNames(String userId, String type) {
        List<String> names = new ArrayList<>();
        // Keeps the server's order and any duplicate names; every test here asks for type "0".
        for (Map<String, Object> p : list(api(userId, "projectList", "projectType", type))) {
            names.add((String) p.get("projectName"));
        }
        return names;
    }

    /** userId → projectRole of the project's members, as the server holds them. */
    static Map<String, Integer> roles(String userId, String projectId) {
        Map<String, Integer> roles = new java.util.HashMap<>();
        // Only one page of up to 100 members is read, and a repeated userId keeps its last role.
        // projectRole arrives as a Number (elsewhere it compares equal to 1.0), so it is narrowed
        // with intValue.
        for (Map<String, Object> m : list(api(userId, "projectMember", "projectId", projectId, "pageIndex", "1", "pageSize", "100"))) {
            roles.put(id(m.get("userId")), ((Number) m.get("projectRole")).intValue());
        }
        return roles;
    }

    private static String join(String userId, String projectId) {
        // The user adds itself, passing its own id as both caller and pkId. Returning that id lets
        // callers write join(signUp(...), project).
        api(userId, "addProjectMember", "projectId", projectId, "pkId", userId);
        return userId;
    }

    @Test
    public void createsProjectFromWorkMenu() throws Exception {
        String boss = signUp("孙经理", 0);
        View work = openWork(boss, "还没有项目");
        tap(work.findViewById(R.id.iv_work_add));
        // The add icon opens a popup menu rather than an activity, so its content comes from the
        // latest PopupWindow Robolectric recorded.
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(find(menu, "新建项目"));
        Activity create = follow(nextStarted(main));
        type(create, R.id.edit_name, "城西花园");
        click(create, R.id.btn_commit);
        // The create screen closing marks the save. The Work tab must then show the name, and the
        // server must list exactly that one project.
        waitUntil(create::isFinishing);
        waitShown(work, "城西花园");
        assertEquals(java.util.Collections.singletonList("城西花园"), projectNames(boss, "0"));
    }

    @Test
    public void emptyProjectNameSendsNothing() throws Exception {
        String boss = signUp("周经理", 0);
        createProject(boss, "已有项目", 0);
        Activity list = openFromTab(openWork(boss, "已有项目"), R.id.tv_work_switch);
        Activity create = openFrom(list, R.id.btn_create);
        // Committing with the name field untouched must set the field's error and keep the screen
        // open. The server still listing only the first project shows nothing was sent.
        click(create, R.id.btn_commit);
        assertEquals("请输入项目名称", ((android.widget.TextView) create.findViewById(R.id.edit_name)).getError().toString());
        assertFalse(create.isFinishing());
        assertEquals(java.util.Collections.singletonList("已有项目"), projectNames(boss, "0"));
    }

    @Test
    public void switchesCurrentProject() throws Exception {
        String boss = signUp("吴经理", 0);
        createProject(boss, "一号工地", 0);
        createProject(boss, "二号工地", 0);
        View work = openWork(boss, "我是项目经理");
        waitUntil(() -> text(main, R.id.tv_work_project_name).matches("一号工地|二号工地"));
        String other = text(main, R.id.tv_work_project_name).equals("一号工地") ? "二号工地" : "一号工地";
        Activity list = openFromTab(work, R.id.tv_work_switch);
        // Tapping the row itself (id 0) selects the project and closes the list at once. The
        // header updates later, hence the wait.
        tapRow(list, other, 0);
        assertTrue(list.isFinishing());
        waitUntil(() -> text(main, R.id.tv_work_project_name).equals(other));
    }

    @Test
    public void editsProjectNameCityAndDoNotDisturb() throws Exception {
        String boss = signUp("郑经理", 0);
        String project = createProject(boss, "旧名称", 0);
        Activity manager = projectManager(boss, "旧名称");
        Activity rename = openFrom(manager, R.id.rl_project_name);
        type(rename, R.id.edit_name, "新名称");
        // The rename screen saves through its toolbar action; the settings screen must show the
        // new name without being reopened.
        click(rename, R.id.tv_right);
        waitShown(root(manager), "新名称");
        Activity city = openFrom(manager, R.id.rl_project_city);
        type(city, R.id.edit_search_city, "杭州");
        // Typing filters the city list; the matching row is tapped on its name view.
        tapRow(city, "杭州市", R.id.tv_name);
        waitShown(root(manager), "杭州市");
        reach(manager.findViewById(R.id.switch_disturb));
        ((com.suke.widget.SwitchButton) manager.findViewById(R.id.switch_disturb)).toggle(false);
        // The switch change is saved asynchronously, so the test polls the server until msgStatus
        // reads 1 instead of asserting once.
        waitUntil(() -> ((Number) data(api(boss, "projectDetail", "projectId", project)).get("msgStatus")).intValue() == 1);
        // Name and city were saved earlier and must still hold after the switch's save.
        Map<String, Object> saved = data(api(boss, "projectDetail", "projectId", project));
        assertEquals("新名称", saved.get("projectName"));
        assertEquals("杭州市", saved.get("projectRegion"));
    }

    private static String phoneOf(String userId) {
        // Returns the number the user registered with, read from the server's detail for that
        // user.
        return (String) data(api(userId, "userDetail")).get("phone");
    }

    @Test
    public void addsMemberByPhone() throws Exception {
        String boss = signUp("冯经理", 0);
        String project = createProject(boss, "北站项目", 0);
        String worker = signUp("陈师傅", 2);
        Activity manager = projectManager(boss, "北站项目");
        tapRow(manager, "添加", 0);
        Activity add = follow(nextStarted(manager));
        // The worker is found by the phone the server registered for them.
        type(add, R.id.edit_phone, phoneOf(worker));
        click(add, R.id.btn_add);
        waitUntil(add::isFinishing);
        assertEquals("添加成功", lastToast());
        // A member added by phone is held with role 7, and the project appears in the worker's own
        // list.
        assertEquals(Integer.valueOf(7), roles(boss, project).get(worker));
        assertTrue(projectNames(worker, "0").contains("北站项目"));
    }

    /** The phone book holds one contact. */
    public static class Contacts extends android.content.ContentProvider {
        /**
         * Set by the test before the provider is registered; query reads it on every call.
         */
        static String phone;

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] columns, String where, String[] args, String order) {
            // Every query returns the same single row whatever the uri, selection or order. Values
            // are placed by position against the caller's columns, so a projection that does not
            // have exactly four columns makes addRow throw. The phone gets a country prefix and a
            // space in front.
            android.database.MatrixCursor c = new android.database.MatrixCursor(columns);
            c.addRow(new Object[]{"1", "+86 " + phone, "钱师傅", 0L});
            return c;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded; the other operations change nothing.
            return true;
        }

        @Override
        public String getType(android.net.Uri uri) {
            return null;
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String where, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String where, String[] args) {
            return 0;
        }
    }

    @Test
    public void addsMemberFromContacts() throws Exception {
        String boss = signUp("褚经理", 0);
        String project = createProject(boss, "南站项目", 0);
        // A fresh number, so the contact matches no existing user.
        Contacts.phone = newPhone();
        // Registers Contacts under the contacts authority so the app's contact queries reach it.
        // READ_CONTACTS is granted so the screen does not stop at a permission request.
        org.robolectric.Robolectric.setupContentProvider(Contacts.class, android.provider.ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        Activity manager = projectManager(boss, "南站项目");
        tapRow(manager, "添加", 0);
        Activity add = follow(nextStarted(manager));
        tapRow(add, "钱师傅", R.id.btn_commit);
        // Two members means the owner plus the added contact.
        waitUntil(() -> roles(boss, project).size() == 2);
        Map<String, Object> contact = null;
        for (Map<String, Object> m : list(api(boss, "projectMember", "projectId", project, "pageIndex", "1", "pageSize", "100"))) {
            // Picks the member whose projectRole is the Double 1.0, keeping the last such one. The
            // literal must be a Double, since Double.equals on an Integer is false.
            contact = m.get("projectRole").equals(1.0) ? m : contact;
        }
        // The stored phone must equal the bare number, without the prefix the provider added.
        assertEquals(Contacts.phone, ((Map<?, ?>) contact.get("user")).get("phone"));
    }

    /** Friends land in the project whose settings are open, though it is not the current one. */
    @Test
    public void addsFriendsAsMembers() throws Exception {
        String boss = signUp("卫经理", 0);
        Map<String, String> ids = new java.util.HashMap<>();
        ids.put("东区项目", createProject(boss, "东区项目", 0));
        ids.put("东区二期", createProject(boss, "东区二期", 0));
        String friend = signUp("蒋师傅", 2);
        // A friendship is made through the API so the friend picker has an entry.
        api(friend, "applyAddFriend", "pkId", boss, "note", "");
        api(boss, "acceptFriend", "pkId", friend);
        Activity manager = otherProjectManager(boss, "东区项目", "东区二期");
        // The settings title shows the project name, which maps back to the id created above.
        String project = ids.get(text(manager, R.id.tv_title));
        tapRow(manager, "添加", 0);
        Activity add = follow(nextStarted(manager));
        Activity friends = openFrom(add, R.id.tv_friend);
        tapRow(friends, "蒋师傅", R.id.cb);
        click(friends, R.id.tv_right);
        waitUntil(() -> roles(boss, project).containsKey(friend));
        // The friend lands in the opened project with role 7.
        assertEquals(Integer.valueOf(7), roles(boss, project).get(friend));
    }

    @Test
    public void removesMember() throws Exception {
        String boss = signUp("沈经理", 0);
        String project = createProject(boss, "西区项目", 0);
        String worker = join(signUp("韩师傅", 2), project);
        Activity manager = projectManager(boss, "西区项目");
        // The delete entry opens a selection screen. After ticking and confirming, a dialog asks
        // again, and the screen closes only when the removal went through.
        tapRow(manager, "删除", 0);
        Activity select = follow(nextStarted(manager));
        tapRow(select, "韩师傅", R.id.cb);
        click(select, R.id.tv_right);
        confirm();
        waitUntil(select::isFinishing);
        assertFalse(roles(boss, project).containsKey(worker));
        // The removal shows on both sides: the owner's member list and the worker's project list.
        assertFalse(projectNames(worker, "0").contains("西区项目"));
    }

    @Test
    public void listsAllMembers() throws Exception {
        String boss = signUp("杨经理", 0);
        String project = createProject(boss, "中心项目", 0);
        join(signUp("朱师傅", 2), project);
        join(signUp("秦师傅", 2), project);
        Activity all = openFrom(projectManager(boss, "中心项目"), R.id.ll_all_member);
        // The count is three: the owner plus the two who joined.
        waitShown(root(all), "所有成员（3）");
        waitShown(all, "杨经理|");
        waitShown(all, "朱师傅|");
        waitShown(all, "秦师傅|");
    }

    @Test
    public void opensMemberProfile() throws Exception {
        String boss = signUp("尤经理", 0);
        String project = createProject(boss, "滨湖项目", 0);
        String worker = join(signUp("许师傅", 2), project);
        Activity manager = projectManager(boss, "滨湖项目");
        tapRow(manager, "许师傅", 0);
        Activity home = follow(nextStarted(manager));
        // The profile shows the member's phone and offers the add button but not the send button.
        waitShown(root(home), phoneOf(worker));
        waitShown(home, "许师傅");
        assertTrue(home.findViewById(R.id.btn_add).isShown());
        assertFalse(home.findViewById(R.id.btn_send).isShown());
    }

    @Test
    public void joinsProjectByScanningItsQRCode() throws Exception {
        String boss = signUp("何经理", 0);
        String project = createProject(boss, "江南项目", 0);
        String worker = signUp("吕师傅", 2);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        // The project's qrImage from the server goes into the qrcode.scan property before the scan
        // screen opens. The finally block clears it even when a step fails, so no later test sees
        // it.
        System.setProperty("qrcode.scan", (String) data(api(boss, "projectDetail", "projectId", project)).get("qrImage"));
        try {
            Activity scan = openFromTab(openWork(worker, "扫码加入"), R.id.tv_null_scan_worker);
            Activity join = follow(nextStarted(scan));
            waitShown(root(join), "江南项目");
            waitShown(join, "何经理");
            click(join, R.id.btn_add);
            waitUntil(join::isFinishing);
        } finally {
            System.clearProperty("qrcode.scan");
        }
        assertEquals("加入成功", lastToast());
        // Joining by scan gives the worker role 7 in the project.
        assertEquals(Integer.valueOf(7), roles(boss, project).get(worker));
    }

    @Test
    public void showsProjectQRCode() throws Exception {
        String boss = signUp("施经理", 0);
        String project = createProject(boss, "湖滨项目", 0);
        Activity code = openFromTab(openWork(boss, "湖滨项目"), R.id.ll_project_code);
        waitShown(root(code), "项目二维码");
        waitShown(code, "湖滨项目");
        // Reads the shown bitmap's pixels row by row, using a stride equal to the width, and
        // decodes them with ZXing.
        android.graphics.Bitmap image = ((android.graphics.drawable.BitmapDrawable)
                ((android.widget.ImageView) code.findViewById(R.id.iv_qrcode)).getDrawable()).getBitmap();
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        // PURE_BARCODE tells the reader the image holds only the code, which fits a generated
        // bitmap. decode throws NotFoundException when no code is found, failing the test.
        String seen = new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(
                new com.google.zxing.RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels))),
                java.util.Collections.singletonMap(com.google.zxing.DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        // The decoded text must end with the project id.
        assertEquals("http://app.example/app/wxShare.json?t=PROJECT&projectId=" + project, seen);
    }

    @Test
    public void transfersManagement() throws Exception {
        String boss = signUp("张经理", 0);
        String project = createProject(boss, "城东项目", 0);
        String admin = join(signUp("孔管理", 0), project);
        // The joined user is given role 2 before the transfer screen opens.
        api(boss, "addProjectRole", "projectId", project, "pkId", admin, "projectRole", "2");
        Activity manager = projectManager(boss, "城东项目");
        Activity transfer = openFrom(manager, R.id.rl_transfer_management);
        tapRow(transfer, "孔管理", R.id.btn_config);
        confirm();
        waitUntil(transfer::isFinishing);
        // Confirming the transfer closes the settings screen as well as the transfer screen.
        assertTrue(manager.isFinishing());
        // Afterwards the former admin holds role 0 and the former owner role 7.
        assertEquals(Integer.valueOf(0), roles(boss, project).get(admin));
        assertEquals(Integer.valueOf(7), roles(boss, project).get(boss));
    }

    @Test
    public void quitsProject() throws Exception {
        String boss = signUp("曹经理", 0);
        String project = createProject(boss, "城北项目", 0);
        String member = join(signUp("严经理", 0), project);
        Activity manager = projectManager(member, "城北项目");
        // For a plain member the bottom button offers quitting; deletesProject shows the same
        // button id offering deletion for the owner.
        waitShown(root(manager), "退出项目组");
        click(manager, R.id.btn_del_project);
        confirm();
        waitUntil(manager::isFinishing);
        assertFalse(roles(boss, project).containsKey(member));
        // With no project left, the main screen falls back to its empty state.
        waitShown(root(main), "还没有项目");
    }

    @Test
    public void deletesProject() throws Exception {
        String boss = signUp("华经理", 0);
        createProject(boss, "城南项目", 0);
        Activity manager = projectManager(boss, "城南项目");
        waitShown(root(manager), "删除项目组");
        click(manager, R.id.btn_del_project);
        confirm();
        waitUntil(manager::isFinishing);
        // The server must list no projects for the owner afterwards.
        assertTrue(projectNames(boss, "0").isEmpty());
        waitShown(root(main), "还没有项目");
    }

    /** Roles are set among the members of the project whose settings are open, though it is not the current one. */
    @Test
    public void managesProjectRoles() throws Exception {
        String boss = signUp("金经理", 0);
        Map<String, String> ids = new java.util.HashMap<>();
        ids.put("高新项目", createProject(boss, "高新项目", 0));
        ids.put("高新二期", createProject(boss, "高新二期", 0));
        Activity manager = otherProjectManager(boss, "高新项目", "高新二期");
        String project = ids.get(text(manager, R.id.tv_title));
        String member = join(signUp("魏师傅", 2), project);
        // The role screen belongs to the project whose settings are open; its right icon opens
        // member selection.
        Activity roles = openFrom(manager, R.id.rl_role);
        Activity select = openFrom(roles, R.id.iv_right);
        // The radio button picks the role to grant before the member row is tapped and confirmed.
        click(select, R.id.rb_equi);
        tapRow(select, "魏师傅", R.id.rl_user);
        confirm();
        waitUntil(select::isFinishing);
        // The granted role is held as 4 on the server.
        assertEquals(Integer.valueOf(4), roles(boss, project).get(member));
        Activity again = openFrom(manager, R.id.rl_role);
        tapRow(again, "魏师傅", R.id.tv_delete);
        confirm();
        // The role screen is reopened and the member's entry deleted. The test waits until no list
        // shows the name, which inList checks while ignoring any search field.
        waitUntil(() -> inList(root(again), "魏师傅") == null);
        // Removing the role keeps the user in the project, back at role 7.
        assertEquals(Integer.valueOf(7), roles(boss, project).get(member));
    }
}
