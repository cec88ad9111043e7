/*
 * Adds a member to a group chat in one of three ways. The phone search path calls the presenter's
 * searchUser, whose result comes back to searchUser here. A found user who is not already in
 * groupMembers is then passed to the presenter's addGroupMember, and a confirmed success closes
 * the screen. The contacts path passes chatId and the member list to AddressBookGroupActivity,
 * while the friends path passes only the member list. A later DeviceSelectedUserEvent over
 * EventBus also closes this screen. The activity registers with EventBus in onCreate and
 * unregisters in onDestroy.
 */
package com.xx.tools.ui.im.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.xx.tools.R;
import com.xx.tools.data.PreManager;
import com.xx.tools.event.DeviceSelectedUserEvent;
import com.xx.tools.mobel.BaseModel;
import com.xx.tools.mobel.GroupMemberBean;
import com.xx.tools.mobel.UserListBean;
import com.xx.tools.present.project.AddGroupMemberPresent;
import com.xx.tools.ui.work.activity.MyFriendSelectedUserActivity;
import com.xx.tools.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 添加群成员：按手机号搜索后加入本群，或从手机通讯录（AddressBookGroupActivity）、
 * 我的好友（MyFriendSelectedUserActivity）中选择。extras：chatId、groupMembers（现有成员）。
 */
public class AddGroupMemberActivity extends XActivity<AddGroupMemberPresent> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edit_search)
    TextInputEditText editSearch;

    private String chatId;
    /**
     * Starts empty so isMember and the bundles still work when no groupMembers extra was passed;
     * it is replaced by that extra when present.
     */
    private List<GroupMemberBean.GroupMember> groupMembers = new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("添加群成员");
        chatId = getIntent().getStringExtra("chatId");
        List<GroupMemberBean.GroupMember> extra = (List<GroupMemberBean.GroupMember>) getIntent().getSerializableExtra("groupMembers");
        if (extra != null) {
            groupMembers = extra;
        }
    }

    @OnClick({R.id.iv_title_back, R.id.btn_search, R.id.rl_address_book, R.id.rl_friends})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.btn_search:
                // Trimmed so a number typed with surrounding spaces is searched bare and all-blank
                // input counts as empty.
                String phone = editSearch.getText().toString().trim();
                if (StringUtils.isEmpty(phone)) {
                    editSearch.setError("请输入手机号");
                    // Returns without a server call; the prompt is shown on the input field
                    // itself.
                    return;
                }
                getP().searchUser(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), phone);
                break;
            case R.id.rl_address_book:
                bundle = new Bundle();
                bundle.putString("chatId", chatId);
                // The cast holds because the list is either the ArrayList from the field
                // initializer or the extra read with getSerializableExtra.
                bundle.putSerializable("groupMembers", (Serializable) groupMembers);
                readyGo(AddressBookGroupActivity.class, bundle);
                break;
            case R.id.rl_friends:
                // 选好的好友以 DeviceSelectedUserEvent 发出，由下层的 GroupChatManagerActivity 加入本群
                bundle = new Bundle();
                bundle.putSerializable("groupMembers", (Serializable) groupMembers);
                readyGo(MyFriendSelectedUserActivity.class, bundle);
                break;
        }
    }

    /**
     * Compares ids as text: getUserId() + "" turns the id into a string, e.g. 1024 becomes "1024",
     * to match the string taken from the search result. Members without a user object are skipped,
     * and an empty list gives false.
     */
    private boolean isMember(String userId) {
        for (GroupMemberBean.GroupMember member : groupMembers) {
            if (member.getUser() != null && StringUtils.equals(member.getUser().getUserId() + "", userId)) {
                return true;
            }
        }
        return false;
    }

    public void searchUser(boolean isSuccess, UserListBean data, NetError error) {
        // A user counts as found only when the call succeeded, the server reported success and the
        // list is non-empty; only the first hit is used.
        if (isSuccess && data.isSuccess() && data.getData() != null && data.getData().size() > 0) {
            String userId = data.getData().get(0).getUserId() + "";
            if (isMember(userId)) {
                showToast("该用户已在群中", 1);
                return;
            }
            getP().addGroupMember(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), chatId, userId);
        } else if (!isSuccess && error != null && error.getType() != NetError.NoDataError) {
            showToast(error.getErrorMessage(), 2);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("提示");
            builder.setMessage("该号码未注册，请邀请他注册后再添加");
            builder.setPositiveButton("确定", null);
            builder.show();
        }
    }

    /**
     * Closes only on a server-confirmed success. A server refusal shows the server's message and
     * keeps the screen open for another try.
     */
    public void addGroupMember(boolean isSuccess, BaseModel data, NetError error) {
        if (isSuccess) {
            if (data.isSuccess()) {
                showToast("添加成功", 0);
                // 调用方在 onRestart 里重新加载成员
                finish();
            } else {
                showToast(data.getMessage(), 2);
            }
        } else {
            showToast(error.getErrorMessage(), 2);
        }
    }

    /** 从好友中选好后本页也关闭，回到成员列表 */
    @Subscribe
    public void onEvent(DeviceSelectedUserEvent event) {
        // The event's content is not read; any DeviceSelectedUserEvent closes this screen.
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_group_member;
    }

    @Override
    public AddGroupMemberPresent newP() {
        return new AddGroupMemberPresent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Guarded because EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops event delivery to the finished activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
