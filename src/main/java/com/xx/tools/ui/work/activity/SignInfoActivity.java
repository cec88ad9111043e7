/*
 * Shows one user's sign-in records for today in a list. initData reads the name, user id and
 * optional project id from the launching intent and asks the presenter for the records. The answer
 * comes back through signDetail, which fills the count label and either builds the adapter or
 * shows the empty view. The activity registers itself on the default EventBus in onCreate and
 * unregisters in onDestroy; in between, a SignUserMapClickEvent marks one record as visible and
 * redraws the list. The list field is shared by signDetail and the event handler, so an event's
 * position refers to the most recently loaded data.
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
import com.xx.tools.event.SignUserMapClickEvent;
import com.xx.tools.mobel.SignDetailBean;
import com.xx.tools.present.project.SignInfoPresent;
import com.xx.tools.ui.work.adapter.SignInfoAdapter;
import com.xx.tools.util.StringUtils;
import com.xx.tools.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 签到详情
 */
public class SignInfoActivity extends XActivity<SignInfoPresent> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_sign_num)
    TextView tvSignNum;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.controller)
    XStateController controller;
    /**
     * Starts empty and is replaced by the loaded records in signDetail; the event handler indexes
     * into whatever list is current at that moment.
     */
    List<SignDetailBean.SignDetail> list = new ArrayList<>();
    SignInfoAdapter adapter;
    private String name;
    private String pkId;
    /**
     * Kept so signDetail can hand the saved state to the adapter, which is created only later,
     * after the network answer arrives.
     */
    Bundle savedInstanceState;
    /**
     * Optional project id from the intent; when it is empty the request uses the project stored in
     * preferences instead.
     */
    String signProjectId = "";

    @Override
    public SignInfoPresent newP() {
        return new SignInfoPresent();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter exists only once a non-empty result has arrived, hence the null check before
        // releasing it.
        if (adapter != null) {
            adapter.onDestroy();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
        initContentLayout();
        // initContentLayout must run first, because showLoading needs the loading view already set
        // on the controller.
        controller.showLoading();

        tvDate.setText("今日  " + TimeUtils.getNowTimeString("MM月dd日"));


        signProjectId = getIntent().getStringExtra("signProjectId");
        pkId = getIntent().getStringExtra("pkId");
        name = getIntent().getStringExtra("name");
        tvTitle.setText(name+ "签到详情");
        recycler.setLayoutManager(new LinearLayoutManager(context));
        // Chooses the project for the request. A caller such as the team list passes its own
        // signProjectId, while callers that pass none fall back to the current project from
        // preferences.
        if (StringUtils.isEmpty(signProjectId)) {
            getP().signDetail(Kits.Package.getVersionName(context),
                    PreManager.instance(context).getUserId(), PreManager.instance(context).getCurrentProjectId(), pkId);
        } else {
            getP().signDetail(Kits.Package.getVersionName(context),
                    PreManager.instance(context).getUserId(), signProjectId, pkId);
        }
    }

    private void initContentLayout() {
        controller.loadingView(View.inflate(context, R.layout.view_loading, null));
        controller.emptyView(View.inflate(context, R.layout.layout_state_empty, null));
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_info;
    }

    /**
     * Callback from the presenter. Every failure path (a network error, an unsuccessful response,
     * or null or empty data) ends the same way: the count shows 0 and the empty view replaces the
     * loader. With three records, for example, the label reads "签到：3次" and a new adapter gets
     * those three.
     */
    public void signDetail(boolean isSuccess, SignDetailBean signDetailBean, NetError error) {
        if (isSuccess) {
            if (signDetailBean.isSuccess()) {
                if (signDetailBean.getData() != null && signDetailBean.getData().size() > 0) {
                    showContent(controller);
                    list = signDetailBean.getData();
                    tvSignNum.setText("签到：" + signDetailBean.getData().size() + "次");
                    adapter = new SignInfoAdapter(context, savedInstanceState, list);
                    recycler.setAdapter(adapter);
                } else {
                    tvSignNum.setText("签到：0次");
                    showEmpty(controller);
                }
            } else {
                tvSignNum.setText("签到：0次");
                showEmpty(controller);
            }
        } else {
            tvSignNum.setText("签到：0次");
            showEmpty(controller);
        }
    }


    @OnClick(R.id.iv_title_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Clears the flag on every record and then sets it only at the clicked position, so at most
     * one record is marked visible at a time.
     */
    @Subscribe
    public void onEvent(SignUserMapClickEvent event) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setVis(false);
        }
        list.get(event.getPosition()).setVis(true);
        adapter.notifyDataSetChanged();
    }
}
