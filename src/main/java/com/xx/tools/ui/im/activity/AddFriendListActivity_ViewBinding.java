/*
 * Binds the title text into AddFriendListActivity and wires five tappable views, the back arrow
 * and the four menu rows, to its onViewClicked. Each listener passes the tapped view so that
 * method can switch on its id. Each clickable view is kept in a field so unbind can clear its
 * listener. unbind also nulls the bound field and the target, and it throws if called twice.
 */
package com.xx.tools.ui.im.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.xx.tools.R;

public class AddFriendListActivity_ViewBinding<T extends AddFriendListActivity> implements Unbinder {
    protected T target;
    private View view_iv_title_back;
    private View view_rl_search;
    private View view_rl_address_book;
    private View view_rl_scan;
    private View view_rl_my_qrcode;

    @UiThread
    public AddFriendListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // view is reused as a scratch variable for each lookup; the per-id fields hold the lasting
        // references that unbind needs.
        View view;
        // Throws if the layout has no tv_title or it is not a TextView, so a layout mismatch fails
        // while the screen is being built rather than later with a null field.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
        view_iv_title_back = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the tapped view; onViewClicked switches on its id, which is how one method
                // serves all five views.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_search, "method 'onViewClicked'");
        view_rl_search = view;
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
        view = Utils.findRequiredView(source, R.id.rl_scan, "method 'onViewClicked'");
        view_rl_scan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_my_qrcode, "method 'onViewClicked'");
        view_rl_my_qrcode = view;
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
        // target is nulled at the end of this method, so a second unbind throws here instead of
        // touching cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;

        // Each listener is removed before its reference is dropped, so the views no longer hold
        // listeners that capture the activity.
        view_iv_title_back.setOnClickListener(null);
        view_iv_title_back = null;
        view_rl_search.setOnClickListener(null);
        view_rl_search = null;
        view_rl_address_book.setOnClickListener(null);
        view_rl_address_book = null;
        view_rl_scan.setOnClickListener(null);
        view_rl_scan = null;
        view_rl_my_qrcode.setOnClickListener(null);
        view_rl_my_qrcode = null;

        this.target = null;
    }
}
