/*
 * Connects DeviceMangeSelectedUserActivity's title, list, state controller and confirm button to
 * its layout, and routes the back and confirm clicks to onViewClicked. The constructor finds each
 * required view, failing with the quoted description if an id is missing or has the wrong type,
 * and installs debouncing click listeners. unbind clears the fields, detaches both listeners and
 * nulls target last, so a second call throws.
 */
package com.xx.tools.ui.work.activity;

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

public class DeviceMangeSelectedUserActivity_ViewBinding<T extends DeviceMangeSelectedUserActivity> implements Unbinder {
  protected T target;

  private View viewTvRight;
  private View viewIvTitleBack;

  @UiThread
  public DeviceMangeSelectedUserActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.controller = Utils.findRequiredViewAsType(source, R.id.controller, "field 'controller'", XStateController.class);
    View view;
    // tv_right is looked up once and serves both as the typed field and as the click target.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    viewIvTitleBack = view;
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
    target.recycler = null;
    target.controller = null;
    target.tvRight = null;

    // Listeners are removed before the view references are dropped, so the views stop referencing
    // the activity.
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewIvTitleBack.setOnClickListener(null);
    viewIvTitleBack = null;

    this.target = null;
  }
}
