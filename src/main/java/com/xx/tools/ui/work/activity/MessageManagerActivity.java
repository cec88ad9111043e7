/*
 * Shows one of two notice lists at a time and keeps requests and replies matched to the open tab.
 * initData prepares the state views, hides the sent tab and the create button for user type 2, and
 * calls loadList. The presenter answers through noticeList or sendNoticeList, and both feed
 * showList. listStatus is the shared state: the tab buttons set it, loadList reads it to choose
 * the request, and the callbacks read it to drop replies for a tab that is no longer open. The
 * activity registers on the event bus in onCreate and unregisters in onDestroy, so pin events
 * reach it only while it exists.
 */
package com.xx.tools.ui.work.activity;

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
import com.xx.tools.present.project.MessageManagePresent;
import com.xx.tools.ui.work.adapter.MessageManagerAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 通知 of the current project for project managers and workers (WorkFragment, "pushType" 0): the
 * twin of team.activity.LeadingMessageManagerActivity, on its layout activity_leading_message with
 * MessageManagerAdapter. Tab 1 is received notices (noticeList with the given pushType), tab 2 the
 * sent ones (sendNoticeList); a row opens MessageInfoActivity ("noticeId"), the adapter's pin switch
 * posts UpdateMessageEvent → updateNotice. Workers (user type 2) only see received notices and
 * cannot publish; others publish through PushMessageActivity.
 */
public class MessageManagerActivity extends XActivity<MessageManagePresent> {

