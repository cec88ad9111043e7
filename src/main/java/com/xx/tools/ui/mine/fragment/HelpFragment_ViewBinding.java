/*
 * Binds HelpFragment's web view and progress bar from the inflated layout into the fragment's
 * fields, and clears them again in unbind. A missing id makes the constructor throw.
 */
package com.xx.tools.ui.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.xx.tools.R;

public class HelpFragment_ViewBinding<T extends HelpFragment> implements Unbinder {
    protected T target;

    @UiThread
    public HelpFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.wvInfo = Utils.findRequiredViewAsType(source, R.id.web, "field 'wvInfo'", WebView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // If the bindings were already cleared, target is null and a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.wvInfo = null;
        target.progressBar = null;


        this.target = null;
    }
}
