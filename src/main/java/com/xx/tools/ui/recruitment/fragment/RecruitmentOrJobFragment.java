/*
 * Shows one of two filterable lists in a single RecyclerView: recruitment posts when listStatus is
 * 0, job seekers when it is 1. Each load goes through the presenter, and the result comes back on
 * the public recruitList or jobUserList callback, which puts in a new adapter or the empty view.
 * Filter values live in string fields. Popup menus edit them, a side drawer picks a project city
 * from a pinyin-sorted list built from an asset JSON file, and EventBus events reload whichever
 * list is active. Binding the drawer also checks location permission; once it is granted, a
 * one-shot AMap fix fills the drawer's location-city label.
 */
package com.xx.tools.ui.recruitment.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XFragment;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xstatecontroller.XStateController;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.umeng.analytics.MobclickAgent;
import com.xx.tools.R;
import com.xx.tools.data.PreManager;
import com.xx.tools.event.RefreshJobListEvent;
import com.xx.tools.event.UpdateProjectRegionEvent;
import com.xx.tools.mobel.FilterBean;
import com.xx.tools.mobel.JobUserListBean;
import com.xx.tools.mobel.ProjectCityBean;
import com.xx.tools.mobel.RecruitListBean;
import com.xx.tools.present.recruitment.RecruitmentListPresent;
import com.xx.tools.ui.mine.activity.UserVerificationActivity;
import com.xx.tools.ui.mine.activity.WebActivity;
import com.xx.tools.ui.recruitment.activity.JobHuntingInfoActivity;
import com.xx.tools.ui.recruitment.activity.PushJobActivity;
import com.xx.tools.ui.recruitment.activity.RecruitmentInfoActivity;
import com.xx.tools.ui.recruitment.adapter.CityAdapter;
import com.xx.tools.ui.recruitment.adapter.FilterAdapter;
import com.xx.tools.ui.recruitment.adapter.JobHuntingListAdapter;
import com.xx.tools.ui.recruitment.adapter.RecruitmentListAdapter;
import com.xx.tools.util.CharacterParser;
import com.xx.tools.util.PinyinCityComparator;
import com.xx.tools.util.StringUtils;
import com.zyyoona7.popup.EasyPopup;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

public class RecruitmentOrJobFragment extends XFragment<RecruitmentListPresent> implements EasyPermissions.PermissionCallbacks {


