/*
 * Binds the title text, web view and progress bar of the WebIndexActivity layout to the activity's
 * fields and sends taps on the title back arrow to its onViewClicked. The constructor looks each
 * view up by id in the source view. unbind reverses this: it nulls those fields, removes the
 * listener and drops the target, so it runs once after binding.
 */
package com.xx.tools.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.xx.tools.R;

public class WebIndexActivity_ViewBinding<T extends WebIndexActivity> implements Unbinder {
    protected T target;
    /**
     * Kept so unbind can detach the click listener from the same view it was attached to.
     */
    private View view_iv_title_back;

    @UiThread
    public WebIndexActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.wvInfo = Utils.findRequiredViewAsType(source, R.id.web, "field 'wvInfo'", WebView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
        view_iv_title_back = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of the first unbind, so a second call lands here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.wvInfo = null;
        target.progressBar = null;

        view_iv_title_back.setOnClickListener(null);
        view_iv_title_back = null;

        this.target = null;
    }
}
