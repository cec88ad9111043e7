/*
 * Connects PushMessageActivity's annotated fields and click handler to the views of its layout:
 * the constructor looks up each view and attaches listeners, and unbind clears them again. The
 * back and push buttons both forward to onViewClicked, which tells them apart by view id.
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

import com.suke.widget.SwitchButton;
import com.wang.avi.AVLoadingIndicatorView;
import com.xx.tools.R;

public class PushMessageActivity_ViewBinding<T extends PushMessageActivity> implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Back button, kept so unbind can remove its listener.
   */
  private View view2131296664;

  /**
   * Push button, kept for the same reason.
   */
  private View view2131296386;

  @UiThread
  public PushMessageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with a message naming the field if the view is missing from
    // the layout or has another type, so layout ids and field types must match.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", TextInputEditText.class);
    target.recyclerRequest = Utils.findRequiredViewAsType(source, R.id.recycler_request, "field 'recyclerRequest'", RecyclerView.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    target.recyclerImg = Utils.findRequiredViewAsType(source, R.id.recycler_img, "field 'recyclerImg'", RecyclerView.class);
    target.tv_name_title = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tv_name_title'", TextView.class);
    target.switch_recommend = Utils.findRequiredViewAsType(source, R.id.switch_recommend, "field 'switch_recommend'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    view2131296664 = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_push, "method 'onViewClicked'");
    view2131296386 = view;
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
    // A second call fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping the view references and listeners lets the activity and its views be released
    // without keeping each other alive.
    target.tvTitle = null;
    target.tvProjectName = null;
    target.editContent = null;
    target.recyclerRequest = null;
    target.avi = null;
    target.recyclerImg = null;
    target.tv_name_title = null;
    target.switch_recommend = null;

    view2131296664.setOnClickListener(null);
    view2131296664 = null;
    view2131296386.setOnClickListener(null);
    view2131296386 = null;

    this.target = null;
  }
}
