/*
 * Connects CreateTeamProjectListActivity to its layout: it looks up the title, recycler, state
 * controller and create button by id and stores them in the activity's fields. It also sends
 * back-arrow taps to onViewClicked. unbind clears all of this and may run only once.
 */
package com.xx.tools.ui.work.activity;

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

public class CreateTeamProjectListActivity_ViewBinding<T extends CreateTeamProjectListActivity> implements Unbinder {
  protected T target;

  /**
   * This is the only view given a listener. It is kept so unbind can detach that listener.
   */
  private View view2131296664;

  @UiThread
  public CreateTeamProjectListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.controller = Utils.findRequiredViewAsType(source, R.id.controller, "field 'controller'", XStateController.class);
    target.btnCreate = Utils.findRequiredViewAsType(source, R.id.btn_create, "field 'btnCreate'", Button.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    view2131296664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of the first unbind, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.recycler = null;
    target.controller = null;
    target.btnCreate = null;

    // Detaching the listener drops the view's hold on the anonymous listener, which captures
    // target.
    view2131296664.setOnClickListener(null);
    view2131296664 = null;

    this.target = null;
  }
}
