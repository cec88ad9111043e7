/*
 * Connects SelectedRoleActivity's title view and its four clickable views. Each view is found by
 * id, the title is stored in the activity's tvTitle field, and clicks go through
 * DebouncingOnClickListener to onViewClicked. Each clicked view is kept in its own field so that
 * unbind can detach its listener. unbind works once; after it clears target, a second call throws.
 */
package com.xx.tools.ui.start.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xx.tools.R;

public class SelectedRoleActivity_ViewBinding<T extends SelectedRoleActivity> implements Unbinder {
  protected T target;

  private View view2131296664;

  private View view2131296950;

  private View view2131296969;

  private View view2131296982;

  @UiThread
  public SelectedRoleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw if the id is missing from the layout, and the quoted text
    // names the field or method in the error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    view2131296664 = view;
    // DebouncingOnClickListener ignores a click that comes before the previous one has been
    // released on the main thread, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_project_manager, "method 'onViewClicked'");
    view2131296950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_team_leader, "method 'onViewClicked'");
    view2131296969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_worker, "method 'onViewClicked'");
    view2131296982 = view;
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
    // Guards against a second unbind, because target and the view fields are nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;

    view2131296664.setOnClickListener(null);
    view2131296664 = null;
    view2131296950.setOnClickListener(null);
    view2131296950 = null;
    view2131296969.setOnClickListener(null);
    view2131296969 = null;
    view2131296982.setOnClickListener(null);
    view2131296982 = null;

    // Clearing target last is what makes a repeated unbind fail the check above.
    this.target = null;
  }
}
