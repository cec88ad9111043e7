/*
 * Looks up each view of the team sign-in layout and stores it in SignListActivity's fields. It
 * gives the location row, the back button and the user header a click listener that calls the same
 * onViewClicked with the clicked view. The location row is both a field and a click target, so it
 * is found once, cast, and also kept for listener removal. unbind reverses all of this and may run
 * only once per binding.
 */
package com.xx.tools.ui.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xstatecontroller.XStateController;

import com.xx.tools.R;

public class SignListActivity_ViewBinding<T extends SignListActivity> implements Unbinder {
  protected T target;

  /**
   * The three View fields hold, in the order they are bound, the location row, the back button and
   * the user header, so unbind can remove each one's listener.
   */
  private View view2131296725;

  private View view2131296664;

  private View view2131296749;

  @UiThread
  public SignListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvSignType = Utils.findRequiredViewAsType(source, R.id.tv_sign_type, "field 'tvSignType'", TextView.class);
    target.tvLocationAddress = Utils.findRequiredViewAsType(source, R.id.tv_location_address, "field 'tvLocationAddress'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.controller = Utils.findRequiredViewAsType(source, R.id.controller, "field 'controller'", XStateController.class);
    // The description string is what the error reports if the view is missing from the layout.
    view = Utils.findRequiredView(source, R.id.ll_location, "field 'llLocation' and method 'onViewClicked'");
    // castView checks that the view already found is a LinearLayout before storing it in the
    // field.
    target.llLocation = Utils.castView(view, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    view2131296725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets onViewClicked switch on the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    view2131296664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_sign, "method 'onViewClicked'");
    view2131296749 = view;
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
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvUsername = null;
    target.tvSignType = null;
    target.tvLocationAddress = null;
    target.tvDate = null;
    target.recycler = null;
    target.controller = null;
    target.llLocation = null;

    // Each listener is removed before its reference is dropped, so these views no longer call into
    // the activity.
    view2131296725.setOnClickListener(null);
    view2131296725 = null;
    view2131296664.setOnClickListener(null);
    view2131296664 = null;
    view2131296749.setOnClickListener(null);
    view2131296749 = null;

    this.target = null;
  }
}
