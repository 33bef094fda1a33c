/*
 * Adds no behaviour to LinearLayout and offers only the two-argument constructor used when
 * inflating from XML.
 */
package com.galletor.library.widget.round;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout whose rounded corners come from its background.
 */
public class RoundLinearLayout extends LinearLayout {

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
