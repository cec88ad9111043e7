/*
 * Drives a team leader's team screens under Robolectric and checks both what the screens show and
 * what the backend stores. Each test signs up a fresh leader with 1, seeds teams (type 1) or a
 * manager's project (type 0) through `api`, then walks the screens with `openWork`, `openFrom` and
 * `ProjectTest.tapRow`. `projectWith` prepares a type-0 project the leader belongs to, and `team`
 * reads a team back from the server by name. A test ends by polling the server (through `team`,
 * `ProjectTest.roles` or `projectNames`) or the Work tab until the change appears.
 */
package com.xx.tools;

import android.app.Activity;
import android.view.View;


import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static com.xx.tools.ProjectTest.confirm;
import static com.xx.tools.ProjectTest.projectNames;
import static com.xx.tools.ProjectTest.root;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Teams (projects of type 1) of a team leader: creating, switching, settings with the linked project, deleting. */
public class TeamTest extends AppTestBase {
    /** A project of a manager that the leader has joined, so he may link teams to it. */
    private static String projectWith(String leader, String name) {
        // The project belongs to a separate manager account signed up with 0, and it is created
        // with type 0, whereas teams in these tests are created with type 1.
        String project = createProject(signUp("项目经理", 0), name, 0);
        // The call runs as the leader, with his own id as `pkId`; the returned id is what a team's
        // `beProjectId` is later compared with.
        api(leader, "addProjectMember", "projectId", project, "pkId", leader);
        return project;
    }

    /**
     * Scans the leader's type-1 project list and returns the first entry whose `projectName`
     * equals the name exactly.
     */
    private static Map<String, Object> team(String leader, String name) {
        for (Map<String, Object> t : list(api(leader, "projectList", "projectType", "1"))) {
            if (name.equals(t.get("projectName"))) {
                return t;
            }
        }
        // Null means no team has that name yet; `renamesTeamAndLinksItToProject` checks for null
        // before reading `beProjectId`, because the rename may still be in flight.
        return null;
    }

