/*
 * Adds no behaviour to AppCompatTextView; it exposes only the two-argument constructor used when
 * inflating from XML layouts.
 */
package com.galletor.library.widget.text;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView with a compound drawable beside its text (the drawable set in the layout).
 */
public class TextViewDrawable extends AppCompatTextView {

    public TextViewDrawable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
