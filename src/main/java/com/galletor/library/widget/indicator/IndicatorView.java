/*
 * Draws a row of page dots for a ViewPager2, one ImageView per adapter item, and grows the dot of
 * the current page into a separate selected shape. Bitmaps for both states come from XML drawables
 * or are painted from colours and sizes in init, and they fix each child's size. setViewPager only
 * records the item count and invalidates, and dispatchDraw then creates the children on the next
 * draw. Page changes reach the view through changeCallback, which updates mCurrentPostion and the
 * dots and then forwards each event to the optional OnPageChangeListener.
 */
package com.galletor.library.widget.indicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.galletor.library.widget.R;

public class IndicatorView extends LinearLayout {

    /**
     * Bitmap shown for unselected pages; its size also sets mWidth and mHeight, which onMeasure
     * uses.
     */
    private Bitmap normalBp;
    private Bitmap selectBp;
    /**
     * Gap in pixels, applied as the right margin of every dot, the last one included.
     */
    private int mInterval;
    /**
     * Width of the selected dot. Only when it is larger than the dot diameter does init paint a
     * pill shape instead of a circle.
     */
    private int mSelectWight;
    /**
     * Number of dots to show, taken from the adapter's item count in setViewPager; it stays 0
     * until then, so nothing is created.
     */
    private int childViewCount = 0;
    private int mRadius;
    private int normalColor;
    private int selectColor;
    /**
     * Page to mark as selected when dispatchDraw first builds the dots; onPageSelected keeps it up
     * to date.
     */
    private int mCurrentPostion = 0;
    private int mWidth;
    private int mHeight;
    private OnPageChangeListener mListener;

