/*
 * Shows the signed-in user's own list of either recruitment posts or job-seeking posts, chosen by
 * the integer "type" extra (0 or missing means recruitment, anything else means job-seeking).
 * initData and onRestart ask UserJobPresent for the list, and the presenter answers through
 * myRecruit or myUserJob, which either fill the single RecyclerView or switch the XStateController
 * to its empty view. Row actions arrive as DelUserJobEvent over EventBus, and onEvent turns each
 * one into a confirmation dialog. Confirming calls a stop, recovery or delete request on the
 * presenter; its callback toasts any error and, on success, fetches the list again. Events are
 * received between the register call in onCreate and the unregister call in onDestroy.
 */
package com.xx.tools.ui.mine.activity;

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

import com.xx.tools.R;
import com.xx.tools.data.PreManager;
import com.xx.tools.event.DelUserJobEvent;
import com.xx.tools.mobel.BaseModel;
import com.xx.tools.mobel.UserJobBean;
import com.xx.tools.mobel.UserRecruitBean;
import com.xx.tools.present.mine.UserJobPresent;
import com.xx.tools.ui.mine.adapter.MineRecruitmentAdapter;
import com.xx.tools.ui.mine.adapter.MineRecruitmentJobAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 功能描述：我的招工
 */

public class MineRecruitmentActivity extends XActivity<UserJobPresent> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.controller)
    XStateController controller;

    /**
     * Each list mode has its own adapter: myRecruit builds jobAdapter from recruitment data, and
     * myUserJob builds adapter from job-seeking data. Every reload creates a new adapter and
     * replaces the old one.
     */
    MineRecruitmentAdapter adapter;
    MineRecruitmentJobAdapter jobAdapter;

    /**
     * type 0  我的招工
     * type 1  我的求职
     */
    private int type;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Installs the loading and empty layouts first, so that the showLoading call below and
        // later showEmpty calls display these views.
        initContentLayout();
        controller.showLoading();

        // A caller that passes no extra gets 0 and therefore the recruitment list.
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            tvTitle.setText("我的招工");
            getP().myRecruit(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId());
        } else {
            tvTitle.setText("我的求职");
            getP().myUserJob(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId());

        }
        recycler.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Refetches each time the activity returns to the foreground, for example after
        // MineRecruitmentInfoActivity has deleted a post, so the list reflects the change. The
        // loading view is not shown again on this path.
        if (type == 0) {
            tvTitle.setText("我的招工");
            getP().myRecruit(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId());
        } else {
            tvTitle.setText("我的求职");
            getP().myUserJob(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId());
        }
    }

    //加载视图
    private void initContentLayout() {
        controller.loadingView(View.inflate(context, R.layout.view_loading, null));
        controller.emptyView(View.inflate(context, R.layout.layout_state_empty, null));
    }

    //我的招工
    public void myRecruit(boolean isSuccess, UserRecruitBean result, NetError error) {
        // Rows are shown only when the transport succeeded, the server flag is set, and at least
        // one item came back. A server failure and an empty list land on the same empty view, and
        // error is not read.
        if (isSuccess && result.isSuccess() && result.getData().size() > 0) {
            showContent(controller);

            jobAdapter = new MineRecruitmentJobAdapter(context, result.getData());
            recycler.setAdapter(jobAdapter);

            // The lambda captures this result, so position indexes the same list the adapter was
            // built from. Concatenating with "" turns the id into a String (42 becomes "42"),
            // which the detail screen reads back with getStringExtra.
            jobAdapter.setOnItemClickListener((adapter, view, position) -> {
                Bundle bundle = new Bundle();
                bundle.putString("recruitId", result.getData().get(position).getRecruitId() + "");
                readyGo(MineRecruitmentInfoActivity.class, bundle);
            });
        } else {
            showEmpty(controller);
        }
    }

    //我的求职
    public void myUserJob(boolean isSuccess, UserJobBean result, NetError error) {
        // Applies the same three-part check as myRecruit. Job-seeking rows get no click listener
        // here.
        if (isSuccess && result.isSuccess() && result.getData().size() > 0) {
            showContent(controller);

            adapter = new MineRecruitmentAdapter(context, result.getData());
            recycler.setAdapter(adapter);
        } else {
            showEmpty(controller);
        }
    }

    /**
     * The event status picks the dialog only in recruitment mode: 0 offers stop, 2 offers
     * recovery, and any other value offers delete. In job-seeking mode every event offers delete.
     * Nothing is sent until the positive button is pressed, and the event id goes out as a String
     * (7 becomes "7").
     */
    @Subscribe
    public void onEvent(DelUserJobEvent event) {
        if (type == 0) {
            if (event.getStatus() == 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("确认停止招工？");
                builder.setPositiveButton("确认", (dialog, which) -> getP().stopRecruit(
                        Kits.Package.getVersionName(context),
                        PreManager.instance(context).getUserId(),
                        event.getId() + ""));
                builder.setNegativeButton("取消", null);
                builder.show();
            } else if (event.getStatus() == 2) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("确认恢复招工？");
                builder.setPositiveButton("确认", (dialog, which) -> getP().recoveryRecruit(
                        Kits.Package.getVersionName(context),
                        PreManager.instance(context).getUserId(),
                        event.getId() + ""));
                builder.setNegativeButton("取消", null);
                builder.show();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("确认删除？");
                builder.setPositiveButton("删除", (dialog, which) -> getP().deleRecruit(
                        Kits.Package.getVersionName(context),
                        PreManager.instance(context).getUserId(),
                        event.getId() + ""));
                builder.setNegativeButton("取消", null);
                builder.show();
            }
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("确认删除？");
            builder.setPositiveButton("删除", (dialog, which) -> getP().deleMyUserJob(
                    Kits.Package.getVersionName(context),
                    PreManager.instance(context).getUserId(),
                    event.getId() + ""));
            builder.setNegativeButton("取消", null);
            builder.show();
        }
    }

    //停止招工
    public void stopRecruit(boolean isSuccess, BaseModel result, NetError error) {
        // On success the list reloads without a toast, unlike recovery and deletion. On failure
        // the server message or the network error is shown, and the list is left as it is.
        if (isSuccess) {
            if (result.isSuccess()) {
                getP().myRecruit(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId());
            } else {
                showToast(result.getMessage(), 2);
            }
        } else {
            showToast(error.getErrorMessage(), 2);
        }
    }

    //恢复招工
    public void recoveryRecruit(boolean isSuccess, BaseModel result, NetError error) {
        if (isSuccess) {

            if (result.isSuccess()) {
                showToast("恢复成功", 0);
                getP().myRecruit(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId());
            } else {
                showToast(result.getMessage(), 2);
            }
        } else {
            showToast(error.getErrorMessage(), 2);
        }
    }

    //删除求职
    public void deleMyUserJob(boolean isSuccess, BaseModel result, NetError error) {
        if (isSuccess) {
            if (result.isSuccess()) {
                showToast("删除成功", 0);
                // Reloads the job-seeking list, because this callback is reached only from the
                // job-seeking branch of onEvent.
                getP().myUserJob(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId());
            } else {
                showToast(result.getMessage(), 2);
            }
        } else {
            showToast(error.getErrorMessage(), 2);
        }
    }

    //删除招工
    public void deleRecruit(boolean isSuccess, BaseModel result, NetError error) {
        if (isSuccess) {

            if (result.isSuccess()) {
                showToast("删除成功", 0);
                getP().myRecruit(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId());
            } else {
                showToast(result.getMessage(), 2);
            }
        } else {
            showToast(error.getErrorMessage(), 2);
        }
    }

    /**
     * Creates the presenter that getP() returns for every request this activity makes.
     */
    @Override
    public UserJobPresent newP() {
        return new UserJobPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_recruitment;
    }


    @OnClick(R.id.iv_title_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered check prevents a second register call for the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
