/*
 * Butter Knife binding for PicViewActivity: it finds the full-screen image view, stores it into
 * the activity and routes its clicks to onViewClicked through a debouncing listener; unbind()
 * undoes this once and throws if called again.
 */
package com.xx.tools.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.xx.tools.R;

public class PicViewActivity_ViewBinding<T extends PicViewActivity> implements Unbinder {
    protected T target;
    private View view_iv_pic;

    @UiThread
    public PicViewActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Throws if iv_pic is missing from the layout.
        view = Utils.findRequiredView(source, R.id.iv_pic, "field 'ivPic' and method 'onViewClicked'");
        target.ivPic = Utils.castView(view, R.id.iv_pic, "field 'ivPic'", ImageView.class);
        view_iv_pic = view;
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

        target.ivPic = null;

        // Removing the listener stops the view from referencing the activity through this binding.
        view_iv_pic.setOnClickListener(null);
        view_iv_pic = null;

        this.target = null;
    }
}
