/*
 * Fills TeamListActivity's four bound fields from source and sends clicks on btn_create and
 * iv_title_back to onViewClicked. unbind clears the fields, detaches both listeners and throws if
 * called again.
 */
package com.xx.tools.ui.work.activity.team.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xstatecontroller.XStateController;

import com.xx.tools.R;

public class TeamListActivity_ViewBinding<T extends TeamListActivity> implements Unbinder {
  protected T target;

  /**
   * Holds btn_create, which is also stored in target.btnCreate. The next field holds the back
   * button, which has no field on the activity.
   */
  private View view2131296366;

  private View view2131296664;

  @UiThread
  public TeamListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.controller = Utils.findRequiredViewAsType(source, R.id.controller, "field 'controller'", XStateController.class);
    // A single lookup gives both the btnCreate field and the view that gets the click listener.
    view = Utils.findRequiredView(source, R.id.btn_create, "field 'btnCreate' and method 'onViewClicked'");
    target.btnCreate = Utils.castView(view, R.id.btn_create, "field 'btnCreate'", Button.class);
    view2131296366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    view2131296664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.recycler = null;
    target.controller = null;
    target.btnCreate = null;

    // Detaching listeners stops the views from keeping the activity reachable through the captured
    // target.
    view2131296366.setOnClickListener(null);
    view2131296366 = null;
    view2131296664.setOnClickListener(null);
    view2131296664 = null;
    this.target = null;
  }
}
