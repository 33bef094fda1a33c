/*
 * Adds no behaviour to RelativeLayout and offers only the two-argument constructor used when
 * inflating from XML layouts.
 */
package com.galletor.library.widget.round;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout whose rounded corners come from its background.
 */
public class RoundRelativeLayout extends RelativeLayout {

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
