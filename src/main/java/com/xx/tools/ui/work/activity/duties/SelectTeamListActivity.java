/*
 * Loads the current project's teams once in initData and turns a choice into a
 * DutiesManagerTeamSelectEvent for the screen that opened this one. The loading view is shown
 * before the request, and projectGroups swaps it for the list or the empty view. The row listener
 * and the 全部班组 button each post one event and then finish. Leaving with the back icon posts
 * nothing.
 */
package com.xx.tools.ui.work.activity.duties;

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

import com.xx.tools.R;
import com.xx.tools.data.PreManager;
import com.xx.tools.event.DutiesManagerTeamSelectEvent;
import com.xx.tools.mobel.SelectTeamBean;
import com.xx.tools.present.project.SelectTeamListPresent;
import com.xx.tools.ui.work.adapter.SelectTeamListAdapter;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择班组 filter of DutiesManagerActivity (tv_team, no extras): lists the teams linked to the
 * current project (projectGroups) with SelectTeamListAdapter. A row posts
 * DutiesManagerTeamSelectEvent(team id, team name); 全部班组 posts it with an empty id (no filter).
 * Either way the screen closes.
 */
public class SelectTeamListActivity extends XActivity<SelectTeamListPresent> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.controller)
    XStateController controller;

    /**
     * Set only when a non-empty list arrives.
     */
    SelectTeamListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_team_list;
    }

    @Override
    public SelectTeamListPresent newP() {
        return new SelectTeamListPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        controller.loadingView(View.inflate(context, R.layout.view_loading, null));
        controller.emptyView(View.inflate(context, R.layout.layout_state_empty, null));
        controller.showLoading();
        tvTitle.setText("选择班组");
        recycler.setLayoutManager(new LinearLayoutManager(context));
        getP().projectGroups(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(),
                PreManager.instance(context).getCurrentProjectId());
    }

    public void projectGroups(boolean isSuccess, SelectTeamBean bean, NetError error) {
        // A network failure, a server failure, missing data or an empty list all show the empty
        // view.
        if (isSuccess && bean.isSuccess() && bean.getData() != null && bean.getData().size() > 0) {
            showContent(controller);
            adapter = new SelectTeamListAdapter(bean.getData());
            recycler.setAdapter(adapter);
            // The listener indexes bean.getData(), the same list the adapter received, so each
            // position maps to the tapped team.
            adapter.setOnItemClickListener((a, view, position) -> {
                SelectTeamBean.SelectTeam team = bean.getData().get(position);
                // The team's projectId is posted as its id, and the name travels with it for
                // display.
                EventBus.getDefault().post(new DutiesManagerTeamSelectEvent(team.getProjectId(), team.getProjectName()));
                finish();
            });
        } else {
            showEmpty(controller);
            // Only network failures raise a toast; server failures and empty lists just show the
            // empty view.
            if (!isSuccess) {
                showToast(error.getErrorMessage(), 2);
            }
        }
    }

    @OnClick({R.id.iv_title_back, R.id.tv_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_all:
                // An empty id means no team filter.
                EventBus.getDefault().post(new DutiesManagerTeamSelectEvent("", "全部班组"));
                finish();
                break;
            default:
                break;
        }
    }
}
