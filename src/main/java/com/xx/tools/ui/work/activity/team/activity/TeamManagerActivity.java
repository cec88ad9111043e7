/*
 * Runs the settings screen for one team, identified by the "projectId" intent extra. On start it
 * asks the presenter for the team's members, and the member callback then asks for the project
 * list. From that list, the entry whose id matches fills the title, linked project, region,
 * sign-in range and do-not-disturb views. Edits arrive either as taps that open other screens or
 * as EventBus events, and each is sent through the presenter. A successful reply reloads the
 * project list, so the views end up showing the server's values. The rangeChecked and isDisturb
 * fields shadow the two switches so that filling them from loaded data sends no update back.
 */
package com.xx.tools.ui.work.activity.team.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.amap.api.services.core.PoiItem;
import com.google.common.base.Joiner;
import com.suke.widget.SwitchButton;
import com.xx.tools.R;
import com.xx.tools.data.PreManager;
import com.xx.tools.event.AddressBookAddMemberEvent;
import com.xx.tools.event.DelProjectRefreshEvent;
import com.xx.tools.event.DeviceSelectedUserEvent;
import com.xx.tools.event.UpdateProjectNameEvent;
import com.xx.tools.event.UpdateProjectRegionEvent;
import com.xx.tools.event.UpdateTeamProjectEvent;
import com.xx.tools.mobel.BaseModel;
import com.xx.tools.mobel.ProjectBean;
import com.xx.tools.mobel.ProjectMemberBean;
import com.xx.tools.present.project.TeamManagerPresent;
import com.xx.tools.ui.work.activity.AddMemberActivity;
import com.xx.tools.ui.work.activity.AllMemberActivity;
import com.xx.tools.ui.work.activity.MemberHomeActivity;
import com.xx.tools.ui.work.activity.ProjectCitySearchActivity;
import com.xx.tools.ui.work.activity.ProjectMemberSelectActivity;
import com.xx.tools.ui.work.activity.ProjectQRCodeActivity;
import com.xx.tools.ui.work.activity.ProjectSignPoiSearchActivity;
import com.xx.tools.ui.work.activity.TransferOfManagementActivity;
import com.xx.tools.ui.work.activity.UpdateProjectNameActivity;
import com.xx.tools.ui.work.adapter.ProjectManagerMemberAdapter;
import com.xx.tools.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Each presenter callback below takes (isSuccess, body, error). When isSuccess is false only error
 * is read; otherwise the body's own isSuccess decides between using the data and toasting its
 * message.
 */
