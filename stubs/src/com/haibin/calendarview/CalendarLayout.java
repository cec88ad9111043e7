/* Stand-in for CalendarView (haibin): vertical container for a CalendarView and the content below it; always shows the full month. */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {
    // This stand-in has no week-only mode, so the month view stays expanded.
    private boolean expand = true;

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public boolean isExpand() {
        return expand;
    }
}
