/*
 * Builds a horizontal bottom bar of equal-width tabs from TabItemView entries and switches their
 * look when one is chosen. Tabs are queued with addTabView, and initialise then turns them into
 * views, so any setup such as setFirstSelectedPosition must come before it. Each tab is a
 * container holding a clickable item whose child 0 is the icon and whose child 1 is either a text
 * label or a dot, as set by iconType. onClick and setSelectedPosition use that fixed child order
 * to swap icons, text colours or dot visibility, and the listener is told only about clicks.
 */
package com.galletor.library.widget.navigationbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galletor.library.widget.R;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class BottomNavigationBar extends LinearLayout implements View.OnClickListener {
    private int activeColor;
    private int inActiveColor;
    private float textMargin;
    private float iconMargin;
    private float iconSize;
    private float pointSize;
    private float textSize;
    /**
     * The defaults below apply when no attributes are given, or when an attribute is missing from
     * XML. Sizes are used as raw pixels.
     */
    private int defaultActiveColor = Color.parseColor("#E44D37");
    private int defaultInActiveColor = Color.parseColor("#999999");
    private float defaultTextIconMargin = 3;
    private float defaultIconSize = 30;
    private float defaultPointSize = 10;
    private float defaultTextSize = 12;
    private List<TabItemView> tabs;
    /**
     * Index of the selected tab; it decides the starting state in initialise, and onClick and
     * setSelectedPosition move it.
     */
    private int checkedIndex;
    private OnTabSelectedListener listener;
    /**
     * 0 shows a text label under each icon, and any other value shows a dot at the bottom of the
     * selected tab instead.
     */
    private int iconType = 0;

    public BottomNavigationBar(Context context) {
        this(context, null);
    }

    public BottomNavigationBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomNavigationBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        checkedIndex = 0;
        tabs = new ArrayList<>();
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // When inflated in code without attributes, iconType keeps its field value of 0.
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BottomNavigationBar);
            activeColor = ta.getColor(R.styleable.BottomNavigationBar_active_color, defaultActiveColor);
            inActiveColor = ta.getColor(R.styleable.BottomNavigationBar_in_active_color, defaultInActiveColor);
            textMargin = ta.getDimension(R.styleable.BottomNavigationBar_text_margin, defaultTextIconMargin);
            iconMargin = ta.getDimension(R.styleable.BottomNavigationBar_icon_margin, defaultTextIconMargin);
            iconSize = ta.getDimension(R.styleable.BottomNavigationBar_icon_size, defaultIconSize);
            pointSize = ta.getDimension(R.styleable.BottomNavigationBar_point_size, defaultPointSize);
            textSize = ta.getDimension(R.styleable.BottomNavigationBar_text_size, defaultTextSize);
            iconType = ta.getInt(R.styleable.BottomNavigationBar_iconType, iconType);
            ta.recycle();
        } else {
            activeColor = defaultActiveColor;
            inActiveColor = defaultInActiveColor;
            textMargin = defaultTextIconMargin;
            iconMargin = defaultTextIconMargin;
            iconSize = defaultIconSize;
            pointSize = defaultPointSize;
            textSize = defaultTextSize;
        }

    }

    public BottomNavigationBar addTabView(TabItemView tabView) {
        tabs.add(tabView);
        return this;
    }

    /**
     * Clears the old tab views first, so calling this again after changing tabs rebuilds the whole
     * bar.
     */
    public void initialise() {
        removeAllViewsInLayout();
        for (int i = 0; i < tabs.size(); i++) {
            RelativeLayout container = new RelativeLayout(getContext());
            // Width 0 with weight 1 splits the bar evenly between tabs, and -1 makes each tab fill
            // the bar's height.
            LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(0, -1);
            llParams.weight = 1.0F;
            RelativeLayout item = new RelativeLayout(getContext());
            // The inner item wraps its content width, is centred in its container, and fills the
            // height.
            RelativeLayout.LayoutParams rParams = new RelativeLayout.LayoutParams(-2, -1);
            rParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            item.setPadding(20, 0, 20, 0);
            item.setGravity(Gravity.CENTER);

            TabItemView tabItemView = tabs.get(i);
            ImageView icon = new ImageView(getContext());
            // The text label is placed below the icon by id, so the icon needs an id that is
            // unique within the view tree.
            icon.setId(View.generateViewId());
            RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams((int) iconSize, (int) iconSize);
            iconParams.topMargin = (int) iconMargin;
            iconParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
            icon.setLayoutParams(llParams);
            // The selected tab starts with its active icon and every other tab with its inactive
            // one.
            icon.setImageResource(i == checkedIndex ? tabItemView.getActionIconRes() : tabItemView.getInActionIconRes());
            // Added first so that it becomes child 0, which the state helpers read as an
            // ImageView.
            item.addView(icon, iconParams);

            // The label or the dot is added second and becomes child 1, which the helpers cast
            // according to iconType.
            if (iconType == 0) {
                RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(-2, -2);
                textParams.topMargin = (int) textMargin;
                textParams.addRule(RelativeLayout.BELOW, icon.getId());
                textParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                TextView textView = new TextView(getContext());
                textView.setText(tabItemView.getText());
                textView.setIncludeFontPadding(false);
                // COMPLEX_UNIT_PX applies textSize as pixels, matching the pixel value that
                // getDimension returned.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                textView.setTextColor(i == checkedIndex ? activeColor : inActiveColor);
                textView.setGravity(Gravity.CENTER_HORIZONTAL);
                item.addView(textView, textParams);
            } else {
                RelativeLayout.LayoutParams pointParams = new RelativeLayout.LayoutParams((int) pointSize, (int) pointSize);
                pointParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                pointParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                pointParams.bottomMargin = 3;
                ImageView pointImage = new ImageView(getContext());
                pointImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                pointImage.setLayoutParams(llParams);
                pointImage.setImageResource(R.drawable.drawable_point);
                // INVISIBLE rather than GONE keeps the dot's space, so showing it later does not
                // shift the layout.
                pointImage.setVisibility(i == checkedIndex ? VISIBLE : INVISIBLE);
                item.addView(pointImage, pointParams);
            }

            // The tag carries the tab index back to onClick, and the click listener is set on the
            // inner item, not on its container.
            item.setTag(i);
            item.setOnClickListener(this);
            container.addView(item, rParams);
            addView(container, llParams);
        }
    }

    @Override
    public void onClick(View v) {
        // v is the inner item that was clicked, while oldView below is the outer container at the
        // old index, which is why two different helpers handle them.
        int tag = (int) v.getTag();
        if (checkedIndex != tag) {
            View oldView = getChildAt(checkedIndex);
            if (listener != null) {
                // The listener runs before the views change and before checkedIndex moves, so it
                // receives both the old and the new index.
                listener.onTabSelected(checkedIndex, tag);
            }
            inActionView(oldView, checkedIndex);
            action1View(v, tag);
            checkedIndex = tag;
        } else {
            // Clicking the tab that is already selected changes nothing and only reports a
            // reselection.
            if (listener != null) {
                listener.onTabReselected(tag);
            }
        }
    }

    /**
     * Works on the inner item itself, as passed by onClick: it sets the active icon and then
     * colours the label or shows the dot.
     */
    private void action1View(View v, int index) {
        if (v instanceof RelativeLayout) {
            RelativeLayout view = (RelativeLayout) v;
            ImageView imageView = (ImageView) view.getChildAt(0);
            TabItemView tabItemView = tabs.get(index);
            imageView.setImageResource(tabItemView.getActionIconRes());
            if (iconType == 0) {
                TextView textView = (TextView) view.getChildAt(1);
                textView.setTextColor(activeColor);
            } else {
                view.getChildAt(1).setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Takes the outer container from getChildAt, unwraps its child 0 to reach the item, and
     * restores the inactive icon together with the grey label or a hidden dot.
     */
    private void inActionView(View v, int index) {
        if (v instanceof RelativeLayout) {
            RelativeLayout inView = (RelativeLayout) v;
            View viewWarp = inView.getChildAt(0);
            if (viewWarp instanceof RelativeLayout) {
                RelativeLayout view = (RelativeLayout) viewWarp;
                ImageView inImageView = (ImageView) view.getChildAt(0);
                TabItemView inTabItemView = tabs.get(index);
                inImageView.setImageResource(inTabItemView.getInActionIconRes());
                if (iconType == 0) {
                    TextView inTextView = (TextView) view.getChildAt(1);
                    inTextView.setTextColor(inActiveColor);
                } else {
                    view.getChildAt(1).setVisibility(INVISIBLE);
                }
            }
        }
    }

    /**
     * The active counterpart of inActionView, taking a container rather than an item, for
     * setSelectedPosition.
     */
    private void actionView(View v, int index) {
        if (v instanceof RelativeLayout) {
            RelativeLayout view = (RelativeLayout) v;
            View viewWarp = view.getChildAt(0);
            if (viewWarp instanceof RelativeLayout) {
                RelativeLayout groupView = (RelativeLayout) viewWarp;
                ImageView imageView = (ImageView) groupView.getChildAt(0);
                TabItemView tabItemView = tabs.get(index);
                imageView.setImageResource(tabItemView.getActionIconRes());
                if (iconType == 0) {
                    TextView textView = (TextView) groupView.getChildAt(1);
                    textView.setTextColor(activeColor);
                } else {
                    groupView.getChildAt(1).setVisibility(VISIBLE);
                }
            }
        }
    }

    /**
     * Only sets the index; it affects the views only if initialise runs afterwards.
     */
    public BottomNavigationBar setFirstSelectedPosition(int position) {
        checkedIndex = position;
        return this;
    }

    /**
     * Changes the selection from code without calling the listener, and does nothing when position
     * is already selected.
     */
    public void setSelectedPosition(int position) {
        if (checkedIndex != position) {
            View v = getChildAt(checkedIndex);
            View v1 = getChildAt(position);
            inActionView(v, checkedIndex);
            actionView(v1, position);
            checkedIndex = position;
        }
    }

    public void setTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * The new colour is used only when a tab is next updated or rebuilt; labels already drawn keep
     * their colour.
     */
    public void setActiveColor(int activeColor) {
        this.activeColor = activeColor;
    }

    public void setInActiveColor(int inActiveColor) {
        this.inActiveColor = inActiveColor;
    }

}
