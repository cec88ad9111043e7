/*
 * Wires AddMemberActivity to its layout. Four views go into its fields: the title, the phone, name
 * and search inputs, and the contact list. Clicks on the back button, the add button and the
 * friends entry go to one onViewClicked, which separates them by id. The three clickable views are
 * held here as well, so unbind can remove their listeners before it releases the activity. The
 * layout must contain every id, and unbind may be called only once.
 */
package com.xx.tools.ui.work.activity;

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

public class AddMemberActivity_ViewBinding<T extends AddMemberActivity> implements Unbinder {
    protected T target;
    /**
     * Kept only so unbind can detach the listeners. The activity has no fields for these views.
     */
    private View view_iv_title_back;
    private View view_btn_add;
    private View view_tv_friend;

    @UiThread
    public AddMemberActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or the view is not of the given class. The quoted text names
        // the field in that message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", TextInputEditText.class);
        target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", TextInputEditText.class);
        target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", TextInputEditText.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        // Found as a plain View, since it serves only as a click source.
        view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
        view_iv_title_back = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'");
        view_btn_add = view;
        // The debouncing listener ignores a second tap that arrives before it has re-enabled, so
        // btn_add does not start two user searches from one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_friend, "method 'onViewClicked'");
        view_tv_friend = view;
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
        // Guards against a second unbind, because target is cleared below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Activity code that reads these fields after unbind gets null.
        target.tvTitle = null;
        target.editPhone = null;
        target.editName = null;
        target.editSearch = null;
        target.recycler = null;

        // The anonymous listeners hold the activity, so each is removed before its view reference
        // is dropped.
        view_iv_title_back.setOnClickListener(null);
        view_iv_title_back = null;
        view_btn_add.setOnClickListener(null);
        view_btn_add = null;
        view_tv_friend.setOnClickListener(null);
        view_tv_friend = null;

        this.target = null;
    }
}
