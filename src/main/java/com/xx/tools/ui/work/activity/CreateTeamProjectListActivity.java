/*
 * Loads the user's projects through the presenter and lets the user pick one, then reports the
 * choice over EventBus and closes. initData sets up the loading and empty views, hides the create
 * button, and sends the first request. The presenter answers in projectList, which fills the
 * recycler or shows the empty state. Tapping a row posts a SelectedTeamProjectEvent with that
 * project and finishes the activity. The list is requested again on every restart.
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
import com.xx.tools.event.SelectedTeamProjectEvent;
import com.xx.tools.mobel.ProjectBean;
import com.xx.tools.present.project.CreateTeamProjectListPresent;
import com.xx.tools.ui.work.adapter.CreateTeamProjectListAdapter;

import org.greenrobot.eventbus.EventBus;

public class CreateTeamProjectListActivity extends XActivity<CreateTeamProjectListPresent> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.controller)
    XStateController controller;
    @BindView(R.id.btn_create)
    Button btnCreate;

    CreateTeamProjectListAdapter adapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        // This must run before showLoading so that the custom loading view is the one shown.
        initContentLayout();
        controller.showLoading();
        btnCreate.setVisibility(View.GONE);
        tvTitle.setText("项目列表");
        recycler.setLayoutManager(new LinearLayoutManager(context));
        // The request sends the app's version name and the stored user id. The answer arrives
        // later through projectList.
        getP().projectList(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), "0");
    }

    private void initContentLayout() {
        controller.loadingView(View.inflate(context, R.layout.view_loading,
                null));
        controller.emptyView(View.inflate(context, R.layout.layout_state_empty,
                null));
    }

    @Override
    public CreateTeamProjectListPresent newP() {
        return new CreateTeamProjectListPresent();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads when the user comes back to this screen, so the list reflects any changes made
        // elsewhere.
        getP().projectList(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), "0");
    }

    /**
     * Callback for the list request. A failed request shows the empty state plus a toast. A
     * successful reply that is flagged unsuccessful or has zero projects shows the empty state
     * with no toast.
     */
    public void projectList(boolean isSuccess, ProjectBean projectBean, NetError error) {
        if (isSuccess) {
            if (projectBean.isSuccess() && projectBean.getData().size() > 0) {
                showContent(controller);
                // A new adapter is built on every successful callback, replacing the earlier one
                // along with its click listener.
                adapter = new CreateTeamProjectListAdapter(projectBean.getData());
                recycler.setAdapter(adapter);
                adapter.setOnItemClickListener((adapter, view, position) -> {
                    // position indexes the same list the adapter was built from, so the event
                    // carries the tapped project.
                    EventBus.getDefault().post(new SelectedTeamProjectEvent(projectBean.getData().get(position)));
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

    /**
     * Only the back arrow is bound to this handler, so it just closes the screen.
     */
    @OnClick(R.id.iv_title_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_project_list;
    }
}