    private ViewPager2 mViewPager;


    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IndicatorView);
        normalBp = drawableToBitmap(typedArray.getDrawable(R.styleable.IndicatorView_normalDrawable));
        selectBp = drawableToBitmap(typedArray.getDrawable(R.styleable.IndicatorView_selectDrawable));
        // The fallback values 6 are raw pixels, not dp, because getDimensionPixelOffset returns
        // its default unchanged.
        mInterval = typedArray.getDimensionPixelOffset(R.styleable.IndicatorView_indicatorInterval, 6);
        mSelectWight = typedArray.getDimensionPixelOffset(R.styleable.IndicatorView_selectIndicatorWight, 0);
        normalColor = typedArray.getColor(R.styleable.IndicatorView_normalColor, Color.GRAY);
        selectColor = typedArray.getColor(R.styleable.IndicatorView_selectColor, Color.RED);
        mRadius = typedArray.getDimensionPixelOffset(R.styleable.IndicatorView_indicatorRadius, 6);
        typedArray.recycle();
        // Must run after the attributes are read, because it builds missing bitmaps from the
        // radius, width and colours.
        init();
    }

    /**
     * Returns null for a missing drawable, so that init knows to paint a default; a BitmapDrawable
     * hands back its own bitmap rather than a new one.
     */
    private Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            return bitmapDrawable.getBitmap();
        } else {
            //创建一个新的Bitmap对象，这个对象的宽高与Drawable的内在宽高一致；
            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Without bounds the drawable would have nothing to draw into; they are set to the
            // same intrinsic size as the bitmap so it fills it exactly.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawable.draw(canvas);
            return bitmap;
        }
    }

    private void init() {
        // A drawable given in XML takes priority, and only a missing one is replaced by a painted
        // dot.
        if (normalBp == null) {
            normalBp = makeIndicatorBp(normalColor);
        }
        if (selectBp == null) {
            // With radius 6 the diameter is 12, so a selectIndicatorWight of 30 gives a 30 by 12
            // rounded bar, while a width of 0 or 12 gives a plain circle in selectColor.
            if (mSelectWight > mRadius * 2) {
                selectBp = makeSelectIndicatorBp(mSelectWight);
            } else {
                selectBp = makeIndicatorBp(selectColor);
            }
        }

        // Only the normal bitmap sizes the measurement; the width of the selected bitmap is added
        // separately in onMeasure.
        mWidth = normalBp.getWidth();
        mHeight = normalBp.getHeight();
    }

    private Bitmap makeIndicatorBp(int color) {
        // The bitmap is exactly one diameter square, and the circle is centred at (radius, radius)
        // so that it touches all four edges.
        Bitmap bitmap = Bitmap.createBitmap(mRadius * 2, mRadius * 2, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawCircle(mRadius, mRadius, mRadius, paint);
        return bitmap;
    }

    /**
     * Each new dot starts in the normal state at the normal bitmap's size; setIndicatorState later
     * resizes whichever one is selected.
     */
    private View makeIndicatorItem() {
        ImageView childView = new ImageView(getContext());
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.width = normalBp.getWidth();
        params.height = normalBp.getHeight();
        params.rightMargin = mInterval;
        childView.setImageBitmap(normalBp);
        childView.setLayoutParams(params);
        return childView;
    }

    private Bitmap makeSelectIndicatorBp(int mSelectWight) {
        Bitmap bitmap = Bitmap.createBitmap(mSelectWight, mRadius * 2, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(selectColor);
        Canvas canvas = new Canvas(bitmap);
        RectF rectF = new RectF(0, 0, mSelectWight, mRadius * 2);
        // Using the radius for both corner radii makes the ends fully round, since the bar is 2 *
        // mRadius tall.
        canvas.drawRoundRect(rectF, mRadius, mRadius, paint);
        return bitmap;
    }

    /**
     * Holds a single listener, so a second call replaces the first, and changeCallback forwards
     * page events to it.
     */
    public void addOnPageChangeListener(OnPageChangeListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // The dots are built lazily here, and only when the layout has no children at all; an
        // existing set of dots is not rebuilt if childViewCount changes later.
        if (getChildCount() < childViewCount) {
            if (getChildCount() == 0) {
                for (int i = 0; i < childViewCount; i++) {
                    addView(makeIndicatorItem());
                }
                // This applies the starting page, which setViewPager(viewPager2, currentItem) may
                // have set before any children existed.
                setIndicatorState(mCurrentPostion);
            }
        }
        super.dispatchDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int wMode = MeasureSpec.getMode(widthMeasureSpec);
        int hMode = MeasureSpec.getMode(heightMeasureSpec);
        int wSize = MeasureSpec.getSize(widthMeasureSpec);
        int hSize = MeasureSpec.getSize(heightMeasureSpec);

        int wResult;
        // With 5 dots of width 12 and an interval of 6 and no select width, the result is 5 * (12
        // + 6) = 90; with a select width of 30 it is 30 + 5 * 6 + 12 * 4 = 108, so one dot counts
        // at the wider size.
        if (mSelectWight == 0) {
            wResult = childViewCount * (mWidth + mInterval);
        } else {
            wResult = mSelectWight + (childViewCount * mInterval + mWidth * (childViewCount - 1));
        }

        int hResult = mHeight;
        // An exact size from the parent wins; in every other mode the computed content size is
        // used.
        setMeasuredDimension(wMode == MeasureSpec.EXACTLY ? wSize : wResult, hMode == MeasureSpec.EXACTLY ? hSize : hResult);
    }

    /**
     * Uses the pager stored by setViewPager, so a pager must have been set before this is called.
     */
    public void removeOnPageChangeListener() {
        mViewPager.unregisterOnPageChangeCallback(changeCallback);
    }

    /**
     * Walks every child: the one at currentItem gets the selected bitmap and its size, and all
     * others are reset to normal. An index with no child leaves every dot normal.
     */
    public void setIndicatorState(int currentItem) {
        for (int i = 0; i < getChildCount(); i++) {
            ImageView item = (ImageView) getChildAt(i);
            LayoutParams layoutParams = (LayoutParams) item.getLayoutParams();
            if (i == currentItem) {
                layoutParams.width = selectBp.getWidth();
                layoutParams.height = selectBp.getHeight();
                item.setImageBitmap(selectBp);
            } else {
                layoutParams.width = normalBp.getWidth();
                layoutParams.height = normalBp.getHeight();
                item.setImageBitmap(normalBp);
            }
            // Setting the params again asks for a new layout, so a change in width moves the dots
            // that follow.
            item.setLayoutParams(layoutParams);
        }
    }

    /**
     * A null pager is ignored and a pager without an adapter throws. The item count is read only
     * once here, so a later change in the adapter's size is not picked up.
     */
    public void setViewPager(ViewPager2 viewPager2) {
        if (viewPager2 == null) {
            return;
        }

        if (viewPager2.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter.");
        }

        mViewPager = viewPager2;
        viewPager2.registerOnPageChangeCallback(changeCallback);
        childViewCount = viewPager2.getAdapter().getItemCount();
        // Causes a redraw, and dispatchDraw then creates the dots.
        invalidate();
    }

    /**
     * Same as the one-argument form, but it also records which dot is selected at first; it does
     * not move the pager itself.
     */
    public void setViewPager(ViewPager2 viewPager2, int currentItem) {
        if (viewPager2 == null) {
            return;
        }

        if (viewPager2.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter.");
        }

        mViewPager = viewPager2;
        viewPager2.registerOnPageChangeCallback(changeCallback);
        childViewCount = viewPager2.getAdapter().getItemCount();
        mCurrentPostion = currentItem;
        invalidate();
    }

    /**
     * Registered on the pager in setViewPager. Scroll events are only forwarded, while a selection
     * also redraws the dots before the listener hears about it.
     */
    private ViewPager2.OnPageChangeCallback changeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
            if (mListener != null) {
                mListener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            if (mListener != null) {
                mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            mCurrentPostion = position;
            setIndicatorState(position);
            if (mListener != null) {
                mListener.onPageSelected(position);
            }
        }
    };

    /**
     * Mirrors the three ViewPager2 page callbacks so that callers can watch the pager through the
     * indicator.
     */
    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

}
