/*
 * Fills a TeamDiaryInfoActivity's view fields from a source layout and routes clicks on six of
 * those views to its onViewClicked, then undoes that wiring on unbind. The constructor finds each
 * required view by id and casts it into the target's field. For clickable views it also keeps the
 * view in a private field and attaches a debounced listener. unbind clears the target's fields,
 * detaches every stored listener and drops the target, so it can succeed only once per binding.
 */
package com.xx.tools.ui.work.activity.team.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xstatecontroller.XStateController;

import com.xx.tools.R;

public class TeamDiaryInfoActivity_ViewBinding<T extends TeamDiaryInfoActivity> implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener; the five view fields below serve
   * the same purpose for the other clickable views.
   */
  private View view2131296666;

  private View view2131297175;

  private View view2131296647;

  private View view2131297327;

  private View view2131296371;

  private View view2131296664;

  @UiThread
  public TeamDiaryInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for each clickable view so the same view can be cast into a field,
    // stored for unbinding and given a listener.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_up_time, "field 'ivUpTime' and method 'onViewClicked'");
    target.ivUpTime = Utils.castView(view, R.id.iv_up_time, "field 'ivUpTime'", ImageView.class);
    view2131296666 = view;
    // The debouncing listener filters rapid repeated clicks before forwarding to onViewClicked,
    // which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    view2131297175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next_time, "field 'ivNextTime' and method 'onViewClicked'");
    target.ivNextTime = Utils.castView(view, R.id.iv_next_time, "field 'ivNextTime'", ImageView.class);
    view2131296647 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler need only lookup and cast, so no private reference is kept for
    // them.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.controller = Utils.findRequiredViewAsType(source, R.id.controller, "field 'controller'", XStateController.class);
    target.tvWorkCount = Utils.findRequiredViewAsType(source, R.id.tv_work_count, "field 'tvWorkCount'", TextView.class);
    target.tvWorkType0 = Utils.findRequiredViewAsType(source, R.id.tv_work_type0, "field 'tvWorkType0'", TextView.class);
    target.tvWorkType1 = Utils.findRequiredViewAsType(source, R.id.tv_work_type1, "field 'tvWorkType1'", TextView.class);
    target.tvWagesStandard = Utils.findRequiredViewAsType(source, R.id.tv_wages_standard, "field 'tvWagesStandard'", TextView.class);
    target.tvOverMoney = Utils.findRequiredViewAsType(source, R.id.tv_over_money, "field 'tvOverMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131297327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit, "field 'btnEdit' and method 'onViewClicked'");
    target.btnEdit = Utils.castView(view, R.id.btn_edit, "field 'btnEdit'", Button.class);
    view2131296371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back arrow is bound for clicks only; the target has no field for it, so unbind only
    // detaches its listener.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's view fields stops the activity from holding views after the binding is
    // released.
    target.tvTitle = null;
    target.tvProjectName = null;
    target.ivUpTime = null;
    target.tvDate = null;
    target.ivNextTime = null;
    target.recycler = null;
    target.controller = null;
    target.tvWorkCount = null;
    target.tvWorkType0 = null;
    target.tvWorkType1 = null;
    target.tvWagesStandard = null;
    target.tvOverMoney = null;
    target.tvRight = null;
    target.btnEdit = null;

    // Each listener captures the target, so it is removed before the reference is dropped;
    // otherwise the view would keep the activity reachable.
    view2131296666.setOnClickListener(null);
    view2131296666 = null;
    view2131297175.setOnClickListener(null);
    view2131297175 = null;
    view2131296647.setOnClickListener(null);
    view2131296647 = null;
    view2131297327.setOnClickListener(null);
    view2131297327 = null;
    view2131296371.setOnClickListener(null);
    view2131296371 = null;
    view2131296664.setOnClickListener(null);
    view2131296664 = null;

    // Cleared last so the guard at the top rejects any later call.
    this.target = null;
  }
}
