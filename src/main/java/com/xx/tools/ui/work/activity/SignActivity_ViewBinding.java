/*
 * Connects SignActivity's layout to its fourteen view fields, and routes clicks on the settings
 * icon, the sign button, the back arrow and the user sign row to onViewClicked. The constructor
 * fails fast through findRequiredView when a required id is missing from the inflated layout.
 * unbind clears every field and listener in one pass, after which this binding cannot be used
 * again.
 */
package com.xx.tools.ui.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xstatecontroller.XStateController;

import com.xx.tools.R;

public class SignActivity_ViewBinding<T extends SignActivity> implements Unbinder {
  protected T target;

  /**
   * The four View fields mirror the clickable ids; they exist so unbind can detach each listener.
   */
  private View ivRightView;

  private View btnSignView;

  private View ivTitleBackView;

  private View llUserSignView;

  /**
   * Annotated for the UI thread. Every lookup searches the given source view, so that view must
   * already hold the inflated layout.
   */
  @UiThread
  public SignActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // A view that is both a field and a click target is found once and then cast, so the field and
    // the listener share one instance.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    // Debouncing listeners drop further clicks until the main thread runs a reset, so a quick
    // double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tv_user_sign_time = Utils.findRequiredViewAsType(source, R.id.tv_user_sign_time, "field 'tv_user_sign_time'", TextView.class);
    target.tvSignType = Utils.findRequiredViewAsType(source, R.id.tv_sign_type, "field 'tvSignType'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.controller = Utils.findRequiredViewAsType(source, R.id.controller, "field 'controller'", XStateController.class);
    target.tvLocationAddress = Utils.findRequiredViewAsType(source, R.id.tv_location_address, "field 'tvLocationAddress'", TextView.class);
    target.llLocation = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    target.tv_manager_sign = Utils.findRequiredViewAsType(source, R.id.tv_manager_sign, "field 'tv_manager_sign'", TextView.class);
    target.tv_manager_sign_num = Utils.findRequiredViewAsType(source, R.id.tv_manager_sign_num, "field 'tv_manager_sign_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sign, "field 'btn_sign' and method 'onViewClicked'");
    target.btn_sign = Utils.castView(view, R.id.btn_sign, "field 'btn_sign'", Button.class);
    btnSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_project_manager = Utils.findRequiredViewAsType(source, R.id.ll_project_manager, "field 'll_project_manager'", LinearLayout.class);
    // The back arrow and the user sign row have no activity fields; they are looked up only to
    // attach listeners.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_sign, "method 'onViewClicked'");
    llUserSignView = view;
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
    // Calling unbind twice fails here, because target is cleared last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the activity drop its references to views of the old layout.
    target.tvTitle = null;
    target.ivRight = null;
    target.tvUsername = null;
    target.tv_user_sign_time = null;
    target.tvSignType = null;
    target.tvDate = null;
    target.recycler = null;
    target.controller = null;
    target.tvLocationAddress = null;
    target.llLocation = null;
    target.tv_manager_sign = null;
    target.tv_manager_sign_num = null;
    target.btn_sign = null;
    target.ll_project_manager = null;

    // Removing the listeners breaks the path from the views back to the activity through target.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    btnSignView.setOnClickListener(null);
    btnSignView = null;
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    llUserSignView.setOnClickListener(null);
    llUserSignView = null;

    this.target = null;
  }
}
