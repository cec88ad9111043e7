/*
 * Connects ProjectManagerActivity's annotated fields and its onViewClicked method to the views
 * inside a given source view. The constructor looks up each id, casts it to the field's type,
 * stores it in the activity and attaches click listeners to the nine clickable ids. It keeps its
 * own references to those nine views so unbind can detach their listeners after nulling the
 * activity's fields. unbind may run only once; a second call throws.
 */
package com.xx.tools.ui.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.xx.tools.R;

/**
 * T accepts ProjectManagerActivity or any subclass; target is the instance being written to and is
 * null once unbound.
 */
public class ProjectManagerActivity_ViewBinding<T extends ProjectManagerActivity> implements Unbinder {
  protected T target;

  /**
   * Click targets are kept here so unbind can clear their listeners; views that are only fields
   * need no such reference.
   */
  private View btnDelProjectView;

  private View rlProjectAddressView;

  private View ivTitleBackView;

  private View llAllMemberView;

  private View rlProjectNameView;

  private View rlTcodeView;

  private View rlProjectCityView;

  private View rlRoleView;

  private View rlTransferManagementView;

  /**
   * Each lookup throws if the id is missing from source, and the quoted description names the
   * field or method in that error; meant to be called on the UI thread.
   */
  @UiThread
  public ProjectManagerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view, which needs both a raw View for the listener and, where it
    // is also a field, a cast copy.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNumOfPeople = Utils.findRequiredViewAsType(source, R.id.tv_num_of_people, "field 'tvNumOfPeople'", TextView.class);
    target.recyclerProjectPeople = Utils.findRequiredViewAsType(source, R.id.recycler_project_people, "field 'recyclerProjectPeople'", RecyclerView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.ivProjectTcode = Utils.findRequiredViewAsType(source, R.id.iv_project_tcode, "field 'ivProjectTcode'", ImageView.class);
    target.tvProjectCity = Utils.findRequiredViewAsType(source, R.id.tv_project_city, "field 'tvProjectCity'", TextView.class);
    target.switchSignAddress = Utils.findRequiredViewAsType(source, R.id.switch_sign_address, "field 'switchSignAddress'", SwitchButton.class);
    target.tvProjectAddress = Utils.findRequiredViewAsType(source, R.id.tv_project_address, "field 'tvProjectAddress'", TextView.class);
    target.switchDisturb = Utils.findRequiredViewAsType(source, R.id.switch_disturb, "field 'switchDisturb'", SwitchButton.class);
    // A view that is both a field and a click target is found once and then cast, so the field and
    // the listener use the same instance.
    view = Utils.findRequiredView(source, R.id.btn_del_project, "field 'btnDelProject' and method 'onViewClicked'");
    target.btnDelProject = Utils.castView(view, R.id.btn_del_project, "field 'btnDelProject'", Button.class);
    btnDelProjectView = view;
    // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread
    // runs, across all such listeners, so a quick double tap opens one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_project_address, "field 'rl_project_address' and method 'onViewClicked'");
    target.rl_project_address = Utils.castView(view, R.id.rl_project_address, "field 'rl_project_address'", RelativeLayout.class);
    rlProjectAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field only, with no click handler; its visibility is set by the activity's projectDetail.
    target.rl_sign_address = Utils.findRequiredViewAsType(source, R.id.rl_sign_address, "field 'rl_sign_address'", RelativeLayout.class);
    // Ids bound only to the method are not stored in the activity, just kept here for unbind.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all_member, "method 'onViewClicked'");
    llAllMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_project_name, "method 'onViewClicked'");
    rlProjectNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tcode, "method 'onViewClicked'");
    rlTcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_project_city, "method 'onViewClicked'");
    rlProjectCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_role, "method 'onViewClicked'");
    rlRoleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_transfer_management, "method 'onViewClicked'");
    rlTransferManagementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the activity's view fields, then detaches each listener and drops the local references,
   * so neither side keeps holding views once the layout is gone.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind finds target null and throws instead of touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvNumOfPeople = null;
    target.recyclerProjectPeople = null;
    target.tvProjectName = null;
    target.ivProjectTcode = null;
    target.tvProjectCity = null;
    target.switchSignAddress = null;
    target.tvProjectAddress = null;
    target.switchDisturb = null;
    target.btnDelProject = null;
    target.rl_project_address = null;
    target.rl_sign_address = null;

    btnDelProjectView.setOnClickListener(null);
    btnDelProjectView = null;
    rlProjectAddressView.setOnClickListener(null);
    rlProjectAddressView = null;
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    llAllMemberView.setOnClickListener(null);
    llAllMemberView = null;
    rlProjectNameView.setOnClickListener(null);
    rlProjectNameView = null;
    rlTcodeView.setOnClickListener(null);
    rlTcodeView = null;
    rlProjectCityView.setOnClickListener(null);
    rlProjectCityView = null;
    rlRoleView.setOnClickListener(null);
    rlRoleView = null;
    rlTransferManagementView.setOnClickListener(null);
    rlTransferManagementView = null;

    // Clearing target last is what makes the check above fail on a repeated call.
    this.target = null;
  }
}
