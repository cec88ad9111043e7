/*
 * Connects MessageInfoActivity's view fields to its inflated layout and routes clicks on the back
 * icon to onViewClicked(); unbind() undoes both. The constructor needs the layout already set,
 * because every lookup is required and fails when an id is absent. unbind() may be called only
 * once.
 */
package com.xx.tools.ui.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.xx.tools.R;

public class MessageInfoActivity_ViewBinding<T extends MessageInfoActivity> implements Unbinder {
    protected T target;
    /**
     * Kept only so unbind() can detach the click listener later; the activity itself has no field
     * for this view.
     */
    private View view_iv_title_back;

    @UiThread
    public MessageInfoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from the layout or the view has another
        // type, and the quoted field name goes into the error message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvMessageTitle = Utils.findRequiredViewAsType(source, R.id.tv_message_title, "field 'tvMessageTitle'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        // The back icon is looked up only to receive a listener; the debouncing listener
        // suppresses repeated clicks delivered in quick succession.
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
        // A second unbind() fails here instead of passing silently, because target is cleared at
        // the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.tvMessageTitle = null;
        target.tvName = null;
        target.tvTime = null;
        target.tvContent = null;
        target.recycler = null;

        // Removing the listener keeps a late click from reaching an activity whose view fields are
        // already null.
        view_iv_title_back.setOnClickListener(null);
        view_iv_title_back = null;

        this.target = null;
    }
}
