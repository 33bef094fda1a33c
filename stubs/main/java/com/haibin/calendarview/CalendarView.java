/*
 * Stand-in for the haibin calendar view: a month of day cells under a row of weekday names
 * (weeks start on Sunday), or only the week of the selected day. A tap selects a day; marked
 * days are ringed and filled with their scheme colour; scrollToPre/scrollToNext (the library's
 * swipe) move by a month, or by a week in week mode.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends LinearLayout {
    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};
    private final TextView[][] cells = new TextView[6][7];
    private final LinearLayout[] rows = new LinearLayout[6];
    private Map<String, Calendar> schemes = new HashMap<>();
    private Calendar selected;
    private int year;
    private int month;
    boolean weekMode;
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthListener;
    private OnWeekChangeListener weekListener;

    /**
     * XML attributes are not read here: cells are always 40 dp tall, weeks always start on Sunday
     * and the selection colour is fixed.
     */
    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int height = (int) (40 * getResources().getDisplayMetrics().density);
        addView(row(WEEK_NAMES, height));
        for (int r = 0; r < 6; r++) {
            rows[r] = row(new String[7], height);
            for (int c = 0; c < 7; c++) {
                cells[r][c] = (TextView) rows[r].getChildAt(c);
                cells[r][c].setOnClickListener(v -> select((Calendar) v.getTag(), true));
            }
            addView(rows[r]);
        }
        selected = Calendar.of(java.util.Calendar.getInstance());
        year = selected.getYear();
        month = selected.getMonth();
        render();
    }

    private LinearLayout row(String[] texts, int height) {
        LinearLayout row = new LinearLayout(getContext());
        for (String text : texts) {
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setText(text);
            cell.setTextColor(0xFF313131);
            row.addView(cell, new LayoutParams(0, height, 1));
        }
        return row;
    }

    /** The Sunday on or before the first day shown. */
    private java.util.Calendar firstShown() {
        java.util.Calendar date = selected.toDate();
        if (!weekMode) {
            date.set(year, month - 1, 1);
        }
        date.add(java.util.Calendar.DAY_OF_MONTH, 1 - date.get(java.util.Calendar.DAY_OF_WEEK));
        return date;
    }

    private void render() {
        java.util.Calendar date = firstShown();
        for (int r = 0; r < 6; r++) {
            boolean rowShown = false;
            for (int c = 0; c < 7; c++) {
                Calendar day = Calendar.of(date);
                TextView cell = cells[r][c];
                boolean inMonth = day.getMonth() == month && day.getYear() == year;
                rowShown |= weekMode ? r == 0 : inMonth;
                cell.setTag(day);
                cell.setText(String.valueOf(day.getDay()));
                boolean isSelected = day.equals(selected);
                cell.setTypeface(null, isSelected ? Typeface.BOLD : Typeface.NORMAL);
                cell.setTextColor(isSelected ? Color.WHITE : inMonth || weekMode ? 0xFF313131 : 0xFFBDBDBD);
                Calendar scheme = schemes.get(day.toString());
                if (isSelected || scheme != null) {
                    GradientDrawable mark = new GradientDrawable();
                    mark.setShape(GradientDrawable.OVAL);
                    mark.setColor(isSelected ? 0xFF2F6FD8 : scheme.getSchemeColor());
                    if (scheme != null) {
                        mark.setStroke((int) (2 * getResources().getDisplayMetrics().density), 0xFF313131);
                    }
                    cell.setBackground(mark);
                } else {
                    cell.setBackground(null);
                }
                date.add(java.util.Calendar.DAY_OF_MONTH, 1);
            }
            rows[r].setVisibility(rowShown ? VISIBLE : GONE);
        }
    }

    private void select(Calendar day, boolean isClick) {
        List<Calendar> oldWeek = getCurrentWeekCalendars();
        selected = day;
        boolean monthChanged = day.getYear() != year || day.getMonth() != month;
        year = day.getYear();
        month = day.getMonth();
        render();
        if (monthChanged && monthListener != null) {
            monthListener.onMonthChange(year, month);
        }
        if (weekListener != null && !oldWeek.equals(getCurrentWeekCalendars())) {
            weekListener.onWeekChange(getCurrentWeekCalendars());
        }
        if (selectListener != null) {
            selectListener.onCalendarSelect(day, isClick);
        }
    }

    private void move(int step) {
        java.util.Calendar date = selected.toDate();
        if (weekMode) {
            date.add(java.util.Calendar.DAY_OF_MONTH, 7 * step);
        } else {
            date.set(year, month - 1, 1);
            date.add(java.util.Calendar.MONTH, step);
        }
        select(Calendar.of(date), false);
    }

    public void scrollToPre() {
        move(-1);
    }

    public void scrollToNext() {
        move(1);
    }

    void setWeekMode(boolean weekMode) {
        this.weekMode = weekMode;
        render();
    }

    /** The seven days of the selected day's week, Sunday first. */
    public List<Calendar> getCurrentWeekCalendars() {
        List<Calendar> week = new ArrayList<>();
        java.util.Calendar date = selected.toDate();
        date.add(java.util.Calendar.DAY_OF_MONTH, 1 - date.get(java.util.Calendar.DAY_OF_WEEK));
        for (int i = 0; i < 7; i++) {
            week.add(Calendar.of(date));
            date.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return week;
    }

    /** Today's year, as in the library. */
    public int getCurYear() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
    }

    /** Today's month, 1 to 12, as in the library. */
    public int getCurMonth() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    public void setSchemeDate(Map<String, Calendar> schemes) {
        this.schemes = new HashMap<>(schemes);
        render();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.selectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        this.monthListener = listener;
    }

    public void setOnWeekChangeListener(OnWeekChangeListener listener) {
        this.weekListener = listener;
    }

    public interface OnCalendarSelectListener {
        /**
         * Never called by this stub, which has no selectable range; the library calls it when a
         * day outside its range is chosen.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnWeekChangeListener {
        void onWeekChange(List<Calendar> weekCalendars);
    }
}
