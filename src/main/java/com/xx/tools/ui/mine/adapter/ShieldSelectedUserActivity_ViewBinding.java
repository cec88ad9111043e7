/*
 * Connects the activity's annotated fields and click handler to views under the given root. Each
 * view is looked up as required and cast, so a missing id or wrong type throws at bind time,
 * naming the field in the quoted text. Clicks on tv_right and iv_title_back both go through
 * debouncing listeners to onViewClicked, which switches on the view id. unbind clears fields and
 * listeners and may run only once.
 */
package com.xx.tools.ui.mine.adapter;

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

public class ShieldSelectedUserActivity_ViewBinding<T extends ShieldSelectedUserActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener from this view; ivTitleBackView serves the same
   * purpose.
   */
  private View tvRightView;

  private View ivTitleBackView;

  @UiThread
  public ShieldSelectedUserActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.controller = Utils.findRequiredViewAsType(source, R.id.controller, "field 'controller'", XStateController.class);
    View view;
    // tv_right is found once as a plain View, then cast for the field and reused for the listener,
    // so field and listener share one view.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    ivTitleBackView = view;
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
    // A second unbind throws because the first one set target to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.recycler = null;
    target.controller = null;
    target.tvRight = null;

    // Listeners are removed before the references are dropped so the views no longer call back
    // into the activity.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;

    this.target = null;
  }
}
