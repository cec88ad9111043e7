/*
 * Wires ChatMapActivity's title text, map container and right-hand text views from the inflated
 * layout into the activity's fields. Taps on the right-hand text and on the back icon both go to
 * the activity's onViewClicked. The constructor must run on the UI thread after the layout exists,
 * and unbind reverses each step and may run only once.
 */
package com.xx.tools.ui.im.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xx.tools.R;

public class ChatMapActivity_ViewBinding<T extends ChatMapActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from the tv_right view.
   */
  private View view2131297327;

  private View view2131296664;

  @UiThread
  public ChatMapActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mapContainer = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'mapContainer'", LinearLayout.class);
    // tv_right is both a bound field and a click target, so it is found once as a plain View and
    // then cast, rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131297327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    view2131296664 = view;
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
    target.mapContainer = null;
    target.tvRight = null;

    view2131297327.setOnClickListener(null);
    view2131297327 = null;
    view2131296664.setOnClickListener(null);
    view2131296664 = null;

    this.target = null;
  }
}
