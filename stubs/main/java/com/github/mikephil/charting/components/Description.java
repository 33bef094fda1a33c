/*
 * Stand-in for MPAndroidChart's description, the text in the chart's corner (none is set here).
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
