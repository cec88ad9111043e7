/*
 * Binds BarometerActivity's views: title, the right-hand text action, the list, the commit button,
 * the calendar view and layout, the month-day label, the project-name and date labels, the tool
 * row and the state controller. tv_right and btn_commit are both fields and click targets, while
 * iv_title_back and tv_avg only take clicks. All four clicks go to onViewClicked(View). unbind
 * clears the eleven fields and detaches the four listeners, and may be called only once.
 */
package com.xx.tools.ui.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.droidlover.xstatecontroller.XStateController;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.xx.tools.R;

public class BarometerActivity_ViewBinding<T extends BarometerActivity> implements Unbinder {
    protected T target;
    private View view_iv_title_back;
    /**
     * Only the four clickable views are held here; the other views are reached through the
     * activity's fields.
     */
    private View view_tv_right;
    private View view_btn_commit;
    private View view_tv_avg;

    @UiThread
    public BarometerActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The view is looked up once as a plain View to attach the listener, then castView checks
        // that it is a TextView before storing it in the field. A wrong type throws with a message
        // naming "field 'tvRight'".
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        view_tv_right = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The same two-step lookup applies to btn_commit, which must be a Button in the layout.
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'onViewClicked'");
        target.btn_commit = Utils.castView(view, R.id.btn_commit, "field 'btn_commit'", Button.class);
        view_btn_commit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The calendar types come from the haibin calendarview library, so the layout must declare
        // exactly these classes under calendarView and calendarLayout, or binding throws here.
        target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
        target.mCalendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'mCalendarLayout'", CalendarLayout.class);
        target.mTextMonthDay = Utils.findRequiredViewAsType(source, R.id.tv_month_day, "field 'mTextMonthDay'", TextView.class);
        target.tv_project_name = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tv_project_name'", TextView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.rlTool = Utils.findRequiredViewAsType(source, R.id.rl_tool, "field 'rlTool'", RelativeLayout.class);
        // The controller must be an XStateController in the layout, which the activity uses to
        // switch the content between states.
        target.controller = Utils.findRequiredViewAsType(source, R.id.controller, "field 'controller'", XStateController.class);
        // The back arrow gets no activity field; its only role is the click routed to
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
        view_iv_title_back = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_avg also has no field: the activity never reads it and only reacts to its click
        // through the same handler.
        view = Utils.findRequiredView(source, R.id.tv_avg, "method 'onViewClicked'");
        view_tv_avg = view;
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
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // All eleven view fields are nulled so the views can be collected while the activity
        // object lives on.
        target.tvTitle = null;
        target.tvRight = null;
        target.recyclerView = null;
        target.btn_commit = null;
        target.mCalendarView = null;
        target.mCalendarLayout = null;
        target.mTextMonthDay = null;
        target.tv_project_name = null;
        target.tv_date = null;
        target.rlTool = null;
        target.controller = null;

        // Each listener is removed before its reference is dropped, since the anonymous listeners
        // hold the activity.
        view_iv_title_back.setOnClickListener(null);
        view_iv_title_back = null;
        view_tv_right.setOnClickListener(null);
        view_tv_right = null;
        view_btn_commit.setOnClickListener(null);
        view_btn_commit = null;
        view_tv_avg.setOnClickListener(null);
        view_tv_avg = null;

        this.target = null;
    }
}
