/*
 * Lists the user's projects so one can be picked, or none at all. Picking a row posts an
 * UpdateTeamProjectEvent carrying that project and closes the screen. The bottom button,
 * relabelled in initData, posts the same event with null instead, and back closes without posting.
 * The list is requested on start and again whenever the screen restarts.
 */
package com.xx.tools.ui.work.activity.team.activity;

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
import com.xx.tools.event.UpdateTeamProjectEvent;
import com.xx.tools.mobel.ProjectBean;
import com.xx.tools.present.project.SelectTeamProjectListPresent;
import com.xx.tools.ui.work.adapter.CreateTeamProjectListAdapter;

import org.greenrobot.eventbus.EventBus;

/**
 * 组队项目列表
 */
public class SelectTeamProjectListActivity extends XActivity<SelectTeamProjectListPresent> {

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
        initContentLayout();
        // showLoading follows initContentLayout so the custom loading view is used.
        controller.showLoading();
        btnCreate.setText("暂不关联项目");
        tvTitle.setText("项目列表");
        recycler.setLayoutManager(new LinearLayoutManager(context));
        getP().projectList(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), "0");
    }

    private void initContentLayout() {
        controller.loadingView(View.inflate(context, R.layout.view_loading, null));
        controller.emptyView(View.inflate(context, R.layout.layout_state_empty, null));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        getP().projectList(Kits.Package.getVersionName(context),
                PreManager.instance(context).getUserId(), "0");
    }

    /**
     * An empty or unsuccessful reply shows the empty view silently; only a failed call also toasts
     * the error's message. Each success builds a fresh adapter from the new data.
     */
    public void projectList(boolean isSuccess, ProjectBean result, NetError error) {
        if (isSuccess) {
            if (result.isSuccess() && result.getData().size() > 0) {
                showContent(controller);

                adapter = new CreateTeamProjectListAdapter(result.getData());
                recycler.setAdapter(adapter);

                adapter.setOnItemClickListener((adapter, view, position) -> {
                    // The project is taken from the same data the adapter was built on, so the
                    // tapped position picks the matching row.
                    EventBus.getDefault().post(new UpdateTeamProjectEvent(result.getData().get(position)));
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


    @Override
    public SelectTeamProjectListPresent newP() {
        return new SelectTeamProjectListPresent();
    }


    @OnClick({R.id.iv_title_back, R.id.btn_create})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.btn_create:
                // Posts null in place of a project; this is the button labelled in initData.
                EventBus.getDefault().post(new UpdateTeamProjectEvent(null));
                finish();
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_project_list;
    }
}
