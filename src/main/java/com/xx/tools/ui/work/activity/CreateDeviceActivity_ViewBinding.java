/*
 * Connects a CreateDeviceActivity to the views under a root view and later disconnects it. The
 * constructor finds fourteen views by id and writes each into a field of the target. It then finds
 * seven clickable views and gives each a debouncing listener that forwards the click to
 * target.onViewClicked. It keeps those seven views in its own fields so that unbind can remove
 * their listeners. unbind clears every target field and listener and then clears target, so a
 * second call throws.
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

public class CreateDeviceActivity_ViewBinding<T extends CreateDeviceActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared last in unbind; a null value is what marks the bindings as
   * already cleared.
   */
  protected T target;

  /**
   * Each of the seven private View fields keeps one clickable view only so unbind can remove its
   * listener; each is assigned once in the constructor.
   */
  private View view2131296664;

  private View view2131296908;

  private View view2131296915;

  private View view2131296930;

  private View view2131296970;

  private View view2131296975;

  private View view2131296365;

  @UiThread
  public CreateDeviceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable lookup before the view is stored in its own
    // field.
    View view;
    // Each lookup throws IllegalStateException, naming the quoted field, if the id is absent from
    // source or the view has another type, so a layout mismatch fails at bind time rather than as
    // a null later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.editDeviceName = Utils.findRequiredViewAsType(source, R.id.edit_device_name, "field 'editDeviceName'", TextInputEditText.class);
    target.editDeviceCode = Utils.findRequiredViewAsType(source, R.id.edit_device_code, "field 'editDeviceCode'", TextInputEditText.class);
    target.editDeviceModel = Utils.findRequiredViewAsType(source, R.id.edit_device_model, "field 'editDeviceModel'", TextInputEditText.class);
    target.tvCheckTime = Utils.findRequiredViewAsType(source, R.id.tv_check_time, "field 'tvCheckTime'", TextView.class);
    target.tvInstallTime = Utils.findRequiredViewAsType(source, R.id.tv_install_time, "field 'tvInstallTime'", TextView.class);
    target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'tvUseTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvTearDownTime = Utils.findRequiredViewAsType(source, R.id.tv_tear_down_time, "field 'tvTearDownTime'", TextView.class);
    target.btn_is_es = Utils.findRequiredViewAsType(source, R.id.btn_is_es, "field 'btn_is_es'", SwitchButton.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    target.recyclerImg = Utils.findRequiredViewAsType(source, R.id.recycler_img, "field 'recyclerImg'", RecyclerView.class);
    target.rl_error_desc = Utils.findRequiredViewAsType(source, R.id.rl_error_desc, "field 'rl_error_desc'", RelativeLayout.class);
    target.edit_error = Utils.findRequiredViewAsType(source, R.id.edit_error, "field 'edit_error'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    view2131296664 = view;
    // DebouncingOnClickListener ignores further clicks until a runnable it posts to the main
    // thread has run, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same onViewClicked, so the activity must tell the views
        // apart by the id of p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_check_time, "method 'onViewClicked'");
    view2131296908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_install_time, "method 'onViewClicked'");
    view2131296930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_use_time, "method 'onViewClicked'");
    view2131296975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_end_time, "method 'onViewClicked'");
    view2131296915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tear_down_time, "method 'onViewClicked'");
    view2131296970 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_config, "method 'onViewClicked'");
    view2131296365 = view;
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
    // A second unbind, or one after the target was cleared, fails here instead of dereferencing
    // null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from holding on to the view hierarchy after unbind.
    target.tvTitle = null;
    target.editDeviceName = null;
    target.editDeviceCode = null;
    target.editDeviceModel = null;
    target.tvCheckTime = null;
    target.tvInstallTime = null;
    target.tvUseTime = null;
    target.tvEndTime = null;
    target.tvTearDownTime = null;
    target.btn_is_es = null;
    target.avi = null;
    target.recyclerImg = null;
    target.rl_error_desc = null;
    target.edit_error = null;

    // Each listener captures target, so removing it drops the view's reference to the activity
    // before the field itself is nulled.
    view2131296664.setOnClickListener(null);
    view2131296664 = null;
    view2131296908.setOnClickListener(null);
    view2131296908 = null;
    view2131296930.setOnClickListener(null);
    view2131296930 = null;
    view2131296975.setOnClickListener(null);
    view2131296975 = null;
    view2131296915.setOnClickListener(null);
    view2131296915 = null;
    view2131296970.setOnClickListener(null);
    view2131296970 = null;
    view2131296365.setOnClickListener(null);
    view2131296365 = null;

    // Cleared last so that the null check above rejects any later unbind call.
    this.target = null;
  }
}
