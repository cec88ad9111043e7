/*
 * Lets the user pick friends from the current project and create a group chat with them. initData
 * asks the presenter for the friend list, and friends keeps only entries that have a user and are
 * not the signed-in user, tags each with an initial letter, sorts them by pinyin and shows them. A
 * tap on a row arrives as a MemberSelectedEvent that flips that friend's selected flag. The
 * confirm button sends the selected ids to the presenter, and a successful reply in createGroup
 * broadcasts the new chat id and closes the screen. The field list is the shared state: the
 * adapter, the event handler and the confirm handler all index into it.
 */
package com.xx.tools.ui.im.activity;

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
import com.xx.tools.event.CreateGroupRefreshEvent;
import com.xx.tools.event.MemberSelectedEvent;
import com.xx.tools.mobel.FriendsBean;
import com.xx.tools.mobel.GroupBean;
import com.xx.tools.present.project.CreateGroupPresent;
import com.xx.tools.ui.im.adapter.PushGroupSelectedAdapter;
import com.xx.tools.util.CharacterParser;
import com.xx.tools.util.PinyinFriendComparator;
import com.xx.tools.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CreateGroupActivity extends XActivity<CreateGroupPresent> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.controller)
    XStateController controller;
    PushGroupSelectedAdapter adapter;

    /**
     * Starts empty, so confirming before the friend list arrives finds nothing selected. friends
     * replaces it, and positions in MemberSelectedEvent refer to its sorted order.
     */
    List<FriendsBean.Friends> list = new ArrayList<>();
    /**
     * 汉字转换成拼音的类
     */
    private CharacterParser characterParser;//a-z排序
    private PinyinFriendComparator pinyinComparator;

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("选择好友");
        recycler.setLayoutManager(new LinearLayoutManager(context));
        // 实例化汉字转拼音类
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinFriendComparator();
        getP().friends(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), PreManager.instance(context).getCurrentProjectId());

    }

    public void friends(boolean isSuccess, FriendsBean friendsBean, NetError error) {
        // A failed request or a refused reply changes nothing here, so list and adapter stay as
        // they were.
        if (isSuccess && friendsBean.isSuccess()) {
            List<FriendsBean.Friends> friendsList = new ArrayList<>();
            for (int i = 0; i < friendsBean.getData().size(); i++) {
                if (friendsBean.getData().get(i).getUser() != null) {
                    // Ids are compared as strings, so the numeric user id is turned into text by
                    // concatenation. This keeps the signed-in user out of their own friend list.
                    if (!StringUtils.equals(PreManager.instance(context).getUserId(), friendsBean.getData().get(i).getUser().getUserId() + "")) {
                        friendsList.add(friendsBean.getData().get(i));
                    }
                }
            }
            // A new sorted list and a new adapter are built on every good reply, so earlier
            // selections do not carry over.
            list = filledData(friendsList);
            // 根据a-z进行排序源数据
            Collections.sort(list, pinyinComparator);
            adapter = new PushGroupSelectedAdapter(this, this, list);
            recycler.setAdapter(adapter);
        }
    }

    /**
     * 为列表数据填充排序首字母
     */
    private List<FriendsBean.Friends> filledData(List<FriendsBean.Friends> date) {
        // Gives each friend a sort letter from the first character of the pinyin of their real
        // name, upper-cased, or '#' when that character is not A to Z. For example, pinyin
        // starting "zhang" gives 'Z'. The same objects come back in the same order, so the input
        // entries themselves are changed. Each entry needs a non-null user, which friends ensures
        // by filtering.
        List<FriendsBean.Friends> mSortList = new ArrayList<>();

        for (int i = 0; i < date.size(); i++) {
            FriendsBean.Friends temp = date.get(i);
            // 汉字转换成拼音
            String pinyin = characterParser.getSelling(date.get(i).getUser().getRealName());
            String sortString = pinyin.substring(0, 1).toUpperCase();

            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                temp.setSortLetters(sortString.toUpperCase());
            } else {
                temp.setSortLetters("#");
            }

            mSortList.add(temp);
        }
        return mSortList;

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_selected_user;
    }

    @Override
    public CreateGroupPresent newP() {
        return new CreateGroupPresent();
    }

    @Subscribe
    public void onEvent(MemberSelectedEvent event) {
        // Toggles rather than sets, so a second tap on the same row deselects it. The position
        // must index the sorted list, and the whole list is redrawn to show the change.
        list.get(event.getPosistion()).setSelected(!list.get(event.getPosistion()).isSelected());
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.iv_title_back, R.id.btn_config})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.btn_config:
                List<String> select = new ArrayList<>();
                // Collects the ids of the selected friends in list order.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isSelected()) {
                        select.add(list.get(i).getUser().getUserId() + "");
                    }
                }
                // With nothing selected, a prompt is shown and no request is sent.
                if (select.size() == 0) {
                    showToast("请选择成员", 1);
                    return;
                }
                // Ids go out as one comma-separated string, so selected ids 12 and 34 become
                // "12,34".
                getP().createGroup(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), Joiner.on(",").join(select));
                break;
        }
    }

    public void createGroup(boolean isSuccess, GroupBean group, NetError error) {
        // A transport failure shows the NetError message and a server refusal shows the reply's
        // message. Only success posts CreateGroupRefreshEvent with the new chat id and then
        // finishes.
        if (isSuccess) {
            if (group.isSuccess()) {
                showToast("创建成功", 0);
                EventBus.getDefault().post(new CreateGroupRefreshEvent(group.getData().getChatId()));
                finish();
            } else {
                showToast(group.getMessage(), 2);
            }
        } else {
            showToast(error.getErrorMessage(), 2);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if the same object registers twice, hence the check. Registering here
        // lets MemberSelectedEvent reach this activity.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering keeps the bus from holding on to and calling into a destroyed activity.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }
}
