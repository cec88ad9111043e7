/*
 * Loads the members of one project, lets the user tick several, and deletes them after a
 * confirmation. initData resolves the project id and requests the members; projectMember fills the
 * shared members list, sorts it and hands it to the adapter. Each tick arrives as a
 * MemberSelectedEvent, which flips the selected flag in that same list. The right title button
 * collects the ticked ids, and deleProjectMember closes the screen on success. The event bus is
 * registered in onCreate and unregistered in onDestroy.
 */
package com.xx.tools.ui.work.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xstatecontroller.XStateController;

import com.google.common.base.Joiner;
import com.xx.tools.R;
import com.xx.tools.data.PreManager;
import com.xx.tools.event.MemberSelectedEvent;
import com.xx.tools.mobel.BaseModel;
import com.xx.tools.mobel.ProjectMemberBean;
import com.xx.tools.present.project.ProjectMemberSelectPresent;
import com.xx.tools.ui.work.adapter.ProjectMemberSelectAdapter;
import com.xx.tools.util.CharacterParser;
import com.xx.tools.util.PinyinComparator;
import com.xx.tools.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 删除成员 of a project or team ("projectId"): the remove tile of ProjectManagerActivity,
 * TeamManagerActivity and AllMemberActivity. A pinyin-sorted multi-select list
 * (ProjectMemberSelectAdapter posts MemberSelectedEvent(position)); 删除 asks for confirmation and
 * sends deleProjectMember with the chosen user ids comma-joined. The owner (role 0) and the current
 * user are not listed. The callers reload in onRestart, so success just closes.
 * Uses the member picker layout activity_device_mange_selected_user.
 */
public class ProjectMemberSelectActivity extends XActivity<ProjectMemberSelectPresent> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.controller)
    XStateController controller;

    private String projectId;
    /**
     * A single list object, cleared and refilled in place, shared by the adapter, the tick handler
     * and the delete button. After sorting, its order is the adapter's position order.
     */
    private final List<ProjectMemberBean.ProjectMember> members = new ArrayList<>();
    private CharacterParser characterParser;
    ProjectMemberSelectAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_mange_selected_user;
    }

    @Override
    public ProjectMemberSelectPresent newP() {
        return new ProjectMemberSelectPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        controller.loadingView(View.inflate(context, R.layout.view_loading, null));
        controller.emptyView(View.inflate(context, R.layout.layout_state_empty, null));
        controller.showLoading();
        tvTitle.setText("删除成员");
        tvRight.setText("删除");
        tvRight.setVisibility(View.VISIBLE);
        projectId = getIntent().getStringExtra("projectId");
        // A missing or empty extra falls back to the current project.
        if (StringUtils.isEmpty(projectId)) {
            projectId = PreManager.instance(context).getCurrentProjectId();
        }
        characterParser = CharacterParser.getInstance();
        recycler.setLayoutManager(new LinearLayoutManager(context));
        // Requests page 1 with up to 100 members; further pages are not loaded.
        getP().projectMember(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), projectId, 1, 100);
    }

    public void projectMember(boolean isSuccess, ProjectMemberBean bean, NetError error) {
        if (!isSuccess) {
            showEmpty(controller);
            showToast(error.getErrorMessage(), 2);
            return;
        }
        // Cleared first, so a repeated reply does not duplicate rows.
        members.clear();
        if (bean.isSuccess() && bean.getData() != null) {
            String me = PreManager.instance(context).getUserId();
            for (ProjectMemberBean.ProjectMember member : bean.getData()) {
                // Entries without a user are skipped before getRealName() is called on them; role
                // 0 is skipped as well.
                if (member.getUser() == null || member.getProjectRole() == 0) continue;
                if (StringUtils.equals(me, "" + member.getUser().getUserId())) continue;
                // Every row starts unticked, whatever flag the reply object carried.
                member.setSelected(false);
                member.setSortLetters(characterParser.getSortLetter(member.getUser().getRealName()));
                members.add(member);
            }
        }
        if (members.isEmpty()) {
            showEmpty(controller);
            return;
        }
        // Sorting happens before the adapter is built, so event positions match this sorted order.
        Collections.sort(members, new PinyinComparator());
        showContent(controller);
        adapter = new ProjectMemberSelectAdapter(context, this, members);
        recycler.setAdapter(adapter);
    }

    /** A checkbox tap; the position indexes the sorted list the adapter shows. */
    @Subscribe
    public void onEvent(MemberSelectedEvent event) {
        int position = event.getPosistion();
        // Positions outside the list are ignored, e.g. an event that arrives after the list became
        // shorter.
        if (position < 0 || position >= members.size()) return;
        members.get(position).setSelected(!members.get(position).isSelected());
        // Redraws the whole list after flipping the one flag.
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.iv_title_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_right:
                // Ids are collected in list order; for example, ticking the users with ids 12 and
                // 34 gives "12,34" after the join below.
                final List<String> ids = new ArrayList<>();
                for (ProjectMemberBean.ProjectMember member : members) {
                    if (member.isSelected()) ids.add("" + member.getUserId());
                }
                // Nothing ticked: a toast, and no dialog or request.
                if (ids.isEmpty()) {
                    showToast("请选择要删除的成员", 1);
                    return;
                }
                // The request is sent only from the positive button; the negative button has no
                // listener, so it only dismisses the dialog.
                new AlertDialog.Builder(context)
                        .setTitle("确定删除选中的" + ids.size() + "名成员吗？")
                        .setPositiveButton("删除", (dialog, which) -> getP().deleProjectMember(
                                Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(),
                                projectId, Joiner.on(",").join(ids)))
                        .setNegativeButton("取消", null)
                        .show();
                break;
            default:
                break;
        }
    }

    /**
     * On success the screen just closes. A server rejection or a failed request leaves it open
     * with the ticks unchanged, so the user can try again.
     */
    public void deleProjectMember(boolean isSuccess, BaseModel model, NetError error) {
        if (isSuccess) {
            if (model.isSuccess()) {
                showToast("删除成功", 0);
                finish();
            } else {
                showToast(model.getMessage(), 2);
            }
        } else {
            showToast(error.getErrorMessage(), 2);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guard avoids a duplicate registration, which the event bus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            // Unregistered before super.onDestroy so no tick event reaches a closing screen.
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
