/*
 * Connects WorkMessageActivity to its layout. The constructor finds the title text, list and state
 * controller in the source view and stores them in the activity's fields. It also wires the back
 * button to onViewClicked through a debouncing listener. unbind undoes all of this by clearing
 * those fields and the listener; it may run only once, because a second call finds target null and
 * throws.
 */
package com.xx.tools.ui.im.activity;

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

public class WorkMessageActivity_ViewBinding<T extends WorkMessageActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back button so unbind can detach its click listener.
   */
  private View view2131296664;

  @UiThread
  public WorkMessageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.controller = Utils.findRequiredViewAsType(source, R.id.controller, "field 'controller'", XStateController.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    view2131296664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.recycler = null;
    target.controller = null;

    view2131296664.setOnClickListener(null);
    view2131296664 = null;

    this.target = null;
  }
}
