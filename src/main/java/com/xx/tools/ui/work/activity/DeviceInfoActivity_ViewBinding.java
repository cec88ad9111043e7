/*
 * Connects DeviceInfoActivity to its layout. The constructor fills the activity's sixteen view
 * fields by id and sends clicks on tv_right, btn_check and iv_title_back to onViewClicked; unbind
 * clears all of it. Lookups that also need a listener keep the found view in a ClickView field so
 * unbind can detach it later. After one unbind target is null, so a second call throws
 * IllegalStateException.
 */
package com.xx.tools.ui.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.xx.tools.R;

public class DeviceInfoActivity_ViewBinding<T extends DeviceInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Held only for unbind; tvRight and btnCheck share their view with the activity fields of the
   * same name.
   */
  private View tvRightClickView;
  private View btnCheckClickView;
  private View ivTitleBackClickView;

  /**
   * Runs on the UI thread against the activity's layout. findRequiredView and
   * findRequiredViewAsType throw with the quoted description when an id is absent, and castView or
   * findRequiredViewAsType throw when the view has another class, so the layout must supply every
   * id here with a matching type.
   */
  @UiThread
  public DeviceInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightClickView = view;
    // Each listener forwards to onViewClicked, which picks the action by view id; the debouncing
    // base class drops a click that follows another too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    target.tvDeviceNumber = Utils.findRequiredViewAsType(source, R.id.tv_device_number, "field 'tvDeviceNumber'", TextView.class);
    target.tvDeviceMob = Utils.findRequiredViewAsType(source, R.id.tv_device_mob, "field 'tvDeviceMob'", TextView.class);
    target.tvNextCheckTime = Utils.findRequiredViewAsType(source, R.id.tv_next_check_time, "field 'tvNextCheckTime'", TextView.class);
    target.tvInTime = Utils.findRequiredViewAsType(source, R.id.tv_in_time, "field 'tvInTime'", TextView.class);
    target.tvCheckUseTime = Utils.findRequiredViewAsType(source, R.id.tv_check_use_time, "field 'tvCheckUseTime'", TextView.class);
    target.tvStopTime = Utils.findRequiredViewAsType(source, R.id.tv_stop_time, "field 'tvStopTime'", TextView.class);
    target.tvOutTime = Utils.findRequiredViewAsType(source, R.id.tv_out_time, "field 'tvOutTime'", TextView.class);
    // sb_ex must be a com.suke.widget SwitchButton in the layout, or this typed lookup throws.
    target.sbEx = Utils.findRequiredViewAsType(source, R.id.sb_ex, "field 'sbEx'", SwitchButton.class);
    target.recyclerImg = Utils.findRequiredViewAsType(source, R.id.recycler_img, "field 'recyclerImg'", RecyclerView.class);
    target.recycler_check = Utils.findRequiredViewAsType(source, R.id.recycler_check, "field 'recycler_check'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_check, "field 'btnCheck' and method 'onViewClicked'");
    target.btnCheck = Utils.castView(view, R.id.btn_check, "field 'btnCheck'", Button.class);
    btnCheckClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_error_desc = Utils.findRequiredViewAsType(source, R.id.rl_error_desc, "field 'rl_error_desc'", RelativeLayout.class);
    target.tv_error = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tv_error'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    ivTitleBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call super. View fields are cleared first, then listeners
   * are removed from the three click views so no click reaches the activity afterwards; clearing
   * target last is what a repeat call detects.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvRight = null;
    target.tvDeviceName = null;
    target.tvDeviceNumber = null;
    target.tvDeviceMob = null;
    target.tvNextCheckTime = null;
    target.tvInTime = null;
    target.tvCheckUseTime = null;
    target.tvStopTime = null;
    target.tvOutTime = null;
    target.sbEx = null;
    target.recyclerImg = null;
    target.recycler_check = null;
    target.btnCheck = null;
    target.rl_error_desc = null;
    target.tv_error = null;

    tvRightClickView.setOnClickListener(null);
    tvRightClickView = null;
    btnCheckClickView.setOnClickListener(null);
    btnCheckClickView = null;
    ivTitleBackClickView.setOnClickListener(null);
    ivTitleBackClickView = null;

    this.target = null;
  }
}
