/*
 * Connects AddDutiesActivity's annotated fields and its onViewClicked handler to the views under a
 * layout root. The constructor looks up nine views by ID and assigns them to the activity's
 * fields. It also attaches a forwarding click listener to six views. unbind reverses both steps
 * and may run only once.
 */
package com.xx.tools.ui.work.activity.duties;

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

import com.xx.tools.R;

/**
 * target stays set until unbind, and a null value marks the bindings as already cleared.
 */
public class AddDutiesActivity_ViewBinding<T extends AddDutiesActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept here only so that unbind can detach their listeners.
   */
  private View view2131296961;

  private View view2131296664;

  private View view2131296914;

  private View view2131296919;

  private View view2131296984;

  private View view2131296390;

  @UiThread
  public AddDutiesActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the ID is missing or the view has another type. The quoted text names
    // the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDutiesType = Utils.findRequiredViewAsType(source, R.id.tv_duties_type, "field 'tvDutiesType'", TextView.class);
    target.editDutiesTheme = Utils.findRequiredViewAsType(source, R.id.edit_duties_theme, "field 'editDutiesTheme'", TextInputEditText.class);
    target.editDesc = Utils.findRequiredViewAsType(source, R.id.edit_desc, "field 'editDesc'", TextInputEditText.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tvFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_finish_time, "field 'tvFinishTime'", TextView.class);
    target.tvSelectTeam = Utils.findRequiredViewAsType(source, R.id.tv_select_team, "field 'tvSelectTeam'", TextView.class);
    target.tv_zg_finish_time = Utils.findRequiredViewAsType(source, R.id.tv_zg_finish_time, "field 'tv_zg_finish_time'", TextView.class);
    // rl_zg_finish_time is both a field and a click target, so it is found once and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.rl_zg_finish_time, "field 'rl_zg_finish_time' and method 'onViewClicked'");
    target.rl_zg_finish_time = Utils.castView(view, R.id.rl_zg_finish_time, "field 'rl_zg_finish_time'", RelativeLayout.class);
    view2131296984 = view;
    // ButterKnife's debouncing listener drops repeat taps that come in quick succession before
    // forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views from here on are bound for clicks only and are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    view2131296664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_duties_type, "method 'onViewClicked'");
    view2131296914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_finish_time, "method 'onViewClicked'");
    view2131296919 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_team, "method 'onViewClicked'");
    view2131296961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    view2131296390 = view;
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
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer holds views after unbinding.
    target.tvTitle = null;
    target.tvDutiesType = null;
    target.editDutiesTheme = null;
    target.editDesc = null;
    target.recycler = null;
    target.tvFinishTime = null;
    target.tvSelectTeam = null;
    target.tv_zg_finish_time = null;
    target.rl_zg_finish_time = null;

    // Each listener is removed before its view reference is dropped, so the views stop calling
    // back into the activity.
    view2131296984.setOnClickListener(null);
    view2131296984 = null;
    view2131296664.setOnClickListener(null);
    view2131296664 = null;
    view2131296914.setOnClickListener(null);
    view2131296914 = null;
    view2131296919.setOnClickListener(null);
    view2131296919 = null;
    view2131296961.setOnClickListener(null);
    view2131296961 = null;
    view2131296390.setOnClickListener(null);
    view2131296390 = null;
  }
}
