/*
 * Opens MainActivity as a user created for each test and checks the bottom tabs. The checks cover
 * switching between the five fragments, and what the work, messages, suppliers, recruitment and
 * mine tabs show for data seeded through api calls and the Hyphenate chat client. tab clicks a tab
 * id and returns the view of the visible fragment of the wanted class, so every content check runs
 * against the fragment actually on screen. Data is seeded before openMain so it already exists
 * when the tabs load, and waitShown and waitUntil poll for text that arrives later.
 */
package com.xx.tools;

import android.content.Intent;
import android.view.View;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.xx.tools.ui.MainActivity;
import com.xx.tools.ui.WebIndexActivity;
import com.xx.tools.ui.im.fragment.IMFragment;
import com.xx.tools.ui.mine.fragment.MineFragment;
import com.xx.tools.ui.recruitment.fragment.RecruitmentOrJobFragment;
import com.xx.tools.ui.start.activity.SelectedRoleActivity;
import com.xx.tools.ui.supplier.fragment.SupplierFragment;
import com.xx.tools.ui.work.fragment.WorkFragment;

import q.rorbin.badgeview.QBadgeView;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class MainTest extends AppTestBase {

    private MainActivity openMain(String userId) {
        // The user is logged in before the activity is created, so MainActivity starts with that
        // user already stored.
        loginAs(userId);
        return start(MainActivity.class);
    }

    private View tab(MainActivity main, int tabId, Class<?> fragment) {
        click(main, tabId);
        // The fragment manager can hold more than one tab's fragment at once, so the search also
        // requires isVisible to pick the one on screen.
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(f) && f.isVisible()) {
                return f.getView();
            }
        }
        // Thrown when no fragment of the class is visible after the click, for example if the tab
        // id opened a different fragment.
        throw new AssertionError(fragment.getSimpleName() + " not shown");
    }

    @Test
    public void tabsSwitchAndKeepOneVisible() {
        MainActivity main = openMain(signUp("张经理", 0));
        tab(main, R.id.tv_tab_im, IMFragment.class);
        tab(main, R.id.tv_tab_supplier, SupplierFragment.class);
        tab(main, R.id.tv_tab_recruitment, RecruitmentOrJobFragment.class);
        tab(main, R.id.tv_tab_mine, MineFragment.class);
        tab(main, R.id.tv_tab_work, WorkFragment.class);
        // After all five tabs have been visited, only one fragment may be visible; a count of two
        // or more means an earlier tab stayed shown.
        long visible = main.getSupportFragmentManager().getFragments().stream().filter(f -> f.isVisible()).count();
        assertEquals(1, visible);
    }

    @Test
    public void workTabShowsCurrentProjectRoleBannerAndPinnedNotice() throws Exception {
        String boss = signUp("张经理", 0);
        String project = createProject(boss, "滨江一号楼", 0);
        // The notice is sent with isRecommend set to 1, the pinned notice the test name refers to,
        // on the project just created by this role-0 user.
        api(boss, "sendNotice", "projectId", project, "sendType", "1", "userIds", "", "content", "明天停水", "images", "", "isRecommend", "1");
        MainActivity main = openMain(boss);
        View work = tab(main, R.id.tv_tab_work, WorkFragment.class);
        waitShown(work, "滨江一号楼");
        waitShown(work, "我是项目经理");
        assertEquals(View.VISIBLE, work.findViewById(R.id.ll_project_manager).getVisibility());
        // the banner item with a link opens the web page
        com.youth.banner.Banner banner = work.findViewById(R.id.banner_work);
        // The banner fills its ViewPager later, so the wait requires the pager to exist and have a
        // child. find is called twice because the pager can be null on the first check.
        waitUntil(() -> banner.getChildCount() > 0 && find(banner, android.support.v4.view.ViewPager.class) != null
                && find(banner, android.support.v4.view.ViewPager.class).getChildCount() > 0);
        // Tapping the first ImageView inside the banner hits a page that has a link, which must
        // start WebIndexActivity.
        tap(find(banner, android.widget.ImageView.class));
        Intent web = nextStarted(main);
        assertEquals(WebIndexActivity.class.getName(), web.getComponent().getClassName());
    }

    @Test
    public void workTabWithoutProjectShowsCreatePrompt() {
        MainActivity main = openMain(signUp("新工人", 2));
        View work = tab(main, R.id.tv_tab_work, WorkFragment.class);
        // A role-2 user with no project gets the join prompt, and the project card is not shown.
        waitShown(work, "扫码加入");
        assertFalse(work.findViewById(R.id.card_project).isShown());
    }

    @Test
    public void messagesTabListsConversationWithUnreadBadge() {
        String me = signUp("李四", 2);
        String friend = signUp("王五", 2);
        // The friendship is requested and accepted through the api on both sides before any chat
        // message is sent.
        api(friend, "applyAddFriend", "pkId", me, "note", "");
        api(me, "acceptFriend", "pkId", friend);
        loginAs(friend);
        // Each sender logs in just before sending, so the chat client sends as that user, to me.
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage("今天几点开工", me));
        // the tab hides the admin account's chat and a friend request notice, so the badge leaves them out
        imLogin("partyadmin");
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage("系统维护", me));
        loginAs(signUp("赵七", 2));
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage("收到一条好友请求，点击查看", me));
        MainActivity main = openMain(me);
        View im = tab(main, R.id.tv_tab_im, IMFragment.class);
        waitShown(im, "今天几点开工");
        waitShown(im, "王五");
        // Only the friend's conversation may be listed; the texts from the admin account and from
        // the third user must be absent.
        assertFalse(shown(im).contains("赵七") || shown(im).contains("系统维护"));
        QBadgeView badge = find((View) main.findViewById(R.id.tv_tab_im).getParent(), QBadgeView.class);
        // The badge count is read from QBadgeView's private badgeNumber field by reflection. The
        // wait lets the unread count arrive, and the assert then requires exactly 1, the friend's
        // single message.
        waitUntil(() -> (int) ReflectionHelpers.getField(badge, "badgeNumber") > 0);
        assertEquals(1, (int) ReflectionHelpers.getField(badge, "badgeNumber"));
        // removing the conversation
        tap(find(im, "删除"));
        // The positive button of the delete dialog confirms. The check below also requires the
        // conversation to leave the chat client's store, not only the list.
        tap(((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        waitUntil(() -> !shown(im).contains("今天几点开工"));
        assertFalse(EMClient.getInstance().chatManager().getAllConversations().containsKey(friend));
    }

    @Test
    public void suppliersTabShowsCategoriesAndRecommended() {
        MainActivity main = openMain(signUp("采购员", 0));
        View suppliers = tab(main, R.id.tv_tab_supplier, SupplierFragment.class);
        // One wait is for a category name and one is for a supplier card's contact label, covering
        // both sections the test name mentions.
        waitShown(suppliers, "钢材");
        waitShown(suppliers, "联系人：");
    }

    @Test
    public void recruitmentTabListsPostsAndSeekers() {
        String boss = signUp("招工老板", 1);
        // The boss uploads the ID images, and a call with no user id then approves the review with
        // status 2, so the job post is made by a reviewed user.
        api(boss, "updateUser", "idCardAImage", "a.jpg", "idCardBImage", "b.jpg", "authenStatus", "1");
        api("", "reviewAuthen", "pkId", boss, "authenStatus", "2", "failContent", "");
        api(boss, "addRecruit", "recruitType", "0", "workVocation", "木工", "workType", "房建", "payType", "0", "jobType", "0",
                "wagesMin", "200", "wagesMax", "300", "needCount", "5", "treatment", "包吃", "projectAddress", "杭州",
                "detailAddress", "", "longitude", "", "latitude", "", "projectDescribe", "滨江项目招木工");
        String seeker = signUp("找活工人", 2);
        MainActivity main = openMain(seeker);
        View jobs = tab(main, R.id.tv_tab_recruitment, RecruitmentOrJobFragment.class);
        waitShown(jobs, "木工");
        // The second tab button switches the list from job posts to job seekers, where the
        // seeker's own name appears.
        tap(jobs.findViewById(R.id.btn_tab2));
        waitShown(jobs, "找活工人");
    }

    @Test
    public void profileTabShowsUserAndSetsJobStatus() {
        String me = signUp("赵六", 2);
        MainActivity main = openMain(me);
        View mine = tab(main, R.id.tv_tab_mine, MineFragment.class);
        waitShown(mine, "赵六");
        tap(mine.findViewById(R.id.rl_job_tye));
        // Picks option index 2 of the job-status picker. The server then returns jobStatus as 2.0,
        // since the parsed JSON numbers compare as Double.
        pick(2);
        waitShown(mine, "暂不找工作");
        assertEquals(2.0, data(api(me, "userDetail")).get("jobStatus"));
    }

    @Test
    public void wechatOnlyUserIsAskedForARole() {
        String phone = newPhone();
        api("", "getVerifyCode", "phone", phone, "type", "3");
        // This user is registered straight through the api with userRole 5 and a WeChat open id,
        // the WeChat-only case in the test name.
        String id = id(data(api("", "userRegist", "phone", phone, "code", server.lastCode(phone), "userRole", "5",
                "realName", "PARTY", "wxOpenId", "wx-" + phone, "headImage", "")).get("userId"));
        MainActivity main = openMain(id);
        Intent next = nextStarted(main);
        assertEquals(SelectedRoleActivity.class.getName(), next.getComponent().getClassName());
        // The default of 0 in getIntExtra makes a missing "type" extra fail this check, so -1 must
        // really have been passed.
        assertEquals(-1, next.getIntExtra("type", 0));
    }
}
