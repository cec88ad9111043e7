/*
 * Attaches an AddFriendActivity to its layout by looking up the title and greeting fields, which
 * throws if either is missing. It gives the back and send views listeners that forward to
 * onViewClicked. unbind clears the fields, removes both listeners and drops the target.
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

public class AddFriendActivity_ViewBinding<T extends AddFriendActivity> implements Unbinder {
  protected T target;

  private View ivTitleBackView;

  private View btnSendView;

  @UiThread
  public AddFriendActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.editDesc = Utils.findRequiredViewAsType(source, R.id.edit_desc, "field 'editDesc'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'onViewClicked'");
    btnSendView = view;
    // Repeated taps on send that arrive before the current click has been handled are dropped
    // before the activity's 3000 ms guard is even checked.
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
    target.editDesc = null;

    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;

    // Clearing target last makes any further unbind call throw the IllegalStateException above.
    this.target = null;
  }
}
