/*
 * Stand-in for MPAndroidChart's axis: range, labels through a formatter, grid and axis lines.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ComponentBase {
    public float minimum = Float.NaN;
    public float maximum = Float.NaN;
    public boolean drawGridLines = true;
    public boolean drawAxisLine = true;
    public int gridColor = 0xFFBDBDBD;
    public float gridLineWidth = 1f;
    public int labelCount = 6;
    public ValueFormatter valueFormatter = new ValueFormatter();

    public void setAxisMinimum(float min) {
        this.minimum = min;
    }

    public void setAxisMaximum(float max) {
        this.maximum = max;
    }

    public void setDrawGridLines(boolean enabled) {
        this.drawGridLines = enabled;
    }

    public void setDrawAxisLine(boolean enabled) {
        this.drawAxisLine = enabled;
    }

    public void setGridColor(int color) {
        this.gridColor = color;
    }

    public void setGridLineWidth(float width) {
        this.gridLineWidth = width;
    }

    public void setLabelCount(int count) {
        // Stored as given, while the library clamps the count to between 2 and 25.
        this.labelCount = count;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    /** Label positions from min to max, a round step apart (1, 2, 2.5 or 5 times a power of ten). */
    public List<Float> labelValues(float min, float max) {
        List<Float> values = new ArrayList<>();
        float raw = (max - min) / Math.max(1, labelCount);
        if (raw <= 0) {
            values.add(min);
            return values;
        }
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double step = magnitude * 10;
        for (double factor : new double[]{1, 2, 2.5, 5, 10}) {
            if (magnitude * factor >= raw - 1e-6) {
                step = magnitude * factor;
                break;
            }
        }
        for (double v = Math.ceil(min / step) * step; v <= max + 1e-6; v += step) {
            values.add((float) v);
        }
        return values;
    }
}
