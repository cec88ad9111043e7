/*
 * Wires an AVGWeatherActivity to its layout. The title and the two date text views are looked up
 * and stored in the activity's fields. The back, start-date, end-date and confirm views get
 * listeners that forward to onViewClicked. A lookup throws when a view is missing or has the wrong
 * type, and unbind clears the fields and the four listeners in turn.
 */
package com.xx.tools.ui.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xx.tools.R;

public class AVGWeatherActivity_ViewBinding<T extends AVGWeatherActivity> implements Unbinder {
  protected T target;

  private View ivTitleBackView;

  private View rlStartTimeView;

  private View rlEndTimeView;

  /**
   * Each clickable view is held in its own field because the activity keeps no reference to it,
   * and unbind needs it to remove the listener.
   */
  private View btnConfigView;

  @UiThread
  public AVGWeatherActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_start_time, "method 'onViewClicked'");
    rlStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_end_time, "method 'onViewClicked'");
    rlEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_config, "method 'onViewClicked'");
    btnConfigView = view;
    // The debouncing listener ignores further clicks until the current one has been handled; it
    // comes on top of the activity's own 3000 ms guard on the confirm button.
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
    // Calling unbind twice fails here, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvStartTime = null;
    target.tvEndTime = null;

    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    rlStartTimeView.setOnClickListener(null);
    rlStartTimeView = null;
    rlEndTimeView.setOnClickListener(null);
    rlEndTimeView = null;
    btnConfigView.setOnClickListener(null);
    btnConfigView = null;

    this.target = null;
  }
}
