/*
 * Shows and edits one group chat, named by the chatId intent extra: its member grid, name, member
 * count and do-not-disturb switch, and lets the user leave the group. Loading is chained: initData
 * and onRestart request the members, teamChatMember fills the grid and then always requests the
 * group detail, and groupDetail sets the name and the switch. Edit replies reload data: added
 * members reload the member list, a rename or switch change reloads the detail, and leaving posts
 * DelProjectRefreshEvent and closes. Picked users and new names arrive as EventBus events, so the
 * activity registers in onCreate and unregisters in onDestroy.
 */
package com.xx.tools.ui.im.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.google.common.base.Joiner;
import com.suke.widget.SwitchButton;
import com.xx.tools.R;
import com.xx.tools.data.PreManager;
import com.xx.tools.event.DelProjectRefreshEvent;
import com.xx.tools.event.DeviceSelectedUserEvent;
import com.xx.tools.event.RefreshGroupNameEvent;
import com.xx.tools.event.UpdateProjectNameEvent;
import com.xx.tools.mobel.BaseModel;
import com.xx.tools.mobel.GroupDetailBean;
import com.xx.tools.mobel.GroupMemberBean;
import com.xx.tools.present.project.GroupManagerPresent;
import com.xx.tools.ui.im.adapter.GroupManagerMemberAdapter;
import com.xx.tools.ui.work.activity.MemberHomeActivity;
import com.xx.tools.ui.work.activity.UpdateProjectNameActivity;
import com.xx.tools.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GroupChatManagerActivity extends XActivity<GroupManagerPresent> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_num_of_people)
    TextView tvNumOfPeople;
    @BindView(R.id.recycler_project_people)
    RecyclerView recyclerProjectPeople;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.switch_disturb)
    SwitchButton switchDisturb;

    /**
     * Holds real members only, without the add and remove tiles. It is what AddGroupMemberActivity
     * receives, and it is cleared and refilled on each member reload.
     */
    List<GroupMemberBean.GroupMember> groupMembers = new ArrayList<>();

    GroupManagerMemberAdapter memberAdapter;
    private String chatId;

    Bundle bundle;
    /**
     * Holds the last name received through UpdateProjectNameEvent. updateGroup broadcasts it after
     * every successful update, including a switch change, so it stays empty until a rename has
     * happened.
     */
    String groupName = "";
    // Last disturb state known to the server, so programmatic switch changes send nothing.
    private boolean disturbChecked;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Five member tiles per grid row.
        recyclerProjectPeople.setLayoutManager(new GridLayoutManager(context, 5));
        chatId = getIntent().getStringExtra("chatId");
        getP().teamChatMember(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), chatId);
        // Only user toggles reach the server. groupDetail stores the server state in
        // disturbChecked before it calls setChecked, so the listener sees an equal value and
        // returns. For example, msgStatus 1 turns the switch on silently; turning it off then
        // records false and sends status "0" with an empty name.
        switchDisturb.setOnCheckedChangeListener((button, checked) -> {
            if (checked == disturbChecked) return;
            disturbChecked = checked;
            getP().updateGroup(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), chatId, "", checked ? "1" : "0");
        });
    }

    @Override
    protected void onRestart() {
        // Coming back from the add, remove or member screens reloads the member list and, through
        // it, the detail.
        super.onRestart();
        getP().teamChatMember(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), chatId);
    }

    @Override
    public GroupManagerPresent newP() {
        return new GroupManagerPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_manager;
    }

    public void groupDetail(boolean isSuccess, GroupDetailBean group, NetError error) {
        if (isSuccess && group.isSuccess()) {
            tvTitle.setText(group.getData().getChatName());
            tvProjectName.setText(group.getData().getChatName());
            // msgStatus 1 turns the switch on, and any other value turns it off.
            disturbChecked = group.getData().getMsgStatus() == 1;
            switchDisturb.setChecked(disturbChecked);
        }
    }

    public void teamChatMember(boolean isSuccess, GroupMemberBean groups, NetError error) {
        // Cleared before the success check, so a failed reload leaves groupMembers empty while the
        // old grid stays on screen.
        groupMembers.clear();
        if (isSuccess && groups.isSuccess() && groups.getData().size() > 0) {
            List<GroupMemberBean.GroupMember> members = new ArrayList<>();
            for (int i = 0; i < groups.getData().size(); i++) {
                if (groups.getData().get(i).getUser() != null) {
                    members.add(groups.getData().get(i));
                    groupMembers.add(groups.getData().get(i));
                }
            }
            //添加项目成员
            GroupMemberBean.GroupMember add = new GroupMemberBean.GroupMember();
            // Two tiles follow the members. Item type 1 opens the add-member screen and type 2
            // opens the remove-member screen, and the click handler below treats any other type as
            // a member.
            add.setItemType(1);
            members.add(add);
            //删除项目成员
            GroupMemberBean.GroupMember del = new GroupMemberBean.GroupMember();
            del.setItemType(2);
            members.add(del);

            tvNumOfPeople.setText(groups.getData().size() + "人");

            // The adapter is rebuilt on each reload, and the click listener uses this call's
            // members list, so positions match the tiles shown.
            memberAdapter = new GroupManagerMemberAdapter(context, members);
            recyclerProjectPeople.setAdapter(memberAdapter);

            memberAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (members.get(position).getItemType() == 1) {
                    bundle = new Bundle();
                    bundle.putString("chatId", chatId);
                    bundle.putSerializable("groupMembers", (Serializable) groupMembers);
                    readyGo(AddGroupMemberActivity.class, bundle);
                } else if (members.get(position).getItemType() == 2) {
                    bundle = new Bundle();
                    bundle.putString("chatId", chatId);
                    readyGo(GroupMemberSelectActivity.class, bundle);
                } else {
                    // A tap on your own tile does nothing. Other members open their home page,
                    // keyed by user id.
                    if (!StringUtils.equals(PreManager.instance(context).getUserId(), members.get(position).getUser().getUserId() + "")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("userId", members.get(position).getUser().getUserId() + "");
                        readyGo(MemberHomeActivity.class, bundle);
                    }
                }
            });

        }
        // Runs whether or not the member request succeeded, so the name and switch still load when
        // the grid does not.
        getP().groupDetail(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), chatId);
    }

    @Subscribe
    public void onEvent(DeviceSelectedUserEvent event) {
        List<String> userIds = new ArrayList<>();
        for (int i = 0; i < event.getList().size(); i++) {
            userIds.add(event.getList().get(i).getUserId());
        }
        // Picked users are sent as one comma-separated string, so ids 5 and 9 become "5,9". The
        // reply in addGroupMember reloads the members.
        getP().addGroupMember(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(),
                chatId, Joiner.on(",").join(userIds));
    }

    public void addGroupMember(boolean isSuccess, BaseModel base, NetError error) {
        // A transport failure shows the NetError message and a server refusal shows the reply's
        // message. Only success reloads the member list.
        if (isSuccess) {
            if (base.isSuccess()) {
                showToast("添加成功", 0);
                getP().teamChatMember(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), chatId);
            } else {
                showToast(base.getMessage(), 2);
            }
        } else {
            showToast(error.getErrorMessage(), 2);
        }
    }

    @OnClick({R.id.iv_title_back,
            R.id.ll_all_member,
            R.id.rl_project_name,
            R.id.rl_tcode,
            R.id.btn_del_project})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.ll_all_member:
                bundle = new Bundle();
                bundle.putString("chatId", chatId);
                readyGo(AllGroupMemberActivity.class, bundle);
                break;
            case R.id.rl_project_name:
                bundle = new Bundle();
                // The rename screen starts from the name currently shown.
                bundle.putString("projectName", tvProjectName.getText().toString());
                readyGo(UpdateProjectNameActivity.class, bundle);
                break;
            case R.id.rl_tcode: {
                Bundle bundle = new Bundle();
                bundle.putString("chatId", chatId);
                readyGo(GroupQRCodeActivity.class, bundle);
                break;
            }
            case R.id.btn_del_project:
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("确定退出该群组吗？");
                // Leaving needs confirmation. The current user id is passed both as the caller and
                // as the member to remove, so the request takes this user out of the group.
                builder.setPositiveButton("退出", (dialogInterface, i) -> getP().deleGroupMember(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), chatId, PreManager.instance(context).getUserId()));
                builder.setNegativeButton("取消", null);
                builder.show();
                break;
        }
    }

    public void deleGroupMember(boolean isSuccess, BaseModel base, NetError error) {
        if (isSuccess) {
            if (base.isSuccess()) {
                showToast("退出成功", 0);
                // Posted before finish, so screens subscribed to DelProjectRefreshEvent can
                // refresh their lists.
                EventBus.getDefault().post(new DelProjectRefreshEvent());
                finish();
            } else {
                showToast(base.getMessage(), 2);
            }
        } else {
            showToast(error.getErrorMessage(), 2);
        }
    }

    @Subscribe
    public void onEvent(UpdateProjectNameEvent event) {
        // The new name is shown at once, before the server confirms, and saved in groupName for
        // the event sent on success. The status argument is left empty, just as the switch
        // listener leaves the name empty.
        tvProjectName.setText(event.getProjectName());
        tvTitle.setText(event.getProjectName());
        groupName = event.getProjectName();
        getP().updateGroup(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), chatId, event.getProjectName(), "");
    }

    public void updateGroup(boolean isSuccess, BaseModel message, NetError error) {
        // Only a successful reply acts. It broadcasts RefreshGroupNameEvent and reloads the
        // detail, which also resets the switch and disturbChecked from the server. A failed update
        // shows nothing and leaves the new name on screen.
        if (isSuccess && message.isSuccess()) {
            EventBus.getDefault().post(new RefreshGroupNameEvent(groupName));
            getP().groupDetail(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), chatId);
        }
    }

    /**
     * Handles its reply like deleGroupMember: a toast, and on success DelProjectRefreshEvent and
     * finish.
     */
    public void projectDelete(boolean isSuccess, BaseModel base, NetError error) {
        if (isSuccess) {
            if (base.isSuccess()) {
                showToast("删除成功", 0);
                EventBus.getDefault().post(new DelProjectRefreshEvent());
                finish();
            } else {
                showToast(base.getMessage(), 2);
            }
        } else {
            showToast(error.getErrorMessage(), 2);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both event handlers need this registration, and the check avoids the exception EventBus
        // throws when the same object registers a second time.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering keeps the bus from delivering events to a destroyed activity.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }
}
