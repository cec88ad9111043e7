/*
 * Connects the member screen's title and grid fields by id and wires the back button to
 * onViewClicked through a debouncing listener. unbind nulls those fields, removes the listener and
 * clears target, and throws if it is called again after that.
 */
package com.xx.tools.ui.im.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xx.tools.R;

/***
 * 查看所有成员
 */
public class AllGroupMemberActivity_ViewBinding<T extends AllGroupMemberActivity> implements Unbinder {
    protected T target;

    /**
     * Back button view kept so unbind can remove its click listener.
     */
    private View view2131296664;

    @UiThread
    public AllGroupMemberActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
        view2131296664 = view;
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.recycler = null;

        view2131296664.setOnClickListener(null);
        view2131296664 = null;

        this.target = null;
    }
}
