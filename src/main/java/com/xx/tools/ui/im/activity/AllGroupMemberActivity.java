/*
 * Shows every member of a group chat in a five-column grid, followed by a tile for adding members
 * and, when there are at least two members, one for removing them. The list is fetched from the
 * presenter with the chat id on start and again on each restart, so returning from the add or
 * remove screens shows the new membership. teamChatMember rebuilds both the display list, with
 * tiles, and groupMembers, without them. It then sets a click listener that opens the add screen,
 * the removal screen or a member's home page by the tapped item's type.
 */
package com.xx.tools.ui.im.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.xx.tools.R;
import com.xx.tools.data.PreManager;
import com.xx.tools.mobel.GroupMemberBean;
import com.xx.tools.present.project.AllGroupMemberPresent;
import com.xx.tools.ui.im.adapter.GroupManagerMemberAdapter;
import com.xx.tools.ui.work.activity.MemberHomeActivity;
import com.xx.tools.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AllGroupMemberActivity extends XActivity<AllGroupMemberPresent> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private String chatId;
    GroupManagerMemberAdapter memberAdapter;
    Bundle bundle;
    /**
     * Members that have a user, without the tiles; passed to the add screen as the current
     * membership.
     */
    List<GroupMemberBean.GroupMember> groupMembers = new ArrayList<>();


    @Override
    public void initData(Bundle savedInstanceState) {
        recycler.setLayoutManager(new GridLayoutManager(context, 5));
        chatId = getIntent().getStringExtra("chatId");
        getP().teamChatMember(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), chatId);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        getP().teamChatMember(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), chatId);
    }

    public void teamChatMember(boolean isSuccess, GroupMemberBean data, NetError error) {
        // Cleared even when the request fails, while the previous adapter stays on screen.
        groupMembers.clear();
        if (isSuccess && data.isSuccess() && data.getData().size() > 0) {

            final List<GroupMemberBean.GroupMember> parties = new ArrayList<>();
            // Entries with a null user are left out of both lists and of the count in the title.
            for (int i = 0; i < data.getData().size(); i++) {
                if (data.getData().get(i).getUser() != null) {
                    parties.add(data.getData().get(i));
                    groupMembers.add(data.getData().get(i));
                }
            }
            tvTitle.setText("所有成员（" + parties.size() + "）");

            /**
             *增加一个添加群成员
             */
            GroupMemberBean.GroupMember addGroupMember = new GroupMemberBean.GroupMember();
            addGroupMember.setItemType(1);
            parties.add(addGroupMember);

            // The add tile is already in parties, so a size over 2 means at least two members.
            // Example: one member gives size 2 and no remove tile; two members give size 3 and a
            // remove tile.
            if (parties.size() > 2) {
                GroupMemberBean.GroupMember removeGroupMember = new GroupMemberBean.GroupMember();
                removeGroupMember.setItemType(2);
                parties.add(removeGroupMember);
            }


            memberAdapter = new GroupManagerMemberAdapter(context, parties);
            recycler.setAdapter(memberAdapter);

            /**
             *群成员点击事件
             */
            memberAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (parties.get(position).getItemType() == 1) {
                    bundle = new Bundle();
                    bundle.putString("chatId", chatId);
                    // The cast holds because groupMembers is only ever the ArrayList created in
                    // its field initialiser.
                    bundle.putSerializable("groupMembers", (Serializable) groupMembers);
                    readyGo(AddGroupMemberActivity.class, bundle);
                } else if (parties.get(position).getItemType() == 2) {
                    bundle = new Bundle();
                    bundle.putString("chatId", chatId);
                    readyGo(GroupMemberSelectActivity.class, bundle);
                } else {
                    // Tapping one's own entry does nothing; the ids are compared as strings.
                    if (!StringUtils.equals(PreManager.instance(context).getUserId(), parties.get(position).getUser().getUserId() + "")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("userId", parties.get(position).getUser().getUserId() + "");
                        readyGo(MemberHomeActivity.class, bundle);
                    }
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_member;
    }

    @Override
    public AllGroupMemberPresent newP() {
        return new AllGroupMemberPresent();
    }

    @OnClick(R.id.iv_title_back)
    public void onViewClicked() {
        finish();
    }
}
