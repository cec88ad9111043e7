/*
 * Shows the system message list for one push type and opens a message's detail when its row is
 * tapped or when a noticeId extra is passed in. initData sets up the list and state views, starts
 * loading, and may launch the detail at once. The presenter reports back through noticeList(...),
 * which refills the shared list and picks the content or empty state. Tapping a row also marks it
 * read locally, without waiting for the server.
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
import com.xx.tools.mobel.MessageBean;
import com.xx.tools.present.project.SystemManagePresent;
import com.xx.tools.ui.work.adapter.SystemManagerAdapter;
import com.xx.tools.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统消息列表（noticeList，pushType 默认 1），点一条打开 SystemInfoActivity 并在本地标为已读。
 * extras：pushType（int）；推送入口（WelcomeActivity 的 MessageInfoActivity 分支）改传 noticeId（String），
 * 此时列表照常加载并直接打开该条详情。
 */
public class SystemManagerActivity extends XActivity<SystemManagePresent> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.controller)
    XStateController controller;

    /**
     * Read from the pushType extra, defaulting to 1, and sent as a string with each list request.
     */
    private int pushType;
    private final List<MessageBean.Message> list = new ArrayList<>();
    private SystemManagerAdapter adapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("系统消息");
        pushType = getIntent().getIntExtra("pushType", 1);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        controller.loadingView(View.inflate(context, R.layout.view_loading, null));
        controller.emptyView(View.inflate(context, R.layout.layout_state_empty, null));
        adapter = new SystemManagerAdapter(context, list);
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            openDetail(list.get(position).getMessageId() + "");
            // The row is marked read (status 1) and redrawn locally only; the list is not
            // reloaded.
            list.get(position).setMsgStatus(1);
            adapter.notifyItemChanged(position);
        });
        // Loading starts before the optional detail is opened, so the list is already being
        // fetched when the user comes back from the detail.
        controller.showLoading();
        load();

        String noticeId = getIntent().getStringExtra("noticeId");
        if (!StringUtils.isEmpty(noticeId)) {
            openDetail(noticeId);
        }
    }

    private void openDetail(String noticeId) {
        Bundle bundle = new Bundle();
        bundle.putString("noticeId", noticeId);
        readyGo(SystemInfoActivity.class, bundle);
    }

    private void load() {
        // Each call replaces the whole list through noticeList, so this screen does not append
        // pages.
        getP().noticeList(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(),
                "", pushType + "", "", 0, 100);
    }

    public void noticeList(boolean isSuccess, MessageBean data, NetError error) {
        list.clear();
        if (isSuccess && data.isSuccess() && data.getData() != null) {
            list.addAll(data.getData());
        } else if (!isSuccess) {
            showToast(error.getErrorMessage(), 2);
        }
        adapter.notifyDataSetChanged();
        if (list.size() > 0) {
            showContent(controller);
        } else {
            showEmpty(controller);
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
    public SystemManagePresent newP() {
        return new SystemManagePresent();
    }
}
