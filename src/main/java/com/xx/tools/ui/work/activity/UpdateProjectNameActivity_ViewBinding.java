/*
 * Connects UpdateProjectNameActivity to its layout. It assigns the title, confirm and name views
 * to the activity's fields and routes clicks on the confirm and back views to the single
 * onViewClicked method, which tells them apart by id. Both use listeners that drop rapid repeat
 * clicks. unbind clears the fields and both listeners and may run only once.
 */
package com.xx.tools.ui.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xx.tools.R;

public class UpdateProjectNameActivity_ViewBinding<T extends UpdateProjectNameActivity> implements Unbinder {
  protected T target;

  private View rightClickView;

  private View backClickView;

  @UiThread
  public UpdateProjectNameActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // tv_right is both a field and a click target, so it is found once as a plain View, kept for
    // unbind, and cast separately for the field.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    rightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the switch in onViewClicked can match its id.
        target.onViewClicked(p0);
      }
    });
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    backClickView = view;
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
    // target is set to null at the end of the first unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvRight = null;
    target.editName = null;

    rightClickView.setOnClickListener(null);
    rightClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;

    this.target = null;
  }
}
