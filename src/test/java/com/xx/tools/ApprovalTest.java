package com.xx.tools;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.xx.tools.data.PreManager;
import com.xx.tools.ui.MainActivity;
import com.xx.tools.ui.work.activity.ApprovalActivity;
import com.xx.tools.ui.work.activity.ApprovalClassActivity;
import com.xx.tools.ui.work.activity.ApprovalInfoActivity;
import com.xx.tools.ui.work.activity.MineApprovalActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ApprovalTest extends AppTestBase {

    /**
     * Set only by member(); every helper that reads them relies on member() having run earlier in
     * the same test.
     */
    private String boss;
    private String project;

    /**
     * The reimbursement test points the picture picker at a temp file through this property, so it
     * is cleared after each test and a later test never picks that file up.
     */
    @org.junit.After
    public void forgetPhotos() {
        System.clearProperty("picture.files");
    }

    /** A manager's project with one more member, who is logged in with the project as current; returns that member. */
    private String member(String name) {
        boss = signUp("张经理", 0);
        // The server is shared by all tests, so the name gets a fresh newPhone() number;
        // createProject looks the project up by name, and a repeated name would match the first
        // project listed.
        project = createProject(boss, "审批楼" + newPhone(), 0);
        String me = signUp(name, 2);
        // The member is added by the manager's own call, as the project's owner.
        api(boss, "addProjectMember", "projectId", project, "pkId", me);
        loginAs(me);
        // Saved after loginAs, which clears the default shared preferences first.
        PreManager.instance(RuntimeEnvironment.getApplication()).saveCurrentProjectId(project);
        return me;
    }

    /** Opens a request form from 发起申请 as the manager's hub does. */
    private Activity form(int row) throws Exception {
        // userType 0 is the manager's entry to the request kinds; the leader's entry in the hub
        // test passes 1.
        ApprovalClassActivity kinds = start(ApprovalClassActivity.class, new Intent().putExtra("userType", 0));
        return openFrom(kinds, row);
    }

    /** Taps the add slot of the approver (or CC) row and picks the member by name. */
    private void pickMember(Activity form, int rowId, String name) throws Exception {
        RecyclerView row = form.findViewById(rowId);
        // The adapter fills the row only after layout, so the wait comes first; the last child is
        // the add slot that opens the member picker.
        waitUntil(() -> row.getChildCount() > 0);
        tap(row.getChildAt(row.getChildCount() - 1));
        Activity picker = follow(nextStarted(form));
        // The picker loads the project's members from the server, so the name has to be shown
        // before find() can return it.
        waitShown(picker.getWindow().getDecorView(), name);
        tap(find(picker.getWindow().getDecorView(), name));
        shadowOf(getMainLooper()).idle();
        // Idling delivers the picker's result, and the row then shows the chosen member.
        waitShown(row, name);
    }

    private void submit(Activity form) {
        click(form, R.id.btn_commit);
        // The form finishes only after the server accepts the request, so waiting on isFinishing
        // covers the round trip before the toast is read.
        waitUntil(() -> form.isFinishing());
        assertEquals("提交成功，请耐心等待审核", lastToast());
    }

    /** The one request waiting for the manager, after he decides it; returns it as the applicant then sees it. */
    private Map<String, Object> decide(String applicant, String status) {
        List<Map<String, Object>> waiting = list(api(boss, "waitApproval", "projectId", project));
        // The project is new, so exactly one request can be waiting; a second would mean the form
        // submitted twice.
        assertEquals(1, waiting.size());
        api(boss, "approvalStatus", "projectId", project, "approvaId", id(waiting.get(0).get("approvaId")),
                "approvalStatus", status, "description", "");
        Map<String, Object> mine = list(api(applicant, "userApproval", "projectId", project)).get(0);
        // Gson reads every JSON number in a Map as Double, so the status string "1" is compared as
        // 1.0; "1" approves and "2" refuses in these tests.
        assertEquals(Double.valueOf(status), mine.get("approvalStatus"));
        return mine;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> sub(Map<String, Object> approval, String key) {
        // Unchecked cast of the nested object that holds the kind-specific fields, such as "leave"
        // or "loan".
        return (Map<String, Object>) approval.get(key);
    }

    @Test
    public void managerHubCountsWaitingRequestsAndLeaderOpensRequestKinds() throws Exception {
        String worker = member("小王");
        // The request is filed directly through the API so that the hub has one waiting item to
        // count.
        api(worker, "saveOther", "otherContent", "领安全帽", "otherImages", "", "applyUserIds", boss, "copyUserIds", "", "projectId", project);
        loginAs(boss);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tv_tab_work);
        View work = main.findViewById(R.id.tv_work_approval);
        // The approval entry on the Work tab becomes visible only after the tab's data loads.
        waitUntil(() -> work.isShown());
        tap(work);
        Activity hub = follow(nextStarted(main));
        assertTrue(hub instanceof ApprovalActivity);
        // The waiting count inside rl_wait_approval should read 1 for the single request.
        waitShown(hub.findViewById(R.id.rl_wait_approval), "1");

        String leader = signUp("李班长", 1);
        // A leader owns a team (projectType 1) rather than a project.
        createProject(leader, "木工班" + newPhone(), 1);
        loginAs(leader);
        MainActivity leaderMain = start(MainActivity.class);
        click(leaderMain, R.id.tv_tab_work);
        View approval = leaderMain.findViewById(R.id.tv_leading_approval);
        waitUntil(() -> approval.isShown());
        tap(approval);
        Intent kinds = nextStarted(leaderMain);
        assertEquals(ApprovalClassActivity.class.getName(), kinds.getComponent().getClassName());
        // getIntExtra defaults to 0 here, so this check separates the leader's userType 1 from a
        // missing extra.
        assertEquals(1, kinds.getIntExtra("userType", 0));
        waitShown(follow(kinds), "请假申请");
    }

    /** Fills the leave form: the leave type at the picker row, the pickers' own start and end times, one day and the reason. */
    private static void fillLeave(Activity form, int type, String reason) {
        click(form, R.id.rl_leave_type);
        // pick(type) moves the wheel to that row before confirming; pick(-1) confirms the wheel's
        // own value, which is how the start and end times are chosen.
        pick(type);
        click(form, R.id.rl_start_time);
        pick(-1);
        click(form, R.id.rl_end_time);
        pick(-1);
        type(form, R.id.edit_leave_day, "1");
        type(form, R.id.edit_desc, reason);
    }

    @Test
    public void leaveRequestIsFiledAndApproved() throws Exception {
        String me = member("小王");
        Activity form = form(R.id.rl_qjsq);
        fillLeave(form, 1, "去医院");
        pickMember(form, R.id.recycler_apply, "张经理");
        submit(form);
        Map<String, Object> leave = sub(decide(me, "1"), "leave");
        // Leave type row 1 comes back from the server as the text 病假.
        assertEquals("病假", leave.get("leavelType"));
        assertEquals("去医院", leave.get("leContent"));
    }

    @Test
    public void loanRequestIsFiledAndRefused() throws Exception {
        String me = member("小王");
        Activity form = form(R.id.rl_zjk);
        type(form, R.id.edit_loan_money, "500");
        type(form, R.id.edit_desc, "买工具");
        pickMember(form, R.id.recycler_apply, "张经理");
        submit(form);
        // The typed "500" is returned as the JSON number 500, which Gson reads as 500.0.
        assertEquals(500.0, sub(decide(me, "2"), "loan").get("loanMoney"));
    }

    @Test
    public void contractIsFiledWithOurResponsiblePersonAndApproved() throws Exception {
        String me = member("小王");
        Activity form = form(R.id.rl_htqd);
        type(form, R.id.edit_sign_name, "钢筋采购合同");
        type(form, R.id.edit_loan_money, "80000");
        type(form, R.id.edit_other_side, "杭钢");
        type(form, R.id.edit_other_side_principal, "赵总");
        // The responsible person on our side is chosen on a separate picker screen, and the name
        // comes back as weUserName.
        Activity picker = openFrom(form, R.id.rl_our_principal);
        waitShown(picker.getWindow().getDecorView(), "张经理");
        tap(find(picker.getWindow().getDecorView(), "张经理"));
        waitShown(form.findViewById(R.id.tv_our_principal), "张经理");
        pickMember(form, R.id.recycler_apply, "张经理");
        submit(form);
        Map<String, Object> contract = sub(decide(me, "1"), "contract");
        assertEquals("钢筋采购合同", contract.get("contractName"));
        assertEquals("张经理", contract.get("weUserName"));
    }

    @Test
    public void reimbursementIsFiledWithPhotoAndApproved() throws Exception {
        java.io.File receipt = java.io.File.createTempFile("receipt", ".jpg");
        java.nio.file.Files.write(receipt.toPath(), new byte[]{(byte) 0xff, (byte) 0xd8, 1, 2, 3});
        // Set before the form opens, so that the gallery screen returns this file.
        System.setProperty("picture.files", receipt.getPath());
        String me = member("小王");
        Activity form = form(R.id.rl_bx);
        type(form, R.id.edit_reimburse_money, "120");
        type(form, R.id.edit_reimburse_type, "交通费");
        type(form, R.id.edit_desc, "打车");
        RecyclerView images = form.findViewById(R.id.recycler_img);
        waitUntil(() -> images.getChildCount() > 0);
        tap(images.getChildAt(0).findViewById(R.id.iv));
        Intent request = nextStarted(form);
        Activity gallery = follow(request);
        // Hands the gallery's result back to the form as onActivityResult would; the form then
        // uploads the file and shows 上传成功.
        shadowOf(form).receiveResult(request, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
        waitUntil(() -> "上传成功".equals(lastToast()));
        pickMember(form, R.id.recycler_apply, "张经理");
        submit(form);
        Map<String, Object> reim = sub(decide(me, "1"), "reim");
        assertEquals("交通费", reim.get("reimType"));
        // The stored image path is the server's upload location, not the local temp path.
        assertTrue(String.valueOf(reim.get("reimImages")).startsWith("upload/"));
    }

    @Test
    public void otherRequestIsFiledWithCopyAndApproved() throws Exception {
        String me = member("小王");
        String copy = signUp("陈会计", 2);
        // The CC person has to be a project member to be listed in the member picker.
        api(boss, "addProjectMember", "projectId", project, "pkId", copy);
        Activity form = form(R.id.rl_qtsq);
        type(form, R.id.edit_desc, "申请加班");
        pickMember(form, R.id.recycler_apply, "张经理");
        pickMember(form, R.id.recycler_copy, "陈会计");
        submit(form);
        decide(me, "1");
        assertEquals("申请加班", sub(list(api(copy, "copyApproval", "projectId", project)).get(0), "other").get("otherContent"));
    }

    @Test
    public void copyRemovedAfterRefusedSubmitGetsNoCopy() throws Exception {
        member("小王");
        String copy = signUp("陈会计", 2);
        api(boss, "addProjectMember", "projectId", project, "pkId", copy);
        Activity form = form(R.id.rl_qtsq);
        // Spaces alone count as no reason: the form refuses with 请输入申请事由 and stays open.
        type(form, R.id.edit_desc, "   ");
        pickMember(form, R.id.recycler_apply, "张经理");
        pickMember(form, R.id.recycler_copy, "陈会计");
        click(form, R.id.btn_commit);
        waitUntil(() -> "请输入申请事由".equals(lastToast()));
        // Tapping the chosen CC entry removes it, so the copy list on the server stays empty after
        // the resubmit.
        tap(((RecyclerView) form.findViewById(R.id.recycler_copy)).getChildAt(0));
        type(form, R.id.edit_desc, "申请加班");
        // The static double-tap guard would swallow a second commit made this soon after the
        // first.
        forgetLastTap();
        submit(form);
        assertTrue(list(api(copy, "copyApproval", "projectId", project)).isEmpty());
    }

    @Test
    public void fourListsShowRequestsForApplicantApproverAndCopy() throws Exception {
        String me = member("小王");
        String copy = signUp("陈会计", 2);
        api(me, "saveLoan", "loanMoney", "300", "loanContent", "买钉子", "loanImages", "", "applyUserIds", boss,
                "copyUserIds", copy, "projectId", project);
        // Type 3 is the applicant's own list, 2 the CC list, 1 the requests waiting for the
        // approver and 0 those he has decided; each waits for the text it expects.
        waitShown(list(me, 3), "暂借款申请");
        waitShown(list(copy, 2), "买钉子");
        waitShown(list(boss, 1), "审批中");
        api(boss, "approvalStatus", "projectId", project, "approvaId", id(list(api(me, "userApproval", "projectId", project)).get(0).get("approvaId")),
                "approvalStatus", "1", "description", "");
        waitShown(list(boss, 0), "审批成功");
    }

    /** MineApprovalActivity of the given type for the user, once its rows are shown. */
    private View list(String userId, int type) {
        // Each call logs in as the user again and re-saves the current project, because loginAs
        // clears the stored preferences.
        loginAs(userId);
        PreManager.instance(RuntimeEnvironment.getApplication()).saveCurrentProjectId(project);
        MineApprovalActivity screen = start(MineApprovalActivity.class, new Intent().putExtra("type", type));
        RecyclerView rows = screen.findViewById(R.id.recycler);
        // Rows come from an asynchronous server reply, so the list is returned only once at least
        // one row exists.
        waitUntil(() -> rows.getChildCount() > 0);
        return rows;
    }

    @Test
    public void approverRefusesRequestWithReason() throws Exception {
        String me = member("小王");
        api(me, "saveOther", "otherContent", "预支工资", "otherImages", "", "applyUserIds", boss, "copyUserIds", "", "projectId", project);
        Activity info = detail();
        waitShown(info.findViewById(R.id.tv_other_content), "预支工资");
        decideOnDetail(info, R.id.btn_refuse, "本月已预支");
        waitShown(info.findViewById(R.id.tv_approval_type), "审批失败");
        // After a refusal the agree button is gone, so a request cannot be decided twice from the
        // detail screen.
        assertEquals(View.GONE, info.findViewById(R.id.btn_agree).getVisibility());
        // The approver's note appears in the approval path list, wrapped as (批注：…).
        waitShown(info.findViewById(R.id.recycler), "(批注：本月已预支)");
        assertEquals(2.0, list(api(me, "userApproval", "projectId", project)).get(0).get("approvalStatus"));
    }

    /** Takes the decision button on the detail, types the note into its dialog and confirms. */
    private static void decideOnDetail(Activity info, int button, String note) {
        click(info, button);
        // The decision button opens an AlertDialog with a text field for the note; the positive
        // button sends it.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), EditText.class).setText(note);
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** The manager's detail of the first request waiting for him. */
    private Activity detail() throws Exception {
        RecyclerView rows = (RecyclerView) list(boss, 1);
        tap(rows.getChildAt(0));
        // The list's context is the MineApprovalActivity screen, whose started intent leads to the
        // detail screen.
        Activity info = follow(nextStarted((Activity) rows.getContext()));
        assertTrue(info instanceof ApprovalInfoActivity);
        return info;
    }

    /** In a common phone's window the path list starts on the first screen, with room for only part of it. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    public void approverAgreesAndPathShowsHisNote() throws Exception {
        String me = member("小王");
        api(me, "saveLoan", "loanMoney", "300", "loanContent", "买钉子", "loanImages", "", "applyUserIds", boss,
                "copyUserIds", "", "projectId", project);
        Activity info = detail();
        waitShown(info.findViewById(R.id.tv_loan_content), "买钉子");
        decideOnDetail(info, R.id.btn_agree, "下周发放");
        waitShown(info.findViewById(R.id.tv_approval_type), "审批成功");
        waitShown(info.findViewById(R.id.recycler), "(批注：下周发放)");
    }

    @Test
    public void leaveWithoutApproverIsRefused() throws Exception {
        String me = member("小王");
        Activity form = form(R.id.rl_qjsq);
        fillLeave(form, 0, "回老家");
        click(form, R.id.btn_commit);
        // The missing approver is caught on the form itself, so the toast is already shown without
        // waiting.
        assertEquals("请选择审批人", lastToast());
        assertTrue(!form.isFinishing());
        // No request reaches the server when the form refuses to submit.
        assertTrue(list(api(me, "userApproval", "projectId", project)).isEmpty());
    }
}
