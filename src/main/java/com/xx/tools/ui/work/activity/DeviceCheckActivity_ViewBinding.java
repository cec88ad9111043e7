/*
 * Connects DeviceCheckActivity to its layout. The constructor looks up each view by id, fills the
 * activity's five view fields and routes clicks on five views to its onViewClicked; unbind undoes
 * both. Click views are kept in fields so unbind can detach their listeners. unbind works only
 * once, since it clears target and a second call throws IllegalStateException.
 */
package com.xx.tools.ui.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xx.tools.R;

public class DeviceCheckActivity_ViewBinding<T extends DeviceCheckActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the listeners; cb_by and cb_fail are both a field and a click
   * target, so one lookup serves both.
   */
  private View cbByClickView;
  private View cbFailClickView;
  private View ivTitleBackClickView;
  private View rlNextCheckTimeClickView;
  private View btnConfigClickView;

  /**
   * Must run on the UI thread. findRequiredView and findRequiredViewAsType throw with the quoted
   * description when the layout lacks an id, and a view of the wrong class fails the cast, so the
   * layout must supply every id here with a matching type.
   */
  @UiThread
  public DeviceCheckActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cb_by, "field 'cbBy' and method 'onViewClicked'");
    target.cbBy = Utils.castView(view, R.id.cb_by, "field 'cbBy'", CheckBox.class);
    cbByClickView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that comes in quick succession after
    // another; an accepted click goes to onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_fail, "field 'cbFail' and method 'onViewClicked'");
    target.cbFail = Utils.castView(view, R.id.cb_fail, "field 'cbFail'", CheckBox.class);
    cbFailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNextCheckTime = Utils.findRequiredViewAsType(source, R.id.tv_next_check_time, "field 'tvNextCheckTime'", TextView.class);
    target.editDesc = Utils.findRequiredViewAsType(source, R.id.edit_desc, "field 'editDesc'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    ivTitleBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_next_check_time, "method 'onViewClicked'");
    rlNextCheckTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_config, "method 'onViewClicked'");
    btnConfigClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses overriding this must call super. View fields are cleared first, then listeners are
   * detached so no click reaches an activity whose fields are null; target is cleared last, which
   * is what makes a repeat call throw.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.cbBy = null;
    target.cbFail = null;
    target.tvNextCheckTime = null;
    target.editDesc = null;

    cbByClickView.setOnClickListener(null);
    cbByClickView = null;
    cbFailClickView.setOnClickListener(null);
    cbFailClickView = null;
    ivTitleBackClickView.setOnClickListener(null);
    ivTitleBackClickView = null;
    rlNextCheckTimeClickView.setOnClickListener(null);
    rlNextCheckTimeClickView = null;
    btnConfigClickView.setOnClickListener(null);
    btnConfigClickView = null;

    this.target = null;
  }
}
