/*
 * Connects LeadingMessageManagerActivity to its layout. It fills the two tab button fields, the
 * list and the state controller. Clicks on both tabs, the back view and the create-message view go
 * to onViewClicked through debouncing listeners. The four clicked views are kept in fields so
 * unbind can remove their listeners before clearing the activity's fields and its own target;
 * calling unbind twice throws.
 */
package com.xx.tools.ui.work.activity.team.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xstatecontroller.XStateController;

import com.xx.tools.R;

public class LeadingMessageManagerActivity_ViewBinding<T extends LeadingMessageManagerActivity> implements Unbinder {
  protected T target;

  private View view2131296395;

  private View view2131296396;

  private View view2131296664;

  private View view2131296367;

  @UiThread
  public LeadingMessageManagerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each tab is both a field and a click source, so it is found once as a plain View and cast to
    // Button for the field, and that same object gets the listener.
    view = Utils.findRequiredView(source, R.id.btn_tab1, "field 'btnTab1' and method 'onViewClicked'");
    target.btnTab1 = Utils.castView(view, R.id.btn_tab1, "field 'btnTab1'", Button.class);
    view2131296395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tab2, "field 'btnTab2' and method 'onViewClicked'");
    target.btnTab2 = Utils.castView(view, R.id.btn_tab2, "field 'btnTab2'", Button.class);
    view2131296396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These lookups fail at bind time if an id is absent or the view is of the wrong type.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.controller = Utils.findRequiredViewAsType(source, R.id.controller, "field 'controller'", XStateController.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    view2131296664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_create_message, "method 'onViewClicked'");
    view2131296367 = view;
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
    // target doubles as the bound flag: it is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnTab1 = null;
    target.btnTab2 = null;
    target.recycler = null;
    target.controller = null;

    // Listeners are cleared before the references are dropped, so the four views stop calling into
    // the activity once unbound.
    view2131296395.setOnClickListener(null);
    view2131296395 = null;
    view2131296396.setOnClickListener(null);
    view2131296396 = null;
    view2131296664.setOnClickListener(null);
    view2131296664 = null;
    view2131296367.setOnClickListener(null);
    view2131296367 = null;

    this.target = null;
  }
}
