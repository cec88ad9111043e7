/*
 * Connects the settings screen's views to its fields by id and routes clicks on the back icon and
 * the address row to onViewClicked. The constructor looks up each required view and fails with a
 * message naming the field or method if the layout lacks it. unbind clears the fields, detaches
 * both click listeners and drops the target, after which a second unbind throws.
 */
package com.xx.tools.ui.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.suke.widget.SwitchButton;
import com.xx.tools.R;

public class SignProjectSettingActivity_ViewBinding<T extends SignProjectSettingActivity> implements Unbinder {
    /**
     * Null after unbind, which is how unbind detects a repeated call.
     */
    protected T target;
    private View view_iv_title_back;
    private View view_rl_project_address;

    @UiThread
    public SignProjectSettingActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
        target.switchSignAddress = Utils.findRequiredViewAsType(source, R.id.switch_sign_address, "field 'switchSignAddress'", SwitchButton.class);
        // The address row is both a bound field and a click source, so one lookup serves both and
        // the view is kept for unbind.
        view = Utils.findRequiredView(source, R.id.rl_project_address, "field 'rlProjectAddress' and method 'onViewClicked'");
        target.rlProjectAddress = Utils.castView(view, R.id.rl_project_address, "field 'rlProjectAddress'", RelativeLayout.class);
        view_rl_project_address = view;
        // DebouncingOnClickListener drops rapid repeat clicks before passing one on to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvProjectAddress = Utils.findRequiredViewAsType(source, R.id.tv_project_address, "field 'tvProjectAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
        view_iv_title_back = view;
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
        target.tvProjectName = null;
        target.switchSignAddress = null;
        target.rlProjectAddress = null;
        target.tvProjectAddress = null;

        // Clearing the listeners removes the path from these views to the target that the
        // anonymous listeners hold.
        view_iv_title_back.setOnClickListener(null);
        view_iv_title_back = null;
        view_rl_project_address.setOnClickListener(null);
        view_rl_project_address = null;

        this.target = null;
    }
}
