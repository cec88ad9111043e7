/*
 * Lists the user's projects and turns a row tap into a switch of the current project. initData
 * installs the state views, shows loading and calls loadProjects; the presenter replies through
 * projectList, which builds a fresh adapter with a tap handler. Row option buttons reach this
 * screen as a ProjectBean.Project event on the bus, which is registered in onCreate and
 * unregistered in onDestroy, and that event opens the settings screen. onRestart requests the list
 * again after a return from another screen.
 */
package com.xx.tools.ui.work.activity;

import android.os.Bundle;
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
import com.xx.tools.present.project.ProjectListPresent;
import com.xx.tools.ui.work.adapter.ProjectListAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 项目列表 (project managers, userType 0): the project twin of team.activity.TeamListActivity. It
 * shares that screen's layout (activity_project_list) and ProjectListAdapter, lists projectType
 * "0", switches the current project on a row tap (saveTempProjectId + ReplaceProjectRefreshEvent,
 * received by WorkFragment), opens ProjectManagerActivity from a row's option button and
 * CreateProjectActivity from btn_create.
 */
public class ProjectListActivity extends XActivity<ProjectListPresent> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.controller)
    XStateController controller;
    @BindView(R.id.btn_create)
    Button btnCreate;

    /**
     * Rebuilt on every successful reply, so positions always refer to the latest list.
     */
    ProjectListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_project_list;
    }

    @Override
    public ProjectListPresent newP() {
        return new ProjectListPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        controller.loadingView(View.inflate(context, R.layout.view_loading, null));
        controller.emptyView(View.inflate(context, R.layout.layout_state_empty, null));
        // Loading is shown only here; reloads from onRestart keep the current list on screen until
        // the reply arrives.
        controller.showLoading();
        tvTitle.setText("项目列表");
        btnCreate.setText("新建项目");
        recycler.setLayoutManager(new LinearLayoutManager(context));
        loadProjects();
    }

    /**
     * Reloads when coming back, e.g. from ProjectManagerActivity (rename, delete, quit) or
     * CreateProjectActivity.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        loadProjects();
    }

    private void loadProjects() {
        // Always requests the first and only list with the fixed type argument; no paging.
        getP().projectList(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), "0");
    }

    public void projectList(boolean isSuccess, ProjectBean projectLists, NetError error) {
        if (isSuccess) {
            // A server-side failure or an empty list shows the empty view with no toast.
            if (projectLists.isSuccess() && projectLists.getData() != null && projectLists.getData().size() > 0) {
                showContent(controller);
                adapter = new ProjectListAdapter(context, projectLists.getData());
                recycler.setAdapter(adapter);
                // The lambda's adapter parameter shadows the field; position indexes
                // projectLists.getData(), the list this adapter was built on.
                adapter.setOnItemClickListener((adapter, view, position) -> {
                    // Same switch as TeamListActivity: WorkFragment reloads with this project.
                    String projectId = "" + projectLists.getData().get(position).getProjectId();
                    // The id is stored, then the event is posted, then the screen closes, in that
                    // order.
                    PreManager.instance(context).saveTempProjectId(projectId);
                    EventBus.getDefault().post(new ReplaceProjectRefreshEvent(projectId));
                    finish();
                });
            } else {
                showEmpty(controller);
            }
        } else {
            showEmpty(controller);
            // A failed request clears the list to the empty view and toasts the error.
            showToast(error.getErrorMessage(), 2);
        }
    }

    /**
     * Posted by ProjectListAdapter's option button: opens that project's settings.
     */
    @Subscribe
    public void onEvent(ProjectBean.Project project) {
        // Subscription is by event type, so any ProjectBean.Project posted while this screen is
        // registered opens the settings screen for that project.
        Bundle bundle = new Bundle();
        bundle.putString("projectId", "" + project.getProjectId());
        readyGo(ProjectManagerActivity.class, bundle);
    }

    @OnClick({R.id.iv_title_back, R.id.btn_create})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.btn_create:
                // A project created there appears through the onRestart reload.
                readyGo(CreateProjectActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guard avoids a second registration, which the event bus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            // Unregistered before super.onDestroy so no option event opens a screen from a closing
            // activity.
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
