/*
 * Shows today's attendance sign-in for the current user in a project, and links to signing in,
 * sign settings, the user's records and per-group or per-worker lists. initData resolves the
 * project id and picks which presenter requests to send from the type stored in PreManager.
 * onRestart sends the same requests again, so counts refresh when the user comes back. Results are
 * drawn by the signDetail, projectSigns and groupSigns callbacks, which switch the
 * XStateController from loading to content or empty, and every click passes the resolved projectId
 * on.
 */
package com.xx.tools.ui.work.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
import com.xx.tools.mobel.ProjectSignBean;
import com.xx.tools.mobel.SignDetailBean;
import com.xx.tools.present.project.ProjectSignPresent;
import com.xx.tools.ui.work.adapter.SignAdapter;
import com.xx.tools.ui.work.adapter.SignTeamAdapter;
import com.xx.tools.util.StringUtils;
import com.xx.tools.util.TimeUtils;

/**
 * 功能：考勤签到
 */
public class SignActivity extends XActivity<ProjectSignPresent> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_user_sign_time)
    TextView tv_user_sign_time;
    @BindView(R.id.tv_sign_type)
    TextView tvSignType;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.controller)
    XStateController controller;
    @BindView(R.id.tv_location_address)
    TextView tvLocationAddress;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.tv_manager_sign)
    TextView tv_manager_sign;
    @BindView(R.id.tv_manager_sign_num)
    TextView tv_manager_sign_num;
    @BindView(R.id.btn_sign)
    Button btn_sign;
    @BindView(R.id.ll_project_manager)
    LinearLayout ll_project_manager;


    /**
     * A new adapter is created on every projectSigns response that has groups; its items open
     * SignListActivity.
     */
    SignAdapter adapter;
    /**
     * Holds the worker list from groupSigns; its items open SignInfoActivity.
     */
    SignTeamAdapter teamAdapter;
    /**
     * Read from the intent with -1 when absent; only values 0 and 2 reveal the settings icon.
     */
    private int projectRole;

    /**
     * Falls back to the current project from PreManager when the intent value is empty. Every
     * request and navigation uses this value.
     */
    String projectId = "";

    @Override
    public void initData(Bundle savedInstanceState) {
        // Must run before showLoading, so the controller already has the custom loading and empty
        // views to switch to.
        initContentLayout();
        controller.showLoading();
        tvTitle.setText("考勤签到");
        projectRole = getIntent().getIntExtra("projectRole", -1);
        projectId = getIntent().getStringExtra("projectId");
        projectId = StringUtils.isEmpty(projectId) ? PreManager.instance(context).getCurrentProjectId() : projectId;
        controller.setVisibility(View.VISIBLE);
        // Nonzero types hide the manager row. Type 2 then asks only for the user's own records,
        // and any other nonzero type asks for the group summary.
        if (PreManager.instance(context).getType() != 0) {//个人版
            tvDate.setText("今日  " + TimeUtils.date2String(TimeUtils.getNowTimeDate(), "MM月dd日"));
            ll_project_manager.setVisibility(View.GONE);
            if (PreManager.instance(context).getType() == 2) {
                getP().signDetail(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), projectId, PreManager.instance(context).getUserId());
            } else {
                getP().groupSigns(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), projectId, PreManager.instance(context).getUserId());
            }
        } else {
            if (PreManager.instance(context).getType() == 0) {
                // Only roles 0 and 2 get the settings icon, which leads to
                // SignProjectSettingActivity.
                if (projectRole == 0 || projectRole == 2) {
                    ivRight.setVisibility(View.VISIBLE);
                    ivRight.setImageResource(R.mipmap.icon_sign);//项目设置
                }
                tvDate.setText("今日  " + TimeUtils.date2String(TimeUtils.getNowTimeDate(), "MM月dd日"));
            }
            // Both responses write tvSignType and the controller state, so whichever arrives last
            // decides what the header shows.
            getP().signDetail(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), projectId, PreManager.instance(context).getUserId());
            getP().projectSigns(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), projectId);
        }
        // The newline breaks the label over two lines on the button.
        btn_sign.setText("立即\n签到");
        tvUsername.setText(PreManager.instance(context).getRealName());
        recycler.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void initContentLayout() {//初始化布局
        this.controller.loadingView(View.inflate(context, R.layout.view_loading, null));
        controller.emptyView(View.inflate(context, R.layout.layout_sign_empty, null));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Repeats the requests from initData without resetting the date, the visibility or the
        // loading state. The previous content stays until new responses arrive.
        if (PreManager.instance(context).getType() != 0) {//个人版
            if (PreManager.instance(context).getType() == 2) {
                getP().signDetail(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), projectId, PreManager.instance(context).getUserId());
            } else {
                getP().groupSigns(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), projectId, PreManager.instance(context).getUserId());
            }
        } else {
            getP().signDetail(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), projectId, PreManager.instance(context).getUserId());
            getP().projectSigns(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), projectId);
        }
    }

    /**
     * Used for type 2 and type 0. The count shown is the size of today's record list, and the
     * address and time come from its first entry. For example, three records give a count of 3 and
     * the first record's creation time formatted as HH:mm.
     */
    public void signDetail(boolean ok, SignDetailBean bean, NetError error) {//劳务人员签到
        // ok is checked first, so after a failed request the bean is not read.
        if (ok && bean.isSuccess() && bean.getData().size() > 0) {
            llLocation.setVisibility(View.VISIBLE);
            tvLocationAddress.setText(bean.getData().get(0).getSignAddress());
            tvSignType.setText("今日签到：" + bean.getData().size() + "次");
            tv_user_sign_time.setVisibility(View.VISIBLE);
            tv_user_sign_time.setText(TimeUtils.date2String(TimeUtils.string2Date(bean.getData().get(0).getCreateTime()), "HH:mm"));
            tvSignType.setTextColor(getResources().getColor(R.color.text_light_dark));
            showContent(controller);
        } else {
            // A failure, an unsuccessful reply and an empty list all show the not-signed state.
            tvSignType.setText("今日未签到");
            showEmpty(controller);
        }
    }

    /**
     * Used only for type 0. A failed or unsuccessful reply changes nothing here, which leaves the
     * header to the signDetail response.
     */
    public void projectSigns(boolean ok, ProjectSignBean bean, NetError error) {//项目签到
        if (ok && bean.isSuccess()) {
            if (bean.getData().getSelfSignData() != null) {
                // A zero count is treated like missing data. A positive count shows the address
                // and the count but, unlike the other two callbacks, no sign time.
                if (bean.getData().getSelfSignData().getSignCount() == 0) {
                    tvSignType.setText("今日未签到");
                    showEmpty(controller);
                } else {
                    showContent(controller);
                    llLocation.setVisibility(View.VISIBLE);
                    tvLocationAddress.setText(bean.getData().getSelfSignData().getSignAddress());
                    tvSignType.setText("今日签到：" + bean.getData().getSelfSignData().getSignCount() + "次");
                    tvSignType.setTextColor(getResources().getColor(R.color.text_light_dark));
                }

            } else {
                tvSignType.setText("今日未签到");
                showEmpty(controller);
            }
            if (bean.getData().getManageSignData() != null) {
                tv_manager_sign.setText(bean.getData().getManageSignData().getUserName());
                tv_manager_sign_num.setText("已签到：" + bean.getData().getManageSignData().getSignCount() + "人");
                // The manager row becomes clickable only when manager data is present.
                ll_project_manager.setOnClickListener(view -> readyGo(SignListManageActivity.class));
            } else {
                // Without manager data, the signed-in count falls back to zero.
                tv_manager_sign_num.setText("已签到：0人");
            }
            // A missing or empty group list leaves any earlier adapter in place.
            if (bean.getData().getGroupList() != null && bean.getData().getGroupList().size() > 0) {
                adapter = new SignAdapter(bean.getData().getGroupList());
                recycler.setAdapter(adapter);
                // The listener reads from this response's bean, so positions match the list given
                // to this adapter.
                adapter.setOnItemClickListener((adapter, view, position) -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("signProjectId", bean.getData().getGroupList().get(position).getProjectId());
                    // Appending an empty string turns the group user id into a String for the
                    // Bundle.
                    bundle.putString("pkId", bean.getData().getGroupList().get(position).getGUserId() + "");
                    readyGo(SignListActivity.class, bundle);
                });
            }
        }
    }

    /**
     * Used for nonzero types other than 2. Unlike projectSigns, a failed reply here shows the
     * not-signed state.
     */
    public void groupSigns(boolean ok, GroupSignsBean bean, NetError error) {//班组长签到
        if (ok && bean.isSuccess()) {
            if (bean.getData().getSelfSignData() != null) {
                if (bean.getData().getSelfSignData().getSignCount() == 0) {
                    tvSignType.setText("今日未签到");
                    showEmpty(controller);
                } else {
                    showContent(controller);
                    llLocation.setVisibility(View.VISIBLE);
                    tvLocationAddress.setText(bean.getData().getSelfSignData().getSignAddress());
                    tv_user_sign_time.setVisibility(View.VISIBLE);
                    // The sign time string is parsed and reformatted to hours and minutes only.
                    tv_user_sign_time.setText(TimeUtils.date2String(TimeUtils.string2Date(bean.getData().getSelfSignData().getSignTime()), "HH:mm"));
                    tvSignType.setText("今日签到：" + bean.getData().getSelfSignData().getSignCount() + "次");
                    tvSignType.setTextColor(getResources().getColor(R.color.text_light_dark));
                }
            } else {
                tvSignType.setText("今日未签到");
                showEmpty(controller);
            }
            // A missing or empty worker list leaves any earlier adapter in place.
            if (bean.getData().getWorkList() != null && bean.getData().getWorkList().size() > 0) {
                teamAdapter = new SignTeamAdapter(bean.getData().getWorkList());
                recycler.setAdapter(teamAdapter);
                teamAdapter.setOnItemClickListener((adapter, view, position) -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("name", bean.getData().getWorkList().get(position).getUserName());
                    bundle.putString("pkId", bean.getData().getWorkList().get(position).getUserId() + "");
                    readyGo(SignInfoActivity.class, bundle);
                });
            }
        } else {
            tvSignType.setText("今日未签到");
            showEmpty(controller);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign;
    }

    @Override
    public ProjectSignPresent newP() {
        return new ProjectSignPresent();
    }

    @OnClick({R.id.iv_title_back, R.id.iv_right, R.id.ll_user_sign, R.id.btn_sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each sign-in destination receives the projectId resolved in initData.
            case R.id.btn_sign://签到
                Bundle bundle = new Bundle();
                bundle.putString("projectId", projectId);
                readyGo(SignMapActivity.class, bundle);
                break;
            case R.id.iv_right://签到设置
                Bundle bundle1 = new Bundle();
                bundle1.putString("projectId", projectId);
                readyGo(SignProjectSettingActivity.class, bundle1);
                break;
            case R.id.iv_title_back:
                finish();
                break;
            // ll_user_sign has no field; it is bound only for this click.
            case R.id.ll_user_sign:
                Bundle bundle2 = new Bundle();
                bundle2.putString("projectId", projectId);
                readyGo(SignUserActivity.class, bundle2);
                break;
        }
    }
}
