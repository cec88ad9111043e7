/*
 * Lists incoming friend requests and sends an accept request whenever a NewFriendEvent arrives on
 * the EventBus. initData wires one adapter to the final list, shows the loading state and calls
 * load. newFriendList clears and refills that list in place, then picks the content or empty
 * state. acceptFriend handles the accept reply: on success it posts NewFriendMsgEvent and
 * RefreshIMListEvent and reloads. Registration lasts from onCreate to onDestroy, so events posted
 * while the activity exists reach onEvent even when it is in the background.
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
import com.xx.tools.event.NewFriendEvent;
import com.xx.tools.event.NewFriendMsgEvent;
import com.xx.tools.event.RefreshIMListEvent;
import com.xx.tools.mobel.BaseModel;
import com.xx.tools.mobel.NewFriendsBean;
import com.xx.tools.present.mine.NewFriendPresent;
import com.xx.tools.ui.im.adapter.NewFriendAdapter;
import com.xx.tools.ui.work.activity.MemberHomeActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 新的好友：好友申请列表，未处理的申请可点“接受”（NewFriendAdapter 发出 NewFriendEvent → acceptFriend），
 * 点一行打开申请人主页。
 */
public class NewFriendsActivity extends XActivity<NewFriendPresent> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.controller)
    XStateController controller;

    /**
     * Final, because the adapter keeps this exact instance; each refresh must mutate it, not
     * replace it.
     */
    private final List<NewFriendsBean.NewFriend> list = new ArrayList<>();
    private NewFriendAdapter adapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("新的好友");
        recycler.setLayoutManager(new LinearLayoutManager(context));
        controller.loadingView(View.inflate(context, R.layout.view_loading, null));
        controller.emptyView(View.inflate(context, R.layout.layout_state_empty, null));
        adapter = new NewFriendAdapter(list);
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            Bundle bundle = new Bundle();
            // The applicant's id is passed as a string built with + "".
            bundle.putString("userId", list.get(position).getUserId() + "");
            readyGo(MemberHomeActivity.class, bundle);
        });
        // Loading shows until newFriendList picks the content or empty state.
        controller.showLoading();
        load();
    }

    private void load() {
        getP().newFriendList(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId());
    }

    public void newFriendList(boolean isSuccess, NewFriendsBean data, NetError error) {
        // The list is cleared first, so a failed reload shows the empty state instead of stale
        // rows.
        list.clear();
        if (isSuccess && data.isSuccess() && data.getData() != null) {
            list.addAll(data.getData());
        } else if (!isSuccess) {
            showToast(error.getErrorMessage(), 2);
        } else {
            showToast(data.getMessage(), 2);
        }
        adapter.notifyDataSetChanged();
        if (list.size() > 0) {
            showContent(controller);
        } else {
            showEmpty(controller);
        }
    }

    /** 行内“接受”按钮 */
    @Subscribe
    public void onEvent(NewFriendEvent event) {
        // The event's pkId goes to the presenter unchanged, with no local check of the request's
        // current state.
        getP().acceptFriend(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), event.getPkId());
    }

    public void acceptFriend(boolean isSuccess, BaseModel data, NetError error) {
        if (isSuccess) {
            if (data.isSuccess()) {
                showToast("已添加为好友", 0);
                // 刷新消息页的未读数和会话列表
                EventBus.getDefault().post(new NewFriendMsgEvent());
                EventBus.getDefault().post(new RefreshIMListEvent());
                // Reloads from the server, so the accepted row's state reflects what the server
                // now holds.
                load();
            } else {
                showToast(data.getMessage(), 2);
            }
        } else {
            showToast(error.getErrorMessage(), 2);
        }
    }

    @OnClick(R.id.iv_title_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_work_message;
    }

    @Override
    public NewFriendPresent newP() {
        return new NewFriendPresent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if a subscriber is registered twice, so registration is skipped when it
        // is already in place.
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
