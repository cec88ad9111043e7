/*
 * Lists the current user's projects, requesting them through TeamListPresent and showing the reply
 * through XStateController's loading, content and empty states. The presenter answers in
 * projectList. Tapping a row saves that project's id in PreManager, posts
 * ReplaceProjectRefreshEvent and closes the screen. A ProjectBean.Project event received on
 * EventBus instead opens TeamManagerActivity for that project. The list is requested in initData
 * and again on each onRestart, so coming back from another screen reloads it. EventBus
 * registration is made in onCreate and removed in onDestroy.
 */
package com.xx.tools.ui.work.activity.team.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xstatecontroller.XStateController;

import com.xx.tools.R;
import com.xx.tools.data.PreManager;
import com.xx.tools.event.ReplaceProjectRefreshEvent;
import com.xx.tools.mobel.ProjectBean;
import com.xx.tools.present.project.TeamListPresent;
import com.xx.tools.ui.work.adapter.ProjectListAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 班组列表
 */
public class TeamListActivity extends XActivity<TeamListPresent> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.controller)
    XStateController controller;
    @BindView(R.id.btn_create)
    Button btnCreate;

    ProjectListAdapter adapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Loading and empty views are installed before showLoading, so the controller has a
        // loading view to display.
        initContentLayout();
        controller.showLoading();
        tvTitle.setText("班组列表");
        recycler.setLayoutManager(new LinearLayoutManager(context));
        // A stored user type of 2 hides the create button; every other type keeps it.
        if (PreManager.instance(context).getType() == 2) {
            btnCreate.setVisibility(View.GONE);
        }
        // Arguments are the app version name, the stored user id and "1". The reply arrives later
        // in projectList.
        getP().projectList(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), "1");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Repeats the initData request so data changed on another screen shows up on return.
        getP().projectList(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), "1");
    }

    private void initContentLayout() {
        controller.loadingView(View.inflate(context, R.layout.view_loading, null));
        controller.emptyView(View.inflate(context, R.layout.layout_state_empty, null));
    }

    /**
     * isSuccess false means the request failed and error carries the message. A successful reply
     * with success false or zero projects also shows the empty view, but without a toast.
     */
    public void projectList(boolean isSuccess, ProjectBean projectLists, NetError error) {
        if (isSuccess) {
            if (projectLists.isSuccess() && projectLists.getData().size() > 0) {
                showContent(controller);
                // Each reply builds a new adapter that replaces the previous one.
                adapter = new ProjectListAdapter(context, projectLists.getData());
                recycler.setAdapter(adapter);
                adapter.setOnItemClickListener((adapter, view, position) -> {
                    // The lambda captures projectLists, so position indexes the same list the
                    // adapter shows. The id is stored and posted as a string.
                    PreManager.instance(context).saveTempProjectId("" + projectLists.getData().get(position).getProjectId());
                    EventBus.getDefault().post(new ReplaceProjectRefreshEvent("" + projectLists.getData().get(position).getProjectId()));
                    finish();
                });
            } else {
                showEmpty(controller);
            }
        } else {
            showEmpty(controller);
            showToast(error.getErrorMessage(), 2);
        }
    }

    @Subscribe
    public void onEvent(ProjectBean.Project project) {
        Bundle bundle = new Bundle();
        bundle.putString("projectId", "" + project.getProjectId());
        readyGo(TeamManagerActivity.class, bundle);
    }

    @Override
    public TeamListPresent newP() {
        return new TeamListPresent();
    }

    @OnClick({R.id.iv_title_back, R.id.btn_create})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.btn_create:
                readyGo(CreateTeamActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering here stops events from reaching a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        // This layout must contain every id bound in TeamListActivity_ViewBinding, or binding
        // throws.
        return R.layout.activity_project_list;
    }

}
