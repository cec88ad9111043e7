/*
 * Lists sign-in entries for everyone in the user's current project. initData requests them through
 * the presenter, and projectManageSigns builds the adapter from the answer. Tapping a row opens
 * SignInfoActivity with that person's name and user id.
 */
package com.xx.tools.ui.work.activity;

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
import com.xx.tools.mobel.ProjectManageSignsBean;
import com.xx.tools.present.project.SignListManagePresent;
import com.xx.tools.ui.work.adapter.SignManageListAdapter;

public class SignListManageActivity extends XActivity<SignListManagePresent> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.controller)
    XStateController controller;
    SignManageListAdapter adapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        initContentLayout();
        controller.showLoading();
        tvTitle.setText("考勤签到");
        recycler.setLayoutManager(new LinearLayoutManager(context));
        // The project comes from preferences, not from the intent, so this screen always shows the
        // current project.
        getP().projectManageSigns(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(),
                PreManager.instance(context).getCurrentProjectId());
    }

    private void initContentLayout() {
        controller.loadingView(View.inflate(context, R.layout.view_loading, null));
        controller.emptyView(View.inflate(context, R.layout.layout_state_empty, null));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_list_manage;
    }

    /**
     * Presenter callback. A successful response shows the list even when its data is empty. Only
     * an unsuccessful response or a network failure shows the empty view, and only the network
     * failure also shows a toast.
     */
    public void projectManageSigns(boolean isSuccess, ProjectManageSignsBean projectManageSignsBean, NetError error) {
        if (isSuccess) {
            if (projectManageSignsBean.isSuccess()) {
                showContent(controller);
                adapter = new SignManageListAdapter(projectManageSignsBean.getData());
                recycler.setAdapter(adapter);
                adapter.setOnItemClickListener((adapter, view, i) -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("name", projectManageSignsBean.getData().get(i).getUserName());
                    // No signProjectId is added here, so SignInfoActivity reads null for it and
                    // chooses the request project itself.
                    bundle.putString("pkId", projectManageSignsBean.getData().get(i).getUserId() + "");
                    readyGo(SignInfoActivity.class, bundle);
                });
            } else {
                showEmpty(controller);
            }
        } else {
            showToast(error.getErrorMessage(), 2);
            showEmpty(controller);
        }
    }

    /**
     * The switch has a single case, the back button.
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
    public SignListManagePresent newP() {
        return new SignListManagePresent();
    }
}
