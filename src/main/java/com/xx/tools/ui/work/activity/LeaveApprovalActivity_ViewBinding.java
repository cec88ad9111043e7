/*
 * Binds the leave-approval screen's views to LeaveApprovalActivity's fields and sends clicks from
 * five views to its single onViewClicked method. The constructor looks up each view in the given
 * source view and keeps every clickable one in a field, so that unbind can later detach its
 * listener. unbind may run once only. It clears the activity's view fields, removes the five click
 * listeners and drops the target. A second call finds target null and throws
 * IllegalStateException.
 */
package com.xx.tools.ui.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;
import com.xx.tools.R;

public class LeaveApprovalActivity_ViewBinding<T extends LeaveApprovalActivity> implements Unbinder {
  /**
   * The activity whose fields are filled in. It is set to null by unbind, and that null is how a
   * repeated unbind is detected.
   */
  protected T target;

  /**
   * Each clickable view is kept in its own field only so unbind can remove its listener. The
   * fields are not used for anything else.
   */
  private View view2131296664;

  private View view2131296934;

  private View view2131296966;

  private View view2131296915;

  private View view2131296364;

  @UiThread
  public LeaveApprovalActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class. The quoted text names the field in that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLeaveType = Utils.findRequiredViewAsType(source, R.id.tv_leave_type, "field 'tvLeaveType'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.edit_leave_day = Utils.findRequiredViewAsType(source, R.id.edit_leave_day, "field 'edit_leave_day'", TextInputEditText.class);
    target.editDesc = Utils.findRequiredViewAsType(source, R.id.edit_desc, "field 'editDesc'", TextInputEditText.class);
    target.recyclerApply = Utils.findRequiredViewAsType(source, R.id.recycler_apply, "field 'recyclerApply'", RecyclerView.class);
    target.recyclerCopy = Utils.findRequiredViewAsType(source, R.id.recycler_copy, "field 'recyclerCopy'", RecyclerView.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    target.recyclerImg = Utils.findRequiredViewAsType(source, R.id.recycler_img, "field 'recyclerImg'", RecyclerView.class);
    // findRequiredView fails the same way when the id is missing. Here the description names the
    // click method instead of a field, because no field receives this view.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    view2131296664 = view;
    // Butter Knife's DebouncingOnClickListener drops a second click that arrives before the first
    // has finished being dispatched on the main thread. A quick double tap therefore reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners forward to the same onViewClicked. That method must tell the sources
        // apart by the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_leave_type, "method 'onViewClicked'");
    view2131296934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_start_time, "method 'onViewClicked'");
    view2131296966 = view;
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
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    view2131296364 = view;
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
    // Guards against unbinding twice, since target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from reaching views that belong to a layout that is
    // being torn down.
    target.tvTitle = null;
    target.tvLeaveType = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.edit_leave_day = null;
    target.editDesc = null;
    target.recyclerApply = null;
    target.recyclerCopy = null;
    target.avi = null;
    target.recyclerImg = null;

    // Removing the listener breaks the link from the view to the anonymous listener, and through
    // it to the target activity.
    view2131296664.setOnClickListener(null);
    view2131296664 = null;
    view2131296934.setOnClickListener(null);
    view2131296934 = null;
    view2131296966.setOnClickListener(null);
    view2131296966 = null;
    view2131296915.setOnClickListener(null);
    view2131296915 = null;
    view2131296364.setOnClickListener(null);
    view2131296364 = null;

    this.target = null;
  }
}
