/*
 * Lets the user pick friends from a sorted list and sends the picks to other screens over
 * EventBus. initData reads the project id and the existing project and group member lists from the
 * intent, then asks the presenter for friends. The friends callback drops entries without a user,
 * gives each friend a sort letter, sorts them and attaches the adapter. Row taps arrive as
 * MemberSelectedEvent and flip the selected flag in the list, and the confirm button gathers
 * selected friends into a DeviceSelectedUserEvent. The activity stays registered on EventBus from
 * onCreate until onDestroy.
 */
package com.xx.tools.ui.work.activity;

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

import com.xx.tools.R;
import com.xx.tools.data.PreManager;
import com.xx.tools.event.DeviceSelectedUserEvent;
import com.xx.tools.event.MemberSelectedEvent;
import com.xx.tools.mobel.FriendsBean;
import com.xx.tools.mobel.GroupMemberBean;
import com.xx.tools.mobel.ProjectMemberBean;
import com.xx.tools.mobel.TempUserBean;
import com.xx.tools.present.project.SelectedFriendPresent;
import com.xx.tools.ui.work.adapter.MyFriendSelectedAdapter;
import com.xx.tools.util.CharacterParser;
import com.xx.tools.util.PinyinFriendComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

//选择好友
public class MyFriendSelectedUserActivity extends XActivity<SelectedFriendPresent> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.controller)
    XStateController controller;

    private String projectId;//选择好友时用到
    List<FriendsBean.Friends> list = new ArrayList();
    /**
     * Both member lists are replaced in initData by the intent extras; when an extra is absent,
     * getSerializableExtra returns null and that null reaches the adapter.
     */
    List<ProjectMemberBean.ProjectMember> members = new ArrayList<>();
    List<GroupMemberBean.GroupMember> groupMembers = new ArrayList<>();
    MyFriendSelectedAdapter adapter;
    private CharacterParser characterParser;
    private PinyinFriendComparator pinyinComparator;

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("选择好友");
        tvRight.setText("确认添加");
        tvRight.setVisibility(View.VISIBLE);
        projectId = getIntent().getStringExtra("projectId");
        members = (List<ProjectMemberBean.ProjectMember>) getIntent().getSerializableExtra("members");
        groupMembers = (List<GroupMemberBean.GroupMember>) getIntent().getSerializableExtra("groupMembers");
        recycler.setLayoutManager(new LinearLayoutManager(context));
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinFriendComparator();
        // The project id from the intent is passed on unchanged, so it is null if the caller did
        // not set it.
        getP().friends(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), projectId);
    }

    @Override
    public SelectedFriendPresent newP() {
        return new SelectedFriendPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_friend_selected_user;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered check keeps a second register call from throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * The event carries a position in the sorted list; the flag is toggled, so a second event for
     * the same position deselects the row, and the whole list is redrawn.
     */
    @Subscribe
    public void onEvent(MemberSelectedEvent event) {
        list.get(event.getPosistion()).setSelected(!list.get(event.getPosistion()).isSelected());
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.iv_title_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_right:
                //选中的好友通过事件发送出去
                List<TempUserBean> selectedUsers = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    //遍历  只要选中好友  添加到集合中去
                    if (list.get(i).isSelected()) {
                        // The user id is turned into a string; a friend with user id 42 becomes a
                        // TempUserBean with id "42".
                        selectedUsers.add(new TempUserBean("" + list.get(i).getUser().getUserId(), list.get(i).getUser().getRealName(), list.get(i).getUser().getHeadImage()));
                    }

                }
                // The event is posted only if at least one friend is selected, but the screen
                // closes either way.
                if(selectedUsers.size()>0){
                    EventBus.getDefault().post(new DeviceSelectedUserEvent(selectedUsers));
                }
                finish();
                break;
        }
    }

    /**
     * Callback for the friends request. When the request fails or the body reports failure nothing
     * changes, so the list stays empty and no adapter is set.
     */
    public void friends(boolean ok, FriendsBean data, NetError error) {
        if (ok && data.isSuccess()) {
            List<FriendsBean.Friends> temp = new ArrayList<>();
            for (int i = 0; i < data.getData().size();i++){
                // Entries with a null user are dropped here because filledData reads each user's
                // real name.
                if(data.getData().get(i).getUser()!=null){
                    temp.add(data.getData().get(i));
                }
            }
            //先把好友列表转成拼音
            list = filledData(temp);
            //排序
            Collections.sort(list, pinyinComparator);
            // A new adapter is created for each successful response, over the sorted list.
            adapter = new MyFriendSelectedAdapter(this, this, list, members, groupMembers);
            recycler.setAdapter(adapter);
        }
    }

    /**
     * Sets a sort letter on each friend in place and returns the same objects in a new list, in
     * the same order. The letter is the first character of the string getSelling returns for the
     * real name, upper-cased: a string starting with "w" gives "W", and one starting with "3"
     * gives "#", since only A to Z passes the check.
     */
    private List<FriendsBean.Friends> filledData(List<FriendsBean.Friends> date) {
        List<FriendsBean.Friends> friends = new ArrayList<>();
        for (int i = 0; i < date.size(); i++) {
            FriendsBean.Friends friend = date.get(i);
            String pinyin = characterParser.getSelling(date.get(i).getUser().getRealName());//把好友转成拼音
            String sortString = pinyin.substring(0, 1).toUpperCase();//拼音首字母
            //正则表达式 判断首字母是否是字母
            if (sortString.matches("[A-Z]")) {
                friend.setSortLetters(sortString.toUpperCase());
            } else {
                friend.setSortLetters("#");
            }
            friends.add(friend);
        }

        return friends;
    }
}
