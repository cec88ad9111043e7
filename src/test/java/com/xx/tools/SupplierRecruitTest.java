/*
 * Covers the supplier catalogue and the recruitment tab: categories, search, supplier and product
 * details with calling, job posts and seekers, publishing and filtering. Each test prepares users
 * and data through the API, such as verified leaders, posts and profile fields, then drives the
 * tab opened by openTab and follows each started intent. Calls are checked by the number in the
 * ACTION_CALL intent and chats by the easeId extra. List reloads are detected by waiting for a new
 * RecyclerView adapter.
 */
package com.xx.tools;

import android.Manifest;
import android.content.Intent;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.xx.tools.ui.PicViewActivity;
import com.xx.tools.ui.im.activity.ChatActivity;
import com.xx.tools.ui.mine.activity.WebActivity;
import com.xx.tools.ui.recruitment.activity.PushJobActivity;
import com.xx.tools.ui.recruitment.activity.PushJobSuccessActivity;
import com.xx.tools.ui.recruitment.fragment.RecruitmentOrJobFragment;
import com.xx.tools.ui.supplier.fragment.SupplierFragment;
import com.xx.tools.weight.FengNiaoImageSource;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Map;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Suppliers (catalogue shipped with the backend) and recruitment: posts, seekers, publishing, cities. */
public class SupplierRecruitTest extends AppTestBase {

    /** The recruitment tab and the city picker ask for the location; the user allows it. */
    @Before
    public void allowLocation() {
        // Granted before each test, so neither screen stops at a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private View tab(String userId, int tabId, Class<?> fragment) {
        return openTab(userId, tabId);
    }

    /** Presses call with the permission granted and returns the number the dialer was asked for. */
    private static String call(android.app.Activity screen) {
        // With CALL_PHONE granted the app must start ACTION_CALL itself. The scheme-specific part
        // of a tel: uri is the bare number, so tel:123 gives 123.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(screen, R.id.btn_call);
        Intent dial = nextStarted(screen);
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        return dial.getData().getSchemeSpecificPart();
    }

    private static String verified(String name, int role) {
        String id = signUp(name, role);
        // The user uploads both ID images and sets status 1, then reviewAuthen sets status 2 with
        // no failure text. Publishing tests depend on this approval.
        api(id, "updateUser", "idCardAImage", "a.jpg", "idCardBImage", "b.jpg", "authenStatus", "1");
        api("", "reviewAuthen", "pkId", id, "authenStatus", "2", "failContent", "");
        return id;
    }

    private static void postJob(String boss, String vocation, String city, String count) {
        // Every post shares the same trade type, pay, wages and treatment; only trade, city and
        // needed count vary. Tests find posts by the count shown in their rows.
        api(boss, "addRecruit", "recruitType", "招工人", "workVocation", vocation, "workType", "公路工程", "payType", "0",
                "jobType", "0", "wagesMin", "200", "wagesMax", "300", "needCount", count, "treatment", "包吃住,买保险",
                "projectAddress", city, "detailAddress", "", "longitude", "", "latitude", "", "projectDescribe", "路基施工");
    }

    @Test
    public void categoryTileListsItsSuppliers() throws Exception {
        View home = tab(signUp("采购员", 0), R.id.tv_tab_supplier, SupplierFragment.class);
        waitShown(home, "模板木方");
        // Tapping a category opens a list titled by it that shows its suppliers and none of
        // another category's.
        tapRow(home.findViewById(R.id.recycler_class), "钢材");
        android.app.Activity list = follow(nextStarted(main));
        assertEquals("钢材", text(list, R.id.tv_title));
        waitShown(list.getWindow().getDecorView(), "宁波恒鑫管业有限公司");
        waitShown(list, "杭州联达钢材贸易有限公司");
        assertFalse(shown(list).contains("富阳江南水泥销售有限公司"));
    }

