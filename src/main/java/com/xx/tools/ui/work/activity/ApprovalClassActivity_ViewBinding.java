/*
 * Binds the views of ApprovalClassActivity and routes their clicks. The constructor looks up the
 * title text, the right-hand text and five more clickable views in the inflated layout. It stores
 * the text views on the activity, keeps each clickable view in a field, and attaches listeners
 * that all forward to target.onViewClicked. unbind reverses this by clearing the activity's view
 * fields, detaching every listener and dropping the stored views.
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

public class ApprovalClassActivity_ViewBinding<T extends ApprovalClassActivity> implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null and uses that null to detect a second unbind.
   */
  protected T target;

  /**
   * Clickable views are held here only so unbind can remove their listeners.
   */
  private View rightView;

  private View ivTitleBackView;

  private View rlQjsqView;

  private View rlZjkView;

  private View rlHtqdView;

  private View rlBxView;

  private View rlQtsqView;

  @UiThread
  public ApprovalClassActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // tv_right is both a bound field and a click target, so it is looked up once and the same view
    // is cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    rightView = view;
    // The debouncing listener ignores rapid repeat taps before calling doClick, so a double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_qjsq, "method 'onViewClicked'");
    rlQjsqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zjk, "method 'onViewClicked'");
    rlZjkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_htqd, "method 'onViewClicked'");
    rlHtqdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bx, "method 'onViewClicked'");
    rlBxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_qtsq, "method 'onViewClicked'");
    rlQtsqView = view;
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
    // Calling unbind twice throws here instead of failing on the already-cleared view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvRight = null;

    // Removing the listeners drops the anonymous classes that hold the target, so the views no
    // longer keep the activity reachable.
    rightView.setOnClickListener(null);
    rightView = null;
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    rlQjsqView.setOnClickListener(null);
    rlQjsqView = null;
    rlZjkView.setOnClickListener(null);
    rlZjkView = null;
    rlHtqdView.setOnClickListener(null);
    rlHtqdView = null;
    rlBxView.setOnClickListener(null);
    rlBxView = null;
    rlQtsqView.setOnClickListener(null);
    rlQtsqView = null;

    this.target = null;
  }
}
