/*
 * Stand-in for the haibin calendar layout: holds a CalendarView and the content under it;
 * shrinking shows only the week of the selected day, expanding the whole month.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    private CalendarView calendarView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof CalendarView) {
                return (CalendarView) child;
            }
        }
        throw new IllegalStateException("CalendarLayout needs a CalendarView child");
    }

    public boolean isExpand() {
        return !calendarView().weekMode;
    }

    /**
     * Switches at once and always returns true, while the library animates the change and can
     * return false.
     */
    public boolean shrink() {
        calendarView().setWeekMode(true);
        return true;
    }

    public boolean expand() {
        calendarView().setWeekMode(false);
        return true;
    }
}