    @Test
    public void searchFindsRecommendedSuppliersByName() throws Exception {
        View home = tab(signUp("采购员", 0), R.id.tv_tab_supplier, SupplierFragment.class);
        tap(home.findViewById(R.id.edit_search));
        android.app.Activity search = follow(nextStarted(main));
        TextView field = search.findViewById(R.id.edit_search);
        field.setText("水泥");
        // onEditorAction with IME_ACTION_SEARCH delivers the keyboard's search action to the
        // field, then the results must hold only matching names.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitShown(search.getWindow().getDecorView(), "富阳江南水泥销售有限公司");
        assertFalse(shown(search).contains("钢材贸易"));
    }

    @Test
    public void supplierDetailListsProductsAndCalls() throws Exception {
        View home = tab(signUp("采购员", 0), R.id.tv_tab_supplier, SupplierFragment.class);
        // the first supplier sits right under the category grid
        tapRow(home, "杭州联达钢材贸易有限公司");
        android.app.Activity info = follow(nextStarted(main));
        waitShown(info.getWindow().getDecorView(), "HRB400E螺纹钢 Φ16");
        // The detail masks the middle digits of the phone, but the call intent carries the full
        // number.
        waitShown(info, "联系电话：139****0231");
        assertEquals("13905710231", call(info));
    }

    @Test
    public void productDetailCallsAndEnlargesPicture() throws Exception {
        View home = tab(signUp("采购员", 0), R.id.tv_tab_supplier, SupplierFragment.class);
        waitShown(home, "杭州宏达建筑机械租赁有限公司");
        tapRow(home, "杭州宏达建筑机械租赁有限公司");
        android.app.Activity info = follow(nextStarted(main));
        waitShown(info.getWindow().getDecorView(), "SC200/200施工升降机");
        tapRow(info.getWindow().getDecorView(), "SC200/200施工升降机");
        android.app.Activity product = follow(nextStarted(info));
        waitShown(product.getWindow().getDecorView(), "￥9500/月");
        assertEquals("13516870392", call(product));
        click(product, R.id.iv_product);
        Intent big = nextStarted(product);
        // The enlarged picture travels as a serializable image extra whose origin url must end
        // with the product's image path.
        FengNiaoImageSource image = (FengNiaoImageSource) big.getSerializableExtra("image");
        assertTrue(image.getOrigin().getUrl().endsWith("corp/product/hoist.png"));
        PicViewActivity viewer = follow(big);
        assertFalse(viewer.isFinishing());
    }

    @Test
    public void infoButtonOpensTheInfoPage() throws Exception {
        View jobs = tab(signUp("看说明", 2), R.id.tv_tab_recruitment, RecruitmentOrJobFragment.class);
        tap(jobs.findViewById(R.id.iv_zp));
        Intent page = nextStarted(main);
        // The info page is a WebActivity, selected by the type extra 6.
        assertEquals(6, page.getIntExtra("type", 0));
        WebActivity web = follow(page);
        waitUntil(() -> "信息说明".equals(text(web, R.id.tv_title)));
    }

    @Test
    public void jobPostShowsAndContactingThePosterApplies() throws Exception {
        String boss = verified("钱老板", 1);
        postJob(boss, "钢筋工", "杭州市", "41");
        String seeker = signUp("报名工人", 2);
        View jobs = tab(seeker, R.id.tv_tab_recruitment, RecruitmentOrJobFragment.class);
        waitShown(jobs, "所需人数：41人");
        tapRow(jobs, "所需人数：41人");
        android.app.Activity info = follow(nextStarted(main));
        waitShown(info.getWindow().getDecorView(), "发布人：钱老板");
        waitShown(info, "包吃住");
        assertEquals(data(api(boss, "userDetail")).get("phone"), call(info));
        // Calling the poster also records an application, so the seeker's myUserJob list grows to
        // one entry.
        waitUntil(() -> list(api(seeker, "myUserJob")).size() == 1);
        click(info, R.id.btn_im);
        Intent chat = nextStarted(info);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat is opened with the poster's user id as its easeId.
        assertEquals(boss, chat.getStringExtra("easeId"));
    }

