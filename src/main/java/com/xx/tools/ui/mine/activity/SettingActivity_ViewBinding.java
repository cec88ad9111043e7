/*
 * Wires SettingActivity's title and version text views into its fields. It attaches one debounced
 * listener each to the back icon, the agreement row and the logout button, all forwarding to
 * onViewClicked. The three clickable views are held only so unbind can remove their listeners.
 * unbind clears fields, listeners and target, and a second call throws.
 */
package com.xx.tools.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.xx.tools.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
    protected T target;
    /**
     * None of these three views has a field in the activity, so these references are the only
     * handle unbind has on them.
     */
    private View view_iv_title_back;
    private View view_rl_agreement;
    private View view_btn_logout;

    @UiThread
    public SettingActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, with the quoted text in its message, if the layout lacks
        // the id or the view is of another type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
        view_iv_title_back = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_agreement, "method 'onViewClicked'");
        view_rl_agreement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onViewClicked'");
        view_btn_logout = view;
        // The debouncing listener drops repeat clicks that land before the first one has been
        // handled, so a quick double tap does not stack two logout dialogs.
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
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.tvVersion = null;

        view_iv_title_back.setOnClickListener(null);
        view_iv_title_back = null;
        view_rl_agreement.setOnClickListener(null);
        view_rl_agreement = null;
        view_btn_logout.setOnClickListener(null);
        view_btn_logout = null;

        this.target = null;
    }
}
