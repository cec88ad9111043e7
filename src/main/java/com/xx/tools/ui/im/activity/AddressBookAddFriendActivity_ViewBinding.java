/*
 * Binds the title, search field and contact list into AddressBookAddFriendActivity and sends taps
 * on the back arrow to its parameterless onViewClicked. unbind nulls the three fields, clears the
 * back-arrow listener and the target, and throws if the bindings were already cleared.
 */
package com.xx.tools.ui.im.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.xx.tools.R;

public class AddressBookAddFriendActivity_ViewBinding<T extends AddressBookAddFriendActivity> implements Unbinder {
    protected T target;
    private View view_iv_title_back;

    @UiThread
    public AddressBookAddFriendActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", TextInputEditText.class);
        // Throws if the layout has no recycler or it is not a RecyclerView, so the activity never
        // sees a null list view.
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
        view_iv_title_back = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls onViewClicked with no argument, matching the activity's single-target
                // method.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of unbind, so a repeated call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.editSearch = null;
        target.recycler = null;

        view_iv_title_back.setOnClickListener(null);
        view_iv_title_back = null;

        this.target = null;
    }
}
