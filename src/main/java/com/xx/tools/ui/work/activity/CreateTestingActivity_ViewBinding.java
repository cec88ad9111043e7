/*
 * Connects CreateTestingActivity to its layout. The constructor finds each view by id under
 * source, casts it to the field's type and stores it on the target, then routes clicks on five
 * views to onViewClicked. unbind reverses both steps and may run only once, since a second call
 * throws.
 */
package com.xx.tools.ui.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.wang.avi.AVLoadingIndicatorView;
import com.xx.tools.R;

public class CreateTestingActivity_ViewBinding<T extends CreateTestingActivity> implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * Each of these five fields keeps one clickable view found in the constructor, so unbind can
   * remove the listener it was given.
   */
  private View view2131296664;

  private View view2131296908;

  private View view2131296930;

  private View view2131296970;

  private View view2131296365;

  @UiThread
  public CreateTestingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing under source; the quoted text names the field or
    // method in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.editDeviceName = Utils.findRequiredViewAsType(source, R.id.edit_device_name, "field 'editDeviceName'", TextInputEditText.class);
    target.editDeviceCode = Utils.findRequiredViewAsType(source, R.id.edit_device_code, "field 'editDeviceCode'", TextInputEditText.class);
    target.editDeviceModel = Utils.findRequiredViewAsType(source, R.id.edit_device_model, "field 'editDeviceModel'", TextInputEditText.class);
    target.tvCheckTime = Utils.findRequiredViewAsType(source, R.id.tv_check_time, "field 'tvCheckTime'", TextView.class);
    target.tvInstallTime = Utils.findRequiredViewAsType(source, R.id.tv_install_time, "field 'tvInstallTime'", TextView.class);
    target.tvTearDownTime = Utils.findRequiredViewAsType(source, R.id.tv_tear_down_time, "field 'tvTearDownTime'", TextView.class);
    target.btnIsEs = Utils.findRequiredViewAsType(source, R.id.btn_is_es, "field 'btnIsEs'", SwitchButton.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    target.recyclerImg = Utils.findRequiredViewAsType(source, R.id.recycler_img, "field 'recyclerImg'", RecyclerView.class);
    target.rl_error_desc = Utils.findRequiredViewAsType(source, R.id.rl_error_desc, "field 'rl_error_desc'", RelativeLayout.class);
    target.edit_error = Utils.findRequiredViewAsType(source, R.id.edit_error, "field 'edit_error'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    view2131296664 = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled; all five views share one handler, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_check_time, "method 'onViewClicked'");
    view2131296908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_install_time, "method 'onViewClicked'");
    view2131296930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tear_down_time, "method 'onViewClicked'");
    view2131296970 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_config, "method 'onViewClicked'");
    view2131296365 = view;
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
    // Guards a second unbind; the first call sets target to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the view fields stops the activity from holding views after unbinding.
    target.tvTitle = null;
    target.editDeviceName = null;
    target.editDeviceCode = null;
    target.editDeviceModel = null;
    target.tvCheckTime = null;
    target.tvInstallTime = null;
    target.tvTearDownTime = null;
    target.btnIsEs = null;
    target.avi = null;
    target.recyclerImg = null;
    target.rl_error_desc = null;
    target.edit_error = null;

    // Listeners are removed so the views no longer call back into the activity.
    view2131296664.setOnClickListener(null);
    view2131296664 = null;
    view2131296908.setOnClickListener(null);
    view2131296908 = null;
    view2131296930.setOnClickListener(null);
    view2131296930 = null;
    view2131296970.setOnClickListener(null);
    view2131296970 = null;
    view2131296365.setOnClickListener(null);
    view2131296365 = null;

    this.target = null;
  }
}