    @BindView(R.id.btn_tab1)
    Button btnTab1;
    @BindView(R.id.btn_tab2)
    Button btnTab2;
    @BindView(R.id.btn_create_message)
    View btnCreateMessage;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.controller)
    XStateController controller;

    /**
     * Replaced by a new adapter on each successful load; its row listener indexes the list from
     * that same reply.
     */
    MessageManagerAdapter adapter;
    /**
     * String form of the int extra, e.g. a missing extra gives 0 and then "0"; it is sent
     * unchanged with every received-list request.
     */
    private String pushType;
    /** 0 received tab, 1 sent tab. */
    private int listStatus = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_leading_message;
    }

    @Override
    public MessageManagePresent newP() {
        return new MessageManagePresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The loading and empty views must be installed before showLoading, showContent or
        // showEmpty can switch to them.
        controller.loadingView(View.inflate(context, R.layout.view_loading, null));
        controller.emptyView(View.inflate(context, R.layout.layout_state_empty, null));
        pushType = "" + getIntent().getIntExtra("pushType", 0);
        btnTab1.setText("收到的通知");
        btnTab2.setText("发出的通知");
        // For user type 2 only tab 1 and the list stay visible; listStatus keeps its initial 0, so
        // only received notices are ever requested.
        if (PreManager.instance(context).getType() == 2) {
            btnTab2.setVisibility(View.GONE);
            btnCreateMessage.setVisibility(View.GONE);
        }
        recycler.setLayoutManager(new LinearLayoutManager(context));
        // Highlights tab 1 to match the initial listStatus of 0 before the first load.
        selectedTabStyle(0);
        loadList();
    }

    /** Back from a notice or from publishing one: the open tab is reloaded (read state, new item). */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads whichever tab listStatus names, not always the received one.
        loadList();
    }

    private void loadList() {
        // The loading view stays until showList replaces it with the content or the empty view.
        controller.showLoading();
        if (listStatus == 0) {
            // Only the first page of up to 100 rows is requested; no further pages are fetched.
            getP().noticeList(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(),
                    PreManager.instance(context).getCurrentProjectId(), pushType, "", 0, 100);
        } else {
            getP().sendNoticeList(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(),
                    PreManager.instance(context).getCurrentProjectId(), "", 0, 100);
        }
    }

    public void noticeList(boolean isSuccess, MessageBean result, NetError error) {
        // Drops a reply for a tab that is no longer open. For example, tapping tab 2 while the
        // received list is still loading sets listStatus to 1, so the late received reply is
        // ignored and cannot overwrite the sent list.
        if (listStatus == 0) {
            showList(isSuccess, result, error, 0);
        }
    }

    public void sendNoticeList(boolean isSuccess, MessageBean result, NetError error) {
        if (listStatus == 1) {
            showList(isSuccess, result, error, 1);
        }
    }

    /** isSend: 0 received, 1 sent (MessageManagerAdapter's mode). */
    private void showList(boolean isSuccess, MessageBean result, NetError error, int isSend) {
        // Short-circuit order matters: result is read only after the request succeeded. A
        // successful reply with a null or empty list shows the empty view.
        if (isSuccess && result.isSuccess() && result.getData() != null && result.getData().size() > 0) {
            showContent(controller);
            // The isSend value selects the adapter's mode, so the same adapter class serves both
            // tabs.
            adapter = new MessageManagerAdapter(context, result.getData(), isSend);
            recycler.setAdapter(adapter);
            adapter.setOnItemClickListener((a, view, position) -> {
                // Positions index result.getData(), which is the same list the adapter was built
                // on.
                MessageBean.Message message = result.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("noticeId", "" + message.getMessageId());
                readyGo(MessageInfoActivity.class, bundle);
                // Only the received tab changes read state; rows on the sent tab open the detail
                // and nothing else.
                if (isSend == 0) {
                    // Shown as read at once; the reload on return confirms it.
                    message.setMsgStatus(1);
                    adapter.notifyItemChanged(position);
                }
            });
        } else {
            showEmpty(controller);
            // Only a failed request shows a toast; a server reply marked unsuccessful shows the
            // empty view with no message.
            if (!isSuccess && error != null) {
                showToast(error.getErrorMessage(), 2);
            }
        }
    }

    @OnClick({R.id.iv_title_back, R.id.btn_tab1, R.id.btn_tab2, R.id.btn_create_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.btn_tab1:
                // listStatus is set before loadList, because both the request choice and the reply
                // filter read it.
                listStatus = 0;
                selectedTabStyle(0);
                loadList();
                break;
            case R.id.btn_tab2:
                listStatus = 1;
                selectedTabStyle(1);
                loadList();
                break;
            case R.id.btn_create_message:
                // No reload here; returning from PushMessageActivity triggers onRestart, which
                // reloads the open tab.
                readyGo(PushMessageActivity.class);
                break;
            default:
                break;
        }
    }

    /** The pin switch of a row. */
    @Subscribe
    public void onEvent(UpdateMessageEvent event) {
        // Sends the notice id and its new recommend value with the user id. The list is not
        // reloaded afterwards.
        getP().updateNotice(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(),
                event.getId(), event.getIsRecommend());
    }

    /**
     * Success gives no feedback; a rejected update or a failed request shows a toast.
     */
    public void updateNotice(boolean isSuccess, BaseModel result, NetError error) {
        if (isSuccess) {
            if (!result.isSuccess()) {
                showToast(result.getMessage(), 2);
            }
        } else {
            showToast(error.getErrorMessage(), 2);
        }
    }

    /**
     * Index 0 gives tab 1 white text on its selected background and tab 2 accent text on its plain
     * background; index 1 reverses both.
     */
    private void selectedTabStyle(int index) {
        btnTab1.setTextColor(index == 1 ? context.getResources().getColor(R.color.colorAccent) : context.getResources().getColor(R.color.white));
        btnTab2.setTextColor(index == 0 ? context.getResources().getColor(R.color.colorAccent) : context.getResources().getColor(R.color.white));
        btnTab1.setBackgroundResource(index == 0 ? R.drawable.view_recruitment_left_selected : R.drawable.view_recruitment_left);
        btnTab2.setBackgroundResource(index == 1 ? R.drawable.view_recruitment_right_selected : R.drawable.view_recruitment_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guard avoids registering twice, which the event bus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy so no event is delivered while the activity is torn
        // down.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