public class TeamManagerActivity extends XActivity<TeamManagerPresent> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_num_of_people)
    TextView tvNumOfPeople;
    @BindView(R.id.recycler_project_people)
    RecyclerView recyclerProjectPeople;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.iv_project_tcode)
    ImageView ivProjectTcode;
    @BindView(R.id.tv_project_city)
    TextView tvProjectCity;
    @BindView(R.id.switch_sign_address)
    SwitchButton switchSignAddress;
    @BindView(R.id.tv_project_address)
    TextView tvProjectAddress;
    @BindView(R.id.switch_disturb)
    SwitchButton switchDisturb;
    @BindView(R.id.btn_del_project)
    Button btnDelProject;
    @BindView(R.id.rl_project_address)
    RelativeLayout rl_project_address;
    @BindView(R.id.tv_team_name)
    TextView tvTeamName;
    /**
     * Compared as text against each list entry's numeric id, and passed to every presenter call
     * and to every child screen except the linked-project picker.
     */
    private String projectId;
    /**
     * Reused for navigation, but each branch assigns a fresh Bundle before filling it, so extras
     * from an earlier tap never carry over.
     */
    Bundle bundle;
    ProjectManagerMemberAdapter memberAdapter;
    private boolean isDisturb;
    // Last range state known to the server, so setting the switch from projectList sends nothing.
    private boolean rangeChecked;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Six cells per row, so the member avatars plus the trailing action cells wrap every six
        // items.
        recyclerProjectPeople.setLayoutManager(new GridLayoutManager(context, 6));
        projectId = getIntent().getStringExtra("projectId");
        // Requests page 1 with size 100, so at most the first 100 members are fetched here. The
        // reply lands in projectMember, which then requests the project list.
        getP().projectMember(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), projectId, 1, 100);
        switchSignAddress.setOnCheckedChangeListener((view, isChecked) -> {
            if (isChecked == rangeChecked) return;
            rangeChecked = isChecked;
            // The address row is shown or hidden at once, without waiting for the reload. The
            // update carries only the range flag, "1" or "0".
            rl_project_address.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            updateProject("", "", isChecked ? "1" : "0", "", "", "", "");
        });
        // A checked-change listener, as the switch ignores click listeners. isDisturb mirrors the
        // last value, so the setChecked call in projectList sends nothing.
        switchDisturb.setOnCheckedChangeListener((v, checked) -> {
            if (checked == isDisturb) return;
            isDisturb = checked;
            updateProject("", "", "", "", "", "", checked ? "1" : "0");
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back from a child screen reruns the same member-then-list chain, so changes made
        // there show up here.
        getP().projectMember(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), projectId, 1, 100);
    }


    /**
     * Scans every entry and applies only the one whose id equals projectId; if none matches, the
     * views keep their previous text. A body that fails, an empty data list, or a network error
     * shows a toast and closes the screen.
     */
    public void projectList(boolean isSuccess, ProjectBean projectBean, NetError error) {
        if (isSuccess) {
            if (projectBean.isSuccess() && projectBean.getData().size() > 0) {
                for (int i = 0; i < projectBean.getData().size(); i++) {
                    // The id is concatenated with "" so it compares as text: an entry with id 42
                    // becomes "42" and matches an extra of "42".
                    if (StringUtils.equals(projectId, projectBean.getData().get(i).getProjectId() + "")) {
                        tvTitle.setText(projectBean.getData().get(i).getProjectName());
                        tvTeamName.setText(projectBean.getData().get(i).getProjectName());
                        // A beProjectId of 0 is treated as having no linked project, so
                        // placeholder text is shown instead of a name;
                        // onEvent(UpdateTeamProjectEvent) saves "0" for the same case.
                        if (projectBean.getData().get(i).getBeProjectId() == 0) {
                            tvProjectName.setText("暂无关联项目");
                        } else {
                            tvProjectName.setText(projectBean.getData().get(i).getBeProjectName());
                        }
                        tvProjectCity.setText(projectBean.getData().get(i).getProjectRegion());
                        rangeChecked = projectBean.getData().get(i).getRangeSet() == 1;
                        switchSignAddress.setChecked(rangeChecked);
                        isDisturb = projectBean.getData().get(i).getMsgStatus() == 1;
                        switchDisturb.setChecked(isDisturb);
                        // The address is written only when rangeSet is 1. Otherwise the row is
                        // hidden and keeps whatever text it had.
                        rl_project_address.setVisibility(projectBean.getData().get(i).getRangeSet() == 1 ? View.VISIBLE : View.GONE);
                        if (projectBean.getData().get(i).getRangeSet() == 1) {
                            tvProjectAddress.setText(projectBean.getData().get(i).getAddress());
                        }
                    }

                }

            } else {
                showToast(projectBean.getMessage(), 2);
                finish();
            }
        } else {
            showToast(error.getErrorMessage(), 2);
            finish();
        }
    }

    /**
     * Builds the grid list from all members, then one type-1 cell, then a type-2 cell only if the
     * list already exceeds 2 items. For example, 1 member gives [member, type-1], and 3 members
     * give [m, m, m, type-1, type-2].
     */
    public void projectMember(boolean isSuccess, ProjectMemberBean projectMemberBean, NetError error) {
        if (isSuccess) {
            if (projectMemberBean.isSuccess() && projectMemberBean.getData().size() > 0) {
                // A copy is built so the appended action cells do not enter
                // projectMemberBean.getData(). Tap positions still index that list correctly,
                // because the extra cells come after all the members.
                final List<ProjectMemberBean.ProjectMember> list = new ArrayList<>(projectMemberBean.getData());
                ProjectMemberBean.ProjectMember member = new ProjectMemberBean.ProjectMember();
                member.setItemType(1);
                list.add(member);
                if (list.size() > 2) {
                    ProjectMemberBean.ProjectMember projectMember = new ProjectMemberBean.ProjectMember();
                    projectMember.setItemType(2);
                    list.add(projectMember);
                }
                // Counts from getData(), so the appended action cells are not included in the
                // number of people.
                tvNumOfPeople.setText(projectMemberBean.getData().size() + "人");
                memberAdapter = new ProjectManagerMemberAdapter(context, list);
                recyclerProjectPeople.setAdapter(memberAdapter);
                memberAdapter.setOnItemClickListener((adapter, view, position) -> {
                    if (list.get(position).getItemType() == 1) {
                        bundle = new Bundle();
                        bundle.putString("projectId", projectId);
                        readyGo(AddMemberActivity.class, bundle);
                    } else if (list.get(position).getItemType() == 2) {
                        bundle = new Bundle();
                        bundle.putString("projectId", projectId);
                        readyGo(ProjectMemberSelectActivity.class, bundle);
                    } else {
                        // Tapping your own cell, or a member whose projectRole is 1, does nothing.
                        // Any other member opens MemberHomeActivity with that user's id.
                        if (!StringUtils.equals(PreManager.instance(context).getUserId(), projectMemberBean.getData().get(position).getUser().getUserId() + "")) {
                            if (projectMemberBean.getData().get(position).getProjectRole() != 1) {
                                Bundle bundle = new Bundle();
                                bundle.putString("userId", projectMemberBean.getData().get(position).getUser().getUserId() + "");
                                readyGo(MemberHomeActivity.class, bundle);
                            }
                        }
                    }

                });
            }
        }
        // Runs even when the member request failed, so the team details still load, and a failure
        // there still closes the screen.
        getP().projectList(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), "");
    }

    @Subscribe
    public void onEvent(DeviceSelectedUserEvent event) {
        // The selected users are sent as one comma-joined id string to this screen's team.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < event.getList().size(); i++) {
            list.add(event.getList().get(i).getUserId());
        }
        // Selected users with ids 12, 34 and 56 are sent as the single string "12,34,56". The
        // result arrives in addProjectMember.
        getP().addProjectMember(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(),
                projectId, Joiner.on(",").join(list));
    }

    //设置关联项目
    @Subscribe
    public void onEvent(UpdateTeamProjectEvent event) {
        // Calls projectUpdate directly because updateProject always passes "" as the last,
        // linked-project argument. A null project saves id "0" and the placeholder name to
        // preferences and sends "0". Otherwise the chosen project's id and name are saved and its
        // id is sent.
        if (event.getProject() == null) {
            tvProjectName.setText("暂无关联项目");
            PreManager.instance(context).saveCurrentBeProjectId("0");
            PreManager.instance(context).saveCurrentBeProjectName("暂无关联项目");
            getP().projectUpdate(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), projectId, "", "", "", "", "", "", "", "0");
        } else {
            PreManager.instance(context).saveCurrentBeProjectId(event.getProject().getProjectId() + "");
            PreManager.instance(context).saveCurrentBeProjectName(event.getProject().getProjectName());
            tvProjectName.setText(event.getProject().getProjectName());
            getP().projectUpdate(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), projectId, "", "", "", "", "", "", "", event.getProject().getProjectId() + "");
        }
    }

    /**
     * A success reloads only the project list. The member grid is rebuilt only through
     * projectMember, which this path does not call.
     */
    public void addProjectMember(boolean isSuccess, BaseModel baseModel, NetError error) {
        if (isSuccess) {
            if (baseModel.isSuccess()) {
                showToast("添加成功", 0);
                getP().projectList(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), "");
            } else {
                showToast(baseModel.getMessage(), 2);
            }
        } else {
            showToast(error.getErrorMessage(), 2);
        }
    }

    @Override
    public TeamManagerPresent newP() {
        return new TeamManagerPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_team_manager;
    }

    @OnClick({R.id.btn_del_project, R.id.iv_title_back, R.id.ll_all_member, R.id.rl_project_address, R.id.rl_project_selected, R.id.rl_project_name, R.id.rl_tcode, R.id.rl_project_city, R.id.rl_transfer_management})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_del_project:
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("确定删除该班组吗？");
                builder.setMessage("删除后所有数据信息均全部清除，且不能找回，管理权移交后项目不会被删除");
                // Deletion runs only after the user confirms in the dialog; its outcome arrives in
                // projectDelete.
                builder.setPositiveButton("删除", (dialog, which) -> getP().projectDelete(Kits.Package.getVersionName(context), projectId));
                builder.setNegativeButton("取消", null);
                builder.show();
                break;
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.rl_project_address: //打卡范围
                bundle = new Bundle();
                bundle.putString("projectId", projectId);
                // A PoiItem later posted on the bus is handled by onEvent(PoiItem), which saves
                // the new sign-in address.
                readyGo(ProjectSignPoiSearchActivity.class, bundle);
                break;
            case R.id.rl_project_name:
                bundle = new Bundle();
                bundle.putString("projectId", projectId);
                // Passes the name currently shown, which reflects the last reload or the last
                // rename event.
                bundle.putString("projectName", tvTeamName.getText().toString());
                readyGo(UpdateProjectNameActivity.class, bundle);
                break;
            case R.id.rl_project_city:
                bundle = new Bundle();
                bundle.putString("projectId", projectId);
                readyGo(ProjectCitySearchActivity.class, bundle);
                break;
            case R.id.rl_tcode:
                bundle = new Bundle();
                bundle.putString("projectId", projectId);
                readyGo(ProjectQRCodeActivity.class, bundle);
                break;
            case R.id.rl_transfer_management:
                bundle = new Bundle();
                bundle.putInt("type", 2);
                bundle.putString("projectId", projectId);
                readyGo(TransferOfManagementActivity.class, bundle);
                break;
            case R.id.rl_project_selected: //设置关联项目
                // Opened without the team id. A chosen project is handled by
                // onEvent(UpdateTeamProjectEvent) when that event is posted.
                readyGo(SelectTeamProjectListActivity.class);
                break;
            case R.id.ll_all_member:
                bundle = new Bundle();
                bundle.putString("projectId", projectId);
                readyGo(AllMemberActivity.class, bundle);
                break;
        }
    }

    //修改项目名称的事件监听
    @Subscribe
    public void onEvent(UpdateProjectNameEvent event) {
        // Both title views change before the server confirms. The reload after a successful update
        // then rewrites them with the saved name.
        tvTeamName.setText(event.getProjectName());
        tvTitle.setText(event.getProjectName());
        updateProject(event.getProjectName(), "", "", "", "", "", "");
    }

    //修改打卡地址的事件监听
    @Subscribe
    public void onEvent(PoiItem poiItem) {
        tvProjectAddress.setText(poiItem.getTitle());
        // The place title becomes the address, and the coordinates are sent as decimal strings
        // with longitude before latitude, matching updateProject's parameter order.
        updateProject("", "", "", poiItem.getTitle(), poiItem.getLatLonPoint().getLongitude() + "", poiItem.getLatLonPoint().getLatitude() + "", "");
    }

    //修改项目城市的事件监听
    @Subscribe
    public void onEvent(UpdateProjectRegionEvent event) {
        // tvProjectCity is not set here; it changes only when the reload after a successful update
        // rewrites it.
        updateProject("", event.getName(), "", "", "", "", "");
    }

    //修改项目信息
    private void updateProject(String projectName, String projectRegion, String RangeSet, String address, String longitude, String latitude, String msgStatus) {
        // Puts the seven editable values after the app version, user id and team id, and ends with
        // "" for the linked project. Each caller fills one field and passes "" for the rest.
        getP().projectUpdate(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), projectId, projectName, projectRegion, RangeSet, address, longitude, latitude, msgStatus, "");
    }

    /**
     * Failures show the error message. A success reloads the list so the views show the saved values.
     */
    public void projectUpdate(boolean isSuccess, BaseModel baseModel, NetError error) {
        if (isSuccess) {
            if (baseModel.isSuccess()) {
                getP().projectList(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), "");
            } else {
                showToast(baseModel.getMessage(), 2);
            }
        } else {
            showToast(error.getErrorMessage(), 2);
        }
    }


    @Subscribe
    public void onEvent(AddressBookAddMemberEvent event) {
        // Spaces are stripped from the phone number, so "138 0000 0000" is sent as "13800000000".
        getP().mAddProjectMember(Kits.Package.getVersionName(context),
                PreManager.instance(context).getUserId(),
                projectId, event.getPhone().replace(" ", ""), event.getName());
    }

    /**
     * Result of adding a member by phone number. It mirrors addProjectMember: a toast on success,
     * a project-list reload, and error toasts on failure.
     */
    public void mAddProjectMember(boolean isSuccess, BaseModel baseModel, NetError error) {
        if (isSuccess) {
            if (baseModel.isSuccess()) {
                showToast("添加成功", 0);
                getP().projectList(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), "");
            } else {
                showToast(baseModel.getMessage(), 2);
            }
        } else {
            showToast(error.getErrorMessage(), 2);
        }
    }

    //删除项目
    public void projectDelete(boolean isSuccess, BaseModel baseModel, NetError error) {
        // On success it posts DelProjectRefreshEvent before finishing, so other subscribers can
        // refresh. Any failure leaves the screen open with a toast.
        if (isSuccess) {
            if (baseModel.isSuccess()) {
                showToast("删除成功", 0);
                EventBus.getDefault().post(new DelProjectRefreshEvent());
                finish();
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
        // Checked first because registering the same subscriber twice with EventBus throws.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered here so that events posted after the screen is gone are not delivered to
        // its released views.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
