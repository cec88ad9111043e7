/*
 * Binds ChatActivity's title text, right-hand icon, message list and input box from the inflated
 * layout. It sends clicks on four views (right icon, back arrow, send button and location text) to
 * the activity's single onViewClicked(View), which tells them apart by view id. The four clickable
 * views are kept in private fields so unbind can detach their listeners. unbind works once only:
 * it clears target at the end, so a second call throws.
 */
package com.xx.tools.ui.im.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.xx.tools.R;

public class ChatActivity_ViewBinding<T extends ChatActivity> implements Unbinder {
    protected T target;
    private View view_iv_title_back;
    private View view_iv_right;
    private View view_btn_send;
    private View view_tv_location;

    @UiThread
    public ChatActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // iv_right is both a field and a click source, so it is looked up once as a plain View.
        // That view is cast to ImageView for the field, and the same instance gets the listener.
        // If the id is missing, the lookup fails with an exception that names both uses.
        view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
        target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
        view_iv_right = view;
        // A debouncing listener drops taps that arrive together, so a burst of taps on one view
        // reaches onViewClicked once. p0 is passed through so the activity can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
        // The back arrow has no field in the activity. It is only a click source, so only the
        // private reference is kept for unbind.
        view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
        view_iv_title_back = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_send, "method 'onViewClicked'");
        view_btn_send = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_location, "method 'onViewClicked'");
        view_tv_location = view;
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
        // target is nulled as the last step, so this check turns a repeated unbind into an
        // IllegalStateException. Without it, the repeat would fail on the already-cleared view
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.ivRight = null;
        target.recycler = null;
        target.editContent = null;

        // Each listener is removed before its reference is dropped, so the views no longer call
        // into an unbound activity.
        view_iv_title_back.setOnClickListener(null);
        view_iv_title_back = null;
        view_iv_right.setOnClickListener(null);
        view_iv_right = null;
        view_btn_send.setOnClickListener(null);
        view_btn_send = null;
        view_tv_location.setOnClickListener(null);
        view_tv_location = null;

        this.target = null;
    }
}
