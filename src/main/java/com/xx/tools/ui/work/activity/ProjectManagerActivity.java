/*
 * Runs a project settings screen: a member grid, name, region, QR entry, a sign-in range switch
 * with its address, a message switch and a delete-or-leave button. Loading is a chain: initData
 * and onRestart ask the presenter for members, the projectMember result fills the grid and then
 * requests the detail, and projectDetail fills the labels, the switches and projectRole. Edits
 * come from the switch listeners or from EventBus events posted by other screens, go to the
 * presenter's projectUpdate, and a successful update reloads the detail. projectRole is known only
 * after the detail loads and decides which rows open editors: roles 0 and 2 may edit, and only
 * role 0 may transfer management.
 */
package com.xx.tools.ui.work.activity;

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
import com.xx.tools.event.TransferOrManagement1Event;
import com.xx.tools.event.TransferOrManagement2Event;
import com.xx.tools.event.UpdateProjectNameEvent;
import com.xx.tools.event.UpdateProjectRegionEvent;
import com.xx.tools.mobel.BaseModel;
import com.xx.tools.mobel.ProjectDataBean;
import com.xx.tools.mobel.ProjectMemberBean;
import com.xx.tools.present.project.ProjectManagerPresent;
import com.xx.tools.ui.work.adapter.ProjectManagerMemberAdapter;
import com.xx.tools.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Each public method with (isSucceed, model, error) parameters handles a result, reads the model
 * only when isSucceed is true and reads error, if at all, only when it is false.
 */
