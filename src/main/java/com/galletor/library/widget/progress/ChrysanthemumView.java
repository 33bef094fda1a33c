/*
 * Draws a spinner of twelve short spokes around the centre, with the brightest spoke stepping
 * round once a second. A repeating linear animator yields values 0 to 12, stores them in start and
 * redraws. The animator runs only while the view is attached, and detachView stops it early.
 */
package com.galletor.library.widget.progress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 菊花加载圈：一圈渐变的短线，随时间转动
 */
public class ChrysanthemumView extends View {
    private static final int LINE_COUNT = 12;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueAnimator animator = ValueAnimator.ofInt(0, LINE_COUNT);
    private int start;

    public ChrysanthemumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeCap(Paint.Cap.ROUND);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            start = (int) a.getAnimatedValue();
            invalidate();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        animator.cancel();
        super.onDetachedFromWindow();
    }

    /**
     * 页面关闭时停止转动
     */
    public void detachView() {
        animator.cancel();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        paint.setStrokeWidth(radius / 6);
        for (int i = 0; i < LINE_COUNT; i++) {
            // Alpha ramps from 40 upward, shifted by start so the bright end moves each frame;
            // integer division happens after the multiply. Example: start 0, i 11 gives 40 +
            // 2365/12 = 237; start 3, i 3 gives 40. start 12 draws the same as start 0.
            int alpha = 40 + 215 * ((i + LINE_COUNT - start) % LINE_COUNT) / LINE_COUNT;
            paint.setColor(Color.argb(alpha, 0x03, 0xA9, 0xF4));
            canvas.save();
            // Each spoke is drawn straight up after rotating the canvas by 30 degrees times its
            // index; save and restore keep rotations from adding up.
            canvas.rotate(360f * i / LINE_COUNT, cx, cy);
            // Spokes run from half to nine tenths of the radius, and the stroke width is one sixth
            // of the radius.
            canvas.drawLine(cx, cy - radius * 0.5f, cx, cy - radius * 0.9f, paint);
            canvas.restore();
        }
    }
}
