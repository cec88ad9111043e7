/*
 * Robolectric tests for the Work tab's duty (team task) and project notice screens. Each test
 * first builds accounts, projects, teams, tasks or notices through direct api calls. It then logs
 * one user in, starts MainActivity, opens a screen from a Work tile, drives its views, and checks
 * the outcome both on screen and again through the api. The helpers team and task do not read the
 * create call's result; they recover the new id by searching the matching list for the name or
 * theme just used. The data must exist before fromWork runs, because the screen is opened only
 * after the Work tab shows it.
 */
package com.xx.tools;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.suke.widget.SwitchButton;
import com.xx.tools.mobel.ImageSource;
import com.xx.tools.ui.MainActivity;
import com.xx.tools.ui.PicViewActivity;
import com.xx.tools.ui.work.activity.duties.SelectTeamActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Tasks for teams (duties) and project notices, from the Work tab. A tall screen shows whole lists. */
public class DutiesNoticeTest extends AppTestBase {

    /** A team of the leader linked to the project; returns its id. */
    private static String team(String leader, String name, String project) {
        // Creates the team as a type-"1" project tied to the parent project through beProjectId,
        // with no members yet.
        api(leader, "projectCreate", "projectName", name, "projectType", "1", "beProjectId", project, "memberUserIds", "");
        // The id is found by name among the leader's type-"1" projects, so if two teams share a
        // name the first one listed wins.
        for (Map<String, Object> p : list(api(leader, "projectList", "projectType", "1"))) {
            if (name.equals(p.get("projectName"))) {
                return id(p.get("projectId"));
            }
        }
        throw new AssertionError("team not listed");
    }

    /**
     * The description is always the theme plus "说明", which the detail test later waits for. images
     * and teams are comma-separated lists, and the empty dutiesId makes this a new task.
     */
    private static String task(String boss, String project, String type, String theme, String finish, String teams, String images) {
        api(boss, "saveDuties", "projectId", project, "dutiesType", type, "dutiesTheme", theme, "dutiesDescribe", theme + "说明",
                "dutiesImage", images, "dutiesFinishTime", finish, "changeFinishTime", "", "projectIds", teams, "dutiesId", "");
        // Every filter but the project is left empty, so tasks of any type, status or team are
        // searched. Themes must therefore be unique within a project for the match to pick the
        // right task.
        for (Map<String, Object> d : list(api(boss, "dutiesList", "projectId", project, "dutiesType", "", "dutiesStatus", "", "groupId", ""))) {
            if (theme.equals(d.get("dutiesTheme"))) {
                return id(d.get("dutiesId"));
            }
        }
        throw new AssertionError("task not listed");
    }

