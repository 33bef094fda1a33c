/*
 * Plain LinearLayout subclass with only the XML-inflation constructor and no behaviour of its own.
 */
package com.galletor.module.data.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 日历下方可滚动内容的容器
 */
public class ScrollLinearLayout extends LinearLayout {

    public ScrollLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
