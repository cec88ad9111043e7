/*
 * Generated-style view binding for RecruitmentInfoActivity that looks up each view by id in the
 * source view and writes it into the activity's fields. It also attaches debounced click listeners
 * to three views, and every listener routes to the activity's single onViewClicked method. The
 * three clickable views are kept in fields so that unbind can detach their listeners. unbind then
 * nulls every bound field and the target. The constructor must run first, and unbind may run only
 * once.
 */
package com.xx.tools.ui.recruitment.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xx.tools.R;

public class RecruitmentInfoActivity_ViewBinding<T extends RecruitmentInfoActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, and that null is what marks
   * the bindings as cleared.
   */
  protected T target;

  /**
   * This and the next two fields hold the clickable views only so unbind can remove their
   * listeners; the activity never sees them through these fields.
   */
  private View viewBtnIm;

  private View viewIvTitleBack;

  private View viewBtnCall;

  @UiThread
  public RecruitmentInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_info_title, "field 'tvInfoTitle'", TextView.class);
    target.tvInfoType = Utils.findRequiredViewAsType(source, R.id.tv_info_type, "field 'tvInfoType'", TextView.class);
    target.tvProjectAddress = Utils.findRequiredViewAsType(source, R.id.tv_project_address, "field 'tvProjectAddress'", TextView.class);
    target.tvProjectClass = Utils.findRequiredViewAsType(source, R.id.tv_project_class, "field 'tvProjectClass'", TextView.class);
    target.tvProjectNum = Utils.findRequiredViewAsType(source, R.id.tv_project_num, "field 'tvProjectNum'", TextView.class);
    target.tvProjectWage = Utils.findRequiredViewAsType(source, R.id.tv_project_wage, "field 'tvProjectWage'", TextView.class);
    target.tvJobType = Utils.findRequiredViewAsType(source, R.id.tv_job_type, "field 'tvJobType'", TextView.class);
    target.tvWageType = Utils.findRequiredViewAsType(source, R.id.tv_wage_type, "field 'tvWageType'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tvProjectDesc = Utils.findRequiredViewAsType(source, R.id.tv_project_desc, "field 'tvProjectDesc'", TextView.class);
    target.tvPushUser = Utils.findRequiredViewAsType(source, R.id.tv_push_user, "field 'tvPushUser'", TextView.class);
    target.tvPushTime = Utils.findRequiredViewAsType(source, R.id.tv_push_time, "field 'tvPushTime'", TextView.class);
    target.tvPushPhone = Utils.findRequiredViewAsType(source, R.id.tv_push_phone, "field 'tvPushPhone'", TextView.class);
    View view;
    // btn_im is both a field and a click target, so it is looked up once as a plain View, kept for
    // unbind, and then cast for the field.
    view = Utils.findRequiredView(source, R.id.btn_im, "field 'btnIm' and method 'onViewClicked'");
    target.btnIm = Utils.castView(view, R.id.btn_im, "field 'btnIm'", Button.class);
    viewBtnIm = view;
    // The debouncing listener drops extra clicks that arrive before it re-enables itself, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_title_back and btn_call have no field on the activity, only a click handler;
    // onViewClicked receives the clicked view and must tell the three apart by its id.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    viewIvTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_call, "method 'onViewClicked'");
    viewBtnCall = view;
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
    // A second unbind lands here because the last step below nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvInfoTitle = null;
    target.tvInfoType = null;
    target.tvProjectAddress = null;
    target.tvProjectClass = null;
    target.tvProjectNum = null;
    target.tvProjectWage = null;
    target.tvJobType = null;
    target.tvWageType = null;
    target.recycler = null;
    target.tvProjectDesc = null;
    target.tvPushUser = null;
    target.tvPushTime = null;
    target.tvPushPhone = null;
    target.btnIm = null;

    // Clearing the listeners drops the anonymous classes, which hold the activity through the
    // final target parameter.
    viewBtnIm.setOnClickListener(null);
    viewBtnIm = null;
    viewIvTitleBack.setOnClickListener(null);
    viewIvTitleBack = null;
    viewBtnCall.setOnClickListener(null);
    viewBtnCall = null;

    // Done last so that the guard above only trips after every field and listener has been
    // cleared.
    this.target = null;
  }
}
