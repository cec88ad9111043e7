/*
 * Shows a team-scoped task list that can be filtered by two tab rows, one for progress status and
 * one for task type, and reloads it whenever a filter changes, the activity restarts, or a status
 * change succeeds. selectDuties reads the current dutiesStatus and dutiesType fields and the user
 * and project ids from PreManager, then asks the presenter. The presenter answers through
 * dutiesList, which installs a fresh adapter or shows the empty state. Button taps inside list
 * items arrive as DutiesListClickEvent over EventBus and either post a status change, answered
 * through dutiesGroupStatus, or open a chat. The two header labels each toggle their own tab row
 * and close the other, so at most one row is visible at a time.
 */
package com.xx.tools.ui.work.activity.duties;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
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
import com.xx.tools.event.DutiesListClickEvent;
import com.xx.tools.mobel.BaseModel;
import com.xx.tools.mobel.DutiesListBean;
import com.xx.tools.present.project.DutiesListTeamPresent;
import com.xx.tools.ui.im.activity.ChatActivity;
import com.xx.tools.ui.work.adapter.DutiesManagerTeamAdapter;
import com.xx.tools.util.ITabLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DutiesManagerTeamActivity extends XActivity<DutiesListTeamPresent> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_schedule)
    TextView tvSchedule;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_team)
    TextView tvTeam;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.controller)
    XStateController controller;
    @BindView(R.id.tab_jd)
    TabLayout tab_jd;
    @BindView(R.id.tab_lx)
    TabLayout tab_lx;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.controller_list)
    XStateController controller_list;
    /**
     * Replaced by a new instance on every successful load rather than updated in place.
     */
    DutiesManagerTeamAdapter adapter;
    Bundle bundle;
    /**
     * Empty string means no filter; both values are sent to the presenter exactly as stored.
     */
    private String dutiesType = "";
    private String dutiesStatus = "";
    /**
     * Track whether each tab row is open, so the header label knows whether a tap should show the
     * row or hide it.
     */
    private boolean showJDTab = false;
    private boolean showLXTab = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_duties_manager;
    }

    /**
     * 设置列表视图，初始化状态
     */
    private void initContentLayoutList() {
        // These views must be installed before selectDuties runs, because it calls showLoading and
        // dutiesList may call showEmpty on this controller.
        controller_list.loadingView(View.inflate(context, R.layout.view_loading, null));
        controller_list.emptyView(View.inflate(context, R.layout.layout_state_empty, null));
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        initContentLayoutList();
        tvTeam.setVisibility(View.INVISIBLE);
        //添加tab
        tab_jd.addTab(tab_jd.newTab().setText("全部进度"));
        tab_jd.addTab(tab_jd.newTab().setText("进行中"));
        tab_jd.addTab(tab_jd.newTab().setText("待验收"));
        tab_jd.addTab(tab_jd.newTab().setText("整改中"));
        tab_jd.addTab(tab_jd.newTab().setText("已完成"));
        // Maps tab position to a status code: position 0 gives "" (all), any other position is
        // sent as itself, so the third tab (position 2) sends "2".
        tab_jd.addOnTabSelectedListener(new ITabLayout() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
                if (tab.getPosition() == 0) {
                    dutiesStatus = "";
                } else {
                    dutiesStatus = tab.getPosition() + "";
                }
                // Copies the chosen tab's label into the header so the collapsed row still shows
                // the active filter.
                tvSchedule.setText(tab_jd.getTabAt(tab.getPosition()).getText());
                selectDuties();
            }
        });
        //添加tab
        tab_lx.addTab(tab_lx.newTab().setText("全部类型"));
        tab_lx.addTab(tab_lx.newTab().setText("季度任务"));
        tab_lx.addTab(tab_lx.newTab().setText("月度任务"));
        tab_lx.addTab(tab_lx.newTab().setText("周任务"));
        tab_lx.addOnTabSelectedListener(new ITabLayout() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
                if (tab.getPosition() == 0) {
                    dutiesType = "";
                } else {
                    // Type codes are offset by one, unlike status codes: position 1 sends "0" and
                    // position 3 sends "2".
                    dutiesType = (tab.getPosition() - 1) + "";
                }
                tvType.setText(tab_lx.getTabAt(tab.getPosition()).getText());
                selectDuties();
            }
        });
        tvTitle.setText("项目任务管理");
        recycler.setLayoutManager(new LinearLayoutManager(context));
        // First load, with both filters still empty.
        selectDuties();
    }

    private void selectDuties() {
        // The loading view stays up until dutiesList switches to content or empty.
        controller_list.showLoading();
        // User and project ids are read from PreManager on every call, so each reload uses the
        // current stored values.
        getP().dutiesList(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(),
                PreManager.instance(context).getCurrentBeProjectId(), dutiesType, dutiesStatus, PreManager.instance(context).getCurrentProjectId());
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads on return from another screen, so status changes made there show up here.
        selectDuties();
    }

    /**
     * Presenter callback. Content is shown only when the request succeeded, the server flag is set
     * and the data is non-empty; every other case, including a network error, shows the empty
     * state and ignores error.
     */
    public void dutiesList(boolean isSuccess, DutiesListBean bean, NetError error) {
        if (isSuccess) {
            if (bean.isSuccess() && bean.getData().size() > 0) {
                showContent(controller_list);
                adapter = new DutiesManagerTeamAdapter(context, bean.getData());
                recycler.setAdapter(adapter);
                // The lambda captures this bean, so position indexes the same list the adapter is
                // showing; the id is turned into a string before being passed to
                // DutiesInfoActivity.
                adapter.setOnItemClickListener((adapter, view, position) -> {
                    bundle = new Bundle();
                    bundle.putString("dutiesId", bean.getData().get(position).getDutiesId() + "");
                    readyGo(DutiesInfoActivity.class, bundle);
                });
            } else {
                controller_list.showEmpty();
            }
        } else {
            controller_list.showEmpty();
        }
    }

    //按钮的点击事件监听
    @Subscribe
    public void onEvent(DutiesListClickEvent event) {
        // btnType 0 asks for status 2 and btnType 1 for status 6; any other value opens a chat
        // with the event's user.
        if (event.getBtnType() == 0) {
            getP().dutiesGroupStatus(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(),
                    event.getDutiesId(), PreManager.instance(context).getCurrentProjectId(), 2);
        } else if (event.getBtnType() == 1) {
            getP().dutiesGroupStatus(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(),
                    event.getDutiesId(), PreManager.instance(context).getCurrentProjectId(), 6);
        } else {//跳转到聊天窗口
            Bundle bundle = new Bundle();
            bundle.putString("easeId", event.getUser().getEaseId());
            bundle.putString("userName", event.getUser().getRealName());
            // Chat extras are built from the event's user; chatType is fixed at 1.
            bundle.putInt("chatType", 1);
            bundle.putString("userHead", event.getUser().getHeadImage());
            bundle.putString("pkId", event.getUser().getUserId() + "");
            readyGo(ChatActivity.class, bundle);
        }
    }

    /**
     * Result of dutiesGroupStatus. Success reloads the list with the current filters; a server
     * failure toasts its message, and a network failure toasts the error's message.
     */
    public void dutiesGroupStatus(boolean isSuccess, BaseModel bean, NetError error) {
        if (isSuccess) {
            if (bean.isSuccess()) {
                selectDuties();
            } else {
                showToast(bean.getMessage(), 2);
            }
        } else {
            showToast(error.getErrorMessage(), 2);
        }
    }

    @Override
    public DutiesListTeamPresent newP() {
        return new DutiesListTeamPresent();
    }

    @OnClick({R.id.iv_title_back, R.id.tv_schedule, R.id.tv_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            // Toggles the status row. In both branches the type row is then closed and its arrow
            // reset, so the two rows never show together.
            case R.id.tv_schedule: {
                if (!showJDTab) {
                    showJDTab = true;
                    tab_jd.setVisibility(View.VISIBLE);
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_project_check_menu_bottom);
                    // setCompoundDrawables uses the drawable's bounds as given, so the bounds must
                    // be set first or the icon would have no size.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvSchedule.setCompoundDrawables(null, null, drawable, null);
                } else {
                    showJDTab = false;
                    tab_jd.setVisibility(View.GONE);
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_project_check_menu_top);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvSchedule.setCompoundDrawables(null, null, drawable, null);
                }
                showLXTab = false;
                tab_lx.setVisibility(View.GONE);
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_project_check_menu_top);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvType.setCompoundDrawables(null, null, drawable, null);
                break;
            }
            // Mirror of the status case: toggles the type row, then closes the status row and
            // resets its arrow.
            case R.id.tv_type:

                if (!showLXTab) {
                    showLXTab = true;
                    tab_lx.setVisibility(View.VISIBLE);
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_project_check_menu_bottom);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvType.setCompoundDrawables(null, null, drawable, null);
                } else {
                    showLXTab = false;
                    tab_lx.setVisibility(View.GONE);
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_project_check_menu_top);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvType.setCompoundDrawables(null, null, drawable, null);
                }
                showJDTab = false;
                tab_jd.setVisibility(View.GONE);
                Drawable drawablel = getResources().getDrawable(R.mipmap.icon_project_check_menu_top);
                drawablel.setBounds(0, 0, drawablel.getMinimumWidth(), drawablel.getMinimumHeight());
                tvSchedule.setCompoundDrawables(null, null, drawablel, null);
                break;
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super so the @Subscribe onEvent receives item button events; onDestroy
        // unregisters the same object.
        EventBus.getDefault().register(context);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(context);

    }
}
