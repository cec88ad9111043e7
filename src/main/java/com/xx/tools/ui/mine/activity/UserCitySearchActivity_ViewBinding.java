/*
 * Connects UserCitySearchActivity to its layout. The constructor fills the title, search field,
 * located-city text and list fields, and sends clicks on the located-city text and the back view
 * to onViewClicked. unbind clears the fields and those two listeners.
 */
package com.xx.tools.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xx.tools.R;

public class UserCitySearchActivity_ViewBinding<T extends UserCitySearchActivity> implements Unbinder {
  protected T target;

  private View view2131297236;

  private View view2131296664;

  @UiThread
  public UserCitySearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.editSearchCity = Utils.findRequiredViewAsType(source, R.id.edit_search_city, "field 'editSearchCity'", TextInputEditText.class);
    // The located-city view is found once and used both as the tvLocationCity field, via castView,
    // and as a click target.
    view = Utils.findRequiredView(source, R.id.tv_location_city, "field 'tvLocationCity' and method 'onViewClicked'");
    target.tvLocationCity = Utils.castView(view, R.id.tv_location_city, "field 'tvLocationCity'", TextView.class);
    // Kept so unbind can remove this listener; view2131296664 does the same for the back view.
    view2131297236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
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
    // A repeated unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.editSearchCity = null;
    target.tvLocationCity = null;
    target.recycler = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    view2131297236.setOnClickListener(null);
    view2131297236 = null;
    view2131296664.setOnClickListener(null);
    view2131296664 = null;

    this.target = null;
  }
}
