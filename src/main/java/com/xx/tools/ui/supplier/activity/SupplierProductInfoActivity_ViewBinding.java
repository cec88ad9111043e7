/*
 * Connects SupplierProductInfoActivity's annotated fields and its click handler to views in its
 * layout. The constructor looks up each required view by id in source and assigns it to the
 * target's fields. It also attaches debounced click listeners to the product image, back arrow and
 * call button, all forwarding to onViewClicked(View). unbind reverses this: it nulls the fields,
 * removes the listeners and clears target, so a second call throws IllegalStateException.
 */
package com.xx.tools.ui.supplier.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xx.tools.R;

public class SupplierProductInfoActivity_ViewBinding<T extends SupplierProductInfoActivity> implements Unbinder {
  /**
   * Held until unbind; null means the bindings are already cleared.
   */
  protected T target;

  /**
   * References to clicked views are kept only so unbind can remove their listeners.
   */
  private View ivProductView;

  private View ivTitleBackView;

  private View btnCallView;

  @UiThread
  public SupplierProductInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // iv_product is both a field and a click target, so it is found once as a View, then cast for
    // the field and kept for its listener.
    view = Utils.findRequiredView(source, R.id.iv_product, "field 'ivProduct' and method 'onViewClicked'");
    target.ivProduct = Utils.castView(view, R.id.iv_product, "field 'ivProduct'", ImageView.class);
    ivProductView = view;
    // The debouncing base class filters rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
    target.tvProductDesc = Utils.findRequiredViewAsType(source, R.id.tv_product_desc, "field 'tvProductDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_call, "method 'onViewClicked'");
    btnCallView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvTitle = null;
    target.ivProduct = null;
    target.tvProductName = null;
    target.tvProductPrice = null;
    target.tvProductDesc = null;

    // Listeners are removed before the references are dropped, so the views stop holding listeners
    // that reach the activity.
    ivProductView.setOnClickListener(null);
    ivProductView = null;
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    btnCallView.setOnClickListener(null);
    btnCallView = null;

    this.target = null;
  }
}
