/*
 * Binds GroupQRCodeActivity's title text, group-name text and QR image, and sends back-arrow
 * clicks to its no-argument onViewClicked. unbind clears those fields and the listener, then nulls
 * target. A repeated call therefore throws IllegalStateException.
 */
package com.xx.tools.ui.im.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.xx.tools.R;

public class GroupQRCodeActivity_ViewBinding<T extends GroupQRCodeActivity> implements Unbinder {
    protected T target;
    private View view_iv_title_back;

    @UiThread
    public GroupQRCodeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
        // The back arrow is only a click source, so only the private reference is kept for unbind.
        view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
        view_iv_title_back = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The target method takes no argument, so p0 is not passed on.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.tvName = null;
        target.ivQrcode = null;

        // The listener is removed before the reference is dropped, so the view stops calling into
        // the unbound activity.
        view_iv_title_back.setOnClickListener(null);
        view_iv_title_back = null;

        this.target = null;
    }
}
