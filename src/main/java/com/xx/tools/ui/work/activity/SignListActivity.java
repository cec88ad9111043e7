/*
 * Shows a team's sign-in status for today: the top part describes one person's own record and the
 * list below shows each worker's entry. initData reads pkId and signProjectId from the intent and
 * asks the presenter for the group data. The answer arrives in groupSigns, which fills the header
 * and builds the list. Tapping a worker opens SignInfoActivity for that worker in this team's
 * project. Tapping the header opens SignOtherUserActivity for pkId in the same project.
 */
package com.xx.tools.ui.work.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xstatecontroller.XStateController;

import com.xx.tools.R;
import com.xx.tools.data.PreManager;
import com.xx.tools.mobel.GroupSignsBean;
import com.xx.tools.present.project.SignListPresent;
import com.xx.tools.ui.work.adapter.SignListAdapter;
import com.xx.tools.util.TimeUtils;

public class SignListActivity extends XActivity<SignListPresent> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_sign_type)
    TextView tvSignType;
    @BindView(R.id.tv_location_address)
    TextView tvLocationAddress;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.controller)
    XStateController controller;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    private String pkId;
    /**
     * Team project id from the intent; it is forwarded to both screens this activity opens.
     */
    private String signProjectId;
    SignListAdapter adapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        initContentLayout();
        controller.showLoading();
        tvTitle.setText("考勤签到");
        tvDate.setText("今日  " + TimeUtils.getNowTimeString("MM月dd日"));
        pkId = getIntent().getStringExtra("pkId");
        signProjectId = getIntent().getStringExtra("signProjectId");
        recycler.setLayoutManager(new LinearLayoutManager(context));
        // Unlike the detail screen, this always sends the project id from the intent, with no
        // fallback to the current project.
        getP().groupSigns(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(),
                signProjectId, pkId);
    }

    private void initContentLayout() {
        controller.loadingView(View.inflate(context, R.layout.view_loading, null));
        controller.emptyView(View.inflate(context, R.layout.layout_state_empty, null));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_list;
    }

    /**
     * Presenter callback. The header and the list are handled independently. A null self record or
     * zero sign-ins gives "今日未签到", while a count of 2 shows "今日签到：2次", makes the address row
     * visible and recolors the label. An empty work list shows the empty view even when the header
     * was filled.
     */
    public void groupSigns(boolean isSuccess, GroupSignsBean groupSignsBean, NetError error) {
        if (isSuccess) {
            if (groupSignsBean.isSuccess()) {
                if (groupSignsBean.getData().getSelfSignData() != null) {
                    tvUsername.setText(groupSignsBean.getData().getSelfSignData().getUserName());
                    if (groupSignsBean.getData().getSelfSignData().getSignCount() == 0) {
                        tvSignType.setText("今日未签到");
                    } else {
                        // The location row is made visible only when there is at least one
                        // sign-in; otherwise it keeps the visibility set in the layout.
                        llLocation.setVisibility(View.VISIBLE);
                        tvLocationAddress.setText(groupSignsBean.getData().getSelfSignData().getSignAddress());
                        tvSignType.setText("今日签到：" + groupSignsBean.getData().getSelfSignData().getSignCount() + "次");
                        tvSignType.setTextColor(getResources().getColor(R.color.text_light_dark));
                    }
                } else {
                    tvSignType.setText("今日未签到");
                }
                if (groupSignsBean.getData().getWorkList().size() > 0) {
                    showContent(controller);
                    adapter = new SignListAdapter(groupSignsBean.getData().getWorkList());
                    recycler.setAdapter(adapter);
                    // The click lambda reads from groupSignsBean rather than from the adapter, so
                    // position i must match the order of getWorkList.
                    adapter.setOnItemClickListener((adapter, view, i) -> {
                        Bundle bundle = new Bundle();
                        bundle.putString("name", groupSignsBean.getData().getWorkList().get(i).getUserName());
                        // The user id is turned into a string by concatenation, because
                        // SignInfoActivity reads it with getStringExtra.
                        bundle.putString("pkId", groupSignsBean.getData().getWorkList().get(i).getUserId() + "");
                        // Passing the team project lets SignInfoActivity request records from this
                        // project rather than from the viewer's current one.
                        bundle.putString("signProjectId", signProjectId + "");
                        readyGo(SignInfoActivity.class, bundle);
                    });
                } else {
                    showEmpty(controller);
                }
            } else {
                showEmpty(controller);
            }
        } else {
            // Only the network-failure branch shows a toast; an unsuccessful response just shows
            // the empty view.
            showToast(error.getErrorMessage(), 2);
            showEmpty(controller);
        }
    }

    @Override
    public SignListPresent newP() {
        return new SignListPresent();
    }


    /**
     * One handler serves three views, told apart by id. The location row is bound but does nothing
     * when clicked.
     */
    @OnClick({R.id.iv_title_back, R.id.ll_user_sign, R.id.ll_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.ll_user_sign:
                Bundle bundle = new Bundle();
                // pkId from the intent is passed on under the key userId.
                bundle.putString("userId", pkId);
                // The leader's records are in this team, not in the viewer's current project.
                bundle.putString("signProjectId", signProjectId);
                readyGo(SignOtherUserActivity.class, bundle);
                break;
            case R.id.ll_location:
                break;
        }
    }
}
