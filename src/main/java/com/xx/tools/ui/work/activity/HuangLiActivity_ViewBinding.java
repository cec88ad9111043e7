/*
 * Connects HuangLiActivity to its inflated layout. The constructor fills the calendar, calendar
 * layout and text view fields by id, then wires the previous-month arrow, header date, next-month
 * arrow and back button to onViewClicked. Three of those views are also fields, so each is found
 * once, cast into its field and given its listener from the same reference. unbind nulls every
 * field and detaches the four listeners, and a second unbind throws.
 */
package com.xx.tools.ui.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.xx.tools.R;

public class HuangLiActivity_ViewBinding<T extends HuangLiActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which uses null to detect a repeated call.
   */
  protected T target;

  private View view2131296666;

  private View view2131296664;

  private View view2131297175;

  private View view2131296647;

  @UiThread
  public HuangLiActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Each lookup fails with an error naming the field when the id is missing or the view has the
    // wrong type.
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.mCalendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'mCalendarLayout'", CalendarLayout.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvNl = Utils.findRequiredViewAsType(source, R.id.tv_nl, "field 'tvNl'", TextView.class);
    target.tvYi = Utils.findRequiredViewAsType(source, R.id.tv_yi, "field 'tvYi'", TextView.class);
    target.tvJi = Utils.findRequiredViewAsType(source, R.id.tv_ji, "field 'tvJi'", TextView.class);
    target.tv_wuxing = Utils.findRequiredViewAsType(source, R.id.tv_wuxing, "field 'tv_wuxing'", TextView.class);
    // The description names both the field and the method, so a failure reports every use of this
    // id.
    view = Utils.findRequiredView(source, R.id.iv_up_time, "field 'ivUpTime' and method 'onViewClicked'");
    // castView reuses the view already found, so the field and the click listener refer to the
    // same object.
    target.ivUpTime = Utils.castView(view, R.id.iv_up_time, "field 'ivUpTime'", ImageView.class);
    view2131296666 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before the call reaches the
    // activity's switch-based handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    view2131297175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next_time, "field 'ivNextTime' and method 'onViewClicked'");
    target.ivNextTime = Utils.castView(view, R.id.iv_next_time, "field 'ivNextTime'", ImageView.class);
    view2131296647 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button is only a click target, so no field receives it.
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
    target.mCalendarView = null;
    target.mCalendarLayout = null;
    target.tvDay = null;
    target.tvNl = null;
    target.tvYi = null;
    target.tvJi = null;
    target.tv_wuxing = null;
    target.ivUpTime = null;
    target.tvDate = null;
    target.ivNextTime = null;

    // Listeners are detached before the references are dropped, so the views no longer reach the
    // activity through them.
    view2131296666.setOnClickListener(null);
    view2131296666 = null;
    view2131297175.setOnClickListener(null);
    view2131297175 = null;
    view2131296647.setOnClickListener(null);
    view2131296647 = null;
    view2131296664.setOnClickListener(null);
    view2131296664 = null;

    this.target = null;
  }
}
