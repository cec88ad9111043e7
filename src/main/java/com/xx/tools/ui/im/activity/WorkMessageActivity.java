/*
 * Shows the current user's workbench notices and opens a related screen when one is tapped.
 * initData sets up the state controller and shows its loading view, then asks the presenter for
 * the list; the presenter answers through workNoticeList. A successful, non-empty reply replaces
 * messages, installs a new adapter and attaches the click handler, while any other reply shows the
 * empty view. A tap marks the notice read on screen, reports it through setNoticRead, and picks
 * the target activity from the notice's jump type.
 */
package com.xx.tools.ui.im.activity;

import android.content.Intent;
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
import com.xx.tools.event.NewFriendMsgEvent;
import com.xx.tools.event.RefreshIMListEvent;
import com.xx.tools.event.RefreshWorkMessageEvent;
import com.xx.tools.mobel.BaseModel;
import com.xx.tools.mobel.WorkMessageBean;
import com.xx.tools.present.mine.WorkMessagePresent;
import com.xx.tools.ui.MainActivity;
import com.xx.tools.ui.im.adapter.WorkMessageAdapter;
import com.xx.tools.ui.work.activity.ApprovalInfoActivity;
import com.xx.tools.ui.work.activity.DeviceInfoActivity;
import com.xx.tools.ui.work.activity.MessageInfoActivity;
import com.xx.tools.ui.work.activity.ProjectCheckInfoActivity;
import com.xx.tools.ui.work.activity.ProjectManagerActivity;
import com.xx.tools.ui.work.activity.SignActivity;
import com.xx.tools.ui.work.activity.TestingInfoActivity;
import com.xx.tools.ui.work.activity.duties.DutiesInfoActivity;
import com.xx.tools.ui.work.activity.team.activity.TeamManagerActivity;
import com.xx.tools.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Description :工作台消息
 */
