/*
 * Connects ShieldActivity to its layout. The constructor looks up the title, list and
 * state-controller views into the activity's fields and routes clicks on the back and add views to
 * onViewClicked; unbind undoes all of it.
 */
package com.xx.tools.ui.mine.activity;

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

public class ShieldActivity_ViewBinding<T extends ShieldActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the add view's click listener; view2131296664 does the same for
   * the back view.
   */
  private View view2131296357;

  private View view2131296664;

  @UiThread
  public ShieldActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.controller = Utils.findRequiredViewAsType(source, R.id.controller, "field 'controller'", XStateController.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    view2131296664 = view;
    // The DebouncingOnClickListener forwards the click through doClick, so both views share one
    // handler that switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'");
    view2131296357 = view;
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
    // Calling unbind twice fails here, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.recycler = null;
    target.controller = null;

    view2131296664.setOnClickListener(null);
    view2131296664 = null;
    view2131296357.setOnClickListener(null);
    view2131296357 = null;

    this.target = null;
  }
}
