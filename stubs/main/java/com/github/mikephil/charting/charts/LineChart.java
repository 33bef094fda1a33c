/*
 * Stand-in for MPAndroidChart's line chart (no registry serves the library here): draws the
 * data sets as lines (straight or horizontal bezier, optionally filled with a drawable) inside
 * the y range of the left axis, with the axes' labels from their formatters, grid lines, axis
 * lines and a legend; touch and drag are not handled.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    /**
     * Held only so callers can set it up: onDraw never draws it, whereas the library draws the
     * description text in the chart's lower right corner.
     */
    private final Description description = new Description();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] extraOffsets = new float[4];
    private LineData data;
    private boolean drawGridBackground = true;
    private boolean drawBorders;
    private boolean dragEnabled = true;
    private float phaseX = 1f;
    private float phaseY = 1f;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        setClickable(enabled);
    }

    /** Extra space around the chart, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
    }

    public void animateX(int durationMillis) {
        animate(durationMillis, true);
    }

    public void animateY(int durationMillis) {
        animate(durationMillis, false);
    }

    private void animate(int durationMillis, boolean alongX) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            if (alongX) {
                phaseX = (float) a.getAnimatedValue();
            } else {
                phaseY = (float) a.getAnimatedValue();
            }
            invalidate();
        });
        animator.start();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private float min(AxisBase axis, boolean alongX) {
        if (!Float.isNaN(axis.minimum)) {
            return axis.minimum;
        }
        float min = Float.MAX_VALUE;
        for (Entry e : entries()) {
            min = Math.min(min, alongX ? e.getX() : e.getY());
        }
        return min == Float.MAX_VALUE ? 0f : min;
    }

    private float max(AxisBase axis, boolean alongX) {
        if (!Float.isNaN(axis.maximum)) {
            return axis.maximum;
        }
        float max = -Float.MAX_VALUE;
        for (Entry e : entries()) {
            max = Math.max(max, alongX ? e.getX() : e.getY());
        }
        return max == -Float.MAX_VALUE ? 1f : max;
    }

    /**
     * Automatic axis ranges come from the first data set's entries only, while the library takes
     * its ranges from all data sets.
     */
    private List<Entry> entries() {
        return data == null || data.dataSets.isEmpty() ? java.util.Collections.emptyList() : data.getDataSetByIndex(0).entries;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float labelHeight = dp(xAxis.textSize) * 1.5f;
        RectF content = new RectF(dp(extraOffsets[0]) + (axisLeft.enabled ? dp(36) : 0), dp(extraOffsets[1]) + dp(8),
                getWidth() - dp(extraOffsets[2]) - (axisRight.enabled ? dp(36) : dp(8)),
                getHeight() - dp(extraOffsets[3]) - (xAxis.enabled ? labelHeight : 0) - (legend.enabled ? labelHeight : 0));
        if (content.width() <= 0 || content.height() <= 0) {
            return;
        }
        float xMin = min(xAxis, true), xMax = max(xAxis, true);
        float yMin = min(axisLeft, false), yMax = max(axisLeft, false);
        float xSpan = xMax == xMin ? 1f : xMax - xMin, ySpan = yMax == yMin ? 1f : yMax - yMin;
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFFF0F0F0);
            canvas.drawRect(content, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        for (YAxis axis : new YAxis[]{axisLeft, axisRight}) {
            if (!axis.enabled) {
                continue;
            }
            boolean left = axis == axisLeft;
            paint.setTextSize(dp(axis.textSize));
            paint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
            for (float v : axis.labelValues(yMin, yMax)) {
                float y = content.bottom - (v - yMin) / ySpan * content.height();
                if (axis.drawGridLines) {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setColor(axis.gridColor);
                    paint.setStrokeWidth(dp(axis.gridLineWidth));
                    canvas.drawLine(content.left, y, content.right, y, paint);
                }
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(axis.textColor);
                canvas.drawText(axis.valueFormatter.getFormattedValue(v), left ? content.left - dp(4) : content.right + dp(4), y + paint.getTextSize() / 3, paint);
            }
            if (axis.drawAxisLine) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(axis.textColor);
                canvas.drawLine(left ? content.left : content.right, content.top, left ? content.left : content.right, content.bottom, paint);
            }
        }
        if (xAxis.enabled) {
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(dp(xAxis.textSize));
            paint.setTextAlign(Paint.Align.CENTER);
            for (float v : xAxis.labelValues(xMin, xMax)) {
                float x = content.left + (v - xMin) / xSpan * content.width();
                paint.setColor(xAxis.gridColor);
                if (xAxis.drawGridLines) {
                    canvas.drawLine(x, content.top, x, content.bottom, paint);
                }
                paint.setColor(xAxis.textColor);
                canvas.drawText(xAxis.valueFormatter.getFormattedValue(v), x, content.bottom + labelHeight * 0.8f, paint);
            }
            if (xAxis.drawAxisLine) {
                canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);
            }
        }
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(0xFF000000);
            canvas.drawRect(content, paint);
        }
        if (data == null) {
            return;
        }
        float legendX = content.left;
        for (LineDataSet set : data.dataSets) {
            Path line = new Path();
            int count = Math.round(set.getEntryCount() * phaseX);
            float prevX = 0, prevY = 0;
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                float x = content.left + (e.getX() - xMin) / xSpan * content.width();
                float y = content.bottom - (e.getY() * phaseY - yMin) / ySpan * content.height();
                y = Math.max(content.top, Math.min(content.bottom, y));
                if (i == 0) {
                    line.moveTo(x, y);
                } else if (set.mode == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                    float mid = (prevX + x) / 2;
                    line.cubicTo(mid, prevY, mid, y, x, y);
                } else {
                    line.lineTo(x, y);
                }
                // Circles here are solid 3 dp dots with no hole; the library's defaults are an 8
                // dp circle with a 4 dp hole.
                if (set.drawCircles) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(set.color);
                    canvas.drawCircle(x, y, dp(3), paint);
                }
                if (set.drawValues) {
                    paint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(String.valueOf(e.getY()), x, y - dp(4), paint);
                }
                prevX = x;
                prevY = y;
            }
            if (count == 0) {
                continue;
            }
            // A fill is drawn only when a drawable is set; the library, given no drawable, fills
            // the area with the data set's fill colour instead.
            if (set.drawFilled && set.fillDrawable != null) {
                Path fill = new Path(line);
                fill.lineTo(prevX, content.bottom);
                fill.lineTo(content.left + (set.getEntryForIndex(0).getX() - xMin) / xSpan * content.width(), content.bottom);
                fill.close();
                canvas.save();
                canvas.clipPath(fill);
                set.fillDrawable.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
                set.fillDrawable.draw(canvas);
                canvas.restore();
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.color);
            paint.setStrokeWidth(dp(set.lineWidth));
            canvas.drawPath(line, paint);
            if (legend.enabled) {
                paint.setStyle(Paint.Style.FILL);
                paint.setTextSize(dp(legend.textSize));
                paint.setTextAlign(Paint.Align.LEFT);
                canvas.drawRect(legendX, getHeight() - labelHeight * 0.8f, legendX + dp(8), getHeight() - labelHeight * 0.8f + dp(8), paint);
                paint.setColor(legend.textColor);
                canvas.drawText(set.label, legendX + dp(12), getHeight() - labelHeight * 0.2f, paint);
                legendX += dp(24) + paint.measureText(set.label);
            }
        }
    }
}
