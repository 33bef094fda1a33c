/*
 * Stand-in for MPAndroidChart's x axis.
 */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    /**
     * Defaults to BOTTOM here; the library defaults to TOP and also offers BOTH_SIDED and two
     * inside positions.
     */
    public XAxisPosition position = XAxisPosition.BOTTOM;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public enum XAxisPosition {
        BOTTOM
    }
}
