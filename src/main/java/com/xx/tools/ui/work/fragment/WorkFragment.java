/*
 * Drives a work dashboard screen whose layout, titles, empty state and menu entries depend on a
 * user type read from PreManager (0, 1 or 2). On start it shows a loading state, requests banners
 * and badge counts, and loads the project list. The public methods that take a success flag, a
 * bean and a NetError are the result handlers. projectList picks a current project, saves its id,
 * name, related project and role into PreManager, and then requests counts and notices by that
 * saved id, so saving must come before those requests. EventBus events and becoming visible reload
 * the list, and clicks on dashboard entries open screens, or a create prompt while no project is
 * loaded.
 */
package com.xx.tools.ui.work.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.imageloader.GlideLoader;
import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XFragment;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xstatecontroller.XStateController;

import com.sunsky.marqueeview.MarqueeView;
import com.xx.tools.R;
import com.xx.tools.data.PreManager;
import com.xx.tools.event.DelProjectRefreshEvent;
import com.xx.tools.event.RefreshWorkMessageEvent;
import com.xx.tools.event.ReplaceProjectRefreshEvent;
import com.xx.tools.event.TransferOrManagement2Event;
import com.xx.tools.mobel.IndexSetBean;
import com.xx.tools.mobel.MessageBean;
import com.xx.tools.mobel.ProjectBean;
import com.xx.tools.mobel.WorkCountBean;
import com.xx.tools.mobel.WorkDutiesCountBean;
import com.xx.tools.present.project.WorkPresent;
import com.xx.tools.ui.WebIndexActivity;
import com.xx.tools.ui.work.activity.ApprovalActivity;
import com.xx.tools.ui.work.activity.ApprovalClassActivity;
import com.xx.tools.ui.work.activity.BarometerActivity;
import com.xx.tools.ui.work.activity.CreateProjectActivity;
import com.xx.tools.ui.work.activity.DeviceManagerActivity;
import com.xx.tools.ui.work.activity.HuangLiActivity;
import com.xx.tools.ui.work.activity.MessageInfoActivity;
import com.xx.tools.ui.work.activity.MessageManagerActivity;
import com.xx.tools.ui.work.activity.ProjectCheckActivity;
import com.xx.tools.ui.work.activity.ProjectListActivity;
import com.xx.tools.ui.work.activity.ProjectManagerActivity;
import com.xx.tools.ui.work.activity.ProjectQRCodeActivity;
import com.xx.tools.ui.work.activity.ScanActivity;
import com.xx.tools.ui.work.activity.SignActivity;
import com.xx.tools.ui.work.activity.TestingManagerActivity;
import com.xx.tools.ui.work.activity.duties.DutiesManagerActivity;
import com.xx.tools.ui.work.activity.duties.DutiesManagerTeamActivity;
import com.xx.tools.ui.work.activity.team.activity.CreateTeamActivity;
import com.xx.tools.ui.work.activity.team.activity.LeadingMessageManagerActivity;
import com.xx.tools.ui.work.activity.team.activity.TeamJiGongActivity;
import com.xx.tools.ui.work.activity.team.activity.TeamListActivity;
import com.xx.tools.ui.work.activity.team.activity.TeamManagerActivity;
import com.xx.tools.util.StringUtils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements the EasyPermissions callbacks so the camera permission requested before scanning
 * comes back to this fragment, through the onRequestPermissionsResult forwarding below.
 */
