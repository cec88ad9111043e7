/*
 * Binds WelcomeActivity's single image view from its layout and clears it in unbind. The
 * constructor throws if the id is missing.
 */
package com.xx.tools.ui.start.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xx.tools.R;

public class WelcomeActivity_ViewBinding<T extends WelcomeActivity> implements Unbinder {
    protected T target;

    @UiThread
    public WelcomeActivity_ViewBinding(T target, View source) {
        this.target = target;
        target.iv_welcome = Utils.findRequiredViewAsType(source, R.id.iv_welcome, "field 'iv_welcome'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A repeat unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.iv_welcome = null;
        this.target = null;
    }
}
