/*
 * Robolectric tests that drive the messaging screens end to end. Each test signs up fresh users
 * and links them through api calls for friendship, groups, notices and reviews. It then opens the
 * Messages tab of the main screen and moves from screen to screen by tapping views and following
 * each started intent with next. The tests share system properties for a scanned code and a map
 * position, which they set before a screen reads them and the @After method clears. They also
 * share the static rows of PhoneBook, which contacts fills. After most taps the main looper is
 * idled so that posted work runs before the next lookup.
 */
package com.xx.tools;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.suke.widget.SwitchButton;
import com.xx.tools.ui.im.activity.AddGroupMemberActivity;
import com.xx.tools.ui.im.activity.AddressBookGroupActivity;
import com.xx.tools.ui.im.activity.AllGroupMemberActivity;
import com.xx.tools.ui.im.activity.ChatActivity;
import com.xx.tools.ui.im.activity.ChatMapActivity;
import com.xx.tools.ui.im.activity.CreateGroupActivity;
import com.xx.tools.ui.im.activity.GroupChatManagerActivity;
import com.xx.tools.ui.im.activity.GroupMemberSelectActivity;
import com.xx.tools.ui.im.activity.GroupQRCodeActivity;
import com.xx.tools.ui.im.activity.ImSearchActivity;
import com.xx.tools.ui.im.activity.MyFriendUserActivity;
import com.xx.tools.ui.im.activity.SystemInfoActivity;
import com.xx.tools.ui.im.activity.SystemManagerActivity;
import com.xx.tools.ui.im.activity.WorkMessageActivity;
import com.xx.tools.ui.work.activity.InGroupActivity;
import com.xx.tools.ui.work.activity.MemberHomeActivity;
import com.xx.tools.ui.work.activity.MessageInfoActivity;
import com.xx.tools.ui.work.activity.UpdateProjectNameActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;


import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Chats, group chats, work and system messages and conversation search, between users made here. */
public class ChatTest extends AppTestBase {

    /**
     * Clears the properties that tests set to fake a scanned code and a map position, so a value
     * left by one test cannot reach the next test in the same JVM.
     */
    @After
    public void noScanOrPosition() {
        System.clearProperty("qrcode.scan");
        System.clearProperty("amap.lat");
        System.clearProperty("amap.lng");
        System.clearProperty("amap.address");
    }

    /** Logs the user in and shows the Messages tab. */
    private View openIm(String userId) {
        return openTab(userId, R.id.tv_tab_im);
    }

    /** Picks an entry of the Messages tab's top-right menu. */
    static void menu(View im, String entry) {
        // The right icon opens a popup window, and the entry is searched for in the latest popup
        // the application shadow recorded, so that popup must be the menu.
        tap(im.findViewById(R.id.iv_right));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(find(popup, entry));
        // Idling runs the work the entry's click posts, such as starting the next activity, before
        // the caller looks for that activity.
        shadowOf(getMainLooper()).idle();
    }