    @Test
    public void jobSeekerShowsAndCanBeCalledOrChatted() throws Exception {
        // Appending the phone's characters from index 7 on keeps the name different between
        // seekers.
        String seeker = signUp("找活" + newPhone().substring(7), 2);
        api(seeker, "updateUser", "jobAddress", "宁波市", "wordYear", "6");
        // the worker picks two trades on the card
        tap(tab(seeker, R.id.tv_tab_mine, null).findViewById(R.id.rl_user_data));
        android.app.Activity card = follow(nextStarted(main));
        click(card, R.id.ll_work_type);
        android.app.Activity trades = follow(nextStarted(card));
        // Two trades are ticked on the profile card; the wait ends when the server's workVocation
        // includes the second.
        tapRow(trades.findViewById(R.id.recycler), "砌筑工");
        tapRow(trades.findViewById(R.id.recycler), "钢筋工");
        click(trades, R.id.tv_right);
        waitUntil(() -> String.valueOf(data(api(seeker, "userDetail")).get("workVocation")).contains("钢筋工"));
        // a leader looks for one of them
        View jobs = tab(signUp("包工头", 1), R.id.tv_tab_recruitment, RecruitmentOrJobFragment.class);
        // The second tab lists seekers; the trade popup picks one trade and is confirmed.
        tap(jobs.findViewById(R.id.btn_tab2));
        tap(jobs.findViewById(R.id.tv_work_type));
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tapRow(filter, "钢筋工");
        tap(filter.findViewById(R.id.btn_config));
        String name = (String) data(api(seeker, "userDetail")).get("realName");
        waitShown(jobs, name);
        tapRow(jobs, name);
        android.app.Activity info = follow(nextStarted(main));
        // City and work years set through updateUser must show on the seeker's detail.
        waitShown(info.getWindow().getDecorView(), "求职地点：宁波市");
        waitShown(info, "男  工龄：6年");
        assertEquals(data(api(seeker, "userDetail")).get("phone"), call(info));
        click(info, R.id.btn_im);
        assertEquals(seeker, nextStarted(info).getStringExtra("easeId"));
    }

    /** Taps the view and waits for the list that it reloads, so no earlier reply lands later. */
    private static void tapAndReload(View jobs, View view) {
        // Waiting for a different adapter object, not for rows, shows that this tap's reload has
        // landed. This relies on each reload installing a new adapter.
        RecyclerView list = jobs.findViewById(R.id.recycler);
        Object before = list.getAdapter();
        tap(view);
        waitUntil(() -> list.getAdapter() != before);
    }

