/*
 * Shows the current project's devices filtered by status, lets the user search them, and lets
 * permitted roles add a device or appoint device managers. initData sets up the tabs, list and
 * search box, then requests the device list and the pending-work counts. onRestart repeats both
 * requests, so the screen refreshes whenever the user returns to it. A tab selection writes
 * deviceStatus, which every list request sends, and each list response replaces the adapter and
 * sets isNull, which controls whether search filtering runs. Members picked in
 * DeviceMangeSelectedUserActivity come back as a DeviceSelectedUserEvent, and their user IDs are
 * joined and sent as a role change.
 */
package com.xx.tools.ui.work.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xstatecontroller.XStateController;

import com.google.common.base.Joiner;
import com.xx.tools.R;
import com.xx.tools.data.PreManager;
import com.xx.tools.event.DeviceSelectedUserEvent;
import com.xx.tools.mobel.BaseModel;
import com.xx.tools.mobel.DeviceManagerBean;
import com.xx.tools.mobel.TempUserBean;
import com.xx.tools.mobel.WorkCountBean;
import com.xx.tools.present.project.DeviceManagerPresent;
import com.xx.tools.ui.work.adapter.DeviceManagerAdapter;
import com.xx.tools.util.ITabLayout;
import com.xx.tools.util.ITextWatcher;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DeviceManagerActivity extends XActivity<DeviceManagerPresent> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.controller)
    XStateController controller;
    @BindView(R.id.tv_right)
    TextView tvRight;

    DeviceManagerAdapter adapter;
    /**
     * Role read from the "projectRole" intent extra, defaulting to 0; it decides whether the
     * top-right button is shown and which clicks are allowed, and it is passed to each new
     * adapter.
     */
    int projectRole;
    @BindView(R.id.view_device_manger_red)
    View view_device_manger_red;
    @BindView(R.id.view_device_manger_jy_red)
    View view_device_manger_jy_red;

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_manager;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 空：全部   0：正常    1：异常    2：待检测
     */
    private String deviceStatus="0";

    /**
     * True before any list response and whenever the last response was empty or failed; while it
     * is true the search listener ignores typing, because the adapter may not exist yet.
     */
    private boolean isNull=true;
    @Override
    public void initData(Bundle savedInstanceState) {
        initContentLayout();
        tvTitle.setText("设备管理");
        projectRole = getIntent().getIntExtra("projectRole", 0);
        // Roles 0 and 2 see the manager-setting button; for any other role it keeps the visibility
        // set in the layout.
        if (projectRole == 0||projectRole == 2) {
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText("设置机管员");
        }
        // Tab order must stay aligned with the status codes: positions 0 to 2 are sent as "0", "1"
        // and "2", and position 3 is sent as an empty string. TabLayout selects the first tab
        // added, which matches the initial status "0".
        tab.addTab(tab.newTab().setText("正常"));
        tab.addTab(tab.newTab().setText("异常"));
        tab.addTab(tab.newTab().setText("待检测"));
        tab.addTab(tab.newTab().setText("全部"));

        tab.addOnTabSelectedListener(new ITabLayout() {
            @Override
            public void onTabSelected(TabLayout.Tab pTab) {
                super.onTabSelected(pTab);

                // For example, picking 待检测 at position 2 sends "2", while 全部 at position 3 sends
                // an empty status, which the field's comment defines as all.
                if (pTab.getPosition() == 3) {
                    deviceStatus = "";
                } else {
                    deviceStatus = pTab.getPosition() + "";
                }
                // Each tab change reloads from the server rather than filtering locally, and the
                // new adapter does not reapply any search text already typed.
                equiList();
            }
        });


        recycler.setLayoutManager(new LinearLayoutManager(context));


        // 设置文本改变监听
        editSearch.addTextChangedListener(new ITextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if(isNull){
                    return;
                }
                // Filtering goes through the Filter of whichever adapter the latest successful
                // response created.
                adapter.getFilter().filter(charSequence.toString());
            }

        });
        // This first request uses the default status "0" because no tab listener has fired yet.
        equiList();
        getP().waitWorkCount(
                Kits.Package.getVersionName(context),
                PreManager.instance(context).getUserId(),
                PreManager.instance(context).getCurrentProjectId());


    }

    /**
     * Handles the pending-work counts: each red dot is shown when its count is above zero and
     * hidden at zero. On any failure nothing changes, so both dots keep their current visibility.
     */
    public void waitWorkCount(boolean isSucess, WorkCountBean countBean, NetError error) {
        if(isSucess&&countBean.isSuccess()){
            view_device_manger_red.setVisibility(countBean.getData().getEquiExCount()>0?View.VISIBLE:View.GONE);
            view_device_manger_jy_red.setVisibility(countBean.getData().getEquiWaitCount()>0?View.VISIBLE:View.GONE);
        }
    }
    @Override
    protected void onRestart() {
        super.onRestart();
          // Returning from another screen, for example after creating a device, reloads both the
          // list and the counts.
          equiList();
        getP().waitWorkCount(
                Kits.Package.getVersionName(context),
                PreManager.instance(context).getUserId(),
                PreManager.instance(context).getCurrentProjectId());
    }
    private void equiList() {
        // The loading view is shown first; the list handler later replaces it with either the
        // content or the empty view.
        controller.showLoading();
        getP().equiList(
                Kits.Package.getVersionName(context),
                PreManager.instance(context).getUserId(),
                PreManager.instance(context).getCurrentProjectId(),
                deviceStatus);
    }

    /**
     * 初始化布局状态
     */
    private void initContentLayout() {

        // These views must be registered before showLoading or showEmpty is called on the
        // controller, which is why initData calls this method first.
        controller.loadingView(View.inflate(context, R.layout.view_loading, null));
        controller.emptyView(View.inflate(context, R.layout.layout_state_empty, null));
    }


    /**
     * Handles a list response. A successful response with at least one device builds a fresh
     * adapter over its data, so any earlier filter state is dropped. An empty or unsuccessful
     * response, or a network error, shows the empty view and sets isNull so that search is
     * ignored; a network error also shows its message.
     */
    public void equiList(boolean isSucess, DeviceManagerBean bean, NetError error) {
        if (isSucess) {
            if (bean.isSuccess() && bean.getData().size() > 0) {
                isNull=false;
                showContent(controller);
                adapter = new DeviceManagerAdapter(context, bean.getData(), projectRole);
                recycler.setAdapter(adapter);
            } else {
                isNull=true;
                showEmpty(controller);
            }
        } else {
            isNull=true;
            showToast(error.getErrorMessage(),2);
            showEmpty(controller);
        }
    }




    @Override
    public DeviceManagerPresent newP() {
        return new DeviceManagerPresent();
    }

    @OnClick({R.id.iv_title_back, R.id.tv_cancel, R.id.btn_new_device, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_cancel:
                editSearch.setText("");
                break;
            case R.id.btn_new_device:
                // Creating a device and appointing managers both require role 0, 2 or 4; any other
                // role only gets a toast.
                if(projectRole == 0||projectRole == 2||projectRole == 4) {
                    readyGo(CreateDeviceActivity.class);
                }else {
                    showToast("无设备管理权限",1);
                }

                break;
            case R.id.tv_right:
                if(projectRole == 0||projectRole == 2||projectRole == 4) {
                    readyGo(DeviceMangeSelectedUserActivity.class);
                }else {
                    showToast("无设备管理权限",1);
                }
                break;
        }
    }

    @Subscribe
    public void onEvent(DeviceSelectedUserEvent event) {
        // Each list entry is cast to TempUserBean, so the event must carry only that type. The IDs
        // are joined with commas and sent with role "4"; for example, IDs 12 and 34 become
        // "12,34", and an empty selection sends an empty string.
        List<String> ids = new ArrayList<>();

        for (int i = 0; i < event.getList().size(); i++) {
            ids.add(((TempUserBean) event.getList().get(i)).getUserId());
        }
        getP().addProjectRole(
                Kits.Package.getVersionName(context),
                PreManager.instance(context).getUserId(),
                PreManager.instance(context).getCurrentProjectId(),
                Joiner.on(",").join(ids),
                "4"
        );

    }


    /**
     * Reports the outcome of the role change as a toast: success, the server's message on an
     * unsuccessful response, or the network error text.
     */
    public void addProjectRole(boolean isSucess, BaseModel baseModel, NetError error) {
        if (isSucess) {
            if (baseModel.isSuccess()) {
                showToast("设置成功",0);
            } else {
                showToast(baseModel.getMessage(),2);
            }
        } else {
            showToast(error.getErrorMessage(),2);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The check matters because EventBus throws if the same subscriber registers twice.
        // Registering in onCreate and unregistering in onDestroy keeps this screen receiving
        // events while another activity is on top.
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
