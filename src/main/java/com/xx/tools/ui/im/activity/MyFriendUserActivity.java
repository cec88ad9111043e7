/*
 * Lists the user's friends for the current project, grouped by the first letter of each name.
 * initData shows a loading state and calls load. The presenter answers in friends, which drops
 * entries with no user, tags each entry with a letter, sorts with PinyinFriendComparator and sets
 * a new MyFriendAdapter. onRestart calls load again, so the list is fetched anew each time the
 * screen returns to the foreground.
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

import com.xx.tools.R;
import com.xx.tools.data.PreManager;
import com.xx.tools.mobel.FriendsBean;
import com.xx.tools.present.project.FriendPresent;
import com.xx.tools.ui.im.adapter.MyFriendAdapter;
import com.xx.tools.util.CharacterParser;
import com.xx.tools.util.PinyinFriendComparator;
import com.xx.tools.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 通讯录（我的好友）：按拼音首字母分组列出好友，点一行打开好友主页（MyFriendAdapter）。
 * 从好友主页删除好友后返回时重新加载。
 */
public class MyFriendUserActivity extends XActivity<FriendPresent> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.controller)
    XStateController controller;

    private CharacterParser characterParser;

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("通讯录");
        recycler.setLayoutManager(new LinearLayoutManager(context));
        characterParser = CharacterParser.getInstance();
        controller.loadingView(View.inflate(context, R.layout.view_loading, null));
        controller.emptyView(View.inflate(context, R.layout.layout_state_empty, null));
        controller.showLoading();
        load();
    }

    private void load() {
        // The request carries the version name, the user id and the current project id, so the
        // friend list is scoped to that project.
        getP().friends(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(),
                PreManager.instance(context).getCurrentProjectId());
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        load();
    }

    public void friends(boolean isSuccess, FriendsBean data, NetError error) {
        // Built fresh on each reply. On failure it stays empty, so after the toast the empty state
        // replaces any earlier rows.
        List<FriendsBean.Friends> list = new ArrayList<>();
        if (isSuccess && data.isSuccess() && data.getData() != null) {
            for (FriendsBean.Friends friend : data.getData()) {
                // 没有用户信息的条目无法显示姓名，跳过
                if (friend.getUser() != null) {
                    friend.setSortLetters(sortLetter(friend.getUser().getRealName()));
                    list.add(friend);
                }
            }
            // The comparator is given the letters set just above, so tagging must happen before
            // sorting.
            Collections.sort(list, new PinyinFriendComparator());
        } else if (!isSuccess) {
            showToast(error.getErrorMessage(), 2);
        } else {
            showToast(data.getMessage(), 2);
        }
        // The adapter is replaced in all three outcomes, even when list is empty.
        recycler.setAdapter(new MyFriendAdapter(context, context, list));
        if (list.size() > 0) {
            showContent(controller);
        } else {
            showEmpty(controller);
        }
    }

    /** 姓名拼音首字母，非字母为 "#" */
    private String sortLetter(String name) {
        // Uses the same rule as the member screen: a null or empty name, or a parser result that
        // does not start with A–Z, gives "#"; a result starting "wang" gives "W".
        String pinyin = StringUtils.isEmpty(name) ? "" : characterParser.getSelling(name);
        if (StringUtils.isEmpty(pinyin)) {
            return "#";
        }
        String sortString = pinyin.substring(0, 1).toUpperCase();
        return sortString.matches("[A-Z]") ? sortString : "#";
    }

    @OnClick(R.id.iv_title_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public int getLayoutId() {
        // Uses the same layout resource as NewFriendsActivity.
        return R.layout.activity_work_message;
    }

    @Override
    public FriendPresent newP() {
        return new FriendPresent();
    }
}
