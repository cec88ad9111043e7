/*
 * Shows one HTML content entry fetched through WebPresent, chosen by the integer type extra of the
 * launching intent. The first item of the response sets the title and is rendered in the WebView,
 * with a progress bar tracking the load. An empty or failed response shows a message and closes
 * the screen. appUpdate from IIndexSetView has an empty body here.
 */
package com.xx.tools.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.xx.tools.R;
import com.xx.tools.mobel.IndexSetBean;
import com.xx.tools.mobel.VersionBean;
import com.xx.tools.present.mine.IIndexSetView;
import com.xx.tools.present.mine.WebPresent;

public class WebActivity extends XActivity<WebPresent> implements IIndexSetView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.web)
    WebView wvInfo;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    private int type; // 内容类型
    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing extra defaults to 0, which is still sent to the server as the string "0".
        type = getIntent().getIntExtra("type",0);
        getP().indexSetList(Kits.Package.getVersionName(context),type+"");
    }

    @Override
    public WebPresent newP() {
        return new WebPresent();
    }
    @Override
    public void indexSetList(boolean isSuccess, IndexSetBean bean, NetError error) {
        if (isSuccess){
            // All three conditions must hold before get(0) is called. A successful reply with a
            // null or empty list is treated like a server error: it shows the message and closes
            // the screen.
            if (bean.isSuccess() && bean.getData() != null && bean.getData().size() >0) {
                tvTitle.setText(bean.getData().get(0).getTitle());
                wvInfo.setBackgroundColor(0); // 设置背景色透明
                wvInfo.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        // The bar hides only at 100, so it shows again if a later load reports
                        // lower progress.
                        if (newProgress == 100) {
                            progressBar.setVisibility(View.GONE);//加载完网页进度条消失
                        } else {
                            progressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                            progressBar.setProgress(newProgress);//设置进度值
                        }
                    }
                });
                // Loads the HTML string directly; the encoding argument tells the WebView how to
                // decode it.
                wvInfo.loadDataWithBaseURL(null, bean.getData().get(0).getContent(), "text/html", "UTF-8", null);
            }else {
                showToast(bean.getMessage(),2);
                finish();
            }

        } else {
            showToast(error.getErrorMessage(),2);
            finish();
        }
    }

    @Override
    public void appUpdate(boolean isSuccess, VersionBean bean, NetError error) {


    }

    /**
     * The back icon closes the screen. Its binding calls this method without passing the clicked
     * view.
     */
    @OnClick(R.id.iv_title_back)
    public void onViewClicked() {
        finish();
    }
}
