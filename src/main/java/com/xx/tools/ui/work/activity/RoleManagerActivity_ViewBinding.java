/*
 * Binds RoleManagerActivity's views and clicks by id. The add icon is both a field and a click
 * source, so it is found once and then cast. Its listener and the back button's both call
 * onViewClicked through debouncing listeners, and unbind clears the fields and listeners, once
 * only.
 */
package com.xx.tools.ui.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xx.tools.R;

public class RoleManagerActivity_ViewBinding<T extends RoleManagerActivity> implements Unbinder {
  protected T target;

  /**
   * The add icon view, kept so that unbind can remove its listener.
   */
  private View view2131296656;

  /**
   * The back button view, kept for the same reason.
   */
  private View view2131296664;

  @UiThread
  public RoleManagerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Found as a plain View first so that one lookup serves both the ivRight field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view2131296656 = view;
    // Filters rapid repeated taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerMange = Utils.findRequiredViewAsType(source, R.id.recycler_mange, "field 'recyclerMange'", RecyclerView.class);
    target.recyclerWeather = Utils.findRequiredViewAsType(source, R.id.recycler_weather, "field 'recyclerWeather'", RecyclerView.class);
    target.recyclerInstr = Utils.findRequiredViewAsType(source, R.id.recycler_instr, "field 'recyclerInstr'", RecyclerView.class);
    target.recyclerEqui = Utils.findRequiredViewAsType(source, R.id.recycler_equi, "field 'recyclerEqui'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    view2131296664 = view;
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
    // target is nulled at the end, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.ivRight = null;
    target.recyclerMange = null;
    target.recyclerWeather = null;
    target.recyclerInstr = null;
    target.recyclerEqui = null;

    // Removes the listeners so the views no longer hold the activity.
    view2131296656.setOnClickListener(null);
    view2131296656 = null;
    view2131296664.setOnClickListener(null);
    view2131296664 = null;

    this.target = null;
  }
}
