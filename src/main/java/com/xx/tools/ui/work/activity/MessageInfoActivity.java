/*
 * Loads one notice by id and fills in its title, sender, time, content and image grid. initData
 * checks the "noticeId" extra and asks the presenter for noticeDetail with the app version and
 * user id. The presenter answers through noticeDetail, which either fills the views or toasts the
 * error. The images arrive as one comma-separated string, which is split into a list for
 * ImagesAdapter on a three-column grid.
 */
package com.xx.tools.ui.work.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.xx.tools.R;
import com.xx.tools.data.PreManager;
import com.xx.tools.mobel.MessageInfoBean;
import com.xx.tools.present.project.MessageInfoPresent;
import com.xx.tools.ui.work.adapter.ImagesAdapter;
import com.xx.tools.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知详情 ("noticeId", a String, from WorkFragment's marquee, WorkMessageActivity, the notice
 * lists and push): title, sender, time, content and the notice's images (comma-separated OSS
 * paths shown with ImagesAdapter, which opens the image viewer).
 */
public class MessageInfoActivity extends XActivity<MessageInfoPresent> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_message_title)
    TextView tvMessageTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_info;
    }

    @Override
    public MessageInfoPresent newP() {
        return new MessageInfoPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("通知详情");
        // The layout manager is set before the id check, so the RecyclerView has one even when no
        // request is made.
        recycler.setLayoutManager(new GridLayoutManager(context, 3));
        String noticeId = getIntent().getStringExtra("noticeId");
        // A null or empty id shows a toast and stops; no request is sent and the fields stay
        // blank.
        if (StringUtils.isEmpty(noticeId)) {
            showToast("通知不存在", 1);
            return;
        }
        getP().noticeDetail(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), noticeId);
    }

    public void noticeDetail(boolean isSuccess, MessageInfoBean bean, NetError error) {
        // A network failure shows the NetError message, while a server refusal or null data shows
        // the server's own message.
        if (!isSuccess) {
            showToast(error.getErrorMessage(), 2);
            return;
        }
        if (!bean.isSuccess() || bean.getData() == null) {
            showToast(bean.getMessage(), 2);
            return;
        }
        MessageInfoBean.MessageInfo info = bean.getData();
        // An empty title falls back to 通知, and an empty sender leaves the 发布人 prefix out entirely.
        tvMessageTitle.setText(StringUtils.isEmpty(info.getTitle()) ? "通知" : info.getTitle());
        tvName.setText(StringUtils.isEmpty(info.getCreateName()) ? "" : "发布人：" + info.getCreateName());
        tvTime.setText(info.getCreateTime() == null ? "" : info.getCreateTime());
        tvContent.setText(info.getContent() == null ? "" : info.getContent());
        List<String> images = new ArrayList<>();
        if (!StringUtils.isEmpty(info.getImages())) {
            // "a.jpg, ,b.jpg," gives ["a.jpg","b.jpg"]: each piece is trimmed and blank pieces are
            // dropped, so stray commas add no empty tiles.
            for (String path : info.getImages().split(",")) {
                if (!StringUtils.isEmpty(path.trim())) images.add(path.trim());
            }
        }
        // The grid is hidden when there are no images, but the adapter is still set with the empty
        // list.
        recycler.setVisibility(images.isEmpty() ? View.GONE : View.VISIBLE);
        recycler.setAdapter(new ImagesAdapter(context, images));
    }

    @OnClick(R.id.iv_title_back)
    public void onViewClicked() {
        finish();
    }
}
