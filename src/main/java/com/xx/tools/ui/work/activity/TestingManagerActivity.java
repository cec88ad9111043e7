/*
 * Lists the current project's instruments for one status at a time, and lets managers add
 * instruments or assign the 标准员 role. initData sets up the state views, tabs, search filter and
 * role button, then sends the list and count requests. Each list response builds a fresh
 * TestingManagerAdapter and reapplies any typed search, and each count response sets the two dots.
 * The tab listener, onRestart and initData all lead into instrList, which reads insStatus.
 * pickingRole links a tv_right click to the next DeviceSelectedUserEvent, which can arrive between
 * the EventBus registration in onCreate and the removal in onDestroy.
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
import com.xx.tools.mobel.InstrListBean;
import com.xx.tools.mobel.TempUserBean;
import com.xx.tools.mobel.WorkCountBean;
import com.xx.tools.present.project.TestingManagerPresent;
import com.xx.tools.ui.work.adapter.TestingManagerAdapter;
import com.xx.tools.util.ITabLayout;
import com.xx.tools.util.ITextWatcher;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 工器具管理: the instrument twin of DeviceManagerActivity, on the same layout
 * (activity_device_manager). Lists the current project's instruments by insStatus tab (正常 "0",
 * 异常 "1", 待检测 "2", 全部 ""), filters by text, shows red dots for instrExCount/instrWaitCount,
 * opens CreateTestingActivity, and shows roles 0/2 the 设置标准员 button (its click check also
 * admits 5, as DeviceManagerActivity's admits 4) to set 标准员 (projectRole "5") through the member
 * picker BarometerMangeSelectedUserActivity, whose DeviceSelectedUserEvent becomes addProjectRole.
 * "projectRole" comes from WorkFragment and is passed on to TestingManagerAdapter.
 */
public class TestingManagerActivity extends XActivity<TestingManagerPresent> {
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
    @BindView(R.id.view_device_manger_red)
    View viewExRed;
    @BindView(R.id.view_device_manger_jy_red)
    View viewWaitRed;
    @BindView(R.id.btn_new_device)
    TextView btnNewTesting;

