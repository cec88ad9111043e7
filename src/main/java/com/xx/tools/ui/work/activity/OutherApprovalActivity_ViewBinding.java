/*
 * Wires the activity's annotated view fields and click handlers to the inflated layout. The
 * constructor fills six view fields and attaches debouncing click listeners to the back and commit
 * views, both forwarding to onViewClicked. unbind clears those fields and listeners.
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

public class OutherApprovalActivity_ViewBinding<T extends OutherApprovalActivity> implements Unbinder {
  protected T target;

  /**
   * Back-button view, kept so unbind can detach its listener.
   */
  private View view2131296664;

  /**
   * Commit-button view, kept for the same reason.
   */
  private View view2131296364;

  @UiThread
  public OutherApprovalActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field name when the layout lacks that id.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.editDesc = Utils.findRequiredViewAsType(source, R.id.edit_desc, "field 'editDesc'", TextInputEditText.class);
    target.recyclerApply = Utils.findRequiredViewAsType(source, R.id.recycler_apply, "field 'recyclerApply'", RecyclerView.class);
    target.recyclerCopy = Utils.findRequiredViewAsType(source, R.id.recycler_copy, "field 'recyclerCopy'", RecyclerView.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    target.recyclerImg = Utils.findRequiredViewAsType(source, R.id.recycler_img, "field 'recyclerImg'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    view2131296664 = view;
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
    // A second unbind call throws because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.editDesc = null;
    target.recyclerApply = null;
    target.recyclerCopy = null;
    target.avi = null;
    target.recyclerImg = null;

    view2131296664.setOnClickListener(null);
    view2131296664 = null;
    view2131296364.setOnClickListener(null);
    view2131296364 = null;

    this.target = null;
  }
}
