/*
 * Binds ReimburseApprovalActivity's views and click handlers by id. The constructor finds each
 * required view and stores it in the activity's fields, and it routes back-button and commit
 * clicks through debouncing listeners to onViewClicked. unbind clears those fields and listeners,
 * and it can run only once.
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

import com.wang.avi.AVLoadingIndicatorView;
import com.xx.tools.R;

public class ReimburseApprovalActivity_ViewBinding<T extends ReimburseApprovalActivity> implements Unbinder {
  protected T target;

  /**
   * The back button view, kept so that unbind can remove its listener.
   */
  private View view2131296664;

  /**
   * The commit button view, kept for the same reason.
   */
  private View view2131296364;

  @UiThread
  public ReimburseApprovalActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.editReimburseMoney = Utils.findRequiredViewAsType(source, R.id.edit_reimburse_money, "field 'editReimburseMoney'", TextInputEditText.class);
    target.editReimburseType = Utils.findRequiredViewAsType(source, R.id.edit_reimburse_type, "field 'editReimburseType'", TextInputEditText.class);
    target.editDesc = Utils.findRequiredViewAsType(source, R.id.edit_desc, "field 'editDesc'", TextInputEditText.class);
    target.recyclerApply = Utils.findRequiredViewAsType(source, R.id.recycler_apply, "field 'recyclerApply'", RecyclerView.class);
    target.recyclerCopy = Utils.findRequiredViewAsType(source, R.id.recycler_copy, "field 'recyclerCopy'", RecyclerView.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    target.recyclerImg = Utils.findRequiredViewAsType(source, R.id.recycler_img, "field 'recyclerImg'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    view2131296664 = view;
    // Filters rapid repeated taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    view2131296364 = view;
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
    // target is nulled at the end, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.editReimburseMoney = null;
    target.editReimburseType = null;
    target.editDesc = null;
    target.recyclerApply = null;
    target.recyclerCopy = null;
    target.avi = null;
    target.recyclerImg = null;

    // Removes the listeners so the views no longer hold the activity.
    view2131296664.setOnClickListener(null);
    view2131296664 = null;
    view2131296364.setOnClickListener(null);
    view2131296364 = null;

    this.target = null;
  }
}
