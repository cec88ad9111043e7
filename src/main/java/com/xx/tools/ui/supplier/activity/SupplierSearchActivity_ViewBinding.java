/*
 * Binds SupplierSearchActivity's recycler, state controller and search field by id, and sends
 * back-arrow clicks to onViewClicked() through a debounced listener. unbind nulls those fields,
 * removes the listener and clears target; calling it twice throws IllegalStateException.
 */
package com.xx.tools.ui.supplier.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xstatecontroller.XStateController;

import com.xx.tools.R;

public class SupplierSearchActivity_ViewBinding<T extends SupplierSearchActivity> implements Unbinder {
  protected T target;

  /**
   * The only view given a listener; kept so unbind can remove it.
   */
  private View ivTitleBackView;

  @UiThread
  public SupplierSearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.controller = Utils.findRequiredViewAsType(source, R.id.controller, "field 'controller'", XStateController.class);
    target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEditSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no argument, so the clicked view p0 is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.recycler = null;
    target.controller = null;
    target.mEditSearch = null;

    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;

    this.target = null;
  }
}
