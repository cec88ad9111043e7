/*
 * Shows the current project's notices under two tabs, received and sent, in one list whose state
 * controller switches between loading, content and empty views. listStatus records the active tab:
 * each tab click sets it before issuing its request, and each response callback checks it first,
 * so a reply for a tab the user has left is dropped. Tapping a notice opens MessageInfoActivity
 * with its id. An UpdateMessageEvent is forwarded to the presenter as an update request.
 */
package com.xx.tools.ui.work.activity.team.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xstatecontroller.XStateController;

import com.xx.tools.R;
import com.xx.tools.data.PreManager;
import com.xx.tools.event.UpdateMessageEvent;
import com.xx.tools.mobel.BaseModel;
import com.xx.tools.mobel.MessageBean;
import com.xx.tools.present.project.LeadingMessageManagePresent;
import com.xx.tools.ui.work.activity.MessageInfoActivity;
import com.xx.tools.ui.work.activity.PushMessageActivity;
import com.xx.tools.ui.work.adapter.MessageManagerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 消息管理：收到的消息和发出的消息列表
 */
public class LeadingMessageManagerActivity extends XActivity<LeadingMessageManagePresent> {

    @BindView(R.id.btn_tab1)
    Button btnTab1;
    @BindView(R.id.btn_tab2)
    Button btnTab2;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.controller)
    XStateController controller;
    /**
     * Holds received-tab data only; sendNoticeList never assigns it.
     */
    List<MessageBean.Message> list = new ArrayList<>();
    MessageManagerAdapter adapter;
    /**
     * 0 means the received tab and 1 the sent tab; it starts at 0 to match the request made in
     * initData.
     */
    private int listStatus = 0;

    @Override
    public void initData(Bundle savedInstanceState) {
        // The custom loading and empty views are set before receiveMessage calls showLoading.
        initContentLayout();
        recycler.setLayoutManager(new LinearLayoutManager(context));
        receiveMessage();
    }

    private void receiveMessage(){
        controller.showLoading();
        getP().noticeList(Kits.Package.getVersionName(context),
                PreManager.instance(context).getUserId(),
                PreManager.instance(context).getCurrentProjectId(),
                "0","", 0, 100);

    }

    private void sendMessage(){
        controller.showLoading();
        getP().sendNoticeList(Kits.Package.getVersionName(context),
                PreManager.instance(context).getUserId(),
                PreManager.instance(context).getCurrentProjectId(),
                "", 0, 100);

    }

    private void initContentLayout() {
        controller.loadingView(View.inflate(context, R.layout.view_loading, null));
        controller.emptyView(View.inflate(context, R.layout.layout_state_empty, null));
    }


    /**
     * Acts only while the received tab is active. For example, if the user taps the sent tab while
     * this request is pending, listStatus is 1 and this reply is discarded. A failed call, an
     * unsuccessful reply or an empty data list all show the empty view.
     */
    public void noticeList(boolean isSuccess, MessageBean result, NetError error) {
        if (listStatus != 0) {
            return;
        }
        if (isSuccess) {

            if (result.isSuccess() && result.getData().size()>0) {
                list = result.getData();
                showContent(controller);

                adapter = new MessageManagerAdapter(context,result.getData(),0);
                recycler.setAdapter(adapter);
                // The lambda's first parameter shadows the field, hence this.adapter; list and the
                // adapter were given the same data, so setting msgStatus to 1 and refreshing that
                // row changes what is shown.
                adapter.setOnItemClickListener((adapter, view, position) -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("noticeId", "" + result.getData().get(position).getMessageId());
                    readyGo(MessageInfoActivity.class,bundle);
                    list.get(position).setMsgStatus(1);
                    this.adapter.notifyItemChanged(position);
                });
            } else {
                showEmpty(controller);
            }
        }else {
            showEmpty(controller);
        }
    }


    /**
     * Mirrors noticeList for the sent tab, passing 1 as the adapter's third argument; it leaves
     * list untouched and its clicks change no row state.
     */
    public void sendNoticeList(boolean isSuccess, MessageBean result, NetError error) {
        if (listStatus != 1) {
            return;
        }
        if (isSuccess) {

            if (result.isSuccess() && result.getData().size()>0) {
                showContent(controller);

                adapter = new MessageManagerAdapter(context,result.getData(),1);
                recycler.setAdapter(adapter);
                adapter.setOnItemClickListener((adapter, view, position) -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("noticeId", "" + result.getData().get(position).getMessageId());
                    readyGo(MessageInfoActivity.class,bundle);
                });
            } else {
                showEmpty(controller);
            }
        }else {
            showEmpty(controller);
        }
    }

    @Override
    public LeadingMessageManagePresent newP() {
        return new LeadingMessageManagePresent();
    }

    /**
     * Tab clicks set listStatus before styling and requesting, so the coming reply is judged
     * against the new tab; tapping the same tab again reloads it. Create opens PushMessageActivity
     * without closing this screen.
     */
    @OnClick({R.id.iv_title_back, R.id.btn_tab1, R.id.btn_tab2, R.id.btn_create_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.btn_tab1:
                listStatus = 0;
                selectedTabStyle(0);
                receiveMessage();
                break;
            case R.id.btn_tab2:
                listStatus = 1;
                selectedTabStyle(1);
                sendMessage();
                break;
            case R.id.btn_create_message:
                readyGo(PushMessageActivity.class);
                break;
        }
    }

    /**
     * Sends the event's id and isRecommend with the stored user id; no project id is passed.
     */
    @Subscribe
    public void onEvent(UpdateMessageEvent event) {
        getP().updateNotice(Kits.Package.getVersionName(context),
                PreManager.instance(context).getUserId(),
                event.getId(), event.getIsRecommend());
    }

    public void updateNotice(boolean isSuccess, BaseModel result, NetError error) {
    }


    /**
     * For index 0, tab1 gets white text on its selected background and tab2 gets accent text on
     * its plain one; index 1 is the reverse. Any other index leaves both tabs white on plain
     * backgrounds.
     */
    private void selectedTabStyle(int index) {
        btnTab1.setTextColor(index == 1 ? context.getResources().getColor(R.color.colorAccent) : context.getResources().getColor(R.color.white));
        btnTab2.setTextColor(index == 0 ? context.getResources().getColor(R.color.colorAccent) : context.getResources().getColor(R.color.white));
        btnTab1.setBackgroundResource(index == 0 ? R.drawable.view_recruitment_left_selected : R.drawable.view_recruitment_left);
        btnTab2.setBackgroundResource(index == 1 ? R.drawable.view_recruitment_right_selected : R.drawable.view_recruitment_right);
    }
    /**
     * Registered once here and removed in onDestroy, so UpdateMessageEvents are handled for the
     * whole life of the screen, including while it is in the background.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
    @Override
    public int getLayoutId() {
        return R.layout.activity_leading_message;
    }
}
