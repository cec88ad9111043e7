/*
 * Connects ApprovalActivity's title and three count badges to its layout. Taps on the back arrow,
 * the four list rows and the apply button all go to the single onViewClicked(View) handler. Each
 * clickable view is kept in a field of its own so that unbind can detach its listener. The
 * constructor must run before the activity writes to the badges, and unbind may run only once.
 */
package com.xx.tools.ui.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.xx.tools.R;

public class ApprovalActivity_ViewBinding<T extends ApprovalActivity> implements Unbinder {
    protected T target;
    /**
     * The activity has fields only for the text views, so these references exist solely so that
     * unbind can reach the clickable views.
     */
    private View view_iv_title_back;
    private View view_rl_wait_approval;
    private View view_rl_mine_approval;
    private View view_rl_copy_approval;
    private View view_rl_mine_apply;
    private View view_btn_apply;

    @UiThread
    public ApprovalActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // A missing or wrongly typed view throws here with the quoted field name, so every id
        // bound below must exist in activity_approval.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvWaitCount = Utils.findRequiredViewAsType(source, R.id.tv_wait_count, "field 'tvWaitCount'", TextView.class);
        target.tvCopyCount = Utils.findRequiredViewAsType(source, R.id.tv_copy_count, "field 'tvCopyCount'", TextView.class);
        target.tvApplyCount = Utils.findRequiredViewAsType(source, R.id.tv_apply_count, "field 'tvApplyCount'", TextView.class);
        // Views that only take clicks are looked up without a cast, because only
        // View.setOnClickListener is called on them.
        view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
        view_iv_title_back = view;
        // The clicked view p0 is passed on so that onViewClicked can branch on its id. Debouncing
        // drops a second tap that arrives before the next frame, so a quick double tap on a row
        // opens one list.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_wait_approval, "method 'onViewClicked'");
        view_rl_wait_approval = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_mine_approval, "method 'onViewClicked'");
        view_rl_mine_approval = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_copy_approval, "method 'onViewClicked'");
        view_rl_copy_approval = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_mine_apply, "method 'onViewClicked'");
        view_rl_mine_apply = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_apply, "method 'onViewClicked'");
        view_btn_apply = view;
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
        // A repeated unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields lets the views be collected even while the activity object is still
        // referenced.
        target.tvTitle = null;
        target.tvWaitCount = null;
        target.tvCopyCount = null;
        target.tvApplyCount = null;

        // Each listener is removed before its reference is dropped, since the anonymous listener
        // holds the activity.
        view_iv_title_back.setOnClickListener(null);
        view_iv_title_back = null;
        view_rl_wait_approval.setOnClickListener(null);
        view_rl_wait_approval = null;
        view_rl_mine_approval.setOnClickListener(null);
        view_rl_mine_approval = null;
        view_rl_copy_approval.setOnClickListener(null);
        view_rl_copy_approval = null;
        view_rl_mine_apply.setOnClickListener(null);
        view_rl_mine_apply = null;
        view_btn_apply.setOnClickListener(null);
        view_btn_apply = null;

        // Clearing target is what makes a repeated unbind throw.
        this.target = null;
    }
}
