/*
 * Displays the help page: once the fragment initialises its data, it asks its WebPresent for
 * index-set content of kind "2", and the presenter replies through the IIndexSetView callbacks.
 * Only indexSetList acts; appUpdate is left empty. On a usable reply, the first entry's HTML is
 * rendered in the bound WebView while a progress bar tracks loading.
 */
package com.xx.tools.ui.mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XFragment;
import cn.droidlover.xdroidmvp.net.NetError;

import com.xx.tools.R;
import com.xx.tools.mobel.IndexSetBean;
import com.xx.tools.mobel.VersionBean;
import com.xx.tools.present.mine.IIndexSetView;
import com.xx.tools.present.mine.WebPresent;

public class HelpFragment extends XFragment<WebPresent> implements IIndexSetView {

    @BindView(R.id.web)
    WebView wvInfo;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @Override
    public void initData(Bundle savedInstanceState) {
        // The app's version name goes with kind "2"; the reply arrives later in indexSetList.
        getP().indexSetList(Kits.Package.getVersionName(context), "2");
    }

    @Override
    public void appUpdate(boolean success, VersionBean versionBean, NetError error) {

    }

    @Override
    public void indexSetList(boolean success, IndexSetBean indexSetBean, NetError error) {
        // Only a successful call whose body reports success and holds at least one entry renders
        // anything; otherwise the WebView stays empty.
        if(success&&indexSetBean.isSuccess()&&indexSetBean.getData()!=null&&indexSetBean.getData().size()>0){
            // Colour 0 is fully transparent, so the layout background shows behind the page.
            wvInfo.setBackgroundColor(0);
            wvInfo.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // At 100 the bar is removed from layout; any lower value shows it and sets the
                    // percentage.
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(newProgress);
                    }
                }
            });
            // The encoding argument tells the WebView how to decode the returned HTML text.
            wvInfo.loadDataWithBaseURL(null, indexSetBean.getData().get(0).getContent(), "text/html", "UTF-8", null);
        }
    }

    @Override
    public WebPresent newP() {
        return new WebPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_help;
    }
}
