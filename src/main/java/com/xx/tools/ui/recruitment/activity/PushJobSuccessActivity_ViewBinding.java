/*
 * Binds PushJobSuccessActivity's title text view and routes the back, look and back-button clicks
 * to its onViewClicked, which separates them by id. The three clickable views are kept in this
 * object so unbind can remove their listeners. The constructor requires every id in the layout,
 * and unbind may run only once.
 */
package com.xx.tools.ui.recruitment.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.xx.tools.R;

public class PushJobSuccessActivity_ViewBinding<T extends PushJobSuccessActivity> implements Unbinder {
    protected T target;
    /**
     * Kept only so unbind can reach the views and clear their listeners. The activity holds no
     * fields for them.
     */
    private View view_iv_title_back;
    private View view_btn_look;
    private View view_btn_back;

    @UiThread
    public PushJobSuccessActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Only a click is wanted here, so the view is found without a type check.
        view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
        view_iv_title_back = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_look, "method 'onViewClicked'");
        view_btn_look = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        view_btn_back = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call sees null and throws.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;

        // The anonymous listeners capture the activity, so each one is detached before the
        // references are dropped.
        view_iv_title_back.setOnClickListener(null);
        view_iv_title_back = null;
        view_btn_look.setOnClickListener(null);
        view_btn_look = null;
        view_btn_back.setOnClickListener(null);
        view_btn_back = null;

        this.target = null;
    }
}
