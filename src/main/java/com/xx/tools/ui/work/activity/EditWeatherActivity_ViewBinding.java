/*
 * Connects EditWeatherActivity to its inflated layout. The constructor finds each required view by
 * id, writes it into the activity's fields, and wires the back row, weather row and confirm button
 * to onViewClicked. The clicked views are kept so that unbind can detach their listeners, after
 * which the binder refuses a second unbind.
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

public class EditWeatherActivity_ViewBinding<T extends EditWeatherActivity> implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  protected T target;

  private View view2131296664;

  private View view2131296980;

  private View view2131296365;

  @UiThread
  public EditWeatherActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming the field if the layout lacks this id or holds a view of another
    // type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'tvWeather'", TextView.class);
    target.editMax = Utils.findRequiredViewAsType(source, R.id.edit_max, "field 'editMax'", TextInputEditText.class);
    target.editMin = Utils.findRequiredViewAsType(source, R.id.edit_min, "field 'editMin'", TextInputEditText.class);
    target.editWind = Utils.findRequiredViewAsType(source, R.id.edit_wind, "field 'editWind'", TextInputEditText.class);
    target.editNote = Utils.findRequiredViewAsType(source, R.id.edit_note, "field 'editNote'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    view2131296664 = view;
    // Each click passes through DebouncingOnClickListener, which suppresses rapid repeat clicks,
    // before it reaches the activity's single switch-based handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_weather, "method 'onViewClicked'");
    view2131296980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_config, "method 'onViewClicked'");
    view2131296365 = view;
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
    // A second call throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvDate = null;
    target.tvWeather = null;
    target.editMax = null;
    target.editMin = null;
    target.editWind = null;
    target.editNote = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // activity through the anonymous listeners.
    view2131296664.setOnClickListener(null);
    view2131296664 = null;
    view2131296980.setOnClickListener(null);
    view2131296980 = null;
    view2131296365.setOnClickListener(null);
    view2131296365 = null;

    this.target = null;
  }
}
