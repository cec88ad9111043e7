/*
 * Binds the title and the search field into AddGroupMemberActivity. It wires the back arrow, the
 * search button and the two source rows to the activity's onViewClicked, passing the tapped view
 * so the activity can switch on its id. Each clickable view is kept in a field for unbind. unbind
 * nulls the bound fields, clears every listener and the target, and throws on a second call.
 */
package com.xx.tools.ui.im.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.xx.tools.R;

public class AddGroupMemberActivity_ViewBinding<T extends AddGroupMemberActivity> implements Unbinder {
    protected T target;
    private View view_iv_title_back;
    private View view_btn_search;
    private View view_rl_address_book;
    private View view_rl_friends;

    @UiThread
    public AddGroupMemberActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // edit_search must be a TextInputEditText in the layout; a missing or differently typed
        // view throws here instead of leaving the field null.
        target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", TextInputEditText.class);
        view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
        view_iv_title_back = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
        view_btn_search = view;
        // The search button goes through the same debouncing listener as the rows, so repeat taps
        // that arrive before the previous click is released are dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_address_book, "method 'onViewClicked'");
        view_rl_address_book = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_friends, "method 'onViewClicked'");
        view_rl_friends = view;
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
        // target is nulled at the end, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.editSearch = null;

        // Listeners are cleared before the references are dropped so the views stop pointing at
        // the activity.
        view_iv_title_back.setOnClickListener(null);
        view_iv_title_back = null;
        view_btn_search.setOnClickListener(null);
        view_btn_search = null;
        view_rl_address_book.setOnClickListener(null);
        view_rl_address_book = null;
        view_rl_friends.setOnClickListener(null);
        view_rl_friends = null;

        this.target = null;
    }
}
