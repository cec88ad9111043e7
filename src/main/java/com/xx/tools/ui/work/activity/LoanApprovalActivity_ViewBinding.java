/*
 * Binds the loan-request screen's seven views to LoanApprovalActivity's fields and sends clicks on
 * the back icon and the submit button to its onViewClicked method. The constructor throws if any
 * id is missing from the source view or its view has the wrong type. unbind clears those fields,
 * detaches both listeners and drops the target, and a second call throws IllegalStateException.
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

public class LoanApprovalActivity_ViewBinding<T extends LoanApprovalActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Both clickable views are kept only so unbind can remove their listeners.
   */
  private View view2131296664;

  private View view2131296364;

  @UiThread
  public LoanApprovalActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.editLoanMoney = Utils.findRequiredViewAsType(source, R.id.edit_loan_money, "field 'editLoanMoney'", TextInputEditText.class);
    target.editDesc = Utils.findRequiredViewAsType(source, R.id.edit_desc, "field 'editDesc'", TextInputEditText.class);
    target.recyclerApply = Utils.findRequiredViewAsType(source, R.id.recycler_apply, "field 'recyclerApply'", RecyclerView.class);
    target.recyclerCopy = Utils.findRequiredViewAsType(source, R.id.recycler_copy, "field 'recyclerCopy'", RecyclerView.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    target.recyclerImg = Utils.findRequiredViewAsType(source, R.id.recycler_img, "field 'recyclerImg'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    view2131296664 = view;
    // Debounced so that a quick double tap does not call onViewClicked twice. Both listeners
    // forward to that same method.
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
    // Refuses a second unbind, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.editLoanMoney = null;
    target.editDesc = null;
    target.recyclerApply = null;
    target.recyclerCopy = null;
    target.avi = null;
    target.recyclerImg = null;

    // Removing each listener breaks the view's link back to the activity through the anonymous
    // listener.
    view2131296664.setOnClickListener(null);
    view2131296664 = null;
    view2131296364.setOnClickListener(null);
    view2131296364 = null;

    this.target = null;
  }
}
