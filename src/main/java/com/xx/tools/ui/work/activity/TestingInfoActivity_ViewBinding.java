/*
 * Binds TestingInfoActivity's fields to its layout with Butter Knife and routes clicks on
 * tv_right, btn_check and iv_title_back to onViewClicked through DebouncingOnClickListener. The
 * constructor resolves every view with findRequiredView or findRequiredViewAsType and stores the
 * three clickable views in private fields. unbind nulls all fourteen view fields of the activity,
 * uses those private fields to detach the listeners, then clears target.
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

public class TestingInfoActivity_ViewBinding<T extends TestingInfoActivity> implements Unbinder {
  protected T target;

  /**
   * The three private View fields each keep one clickable view so unbind can reach it again;
   * iv_title_back has no activity field, so this is its only reference here.
   */
  private View view2131296363;

  private View view2131296664;

  private View view2131297327;

  @UiThread
  public TestingInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_right and btn_check are found once, cast into the activity field and also given a
    // listener, because each serves as both a bound field and a click source.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131297327 = view;
    // Every listener forwards to the same onViewClicked, which picks the action by the view's id.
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
    target.tvOutTime = Utils.findRequiredViewAsType(source, R.id.tv_out_time, "field 'tvOutTime'", TextView.class);
    target.sbEx = Utils.findRequiredViewAsType(source, R.id.sb_ex, "field 'sbEx'", SwitchButton.class);
    target.recyclerImg = Utils.findRequiredViewAsType(source, R.id.recycler_img, "field 'recyclerImg'", RecyclerView.class);
    target.recycler_check = Utils.findRequiredViewAsType(source, R.id.recycler_check, "field 'recycler_check'", RecyclerView.class);
    target.rl_error_desc = Utils.findRequiredViewAsType(source, R.id.rl_error_desc, "field 'rl_error_desc'", RelativeLayout.class);
    target.tv_error = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tv_error'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_check, "field 'btnCheck' and method 'onViewClicked'");
    target.btnCheck = Utils.castView(view, R.id.btn_check, "field 'btnCheck'", Button.class);
    view2131296363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    view2131296664 = view;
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
    // Calling unbind twice throws, since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All fourteen fields set in the constructor are cleared here; a field bound there but not
    // cleared here would keep its view referenced after unbind.
    target.tvTitle = null;
    target.tvRight = null;
    target.tvDeviceName = null;
    target.tvDeviceNumber = null;
    target.tvDeviceMob = null;
    target.tvNextCheckTime = null;
    target.tvInTime = null;
    target.tvOutTime = null;
    target.sbEx = null;
    target.recyclerImg = null;
    target.recycler_check = null;
    target.rl_error_desc = null;
    target.tv_error = null;
    target.btnCheck = null;

    // Listeners are removed through the kept references before those references are nulled.
    view2131297327.setOnClickListener(null);
    view2131297327 = null;
    view2131296363.setOnClickListener(null);
    view2131296363 = null;
    view2131296664.setOnClickListener(null);
    view2131296664 = null;

    this.target = null;
  }
}
