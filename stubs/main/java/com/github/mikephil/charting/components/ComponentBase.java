/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves here:
 * the parts of a chart that can be switched off and take a text style.
 */
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    public boolean enabled = true;
    public int textColor = 0xFF000000;
    public float textSize = 10f;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    /** In dp, as the library takes it. */
    public void setTextSize(float size) {
        // Kept unclamped; the library limits the size to 6 to 24 dp.
        this.textSize = size;
    }
}
