/*
 * Stand-in for MPAndroidChart's value formatter: turns an axis value into its label.
 */
package com.github.mikephil.charting.formatter;

public class ValueFormatter {
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
