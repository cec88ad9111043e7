/*
 * Connects SigningContractActivity to its layout: the constructor finds each annotated view by id,
 * casts it and stores it in the target's fields, then sends clicks on four views to onViewClicked.
 * unbind reverses this by clearing the fields and removing the listeners, so it must come after
 * the constructor and may run only once.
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

public class SigningContractActivity_ViewBinding<T extends SigningContractActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * The clickable views are kept in these fields so unbind can remove their listeners later.
   */
  private View view2131296664;

  private View view2131296965;

  private View view2131296942;

  private View view2131296364;

  @UiThread
  public SigningContractActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The required lookup fails at once if a view is missing from the layout, and the field name
    // in the message identifies which one.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.editSignName = Utils.findRequiredViewAsType(source, R.id.edit_sign_name, "field 'editSignName'", TextInputEditText.class);
    target.editContractCode = Utils.findRequiredViewAsType(source, R.id.edit_contract_code, "field 'editContractCode'", TextInputEditText.class);
    target.editLoanMoney = Utils.findRequiredViewAsType(source, R.id.edit_loan_money, "field 'editLoanMoney'", TextInputEditText.class);
    target.tvSignTime = Utils.findRequiredViewAsType(source, R.id.tv_sign_time, "field 'tvSignTime'", TextView.class);
    target.editOurSideName = Utils.findRequiredViewAsType(source, R.id.edit_our_side_name, "field 'editOurSideName'", TextInputEditText.class);
    target.tvOurPrincipal = Utils.findRequiredViewAsType(source, R.id.tv_our_principal, "field 'tvOurPrincipal'", TextView.class);
    target.editOtherSide = Utils.findRequiredViewAsType(source, R.id.edit_other_side, "field 'editOtherSide'", TextInputEditText.class);
    target.editOtherSidePrincipal = Utils.findRequiredViewAsType(source, R.id.edit_other_side_principal, "field 'editOtherSidePrincipal'", TextInputEditText.class);
    target.editDesc = Utils.findRequiredViewAsType(source, R.id.edit_desc, "field 'editDesc'", TextInputEditText.class);
    target.recyclerApply = Utils.findRequiredViewAsType(source, R.id.recycler_apply, "field 'recyclerApply'", RecyclerView.class);
    target.recyclerCopy = Utils.findRequiredViewAsType(source, R.id.recycler_copy, "field 'recyclerCopy'", RecyclerView.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    target.recyclerImg = Utils.findRequiredViewAsType(source, R.id.recycler_img, "field 'recyclerImg'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    view2131296664 = view;
    // Each listener is a debouncing one, so a quick repeat tap is suppressed before it reaches
    // onViewClicked, which then dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sign_time, "method 'onViewClicked'");
    view2131296965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_our_principal, "method 'onViewClicked'");
    view2131296942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    view2131296364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because this.target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.editSignName = null;
    target.editContractCode = null;
    target.editLoanMoney = null;
    target.tvSignTime = null;
    target.editOurSideName = null;
    target.tvOurPrincipal = null;
    target.editOtherSide = null;
    target.editOtherSidePrincipal = null;
    target.editDesc = null;
    target.recyclerApply = null;
    target.recyclerCopy = null;
    target.avi = null;
    target.recyclerImg = null;

    // Removing the listeners drops their references to the target, so the views no longer keep the
    // activity alive.
    view2131296664.setOnClickListener(null);
    view2131296664 = null;
    view2131296965.setOnClickListener(null);
    view2131296965 = null;
    view2131296942.setOnClickListener(null);
    view2131296942 = null;
    view2131296364.setOnClickListener(null);
    view2131296364 = null;

    this.target = null;
  }
}
