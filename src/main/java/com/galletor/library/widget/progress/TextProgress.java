/*
 * Draws a horizontal progress bar, then writes the whole-number percentage centred over it in
 * black 12sp text.
 */
package com.galletor.library.widget.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Horizontal progress bar with its percentage written in the middle.
 */
public class TextProgress extends ProgressBar {

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TextProgress(Context context, AttributeSet attrs) {
        super(context, attrs, 0, android.R.style.Widget_ProgressBar_Horizontal);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Integer percent with max held to at least 1, so a zero max cannot divide by zero.
        // Example: progress 37 of 200 gives 3700 / 200 = 18%.
        String text = getProgress() * 100 / Math.max(getMax(), 1) + "%";
        // Offsetting the baseline by ascent and descent centres the glyphs vertically rather than
        // the baseline.
        canvas.drawText(text, getWidth() / 2f, (getHeight() - paint.ascent() - paint.descent()) / 2f, paint);
    }
}
