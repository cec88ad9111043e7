/*
 * Attaches CitySearchActivity's four view fields and two click handlers to its inflated layout,
 * matching the BindView and OnClick declarations in that activity. tvLocationCity is both a field
 * and a click target, while the back icon is only a click target. Both clicks go through
 * debouncing listeners to onViewClicked, which switches on the view id. Unbind clears the fields,
 * detaches both listeners and nulls target, so a second call throws.
 */
package com.xx.tools.ui.recruitment.activity;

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

public class CitySearchActivity_ViewBinding<T extends CitySearchActivity> implements Unbinder {
  protected T target;

  private View view2131297236;

  private View view2131296664;

  @UiThread
  public CitySearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.editSearchCity = Utils.findRequiredViewAsType(source, R.id.edit_search_city, "field 'editSearchCity'", TextInputEditText.class);
    // Found untyped first so that the same view can be cast into the field and also carry the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_location_city, "field 'tvLocationCity' and method 'onViewClicked'");
    target.tvLocationCity = Utils.castView(view, R.id.tv_location_city, "field 'tvLocationCity'", TextView.class);
    view2131297236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    view2131296664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvTitle = null;
    target.editSearchCity = null;
    target.tvLocationCity = null;
    target.recycler = null;

    view2131297236.setOnClickListener(null);
    view2131297236 = null;
    view2131296664.setOnClickListener(null);
    view2131296664 = null;

    this.target = null;
  }
}
