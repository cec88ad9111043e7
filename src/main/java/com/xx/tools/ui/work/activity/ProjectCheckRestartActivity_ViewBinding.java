/*
 * Connects the check submit screen's views to fields of the target activity. Clicks on the two
 * checkboxes, the title back icon and the confirm button all go to its single onViewClicked, which
 * tells them apart by view id. The constructor looks up each view by id and casts it to the
 * declared type. It keeps the four clickable views in its own fields so unbind can remove their
 * listeners. unbind clears every bound field, the listeners and the target, and calling it again
 * throws.
 */
package com.xx.tools.ui.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;
import com.xx.tools.R;

public class ProjectCheckRestartActivity_ViewBinding<T extends ProjectCheckRestartActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the listener attached in the constructor.
   */
  private View cbByView;

  private View cbFailView;

  private View ivTitleBackView;

  private View btnConfigView;

  @UiThread
  public ProjectCheckRestartActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Each checkbox is both a field and a click source, so it is found once as a View, cast for
    // the field, and that same View gets the listener; onViewClicked then sets the checked states
    // itself.
    View view = Utils.findRequiredView(source, R.id.cb_by, "field 'cbBy' and method 'onViewClicked'");
    target.cbBy = Utils.castView(view, R.id.cb_by, "field 'cbBy'", CheckBox.class);
    cbByView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_fail, "field 'cbFail' and method 'onViewClicked'");
    target.cbFail = Utils.castView(view, R.id.cb_fail, "field 'cbFail'", CheckBox.class);
    cbFailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A missing id or a view of another type fails here with an exception naming the quoted field,
    // so the layout and the field types must agree.
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", TextInputEditText.class);
    target.llCheck = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
    target.editUpdateContent = Utils.findRequiredViewAsType(source, R.id.edit_update_content, "field 'editUpdateContent'", TextInputEditText.class);
    target.llUpdate = Utils.findRequiredViewAsType(source, R.id.ll_update, "field 'llUpdate'", LinearLayout.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    target.recyclerImg = Utils.findRequiredViewAsType(source, R.id.recycler_img, "field 'recyclerImg'", RecyclerView.class);
    target.aviUpdate = Utils.findRequiredViewAsType(source, R.id.avi_update, "field 'aviUpdate'", AVLoadingIndicatorView.class);
    target.recyclerUpdate = Utils.findRequiredViewAsType(source, R.id.recycler_update, "field 'recyclerUpdate'", RecyclerView.class);
    // The back icon and the confirm button have no fields on the target; only their listeners are
    // attached.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_config, "method 'onViewClicked'");
    btnConfigView = view;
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
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.cbBy = null;
    target.cbFail = null;
    target.editContent = null;
    target.llCheck = null;
    target.editUpdateContent = null;
    target.llUpdate = null;
    target.avi = null;
    target.recyclerImg = null;
    target.aviUpdate = null;
    target.recyclerUpdate = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity.
    cbByView.setOnClickListener(null);
    cbByView = null;
    cbFailView.setOnClickListener(null);
    cbFailView = null;
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    btnConfigView.setOnClickListener(null);
    btnConfigView = null;

    this.target = null;
  }
}
