/*
 * Looks up sixteen views in the inflated layout, stores them in TeamJiGongActivity's fields, and
 * sends clicks from eight views to the activity's single onViewClicked handler. Each clickable
 * view is also kept in its own private field, because some of them have no matching field on the
 * activity and unbind still has to reach them. The constructor must run after the layout exists in
 * source. unbind reverses the work: it clears the fields, detaches every listener, and drops the
 * target, so calling it a second time throws.
 */
package com.xx.tools.ui.work.activity.team.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.xx.tools.R;

public class TeamJiGongActivity_ViewBinding<T extends TeamJiGongActivity> implements Unbinder {
  /**
   * Activity being filled in. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Each of these view fields holds one clickable view, so unbind can remove its listener even
   * when the activity keeps no reference to that view.
   */
  private View view2131297327;

  private View view2131296715;

  private View view2131296719;

  private View view2131296664;

  private View view2131296716;

  private View view2131296718;

  private View view2131296717;

  private View view2131296390;

  @UiThread
  public TeamJiGongActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // One lookup serves two purposes: the view is cast into tvRight and also kept raw for the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131297327 = view;
    // A debouncing listener ignores repeat taps that arrive before clicks are re-enabled on the
    // main thread. A fast double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener in this constructor forwards to the same handler, so the activity must
        // tell the views apart by the clicked view's id.
        target.onViewClicked(clicked);
      }
    });
    target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tvTeamName'", TextView.class);
    target.tvJigongObject = Utils.findRequiredViewAsType(source, R.id.tv_jigong_object, "field 'tvJigongObject'", TextView.class);
    target.tvJigongType = Utils.findRequiredViewAsType(source, R.id.tv_jigong_type, "field 'tvJigongType'", TextView.class);
    target.tvJigongTime = Utils.findRequiredViewAsType(source, R.id.tv_jigong_time, "field 'tvJigongTime'", TextView.class);
    target.editMoney = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'editMoney'", TextInputEditText.class);
    target.switchJiaban = Utils.findRequiredViewAsType(source, R.id.switch_jiaban, "field 'switchJiaban'", SwitchButton.class);
    target.editJiabanMoney = Utils.findRequiredViewAsType(source, R.id.edit_jiaban_money, "field 'editJiabanMoney'", TextInputEditText.class);
    target.editNote = Utils.findRequiredViewAsType(source, R.id.edit_note, "field 'editNote'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.ll_jigong_object, "field 'll_jigong_object' and method 'onViewClicked'");
    target.ll_jigong_object = Utils.castView(view, R.id.ll_jigong_object, "field 'll_jigong_object'", LinearLayout.class);
    view2131296715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_jigongn_time, "field 'llJigongnTime' and method 'onViewClicked'");
    target.llJigongnTime = Utils.castView(view, R.id.ll_jigongn_time, "field 'llJigongnTime'", LinearLayout.class);
    view2131296719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvJigongStartTime = Utils.findRequiredViewAsType(source, R.id.tv_jigong_start_time, "field 'tvJigongStartTime'", TextView.class);
    target.tvJigongEndTime = Utils.findRequiredViewAsType(source, R.id.tv_jigong_end_time, "field 'tvJigongEndTime'", TextView.class);
    target.llBgTime = Utils.findRequiredViewAsType(source, R.id.ll_bg_time, "field 'llBgTime'", LinearLayout.class);
    // The back button, ll_jigong_type, the start and end time rows, and btn_save are bound for
    // clicks only, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    view2131296664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jigong_type, "method 'onViewClicked'");
    view2131296716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jigongn_start_time, "method 'onViewClicked'");
    view2131296718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jigongn_end_time, "method 'onViewClicked'");
    view2131296717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    view2131296390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Local copy so the null check and the field clearing below work on the same reference.
    T target = this.target;
    // A second unbind finds target already null and fails here instead of calling into cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the activity's view fields read as null, so code that runs after unbind must not
    // touch them.
    target.tvTitle = null;
    target.tvRight = null;
    target.tvTeamName = null;
    target.tvJigongObject = null;
    target.tvJigongType = null;
    target.tvJigongTime = null;
    target.editMoney = null;
    target.switchJiaban = null;
    target.editJiabanMoney = null;
    target.editNote = null;
    target.ll_jigong_object = null;
    target.recycler = null;
    target.llJigongnTime = null;
    target.tvJigongStartTime = null;
    target.tvJigongEndTime = null;
    target.llBgTime = null;

    // Removing each listener breaks the link from the view back to the anonymous listener, which
    // captures target.
    view2131297327.setOnClickListener(null);
    view2131297327 = null;
    view2131296715.setOnClickListener(null);
    view2131296715 = null;
    view2131296719.setOnClickListener(null);
    view2131296719 = null;
    view2131296664.setOnClickListener(null);
    view2131296664 = null;
    view2131296716.setOnClickListener(null);
    view2131296716 = null;
    view2131296718.setOnClickListener(null);
    view2131296718 = null;
    view2131296717.setOnClickListener(null);
    view2131296717 = null;
    view2131296390.setOnClickListener(null);
    view2131296390 = null;
    // Cleared last, after all views are released, marking this binding as used up.
    this.target = null;
  }
}
