/*
 * Connects DutiesManagerActivity's annotated fields and its click handler to views found inside a
 * given source view. The constructor finds each required view, casts it to the field's type and
 * assigns it on the target. The five clickable views also get a listener that forwards to
 * target.onViewClicked, and they are kept in fields so unbind can detach those listeners. unbind
 * may run only once: it clears the fields, removes the listeners and drops the target.
 */
package com.xx.tools.ui.work.activity.duties;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xstatecontroller.XStateController;

import com.xx.tools.R;

public class DutiesManagerActivity_ViewBinding<T extends DutiesManagerActivity> implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call finds it null and throws.
   */
  protected T target;

  /**
   * Clickable views are held only so that unbind can remove their listeners.
   */
  private View view2131297330;

  private View view2131297371;

  private View view2131297356;

  private View view2131297327;

  private View view2131296664;

  @UiThread
  public DutiesManagerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted field description if the id is missing from the layout or the view is
    // not of the expected type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_schedule, "field 'tvSchedule' and method 'onViewClicked'");
    target.tvSchedule = Utils.castView(view, R.id.tv_schedule, "field 'tvSchedule'", TextView.class);
    view2131297330 = view;
    // Each of the five listeners calls the same onViewClicked, which switches on the view id; the
    // debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    view2131297371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_team, "field 'tvTeam' and method 'onViewClicked'");
    target.tvTeam = Utils.castView(view, R.id.tv_team, "field 'tvTeam'", TextView.class);
    view2131297356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.controller = Utils.findRequiredViewAsType(source, R.id.controller, "field 'controller'", XStateController.class);
    target.tab_jd = Utils.findRequiredViewAsType(source, R.id.tab_jd, "field 'tab_jd'", TabLayout.class);
    target.tab_lx = Utils.findRequiredViewAsType(source, R.id.tab_lx, "field 'tab_lx'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131297327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.controller_list = Utils.findRequiredViewAsType(source, R.id.controller_list, "field 'controller_list'", XStateController.class);
    // The back button gets only a click handler; the activity has no field for it.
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
    // Guards against a second unbind, which would otherwise fail later on already-cleared view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields releases the activity's references to its views.
    target.tvTitle = null;
    target.tvSchedule = null;
    target.tvType = null;
    target.tvTeam = null;
    target.recycler = null;
    target.controller = null;
    target.tab_jd = null;
    target.tab_lx = null;
    target.tvRight = null;
    target.controller_list = null;

    // Removing the listeners stops these views from keeping a path back to the target.
    view2131297330.setOnClickListener(null);
    view2131297330 = null;
    view2131297371.setOnClickListener(null);
    view2131297371 = null;
    view2131297356.setOnClickListener(null);
    view2131297356 = null;
    view2131297327.setOnClickListener(null);
    view2131297327 = null;
    view2131296664.setOnClickListener(null);
    view2131296664 = null;

    // Marks this binding as cleared, for the check at the start of unbind.
    this.target = null;
  }
}
