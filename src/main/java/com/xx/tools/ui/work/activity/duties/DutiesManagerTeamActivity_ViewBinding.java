/*
 * Connects DutiesManagerTeamActivity's view fields to the views under a given root, routes taps on
 * the schedule, type and back views to onViewClicked, and undoes all of it in unbind. The
 * constructor looks up each view by id through Butter Knife's Utils, which throws if a required
 * view is missing or has the wrong type. The clickable views are also kept in private fields, so
 * unbind can remove their listeners after the target's own fields are nulled.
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

public class DutiesManagerTeamActivity_ViewBinding<T extends DutiesManagerTeamActivity> implements Unbinder {
  protected T target;

  /**
   * Held here because unbind nulls target.tvSchedule before removing listeners, and the back view
   * has no target field at all.
   */
  private View tvScheduleView;

  private View tvTypeView;

  private View ivTitleBackView;

  @UiThread
  public DutiesManagerTeamActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_schedule, "field 'tvSchedule' and method 'onViewClicked'");
    target.tvSchedule = Utils.castView(view, R.id.tv_schedule, "field 'tvSchedule'", TextView.class);
    tvScheduleView = view;
    // Each tap is forwarded with the clicked view, so the single onViewClicked can switch on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    tvTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTeam = Utils.findRequiredViewAsType(source, R.id.tv_team, "field 'tvTeam'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.controller = Utils.findRequiredViewAsType(source, R.id.controller, "field 'controller'", XStateController.class);
    target.tab_jd = Utils.findRequiredViewAsType(source, R.id.tab_jd, "field 'tab_jd'", TabLayout.class);
    target.tab_lx = Utils.findRequiredViewAsType(source, R.id.tab_lx, "field 'tab_lx'", TabLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.controller_list = Utils.findRequiredViewAsType(source, R.id.controller_list, "field 'controller_list'", XStateController.class);
    // The back button is bound only to the method, never to a field.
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
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Listeners are removed so the views stop calling into the activity after unbinding.
    tvScheduleView.setOnClickListener(null);
    tvScheduleView = null;
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
  }
}
