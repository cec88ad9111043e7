/*
 * Connects LoginActivity's views to its fields and sends clicks on five views to its
 * onViewClicked(View), which switches on the view id. Construction finds and casts each required
 * view and attaches a debouncing listener. unbind() nulls the fields, detaches the five listeners
 * and may run only once.
 */
package com.xx.tools.ui.start.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;
import com.xx.tools.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
    protected T target;
    /**
     * Views that received a listener, kept only so unbind() can detach each one.
     */
    private View view2131296634;
    private View view2131297333;
    private View view2131296378;
    private View view2131296673;
    private View view2131297376;

    @UiThread
    public LoginActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", TextInputEditText.class);
        view = Utils.findRequiredView(source, R.id.iv_clear_phone, "field 'ivClearPhone' and method 'onViewClicked'");
        target.ivClearPhone = Utils.castView(view, R.id.iv_clear_phone, "field 'ivClearPhone'", ImageView.class);
        view2131296634 = view;
        // A repeat click arriving before the main thread re-enables clicks is dropped, so one tap
        // reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", TextInputEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
        target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
        view2131297333 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
        view2131296378 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
        // iv_wx_login and tv_user_txt have no fields in LoginActivity; they are looked up only to
        // attach the listener.
        view = Utils.findRequiredView(source, R.id.iv_wx_login, "method 'onViewClicked'");
        view2131296673 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_user_txt, "method 'onViewClicked'");
        view2131297376 = view;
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
        // A second call finds target already null and throws IllegalStateException.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.editPhone = null;
        target.ivClearPhone = null;
        target.editCode = null;
        target.tvSendCode = null;
        target.cb = null;
        target.btnLogin = null;
        target.avi = null;

        // The listeners reference target, so each is cleared before its view is released.
        view2131296634.setOnClickListener(null);
        view2131296634 = null;
        view2131297333.setOnClickListener(null);
        view2131297333 = null;
        view2131296378.setOnClickListener(null);
        view2131296378 = null;
        view2131296673.setOnClickListener(null);
        view2131296673 = null;
        view2131297376.setOnClickListener(null);
        view2131297376 = null;

        // Nulled last so the guard above detects a repeated unbind().
        this.target = null;
    }
}