    @Test
    public void untouchedFilterKeepsLabelsAndTabSwitchClearsSeekerFilters() throws Exception {
        String seeker = signUp("砌墙" + newPhone().substring(7), 2);
        api(seeker, "updateUser", "workVocation", "砌筑工");
        api(signUp("修路" + newPhone().substring(7), 2), "updateUser", "workVocation", "筑路工");
        postJob(verified("郑老板", 1), "架子工", "台州市", "37");
        View jobs = tab(signUp("包工头", 1), R.id.tv_tab_recruitment, RecruitmentOrJobFragment.class);
        row(jobs, "所需人数：37人");
        // Switches to the seekers' tab and filters by a trade the first seeker does not have.
        tapAndReload(jobs, jobs.findViewById(R.id.btn_tab2));
        tap(jobs.findViewById(R.id.tv_work_type));
        View trades = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tapRow(trades, "筑路工");
        tapAndReload(jobs, trades.findViewById(R.id.btn_config));
        // the four-option role popup confirmed without a tap changes nothing
        tap(jobs.findViewById(R.id.tv_recruitment_type));
        tapAndReload(jobs, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_config));
        assertEquals("招工类型", ((TextView) jobs.findViewById(R.id.tv_recruitment_type)).getText().toString());
        assertEquals("筑路工", ((TextView) jobs.findViewById(R.id.tv_work_type)).getText().toString());
        // back on the seekers' tab the trade filter is gone with its label
        tapAndReload(jobs, jobs.findViewById(R.id.btn_tab1));
        tap(jobs.findViewById(R.id.btn_tab2));
        row(jobs, (String) data(api(seeker, "userDetail")).get("realName"));
    }

    /** Opens the publish screen from the recruitment tab as a verified leader and fills the pickers. */
    private PushJobActivity openPushJob(String boss) throws Exception {
        View jobs = tab(boss, R.id.tv_tab_recruitment, RecruitmentOrJobFragment.class);
        tap(jobs.findViewById(R.id.btn_push));
        PushJobActivity push = follow(nextStarted(main));
        // Every picker but city is filled, with wages 6000 to 8000 and 12 people, so callers
        // decide treatment and city.
        click(push, R.id.ll_job_type);
        pick(2);
        click(push, R.id.ll_work_type);
        pick(1);
        click(push, R.id.ll_project_type);
        pick(6);
        click(push, R.id.ll_payable);
        pick(1);
        click(push, R.id.ll_hunting_type);
        pick(0);
        type(push, R.id.edit_min, "6000");
        type(push, R.id.edit_max, "8000");
        type(push, R.id.edit_num, "12");
        return push;
    }

    @Test
    public void publishJobWithCityFromTheCityPicker() throws Exception {
        String boss = verified("孙老板", 1);
        PushJobActivity push = openPushJob(boss);
        // Treatment is chosen as a tag; without one, publishing is refused with a toast.
        tap(find(push.findViewById(R.id.layout_tag), "月结工资"));
        click(push, R.id.ll_city);
        android.app.Activity cities = follow(nextStarted(push));
        type(cities, R.id.edit_search_city, "绍兴");
        RecyclerView found = cities.findViewById(R.id.recycler);
        // The search narrows to a single row before it is tapped.
        waitUntil(() -> found.getChildCount() == 1);
        tap(find(found, "绍兴市"));
        assertEquals("绍兴市", text(push, R.id.tv_city));
        click(push, R.id.btn_push);
        // Publishing starts the success screen; the first post in the owner's list then holds the
        // picked values.
        assertEquals(PushJobSuccessActivity.class.getName(), nextStarted(push).getComponent().getClassName());
        Map<String, Object> post = list(api(boss, "myRecruit")).get(0);
        assertEquals("钢筋工", post.get("workVocation"));
        assertEquals("市政公用工程", post.get("workType"));
        assertEquals("绍兴市", post.get("projectAddress"));
        assertEquals("月结工资", post.get("treatment"));
        // Numbers come back from JSON as doubles, hence 1.0.
        assertEquals(1.0, post.get("payType"));
    }

    @Test
    public void publishWithoutTreatmentIsRefused() throws Exception {
        String boss = verified("周老板", 1);
        PushJobActivity push = openPushJob(boss);
        click(push, R.id.btn_push);
        assertEquals("请选择待遇", lastToast());
        assertFalse(push.isFinishing());
        assertTrue(list(api(boss, "myRecruit")).isEmpty());
    }

    @Test
    public void cityDrawerFiltersPosts() throws Exception {
        String boss = verified("吴老板", 1);
        // The counts 73 and 74 tell the two cities' posts apart; waiting for 74 shows the list has
        // loaded.
        postJob(boss, "架子工", "温州市", "73");
        postJob(boss, "架子工", "嘉兴市", "74");
        View jobs = tab(signUp("看城市", 2), R.id.tv_tab_recruitment, RecruitmentOrJobFragment.class);
        waitShown(jobs, "所需人数：74人");
        tap(jobs.findViewById(R.id.tv_project_address));
        View drawer = jobs.findViewById(R.id.nav_view);
        // the drawer slides in frame by frame as it is drawn, which Robolectric does not do: draw the frames
        DrawerLayout drawers = jobs.findViewById(R.id.drawer_layout);
        // Up to 100 frames of 16 ms, about 1.6 s of looper time, each followed by computeScroll so
        // the drawer advances; the loop stops once it reports open.
        for (int frame = 0; frame < 100 && !drawers.isDrawerOpen(GravityCompat.END); frame++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
            drawers.computeScroll();
        }
        // Picking a city in the drawer reloads the posts, keeping only that city's, and sets the
        // address label to the city.
        tap(find(drawer, "温州市"));
        waitShown(jobs, "所需人数：73人");
        assertFalse(shown(jobs).contains("所需人数：74人"));
        assertEquals("温州市", ((TextView) jobs.findViewById(R.id.tv_project_address)).getText().toString());
    }
}
