/*
 * Reads the system status bar height in pixels and either uses it as the view's whole measured
 * height (use_type 0, the default) or adds it as top padding to an otherwise normal LinearLayout
 * (use_type 1). Each constructor calls init, which sets statusBarHeight and type before the first
 * measure pass reads them.
 */
package com.galletor.library.widget.systembar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.galletor.library.widget.R;

import androidx.annotation.Nullable;

public class StatusBarHeightView extends LinearLayout {

    private int statusBarHeight;

    private int type;

    public StatusBarHeightView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(@Nullable AttributeSet attrs) {
        // If the platform dimension is not found, the identifier is 0, statusBarHeight stays 0,
        // and a type 0 view measures zero pixels tall.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen",
                "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }

        if (attrs != null) {
            TypedArray t = getContext().obtainStyledAttributes(attrs,
                    R.styleable.StatusBarHeightView);

            type = t.getInt(R.styleable.StatusBarHeightView_use_type, 0);

            t.recycle();
        }

        if (type == 1) {
            // Only the top padding is replaced, so XML top padding is lost while the other three
            // sides keep their values.
            setPadding(getPaddingLeft(), statusBarHeight, getPaddingRight(), getPaddingBottom());
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (type == 0) {
            // Type 0 ignores heightMeasureSpec and any children. Width follows the parent spec as
            // in View's default.
            setMeasuredDimension(
                    getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), statusBarHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public StatusBarHeightView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public StatusBarHeightView(
            Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

}
