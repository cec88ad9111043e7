package com.xx.tools.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.xx.tools.R;
import com.xx.tools.util.StringUtils;

/**
 * 首页轮播网页: shows the page at the "url" extra with the "title" extra in the title bar (a work
 * page banner item). Uses the layout of WebActivity, which only shows server HTML chosen by type.
 * Back goes back inside the page history first.
 */
public class WebIndexActivity extends XActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.web)
    WebView wvInfo;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public Object newP() {
        // No presenter: the page address comes with the intent.
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        tvTitle.setText(title == null ? "" : title);
        if (StringUtils.isEmpty(url)) {
            showToast("链接不存在", 2);
            finish();
            return;
        }
        WebSettings settings = wvInfo.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Links open inside this screen rather than in a browser.
        wvInfo.setWebViewClient(new WebViewClient());
        wvInfo.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // The banner's own title is kept when it has one.
                if (StringUtils.isEmpty(tvTitle.getText().toString()) && pageTitle != null) {
                    tvTitle.setText(pageTitle);
                }
            }
        });
        wvInfo.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        if (wvInfo != null && wvInfo.canGoBack()) {
            wvInfo.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (wvInfo != null) {
            wvInfo.stopLoading();
            wvInfo.destroy();
        }
        super.onDestroy();
    }

    @OnClick(R.id.iv_title_back)
    public void onViewClicked() {
        finish();
    }
}
