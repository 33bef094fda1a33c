/*
 * Shows one year as a row of labels read from a string-array resource, highlights the label for a
 * month or a quarter, and lets the user step between years. The ViewFlipper holds two identical
 * rows. Each year step points currentCalendar at the hidden row, repaints it through
 * setCalendarDate, and then flips to it with slide animations. Stepping forward stops at the year
 * the view was built in. currentCalendar must be switched before repainting, because
 * getContentView reads whichever row it points at. Clicks move the highlight within the shown row
 * and report the index and year to the optional listener.
 */
package com.galletor.library.widget.calendar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.galletor.library.widget.R;

import java.util.Calendar;

/**
 * 月周期显示的日历
 */

public class CustomCalendar extends ViewFlipper implements View.OnClickListener {

    /**
     * The two rows take turns as the visible page, so each year change can animate from the old
     * row to the newly painted one.
     */
    private LinearLayout firstCalendar;
    private LinearLayout secondCalendar;

    /**
     * The row being shown, or about to be shown; every label lookup goes through it.
     */
    private LinearLayout currentCalendar;

    private float viewWight;
    private float viewHeight;
    private float radius;

    private int selectTextColor;
    private int selectBgColor;
    private int defaultTextColor;
    private int content_id;
    private float textSize;
    private Drawable bgDrawable;
    /**
     * Chooses the index rule in setCalendarDate. A value of 2 maps the zero-based month to its
     * quarter, and any other value uses the month itself. The default is 2.
     */
    private int type;

    private String[] contents;
    /**
     * Index of the highlighted label in the current row. It can lie past the last label when
     * contents is shorter than the month or quarter index.
     */
    private int currentIndex = 0;// 当前选中日期
    private int calendarYear;//日历显示的年份
    /**
     * Read once in init; it marks the newest year that nextYear can reach and the month chosen
     * when returning to it.
     */
    private int calendarCurrentYear; //当前年份
    private int calendarCurrentMonth; //当前月份
    private int calendarMonth;//日历显示的月份

    //日期切换时的动画
    private Animation push_right_in;
    private Animation push_right_out;
    private Animation push_left_in;
    private Animation push_left_out;
    private OnCalendarClickAndChangedListener listener;

    public CustomCalendar(Context context) {
        this(context, null);
    }

    public CustomCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attributes are read before init, because init and drawFrame build the rows from the
        // contents, sizes and colours set here.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CustomCalendar);
        defaultTextColor = array.getColor(R.styleable.CustomCalendar_cc_defaultTextColor, 0xff616161);
        selectTextColor = array.getColor(R.styleable.CustomCalendar_cc_selectTextColor, 0xffffffff);
        selectBgColor = array.getColor(R.styleable.CustomCalendar_cc_selectBgColor, 0x55786B69);
        content_id = array.getResourceId(R.styleable.CustomCalendar_cc_stringArray, 0);
        textSize = array.getDimension(R.styleable.CustomCalendar_cc_textSize, dp2px(14));
        viewWight = array.getDimension(R.styleable.CustomCalendar_cc_viewWight, dp2px(28));
        viewHeight = array.getDimension(R.styleable.CustomCalendar_cc_viewHeight, dp2px(28));
        radius = array.getDimension(R.styleable.CustomCalendar_cc_radius, dp2px(9));
        bgDrawable = array.getDrawable(R.styleable.CustomCalendar_cc_viewBackground);
        type = array.getInt(R.styleable.CustomCalendar_cc_type, 2);
        array.recycle();

