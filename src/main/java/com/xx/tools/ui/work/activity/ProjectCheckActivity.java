/*
 * Shows the project's inspection records under three status tabs, filtered by problem category and
 * by responsible person, and opens a record's detail screen on tap. initData wires the tabs and
 * filters, then asks the presenter for the member list, the record list and the pending counts;
 * the presenter answers through the public methods checkList(boolean, ...), projectMember and
 * waitWorkCount. checkStatus, problemType and checkUserId are the shared filter state: every tab
 * or popup change updates one of them and calls checkList() again, which sends all three together.
 */
package com.xx.tools.ui.work.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xstatecontroller.XStateController;

import com.xx.tools.R;
import com.xx.tools.data.PreManager;
import com.xx.tools.mobel.FilterBean;
import com.xx.tools.mobel.ProjectCheckListBean;
import com.xx.tools.mobel.ProjectMemberBean;
import com.xx.tools.mobel.WorkCountBean;
import com.xx.tools.present.project.ProjectCheckListPresent;
import com.xx.tools.ui.recruitment.adapter.FilterAdapter;
import com.xx.tools.ui.work.adapter.ProjectCheckAdapter;
import com.xx.tools.util.ITabLayout;
import com.xx.tools.util.StringUtils;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;
import java.util.List;

public class ProjectCheckActivity extends XActivity<ProjectCheckListPresent> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tab_project_check)
    TabLayout tabProjectCheck;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_zg)
    TextView tvZg;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.controller)
    XStateController controller;
    @BindView(R.id.btn_push)
    Button btnPush;

    @BindView(R.id.ll_zg)
    LinearLayout ll_zg;
    @BindView(R.id.view_zg_red)
    View viewZgRed;
    @BindView(R.id.view_fc_red)
    View viewFcRed;

    /**
     * Backing lists for the two filter popups; each FilterBean's selected flag lives here, so
     * reopening a popup shows the last choice.
     */
    List<FilterBean> classFilterData = new ArrayList<>();
    List<FilterBean> userFilterData = new ArrayList<>();
    /**
     * Adapter of the popup most recently shown; replaced each time showFilterMenu runs.
     */
    FilterAdapter filterAdapter;

    /**
     * Always equals the selected tab's position, so the tab order added in initData must match
     * these status codes.
     */
    private int checkStatus = 0;//0-待整改；1：待复查；2：已完成
    /**
     * An empty string means no category filter; sent as is by checkList().
     */
    private String problemType = "";//问题类型
    /**
     * An empty string means no responsible-person filter; otherwise holds the chosen member's id
     * as text.
     */
    private String checkUserId = "";//整改人

    ProjectCheckAdapter projectCheckAdapter;
    /**
     * Replaced by each non-empty list response; the row click listener reads records from this
     * field by position.
     */
    List<ProjectCheckListBean.ProjectCheckList> lists = new ArrayList<>();

    /**
     * Read from the launching intent and sent with every list request; the member and count
     * requests use the stored current project instead.
     */
    private String projectId;//项目id

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initContentLayout();

        // Type 0 users get the create button and the responsible-person filter bar; other types
        // see neither.
        if (PreManager.instance(context).getType() == 0) {
            btnPush.setVisibility(View.VISIBLE);
            ll_zg.setVisibility(View.VISIBLE);
        } else {
            btnPush.setVisibility(View.GONE);
            ll_zg.setVisibility(View.GONE);
        }


        tvTitle.setText("项目检查");

        // Positions 0, 1 and 2 become checkStatus; for example, selecting the second tab sends
        // "1".
        tabProjectCheck.addTab(tabProjectCheck.newTab().setText("待整改"));
        tabProjectCheck.addTab(tabProjectCheck.newTab().setText("待复查"));
        tabProjectCheck.addTab(tabProjectCheck.newTab().setText("已完成"));

        // Selecting a tab reloads the list for that status while keeping both filters.
        tabProjectCheck.addOnTabSelectedListener(new ITabLayout() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
                checkStatus = tab.getPosition();
                checkList();
            }
        });

        // Must be set before the first checkList() call below, which sends it.
        projectId = getIntent().getStringExtra("projectId");


        setTypeData();

        recycler.setLayoutManager(new LinearLayoutManager(context));

        // Fills the responsible-person filter; the result arrives in projectMember.
        getP().projectMember(Kits.Package.getVersionName(context),
                PreManager.instance(context).getUserId(),
                PreManager.instance(context).getCurrentProjectId(),
                1,
                100);

        checkList();

        getP().waitWorkCount(Kits.Package.getVersionName(context),
                PreManager.instance(context).getUserId(),
                PreManager.instance(context).getCurrentProjectId());

    }

    /**
     * Reloads the list and the pending counts whenever the activity comes back to the foreground,
     * so changes made on other screens show up.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        checkList();


        getP().waitWorkCount(Kits.Package.getVersionName(context),
                PreManager.instance(context).getUserId(),
                PreManager.instance(context).getCurrentProjectId());
    }

    /**
     * Only one dot is driven, by user type: type 0 shows viewFcRed when getWaitCheckCount() is
     * above 0, other types show viewZgRed when getWaitUpdateCount() is above 0; a count of 0 hides
     * it. A failed request leaves both dots unchanged.
     */
    public void waitWorkCount(boolean isSuccess, WorkCountBean workCountBean, NetError error) {
        if (isSuccess) {
            if (workCountBean.isSuccess()) {
                if (PreManager.instance(context).getType() == 0) {
                    viewFcRed.setVisibility(workCountBean.getData().getWaitCheckCount() > 0 ? View.VISIBLE : View.GONE);
                } else {
                    viewZgRed.setVisibility(workCountBean.getData().getWaitUpdateCount() > 0 ? View.VISIBLE : View.GONE);
                }
            }

        }
    }

    /**
     * Must run before controller's loading or empty state is shown, so those states have views to
     * display.
     */
    private void initContentLayout() {
        controller.loadingView(View.inflate(context, R.layout.view_loading, null));
        controller.emptyView(View.inflate(context, R.layout.layout_state_empty, null));
    }

    @Override
    public ProjectCheckListPresent newP() {
        return new ProjectCheckListPresent();
    }

    /**
     * Shows the loading state, then sends the tab status as a string plus both filters; the
     * response returns through checkList(boolean, ...).
     */
    private void checkList() {
        controller.showLoading();
        getP().checkList(Kits.Package.getVersionName(context),
                PreManager.instance(context).getUserId(),
                projectId,
                checkStatus + "",
                problemType,
                checkUserId);
    }

    /**
     * Empty data, a server-side failure and a network error all end in the empty state, and lists
     * and the adapter then keep their previous values. When data arrives, a new adapter is built
     * and attached each time.
     */
    public void checkList(boolean isSuccess, ProjectCheckListBean projectCheckListBean, NetError error) {
        if (isSuccess) {
            if (projectCheckListBean.isSuccess()){
                if (projectCheckListBean.getData().size()>0){
                    lists = projectCheckListBean.getData();

                    showContent(controller);

                    projectCheckAdapter = new ProjectCheckAdapter(context, lists);
                    recycler.setAdapter(projectCheckAdapter);

                    // Passes the tapped record's checkId to the detail screen; position indexes
                    // lists, which holds the same data the adapter was built from.
                    projectCheckAdapter.setOnItemClickListener((adapter, view, position) -> {
                        Bundle bundle = new Bundle();
                        bundle.putInt("checkId", lists.get(position).getCheckId());
                        readyGo(ProjectCheckInfoActivity.class, bundle);
                    });
                }else {
                    showEmpty(controller);
                }

            }else {
                showEmpty(controller);
            }

        } else {
            showEmpty(controller);
        }
    }


    /**
     * ll_class opens the category popup (type 0) and ll_zg the responsible-person popup (type 1).
     */
    @OnClick({R.id.iv_title_back, R.id.ll_class, R.id.ll_zg, R.id.btn_push})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.ll_class:
                showFilterMenu(view, 0);
                break;
            case R.id.ll_zg:
                showFilterMenu(view, 1);
                break;
            case R.id.btn_push:
                readyGo(CreateProjectCheckActivity.class);
                break;
        }
    }

    /**
     * Index 0 is the all-categories entry and starts selected; showFilterMenu compares against its
     * name to clear problemType.
     */
    private void setTypeData() {
        classFilterData.add(new FilterBean(true, "全部分类"));
        classFilterData.add(new FilterBean(false, "质量检查"));
        classFilterData.add(new FilterBean(false, "安全文明"));
        classFilterData.add(new FilterBean(false, "综合治理"));
        classFilterData.add(new FilterBean(false, "其他检查"));
    }

    /**
     * Adds an all-members entry with id "-1" first, then one entry per member; a member whose data
     * throws, such as a null user causing a NullPointerException, is skipped after printing the
     * stack trace. Nothing is added on failure or an empty list, leaving the popup without rows.
     */
    public void projectMember(boolean isSuccess, ProjectMemberBean projectMemberBean, NetError error) {
        if (isSuccess) {
            if (projectMemberBean.isSuccess()) {
                if (projectMemberBean.getData().size() > 0) {
                    userFilterData.add(new FilterBean(false, "-1", "全部人员"));

                    for (int i = 0; i < projectMemberBean.getData().size(); i++) {
                        try {
                            userFilterData.add(new FilterBean(false, projectMemberBean.getData().get(i).getUserId() + "", projectMemberBean.getData().get(i).getUser().getRealName()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            }
        }
    }

    /**
     * Opens a popup as wide as the screen below the clicked bar, dims the list area, and fills it
     * with the category list (type 0) or the member list (type 1).
     */
    private void showFilterMenu(View v, int type) {
        WindowManager windowManager = context.getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        EasyPopup easyPopup = EasyPopup.create()
                .setContentView(context, R.layout.view_project_check_filter)
                .setWidth(metrics.widthPixels)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimView(controller)
                .apply();
        easyPopup.showAsDropDown(v);

        RecyclerView recycler = easyPopup.findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        if (type == 0) {
            filterAdapter = new FilterAdapter(context, classFilterData);
        } else if (type == 1) {
            filterAdapter = new FilterAdapter(context, userFilterData);
        }

        recycler.setAdapter(filterAdapter);

        // A tap clears every flag, marks the tapped row, stores the new filter, updates the bar
        // label, reloads the list and closes the popup.
        filterAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (type == 0) {
                for (int i = 0; i < classFilterData.size(); i++) {
                    classFilterData.get(i).setSelected(false);
                }
                classFilterData.get(position).setSelected(true);
                filterAdapter.notifyDataSetChanged();

                // Choosing the row whose name matches entry 0 sends an empty problemType; choosing
                // index 2 sends that entry's name as the category.
                if (StringUtils.equals(classFilterData.get(position).getFilterName(), classFilterData.get(0).getFilterName())) {
                    problemType = "";
                } else {
                    problemType = classFilterData.get(position).getFilterName();
                }
                tvClass.setText(StringUtils.isEmpty(problemType) ? "全部分类" : problemType);
                checkList();
            } else if (type == 1) {
                for (int i = 0; i < userFilterData.size(); i++) {
                    userFilterData.get(i).setSelected(false);
                }
                userFilterData.get(position).setSelected(true);
                filterAdapter.notifyDataSetChanged();


                // "-1" marks the all-members row and clears the filter; the label then shows the
                // default text instead of a member name.
                if (StringUtils.equals(userFilterData.get(position).getUserId(), "-1")) {
                    checkUserId = "";
                } else {
                    checkUserId = userFilterData.get(position).getUserId();
                }
                tvZg.setText(StringUtils.isEmpty(checkUserId) ? "整改人" : userFilterData.get(position).getFilterName());
                checkList();
            }
            easyPopup.dismiss();
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_project_check;
    }
}
