/*
 * Connects ProjectCheckActivity's annotated fields to views found under the given source view and
 * forwards clicks on four views to its onViewClicked. The constructor looks up each required view
 * and casts it to the field's type; clicks pass through DebouncingOnClickListener before reaching
 * the activity. The four clicked views are kept so unbind() can detach their listeners; unbind()
 * then clears every field and may run only once.
 */
package com.xx.tools.ui.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xstatecontroller.XStateController;

import com.xx.tools.R;

public class ProjectCheckActivity_ViewBinding<T extends ProjectCheckActivity> implements Unbinder {
  protected T target;

  /**
   * These four views are held only so unbind() can detach their click listeners.
   */
  private View btnPushView;

  private View llZgView;

  private View ivTitleBackView;

  private View llClassView;

  @UiThread
  public ProjectCheckActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup throws if the layout lacks the id or the view has a different type,
    // naming the field in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tabProjectCheck = Utils.findRequiredViewAsType(source, R.id.tab_project_check, "field 'tabProjectCheck'", TabLayout.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.tvZg = Utils.findRequiredViewAsType(source, R.id.tv_zg, "field 'tvZg'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.controller = Utils.findRequiredViewAsType(source, R.id.controller, "field 'controller'", XStateController.class);
    View view;
    // btn_push and ll_zg are both fields and click targets, so one lookup is cast for the field
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.btn_push, "field 'btnPush' and method 'onViewClicked'");
    target.btnPush = Utils.castView(view, R.id.btn_push, "field 'btnPush'", Button.class);
    btnPushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zg, "field 'll_zg' and method 'onViewClicked'");
    target.ll_zg = Utils.castView(view, R.id.ll_zg, "field 'll_zg'", LinearLayout.class);
    llZgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewZgRed = Utils.findRequiredView(source, R.id.view_zg_red, "field 'viewZgRed'");
    target.viewFcRed = Utils.findRequiredView(source, R.id.view_fc_red, "field 'viewFcRed'");
    // iv_title_back and ll_class are click targets only; no activity field receives them.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_class, "method 'onViewClicked'");
    llClassView = view;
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
    // A second call finds target already cleared at the end of the first and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvTitle = null;
    target.tabProjectCheck = null;
    target.tvClass = null;
    target.tvZg = null;
    target.recycler = null;
    target.controller = null;
    target.btnPush = null;
    target.ll_zg = null;
    target.viewZgRed = null;
    target.viewFcRed = null;

    // Detaching the listeners stops clicks from reaching the activity after its fields are
    // cleared.
    btnPushView.setOnClickListener(null);
    btnPushView = null;
    llZgView.setOnClickListener(null);
    llZgView = null;
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    llClassView.setOnClickListener(null);
    llClassView = null;

    this.target = null;
  }
}