public class ProjectManagerActivity extends XActivity<ProjectManagerPresent> {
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
    @BindView(R.id.rl_sign_address)
    RelativeLayout rl_sign_address;
    /**
     * Shared scratch Bundle, rebuilt before each navigation that passes extras; the member-cell
     * branch in projectMember uses its own local Bundle instead.
     */
    Bundle bundle;
    /**
     * Read once from the intent in initData and sent with every presenter request and most
     * navigations; null if the extra is absent.
     */
    private String projectId;
    /**
     * Replaced by a new adapter on each successful, non-empty member load rather than updated in
     * place.
     */
    ProjectManagerMemberAdapter memberAdapter;
    /**
     * Stays -1, matching no role, until the first successful projectDetail sets it, so role
     * checks fail before details load.
     */
    private int projectRole = -1;
    // Last switch states known to the server, so setting the switches from projectDetail sends nothing.
    private boolean rangeChecked;
    private boolean disturbChecked;
    /**
     * Only the real members (entries with a user) from the last member load, without the add and
     * remove grid items; cleared at the start of every load, even a failed one, and handed to
     * AddMemberActivity.
     */
    List<ProjectMemberBean.ProjectMember> members = new ArrayList<>();
    /**
     * Read from the intent, 0 when absent, and only forwarded to the QR code screen.
     */
    private int group;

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
        group = getIntent().getIntExtra("group", 0);
        // Five columns; the trailing add and remove items take the cells after the members.
        recyclerProjectPeople.setLayoutManager(new GridLayoutManager(context, 5));
        projectId = getIntent().getStringExtra("projectId");
        // First member request; the detail is requested only after this response arrives, in
        // projectMember, so projectRole stays -1 until both round trips finish.
        getP().projectMember(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), projectId, 1, 100);
        switchSignAddress.setOnCheckedChangeListener((view, isChecked) -> {
            if (isChecked == rangeChecked) return;
            rangeChecked = isChecked;
            // For other roles the new state is still stored in rangeChecked, but no request is
            // sent and the address row keeps its visibility.
            if (projectRole == 0 || projectRole == 2) {
                rl_project_address.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                // rangeSet goes as "1" or "0"; after a successful update the detail reload fills
                // the address text when rangeSet is 1.
                updateProject("", "", isChecked ? "1" : "0", "", "", "");
            }
        });
        switchDisturb.setOnCheckedChangeListener((view, isChecked) -> {
            if (isChecked == disturbChecked) return;
            disturbChecked = isChecked;
            // Calls the presenter directly rather than updateProject, putting "1" or "0" in the
            // slot after latitude that updateProject always leaves empty; this switch has no role
            // check.
            getP().projectUpdate(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), projectId, "", "", "", "", "", "", isChecked ? "1" : "0", "");
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads members, and through projectMember the detail, each time the activity comes back
        // from stopped, so changes made on the screens opened from here appear.
        getP().projectMember(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), projectId, 1, 100);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_project_manager;
    }

    @Override
    public ProjectManagerPresent newP() {
        return new ProjectManagerPresent();
    }

    /**
     * On failure nothing changes, so projectRole stays -1 or keeps the previous values, and no
     * error is shown.
     */
    public void projectDetail(boolean isSucceed, ProjectDataBean bean, NetError error) {
        if (isSucceed && bean.isSuccess()) {
            tvTitle.setText(bean.getData().getProjectName());
            tvProjectName.setText(bean.getData().getProjectName());
            tvProjectCity.setText(bean.getData().getProjectRegion());
            rangeChecked = bean.getData().getRangeSet() == 1;
            switchSignAddress.setChecked(rangeChecked);
            disturbChecked = bean.getData().getMsgStatus() == 1;
            switchDisturb.setChecked(disturbChecked);
            // The address text is written only when the range is on; with rangeSet 0 the row is
            // hidden and keeps its old text.
            rl_project_address.setVisibility(bean.getData().getRangeSet() == 1 ? View.VISIBLE : View.GONE);
            if (bean.getData().getRangeSet() == 1) {
                tvProjectAddress.setText(bean.getData().getAddress());
            }
            projectRole = bean.getData().getProjectRole();
            // The sign-address row is only ever made visible here and never hidden, so a later
            // detail with another role leaves it shown.
            if (projectRole == 0 || projectRole == 2) {
                rl_sign_address.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Builds the grid from entries with a non-null user, then appends the add item (type 1) and,
     * when the list already holds more than two items, the remove item (type 2). Example: one
     * member gives a list of size 2, so there is no remove item; three members give size 4, so the
     * remove item is added and the five cells fill one grid row.
     */
    public void projectMember(boolean isSucceed, ProjectMemberBean bean, NetError error) {
        members.clear();
        // On failure or an empty list the old adapter stays, but members is already empty and the
        // detail is still requested below.
        if (isSucceed && bean.isSuccess() && bean.getData().size() > 0) {
            List<ProjectMemberBean.ProjectMember> list = new ArrayList<>();
            for (int i = 0; i < bean.getData().size(); i++) {
                if (bean.getData().get(i).getUser() != null) {
                    list.add(bean.getData().get(i));
                    members.add(bean.getData().get(i));
                    // The label changes to the delete text only when the current user's id matches
                    // a role-0 member; nothing here switches it back, so otherwise the button
                    // keeps its previous text, which onViewClicked treats as leave.
                    if (bean.getData().get(i).getProjectRole() == 0) {
                        if (StringUtils.equals("" + bean.getData().get(i).getUser().getUserId(), PreManager.instance(context).getUserId())) {
                            btnDelProject.setText("删除项目组");
                        }
                    }
                }
            }
            // Trailing grid items: "add member" and, when there are members, "remove member"
            ProjectMemberBean.ProjectMember member = new ProjectMemberBean.ProjectMember();
            member.setItemType(1);
            list.add(member);
            if (list.size() > 2) {
                ProjectMemberBean.ProjectMember member1 = new ProjectMemberBean.ProjectMember();
                member1.setItemType(2);
                list.add(member1);
            }
            // Counts every returned entry, including ones skipped for a null user, so the count
            // can exceed the member cells.
            tvNumOfPeople.setText(bean.getData().size() + "人");
            memberAdapter = new ProjectManagerMemberAdapter(context, list);
            recyclerProjectPeople.setAdapter(memberAdapter);
            memberAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (list.get(position).getItemType() == 1) {
                    bundle = new Bundle();
                    bundle.putString("projectId", projectId);
                    bundle.putSerializable("members", (Serializable) members);
                    readyGo(AddMemberActivity.class, bundle);
                } else if (list.get(position).getItemType() == 2) {
                    // The remove item acts only for roles 0 and 2; for other roles a tap does
                    // nothing.
                    if (projectRole == 0 || projectRole == 2) {
                        bundle = new Bundle();
                        bundle.putString("projectId", projectId);
                        readyGo(ProjectMemberSelectActivity.class, bundle);
                    }
                } else {
                    // A member cell opens that member's home unless it is the current user or the
                    // member has role 1.
                    if (!StringUtils.equals(PreManager.instance(context).getUserId(), "" + list.get(position).getUser().getUserId()) && list.get(position).getProjectRole() != 1) {
                        Bundle bundle = new Bundle();
                        bundle.putString("userId", "" + list.get(position).getUser().getUserId());
                        readyGo(MemberHomeActivity.class, bundle);
                    }
                }
            });
        }
        // The detail is requested whatever the member result was, so the load chain always
        // continues.
        getP().projectDetail(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), projectId);
    }

    /**
     * Adds the selected user ids as one comma-joined string to this screen's project.
     */
    @Subscribe
    public void onEvent(DeviceSelectedUserEvent event) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < event.getList().size(); i++) {
            list.add(event.getList().get(i).getUserId());
        }
        // Example: two selected users with ids 7 and 9 are sent as "7,9".
        getP().addProjectMember(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), projectId, Joiner.on(",").join(list));
    }

    /**
     * Success reloads only the detail, so the member grid is refreshed when onRestart next runs.
     */
    public void addProjectMember(boolean isSucceed, BaseModel model, NetError error) {
        if (isSucceed) {
            if (model.isSuccess()) {
                showToast("添加成功", 0);
                getP().projectDetail(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), projectId);
            } else {
                showToast(model.getMessage(), 2);
            }
        } else {
            showToast(error.getErrorMessage(), 2);
        }
    }

    /**
     * Rows that edit the project check projectRole first, so before the detail loads (role -1)
     * they do nothing; the back, all-member and QR rows work for any role.
     */
    @OnClick({R.id.iv_title_back, R.id.ll_all_member, R.id.rl_project_name, R.id.rl_tcode, R.id.rl_project_city, R.id.rl_role, R.id.rl_project_address, R.id.rl_transfer_management, R.id.btn_del_project})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.ll_all_member:
                bundle = new Bundle();
                bundle.putString("projectId", projectId);
                // Passes the current role, which is -1 if the detail has not loaded yet.
                bundle.putInt("projectRole", projectRole);
                readyGo(AllMemberActivity.class, bundle);
                break;
            case R.id.rl_project_name:
                if (projectRole == 0 || projectRole == 2) {
                    bundle = new Bundle();
                    // Passes the displayed name; a new name is applied when an
                    // UpdateProjectNameEvent arrives.
                    bundle.putString("projectName", tvProjectName.getText().toString());
                    readyGo(UpdateProjectNameActivity.class, bundle);
                }
                break;
            case R.id.rl_tcode:
                bundle = new Bundle();
                bundle.putString("projectId", projectId);
                bundle.putInt("group", group);
                readyGo(ProjectQRCodeActivity.class, bundle);
                break;
            case R.id.rl_project_city:
                if (projectRole == 0 || projectRole == 2) {
                    // Opens without extras; a chosen region is applied when an
                    // UpdateProjectRegionEvent arrives.
                    readyGo(ProjectCitySearchActivity.class);
                }
                break;
            case R.id.rl_project_address:
                if (projectRole == 0 || projectRole == 2) {
                    // Opens without extras; a chosen place is applied when a PoiItem is posted on
                    // the bus.
                    readyGo(ProjectSignPoiSearchActivity.class);
                }
                break;
            case R.id.rl_role:
                if (projectRole == 0 || projectRole == 2) {
                    bundle = new Bundle();
                    bundle.putString("projectId", projectId);
                    readyGo(RoleManagerActivity.class, bundle);
                }
                break;
            case R.id.rl_transfer_management:
                if (projectRole == 0) {
                    bundle = new Bundle();
                    bundle.putString("projectId", projectId);
                    bundle.putInt("type", 1);
                    readyGo(TransferOfManagementActivity.class, bundle);
                }
                break;
            case R.id.btn_del_project:
                // Picks delete or leave from the button's label, which projectMember sets to this
                // exact text only when the current user holds role 0.
                if (StringUtils.equals(btnDelProject.getText().toString(), "删除项目组")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("确定删除该项目吗？");
                    builder.setMessage("删除后所有数据信息均全部清除，且不能找回，管理权移交后项目不会被删除");
                    // Deleting sends only the version and the project id, no user id.
                    builder.setPositiveButton("删除", (dialog, which) -> getP().projectDelete(Kits.Package.getVersionName(context), projectId));
                    builder.setNegativeButton("取消", null);
                    builder.show();
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("确定退出该项目吗？");
                    // Leaving removes the current user, who is passed both as the requester and as
                    // the member to remove.
                    builder.setPositiveButton("退出", (dialogInterface, i) -> getP().deleProjectMember(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), projectId, PreManager.instance(context).getUserId()));
                    builder.setNegativeButton("取消", null);
                    builder.show();
                }
                break;
        }
    }

    @Subscribe
    public void onEvent(TransferOrManagement1Event event) {
        // Forwards the transfer result as a second event, then closes this screen.
        EventBus.getDefault().post(new TransferOrManagement2Event());
        finish();
    }

    /**
     * Success posts DelProjectRefreshEvent to any subscribers, then finishes; failures only show a
     * toast and keep the screen open.
     */
    public void deleProjectMember(boolean isSucceed, BaseModel model, NetError error) {
        if (isSucceed) {
            if (model.isSuccess()) {
                showToast("退出成功", 0);
                EventBus.getDefault().post(new DelProjectRefreshEvent());
                finish();
            } else showToast(model.getMessage(), 2);
        } else showToast(error.getErrorMessage(), 2);
    }

    @Subscribe
    public void onEvent(UpdateProjectNameEvent event) {
        // The labels change at once, before the server answers; a failed update shows a toast but
        // leaves the new name shown until the next detail load.
        tvProjectName.setText(event.getProjectName());
        tvTitle.setText(event.getProjectName());
        updateProject(event.getProjectName(), "", "", "", "", "");
    }

    @Subscribe
    public void onEvent(PoiItem poiItem) {
        tvProjectAddress.setText(poiItem.getTitle());
        // Coordinates go as strings, longitude before latitude, matching updateProject's parameter
        // order.
        updateProject("", "", "", poiItem.getTitle(), "" + poiItem.getLatLonPoint().getLongitude(), "" + poiItem.getLatLonPoint().getLatitude());
    }

    @Subscribe
    public void onEvent(UpdateProjectRegionEvent event) {
        // Unlike the name, the city label is not set here; it changes only when the reload after a
        // successful update brings back the new region.
        updateProject("", event.getName(), "", "", "", "");
    }

    /**
     * Only the changed field carries a value and the others go as empty strings; the last two
     * slots are always empty here.
     */
    private void updateProject(String projectName, String projectRegion, String rangeSet, String address, String longitude, String latitude) {
        getP().projectUpdate(Kits.Package.getVersionName(context),
                PreManager.instance(context).getUserId(),
                projectId, projectName, projectRegion, rangeSet, address, longitude, latitude, "", "");
    }

    /**
     * Failures show the error message. Success reloads the detail, which re-syncs the switches and
     * labels with the stored values.
     */
    public void projectUpdate(boolean isSucceed, BaseModel model, NetError error) {
        if (isSucceed && model.isSuccess()) {
            getP().projectDetail(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), projectId);
        } else {
            showToast(isSucceed ? model.getMessage() : error.getErrorMessage(), 2);
        }
    }

    @Subscribe
    public void onEvent(AddressBookAddMemberEvent event) {
        // Spaces are stripped from the phone number, so "12 34" becomes "1234".
        getP().mAddProjectMember(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), projectId, event.getPhone().replace(" ", ""), event.getName());
    }

    /**
     * Like addProjectMember, success reloads only the detail, not the member grid.
     */
    public void mAddProjectMember(boolean isSucceed, BaseModel model, NetError error) {
        if (isSucceed) {
            if (model.isSuccess()) {
                showToast("添加成功", 0);
                getP().projectDetail(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), projectId);
            } else {
                showToast(model.getMessage(), 2);
            }
        } else {
            showToast(error.getErrorMessage(), 2);
        }
    }

    /**
     * Same shape as deleProjectMember: success posts the refresh event and closes, and failure
     * shows a toast.
     */
    public void projectDelete(boolean isSucceed, BaseModel model, NetError error) {
        if (isSucceed) {
            if (model.isSuccess()) {
                showToast("删除成功", 0);
                EventBus.getDefault().post(new DelProjectRefreshEvent());
                finish();
            } else {
                showToast(model.getMessage(), 2);
            }
        } else {
            showToast(error.getErrorMessage(), 2);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if an object registers twice, hence the check; registration lasts until
        // onDestroy, so events posted while this screen is in the background are still handled.
        // The handlers use the default thread mode and run on the poster's thread, and several of
        // them touch views, so those events must be posted from the main thread.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering lets the bus drop its reference to this activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
