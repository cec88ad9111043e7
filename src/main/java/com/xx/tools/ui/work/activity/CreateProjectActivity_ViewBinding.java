/*
 * Connects a CreateProjectActivity to its title text and name field under a root view. The back
 * arrow and the commit button each get a debouncing listener that forwards to
 * target.onViewClicked. Both clickable views are kept so unbind can remove their listeners. unbind
 * nulls the target's fields, then clears target, so calling it twice throws.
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

public class CreateProjectActivity_ViewBinding<T extends CreateProjectActivity> implements Unbinder {
  /**
   * Becomes null only at the end of unbind; that null is the "already cleared" state checked
   * there.
   */
  protected T target;

  private View view2131296664;

  private View view2131296364;

  @UiThread
  public CreateProjectActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", TextInputEditText.class);
    // Throws IllegalStateException if the layout has no such view, rather than leaving the click
    // unhandled.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    view2131296664 = view;
    // Both listeners share onViewClicked, which switches on the clicked view's id.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.editName = null;

    // The listener captures target, so removing it releases the activity from the view.
    view2131296664.setOnClickListener(null);
    view2131296664 = null;
    view2131296364.setOnClickListener(null);
    view2131296364 = null;

    this.target = null;
  }
}
