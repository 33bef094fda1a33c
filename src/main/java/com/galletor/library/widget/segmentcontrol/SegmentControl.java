/*
 * Builds one equal-width text segment per entry of the layout's entries attribute and keeps at
 * most one highlighted. A segment click goes through setSelectedIndex, which recolours every
 * child, before notifying the listener. selectedIndex starts at -1, meaning nothing is highlighted
 * until a click or a call sets it.
 */
package com.galletor.library.widget.segmentcontrol;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 分段选择：android:entries 给出各段文字，选中段高亮，点击回调其序号
 */
public class SegmentControl extends LinearLayout {
    public OnSegmentControlClickListener listener;
    public int selectedIndex = -1;

    public SegmentControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without an entries attribute the array is null and the loop adds no segments.
        CharSequence[] texts = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.entries}).getTextArray(0);
        for (int i = 0; texts != null && i < texts.length; i++) {
            TextView segment = new TextView(context);
            segment.setText(texts[i]);
            segment.setGravity(Gravity.CENTER);
            int index = i;
            segment.setOnClickListener(v -> {
                setSelectedIndex(index);
                if (listener != null) {
                    listener.onSegmentControlClick(index);
                }
            });
            // Width 0 with weight 1 splits the row equally among the segments.
            addView(segment, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    /**
     * Any index outside the children, such as -1, clears every highlight but is still stored.
     * Requires every child to be a TextView because of the cast.
     */
    public void setSelectedIndex(int index) {
        selectedIndex = index;
        for (int i = 0; i < getChildCount(); i++) {
            TextView segment = (TextView) getChildAt(i);
            segment.setSelected(i == index);
            segment.setBackgroundColor(i == index ? Color.parseColor("#FF1E88E5") : Color.parseColor("#FFEEEEEE"));
            segment.setTextColor(i == index ? Color.WHITE : Color.parseColor("#FF424242"));
        }
    }

    public void setOnSegmentControlClickListener(OnSegmentControlClickListener listener) {
        this.listener = listener;
    }

    public interface OnSegmentControlClickListener {
        void onSegmentControlClick(int index);
    }
}
