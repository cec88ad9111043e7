/*
 * Connects PushMessageSelectedUserActivity's annotated fields and its back and confirm click
 * handler to layout views, then clears them on unbind; both buttons forward to onViewClicked.
 */
package com.xx.tools.ui.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xstatecontroller.XStateController;

import com.xx.tools.R;

public class PushMessageSelectedUserActivity_ViewBinding<T extends PushMessageSelectedUserActivity> implements Unbinder {
  /**
   * Activity being bound; nulled by unbind so a repeated call is detected.
   */
  protected T target;

  /**
   * Back button, kept so unbind can detach its listener.
   */
  private View view2131296664;

  /**
   * Confirm button, kept for the same reason.
   */
  private View view2131296365;

  @UiThread
  public PushMessageSelectedUserActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the field named in its message if the view is missing or of another
    // type, so the layout must provide all five.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.controller = Utils.findRequiredViewAsType(source, R.id.controller, "field 'controller'", XStateController.class);
    target.cb_all = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'cb_all'", CheckBox.class);
    target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    view2131296664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_config, "method 'onViewClicked'");
    view2131296365 = view;
    // Debouncing ignores a second tap on confirm that arrives before the first has been handled.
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
    // Calling unbind twice throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.recycler = null;
    target.controller = null;
    target.cb_all = null;
    target.tv_all = null;

    // Removing the listeners drops their references to the activity along with the cleared fields.
    view2131296664.setOnClickListener(null);
    view2131296664 = null;
    view2131296365.setOnClickListener(null);
    view2131296365 = null;

    this.target = null;
  }
}