        init(context);
    }

    private int dp2px(float dp) {
        // Adds 0.5 before truncating, which rounds to the nearest pixel: 14dp at density 2.0 gives
        // 28.5, stored as 28.
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }


    /**
     * Builds one horizontal row inside calendar, with one equally weighted cell per contents
     * entry, each holding a centred label of fixed size.
     */
    private void drawFrame(LinearLayout calendar) {

        LinearLayout contentLayout = new LinearLayout(getContext());
        contentLayout.setOrientation(LinearLayout.HORIZONTAL);
        contentLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        calendar.addView(contentLayout);
        for (int i = 0; i < contents.length; i++) {
            RelativeLayout layout = new RelativeLayout(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.MATCH_PARENT, 1);
            layout.setLayoutParams(params);
            TextView dateView = new TextView(getContext());
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int) viewWight, (int) viewHeight);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            // The tag holds the label's index, and onClick reads it back as the position.
            dateView.setTag(i);
            dateView.setGravity(Gravity.CENTER);
            dateView.setText(contents[i]);
            dateView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            dateView.setOnClickListener(this);
            layout.addView(dateView,lp);
            contentLayout.addView(layout);
        }

    }

    private TextView getContentView(int index) {
        // Relies on the layout from drawFrame: the row is child 0, there is one cell per index,
        // and the label is the cell's child 0.
        LinearLayout contentLayout = (LinearLayout) currentCalendar.getChildAt(0);
        RelativeLayout layout = (RelativeLayout) contentLayout.getChildAt(index);
        return (TextView) layout.getChildAt(0);
    }


    //初始化日历,默认两个日历
    private void init(Context context) {
        // Without a cc_stringArray resource the rows get no labels.
        contents = content_id != 0 ? context.getResources().getStringArray(content_id) : new String[0];
        //日历切换时动画初始化
        push_left_in = AnimationUtils.loadAnimation(getContext(), R.anim.push_left_in);
        push_left_out = AnimationUtils.loadAnimation(getContext(), R.anim.push_left_out);
        push_right_in = AnimationUtils.loadAnimation(getContext(), R.anim.push_right_in);
        push_right_out = AnimationUtils.loadAnimation(getContext(), R.anim.push_right_out);


        //初始化两个日历
        firstCalendar = new LinearLayout(getContext());
        firstCalendar.setOrientation(LinearLayout.VERTICAL);
        firstCalendar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));


        secondCalendar = new LinearLayout(getContext());
        secondCalendar.setOrientation(LinearLayout.VERTICAL);
        secondCalendar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));


        // Matches the ViewFlipper, which starts by showing its first child.
        currentCalendar = firstCalendar;
        addView(firstCalendar);
        addView(secondCalendar);

        drawFrame(firstCalendar);
        drawFrame(secondCalendar);



        Calendar calendar = Calendar.getInstance();
        calendarYear = calendarCurrentYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so January is 0 and December is 11.
        calendarMonth = calendarCurrentMonth = calendar.get(Calendar.MONTH);

        setCalendarDate();
    }

    //刷新日历,选择日历
    private void refreshCalendar(int position) {
        // Highlights the new label before clearing the old one. onClick only calls this with a
        // different position; with the same position the clear would undo the highlight.
        TextView newContent =  getContentView(position);
        newContent.setTextColor(selectTextColor);
        newContent.setBackground(bgDrawable);

        TextView oldContent =  getContentView(currentIndex);
        oldContent.setTextColor(defaultTextColor);
        oldContent.setBackground(null);
    }



    private void setCalendarDate() {
        if (type == 2){
            // The zero-based month divided by 3 gives the quarter: August is 7, giving index 2,
            // and December is 11, giving 3.
            currentIndex = calendarMonth / 3;
        }else {
            currentIndex = calendarMonth;
        }
        // Repaints every label of currentCalendar, because the row being flipped in still carries
        // the highlight from when it was last shown.
        for (int i = 0; i < contents.length; i++) {

            TextView contentView =  getContentView(i);

            if (currentIndex == i) {
               contentView.setTextColor(selectTextColor);
                contentView.setBackground(bgDrawable);
            } else {
                contentView.setTextColor(defaultTextColor);
                contentView.setBackground(null);
            }

        }

    }

    public int getCalendarYear() {
        return calendarYear;
    }


    public int getCheckedIndex() {
        return currentIndex;
    }

    /**
     * 前一年
     */
    public synchronized boolean lastYear() {
        // Rows are swapped first, so that setCalendarDate paints the hidden row. There is no lower
        // year limit, and the method always returns true.
        if (currentCalendar == firstCalendar) {
            currentCalendar = secondCalendar;
        } else {
            currentCalendar = firstCalendar;
        }
        setInAnimation(push_left_in);
        setOutAnimation(push_right_out);
        --calendarYear;
        if (calendarYear == calendarCurrentYear) {
            calendarMonth = calendarCurrentMonth;

        } else {
            // A past year highlights its last entry: December, or the fourth quarter when type is
            // 2.
            calendarMonth = 11;
        }
        setCalendarDate();
        showPrevious();
        if (listener != null) {
            listener.onDateChanged(currentIndex, calendarYear);
        }

        return true;
    }

    /**
     * 后一年
     */
    public synchronized boolean nextYear() {
        // Going forward past the year captured in init is refused and returns false, with no flip
        // and no callback.
        if (calendarCurrentYear == calendarYear) {
            return false;
        }
        if (currentCalendar == firstCalendar) {
            currentCalendar = secondCalendar;
        } else {
            currentCalendar = firstCalendar;
        }
        setInAnimation(push_right_in);
        setOutAnimation(push_left_out);
        ++calendarYear;
        if (calendarYear == calendarCurrentYear) {
            calendarMonth = calendarCurrentMonth;
        } else {
            // Earlier years open at January, which is index 0 for either type.
            calendarMonth = 0;
        }
        setCalendarDate();
        // ViewFlipper wraps from the last child back to the first, so the two rows simply
        // alternate.
        showNext();
        if (listener != null) {
            listener.onDateChanged(currentIndex, calendarYear);
        }

        return true;
    }


    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        // Clicking the label that is already highlighted does nothing and sends no callback.
        if (position != currentIndex) {
            refreshCalendar(position);
            // Set after refreshCalendar, which still needs the old index to clear that label.
            currentIndex = position;
            if (listener != null) {
                listener.onClick(position, calendarYear);
            }
        }
    }

    public void setOnCalendarClickAndChangedListener(OnCalendarClickAndChangedListener listener) {
        this.listener = listener;
    }


    /**
     * onClick reports a tap on a label and onDateChanged reports a year change; both pass the
     * highlighted index and the shown year.
     */
    public interface OnCalendarClickAndChangedListener {
        void onClick(int index, int year);

        void onDateChanged(int nowIndex, int year);
    }
}
