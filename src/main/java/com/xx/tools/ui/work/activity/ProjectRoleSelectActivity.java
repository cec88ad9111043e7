/*
 * Loads up to 100 project members in one page and keeps those that have a user and a role other
 * than 0. It sorts them by the pinyin letter of their real name and shows them in a list. A
 * RoleSelectedEvent from that list opens a confirm dialog, whose positive button sends
 * addProjectRole with the role read from the radio group when the event came in. The presenter
 * answers through projectMember and addProjectRole. The activity registers on EventBus in onCreate
 * and unregisters in onDestroy, so it receives events only while it exists.
 */
package com.xx.tools.ui.work.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xstatecontroller.XStateController;

import com.xx.tools.R;
import com.xx.tools.data.PreManager;
import com.xx.tools.event.RoleSelectedEvent;
import com.xx.tools.mobel.BaseModel;
import com.xx.tools.mobel.ProjectMemberBean;
import com.xx.tools.present.project.ProjectRoleSelectPresent;
import com.xx.tools.ui.work.adapter.ProjectRoleSelectAdapter;
import com.xx.tools.util.CharacterParser;
import com.xx.tools.util.PinyinComparator;
import com.xx.tools.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 添加角色, opened by RoleManagerActivity's add icon. The role is chosen at the top (管理员 2,
 * 记录员 3, 机管员 4, 标准员 5, the four sections of RoleManagerActivity), then a member from the
 * pinyin-sorted list; ProjectRoleSelectAdapter posts RoleSelectedEvent(userId) for registered
 * members, and after confirmation addProjectRole(projectId, userId, role) is sent. RoleManager
 * reloads its lists in onRestart. The project is the "projectId" extra or else the current one.
 */
public class ProjectRoleSelectActivity extends XActivity<ProjectRoleSelectPresent> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rg_role)
    RadioGroup rgRole;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.controller)
    XStateController controller;

    private String projectId;
    /**
     * Backs both the adapter and the userId lookup in onEvent; it is cleared and refilled in place
     * on each successful member response.
     */
    private final List<ProjectMemberBean.ProjectMember> members = new ArrayList<>();
    private CharacterParser characterParser;
    ProjectRoleSelectAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_project_role_select;
    }

    @Override
    public ProjectRoleSelectPresent newP() {
        return new ProjectRoleSelectPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The state views must be set before showLoading; loading stays up until projectMember
        // answers.
        controller.loadingView(View.inflate(context, R.layout.view_loading, null));
        controller.emptyView(View.inflate(context, R.layout.layout_state_empty, null));
        controller.showLoading();
        tvTitle.setText("添加角色");
        projectId = getIntent().getStringExtra("projectId");
        // An absent or empty extra falls back to the stored current project.
        if (StringUtils.isEmpty(projectId)) {
            projectId = PreManager.instance(context).getCurrentProjectId();
        }
        characterParser = CharacterParser.getInstance();
        recycler.setLayoutManager(new LinearLayoutManager(context));
        // Requests page 1 with a page size of 100, so only the first 100 members are fetched.
        getP().projectMember(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), projectId, 1, 100);
    }

    /** Lists members with a user except the project owner (role 0). */
    public void projectMember(boolean isSuccess, ProjectMemberBean bean, NetError error) {
        if (!isSuccess) {
            // On a failed call the empty state and the error are shown, and the member list keeps
            // its earlier contents.
            showEmpty(controller);
            showToast(error.getErrorMessage(), 2);
            return;
        }
        members.clear();
        if (bean.isSuccess() && bean.getData() != null) {
            for (ProjectMemberBean.ProjectMember member : bean.getData()) {
                // Members without a user are skipped because their real name is needed for the
                // sort letter and for the dialog title.
                if (member.getUser() == null || member.getProjectRole() == 0) continue;
                member.setSortLetters(characterParser.getSortLetter(member.getUser().getRealName()));
                members.add(member);
            }
        }
        // Also reached when the call succeeded but bean.isSuccess() was false, so that case shows
        // only the empty state, with no message.
        if (members.isEmpty()) {
            showEmpty(controller);
            return;
        }
        // Sorting happens only after every kept member has had its sort letter set above.
        Collections.sort(members, new PinyinComparator());
        showContent(controller);
        adapter = new ProjectRoleSelectAdapter(context, this, members);
        recycler.setAdapter(adapter);
    }

    /** The role code of the checked radio button. */
    private String selectedRole() {
        // Any checked id other than the three listed, including -1 when nothing is checked, maps
        // to 管理员, role 2.
        int checked = rgRole.getCheckedRadioButtonId();
        if (checked == R.id.rb_weather) return "3";
        if (checked == R.id.rb_equi) return "4";
        if (checked == R.id.rb_instr) return "5";
        return "2";
    }

    private String selectedRoleName() {
        // Must map ids exactly as selectedRole does, so that the dialog names the role that is
        // actually sent.
        int checked = rgRole.getCheckedRadioButtonId();
        if (checked == R.id.rb_weather) return "记录员";
        if (checked == R.id.rb_equi) return "机管员";
        if (checked == R.id.rb_instr) return "标准员";
        return "管理员";
    }

    @Subscribe
    public void onEvent(RoleSelectedEvent event) {
        // Stays empty if no member matches the event's userId, and the dialog then says 该成员. The
        // ids are compared as text, with the member's id turned into a string by prefixing "".
        String name = "";
        for (ProjectMemberBean.ProjectMember member : members) {
            if (StringUtils.equals("" + member.getUserId(), event.getUserId())) {
                name = member.getUser().getRealName();
                break;
            }
        }
        // The role is captured when the dialog opens, so changing the radio selection while the
        // dialog is up does not change what is sent.
        final String role = selectedRole();
        new AlertDialog.Builder(context)
                .setTitle("确定将" + (StringUtils.isEmpty(name) ? "该成员" : name) + "设为" + selectedRoleName() + "吗？")
                .setPositiveButton("确定", (dialog, which) -> getP().addProjectRole(
                        Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(),
                        projectId, event.getUserId(), role))
                .setNegativeButton("取消", null)
                .show();
    }

    public void addProjectRole(boolean isSuccess, BaseModel model, NetError error) {
        // Success needs both the call and the model's own flag. Otherwise the model's message or
        // the network error is shown and the screen stays open.
        if (isSuccess) {
            if (model.isSuccess()) {
                showToast("设置成功", 0);
                finish();
            } else {
                showToast(model.getMessage(), 2);
            }
        } else {
            showToast(error.getErrorMessage(), 2);
        }
    }

    @OnClick(R.id.iv_title_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered guard avoids a second register call, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