    /**
     * Shared by both tabs; every successful result replaces its adapter rather than updating the
     * old one.
     */
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Not bound by ButterKnife because it lives in the navigation drawer's header; it stays null
     * until bindNavigationView looks it up.
     */
    RecyclerView recycler_city;
    @BindView(R.id.btn_tab1)
    Button btnTab1;
    @BindView(R.id.btn_tab2)
    Button btnTab2;
    @BindView(R.id.tv_recruitment_type)
    TextView tvRecruitmentType;
    @BindView(R.id.tv_work_type)
    TextView tvWorkType;
    @BindView(R.id.tv_engineering_type)
    TextView tvEngineeringType;
    @BindView(R.id.tv_project_address)
    TextView tvProjectAddress;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.nav_view)
    NavigationView navView;
    @BindView(R.id.ll_filter)
    View llFilter;
    /**
     * Header view like recycler_city, assigned in bindNavigationView rather than by ButterKnife.
     */
    TextView tv_all_city;
    @BindView(R.id.btn_push)
    Button btn_push;
    /**
     * Option lists for the three filter popups, filled by setTypeData with entry 0 preselected.
     * Popups change the FilterBean selected flags in place, so a list reopens showing its last
     * tapped choice.
     */
    List<FilterBean> roleTypes = new ArrayList();
    List<FilterBean> workTypes = new ArrayList();
    List<FilterBean> wordSiteList = new ArrayList();
    List<FilterBean> engineeringTypes = new ArrayList();
    JobHuntingListAdapter jobHuntingListAdapter;
    RecruitmentListAdapter recruitmentListAdapter;
    FilterAdapter filterAdapter;
    @BindView(R.id.controller)
    XStateController controller;
    /**
     * Not referenced by any of the methods shown.
     */
    int tempIndex = 0;

    TextView tv_location_city;
    Bundle bundle;
    /**
     * An empty string in any of these filter fields means no filter for that field.
     */
    private String recruitType = "";//招工类型
    private String workVocation = "";//招工的工种
    private String workType = "";//工程类别
    private String projectAddress = "";//项目所在地
    private String userRole = "";//求职类型 0项目管理，1班组，2工人
    private String workVocationJob = "";//求职的工种
    private String workTypeJob = "";//工程类别
    private String projectAddressJob = "";//项目所在地
    /**
     * Picks which filter fields a popup writes and which list a reload requests; only the tab
     * buttons change it.
     */
    private int listStatus = 0;//0为招工信息，1为求职信息

    /**
     * Created in initLocation after permission is granted; onDestroy stops it and sets it back to
     * null.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    CityAdapter adapter;
    /**
     * City names parsed from the asset file are appended here; the list is never cleared, so every
     * call to bindNavigationView adds the names again.
     */
    List<ProjectCityBean> citys = new ArrayList<>();
    private CharacterParser characterParser;
    private PinyinCityComparator pinyinComparator;
    ProjectCityBean bean;

    /**
     * Index tapped in the popup that is open now, or -1 before any tap; the confirm button reads
     * it to relabel the filter header.
     */
    private int tempPostition;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Runs before any showLoading call, so the controller has its loading and empty views from
        // the first request on.
        initContentLayout();
        recycler.setLayoutManager(new LinearLayoutManager(context));
        btn_push.setText("发布\n招工");
        // setTypeData must run before any filter popup opens, because the popups index these lists
        // by tapped position.
        bindNavigationView();
        setTypeData();
        // listStatus starts at 0, so the first request matches the recruitment tab.
        recruitList();//招工启动就进的第一页
    }

    private void bindNavigationView() {
        // Header views are looked up by id in header 0 of the NavigationView, not through
        // ButterKnife bindings.
        tv_location_city = (TextView) navView.getHeaderView(0).findViewById(R.id.tv_location_city);
        tv_all_city = (TextView) navView.getHeaderView(0).findViewById(R.id.tv_all_city);
        tv_location_city.setOnClickListener(v -> {
            drawerLayout.closeDrawer(GravityCompat.END);
            // Uses whatever the label shows at that moment: the located city after a fix, or the
            // layout's own text before one arrives.
            projectAddress = tv_location_city.getText().toString();
            tvProjectAddress.setText(projectAddress);
            if (listStatus == 0) {
                recruitList();
            } else {
                jobUserList();
            }
        });
        tv_all_city.setOnClickListener(v -> {
            drawerLayout.closeDrawer(GravityCompat.END);
            // An empty projectAddress sends no city filter, and the header label goes back to its
            // placeholder.
            projectAddress = "";
            tvProjectAddress.setText("项目所在地");
            if (listStatus == 0) {
                recruitList();
            } else {
                jobUserList();
            }
        });
        recycler_city = (RecyclerView) navView.getHeaderView(0).findViewById(R.id.recycler_city);
        recycler_city.setLayoutManager(new LinearLayoutManager(context));

        // Called only after tv_location_city has been found, because the location listener writes
        // into that view.
        checkPerms();

        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinCityComparator();

        // Expects an object whose "city" array holds objects with a "cities" array of names. Every
        // name becomes one ProjectCityBean, and provinces are flattened into one list. If the
        // asset could not be read, the empty string makes the JSONObject constructor throw
        // JSONException, which is caught, so the list stays empty.
        String json = getJson("area.json");
        JSONArray array;
        try {
            JSONObject object = new JSONObject(json);
            array = object.getJSONArray("city");
            for (int i = 0; i < array.length(); i++) {
                JSONObject object1 = array.getJSONObject(i);
                JSONArray cities = object1.getJSONArray("cities");
                for (int j = 0; j < cities.length(); j++) {
                    bean = new ProjectCityBean();
                    bean.setCityName(cities.getString(j));
                    citys.add(bean);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // filledData gives each bean its index letter first; the comparator then orders the list
        // by those letters.
        List<ProjectCityBean> data = filledData(citys);
        Collections.sort(data, pinyinComparator);
        adapter = new CityAdapter(context,context,data);
        recycler_city.setAdapter(adapter);

    }

    @Subscribe
    public void onEvent(UpdateProjectRegionEvent event) {
        drawerLayout.closeDrawer(GravityCompat.END);
        projectAddress = event.getName();
        tvProjectAddress.setText(event.getName());
        if (listStatus == 0) {
            recruitList();
        } else {
            jobUserList();
        }
    }


    private void initContentLayout() {
        // The state controller shows these views during a load and when a result is empty or
        // failed.
        View loadingView = View.inflate(context, R.layout.view_loading, null);
        controller.loadingView(loadingView);
        View emptyView = View.inflate(context, R.layout.layout_state_empty, null);
        controller.emptyView(emptyView);
    }

    @Override
    public RecruitmentListPresent newP() {
        return new RecruitmentListPresent();
    }


    @OnClick({R.id.btn_tab1, R.id.btn_tab2, R.id.tv_recruitment_type, R.id.tv_work_type, R.id.tv_engineering_type, R.id.tv_project_address, R.id.iv_zp, R.id.btn_push})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_tab1:
                listStatus = 0;
                selectedTabStyle(0);
                recruitList();
                break;
            case R.id.btn_tab2:
                listStatus = 1;
                selectedTabStyle(1);
                jobUserList();
                break;
            case R.id.tv_recruitment_type:
                showFilterMenu(view, 0);
                break;
            case R.id.tv_work_type:
                showFilterMenu(view, 1);
                break;
            case R.id.tv_engineering_type:
                showFilterMenu(view, 2);
                break;
            case R.id.tv_project_address:
                drawerLayout.openDrawer(GravityCompat.END);
                break;
            case R.id.iv_zp:
                bundle = new Bundle();
                // The int passed under "type" is read by WebActivity; its meaning is not defined
                // here.
                bundle.putInt("type", 6);
                readyGo(WebActivity.class, bundle);
                break;
            case R.id.btn_push:
                MobclickAgent.onEvent(context,"push_recruit");
                // Authentication status 0 or 3 gets a dialog that leads to
                // UserVerificationActivity, status 1 gets a dialog with only a dismiss button, and
                // any other value opens PushJobActivity.
                if (PreManager.instance(context).getAuthenStatus() == 0 ||
                        PreManager.instance(context).getAuthenStatus() == 3) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setMessage("为了建立诚信可靠的招工找活平台，需先完成实名验证并完善您的资料");
                    builder.setPositiveButton("马上去实名认证", (dialog, which) -> readyGo(UserVerificationActivity.class));
                    builder.setNegativeButton("取消", null);
                    builder.show();
                } else if (PreManager.instance(context).getAuthenStatus() == 1) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setMessage("您的资料正在审核中");
                    builder.setNegativeButton("知道了", null);
                    builder.show();
                } else {
                    readyGo(PushJobActivity.class);
                }
                break;
        }
    }

    @Subscribe
    public void onEvent(RefreshJobListEvent event) {
        if (listStatus == 0) {
            recruitList();
        } else {
            jobUserList();
        }
    }

    /**
     * 获取招工信息列表
     */
    private void recruitList() {
        // The loading view stays up until the presenter calls one of the result methods below,
        // which switch to content or empty.
        controller.showLoading();
        // The last two arguments are always 0 and 100 here; this fragment never asks for any other
        // range.
        getP().recruitList(Kits.Package.getVersionName(context),
                PreManager.instance(context).getUserId(),
                recruitType, workVocation, workType, projectAddress, 0, 100);
    }

    /**
     * 招工信息列表返回结果
     */
    public void recruitList(boolean isSuccess, RecruitListBean data, NetError error) {
        // Short-circuit order matters: on a failed call data is never touched, so a null body just
        // shows the empty view. A successful call with zero items also shows the empty view.
        if (isSuccess && data.isSuccess() && data.getData().size() > 0) {
            showContent(controller);
            // The click listener captures this response's list, so a tapped position indexes the
            // same items the adapter is showing.
            recruitmentListAdapter = new RecruitmentListAdapter(context, data.getData());
            recycler.setAdapter(recruitmentListAdapter);

            recruitmentListAdapter.setOnItemClickListener((adapter, view, position) -> {
                bundle = new Bundle();
                // Concatenating with an empty string turns the id into the String extra
                // RecruitmentInfoActivity reads under "recruitId".
                bundle.putString("recruitId", data.getData().get(position).getRecruitId() + "");
                readyGo(RecruitmentInfoActivity.class, bundle);
            });
        } else {
            showEmpty(controller);
        }
    }

    /**
     * 获取找工信息列表
     */
    private void jobUserList() {
        controller.showLoading();
        // Uses the same projectAddress field as the recruitment list, so a city picked in the
        // drawer filters both tabs.
        getP().jobUserList(Kits.Package.getVersionName(context),
                PreManager.instance(context).getUserId(),
                userRole, workVocationJob, workTypeJob, projectAddress, 0, 100);
    }

    /**
     * 找工信息列表返回结果
     */
    public void jobUserList(boolean isSuccess, JobUserListBean data, NetError error) {
        if (isSuccess && data.isSuccess() && data.getData().size() > 0) {
            showContent(controller);
            jobHuntingListAdapter = new JobHuntingListAdapter(data.getData());
            recycler.setAdapter(jobHuntingListAdapter);

            jobHuntingListAdapter.setOnItemClickListener((adapter, view, position) -> {
                bundle = new Bundle();
                // The extra is named "pkId" but carries the seeker's userId.
                bundle.putString("pkId", data.getData().get(position).getUserId() + "");
                readyGo(JobHuntingInfoActivity.class, bundle);
            });
        } else {
            showEmpty(controller);
        }
    }

    private void setTypeData() {
        // Called once from initData; the first entry of each list starts selected so the popups
        // open on the unfiltered choice.
        roleTypes.add(new FilterBean(true, "全部"));
        roleTypes.add(new FilterBean(false, "项目管理"));
        roleTypes.add(new FilterBean(false, "班组"));
        roleTypes.add(new FilterBean(false, "工人"));
        wordSiteList.add(new FilterBean(true, "全部"));
        wordSiteList.add(new FilterBean(false, "项目经理"));
        wordSiteList.add(new FilterBean(false, "项目工程师"));
        wordSiteList.add(new FilterBean(false, "项目生产副经理"));
        wordSiteList.add(new FilterBean(false, "质量员"));
        wordSiteList.add(new FilterBean(false, "安全员"));
        wordSiteList.add(new FilterBean(false, "施工员（含技术员）"));
        wordSiteList.add(new FilterBean(false, "材料员（含取样员、试验员）"));
        wordSiteList.add(new FilterBean(false, "资料员"));
        wordSiteList.add(new FilterBean(false, "标准员"));
        wordSiteList.add(new FilterBean(false, "机械员"));
        wordSiteList.add(new FilterBean(false, "劳务员"));
        wordSiteList.add(new FilterBean(false, "预算员"));
        wordSiteList.add(new FilterBean(false, "财务出纳"));
        wordSiteList.add(new FilterBean(false, "其他"));
        workTypes.add(new FilterBean(true, "全部"));
        workTypes.add(new FilterBean(false, "砌筑工"));
        workTypes.add(new FilterBean(false, "架子工"));
        workTypes.add(new FilterBean(false, "钢筋工"));
        workTypes.add(new FilterBean(false, "筑路工"));
        workTypes.add(new FilterBean(false, "模板工"));
        workTypes.add(new FilterBean(false, "机械设备安装工"));
        workTypes.add(new FilterBean(false, "通风工"));
        workTypes.add(new FilterBean(false, "安装起重工"));
        workTypes.add(new FilterBean(false, "管道工"));
        workTypes.add(new FilterBean(false, "建筑电工"));
        workTypes.add(new FilterBean(false, "构建配工"));
        workTypes.add(new FilterBean(false, "抹灰工"));
        workTypes.add(new FilterBean(false, "油漆工"));
        workTypes.add(new FilterBean(false, "电焊工"));
        workTypes.add(new FilterBean(false, "建筑起重机械安装拆卸工"));
        engineeringTypes.add(new FilterBean(true, "全部"));
        engineeringTypes.add(new FilterBean(false, "建筑工程（含建筑装饰装修工程）"));
        engineeringTypes.add(new FilterBean(false, "公路工程"));
        engineeringTypes.add(new FilterBean(false, "铁路工程"));
        engineeringTypes.add(new FilterBean(false, "民航机场工程"));
        engineeringTypes.add(new FilterBean(false, "港口与航道工程"));
        engineeringTypes.add(new FilterBean(false, "水利水电工程"));
        engineeringTypes.add(new FilterBean(false, "市政公用工程"));
        engineeringTypes.add(new FilterBean(false, "通信与广电工程"));
        engineeringTypes.add(new FilterBean(false, "矿业工程"));
        engineeringTypes.add(new FilterBean(false, "机电工程"));
        engineeringTypes.add(new FilterBean(false, "其他类别"));
    }

    /**
     * Marks the chosen tab by colour and background, then resets every filter field and header
     * label so the new tab starts unfiltered.
     */
    private void selectedTabStyle(int i) {
        //选中样式
        btnTab1.setTextColor(1 == i ? context.getResources().getColor(R.color.colorAccent)
                : context.getResources().getColor(R.color.white));
        btnTab2.setTextColor(0 == i ? context.getResources().getColor(R.color.colorAccent)
                : context.getResources().getColor(R.color.white));

        btnTab1.setBackgroundResource(0 == i ? R.drawable.view_recruitment_left_selected
                : R.drawable.view_recruitment_left);
        btnTab2.setBackgroundResource(1 == i ? R.drawable.view_recruitment_right_selected
                : R.drawable.view_recruitment_right);

        // Clears both the recruitment and the job-seeker filter sets, whichever tab is chosen.
        recruitType = "";//招工类型
        workVocation = "";//招工的工种
        workType = "";//工程类别
        projectAddress = "";//项目所在地
        userRole = "";//求职类型
        workVocationJob = "";//求职的工种
        workTypeJob = "";//工程类别

        tvRecruitmentType.setText("招工类型");
        tvWorkType.setText("所需工种");
        tvEngineeringType.setText("工程类别");
        tvProjectAddress.setText("项目所在地");

    }


    /**
     * Opens a full-screen-width popup under the tapped header label. Type 0 shows role types, type
     * 1 shows work types or positions, and any other value shows engineering types. Taps write the
     * filter fields at once; the confirm button reloads and relabels.
     */
    private void showFilterMenu(View view, int type) {
        WindowManager wm = context.getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        EasyPopup popup = EasyPopup.create()
                .setContentView(context, R.layout.view_job_filter)
                .setWidth(outMetrics.widthPixels)
                .setFocusAndOutsideEnable(false)
                .setBackgroundDimEnable(true)
                .setDimView(recycler)
                .apply();
        popup.showAsDropDown(view);


        RecyclerView recyclerType = (RecyclerView) popup.findViewById(R.id.recycler);
        recyclerType.setLayoutManager(new GridLayoutManager(context, 2));
        // No option has been tapped yet in this popup.
        tempPostition = -1;
        if (type == 0) {
            filterAdapter = new FilterAdapter(context, roleTypes);
        } else if (type == 1) {
            // On the recruitment tab, role position 1 builds recruitType from "招" plus "项目管理",
            // giving "招项目管理". On the job tab, the same position sets userRole to "0". Either match
            // makes the work menu offer the position list instead of the trade list.
            if (StringUtils.equals("招项目管理", recruitType) || StringUtils.equals("0", userRole)) {
                filterAdapter = new FilterAdapter(context, wordSiteList);
            } else {
                filterAdapter = new FilterAdapter(context, workTypes);
            }
        } else {
            filterAdapter = new FilterAdapter(context, engineeringTypes);
        }
        recyclerType.setAdapter(filterAdapter);
        // Taps change the filter fields as soon as they happen. Cancel only closes the popup, so a
        // tapped value stays in its field and applies to the next load.
        filterAdapter.setOnItemClickListener((adapter, view1, position) -> {
            tempPostition = position;
            if (type == 0) {
                for (int i = 0; i < roleTypes.size(); i++) {
                    roleTypes.get(i).setSelected(false);
                }
                // Single choice: every flag is cleared before the tapped one is set, then the grid
                // redraws.
                roleTypes.get(position).setSelected(true);
                filterAdapter.notifyDataSetChanged();
                if (listStatus == 0) {
                    recruitType = position == 0 ? "" : "招" + roleTypes.get(position).getFilterName();
                } else {
                    // Maps role positions to codes. For example, position 2 ("班组") sets "1" and
                    // position 3 sets "2", which matches the comment on the userRole field.
                    if (position == 0) {
                        userRole = "";
                    } else if (position == 1) {
                        userRole = "0";
                    } else if (position == 2) {
                        userRole = "1";
                    } else {
                        userRole = "2";
                    }
                }
                // Changing the role can switch the work menu between positions and trades, so
                // earlier work choices are cleared on both tabs.
                workVocation = "";
                workVocationJob = "";

            } else if (type == 1) {
                // Uses the same test as when the adapter was built, so the tapped index refers to
                // the list actually shown.
                if (StringUtils.equals("招项目管理", recruitType) || StringUtils.equals("0", userRole)) {
                    for (int i = 0; i < wordSiteList.size(); i++) {
                        wordSiteList.get(i).setSelected(false);
                    }
                    wordSiteList.get(position).setSelected(true);
                    filterAdapter.notifyDataSetChanged();
                    if (listStatus == 0) {
                        workVocation = position == 0 ? "" : wordSiteList.get(position).getFilterName();
                    } else {
                        workVocationJob = position == 0 ? "" : wordSiteList.get(position).getFilterName();
                    }
                } else {
                    for (int i = 0; i < workTypes.size(); i++) {
                        workTypes.get(i).setSelected(false);
                    }
                    workTypes.get(position).setSelected(true);
                    filterAdapter.notifyDataSetChanged();
                    if (listStatus == 0) {
                        workVocation = position == 0 ? "" : workTypes.get(position).getFilterName();
                    } else {
                        workVocationJob = position == 0 ? "" : workTypes.get(position).getFilterName();
                    }
                }
            } else {
                for (int i = 0; i < engineeringTypes.size(); i++) {
                    engineeringTypes.get(i).setSelected(false);
                }
                engineeringTypes.get(position).setSelected(true);
                filterAdapter.notifyDataSetChanged();
                // The engineering choice goes to workType or workTypeJob depending on the tab;
                // position 0 clears it.
                if (listStatus == 0) {
                    workType = position == 0 ? "" : engineeringTypes.get(position).getFilterName();
                } else {
                    workTypeJob = position == 0 ? "" : engineeringTypes.get(position).getFilterName();
                }
            }
        });

        Button btnCancel = (Button) popup.findViewById(R.id.btn_cancel);
        Button btnConfig = (Button) popup.findViewById(R.id.btn_config);
        btnCancel.setOnClickListener(v -> popup.dismiss());
        // Reloads first with whatever the taps left in the filter fields, then brings the header
        // label in line with the last tapped index.
        btnConfig.setOnClickListener(v -> {
            if (listStatus == 0) {
                recruitList();
            } else {
                jobUserList();
            }
            if (tempPostition < 0) {
                // Nothing was tapped, so the labels already match the filters.
            } else if (type == 0) {
                if (tempPostition == 0) {
                    tvRecruitmentType.setText("招工类型");
                } else {
                    tvRecruitmentType.setText(roleTypes.get(tempPostition).getFilterName());
                }
                // After a role change, the work-type header shows the placeholder that matches the
                // list the next work popup will offer.
                if (StringUtils.equals("招项目管理", recruitType) || StringUtils.equals("0", userRole)) {
                    tvWorkType.setText("所需岗位");
                } else {
                    tvWorkType.setText("所需工种");
                }
            } else if (type == 1) {
                if (StringUtils.equals("招项目管理", recruitType) || StringUtils.equals("0", userRole)) {
                    if (tempPostition == 0) {
                        tvWorkType.setText("所需岗位");
                    } else {
                        tvWorkType.setText(wordSiteList.get(tempPostition).getFilterName());
                    }
                } else {
                    if (tempPostition == 0) {
                        tvWorkType.setText("所需工种");
                    } else {
                        tvWorkType.setText(workTypes.get(tempPostition).getFilterName());
                    }
                }
            } else {
                if (tempPostition == 0) {
                    tvEngineeringType.setText("工程类别");
                } else {
                    tvEngineeringType.setText(engineeringTypes.get(tempPostition).getFilterName());
                }
            }

            // Dismissing last keeps the popup open while the labels are rewritten.
            popup.dismiss();
        });
    }

    /**
     * Both coarse and fine location must be granted before initLocation runs.
     */
    String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Request code passed to EasyPermissions.
     */
    int RC_LOCATION = 1;

    /**
     * With permission already held, location starts at once. Otherwise a system request is made,
     * and its result goes through onRequestPermissionsResult to EasyPermissions, which calls
     * onPermissionsGranted.
     */
    private void checkPerms() {
        if (EasyPermissions.hasPermissions(context, perms)) {
            initLocation();
        } else {
            EasyPermissions.requestPermissions(this, "请开启定位权限", RC_LOCATION, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which turns it into the granted or denied callback
        // below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        initLocation();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    /**
     * Builds a new client wired to mLocationListener. It starts it with the first options, then
     * switches the same option object to high accuracy with a single, latest fix, applies it and
     * starts again. Only the listener receives results.
     */
    private void initLocation() {
        mLocationClient = new AMapLocationClient(context);
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Transport);
        if (null != mLocationClient) {
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        }
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setOnceLocation(true);//获取一次定位结果
        mLocationOption.setOnceLocationLatest(true);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    /**
     * A null location is ignored. Error code 0 is a successful AMap fix and puts its city in the
     * drawer header; any other code is logged with its info and shows a weak-signal toast.
     */
    public AMapLocationListener mLocationListener = location -> {
        if (null != location) {
            //解析定位结果，
            if (location.getErrorCode() == 0) {
                tv_location_city.setText(location.getCity());
            } else {
                Log.e("AmapError", "location Error, ErrCode:"
                        + location.getErrorCode() + ", errInfo:"
                        + location.getErrorInfo());
                showToast("当前定位信号弱，请稍后重试", 1);
            }
        }
    };

    /**
     * Changes each bean in place and returns them in a new list in the same order. The first
     * pinyin letter is upper-cased; for example, pinyin "beijing" gives index letter "B". Anything
     * outside A to Z gets "#".
     */
    private List<ProjectCityBean> filledData(List<ProjectCityBean> date) {
        List<ProjectCityBean> mSortList = new ArrayList<>();

        for (int i = 0; i < date.size(); i++) {
            ProjectCityBean sortModel = date.get(i);
            //汉字转换成拼音
            String pinyin = characterParser.getSelling(date.get(i).getCityName());
            String sortString = pinyin.substring(0, 1).toUpperCase();

            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
                sortModel.setSortLetters("#");
            }
            mSortList.add(sortModel);
        }
        return mSortList;
    }

    /**
     * 从assets文件夹中获取文件并读取数据
     */
    public String getJson(String fileName) {
        StringBuffer stringBuffer = new StringBuffer();
        AssetManager assetManager = context.getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuffer.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuffer.toString().trim();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recruitment_or_job_fragment;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws when an already registered subscriber registers again, so the check
        // keeps repeated onCreate calls safe; registering here also comes before initData.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        // Stops and destroys the location client before super.onDestroy, then nulls it so this
        // block is skipped if it runs again.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
        // Unregistering pairs with the registration in onCreate, so no event arrives after the
        // views are gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
