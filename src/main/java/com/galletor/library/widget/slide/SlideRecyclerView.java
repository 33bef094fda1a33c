/*
 * Sets a vertical linear layout manager when built. closeMenu resets the scroll offset of each
 * currently attached row view to 0, 0; rows already recycled off screen are not touched.
 */
package com.galletor.library.widget.slide;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * List whose items are horizontally scrollable rows with a menu past the right edge; closeMenu
 * scrolls every row back.
 */
public class SlideRecyclerView extends RecyclerView {

    public SlideRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }

    public void closeMenu() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).scrollTo(0, 0);
        }
    }
}