    /** Taps the list row that shows the text. */
    static void clickRow(View root, String text) {
        // Rows may fill in only after the list loads, so the text is awaited before it is searched
        // for.
        waitShown(root, text);
        View v = find(root, text);
        // The text view itself often has no listener, so the climb stops at the first ancestor
        // with a click listener or at the direct child of a RecyclerView, which is the bound row.
        while (!v.hasOnClickListeners() && !(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        tap(v);
        shadowOf(getMainLooper()).idle();
    }

    /**
     * The decor view covers the whole window, so text searches from it also reach toolbars and
     * headers outside the content view.
     */
    static View screen(Activity a) {
        return a.getWindow().getDecorView();
    }

    /**
     * Follows the intent the activity started last; the return type comes from the variable the
     * result is assigned to.
     */
    static <T extends Activity> T next(Activity from) throws Exception {
        return follow(nextStarted(from));
    }

    /**
     * Assumes the newest dialog is an AlertDialog and presses its positive button, then idles so
     * the confirmed action runs.
     */
    private static void confirm() {
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Friendship takes two calls: a request from a, then acceptance by b.
     */
    private static void befriend(String a, String b) {
        api(a, "applyAddFriend", "pkId", b, "note", "");
        api(b, "acceptFriend", "pkId", a);
    }

    /**
     * Members are joined with commas into a single userIds value, and the new group's chatId is
     * read from the response data.
     */
    private static String newGroup(String owner, String... members) {
        return id(data(api(owner, "createGroup", "userIds", String.join(",", members))).get("chatId"));
    }

    /**
     * Counts the rows that the teamChatMember call returns for the group, asked as userId.
     */
    private static int memberCount(String userId, String chatId) {
        return list(api(userId, "teamChatMember", "teamChatId", chatId)).size();
    }

    /** Opens the group's chat from its row on the Messages tab. */
    private ChatActivity openGroupChat(String userId, String name) throws Exception {
        // The group's row is found by its name on the Messages tab, and the chat is started from
        // the main screen.
        View im = openIm(userId);
        clickRow(im, name);
        return next(main);
    }

    @Test
    public void chatOneToOneWithTextAndLocation() throws Exception {
        String me = signUp("陈一", 2);
        String friend = signUp("周二", 2);
        befriend(me, friend);
        menu(openIm(me), "通讯录");
        MyFriendUserActivity friends = next(main);
        clickRow(screen(friends), "周二");
        MemberHomeActivity home = next(friends);
        // The send button on the profile appears only after the profile loads, so the chat can
        // only be opened from it after this wait.
        waitUntil(() -> home.findViewById(R.id.btn_send).isShown());
        ChatActivity chat = openFrom(home, R.id.btn_send);
        type(chat, R.id.edit_content, "明早七点到工地");
        click(chat, R.id.btn_send);
        // a location: the map screen returns the position it found
        System.setProperty("amap.lat", "30.21");
        System.setProperty("amap.lng", "120.21");
        System.setProperty("amap.address", "杭州市滨江区江南大道");
        // Location permissions are granted first so that tapping location leads straight to the
        // map screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        click(chat, R.id.tv_location);
        // The chat starts the map for a result. The test starts the map by hand with that intent,
        // confirms on it, and hands the map's result code and intent back to the chat, replaying
        // the round trip.
        ShadowActivity.IntentForResult request = shadowOf(chat).getNextStartedActivityForResult();
        ChatMapActivity map = start(ChatMapActivity.class, request.intent);
        shadowOf(getMainLooper()).idle();
        click(map, R.id.tv_right);
        shadowOf(chat).receiveResult(request.intent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        // The chat then shows the location message, prefixed, with the address set above.
        waitShown(screen(chat), "[位置]杭州市滨江区江南大道");
        // the friend finds both, unread, and reads them
        View im = openIm(friend);
        waitShown(im, "陈一发来位置消息");
        // Two unread messages, the text and the location, sit in the conversation keyed by the
        // sender's id.
        assertEquals(2, EMClient.getInstance().chatManager().getAllConversations().get(me).getUnreadMsgCount());
        clickRow(im, "陈一");
        ChatActivity theirs = next(main);
        waitShown(theirs, "明早七点到工地");
    }

    @Test
    public void createGroupFromFriendsAndChatInIt() throws Exception {
        String me = signUp("吴三", 0);
        String friend = signUp("郑四", 2);
        befriend(me, friend);
        menu(openIm(me), "发起群聊");
        CreateGroupActivity create = next(main);
        waitShown(screen(create), "郑四");
        // Tapping the friend's row selects them; without a selection the config button is refused,
        // as groupWithoutPickedFriendIsRefused checks.
        tap(find(screen(create), "郑四"));
        click(create, R.id.btn_config);
        // The create screen finishing marks success, after which the chat for the new group is
        // started from the main screen.
        waitUntil(create::isFinishing);
        assertEquals("创建成功", lastToast());
        ChatActivity chat = next(main);
        // The default group title joins the creator's and the picked friend's names with 、.
        assertEquals("吴三、郑四", text(chat, R.id.tv_title));
        type(chat, R.id.edit_content, "今天大家按时到场");
        click(chat, R.id.btn_send);
        View im = openIm(friend);
        // The friend sees the new group's row with the sent text as its preview.
        waitShown(im, "今天大家按时到场");
        waitShown(im, "吴三、郑四");
    }

    @Test
    public void silentGroupStaysOnMessagesTabBesideGroupsWithMessages() throws Exception {
        String me = signUp("钱多", 0);
        // This first group never gets a message.
        newGroup(me, signUp("孙静", 2));
        // Logging in as me first means the messages below go out as me through the chat SDK.
        loginAs(me);
        for (String member : new String[]{"李忙", "周闹"}) {
            // Each further group gets one text sent straight to its easeId with the group chat
            // type, giving the tab rows that have messages.
            String easeId = (String) data(api(me, "groupDetail", "chatId", newGroup(me, signUp(member, 2)))).get("easeId");
            EMMessage message = EMMessage.createTxtSendMessage("开工了", easeId);
            message.setChatType(EMMessage.ChatType.GroupChat);
            EMClient.getInstance().chatManager().sendMessage(message);
        }
        // The silent group must still have a row to open, and the title shows that this group is
        // the one opened.
        ChatActivity chat = openGroupChat(me, "钱多、孙静");
        assertEquals("钱多、孙静", text(chat, R.id.tv_title));
    }

    @Test
    public void groupSettingsRenameMuteAndLeave() throws Exception {
        String me = signUp("冯五", 0);
        String other = signUp("卫六", 2);
        String chatId = newGroup(me, other);
        ChatActivity chat = openGroupChat(me, "冯五、卫六");
        GroupChatManagerActivity settings = openFrom(chat, R.id.iv_right);
        // The member count showing means the group details have loaded.
        waitShown(screen(settings), "2人");
        UpdateProjectNameActivity rename = openFrom(settings, R.id.rl_project_name);
        type(rename, R.id.edit_name, "钢筋班");
        click(rename, R.id.tv_right);
        // The server holds the new name before either screen is checked for it.
        waitUntil(() -> "钢筋班".equals(data(api(me, "groupDetail", "chatId", chatId)).get("chatName")));
        waitShown(screen(chat), "钢筋班");
        waitShown(screen(settings), "钢筋班");
        // the rename reloads the group details, whose switch state must land before the tap
        long settled = System.currentTimeMillis() + 3000;
        waitUntil(() -> System.currentTimeMillis() > settled);
        reach(settings.findViewById(R.id.switch_disturb));
        ((SwitchButton) settings.findViewById(R.id.switch_disturb)).toggle(false);
        // msgStatus turning to 1 shows that the mute reached the server.
        waitUntil(() -> ((Number) data(api(me, "groupDetail", "chatId", chatId)).get("msgStatus")).intValue() == 1);
        // Leaving asks for confirmation; afterwards both the settings and the chat finish, and the
        // user has no groups left.
        click(settings, R.id.btn_del_project);
        confirm();
        waitUntil(settings::isFinishing);
        assertEquals("退出成功", lastToast());
        assertTrue(chat.isFinishing());
        assertTrue(list(api(me, "groupList")).isEmpty());
    }

    @Test
    public void groupMembersListAddFromContactsRemoveAndQrCode() throws Exception {
        String me = signUp("蒋七", 0);
        String other = signUp("沈八", 2);
        String third = signUp("韩九", 2);
        String chatId = newGroup(me, other);
        // The contact's phone is read from the third user's profile, so the phone book entry
        // matches a registered user.
        String phone = (String) data(api(third, "userDetail")).get("phone");
        // The contacts provider is set up before the address book opens, and the permissions let
        // that screen read it.
        contacts("韩九", phone);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS, Manifest.permission.GET_ACCOUNTS);
        ChatActivity chat = openGroupChat(me, "蒋七、沈八");
        GroupChatManagerActivity settings = openFrom(chat, R.id.iv_right);
        waitShown(screen(settings), "2人");
        click(settings, R.id.ll_all_member);
        // The members list gets its own controller instead of next, so the test can stop and
        // restart it around the screens it opens and check that it reloads.
        ActivityController<AllGroupMemberActivity> members = Robolectric.buildActivity(AllGroupMemberActivity.class, nextStarted(settings)).setup();
        AllGroupMemberActivity all = members.get();
        waitShown(screen(all), "所有成员（2）");
        waitShown(all, "沈八");
        // add: from the phone's contacts
        clickRow(screen(all), "添加");
        AddGroupMemberActivity add = next(all);
        // Pausing and stopping the list follows the lifecycle it would go through when the next
        // screen covers it.
        members.pause().stop();
        AddressBookGroupActivity book = openFrom(add, R.id.rl_address_book);
        waitShown(screen(book), "韩九");
        // Adding the contact closes the address book, and the server then counts three members.
        tap(find(screen(book), "添加"));
        waitUntil(book::isFinishing);
        assertEquals(3, memberCount(me, chatId));
        // back on the members list, it shows the one added
        members.restart().start().resume();
        waitShown(screen(all), "所有成员（3）");
        waitShown(all, "韩九");
        // remove
        clickRow(screen(all), "删除");
        GroupMemberSelectActivity remove = next(all);
        members.pause().stop();
        waitShown(screen(remove), "韩九");
        // The checkbox sits in the same row as the name, so it is searched for from the name's
        // parent.
        tap(find((View) find(screen(remove), "韩九").getParent(), android.widget.CheckBox.class));
        click(remove, R.id.tv_right);
        confirm();
        waitUntil(remove::isFinishing);
        // After confirming, the removal brings the server's count back to two.
        assertEquals(2, memberCount(me, chatId));
        members.restart().start().resume();
        waitShown(screen(all), "所有成员（2）");
        // the group's QR code
        GroupQRCodeActivity qr = openFrom(settings, R.id.rl_tcode);
        waitShown(screen(qr), "蒋七、沈八");
        // A drawable on the image view shows that a code was drawn.
        assertNotNull(((ImageView) qr.findViewById(R.id.iv_qrcode)).getDrawable());
    }

    /** Serves the phone book through the contacts provider. */
    static void contacts(String name, String phone) {
        // Registers PhoneBook under the contacts authority so contacts queries reach it, then
        // replaces its rows with a single contact.
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        // addRow rejects a row whose length differs from the query's projection, so this works
        // only for a four-column query whose columns match these values by position.
        PhoneBook.rows = new Object[][]{{1, phone, name, 0}};
    }

    /**
     * Answers every query with the static rows, whatever the uri, selection or order; the write
     * methods change nothing and report no rows.
     */
    public static class PhoneBook extends ContentProvider {
        /**
         * Static so that contacts can set the rows without holding the provider instance; the rows
         * stay until they are replaced.
         */
        static Object[][] rows = new Object[0][];

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Columns come from the caller's projection, so each row is read by position.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] row : rows) {
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void joinGroupByItsQrCode() throws Exception {
        String owner = signUp("杨十", 0);
        String chatId = newGroup(owner, signUp("朱甲", 2));
        String me = signUp("秦乙", 2);
        // The scan screen reads this property as the scanned text, here the group's qrImage value
        // from its details.
        System.setProperty("qrcode.scan", (String) data(api(owner, "groupDetail", "chatId", chatId)).get("qrImage"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        menu(openIm(me), "扫一扫");
        // The scan screen starts the join screen for the scanned group, which shows the group's
        // name.
        Activity scan = next(main);
        InGroupActivity join = next(scan);
        waitShown(screen(join), "杨十、朱甲");
        forgetLastTap();
        click(join, R.id.btn_add);
        waitUntil(join::isFinishing);
        assertEquals("加入成功", lastToast());
        // The joiner's group list then holds the group.
        assertEquals(chatId, id(list(api(me, "groupList")).get(0).get("chatId")));
    }

    @Test
    public void workMessageOpensItsNoticeAndIsRead() throws Exception {
        String boss = signUp("许经理", 0);
        String me = signUp("何丙", 2);
        String project = createProject(boss, "城西二标段", 0);
        api(boss, "addProjectMember", "projectId", project, "pkId", me);
        // The notice is sent through the api before the worker opens the Messages tab, so it
        // appears among the work messages.
        api(boss, "sendNotice", "projectId", project, "sendType", "1", "userIds", "", "content", "周五安全检查", "images", "", "isRecommend", "0");
        View im = openIm(me);
        tap(im.findViewById(R.id.rl_work_message));
        WorkMessageActivity messages = next(main);
        clickRow(screen(messages), "许经理发布了通知：周五安全检查");
        // Only the started intent is checked here; the notice screen itself is not brought up.
        android.content.Intent opened = nextStarted(messages);
        assertEquals(MessageInfoActivity.class.getName(), opened.getComponent().getClassName());
        // Opening the message marks it read, seen as msgStatus 1 on the worker's first work
        // notice.
        waitUntil(() -> ((Number) list(api(me, "workNoticeList")).get(0).get("msgStatus")).intValue() == 1);
    }

    @Test
    public void systemMessageListAndDetail() throws Exception {
        String me = signUp("吕丁", 1);
        // The user submits the identity images, and the review call then sets authenStatus 2; the
        // approval system message checked below comes from this.
        api(me, "updateUser", "idCardAImage", "a.jpg", "idCardBImage", "b.jpg", "authenStatus", "1");
        api("", "reviewAuthen", "pkId", me, "authenStatus", "2", "failContent", "");
        View im = openIm(me);
        tap(im.findViewById(R.id.rl_sys_message));
        SystemManagerActivity messages = next(main);
        clickRow(screen(messages), "您的实名认证已通过");
        SystemInfoActivity detail = next(messages);
        waitShown(screen(detail), "系统消息");
        waitShown(detail, "您的实名认证已通过");
    }

    @Test
    public void searchConversationsOpensTheChat() throws Exception {
        String me = signUp("施戊", 2);
        String friend = signUp("张己", 2);
        befriend(me, friend);
        // Logging in as the friend lets the SDK send the text as them, addressed to me's id.
        loginAs(friend);
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage("钢筋明天到货", me));
        View im = openIm(me);
        waitShown(im, "钢筋明天到货");
        tap(im.findViewById(R.id.edit_search));
        ImSearchActivity search = next(main);
        // Searching for part of the message text lists the conversation under the friend's name.
        type(search, R.id.edit_search, "到货");
        clickRow(screen(search), "张己");
        ChatActivity chat = next(search);
        assertEquals("张己", text(chat, R.id.tv_title));
        waitShown(chat, "钢筋明天到货");
    }

    @Test
    public void groupWithoutPickedFriendIsRefused() throws Exception {
        String me = signUp("孔庚", 0);
        befriend(me, signUp("曹辛", 2));
        menu(openIm(me), "发起群聊");
        CreateGroupActivity create = next(main);
        waitShown(screen(create), "曹辛");
        // Confirming with no friend selected only shows a toast and creates no group.
        click(create, R.id.btn_config);
        assertEquals("请选择成员", lastToast());
        assertTrue(list(api(me, "groupList")).isEmpty());
    }
}
