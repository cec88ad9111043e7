/*
 * Binds SupplierListActivity's recycler, state controller and title fields from the layout and
 * routes back-button clicks to onViewClicked through a debouncing listener. unbind nulls those
 * fields, detaches the listener and clears target, so a second call throws.
 */
package com.xx.tools.ui.supplier.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xstatecontroller.XStateController;

import com.xx.tools.R;

public class SupplierListActivity_ViewBinding<T extends SupplierListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the back button's listener.
   */
  private View view2131296664;

  @UiThread
  public SupplierListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.controller = Utils.findRequiredViewAsType(source, R.id.controller, "field 'controller'", XStateController.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    view2131296664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The bound method takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycler = null;
    target.controller = null;
    target.tvTitle = null;

    view2131296664.setOnClickListener(null);
    view2131296664 = null;

    this.target = null;
  }
}
