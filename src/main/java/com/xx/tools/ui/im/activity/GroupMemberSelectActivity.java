/*
 * Shows the current group's members, leaving out the signed-in user, as a tickable list, and
 * deletes the ticked ones after a confirmation. initData reads chatId and asks the presenter for
 * members. The reply comes back through teamChatMember, which filters the members, tags each with
 * a first letter, sorts them and installs a new adapter over list. A MemberSelectedEvent posted on
 * the EventBus toggles a row in list. The right-hand title button collects the ticked user ids
 * and, once confirmed, sends them for deletion; deleGroupMember closes the screen on success.
 */
package com.xx.tools.ui.im.activity;

import android.app.AlertDialog;
import android.os.Bundle;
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

import com.google.common.base.Joiner;
import com.xx.tools.R;
import com.xx.tools.data.PreManager;
import com.xx.tools.event.MemberSelectedEvent;
import com.xx.tools.mobel.BaseModel;
import com.xx.tools.mobel.GroupMemberBean;
import com.xx.tools.present.project.GroupMemberSelectPresent;
import com.xx.tools.ui.im.adapter.GroupMemberSelectAdapter;
import com.xx.tools.util.CharacterParser;
import com.xx.tools.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 删除群成员：列出本群成员（不含自己），勾选后删除。extras：chatId。
 * 调用方在 onRestart 里重新加载成员，所以删除成功后直接关闭。
 */
public class GroupMemberSelectActivity extends XActivity<GroupMemberSelectPresent> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.controller)
    XStateController controller;

    /**
     * The group id from the "chatId" extra. Both the member request and the delete request use it.
     */
    private String chatId;
    /**
     * Replaced as a whole on each successful load. The event handler and the delete button both
     * index this list, so it must be the same list the current adapter holds.
     */
    private List<GroupMemberBean.GroupMember> list = new ArrayList<>();
    private GroupMemberSelectAdapter adapter;
    private CharacterParser characterParser;

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("删除成员");
        tvRight.setText("删除");
        tvRight.setVisibility(View.VISIBLE);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        characterParser = CharacterParser.getInstance();
        controller.emptyView(View.inflate(context, R.layout.layout_state_empty, null));
        chatId = getIntent().getStringExtra("chatId");
        // Sends the app version name, the current user id and chatId. The presenter answers
        // through teamChatMember.
        getP().teamChatMember(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), chatId);
    }

    public void teamChatMember(boolean isSuccess, GroupMemberBean data, NetError error) {
        // Handles three outcomes. If both the transport and the server succeed, the list is
        // rebuilt. A transport failure shows the error's message, and a server-level failure shows
        // data's message. In both failure cases the view state is left as it was.
        if (isSuccess && data.isSuccess()) {
            List<GroupMemberBean.GroupMember> temp = new ArrayList<>();
            String myId = PreManager.instance(context).getUserId();
            for (GroupMemberBean.GroupMember member : data.getData()) {
                // 跳过没有用户的条目和自己（退出群在群设置里）
                if (member.getUser() != null && !StringUtils.equals(member.getUser().getUserId() + "", myId)) {
                    // Clears any earlier selection, so each load starts with nothing ticked.
                    member.setSelected(false);
                    member.setSortLetters(sortLetter(member.getUser().getRealName()));
                    temp.add(member);
                }
            }
            // Equal letters compare as 0, so Collections.sort, which is stable, keeps the server's
            // order within a letter. "#" sorts after every letter, and other letters sort
            // alphabetically. For example, the letters Z, #, A, A come out as A, A, Z, #.
            Collections.sort(temp, (o1, o2) -> {
                if (o1.getSortLetters().equals(o2.getSortLetters())) {
                    return 0;
                }
                if ("#".equals(o1.getSortLetters())) {
                    return 1;
                }
                if ("#".equals(o2.getSortLetters())) {
                    return -1;
                }
                return o1.getSortLetters().compareTo(o2.getSortLetters());
            });
            list = temp;
            // A new adapter is built on each load, because list now points at a new ArrayList.
            adapter = new GroupMemberSelectAdapter(context, context, list);
            recycler.setAdapter(adapter);
            if (list.size() > 0) {
                showContent(controller);
            } else {
                showEmpty(controller);
            }
        } else if (!isSuccess) {
            showToast(error.getErrorMessage(), 2);
        } else {
            showToast(data.getMessage(), 2);
        }
    }

    /** 姓名拼音首字母，非字母为 "#" */
    private String sortLetter(String name) {
        // A null or empty name skips the parser and falls through to "#".
        String pinyin = StringUtils.isEmpty(name) ? "" : characterParser.getSelling(name);
        if (StringUtils.isEmpty(pinyin)) {
            return "#";
        }
        // Only the first character of the parser's result counts. It is uppercased and must be
        // A–Z: a result starting "li" gives "L", and one starting with a digit gives "#".
        String sortString = pinyin.substring(0, 1).toUpperCase();
        return sortString.matches("[A-Z]") ? sortString : "#";
    }

    @Subscribe
    public void onEvent(MemberSelectedEvent event) {
        int position = event.getPosistion();
        // Positions outside the current list are ignored. Before the first load, list is empty, so
        // every event is dropped.
        if (position >= 0 && position < list.size()) {
            // Flips the flag instead of setting it, so a second tap on the same row unticks it.
            // The whole list is then redrawn.
            list.get(position).setSelected(!list.get(position).isSelected());
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.iv_title_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_right:
                List<String> ids = new ArrayList<>();
                for (GroupMemberBean.GroupMember member : list) {
                    if (member.isSelected()) {
                        // Ids are collected in list order and later joined with commas. For
                        // example, ticked users 12 and 40 are sent as "12,40".
                        ids.add(member.getUser().getUserId() + "");
                    }
                }
                // With nothing ticked, neither the dialog nor a request is made.
                if (ids.size() == 0) {
                    showToast("请选择要删除的成员", 1);
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("确定删除选中的" + ids.size() + "位成员吗？");
                // The delete request is sent only from the positive button. The negative button
                // just dismisses the dialog.
                builder.setPositiveButton("删除", (dialog, which) -> getP().deleGroupMember(Kits.Package.getVersionName(context),
                        PreManager.instance(context).getUserId(), chatId, Joiner.on(",").join(ids)));
                builder.setNegativeButton("取消", null);
                builder.show();
                break;
        }
    }

    public void deleGroupMember(boolean isSuccess, BaseModel data, NetError error) {
        if (isSuccess) {
            if (data.isSuccess()) {
                showToast("删除成功", 0);
                // The screen closes without reloading its own list.
                finish();
            } else {
                showToast(data.getMessage(), 2);
            }
        } else {
            showToast(error.getErrorMessage(), 2);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_friend_selected_user;
    }

    @Override
    public GroupMemberSelectPresent newP() {
        return new GroupMemberSelectPresent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if the same subscriber is registered twice, so registration is skipped
        // when it is already in place.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
