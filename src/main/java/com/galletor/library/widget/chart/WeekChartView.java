/*
 * Draws a weekly bar chart: a horizontal target line with its percentage label, seven column
 * titles, and one rounded vertical bar per value, all scaled against standardMax over a fixed plot
 * height of 140dp. Horizontal placement is anchored to the right edge, with a 310dp line and
 * columns spread over 294dp. showDataChart replaces the values and requests a redraw, and onDraw
 * reads the current size and redraws everything. When the height is not exact, onMeasure derives
 * it from the width.
 */
package com.galletor.library.widget.chart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.galletor.library.widget.R;

import androidx.annotation.Nullable;

public class WeekChartView extends View {

    private Paint paint;

    private Paint textPaint;

    private int standardLineColor;
    private float standardLineWidth;
    private int standardTextColor;
    private float standardTextSize;

    /**
     * Values are drawn as fractions of standardMax, so standardMax must not be zero.
     */
    private int standardValue = 80;
    private int standardMax = 100;


    private int valueColor;
    private float valueWidth;
    private float valuePadding;

    private float mWidth;
    private float mHeight;
    /**
     * Width-to-height ratio that onMeasure uses when the height is not exact.
     */
    private float mScale = 2.1f;

    private float padding;

    private int textColor;
    private float textSize;

    /**
     * The number of columns follows titles.length; the bar loop indexes values with the same i, so
     * both must hold seven entries.
     */
    private String[] titles = new String[]{"S", "M", "T", "W", "T", "F", "S"};

    private int[] values = new int[]{0, 0, 0, 0, 0, 0, 0};

    public WeekChartView(Context context) {
        this(context, null);
    }

    public WeekChartView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeekChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.WeekChartView);

        standardValue = array.getInt(R.styleable.WeekChartView_wcv_standardValue, 80);
        standardMax = array.getInt(R.styleable.WeekChartView_wcv_maxValue, 100);
        standardLineColor = array.getColor(R.styleable.WeekChartView_wcv_standardColor, 0xffCDE9D1);
        standardLineWidth = array.getDimension(R.styleable.WeekChartView_wcv_standardWidth, dp2px(7));
        standardTextColor = array.getColor(R.styleable.WeekChartView_wcv_standardTextColor, 0xff313131);
        standardTextSize = array.getDimension(R.styleable.WeekChartView_wcv_standardTextSize, dp2px(14));
        valueColor = array.getColor(R.styleable.WeekChartView_wcv_valueColor, 0x4D313131);
        valueWidth = array.getDimension(R.styleable.WeekChartView_wcv_valueWidth, dp2px(7));
        valuePadding = array.getDimension(R.styleable.WeekChartView_wcv_valuePadding, dp2px(50));
        textColor = array.getColor(R.styleable.WeekChartView_wcv_textColor, 0xff999999);
        textSize = array.getDimension(R.styleable.WeekChartView_wcv_textSize, dp2px(13));
        array.recycle();

        init();
    }


    private float dp2px(float dp) {
        return (dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }


    /**
     * 绘制标准线
     */
    private void drawStandardLine(Canvas canvas) {
        paint.setStrokeWidth(standardLineWidth);
        paint.setColor(standardLineColor);
        float standardY = padding + 1f * (standardMax - standardValue) / standardMax * (dp2px(140));

        float startX = mWidth - dp2px(310) - padding;
        float endX = mWidth - padding;
        canvas.drawLine(startX, standardY, endX, standardY, paint);

        // Integer arithmetic truncates: 2 out of 3 gives "66%".
        String percentage = standardValue * 100 / standardMax + "%";
        Rect rect = new Rect();
        textPaint.setColor(standardTextColor);
        textPaint.setTextSize(standardTextSize);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        textPaint.getTextBounds(percentage, 0, percentage.length(), rect);
        // Right alignment at padding plus the text width puts the text's left edge at padding.
        // Adding half the bounds height lowers the baseline so the text sits roughly centred on
        // the line.
        canvas.drawText(percentage, padding + rect.width(), standardY + rect.height() / 2, textPaint);


        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);

        float textInitX = startX + dp2px(8);
        // Seven columns have six gaps, so 294dp / 6 puts them 49dp apart. The first column is 8dp
        // after the line start and the last is 8dp before its end.
        float itemWith = dp2px(294) / (titles.length - 1);

        // The titles sit 20dp below the bars, whose bottom is 140dp below the padding.
        float textInitY = padding + dp2px(160);
        for (int i = 0; i < titles.length; i++) {
            canvas.drawText(titles[i], textInitX + i * itemWith, textInitY, textPaint);
        }


        paint.setColor(valueColor);
        paint.setStrokeWidth(valueWidth);
        float maxHeight = dp2px(140);
        for (int i = 0; i < titles.length; i++) {

            // Capping at standardMax keeps bars from rising above the plot top. A value of 50 out
            // of 100 gives a bar 70dp tall that ends at the shared bottom.
            int value = Math.min(standardMax, values[i]);
            float startY = padding + 1f * (standardMax - value) / standardMax * maxHeight;
            float endY = padding + maxHeight;

            float x = textInitX + i * itemWith;
            canvas.drawLine(x, startY, x, endY, paint);

        }

    }


    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        // Round caps shape the ends of both the target line and the bars, each cap reaching half
        // the stroke width past its end point.
        paint.setStrokeCap(Paint.Cap.ROUND);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);

        padding = dp2px(5);
    }


    private void initFrame() {
        mWidth = getWidth();
        mHeight = getHeight();
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        initFrame();
        drawStandardLine(canvas);

    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        MeasureSpec.getMode(widthMeasureSpec);
        int hMeasureMode = MeasureSpec.getMode(heightMeasureSpec);

        int wSize = MeasureSpec.getSize(widthMeasureSpec);
        int hSize = MeasureSpec.getSize(heightMeasureSpec);
        int height;
        // For AT_MOST or UNSPECIFIED the height follows the width: a width of 1050px gives a
        // height of 500px.
        if (hMeasureMode != MeasureSpec.EXACTLY) {
            height = (int) (wSize / mScale);
        } else {
            height = hSize;
        }
        setMeasuredDimension(wSize, height);
    }


    /**
     * A null array is ignored and the old values stay. Entries past the seventh are dropped, and
     * missing entries become 0. postInvalidate allows this to be called off the UI thread.
     */
    public synchronized void showDataChart(int[] data) {
        if (data == null) {
            return;
        }
        for (int i = 0; i < values.length; i++) {
            if (i < data.length) {
                values[i] = data[i];
            } else {
                values[i] = 0;
            }
        }
        postInvalidate();
    }

}
