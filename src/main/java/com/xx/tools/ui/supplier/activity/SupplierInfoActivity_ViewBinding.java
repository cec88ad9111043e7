/*
 * Binds SupplierInfoActivity's annotated fields and click handlers to views in the inflated
 * layout, and undoes that in unbind. The constructor looks up each required view by id and assigns
 * the text views, the recycler and the state controller. It then wires the back and call buttons
 * to onViewClicked through debouncing listeners. unbind clears each of those fields and detaches
 * both listeners, and a second unbind throws because target is already null.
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

public class SupplierInfoActivity_ViewBinding<T extends SupplierInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the back button's listener.
   */
  private View view2131296664;

  /**
   * Kept so unbind can remove the call button's listener.
   */
  private View view2131296361;

  @UiThread
  public SupplierInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails, naming the quoted field, when the view is absent or of another
    // type, so a mismatched layout shows up at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSupplierName = Utils.findRequiredViewAsType(source, R.id.tv_supplier_name, "field 'tvSupplierName'", TextView.class);
    target.tvSupplierType = Utils.findRequiredViewAsType(source, R.id.tv_supplier_type, "field 'tvSupplierType'", TextView.class);
    target.tvSupplierAddress = Utils.findRequiredViewAsType(source, R.id.tv_supplier_address, "field 'tvSupplierAddress'", TextView.class);
    target.tvSupplierMan = Utils.findRequiredViewAsType(source, R.id.tv_supplier_man, "field 'tvSupplierMan'", TextView.class);
    target.tvSupplierPhone = Utils.findRequiredViewAsType(source, R.id.tv_supplier_phone, "field 'tvSupplierPhone'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.controller = Utils.findRequiredViewAsType(source, R.id.controller, "field 'controller'", XStateController.class);
    target.tv_supplier_desc = Utils.findRequiredViewAsType(source, R.id.tv_supplier_desc, "field 'tv_supplier_desc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    view2131296664 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_call, "method 'onViewClicked'");
    view2131296361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on so onViewClicked can tell the back and call buttons apart by
        // id.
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
    target.tvSupplierName = null;
    target.tvSupplierType = null;
    target.tvSupplierAddress = null;
    target.tvSupplierMan = null;
    target.tvSupplierPhone = null;
    target.recycler = null;
    target.controller = null;
    target.tv_supplier_desc = null;

    view2131296664.setOnClickListener(null);
    view2131296664 = null;
    view2131296361.setOnClickListener(null);
    view2131296361 = null;

    // Clearing target last marks the binding as spent for the null check at the top of unbind.
    this.target = null;
  }
}
