/*
 * Shows the current user's invitation list in a WebView, loaded from the list page with the stored
 * user id appended. A state controller sits in front of the page and switches from a loading view
 * to the page or to an empty view. The web client's failed flag links its two callbacks: once an
 * error is reported, a finished page no longer reveals content. Back moves through the web history
 * before leaving, and the WebView is destroyed with the activity.
 */
package com.xx.tools.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xstatecontroller.XStateController;

import com.xx.tools.R;
import com.xx.tools.data.PreManager;

/**
 * 我的邀请：用网页显示我邀请注册的人（邀请链接见 MineFragment 的分享）。
 * 视图绑定用已有的 ShareWebActivity_ViewBinding（wv_info、controller），返回键和标题另行查找。
 */
public class ShareWebActivity extends XActivity {
    /** 邀请记录页，参数 uid 为本人 userId（与分享的邀请页 invite/join-part1.html 同目录） */
    static final String INVITE_LIST_URL = "http://app.tools-host.example/app/invite/invite-list.html?uid=";

    @BindView(R.id.wv_info)
    WebView wvInfo;
    @BindView(R.id.controller)
    XStateController controller;

    @Override
    public void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("我的邀请");
        findViewById(R.id.iv_title_back).setOnClickListener(v -> finish());
        controller.loadingView(View.inflate(context, R.layout.view_loading, null));
        controller.emptyView(View.inflate(context, R.layout.layout_state_empty, null));
        // The loading view stays up until one of the web client callbacks switches the state.
        controller.showLoading();

        wvInfo.getSettings().setJavaScriptEnabled(true);
        wvInfo.setWebViewClient(new WebViewClient() {
            private boolean failed = false;

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                failed = true;
                showEmpty(controller);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Finishing after an error keeps the empty view in place instead of revealing the
                // failed page.
                if (!failed) {
                    showContent(controller);
                }
            }
        });
        wvInfo.loadUrl(INVITE_LIST_URL + PreManager.instance(context).getUserId());
    }

    @Override
    public void onBackPressed() {
        // With history left, Back goes one page back inside the WebView; only at the first page
        // does it close the activity.
        if (wvInfo.canGoBack()) {
            wvInfo.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (wvInfo != null) {
            wvInfo.destroy();
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_web;
    }

    @Override
    public Object newP() {
        return null;
    }
}