    /** Logs in, waits for the Work tab to show the text, taps the tile and opens the screen it starts. */
    private static <T extends Activity> T fromWork(String userId, String shownText, int tile) throws Exception {
        loginAs(userId);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tv_tab_work);
        // The tile is tapped only after the tab shows shownText (a project or team name), so the
        // screen it opens belongs to the data just created.
        waitShown(main.getWindow().getDecorView(), shownText);
        return openFrom(main, tile);
    }

    /** The list row (child of a RecyclerView) that shows the text. */
    private static View row(Activity screen, String text) {
        return row(screen.getWindow().getDecorView(), text);
    }

    private static String status(String user, String dutiesId) {
        // Reading the value through Number.intValue turns it into "4" whether the parsed JSON
        // number is an Integer or a Double, so callers can compare plain strings.
        return String.valueOf(((Number) data(api(user, "dutiesDetail", "dutiesId", dutiesId, "groupId", "")).get("dutiesStatus")).intValue());
    }

    @Test
    public void managerFiltersTasksByTypeAndTeam() throws Exception {
        String boss = signUp("项目经理甲", 0);
        String project = createProject(boss, "城南二期", 0);
        // Two teams each get one task of a different type, type "1" for wood and "2" for steel, so
        // the type and team filters can each hide exactly one task.
        String wood = team(signUp("木工头", 1), "木工班", project);
        String steel = team(signUp("钢筋头", 1), "钢筋班", project);
        task(boss, project, "1", "浇筑楼板", "2030-01-01 10:00:00", wood, "");
        task(boss, project, "2", "绑扎钢筋", "2030-01-01 10:00:00", steel, "");
        Activity duties = fromWork(boss, "城南二期", R.id.rl_more);
        waitShown(duties.getWindow().getDecorView(), "浇筑楼板");
        waitShown(duties, "绑扎钢筋");
        click(duties, R.id.tv_type);
        ((TabLayout) duties.findViewById(R.id.tab_lx)).getTabAt(2).select();
        waitUntil(() -> shown(duties).contains("浇筑楼板") && !shown(duties).contains("绑扎钢筋"));
        ((TabLayout) duties.findViewById(R.id.tab_lx)).getTabAt(0).select();
        Activity teams = openFrom(duties, R.id.tv_team);
        // Team rows show the name followed by the leader in full-width parentheses.
        tap(row(teams, "钢筋班（班组长：钢筋头）"));
        assertTrue(teams.isFinishing());
        waitUntil(() -> shown(duties).contains("绑扎钢筋") && !shown(duties).contains("浇筑楼板"));
        // The team label shows the team name without the leader.
        assertEquals("钢筋班", text(duties, R.id.tv_team));
    }

    @Test
    public void managerCreatesTaskForChosenTeamWithPhoto() throws Exception {
        String boss = signUp("项目经理乙", 0);
        String project = createProject(boss, "城北三期", 0);
        String wood = team(signUp("木工长", 1), "木工二班", project);
        Activity duties = fromWork(boss, "城北三期", R.id.rl_more);
        Activity add = openFrom(duties, R.id.tv_right);
        click(add, R.id.rl_duties_type);
        // The type chosen here is read back below as dutiesType 1.
        pick(1);
        type(add, R.id.edit_duties_theme, "支模三层");
        type(add, R.id.edit_desc, "周五前完成三层支模");
        click(add, R.id.rl_finish_time);
        pick(-1);
        click(add, R.id.rl_select_team);
        // The picker is built from the intent the add screen started. It is driven through pause,
        // stop and destroy, and the team label on the add screen is checked only after that.
        ActivityController<SelectTeamActivity> picker = Robolectric.buildActivity(SelectTeamActivity.class, nextStarted(add)).setup();
        waitShown(picker.get().getWindow().getDecorView(), "木工二班（班组长：木工长）");
        tap(find(picker.get().getWindow().getDecorView(), CheckBox.class));
        picker.pause().stop().destroy();
        assertEquals("木工二班", text(add, R.id.tv_select_team));
        addPhoto(add, find(add.findViewById(R.id.recycler), android.widget.ImageView.class));
        click(add, R.id.btn_save);
        waitUntil(add::isFinishing);
        // Only one task exists in this project, so the first entry filtered by the wood team is
        // the one just saved.
        Map<String, Object> saved = list(api(boss, "dutiesList", "projectId", project, "dutiesType", "", "dutiesStatus", "", "groupId", wood)).get(0);
        assertEquals("支模三层", saved.get("dutiesTheme"));
        assertEquals(1, ((Number) saved.get("dutiesType")).intValue());
        // The chosen photo is stored as a path under "upload/".
        assertTrue(String.valueOf(saved.get("dutiesImage")).startsWith("upload/"));
    }

    @Test
    public void managerEndsAcceptsAndSendsBackTasks() throws Exception {
        String boss = signUp("项目经理丙", 0);
        String project = createProject(boss, "东区厂房", 0);
        String leader = signUp("泥工头", 1);
        String crew = team(leader, "泥工班", project);
        // There are four tasks for one crew. The leader hands in three of them (status "2"), and
        // each is then ended, accepted, sent back or kept.
        String running = task(boss, project, "2", "砌内墙", "2030-01-01 10:00:00", crew, "");
        String done = task(boss, project, "2", "抹灰", "2030-01-01 10:00:00", crew, "");
        String poor = task(boss, project, "2", "贴砖", "2030-01-01 10:00:00", crew, "");
        String kept = task(boss, project, "2", "刷漆", "2030-01-01 10:00:00", crew, "");
        for (String handed : new String[]{done, poor, kept}) {
            api(leader, "dutiesGroupStatus", "dutiesId", handed, "groupId", crew, "dutiesStatus", "2");
        }
        Activity duties = fromWork(boss, "东区厂房", R.id.rl_more);
        // each action reloads the list; the next tap waits for the reloaded rows, not a row about to be replaced
        tap(find(row(duties, "砌内墙"), "结束任务"));
        waitUntil(() -> shown(row(duties, "砌内墙")).contains("当前进度：已结束"));
        // Ending a running task and accepting a submitted one both lead to status "4".
        assertEquals("4", status(boss, running));
        tap(find(row(duties, "抹灰"), "通过验收"));
        waitUntil(() -> shown(row(duties, "抹灰")).contains("当前进度：已结束"));
        assertEquals("4", status(boss, done));
        tap(find(row(duties, "贴砖"), "勒令整改"));
        // Unlike the cancelled picker below, this choice goes through and moves the task to status
        // "3".
        pick(-1);
        waitUntil(() -> shown(row(duties, "贴砖")).contains("当前进度：整改中"));
        assertEquals("3", status(boss, poor));
        // a cancelled picker orders nothing
        tap(find(row(duties, "刷漆"), "勒令整改"));
        tap(find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消"));
        // Nothing is sent when the picker is cancelled, so there is no list change to wait for.
        // The looper is idled for a fixed second before the status is read.
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals("2", status(boss, kept));
    }

    /** A running one-picture task shown in a row that an ended two-picture task had used still offers its buttons, and no count. */
    @Test
    public void runningTaskBelowEndedOnesKeepsItsButtons() throws Exception {
        String boss = signUp("项目经理戊", 0);
        String project = createProject(boss, "北区车间", 0);
        String crew = team(signUp("木工头", 1), "木工班", project);
        // The running task has one picture. The six tasks below each have two and are ended
        // straight away with dutiesUpdateStatus, so they list above it.
        String running = task(boss, project, "2", "放线", "2030-01-01 10:00:00", crew, "upload/line.jpg");
        for (String theme : new String[]{"垫层", "基础", "砌体", "抹灰", "门窗", "回填"}) {
            // The id that task returns is passed directly to the status change.
            api(boss, "dutiesUpdateStatus", "dutiesId", task(boss, project, "2", theme, "2030-01-01 10:00:00", crew,
                    "upload/a.jpg,upload/b.jpg"), "dutiesStatus", "4");
        }
        Activity duties = fromWork(boss, "北区车间", R.id.rl_more);
        // 回填 is the last task created, so once it shows, the whole list has loaded.
        waitShown(duties.getWindow().getDecorView(), "回填");
        // The "共2张" picture count of an ended task must not remain on this task's row.
        assertFalse(shown(row(duties, "放线")).contains("共2张"));
        tap(find(row(duties, "放线"), "结束任务"));
        // The status is polled through the api, which confirms the button still sent its request.
        waitUntil(() -> "4".equals(status(boss, running)));
    }

    @Test
    public void managerSeesTeamsThatHaveNotSubmitted() throws Exception {
        String boss = signUp("项目经理丁", 0);
        String project = createProject(boss, "西区仓库", 0);
        String fastLeader = signUp("快班长", 1);
        String fast = team(fastLeader, "快班", project);
        String slow = team(signUp("慢班长", 1), "慢班", project);
        // Joining two team ids with a comma assigns one task to both teams. The finish time here
        // lies in the past.
        String late = task(boss, project, "2", "清理场地", "2020-01-01 10:00:00", fast + "," + slow, "");
        // Only the fast team submits, so one of the two teams is still open.
        api(fastLeader, "dutiesGroupStatus", "dutiesId", late, "groupId", fast, "dutiesStatus", "2");
        Activity duties = fromWork(boss, "西区仓库", R.id.rl_more);
        // The row is found by its count text "还有1组未提交", which must read 1 after one of two teams
        // has submitted.
        tap(row(duties, "还有1组未提交").findViewById(R.id.rl_not_commit));
        Activity pending = follow(nextStarted(duties));
        waitShown(pending.getWindow().getDecorView(), "慢班（班组长：慢班长）");
        // The submitted team is left out of the pending list.
        assertFalse(shown(pending).contains("快班（"));
    }

    @Test
    public void teamSubmitsTaskAndAsksForDelay() throws Exception {
        String boss = signUp("项目经理戊", 0);
        String project = createProject(boss, "南区宿舍", 0);
        String leader = signUp("水电班长", 1);
        String crew = team(leader, "水电班", project);
        String pipes = task(boss, project, "2", "预埋管线", "2030-01-01 10:00:00", crew, "");
        String wires = task(boss, project, "2", "穿线", "2030-01-01 10:00:00", crew, "");
        // newer tasks already submitted list first, so the two open ones show in rows those tasks had used
        for (String theme : new String[]{"开槽", "布管", "穿管", "接线", "封槽", "试压"}) {
            // Six newer tasks are created and submitted at once, each with status "2".
            api(leader, "dutiesGroupStatus", "dutiesId", task(boss, project, "2", theme, "2030-01-01 10:00:00", crew, ""), "groupId", crew, "dutiesStatus", "2");
        }
        // The leader opens the same task list, reached through the team's own name on the Work
        // tab.
        Activity duties = fromWork(leader, "水电班", R.id.rl_more);
        tap(find(row(duties, "预埋管线"), "提交验收"));
        waitUntil(() -> shown(row(duties, "预埋管线")).contains("当前进度：待验收"));
        tap(find(row(duties, "穿线"), "提示延期"));
        // A delay request sets isDelay to 1 in the crew's task detail, and this is read through
        // the manager's account.
        waitUntil(() -> ((Number) data(api(boss, "dutiesDetail", "dutiesId", wires, "groupId", crew)).get("isDelay")).intValue() == 1);
        // Submitting from the screen gives the same status "2" as the api submissions above.
        assertEquals("2", status(boss, pipes));
    }

    @Test
    public void taskDetailEnlargesPictureAndOpensEdit() throws Exception {
        String boss = signUp("项目经理己", 0);
        String project = createProject(boss, "北区食堂", 0);
        String a = team(signUp("甲班长", 1), "甲班", project);
        String b = team(signUp("乙班长", 1), "乙班", project);
        // The task has two teams and two pictures, so the detail can show both team names and both
        // pictures.
        String roof = task(boss, project, "1", "屋面防水", "2030-01-01 10:00:00", a + "," + b, "upload/roof.jpg,upload/wall.jpg");
        Activity duties = fromWork(boss, "北区食堂", R.id.rl_more);
        tap(row(duties, "屋面防水"));
        Activity info = follow(nextStarted(duties));
        waitShown(info.getWindow().getDecorView(), "屋面防水说明");
        // A type-"1" task displays as 本月任务.
        assertEquals("本月任务", text(info, R.id.tv_duties_type));
        assertEquals("甲班,乙班", text(info, R.id.tv_select_team));
        waitUntil(() -> ((RecyclerView) info.findViewById(R.id.recycler)).getChildCount() == 2);
        // This taps the second picture, so the intent below must carry the second path, wall.jpg.
        tap(find(((RecyclerView) info.findViewById(R.id.recycler)).getChildAt(1), android.widget.ImageView.class));
        Intent big = nextStarted(info);
        assertEquals(PicViewActivity.class.getName(), big.getComponent().getClassName());
        Activity pic = follow(big);
        assertFalse(pic.isFinishing());
        // The viewer receives an ImageSource under the "image" extra, and its origin URL ends with
        // the tapped path.
        assertTrue(((ImageSource) big.getSerializableExtra("image")).getOrigin().getUrl().endsWith("upload/wall.jpg"));
        Activity edit = openFrom(info, R.id.tv_right);
        // The edit screen fills in the theme asynchronously, so the test waits for it before
        // typing.
        waitUntil(() -> "屋面防水".equals(text(edit, R.id.edit_duties_theme)));
        assertEquals("甲班,乙班", text(edit, R.id.tv_select_team));
        type(edit, R.id.edit_duties_theme, "屋面二次防水");
        click(edit, R.id.btn_save);
        waitUntil(edit::isFinishing);
        // The change is read back through the same dutiesId, which shows that saving from the edit
        // screen updates the task rather than adding one.
        assertEquals("屋面二次防水", data(api(boss, "dutiesDetail", "dutiesId", roof, "groupId", "")).get("dutiesTheme"));
    }

    @Test
    public void workerReadsProjectNotice() throws Exception {
        String leader = signUp("王班长", 1);
        // The leader's team is created as a type-1 project, and the worker is then added as a
        // member.
        String crew = createProject(leader, "瓦工班", 1);
        String worker = signUp("小李", 2);
        api(leader, "addProjectMember", "projectId", crew, "pkId", worker);
        api(leader, "sendNotice", "projectId", crew, "sendType", "0", "userIds", worker, "content", "明早七点安全交底",
                "images", "", "isRecommend", "0");
        // Eight newer notices with two pictures each push the picture-less notice to the bottom,
        // into a row they had used.
        for (String content : new String[]{"砂浆配比", "墙面验收", "脚手架检查", "材料进场", "工具归还", "夜间施工", "防火检查", "垃圾清运"}) {
            api(leader, "sendNotice", "projectId", crew, "sendType", "0", "userIds", worker, "content", content,
                    "images", "upload/a.jpg,upload/b.jpg", "isRecommend", "0");
        }
        Activity notices = fromWork(worker, "瓦工班", R.id.tv_worker_message);
        // the notice without pictures lists below ones with pictures, in a row they had used
        assertEquals(0, ((RecyclerView) row(notices, "明早七点安全交底").findViewById(R.id.recycler)).getChildCount());
        tap(row(notices, "明早七点安全交底"));
        Activity info = follow(nextStarted(notices));
        waitShown(info.getWindow().getDecorView(), "发布人：王班长");
        assertEquals("明早七点安全交底", text(info, R.id.tv_content));
        // The nine notices fit in the page of ten and are listed newest first, so index 8 is the
        // first notice sent. Opening it above sets its msgStatus to 1.
        Map<String, Object> read = notices(worker, crew).get(8);
        assertEquals(1, ((Number) read.get("msgStatus")).intValue());
    }

    @Test
    public void leaderReadsReceivedAndPinsSentNotice() throws Exception {
        String leader = signUp("赵班长", 1);
        String crew = createProject(leader, "架子班", 1);
        String worker = signUp("小周", 2);
        api(leader, "addProjectMember", "projectId", crew, "pkId", worker);
        // The worker sends to the leader with sendType "0". The leader's own notice uses sendType
        // "1" with no userIds.
        api(worker, "sendNotice", "projectId", crew, "sendType", "0", "userIds", leader, "content", "脚手架扣件不够",
                "images", "", "isRecommend", "0");
        api(leader, "sendNotice", "projectId", crew, "sendType", "1", "userIds", "", "content", "周日停工一天",
                "images", "", "isRecommend", "0");
        Activity notices = fromWork(leader, "架子班", R.id.tv_leading_message);
        waitShown(notices.getWindow().getDecorView(), "脚手架扣件不够");
        // The first tab shows received notices only, so the leader's own notice is absent until
        // btn_tab2 is selected.
        assertFalse(shown(notices).contains("周日停工一天"));
        click(notices, R.id.btn_tab2);
        SwitchButton pin = find(row(notices, "周日停工一天"), SwitchButton.class);
        reach(pin);
        pin.toggle();
        // Toggling the switch pins the sent notice, and the test polls until exactly one notice
        // comes back with isRecommend "1".
        waitUntil(() -> list(api(leader, "sendNoticeList", "projectId", crew, "isRecommend", "1", "pageIndex", "0", "pageSize", "10")).size() == 1);
    }

    /** Opens 发通知 from the leader's notices screen. */
    private Activity pushScreen(String leader, String crewName) throws Exception {
        Activity notices = fromWork(leader, crewName, R.id.tv_leading_message);
        Activity push = openFrom(notices, R.id.btn_create_message);
        // Every push test sends this same text, which
        // leaderPublishesNoticeWithPictureToChosenWorker checks on the receiving side.
        type(push, R.id.edit_content, "下午三点开班前会");
        return push;
    }

    /** Opens the member picker from the push screen's add-recipient tile. */
    private static Activity recipientPicker(Activity push) throws Exception {
        RecyclerView recipients = push.findViewById(R.id.recycler_request);
        // Before anyone is chosen, the recipient list holds a single child, the add tile, and
        // tapping it starts the picker.
        waitUntil(() -> recipients.getChildCount() == 1);
        tap(recipients.getChildAt(0));
        return follow(nextStarted(push));
    }

    /** The first page of the crew's notices that the user received. */
    private static List<Map<String, Object>> notices(String user, String crew) {
        // pushType "0" with an empty isRecommend returns received notices. Only the first ten are
        // fetched.
        return list(api(user, "noticeList", "projectId", crew, "pushType", "0", "isRecommend", "", "pageIndex", "0", "pageSize", "10"));
    }

    @Test
    public void leaderPublishesNoticeWithPictureToChosenWorker() throws Exception {
        String leader = signUp("钱班长", 1);
        String crew = createProject(leader, "钢筋二班", 1);
        String worker = signUp("小吴", 2);
        String other = signUp("小郑", 2);
        // Both workers are added in one call by joining their ids with a comma.
        api(leader, "addProjectMember", "projectId", crew, "pkId", worker + "," + other);
        Activity push = pushScreen(leader, "钢筋二班");
        Activity pick = recipientPicker(push);
        waitShown(pick.getWindow().getDecorView(), "小吴");
        tap(find(pick.getWindow().getDecorView(), "小吴"));
        click(pick, R.id.btn_config);
        waitShown(push.getWindow().getDecorView(), "小吴");
        addPhoto(push, find(push.findViewById(R.id.recycler_img), android.widget.ImageView.class));
        click(push, R.id.btn_push);
        waitUntil(push::isFinishing);
        List<Map<String, Object>> got = notices(worker, crew);
        @SuppressWarnings("unchecked")
        Map<String, Object> notice = (Map<String, Object>) got.get(0).get("notice");
        assertEquals("下午三点开班前会", notice.get("content"));
        assertTrue(String.valueOf(notice.get("images")).startsWith("upload/"));
        // The worker who was not ticked receives nothing.
        assertTrue(notices(other, crew).isEmpty());
    }

    @Test
    public void allTickedThenOneUntickedLeavesHimOut() throws Exception {
        String leader = signUp("周班长", 1);
        String crew = createProject(leader, "木工三班", 1);
        String worker = signUp("小冯", 2);
        String other = signUp("小陈", 2);
        api(leader, "addProjectMember", "projectId", crew, "pkId", worker + "," + other);
        Activity push = pushScreen(leader, "木工三班");
        Activity pick = recipientPicker(push);
        waitShown(pick.getWindow().getDecorView(), "小陈");
        // Ticking everyone and then unticking 小陈 must leave only 小冯 as a recipient.
        click(pick, R.id.cb_all);
        tap(find(pick.getWindow().getDecorView(), "小陈"));
        click(pick, R.id.btn_config);
        click(push, R.id.btn_push);
        waitUntil(push::isFinishing);
        assertTrue(notices(other, crew).isEmpty());
    }

    @Test
    public void noticeWithoutRecipientIsRefused() throws Exception {
        String leader = signUp("孙班长", 1);
        String crew = createProject(leader, "油漆班", 1);
        Activity push = pushScreen(leader, "油漆班");
        click(push, R.id.btn_push);
        // With no recipient chosen, pushing is refused with a toast. The screen stays open and
        // nothing is stored as sent.
        assertEquals("请选择接收人", lastToast());
        assertFalse(push.isFinishing());
        assertTrue(list(api(leader, "sendNoticeList", "projectId", crew, "isRecommend", "", "pageIndex", "0", "pageSize", "10")).isEmpty());
    }
}
