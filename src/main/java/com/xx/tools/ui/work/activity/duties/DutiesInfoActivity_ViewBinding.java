/*
 * Connects DutiesInfoActivity's annotated fields and click handler to its layout. The constructor
 * looks up each required view by id and casts it to the field's type, and it wires the right-text
 * and back views to onViewClicked through debouncing listeners. Those two views are kept in fields
 * so that unbind can detach their listeners. After that, unbind clears every bound field and then
 * the target.
 */
package com.xx.tools.ui.work.activity.duties;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xx.tools.R;

public class DutiesInfoActivity_ViewBinding<T extends DutiesInfoActivity> implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as released.
   */
  protected T target;

  /**
   * Kept only so that unbind can remove the listener set on tv_right.
   */
  private View view2131297327;

  /**
   * Kept only so that unbind can remove the listener set on iv_title_back.
   */
  private View view2131296664;

  @UiThread
  public DutiesInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_right backs both a field and the click handler, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131297327 = view;
    // The debouncing listener drops a tap that arrives while a previous one is still pending, so a
    // quick double tap opens the edit screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tvDutiesTheme = Utils.findRequiredViewAsType(source, R.id.tv_duties_theme, "field 'tvDutiesTheme'", TextView.class);
    target.tvDutiesType = Utils.findRequiredViewAsType(source, R.id.tv_duties_type, "field 'tvDutiesType'", TextView.class);
    target.tvFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_finish_time, "field 'tvFinishTime'", TextView.class);
    target.rl_zg_finish_time = Utils.findRequiredViewAsType(source, R.id.rl_zg_finish_time, "field 'rl_zg_finish_time'", RelativeLayout.class);
    target.tvZgFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_zg_finish_time, "field 'tvZgFinishTime'", TextView.class);
    target.tvSelectTeam = Utils.findRequiredViewAsType(source, R.id.tv_select_team, "field 'tvSelectTeam'", TextView.class);
    target.recycler_team = Utils.findRequiredViewAsType(source, R.id.recycler_team, "field 'recycler_team'", RecyclerView.class);
    // The back arrow has no field, so only its click is bound.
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
    // A second unbind call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvRight = null;
    target.tvDesc = null;
    target.recycler = null;
    target.tvDutiesTheme = null;
    target.tvDutiesType = null;
    target.tvFinishTime = null;
    target.rl_zg_finish_time = null;
    target.tvZgFinishTime = null;
    target.tvSelectTeam = null;
    target.recycler_team = null;

    // Listeners are removed before the references are dropped, so these views stop calling into
    // the activity.
    view2131297327.setOnClickListener(null);
    view2131297327 = null;
    view2131296664.setOnClickListener(null);
    view2131296664 = null;

    this.target = null;
  }
}
