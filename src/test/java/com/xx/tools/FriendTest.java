/*
 * Robolectric tests for the friend features reached from the Messages tab: QR code profiles,
 * search and requests, SMS invites, the friend list and deleting a friend. Users and friendships
 * are set up through api calls. befriend needs the request from a before the acceptance by b. The
 * scanned QR content is supplied through the "qrcode.scan" system property, which noScan clears
 * after each test. Results are checked on screen and again through the api, in both directions
 * where a friendship changes.
 */
package com.xx.tools;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.xx.tools.ui.im.activity.AddFriendListActivity;
import com.xx.tools.ui.im.activity.AddressBookAddFriendActivity;
import com.xx.tools.ui.im.activity.MyFriendUserActivity;
import com.xx.tools.ui.im.activity.NewFriendsActivity;
import com.xx.tools.ui.im.activity.SearchUserActivity;
import com.xx.tools.ui.work.activity.AddFriendActivity;
import com.xx.tools.ui.work.activity.MemberHomeActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static android.os.Looper.getMainLooper;
import static com.xx.tools.ChatTest.clickRow;
import static com.xx.tools.ChatTest.menu;
import static com.xx.tools.ChatTest.next;
import static com.xx.tools.ChatTest.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Friends: profiles by QR code, requests, search, SMS invitations, the friend list and deleting a friend. */
public class FriendTest extends AppTestBase {

    @After
    public void noScan() {
        System.clearProperty("qrcode.scan");
    }

    /** Logs the user in and shows the Messages tab. */
    private View openIm(String userId) {
        return openTab(userId, R.id.tv_tab_im);
    }

    private static void confirm(String button) {
        // The positive button's label is checked before it is tapped, so an unexpected dialog
        // fails the test instead of being accepted. Idling the main looper then lets the click
        // handler run.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(button, dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(getMainLooper()).idle();
    }

    private static void befriend(String a, String b) {
        api(a, "applyAddFriend", "pkId", b, "note", "");
        api(b, "acceptFriend", "pkId", a);
    }

    private static String phoneOf(String userId) {
        return (String) data(api(userId, "userDetail")).get("phone");
    }

    private static boolean isFriend(String userId, String other) {
        // Ids pass through id() before comparison, so the result does not depend on how friendId
        // was parsed. The empty projectId is passed as is.
        for (Map<String, Object> f : list(api(userId, "friends", "projectId", ""))) {
            if (other.equals(id(f.get("friendId")))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void profileOpensFromItsQrCode() throws Exception {
        String me = signUp("马子", 2);
        String other = signUp("牛丑", 1);
        // The scanned content names the other user through its userId query parameter. Camera
        // permission is granted so the scan can proceed.
        System.setProperty("qrcode.scan", "http://app.example/app/wxShare.json?t=USER&userId=" + other);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        menu(openIm(me), "扫一扫");
        // The profile is the second screen started from main.
        MemberHomeActivity home = next(next(main));
        waitShown(screen(home), "牛丑");
        waitShown(home, phoneOf(other));
        // The two users are not friends yet, so the profile offers adding but not deleting.
        assertTrue(home.findViewById(R.id.btn_add).isShown());
        assertFalse(home.findViewById(R.id.btn_del).isShown());
    }

    @Test
    public void searchUserByPhoneAndSendFriendRequest() throws Exception {
        String me = signUp("羊寅", 2);
        String other = signUp("猴卯", 2);
        tap(openIm(me).findViewById(R.id.rl_add_friend));
        AddFriendListActivity add = next(main);
        SearchUserActivity search = openFrom(add, R.id.rl_search);
        type(search, R.id.edit_search, phoneOf(other));
        click(search, R.id.tv_search);
        clickRow(screen(search), "猴卯");
        MemberHomeActivity home = next(search);
        waitUntil(() -> home.findViewById(R.id.btn_add).isShown());
        AddFriendActivity request = openFrom(home, R.id.btn_add);
        // The request text is prefilled with a greeting followed by the sender's own name.
        assertEquals("您好，我是羊寅", text(request, R.id.edit_desc));
        forgetLastTap();
        click(request, R.id.btn_send);
        waitUntil(request::isFinishing);
        assertEquals("发送成功", lastToast());
        // The new user has received only this request, so the first entry is it.
        Map<String, Object> got = list(api(other, "newFriendList")).get(0);
        assertEquals(me, id(got.get("userId")));
        assertEquals("您好，我是羊寅", got.get("note"));
    }

    @Test
    public void inviteUnregisteredContactBySms() throws Exception {
        String me = signUp("鸡辰", 2);
        // A fresh phone number that belongs to no account is placed in the address book as 狗巳,
        // which should lead to an invite rather than a friend request.
        String stranger = newPhone();
        ChatTest.contacts("狗巳", stranger);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        tap(openIm(me).findViewById(R.id.rl_add_friend));
        AddFriendListActivity add = next(main);
        AddressBookAddFriendActivity book = openFrom(add, R.id.rl_address_book);
        tap(row(screen(book), "狗巳").findViewById(R.id.btn_commit));
        // The invite dialog appears asynchronously, so the test waits for it to show before
        // confirming.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        confirm("邀请");
        waitUntil(() -> "邀请已发送".equals(lastToast()));
    }

    @Test
    public void acceptFriendRequest() throws Exception {
        String me = signUp("猪午", 2);
        String other = signUp("鼠未", 2);
        // The request's note is what identifies its row on the new-friends screen.
        api(other, "applyAddFriend", "pkId", me, "note", "我是鼠未，一起干活");
        tap(openIm(me).findViewById(R.id.rl_new_friend));
        NewFriendsActivity requests = next(main);
        View row = row(screen(requests), "我是鼠未，一起干活");
        waitShown(row, "鼠未");
        tap(row.findViewById(R.id.btn_commit));
        waitUntil(() -> "已添加为好友".equals(lastToast()));
        // Accepting must make the two users friends of each other on both sides.
        assertTrue(isFriend(me, other));
        assertTrue(isFriend(other, me));
    }

    @Test
    public void friendListShowsFriendsOnly() throws Exception {
        String me = signUp("龙申", 2);
        String friend = signUp("蛇酉", 2);
        befriend(me, friend);
        // A third user is signed up but never befriended, so the list must leave them out.
        signUp("虎戌", 2);
        menu(openIm(me), "通讯录");
        MyFriendUserActivity friends = next(main);
        waitShown(screen(friends), "蛇酉");
        String shown = shown(friends);
        assertTrue(shown.contains(phoneOf(friend)));
        assertTrue(shown.contains("S|"));
        assertFalse(shown.contains("虎戌"));
    }

    @Test
    public void deleteFriendFromTheirProfile() throws Exception {
        String me = signUp("兔亥", 2);
        String friend = signUp("牛甲", 2);
        befriend(me, friend);
        menu(openIm(me), "通讯录");
        MyFriendUserActivity friends = next(main);
        clickRow(screen(friends), "牛甲");
        MemberHomeActivity home = next(friends);
        waitUntil(() -> home.findViewById(R.id.btn_del).isShown());
        click(home, R.id.btn_del);
        // Deleting asks for confirmation and then closes the profile. The friendship must be gone
        // on both sides.
        confirm("删除");
        waitUntil(home::isFinishing);
        assertEquals("删除成功", lastToast());
        assertFalse(isFriend(me, friend));
        assertFalse(isFriend(friend, me));
    }
}
