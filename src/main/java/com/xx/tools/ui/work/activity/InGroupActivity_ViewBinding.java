/*
 * Connects InGroupActivity to its layout. The constructor fills the title and project name fields
 * by id and routes clicks on the back and add buttons to onViewClicked through
 * DebouncingOnClickListener, keeping both views so that unbind can detach them.
 */
package com.xx.tools.ui.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xx.tools.R;

public class InGroupActivity_ViewBinding<T extends InGroupActivity> implements Unbinder {
  /**
   * Null after unbind, which is how a repeated call is detected.
   */
  protected T target;

  private View view2131296664;

  private View view2131296357;

  @UiThread
  public InGroupActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming the field if the id is absent or the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    view2131296664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'");
    view2131296357 = view;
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
    // A second unbind throws rather than clearing views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvProjectName = null;

    view2131296664.setOnClickListener(null);
    view2131296664 = null;
    view2131296357.setOnClickListener(null);
    view2131296357 = null;

    this.target = null;
  }
}