public class WorkMessageActivity extends XActivity<WorkMessagePresent> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Null until the first successful load; workNoticeList builds a new adapter over the freshly
     * received list each time.
     */
    WorkMessageAdapter adapter;
    @BindView(R.id.controller)
    XStateController controller;
    /**
     * Replaced by the server list on success; the click handler reads this field, so a tapped
     * position indexes the list most recently loaded.
     */
    List<WorkMessageBean.WorkMessage> messages = new ArrayList<>();

    /**
     * Registers the views the state controller uses for its loading and empty states; initData
     * calls this before showLoading.
     */
    private void initContentLayout() {
        controller.loadingView(View.inflate(context, R.layout.view_loading, null));
        controller.emptyView(View.inflate(context, R.layout.layout_state_empty, null));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initContentLayout();
        controller.showLoading();
        tvTitle.setText("工作台消息");
        recycler.setLayoutManager(new LinearLayoutManager(context));
        // Sends the app version name and user id, as setNoticRead also does; the result arrives
        // later in workNoticeList.
        getP().workNoticeList(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId());
    }

    public void workNoticeList(boolean isSuccess, WorkMessageBean bean, NetError error) {
        // The && chain short-circuits, so bean is read only when the call succeeded and getData
        // only when bean reports success; a successful reply with zero items still goes to the
        // empty view.
        if (isSuccess && bean.isSuccess() && bean.getData().size() > 0) {
            showContent(controller);
            messages = bean.getData();
            adapter = new WorkMessageAdapter(messages);
            recycler.setAdapter(adapter);
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                // Sets status 1 and redraws just this row so it looks read at once; the server
                // result reaches setNoticRead, which does nothing with it.
                messages.get(position).setMsgStatus(1);
                adapter.notifyItemChanged(position);
                getP().setNoticRead(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), messages.get(position).getMessageId() + "");
                // Appending "" turns the ids into strings so every branch below compares jumpType
                // against string codes with StringUtils.equals.
                String jumpId = messages.get(position).getNotice().getJumpId() + "";//跳转id
                String jumpType = messages.get(position).getNotice().getJumpType() + "";//跳转类型
                String projectId = messages.get(position).getNotice().getProjectId() + "";
                // Each branch below, including the final else, assigns intent, so startActivity
                // always has a target.
                Intent intent;
                //按跳转类型打开对应页面
                if (StringUtils.equals(jumpType, "0")) {
                    intent = new Intent(context, SystemManagerActivity.class);
                    intent.putExtra("pushType", 1);
                } else if (StringUtils.equals(jumpType, "1")) {
                    EventBus.getDefault().post(new NewFriendMsgEvent());
                    intent = new Intent(context, NewFriendsActivity.class);
                } else if (StringUtils.equals(jumpType, "2")) {
                    EventBus.getDefault().post(new RefreshWorkMessageEvent());
                    intent = new Intent(context, MessageInfoActivity.class);
                    intent.putExtra("noticeId", jumpId);
                } else if (StringUtils.equals(jumpType, "3") || StringUtils.equals(jumpType, "9") || StringUtils.equals(jumpType, "10") || StringUtils.equals(jumpType, "6") || StringUtils.equals(jumpType, "29")) {
                    intent = new Intent(context, ProjectCheckInfoActivity.class);
                    intent.putExtra("checkId", Integer.parseInt(jumpId));
                    intent.putExtra("projectId", projectId);
                } else if (StringUtils.equals(jumpType, "4") || StringUtils.equals(jumpType, "5")) {
                    intent = new Intent(context, ApprovalInfoActivity.class);
                    // The id goes out under the key approvaId, with the notice's project id beside
                    // it.
                    intent.putExtra("approvaId", jumpId);
                    intent.putExtra("projectId", projectId);
                } else if (StringUtils.equals(jumpType, "7")) {
                    // Refreshes the chat list through EventBus, then opens MainActivity with type
                    // 1 in a new task; the final else does exactly the same.
                    EventBus.getDefault().post(new RefreshIMListEvent());
                    intent = new Intent(context, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("type", 1);
                } else if (StringUtils.equals(jumpType, "11") || StringUtils.equals(jumpType, "12")) {
                    intent = new Intent(context, ProjectManagerActivity.class);
                    // Here the jump id itself is sent as projectId; the notice's own projectId is
                    // not used in this branch or the next.
                    intent.putExtra("projectId", jumpId);
                } else if (StringUtils.equals(jumpType, "13") || StringUtils.equals(jumpType, "14")) {
                    intent = new Intent(context, TeamManagerActivity.class);
                    intent.putExtra("projectId", jumpId);
                } else if (StringUtils.equals(jumpType, "15") || StringUtils.equals(jumpType, "16") || StringUtils.equals(jumpType, "17")) {
                    intent = new Intent(context, DeviceInfoActivity.class);
                    intent.putExtra("eqId", jumpId);
                    // The device, testing and sign screens also receive the user's role code from
                    // PreManager along with the project id.
                    intent.putExtra("projectRole", PreManager.instance(context).getUserRoleCode());
                    intent.putExtra("projectId", projectId);
                } else if (StringUtils.equals(jumpType, "18") || StringUtils.equals(jumpType, "19") || StringUtils.equals(jumpType, "20")) {
                    intent = new Intent(context, TestingInfoActivity.class);
                    intent.putExtra("instrumentId", jumpId);
                    intent.putExtra("projectRole", PreManager.instance(context).getUserRoleCode());
                    intent.putExtra("projectId", projectId);
                } else if (StringUtils.equals(jumpType, "21")) {
                    intent = new Intent(context, SignActivity.class);
                    intent.putExtra("projectRole", PreManager.instance(context).getUserRoleCode());
                    intent.putExtra("projectId", projectId);
                } else if (StringUtils.equals(jumpType, "22") || StringUtils.equals(jumpType, "23") || StringUtils.equals(jumpType, "24") || StringUtils.equals(jumpType, "25") || StringUtils.equals(jumpType, "26") || StringUtils.equals(jumpType, "27") || StringUtils.equals(jumpType, "28") || StringUtils.equals(jumpType, "30")) {
                    intent = new Intent(context, DutiesInfoActivity.class);
                    intent.putExtra("dutiesId", jumpId);
                    intent.putExtra("projectId", projectId);
                } else {
                    EventBus.getDefault().post(new RefreshIMListEvent());
                    intent = new Intent(context, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("type", 1);
                }
                // This activity is not finished, so going back from the opened screen returns to
                // this list.
                startActivity(intent);
            });
        } else {
            showEmpty(controller);
        }
    }

    @Override
    public WorkMessagePresent newP() {
        return new WorkMessagePresent();
    }

    @OnClick(R.id.iv_title_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_work_message;
    }

    /**
     * Presenter callback for marking a notice read; it is empty, so a failure leaves the row
     * showing as read with nothing reported.
     */
    public void setNoticRead(boolean isSuccess, BaseModel model, NetError error) {
    }
}
