/*
 * Lays children out left to right in rows, starting a new row when the next child would pass the
 * right padding, and keeps a single selection among them. setAdapter replaces all children with
 * the adapter's views and wires each click to select only that child and then notify the listener.
 * onMeasure and onLayout run the same wrapping walk, so they must stay in step or children land in
 * rows other than the measured ones.
 */
package com.galletor.library.widget.autoflow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 流式布局：子项按行排开，放不下换行；单选，点击选中一项并回调
 */
public class AutoFlowLayout extends ViewGroup {
    public OnItemClickListener listener;

    public AutoFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(FlowAdapter<?> adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i);
            // A per-iteration copy is needed because the lambda cannot capture the changing loop
            // variable.
            int index = i;
            item.setOnClickListener(v -> {
                setSelected(new int[]{index});
                if (listener != null) {
                    listener.onItemClick(index, v);
                }
            });
            addView(item);
        }
    }

    /**
     * Clears every child first, then selects each in-range position; negative or too-large
     * positions are ignored, and an empty array leaves nothing selected.
     */
    public void setSelected(int[] positions) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(false);
        }
        for (int position : positions) {
            if (position >= 0 && position < getChildCount()) {
                getChildAt(position).setSelected(true);
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // Wraps only when the child would overflow and the row already holds something, so a
            // child wider than the row still sits alone on its own row. Example: width 300, no
            // padding, children 120 wide: the third starts at x 240, 240 + 120 = 360 > 300, so it
            // moves down by the row height.
            if (x + child.getMeasuredWidth() > width - getPaddingRight() && x > getPaddingLeft()) {
                x = getPaddingLeft();
                y += rowHeight;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth();
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // Width is always the spec size; height is the summed row heights plus padding, resolved
        // against the spec so an AT_MOST limit caps it.
        setMeasuredDimension(width, resolveSize(y + rowHeight + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x + child.getMeasuredWidth() > width - getPaddingRight() && x > getPaddingLeft()) {
                x = getPaddingLeft();
                y += rowHeight;
                rowHeight = 0;
            }
            // Uses the measured sizes from onMeasure, so a layout pass without a prior measure
            // would place children with stale sizes.
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int index, View view);
    }
}
