/*
 * Binds TeamDiaryActivity's views and its click handler to one inflated layout. The constructor
 * looks up each required id under source and casts it into the matching activity field. For
 * clickable ids it also keeps the view and attaches a listener that forwards the click to
 * onViewClicked. unbind undoes both steps.
 */
package com.xx.tools.ui.work.activity.team.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xstatecontroller.XStateController;

import com.xx.tools.R;

public class TeamDiaryActivity_ViewBinding<T extends TeamDiaryActivity> implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  protected T target;

  /**
   * The six click views are kept only so unbind can detach their listeners. iv_title_back and
   * btn_edit are held here alone, since the activity has no field for them.
   */
  private View tvRightView;

  private View ivUpTimeView;

  private View tvDateView;

  private View ivNextTimeView;

  private View ivTitleBackView;

  private View btnEditView;

  @UiThread
  public TeamDiaryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the quoted field or method when the layout lacks that
    // id. The layout must therefore contain all eight field ids and both listener-only ids.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled, so a double tap does not open two share popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_up_time, "field 'ivUpTime' and method 'onViewClicked'");
    target.ivUpTime = Utils.castView(view, R.id.iv_up_time, "field 'ivUpTime'", ImageView.class);
    ivUpTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    tvDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next_time, "field 'ivNextTime' and method 'onViewClicked'");
    target.ivNextTime = Utils.castView(view, R.id.iv_next_time, "field 'ivNextTime'", ImageView.class);
    ivNextTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.controller = Utils.findRequiredViewAsType(source, R.id.controller, "field 'controller'", XStateController.class);
    // Bound for its click only; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit, "method 'onViewClicked'");
    btnEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the activity's eight fields first, then detaches and drops each listener view. A second
   * call throws because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvRight = null;
    target.tvProjectName = null;
    target.ivUpTime = null;
    target.tvDate = null;
    target.ivNextTime = null;
    target.recycler = null;
    target.controller = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivUpTimeView.setOnClickListener(null);
    ivUpTimeView = null;
    tvDateView.setOnClickListener(null);
    tvDateView = null;
    ivNextTimeView.setOnClickListener(null);
    ivNextTimeView = null;
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    btnEditView.setOnClickListener(null);
    btnEditView = null;

    this.target = null;
  }
}
