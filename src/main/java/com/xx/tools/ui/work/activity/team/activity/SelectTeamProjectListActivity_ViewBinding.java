/*
 * Connects SelectTeamProjectListActivity to its layout. It fills the title, list, state controller
 * and create-button fields, and routes clicks on the create button and the back view to
 * onViewClicked through debouncing listeners. The two clicked views are held so unbind can detach
 * their listeners. unbind then nulls the activity's fields and its own target, throwing if they
 * were already cleared.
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

public class SelectTeamProjectListActivity_ViewBinding<T extends SelectTeamProjectListActivity> implements Unbinder {
  protected T target;

  private View view2131296366;

  private View view2131296664;

  @UiThread
  public SelectTeamProjectListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.controller = Utils.findRequiredViewAsType(source, R.id.controller, "field 'controller'", XStateController.class);
    // btn_create is both a field and a click source, so one lookup feeds the cast field, the
    // stored view and the listener.
    view = Utils.findRequiredView(source, R.id.btn_create, "field 'btnCreate' and method 'onViewClicked'");
    target.btnCreate = Utils.castView(view, R.id.btn_create, "field 'btnCreate'", Button.class);
    view2131296366 = view;
    // The debouncing listener drops a repeated click delivered in quick succession, so a double
    // tap posts one event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    view2131296664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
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
    target.btnCreate = null;

    // Listeners are removed before the references are dropped, so neither view calls back into the
    // activity after unbinding.
    view2131296366.setOnClickListener(null);
    view2131296366 = null;
    view2131296664.setOnClickListener(null);
    view2131296664 = null;

    this.target = null;
  }
}