    @Test
    public void createsTeamLinkedToProject() throws Exception {
        String leader = signUp("马班长", 1);
        String project = projectWith(leader, "港口项目");
        View work = openWork(leader, "还没有班组");
        tap(work.findViewById(R.id.iv_work_add));
        // The add icon opens a popup window rather than an activity, so the menu entry is searched
        // for in the latest popup's content view.
        tap(find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "新建班组"));
        Activity create = follow(nextStarted(main));
        Activity projects = openFrom(create, R.id.rl_project);
        ProjectTest.tapRow(projects, "港口项目", 0);
        // The picked project is handed back to the create screen, which shows its name before
        // anything is sent.
        assertEquals("港口项目", text(create, R.id.tv_project_name));
        type(create, R.id.edit_name, "木工一班");
        click(create, R.id.btn_commit);
        waitUntil(create::isFinishing);
        waitShown(work, "木工一班");
        waitShown(work, "港口项目");
        // Checks the link on the server as well as on screen: the new team's `beProjectId` must be
        // the manager's project id.
        assertEquals(project, id(team(leader, "木工一班").get("beProjectId")));
    }

    @Test
    public void switchesCurrentTeam() throws Exception {
        String leader = signUp("苗班长", 1);
        createProject(leader, "钢筋班", 1);
        createProject(leader, "泥瓦班", 1);
        View work = openWork(leader, "我是班组长");
        // Which of the two teams starts as current is not fixed, so the test waits for either name
        // and then targets the other.
        waitUntil(() -> text(main, R.id.tv_work_project_name).matches("钢筋班|泥瓦班"));
        String other = text(main, R.id.tv_work_project_name).equals("钢筋班") ? "泥瓦班" : "钢筋班";
        Activity list = openFromTab(work, R.id.tv_work_switch);
        ProjectTest.tapRow(list, other, 0);
        // Tapping a row closes the list at once, so this is asserted without waiting; only the
        // Work tab's name is polled.
        assertTrue(list.isFinishing());
        waitUntil(() -> text(main, R.id.tv_work_project_name).equals(other));
    }

    @Test
    public void renamesTeamAndLinksItToProject() throws Exception {
        String leader = signUp("方班长", 1);
        String project = projectWith(leader, "机场项目");
        createProject(leader, "电工班", 1);
        Activity manager = openFromTab(openWork(leader, "电工班"), R.id.tv_leading_manage);
        // An unlinked team shows this placeholder, which also proves the settings screen has
        // loaded before the rename.
        waitShown(root(manager), "暂无关联项目");
        Activity rename = openFrom(manager, R.id.rl_project_name);
        type(rename, R.id.edit_name, "电工二班");
        // The rename is saved from `tv_right` and returns to the settings screen, which then opens
        // the project picker.
        click(rename, R.id.tv_right);
        Activity projects = openFrom(manager, R.id.rl_project_selected);
        ProjectTest.tapRow(projects, "机场项目", 0);
        waitShown(root(manager), "机场项目");
        // Polls the server until the renamed team exists and carries the project id; the null
        // check guards the window before the rename lands.
        waitUntil(() -> team(leader, "电工二班") != null && project.equals(id(team(leader, "电工二班").get("beProjectId"))));
        waitShown(manager, "电工二班");
    }

    /** A contact and a friend land in the team whose settings are open, though it is not the current one. */
    @Test
    public void addsMembersToTeamOpenedFromList() throws Exception {
        String leader = signUp("严班长", 1);
        // Keeps team ids by name, so the randomly chosen `other` team can be checked on the
        // server.
        Map<String, String> ids = new java.util.HashMap<>();
        ids.put("架子班", createProject(leader, "架子班", 1));
        ids.put("焊工班", createProject(leader, "焊工班", 1));
        String friend = signUp("葛师傅", 2);
        api(friend, "applyAddFriend", "pkId", leader, "note", "");
        api(leader, "acceptFriend", "pkId", friend);
        // Gives the contacts provider registered on the next line a new phone number, and grants
        // `READ_CONTACTS` so the add screen can read contacts.
        ProjectTest.Contacts.phone = newPhone();
        org.robolectric.Robolectric.setupContentProvider(ProjectTest.Contacts.class, android.provider.ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        View work = openWork(leader, "我是班组长");
        waitUntil(() -> text(main, R.id.tv_work_project_name).matches("架子班|焊工班"));
        String other = text(main, R.id.tv_work_project_name).equals("架子班") ? "焊工班" : "架子班";
        Activity list = openFromTab(work, R.id.tv_work_switch);
        // `btn_option` on a row opens that team's settings without making it current, which is the
        // point of this test.
        ProjectTest.tapRow(list, other, R.id.btn_option);
        Activity manager = follow(nextStarted(list));
        waitShown(root(manager), other);
        ProjectTest.tapRow(manager, "添加", 0);
        Activity add = follow(nextStarted(manager));
        ProjectTest.tapRow(add, "钱师傅", R.id.btn_commit);
        // Polls the role map of the opened team, not the current one, until it has two entries.
        waitUntil(() -> ProjectTest.roles(leader, ids.get(other)).size() == 2);
        ProjectTest.tapRow(manager, "添加", 0);
        Activity again = follow(nextStarted(manager));
        Activity friends = openFrom(again, R.id.tv_friend);
        // Friends are chosen with a row checkbox and confirmed with `tv_right`, unlike contacts,
        // which are added one per row.
        ProjectTest.tapRow(friends, "葛师傅", R.id.cb);
        click(friends, R.id.tv_right);
        waitUntil(() -> ProjectTest.roles(leader, ids.get(other)).containsKey(friend));
    }

    @Test
    public void deletesTeam() throws Exception {
        String leader = signUp("任班长", 1);
        createProject(leader, "油漆班", 1);
        View work = openWork(leader, "油漆班");
        Activity manager = openFromTab(work, R.id.tv_leading_manage);
        waitShown(root(manager), "油漆班");
        // Deleting asks for confirmation, so `confirm()` must run before the screen can finish.
        click(manager, R.id.btn_del_project);
        confirm();
        waitUntil(manager::isFinishing);
        // The server must list no type-1 projects, and the Work tab must fall back to its empty
        // state.
        assertTrue(projectNames(leader, "1").isEmpty());
        waitShown(work, "还没有班组");
    }
}
