/*
 * Plain ScrollView subclass with only the XML-inflation constructor and no behaviour of its own.
 */
package com.galletor.module.data.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 报告页内容的滚动视图
 */
public class ContinueSlideScrollView extends ScrollView {

    public ContinueSlideScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
