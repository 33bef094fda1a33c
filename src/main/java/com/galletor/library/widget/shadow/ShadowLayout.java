/*
 * invalidateShadow sets the selected state, for background drawables that react to it, and sets
 * elevation to 8 pixels or back to 0.
 */
package com.galletor.library.widget.shadow;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A card that is raised (selected) or flat; the background's selected state shows which.
 */
public class ShadowLayout extends FrameLayout {

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void invalidateShadow(boolean show) {
        setSelected(show);
        setElevation(show ? 8f : 0f);
    }
}