    /**
     * Replaced on every successful non-empty load and left as it is when a load comes back empty,
     * so isNull, not this field, tells whether a list is shown.
     */
    TestingManagerAdapter adapter;
    /**
     * Read once from the extra. A missing extra gives 0, which counts as a managing role.
     */
    int projectRole;
    /** 空：全部   0：正常    1：异常    2：待检测 */
    private String insStatus = "0";
    /** True while no list is shown, so the search box has nothing to filter. */
    private boolean isNull = true;
    /** Set when this screen opened the role picker, so only its answer is taken. */
    private boolean pickingRole;

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_manager;
    }

    @Override
    public TestingManagerPresent newP() {
        return new TestingManagerPresent();
    }

    /**
     * Gates both the add button and the role button: 0, 2 and 5 pass, and any other role gets the
     * 无工器具管理权限 toast.
     */
    private boolean canManage() {
        return projectRole == 0 || projectRole == 2 || projectRole == 5;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        controller.loadingView(View.inflate(context, R.layout.view_loading, null));
        controller.emptyView(View.inflate(context, R.layout.layout_state_empty, null));
        tvTitle.setText("工器具管理");
        btnNewTesting.setText("新增工器具");
        projectRole = getIntent().getIntExtra("projectRole", 0);
        // Visibility uses only 0 and 2, a narrower set than canManage.
        if (projectRole == 0 || projectRole == 2) {
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText("设置标准员");
        } else {
            tvRight.setVisibility(View.GONE);
        }
        // Positions 0-2 are the status codes, 3 is "all".
        tab.addTab(tab.newTab().setText("正常"));
        tab.addTab(tab.newTab().setText("异常"));
        tab.addTab(tab.newTab().setText("待检测"));
        tab.addTab(tab.newTab().setText("全部"));
        // The listener is added after the four tabs, so TabLayout's automatic selection of the
        // first added tab fires no listener, and the initial load is the single instrList call at
        // the end.
        tab.addOnTabSelectedListener(new ITabLayout() {
            @Override
            public void onTabSelected(TabLayout.Tab pTab) {
                super.onTabSelected(pTab);
                // Example: tab 1 (异常) gives "1", while tab 3 (全部) gives "" so every status is
                // requested.
                insStatus = pTab.getPosition() == 3 ? "" : pTab.getPosition() + "";
                instrList();
            }
        });
        recycler.setLayoutManager(new LinearLayoutManager(context));
        editSearch.addTextChangedListener(new ITextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // While the empty state is shown, or before any list has arrived, typing does
                // nothing; instrList reapplies the text once a list loads.
                if (isNull || adapter == null) {
                    return;
                }
                adapter.getFilter().filter(charSequence.toString());
            }
        });
        instrList();
        waitWorkCount();
    }

    /** Back from an instrument, a check or a new instrument: list and dots are reloaded. */
    @Override
    protected void onRestart() {
        super.onRestart();
        // The picker posts before it closes, so its answer has been taken by now.
        pickingRole = false;
        instrList();
        waitWorkCount();
    }

    private void instrList() {
        // Each request shows the loading view, and the response replaces it with the content or
        // the empty view.
        controller.showLoading();
        // The project id comes from preferences rather than an extra, so the list follows the
        // currently selected project.
        getP().instrList(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(),
                PreManager.instance(context).getCurrentProjectId(), insStatus);
    }

    private void waitWorkCount() {
        getP().waitWorkCount(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(),
                PreManager.instance(context).getCurrentProjectId());
    }

    public void instrList(boolean isSuccess, InstrListBean bean, NetError error) {
        if (isSuccess) {
            // An empty data list is handled like a failure: it sets isNull so the search box stops
            // filtering.
            if (bean.isSuccess() && bean.getData() != null && bean.getData().size() > 0) {
                isNull = false;
                showContent(controller);
                // projectRole is passed on so the rows can use it.
                adapter = new TestingManagerAdapter(context, bean.getData(), projectRole);
                recycler.setAdapter(adapter);
                // Keeps a search typed before the reload.
                String text = editSearch.getText() == null ? "" : editSearch.getText().toString();
                if (!text.isEmpty()) {
                    adapter.getFilter().filter(text);
                }
            } else {
                isNull = true;
                showEmpty(controller);
            }
        } else {
            isNull = true;
            showToast(error.getErrorMessage(), 2);
            showEmpty(controller);
        }
    }

    public void waitWorkCount(boolean isSuccess, WorkCountBean bean, NetError error) {
        // On any failure the dots keep their previous state, and a count of 0 hides its dot.
        if (isSuccess && bean.isSuccess() && bean.getData() != null) {
            viewExRed.setVisibility(bean.getData().getInstrExCount() > 0 ? View.VISIBLE : View.GONE);
            viewWaitRed.setVisibility(bean.getData().getInstrWaitCount() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @OnClick({R.id.iv_title_back, R.id.tv_cancel, R.id.btn_new_device, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_cancel:
                // Clearing the text fires onTextChanged, which filters with "" and so restores the
                // full list when one is shown.
                editSearch.setText("");
                break;
            case R.id.btn_new_device:
                if (canManage()) {
                    readyGo(CreateTestingActivity.class);
                } else {
                    showToast("无工器具管理权限", 1);
                }
                break;
            case R.id.tv_right:
                if (canManage()) {
                    // Set before leaving, so onEvent takes only the answer to this request.
                    pickingRole = true;
                    Bundle bundle = new Bundle();
                    // Tells the picker which role it is choosing members for.
                    bundle.putInt("role", 5);
                    bundle.putString("title", "设置标准员");
                    readyGo(BarometerMangeSelectedUserActivity.class, bundle);
                } else {
                    showToast("无工器具管理权限", 1);
                }
                break;
            default:
                break;
        }
    }

    /** The picker's confirmed selection: their ids, comma-joined, get role "5". */
    @Subscribe
    public void onEvent(DeviceSelectedUserEvent event) {
        // Events that arrive without a pending pick are ignored. Clearing the flag means one pick
        // yields one addProjectRole call.
        if (!pickingRole) return;
        pickingRole = false;
        List<String> ids = new ArrayList<>();
        // Each element is cast to TempUserBean for its user id. Example: ids 12 and 34 join to
        // "12,34", and an empty selection sends "".
        for (int i = 0; i < event.getList().size(); i++) {
            ids.add(((TempUserBean) event.getList().get(i)).getUserId());
        }
        getP().addProjectRole(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(),
                PreManager.instance(context).getCurrentProjectId(), Joiner.on(",").join(ids), "5");
    }

    /**
     * Only a toast reports the outcome. The list is not reloaded here; onRestart reloads it when
     * this screen comes back into view.
     */
    public void addProjectRole(boolean isSuccess, BaseModel baseModel, NetError error) {
        if (isSuccess) {
            if (baseModel.isSuccess()) {
                showToast("设置成功", 0);
            } else {
                showToast(baseModel.getMessage(), 2);
            }
        } else {
            showToast(error.getErrorMessage(), 2);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered check avoids the exception a repeated register throws. Unregistering
        // before super.onDestroy stops events from reaching a destroyed screen.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