public class WorkFragment extends XFragment<WorkPresent> implements pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks{
    @BindView(R.id.tv_work_title)
    TextView tvWorkTitle;
    @BindView(R.id.tv_work_switch)
    TextView tvWorkSwitch;
    @BindView(R.id.tv_work_project_manager)
    TextView tvWorkProjectManager;
    @BindView(R.id.tv_work_project_check)
    TextView tvWorkProjectCheck;
    @BindView(R.id.tv_work_sign)
    TextView tvWorkSign;
    @BindView(R.id.tv_work_approval)
    TextView tvWorkApproval;
    @BindView(R.id.tv_work_message)
    TextView tvWorkMessage;
    @BindView(R.id.tv_work_device_manager)
    TextView tvWorkDeviceManager;
    @BindView(R.id.tv_work_testing_manager)
    TextView tvWorkTestingManager;
    @BindView(R.id.tv_work_barometer)
    TextView tvWorkBarometer;
    @BindView(R.id.tv_work_huangli)
    TextView tvWorkHuangli;
    @BindView(R.id.tv_work_project_name)
    TextView tvWorkProjectName;
    @BindView(R.id.controller)
    XStateController controller;
    @BindView(R.id.tv_task_total_count)
    TextView tvTaskTotalCount;
    @BindView(R.id.tv_accomplish_count)
    TextView tvAccomplishCount;
    @BindView(R.id.tv_rectification_count)
    TextView tvRectificationCount;
    @BindView(R.id.tv_acceptance_count)
    TextView tvAcceptanceCount;
    @BindView(R.id.banner_work)
    Banner banner;
    @BindView(R.id.up_view)
    MarqueeView upView;
    @BindView(R.id.iv_work_add)
    ImageView ivWorkAdd;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.tv_task_more)
    TextView tvTaskMore;
    @BindView(R.id.view_check_red)
    View viewCheckRed;
    @BindView(R.id.tv_be_project)
    TextView tv_be_project;
    @BindView(R.id.view_message_red)
    View viewMessageRed;
    @BindView(R.id.view_worker_message_red)
    View view_worker_message_red;
    @BindView(R.id.view_leading_message_red)
    View view_leading_message_red;
    @BindView(R.id.view_approval_red)
    View viewApprovalRed;
    @BindView(R.id.view_testing_red)
    View viewTestingRed;
    @BindView(R.id.view_leading_check_red)
    View viewLeadingCheckRed;
    @BindView(R.id.view_device_red)
    View viewDeviceRed;
    @BindView(R.id.card_project)
    CardView card_project;
    @BindView(R.id.ll_leading_manager)
    LinearLayout llLeadingManager;
    @BindView(R.id.ll_worker_manager)
    LinearLayout llWorkerManager;
    @BindView(R.id.ll_project_manager)
    LinearLayout llProjectManager;
    @BindView(R.id.ll_project_code)
    LinearLayout ll_project_code;
    @BindView(R.id.tv_code_name)
    TextView tv_code_name;


    /**
     * Read once in initData from PreManager. The code branches on 0, 1 and 2; any other value
     * takes the else paths, so initController builds the project-manager empty view and initData
     * sets no title.
     */
    private int userType;
    /**
     * Assigned from project data only when userType is 0, and otherwise keeps its last value (0 at
     * first). It is saved as the role code after every projectList response and passed to the
     * sign, device, testing and barometer screens.
     */
    private int projectRole;
    /**
     * Set to true by the first ReplaceProjectRefreshEvent. Nothing here sets it back, so from then
     * on every projectList response takes the teamProjectId-matching branch instead of the saved
     * temp-project branch.
     */
    private boolean isTeam;
    /**
     * Shared scratch Bundle that onViewClicked replaces with a new instance before each screen
     * that needs extras.
     */
    Bundle bundle;
    /**
     * Messages shown in the marquee. Click listeners built in initMarquee index into this list
     * when the item is tapped, so they see whatever the latest notice response left here.
     */
    List<MessageBean.Message> workMessages = new ArrayList<>();

    /**
     * Installs the loading view and picks the empty view by userType. Because it reads userType,
     * initData must set that field first. Every feature button in the leader and manager empty
     * views calls goCreate, since those views are only shown when no project was loaded. The
     * worker view offers scanning instead.
     */
    private void initController() {

        controller.loadingView(View.inflate(context, R.layout.view_loading, null));

        View emptyView;
        if (userType == 2) {

            emptyView = View.inflate(context, R.layout.layout_null_project_worker, null);
            // Workers get a scan entry in their empty view, which goes through the camera
            // permission check before opening the scanner.
            emptyView.findViewById(R.id.tv_null_scan_worker).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkPermissions();
                }
            });

        } else if (userType == 1) {

            emptyView = View.inflate(context, R.layout.view_work_leading_manager, null);
            emptyView.findViewById(R.id.tv_leading_jigong).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goCreate();
                }
            });
            emptyView.findViewById(R.id.tv_leading_manage).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goCreate();
                }
            });
            emptyView.findViewById(R.id.tv_leading_check).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goCreate();
                }
            });
            emptyView.findViewById(R.id.tv_leading_message).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goCreate();
                }
            });
            emptyView.findViewById(R.id.tv_leading_sign).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goCreate();
                }
            });
            emptyView.findViewById(R.id.tv_leading_approval).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goCreate();
                }
            });

            // Shows the same welcome text that projectList puts back whenever the list is empty or
            // the request fails.
            tvWorkProjectName.setText("欢迎来到工程吧party");
        } else {

            emptyView = View.inflate(context, R.layout.view_work_project_manager, null);
            emptyView.findViewById(R.id.tv_work_project_manager).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goCreate();
                }
            });
            emptyView.findViewById(R.id.tv_work_project_check).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goCreate();
                }
            });
            emptyView.findViewById(R.id.tv_work_huangli).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goCreate();
                }
            });
            emptyView.findViewById(R.id.tv_work_message).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goCreate();
                }
            });
            emptyView.findViewById(R.id.tv_work_sign).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goCreate();
                }
            });
            emptyView.findViewById(R.id.tv_work_approval).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goCreate();
                }
            });

            emptyView.findViewById(R.id.tv_work_device_manager).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goCreate();
                }
            });
            emptyView.findViewById(R.id.tv_work_testing_manager).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goCreate();
                }
            });
            emptyView.findViewById(R.id.tv_work_barometer).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goCreate();
                }
            });

            tvWorkProjectName.setText("欢迎来到工程吧party");
        }

        // The controller keeps this view and shows it when projectList calls showEmpty.
        controller.emptyView(emptyView);
    }

    /**
     * Sets up the screen once per view creation. Order matters: the type is read, then the
     * controller is built, then loading is shown until the first projectList response swaps it for
     * content or the empty view. The project list itself is not requested here; onResume and
     * onHiddenChanged do that.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        userType = PreManager.instance(context).getType();
        initController();

        controller.showLoading();
        // Keeps the title drawn above sibling views that share its parent.
        tvWorkTitle.bringToFront();

        // Each type reveals only its own entry section (project manager, leader or worker). The
        // others stay as the layout defines them.
        if (userType == 0) {
            tvWorkTitle.setText("我是项目管理人员");
            llProjectManager.setVisibility(View.VISIBLE);
            tvWorkSwitch.setText("切换/设置项目");
        } else if (userType == 1) {
            tvWorkTitle.setText("我是班组长");
            llLeadingManager.setVisibility(View.VISIBLE);
            tvWorkSwitch.setText("切换/设置班组");

        } else if (userType == 2) {
            tvWorkTitle.setText("我是工人");
            llWorkerManager.setVisibility(View.VISIBLE);
            tvWorkSwitch.setText("切换班组");
        }


        // Banner data is requested only here. indexSetList appends to banners without clearing, so
        // this single request per view creation supplies the images.
        getP().indexSetList(Kits.Package.getVersionName(context), "5");


        // A pull reloads only the project list. The counts and notices follow because projectList
        // requests them at its end. The last argument is "0" for type 0 and "1" for every other
        // type.
        refresh.setOnRefreshListener(() -> getP().projectList(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), userType == 0 ? "0" : "1"));

        // Badge counts are fetched at once with the project id saved from an earlier session.
        // projectList asks again once it has chosen the current project.
        getP().waitWorkCount(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), PreManager.instance(context).getCurrentProjectId());
    }


    /**
     * Reloads the project list each time the fragment is shown again, for example when its tab is
     * reselected, so a project switched elsewhere is picked up.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getP().projectList(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), userType == 0 ? "0" : "1");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // isVisible() is false while the fragment is hidden, so resuming the host does not reload
        // a tab the user cannot see. onHiddenChanged covers the moment it is shown.
        if (isVisible()) {
            getP().projectList(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), userType == 0 ? "0" : "1");
        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Reloads the project list so the dashboard reflects the change this event reports. The
     * handling is the same as for DelProjectRefreshEvent below.
     */
    @Subscribe
    public void onEvent(TransferOrManagement2Event event) {
        getP().projectList(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), userType == 0 ? "0" : "1");
    }

    @Subscribe
    public void onEvent(DelProjectRefreshEvent event) {
        getP().projectList(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), userType == 0 ? "0" : "1");
    }

    @Override
    public WorkPresent newP() {
        return new WorkPresent();
    }


    List<String> banners = new ArrayList<>();
    List<IndexSetBean.IndexSet> indexSets = new ArrayList<>();

    /**
     * Handles the banner response. Each entry adds one image URL, made of a fixed image host
     * prefix plus the entry's image path, to banners, and keeps the entries in indexSets for click
     * handling. An empty or failed response leaves the banner unstarted.
     */
    public void indexSetList(boolean isSuccess, IndexSetBean bean, NetError error) {
        if (isSuccess && bean.isSuccess()) {
            if (bean.getData() != null && bean.getData().size() > 0) {
                // indexSets and banners are filled from the same list in the same order, so a
                // banner position is also an index into indexSets.
                indexSets = bean.getData();
                for (int i = 0; i < bean.getData().size(); i++) {
                    banners.add("http://oss.images.example/" + bean.getData().get(i).getImage());
                }

                initBinner();
            }
        }
    }

    /**
     * Configures the banner with autoplay and a 3000 delay, the GlideLoader image loader and the
     * accumulated image list, then starts it. The click listener is attached after start.
     */
    private void initBinner() {

        banner.setBannerAnimation(Transformer.Default);
        banner.isAutoPlay(true);
        banner.setDelayTime(3000);
        banner.setImageLoader(new GlideLoader());
        banner.setImages(banners);
        banner.setIndicatorGravity(6);
        banner.start();
        banner.setOnBannerListener(position -> {
            // Only entries with jumpType 1 react to a tap: they open WebIndexActivity with the
            // entry's title and url. Other jump types do nothing.
            if (indexSets.get(position).getJumpType() == 1) {
                Bundle bundle = new Bundle();
                bundle.putString("title", indexSets.get(position).getTitle());
                bundle.putString("url", indexSets.get(position).getUrl());
                readyGo(WebIndexActivity.class, bundle);
            }
        });

    }

    /**
     * True until a non-empty project list arrives, and set again on an empty or failed response.
     * While true, onViewClicked sends non-worker users to goCreate instead of the feature screens.
     */
    private boolean isNull = true;
    /**
     * Project id from the last ReplaceProjectRefreshEvent, or the current project id once
     * projectList has run. Used to find the switched-to project in the list.
     */
    private String teamProjectId = "";
    String tempProjectId = "";

    /**
     * Chooses and saves the current project from the list response, then requests counts and
     * notices for it. With isTeam set, it looks for teamProjectId. Otherwise it looks for the temp
     * project id in PreManager, falling back to the first project. An empty or failed list shows
     * the empty view, but the trailing requests still run with whatever project id was saved
     * before.
     */
    public void projectList(boolean isSuccess, ProjectBean bean, NetError error) {
        // Ends the pull-to-refresh spinner on every outcome, since refresh only reloads through
        // this method.
        refresh.setRefreshing(false);
        if (isSuccess) {

            if (bean.isSuccess() && bean.getData().size() > 0) {
                isNull = false;
                showContent(controller);
                if (isTeam) {
                    // Example with projects [A, B, C] and teamProjectId equal to C's id:
                    // iterations 0 and 1 take the else branch and save A as current, then
                    // iteration 2 saves C and breaks. If no id matches, A stays saved. If A
                    // matches, it is saved at once.
                    for (int i = 0; i < bean.getData().size(); i++) {
                        if (StringUtils.equals(teamProjectId, "" + bean.getData().get(i).getProjectId())) {
                            PreManager.instance(context).saveCurrentProjectId("" + bean.getData().get(i).getProjectId());
                            PreManager.instance(context).saveCurrentProjectName(bean.getData().get(i).getProjectName());
                            PreManager.instance(context).saveCurrentBeProjectId("" + bean.getData().get(i).getBeProjectId());
                            PreManager.instance(context).saveCurrentBeProjectName(bean.getData().get(i).getBeProjectName());
                            PreManager.instance(context).saveProjectQrImg(bean.getData().get(i).getQrImage());

                            tvWorkProjectName.setText(bean.getData().get(i).getProjectName());

                            // Only leader and worker types show the related project. A related id
                            // of 0 is saved as an empty id plus the placeholder name, replacing
                            // the raw values saved just above.
                            if (userType == 1 || userType == 2) {
                                tv_be_project.setVisibility(View.VISIBLE);
                                if (bean.getData().get(i).getBeProjectId() == 0) {
                                    tv_be_project.setText("暂无关联项目");
                                    PreManager.instance(context).saveCurrentBeProjectId("");
                                    PreManager.instance(context).saveCurrentBeProjectName("暂无关联项目");
                                } else {
                                    tv_be_project.setText(bean.getData().get(i).getBeProjectName());
                                    PreManager.instance(context).saveCurrentBeProjectId("" + bean.getData().get(i).getBeProjectId());
                                    PreManager.instance(context).saveCurrentBeProjectName(bean.getData().get(i).getBeProjectName());
                                }
                            }


                            String userRole = "";
                            if (userType == 0) {


                                // Role 5 saves the same role string as role 0 but shows its own
                                // title. Unknown role numbers save that string too, with the
                                // general management title.
                                projectRole = bean.getData().get(i).getProjectRole();

                                if (projectRole == 0) {

                                    userRole = "项目经理";
                                    tvWorkTitle.setText("我是项目经理");
                                } else if (projectRole == 2) {
                                    userRole = "项目管理员";
                                    tvWorkTitle.setText("我是管理员");

                                } else if (projectRole == 3) {
                                    userRole = "记录员";
                                    tvWorkTitle.setText("我是记录员");

                                } else if (projectRole == 4) {
                                    userRole = "机管员";
                                    tvWorkTitle.setText("我是机管员");

                                } else if (projectRole == 5) {
                                    userRole = "项目经理";
                                    tvWorkTitle.setText("我是标准员");

                                } else {
                                    userRole = "项目经理";
                                    tvWorkTitle.setText("我是项目管理人员");

                                }

                            }

                            PreManager.instance(context).saveUserRole(userRole);
                            // Stopping at the match keeps later non-matching projects from running
                            // the else branch and overwriting the saved project with the first one
                            // again.
                            break;
                        } else {
                            // No match yet: fall back to the first project
                            PreManager.instance(context).saveCurrentProjectId("" + bean.getData().get(0).getProjectId());
                            PreManager.instance(context).saveCurrentProjectName(bean.getData().get(0).getProjectName());
                            PreManager.instance(context).saveCurrentBeProjectId("" + bean.getData().get(0).getBeProjectId());
                            PreManager.instance(context).saveCurrentBeProjectName(bean.getData().get(0).getBeProjectName());
                            PreManager.instance(context).saveProjectQrImg(bean.getData().get(0).getQrImage());


                            tvWorkProjectName.setText(bean.getData().get(0).getProjectName());

                            if (userType == 1 || userType == 2) {
                                tv_be_project.setVisibility(View.VISIBLE);

                                if (bean.getData().get(0).getBeProjectId() == 0) {
                                    tv_be_project.setText("暂无关联项目");
                                    PreManager.instance(context).saveCurrentBeProjectId("");
                                    PreManager.instance(context).saveCurrentBeProjectName("暂无关联项目");
                                } else {
                                    tv_be_project.setText(bean.getData().get(0).getBeProjectName());
                                    PreManager.instance(context).saveCurrentBeProjectId("" + bean.getData().get(0).getBeProjectId());
                                    PreManager.instance(context).saveCurrentBeProjectName(bean.getData().get(0).getBeProjectName());
                                }

                            }

                            String userRole = "";
                            if (userType == 0) {
                                // In this fallback the role is taken only when the first project's
                                // userId equals the stored user id. Otherwise userRole stays
                                // empty, and the empty string is saved as the role.
                                if (StringUtils.equals(PreManager.instance(context).getUserId(), "" + bean.getData().get(0).getUserId())) {
                                    projectRole = bean.getData().get(0).getProjectRole();

                                    if (projectRole == 0) {
                                        userRole = "项目经理";

                                        tvWorkTitle.setText("我是项目经理");
                                    } else if (projectRole == 2) {
                                        userRole = "项目管理员";
                                        tvWorkTitle.setText("我是管理员");

                                    } else if (projectRole == 3) {
                                        userRole = "记录员";
                                        tvWorkTitle.setText("我是记录员");

                                    } else if (projectRole == 4) {
                                        userRole = "机管员";
                                        tvWorkTitle.setText("我是机管员");

                                    } else if (projectRole == 5) {
                                        userRole = "项目经理";
                                        tvWorkTitle.setText("我是标准员");

                                    } else {
                                        userRole = "项目经理";
                                        tvWorkTitle.setText("我是项目管理人员");

                                    }


                                }

                                PreManager.instance(context).saveUserRole(userRole);

                            }

                        }
                    }
                } else {
                    // Local variable that hides the field of the same name. It holds the project
                    // id PreManager keeps as the temporary choice.
                    String tempProjectId = PreManager.instance(context).getTempProjectId();
                    boolean isCurrentProjectId = false;
                    if (!StringUtils.isEmpty(tempProjectId)) {
                        // The loop does not break, so if several entries share the id, the last
                        // one is saved. An empty temp id skips the loop and falls through to the
                        // first project.
                        for (int i = 0; i < bean.getData().size(); i++) {
                            if (StringUtils.equals(tempProjectId, "" + bean.getData().get(i).getProjectId())) {
                                isCurrentProjectId = true;

                                initProjectData(bean.getData().get(i));

                            }
                        }
                    }
                    // No saved choice, or a choice missing from the list, so the first project
                    // becomes current.
                    if (!isCurrentProjectId) {
                        initProjectData(bean.getData().get(0));

                    }


                }
            } else {
                // A successful response with no projects is treated like a failure: the welcome
                // text and empty view are shown, and the related-project and code rows are hidden.
                isNull = true;
                tvWorkProjectName.setText("欢迎来到工程吧party");
                showEmpty(controller);
                tv_be_project.setVisibility(View.GONE);
                ll_project_code.setVisibility(View.GONE);

            }
        } else {
            isNull = true;
            tvWorkProjectName.setText("欢迎来到工程吧party");
            showEmpty(controller);
            tv_be_project.setVisibility(View.GONE);
            ll_project_code.setVisibility(View.GONE);
        }

        // Saved on every response. When no type-0 project was read this time, the previous
        // projectRole is stored again.
        PreManager.instance(context).saveUserRoleCode(projectRole);

        // The first response seeds teamProjectId with the saved current project. A later
        // ReplaceProjectRefreshEvent overwrites it.
        if (StringUtils.isEmpty(teamProjectId)) {
            teamProjectId = PreManager.instance(context).getCurrentProjectId();
        }
        // These requests read the current project id after the branches above saved it, so counts
        // and notices match the project now shown.
        getP().waitWorkCount(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), PreManager.instance(context).getCurrentProjectId());
        getP().noticeList(Kits.Package.getVersionName(context),
                PreManager.instance(context).getUserId(),
                PreManager.instance(context).getCurrentProjectId(),
                "0",
                "1", 0, 3);
        getP().workCount(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), PreManager.instance(context).getCurrentProjectId());


    }

    /**
     * Saves one project as current and updates the header, related-project line, role title and
     * code row. For userType 0 with related id 0, the id "0" stays saved. For types 1 and 2 it is
     * replaced by an empty id and the placeholder name.
     */
    private void initProjectData(ProjectBean.Project project) {
        PreManager.instance(context).saveCurrentProjectId("" + project.getProjectId());
        PreManager.instance(context).saveCurrentProjectName(project.getProjectName());
        PreManager.instance(context).saveCurrentBeProjectId("" + project.getBeProjectId());
        PreManager.instance(context).saveCurrentBeProjectName(project.getBeProjectName());
        PreManager.instance(context).saveProjectQrImg(project.getQrImage());

        tvWorkProjectName.setText(project.getProjectName());

        if (userType == 1 || userType == 2) {
            tv_be_project.setVisibility(View.VISIBLE);

            if (project.getBeProjectId() == 0) {
                tv_be_project.setText("暂无关联项目");
                PreManager.instance(context).saveCurrentBeProjectId("");
                PreManager.instance(context).saveCurrentBeProjectName("暂无关联项目");
            } else {
                tv_be_project.setText(project.getBeProjectName());
                PreManager.instance(context).saveCurrentBeProjectId("" + project.getBeProjectId());
                PreManager.instance(context).saveCurrentBeProjectName(project.getBeProjectName());
            }

        }

        String userRole = "";
        if (userType == 0) {

            projectRole = project.getProjectRole();

            if (projectRole == 0) {

                userRole = "项目经理";
                tvWorkTitle.setText("我是项目经理");
            } else if (projectRole == 2) {
                userRole = "项目管理员";
                tvWorkTitle.setText("我是管理员");

            } else if (projectRole == 3) {
                userRole = "记录员";
                tvWorkTitle.setText("我是记录员");

            } else if (projectRole == 4) {
                userRole = "机管员";
                tvWorkTitle.setText("我是机管员");

            } else if (projectRole == 5) {
                userRole = "项目经理";
                tvWorkTitle.setText("我是标准员");

            } else {
                userRole = "项目经理";
                tvWorkTitle.setText("我是项目管理人员");

            }

        }

        // Types 1 and 2 save an empty role, because userRole is only filled for type 0.
        PreManager.instance(context).saveUserRole(userRole);

        // Only this path shows the code row. The team-switch branch of projectList leaves it as it
        // was. The label is chosen by re-reading the type from PreManager instead of using
        // userType.
        ll_project_code.setVisibility(View.VISIBLE);
        if (PreManager.instance(context).getType() == 0) {
            tv_code_name.setText("项目二维码");
        } else {
            tv_code_name.setText("班组二维码");

        }
    }

    /**
     * Fills the task summary: the in-progress total as a bare number and three counts inside fixed
     * phrases. A failed or unsuccessful response leaves the previous text.
     */
    public void workCount(boolean isSuccess, WorkDutiesCountBean bean, NetError error) {
        if (isSuccess) {
            if (bean.isSuccess()) {
                tvTaskTotalCount.setText("" + bean.getData().getTodaIngCount());
                tvAccomplishCount.setText("今天需完成 " + bean.getData().getTodayFinishCount() + " 项");
                tvRectificationCount.setText("驳回整改中 " + bean.getData().getChangeCount() + " 项");
                tvAcceptanceCount.setText("完结待验收 " + bean.getData().getWaitCount() + " 项");


            }

        }
    }

    /**
     * Each badge dot is shown only for a count above zero and hidden otherwise. The notice count
     * drives three dots, one for each of the manager, leader and worker sections, so whichever
     * section is visible shows it.
     */
    public void waitWorkCount(boolean isSuccess, WorkCountBean bean, NetError error) {
        if (isSuccess) {
            if (bean.isSuccess()) {

                viewCheckRed.setVisibility(bean.getData().getWaitCheckCount() > 0 ? View.VISIBLE : View.GONE);
                viewTestingRed.setVisibility(bean.getData().getInstrWaitCount() > 0 ? View.VISIBLE : View.GONE);
                viewLeadingCheckRed.setVisibility(bean.getData().getWaitUpdateCount() > 0 ? View.VISIBLE : View.GONE);
                viewDeviceRed.setVisibility(bean.getData().getEquiWaitCount() > 0 ? View.VISIBLE : View.GONE);
                viewMessageRed.setVisibility(bean.getData().getNoticeCount() > 0 ? View.VISIBLE : View.GONE);
                view_leading_message_red.setVisibility(bean.getData().getNoticeCount() > 0 ? View.VISIBLE : View.GONE);
                view_worker_message_red.setVisibility(bean.getData().getNoticeCount() > 0 ? View.VISIBLE : View.GONE);
                viewApprovalRed.setVisibility(bean.getData().getApprovalCount() > 0 ? View.VISIBLE : View.GONE);
            }

        }
    }

    /**
     * Refreshes only the badges and the marquee for the saved current project, without reloading
     * the project list.
     */
    @Subscribe
    public void onEvent(RefreshWorkMessageEvent event) {
        getP().waitWorkCount(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), PreManager.instance(context).getCurrentProjectId());
        getP().noticeList(Kits.Package.getVersionName(context),
                PreManager.instance(context).getUserId(),
                PreManager.instance(context).getCurrentProjectId(),
                "0",
                "1", 0, 3);
    }

    /**
     * Switches to matching mode. The id is stored before the reload so that projectList can find
     * the project and make it current.
     */
    @Subscribe
    public void onEvent(ReplaceProjectRefreshEvent event) {
        isTeam = true;


        teamProjectId = event.getProjectId();


        getP().projectList(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), userType == 0 ? "0" : "1");
    }

    /**
     * Shows the marquee only for a successful non-empty response. Both size branches end with
     * every message in workMessages: above three, each element is copied one by one, so the
     * marquee is not cut to three.
     */
    public void noticeList(boolean isSuccess, MessageBean bean, NetError error) {
        if (isSuccess) {
            if (bean.isSuccess() && bean.getData().size() > 0) {
                workMessages.clear();
                if (bean.getData().size() > 3) {
                    for (int i = 0; i < bean.getData().size(); i++) {
                        workMessages.add(bean.getData().get(i));
                    }
                } else {
                    // workMessages now refers to the list getData returned, so the next clear() on
                    // workMessages empties that list object.
                    workMessages = bean.getData();
                }
                initMarquee();
                upView.setVisibility(View.VISIBLE);
            } else {
                upView.setVisibility(View.GONE);
            }
        } else {
            upView.setVisibility(View.GONE);
        }
    }

    /**
     * Same outcome as noticeList, except that small responses are copied with addAll into the
     * existing list instead of replacing the reference.
     */
    public void sendNoticeList(boolean isSuccess, MessageBean bean, NetError error) {
        if (isSuccess) {
            if (bean.isSuccess() && bean.getData().size() > 0) {
                workMessages.clear();
                if (bean.getData().size() > 3) {
                    for (int i = 0; i < bean.getData().size(); i++) {
                        workMessages.add(bean.getData().get(i));
                    }
                } else {
                    workMessages.addAll(bean.getData());
                }
                initMarquee();
                upView.setVisibility(View.VISIBLE);
            } else {
                upView.setVisibility(View.GONE);
            }
        } else {
            upView.setVisibility(View.GONE);

        }
    }

    /**
     * Builds one notice row per message and hands all rows to the marquee, replacing its previous
     * set.
     */
    private void initMarquee() {
        List<View> list = new ArrayList<>();
        list.clear();
        for (int i = 0; i < workMessages.size(); i++) {
            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_work_notice, null);
            TextView textView = linearLayout.findViewById(R.id.tv_message);
            // The captured index is read from workMessages when tapped, and the message id is sent
            // as noticeId to MessageInfoActivity.
            final int position = i;
            linearLayout.findViewById(R.id.tv_message).setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putString("noticeId", "" + workMessages.get(position).getMessageId());
                readyGo(MessageInfoActivity.class, bundle);
            });
            textView.setText(workMessages.get(i).getNotice().getContent());
            list.add(linearLayout);
        }
        upView.setViews(list);
    }

    /**
     * One handler for every dashboard entry. Most entries first check isNull: with no project
     * loaded, non-worker users get the create prompt and the switch is left early. Entries for
     * workers, the add menu, the task "more" row and the project code skip that check.
     */
    @OnClick({R.id.iv_work_add, R.id.rl_more, R.id.tv_work_switch, R.id.tv_work_project_manager,
            R.id.tv_work_project_check, R.id.tv_work_huangli, R.id.tv_work_message, R.id.tv_work_sign, R.id.tv_work_approval, R.id.tv_work_device_manager, R.id.tv_work_testing_manager, R.id.tv_work_barometer,
            R.id.tv_leading_jigong, R.id.tv_leading_manage, R.id.tv_leading_check, R.id.tv_leading_message, R.id.tv_leading_sign, R.id.tv_leading_approval,
            R.id.tv_worker_jigong, R.id.tv_worker_message, R.id.tv_worker_sign,R.id.card_project,R.id.ll_project_code
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_work_add:
               showRightMenu(view);
                break;
            case R.id.rl_more:

                // The task list screen is chosen by the type saved in PreManager: type 0 gets the
                // project version, all others the team version.
                if (PreManager.instance(context).getType() == 0) {
                    readyGo(DutiesManagerActivity.class);
                } else {
                    readyGo(DutiesManagerTeamActivity.class);
                }
                break;
            case R.id.card_project:
                // Workers (type 2) pass even with no project, because they join by scanning rather
                // than creating.
                if ((isNull && userType != 2)) {
                    goCreate();
                    return;
                }

                if (userType == 0) {
                    readyGo(ProjectListActivity.class);
                } else {
                    readyGo(TeamListActivity.class);
                }
                break;
            case R.id.ll_project_code:
                // Opens the code screen for the saved current project id. This row is only visible
                // after initProjectData has run.
                bundle = new Bundle();
                bundle.putString("projectId",PreManager.instance(context).getCurrentProjectId());
                readyGo(ProjectQRCodeActivity.class,bundle);
                break;
            case R.id.tv_work_switch:
                if ((isNull && userType != 2)) {
                    goCreate();
                    return;
                }
                if (userType == 0) {
                    readyGo(ProjectListActivity.class);
                } else {
                    readyGo(TeamListActivity.class);
                }
                break;
            case R.id.tv_work_project_manager:
                if ((isNull && userType != 2)) {
                    goCreate();
                    return;
                }

                bundle = new Bundle();
                bundle.putString("projectId", PreManager.instance(context).getCurrentProjectId());
                readyGo(ProjectManagerActivity.class, bundle);
                break;
            case R.id.tv_work_project_check:
                if ((isNull && userType != 2)) {
                    goCreate();
                    return;
                }
                bundle = new Bundle();
                bundle.putString("projectId", PreManager.instance(context).getCurrentProjectId());
                readyGo(ProjectCheckActivity.class, bundle);

                break;
            case R.id.tv_work_huangli:
                if ((isNull && userType != 2)) {
                    goCreate();
                    return;
                }
                readyGo(HuangLiActivity.class);
                break;
            case R.id.tv_work_message:
                if ((isNull && userType != 2)) {
                    goCreate();
                    return;
                }

                bundle = new Bundle();
                bundle.putInt("pushType", 0);
                readyGo(MessageManagerActivity.class, bundle);

                break;
            case R.id.tv_work_sign:
                if ((isNull && userType != 2)) {
                    goCreate();
                    return;
                }
                // Sign, device, testing and barometer screens receive the projectRole from the
                // last type-0 project read, or 0 if none was read.
                bundle = new Bundle();
                bundle.putInt("projectRole", projectRole);
                readyGo(SignActivity.class, bundle);
                break;
            case R.id.tv_work_approval:
                if ((isNull && userType != 2)) {
                    goCreate();
                    return;
                }
                readyGo(ApprovalActivity.class);
                break;
            case R.id.tv_work_device_manager:
                if ((isNull && userType != 2)) {
                    goCreate();
                    return;
                }
                bundle = new Bundle();
                bundle.putInt("projectRole", projectRole);
                readyGo(DeviceManagerActivity.class, bundle);

                break;
            case R.id.tv_work_testing_manager:
                if ((isNull && userType != 2)) {
                    goCreate();
                    return;
                }
                bundle = new Bundle();
                bundle.putInt("projectRole", projectRole);
                readyGo(TestingManagerActivity.class, bundle);
                break;
            case R.id.tv_work_barometer:
                if ((isNull && userType != 2)) {
                    goCreate();
                    return;
                }
                bundle = new Bundle();
                bundle.putInt("projectRole", projectRole);

                readyGo(BarometerActivity.class, bundle);
                break;
            case R.id.tv_leading_jigong:
                if ((isNull && userType != 2)) {
                    goCreate();
                    return;
                }
                readyGo(TeamJiGongActivity.class);
                break;
            case R.id.tv_leading_manage:
                if ((isNull && userType != 2)) {
                    goCreate();
                    return;
                }
                bundle = new Bundle();
                bundle.putString("projectId", PreManager.instance(context).getCurrentProjectId());
                readyGo(TeamManagerActivity.class, bundle);
                break;
            case R.id.tv_leading_check:
                if ((isNull && userType != 2)) {
                    goCreate();
                    return;
                }

                bundle = new Bundle();
                bundle.putString("projectId", PreManager.instance(context).getCurrentProjectId());
                readyGo(ProjectCheckActivity.class, bundle);

                break;
            case R.id.tv_leading_message:
                if ((isNull && userType != 2)) {
                    goCreate();
                    return;
                }
                readyGo(LeadingMessageManagerActivity.class);
                break;
            case R.id.tv_leading_sign:
                if ((isNull && userType != 2)) {
                    goCreate();
                    return;
                }
                readyGo(SignActivity.class);
                break;
            case R.id.tv_leading_approval:
                if ((isNull && userType != 2)) {
                    goCreate();
                    return;
                }
                bundle = new Bundle();
                // Marks the approval-type screen as opened from the leader section.
                bundle.putInt("userType", 1);
                readyGo(ApprovalClassActivity.class, bundle);
                break;
            // Worker entries open directly, without the no-project check.
            case R.id.tv_worker_jigong:
                readyGo(TeamJiGongActivity.class);
                break;
            case R.id.tv_worker_message:
                bundle = new Bundle();
                bundle.putInt("pushType", 0);
                readyGo(MessageManagerActivity.class, bundle);
                break;
            case R.id.tv_worker_sign:
                readyGo(SignActivity.class);
                break;
        }
    }

    /**
     * Asks whether to create now. Type 0 is offered a new project and every other type a new team,
     * and the positive button opens the matching create screen.
     */
    private void goCreate() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (userType == 0) {
            builder.setMessage("还未创建项目，是否立即创建");
        } else {
            builder.setMessage("还未创建班组，是否立即创建");

        }
        builder.setPositiveButton("立即创建", (dialog, which) -> {
            if (userType == 0) {
                readyGo(CreateProjectActivity.class);
            } else {
                readyGo(CreateTeamActivity.class);
            }
        });

        // A null listener leaves the default behaviour of the negative button, which just closes
        // the dialog.
        builder.setNegativeButton("暂不创建",null);
        builder.show();
    }

    /**
     * Builds a new drop-down menu below the anchor on each call, with dismissal on outside touch
     * and a dimmed background. Both menu actions dismiss the popup after acting.
     */
    private void showRightMenu(View anchor) {

        EasyPopup mOperatePop = EasyPopup.create()
                .setContentView(context, R.layout.dialog_work_menu)
                //是否允许点击PopupWindow之外的地方消失
                .setFocusAndOutsideEnable(true)
                //允许背景变暗
                .setBackgroundDimEnable(true)
                .apply();

        mOperatePop.showAsDropDown(anchor);

        TextView tvScan = mOperatePop.findViewById(R.id.tv_scan);
        TextView tvCreateProject = mOperatePop.findViewById(R.id.tv_create_project);

        // Workers never see the create entry. The else branch below still sets its text and
        // listener, but the view stays hidden.
        if (userType == 2) {
            tvCreateProject.setVisibility(View.GONE);
        }

        if (userType == 0) {
            tvCreateProject.setText("新建项目");
            tvCreateProject.setOnClickListener(v -> {
                readyGo(CreateProjectActivity.class);
                mOperatePop.dismiss();
            });
        } else {
            tvCreateProject.setText("新建班组");
            tvCreateProject.setOnClickListener(v -> {
                readyGo(CreateTeamActivity.class);
                mOperatePop.dismiss();

            });
        }


        tvScan.setOnClickListener(v -> {
            checkPermissions();
            mOperatePop.dismiss();
        });
    }

    /**
     * Request code passed with the camera request. The grant callback opens the scanner whatever
     * code arrives.
     */
    private static final int RC_CAMERA = 0x01;
    /**
     * Opens the scanner at once if the camera is already allowed. Otherwise it asks with a
     * rationale, and the scanner then opens from onPermissionsGranted.
     */
    private void checkPermissions() {
        String[] perms = {Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            readyGo(ScanActivity.class);
        } else {
            EasyPermissions.requestPermissions(this, "扫码需要打开摄像头权限", RC_CAMERA, perms);
        }
    }
    /**
     * Called after the user grants the camera, via the forwarding in onRequestPermissionsResult.
     * It completes the scan that checkPermissions started.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        readyGo(ScanActivity.class);

    }

    /**
     * A denial does nothing, so the user stays on the dashboard.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    /**
     * Forwarding to EasyPermissions is what turns the system result into onPermissionsGranted or
     * onPermissionsDenied calls. Without it the scanner would never open after a first-time grant.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Registering in onCreate, not when the view is shown, keeps events arriving while the
     * fragment is hidden or paused. The isRegistered check avoids a second registration, which
     * EventBus rejects.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Unregistering matches the onCreate registration, so a destroyed fragment no longer receives
     * events that would reload into dead views.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Layout that ButterKnife binds the fields and click ids above against.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_work;
    }
}
