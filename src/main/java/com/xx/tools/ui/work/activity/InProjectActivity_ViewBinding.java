/*
 * Connects InProjectActivity to its layout. The constructor looks up the three text views by id
 * and stores them in the activity's fields, then hooks the back and add views to the activity's
 * onViewClicked through debouncing listeners. unbind undoes this work and can run only once after
 * the constructor.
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

public class InProjectActivity_ViewBinding<T extends InProjectActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener from the back view.
   */
  private View view2131296664;

  /**
   * Kept so unbind can detach the listener from the add button.
   */
  private View view2131296357;

  @UiThread
  public InProjectActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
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

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvProjectName = null;
    target.tvUser = null;

    view2131296664.setOnClickListener(null);
    view2131296664 = null;
    view2131296357.setOnClickListener(null);
    view2131296357 = null;

    this.target = null;
  }
}
