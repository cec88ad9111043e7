/*
 * Shows the current project's task list, filtered by progress, type and team, and sends row
 * actions either to the presenter or to other screens. Tab selections, the team event and
 * onRestart each update a filter field and then call selectDuties, which shows loading and asks
 * the presenter for the list. The presenter answers through dutiesList, dutiesUpdateStatus and
 * changeDuties; the last two reload the list on success. Row-button clicks arrive as
 * DutiesListClickEvent through EventBus, so registration in onCreate and release in onDestroy must
 * stay paired. Two state controllers split the empty views: the outer one covers the page until a
 * non-empty list has loaded, and the inner one is used after that.
 */
package com.xx.tools.ui.work.activity.duties;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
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

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.xx.tools.R;
import com.xx.tools.data.PreManager;
import com.xx.tools.event.DutiesListClickEvent;
import com.xx.tools.event.DutiesManagerTeamSelectEvent;
import com.xx.tools.mobel.BaseModel;
import com.xx.tools.mobel.DutiesListBean;
import com.xx.tools.present.project.DutiesListPresent;
import com.xx.tools.ui.work.adapter.DutiesManagerAdapter;
import com.xx.tools.util.ITabLayout;
import com.xx.tools.util.StringUtils;
import com.xx.tools.util.TimeUtils;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DutiesManagerActivity extends XActivity<DutiesListPresent> {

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
    /**
     * Filter codes sent with each list request; an empty string means no filter on that field.
     */
    private String dutiesType = "";
    private String dutiesStatus = "";
    Calendar selectedDate = Calendar.getInstance();
    Calendar startDate = Calendar.getInstance();
    Calendar endDate = Calendar.getInstance();
    int year;
    int month;
    int day;
    int house;
    DutiesManagerAdapter adapter;
    /**
     * Team filter: null until a team event arrives, then the chosen id, or an empty string when
     * the selection is cleared.
     */
    private String groupId;
    /**
     * Deadline confirmed in the time picker, formatted as yyyy-MM-dd HH:mm:ss; an empty string
     * means nothing was confirmed.
     */
    String finishTime = "";
    Bundle bundle;
    /**
     * Whether each filter tab strip is open; onViewClicked keeps at most one of these true.
     */
    private boolean showJDTab = false;
    private boolean showLXTab = false;
    /**
     * Set once a non-empty list has loaded and never cleared here. From then on, empty or failed
     * loads use the inner controller's plain empty view instead of the outer one with its add
     * button.
     */
    private boolean isDatas = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_duties_manager;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Both controllers must have their views before selectDuties below calls showLoading on
        // controller_list.
        initContentLayout();
        initContentLayoutList();
        tab_jd.addTab(tab_jd.newTab().setText("全部进度"));
        tab_jd.addTab(tab_jd.newTab().setText("进行中"));
        tab_jd.addTab(tab_jd.newTab().setText("待验收"));
        tab_jd.addTab(tab_jd.newTab().setText("整改中"));
        tab_jd.addTab(tab_jd.newTab().setText("已完成"));
        tab_jd.addOnTabSelectedListener(new ITabLayout() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
                // The tab index is sent as the status code, so positions 1 to 4 give codes 1 to 4,
                // and the first tab clears the filter.
                if (tab.getPosition() == 0) {
                    dutiesStatus = "";
                } else {
                    dutiesStatus = tab.getPosition() + "";
                }
                tvSchedule.setText(tab_jd.getTabAt(tab.getPosition()).getText());
                selectDuties();
            }
        });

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
                    // Type codes start at zero: position 1 gives "0" and position 3, the last tab,
                    // gives "2".
                    dutiesType = (tab.getPosition() - 1) + "";
                }
                tvType.setText(tab_lx.getTabAt(tab.getPosition()).getText());
                selectDuties();
            }
        });


        // The current time is split into fields to build the picker's earliest allowed moment.
        year = Integer.parseInt(TimeUtils.getNowTimeString("yyyy"));
        month = Integer.parseInt(TimeUtils.getNowTimeString("MM"));
        day = Integer.parseInt(TimeUtils.getNowTimeString("dd"));
        house = Integer.parseInt(TimeUtils.getNowTimeString("HH"));
        // Calendar months are zero-based, so a parsed month of 3 becomes index 2; minutes are set
        // to 0, and seconds keep their current value.
        startDate.set(year, month - 1, day, house, 0);//起始时间
        // Upper bound for the picker; only the year, month and day are set here, so the time
        // fields keep their current values.
        endDate.set(2050, 11, 30);//终止时间

        tvTitle.setText("项目任务管理");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("新建");
        recycler.setLayoutManager(new LinearLayoutManager(context));
        selectDuties();

    }

    /**
     * Sends the current type, status and team filters together with the user and project ids; the
     * result comes back through dutiesList.
     */
    private void selectDuties() {
        controller_list.showLoading();
        getP().dutiesList(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), PreManager.instance(context).getCurrentProjectId(), dutiesType, dutiesStatus, groupId);
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        selectDuties();
    }

    /**
     * Outer controller: its empty view has a button that opens the add screen, and it is shown
     * while no list has loaded yet.
     */
    private void initContentLayout() {
        controller.loadingView(View.inflate(context, R.layout.view_loading, null));
        View nullView = View.inflate(context, R.layout.layout_duties_null, null);
        controller.emptyView(nullView);
        Button btnAdd = nullView.findViewById(R.id.btn_new);
        btnAdd.setOnClickListener(v -> {
            readyGo(AddDutiesActivity.class);
        });
    }

    @BindView(R.id.controller_list)
    XStateController controller_list;

    private void initContentLayoutList() {
        controller_list.loadingView(View.inflate(context, R.layout.view_loading, null));
        controller_list.emptyView(View.inflate(context, R.layout.layout_state_empty, null));
    }

    /**
     * Called by the presenter with the list result. A non-empty list replaces the adapter each
     * time and shows content in both controllers. An empty list, a rejected response and a network
     * failure all lead to the same empty-view choice, which depends on isDatas; the error argument
     * is not read.
     */
    public void dutiesList(boolean isSuccess, DutiesListBean dutiesListBean, NetError error) {
        if (isSuccess) {
            if (dutiesListBean.isSuccess() && dutiesListBean.getData().size() > 0) {
                isDatas = true;
                showContent(controller_list);
                showContent(controller);
                adapter = new DutiesManagerAdapter(context, dutiesListBean.getData());
                recycler.setAdapter(adapter);
                // The handler reads from this response's list, so the clicked position maps to the
                // row this adapter shows.
                adapter.setOnItemClickListener((adapter, view, position) -> {
                    bundle = new Bundle();
                    bundle.putString("dutiesId", dutiesListBean.getData().get(position).getDutiesId() + "");
                    readyGo(DutiesInfoActivity.class, bundle);
                });
            } else {
                if (isDatas) {
                    controller_list.showEmpty();
                } else {
                    controller.showEmpty();
                }
            }
        } else {
            if (isDatas) {
                controller_list.showEmpty();
            } else {
                controller.showEmpty();
            }
        }
    }

    @Subscribe
    public void onEvent(DutiesListClickEvent event) {
        if (event.getDutiesStatus() == 1) {
            if (event.getBtnType() == 0) {
                bundle = new Bundle();
                bundle.putString("dutiesId", event.getDutiesId());
                readyGo(AddDutiesActivity.class, bundle);
            } else {
                getP().dutiesUpdateStatus(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), event.getDutiesId(), 4);
            }
        } else if (event.getDutiesStatus() == 2) {
            if (event.getBtnType() == 0) {
                getP().dutiesUpdateStatus(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), event.getDutiesId(), 5);
            } else {
                // Cleared before the picker opens, so a time left from an earlier picker cannot
                // trigger a request when this one is dismissed.
                finishTime = "";
                // The range runs from the current hour to the end date; the boolean array shows
                // the year, month, day and hour columns, hides minutes and seconds, and the labels
                // match.
                pvTime = new TimePickerBuilder(context, (date, v) -> {
                    finishTime = TimeUtils.date2String(date, "yyyy-MM-dd HH:mm:ss");
                }).setRangDate(startDate, endDate).setType(new boolean[]{true, true, true, true, false, false}).setLabel("年", "月", "日", "时", "", "").build();
                // The request is sent on dismiss, and only when a time was confirmed in this
                // picker; a cancelled picker sends nothing.
                pvTime.setOnDismissListener(o -> {
                    if (!StringUtils.isEmpty(finishTime)) {
                        getP().changeDuties(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), event.getDutiesId(), finishTime);
                    }
                });
                pvTime.show();
            }
        } else if (event.getDutiesStatus() == 3) {
            if (event.getBtnType() == 0) {
                bundle = new Bundle();
                bundle.putString("dutiesId", event.getDutiesId());
                readyGo(AddDutiesActivity.class, bundle);
            } else {
                getP().dutiesUpdateStatus(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), event.getDutiesId(), 4);
            }

        } else {
            bundle = new Bundle();
            bundle.putString("dutiesId", event.getDutiesId());
            readyGo(DutiesNotCommitTeamActivity.class, bundle);
        }
    }


    OptionsPickerView pvOptions;
    TimePickerView pvTime;

    /**
     * Reloads only when both the call and the response succeed; a failure leaves the list as it is
     * and shows no message.
     */
    public void dutiesUpdateStatus(boolean isSuccess, BaseModel model, NetError error) {
        if (isSuccess && model.isSuccess()) {
            selectDuties();
        }
    }

    /**
     * Like dutiesUpdateStatus, but a rejected response shows the server message, and a network
     * failure shows the error message.
     */
    public void changeDuties(boolean isSuccess, BaseModel model, NetError error) {
        if (isSuccess) {
            if (model.isSuccess()) {
                selectDuties();
            } else {
                showToast(model.getMessage(), 2);
            }
        } else {
            showToast(error.getErrorMessage(), 2);
        }
    }

    @Override
    public DutiesListPresent newP() {
        return new DutiesListPresent();
    }


    /**
     * The schedule and type headers each toggle their own tab strip and arrow icon, and always
     * close the other strip and reset its arrow to the top icon.
     */
    @OnClick({R.id.iv_title_back, R.id.tv_schedule, R.id.tv_type, R.id.tv_team, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_right:
                readyGo(AddDutiesActivity.class);
                break;
            case R.id.tv_schedule:
                if (!showJDTab) {
                    showJDTab = true;
                    tab_jd.setVisibility(View.VISIBLE);
                    // setCompoundDrawables uses the bounds as given, so they are set first;
                    // without them the drawable has no size and is not drawn.
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_project_check_menu_bottom);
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
            case R.id.tv_type:
                if (!showLXTab) {
                    showLXTab = true;
                    tab_lx.setVisibility(View.VISIBLE);
                    Drawable drawable_lx = getResources().getDrawable(R.mipmap.icon_project_check_menu_bottom);
                    drawable_lx.setBounds(0, 0, drawable_lx.getMinimumWidth(), drawable_lx.getMinimumHeight());
                    tvType.setCompoundDrawables(null, null, drawable_lx, null);
                } else {
                    showLXTab = false;
                    tab_lx.setVisibility(View.GONE);
                    Drawable drawable_lx = getResources().getDrawable(R.mipmap.icon_project_check_menu_top);
                    drawable_lx.setBounds(0, 0, drawable_lx.getMinimumWidth(), drawable_lx.getMinimumHeight());
                    tvType.setCompoundDrawables(null, null, drawable_lx, null);
                }
                showJDTab = false;
                tab_jd.setVisibility(View.GONE);
                Drawable drawable_jd = getResources().getDrawable(R.mipmap.icon_project_check_menu_top);
                drawable_jd.setBounds(0, 0, drawable_jd.getMinimumWidth(), drawable_jd.getMinimumHeight());
                tvSchedule.setCompoundDrawables(null, null, drawable_jd, null);
                break;
            case R.id.tv_team:
                readyGo(SelectTeamListActivity.class);
                break;
        }
    }

    @Subscribe
    public void onEvent(DutiesManagerTeamSelectEvent event) {
        if (StringUtils.isEmpty(event.getId())) {
            groupId = "";
            tvTeam.setText("选择班组");
        } else {
            groupId = event.getId();
            tvTeam.setText(event.getName());
        }
        selectDuties();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for both @Subscribe handlers to receive events; onDestroy undoes it.
        EventBus.getDefault().register(context);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(context);
    }


}
