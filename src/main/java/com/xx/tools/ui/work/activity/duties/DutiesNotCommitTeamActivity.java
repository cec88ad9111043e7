/*
 * Lists the teams that have not submitted for one task. initData reads dutiesId from the intent
 * and makes one presenter request; nsubmitList answers it by setting an adapter when data arrives.
 */
package com.xx.tools.ui.work.activity.duties;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.xx.tools.R;
import com.xx.tools.data.PreManager;
import com.xx.tools.mobel.SelectTeamBean;
import com.xx.tools.present.project.SelectNotCommitTeamPresent;
import com.xx.tools.ui.work.adapter.DutiesNotCommitTeamAdapter;

public class DutiesNotCommitTeamActivity extends XActivity<SelectNotCommitTeamPresent> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    DutiesNotCommitTeamAdapter teamListAdapter;
    private String dutiesId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_not_commit_team;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("未提交班组");
        recycler.setLayoutManager(new LinearLayoutManager(context));
        // Null if the extra is absent; the value is passed to the presenter unchanged.
        dutiesId = getIntent().getStringExtra("dutiesId");
        getP().nsubmitList(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), PreManager.instance(context).getCurrentProjectId(), dutiesId);
    }

    public void nsubmitList(boolean isSuccess, SelectTeamBean bean, NetError error) {
        // There is no empty or error state: on failure or empty data the list is simply left
        // without an adapter.
        if (isSuccess && bean.isSuccess() && bean.getData().size() > 0) {
            teamListAdapter = new DutiesNotCommitTeamAdapter(context, bean.getData());
            recycler.setAdapter(teamListAdapter);
        }
    }

    @Override
    public SelectNotCommitTeamPresent newP() {
        return new SelectNotCommitTeamPresent();
    }

    @OnClick(R.id.iv_title_back)
    public void onViewClicked() {
        finish();
    }
}
