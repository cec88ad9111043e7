/*
 * Connects DeviceManagerActivity's fields to views in its layout and routes four clickable views
 * to its onViewClicked. The constructor looks up each required view by id, casts it where a
 * specific type is declared, and installs debouncing click listeners; unbind reverses all of this.
 * The clickable views are kept in private fields so unbind can detach their listeners. target is
 * cleared last, so a second call to unbind throws.
 */
package com.xx.tools.ui.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xstatecontroller.XStateController;

import com.xx.tools.R;

public class DeviceManagerActivity_ViewBinding<T extends DeviceManagerActivity> implements Unbinder {
  protected T target;

  private View viewTvRight;
  private View viewIvTitleBack;
  private View viewTvCancel;
  private View viewBtnNewDevice;

  @UiThread
  public DeviceManagerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description if the id is missing from the
    // layout or the view has a different type, so any change to the layout or to a field must be
    // made in both places.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.controller = Utils.findRequiredViewAsType(source, R.id.controller, "field 'controller'", XStateController.class);
    View view;
    // tv_right is both a field and a click target, so it is found once as a plain View, cast for
    // the field, and the same instance receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, so quick repeated taps do not trigger a second navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The red dot views are only shown or hidden, so they stay plain View with no cast.
    target.view_device_manger_red = Utils.findRequiredView(source, R.id.view_device_manger_red, "field 'view_device_manger_red'");
    target.view_device_manger_jy_red = Utils.findRequiredView(source, R.id.view_device_manger_jy_red, "field 'view_device_manger_jy_red'");
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    viewIvTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_new_device, "method 'onViewClicked'");
    viewBtnNewDevice = view;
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
    // target also serves as the bound flag: it is non-null only between construction and the first
    // call to unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.editSearch = null;
    target.tab = null;
    target.recycler = null;
    target.controller = null;
    target.tvRight = null;
    target.view_device_manger_red = null;
    target.view_device_manger_jy_red = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // activity after unbinding.
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewIvTitleBack.setOnClickListener(null);
    viewIvTitleBack = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewBtnNewDevice.setOnClickListener(null);
    viewBtnNewDevice = null;

    this.target = null;
  }
}
