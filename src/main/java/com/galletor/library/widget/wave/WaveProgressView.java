/*
 * Draws a rounded-rectangle progress gauge that one or two animated waves fill up to
 * currentProgress / maxProgress. The constructor reads styled attributes and init builds the
 * paints. onMeasure fixes the size and the wave lengths. onDraw renders the background and waves
 * into an offscreen bitmap, copies it to the screen and strokes the border. Gaining window focus
 * starts a looping Animation that shifts each wave by one full period per cycle and requests
 * redraws; losing focus cancels it. With orientation 1 the wave runs vertically and the fill grows
 * from the left; any other value gives a horizontal wave that fills from the bottom.
 */
package com.galletor.library.widget.wave;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

import com.galletor.library.widget.R;

import androidx.annotation.Nullable;

/**
 * 带波浪动画的进度 view
 */
public class WaveProgressView extends View {


    private int waveActualSizeWidth;
    private int waveActualSizeHeight;
    private int waveDefaultWidth;
    private int waveDefaultHeight;
    /**
     * Offset of each quadratic control point from the wave's baseline, in pixels; its sign
     * alternates from one segment to the next.
     */
    private float waveHeight;
    private float waveRadius;
    /**
     * Half-period of the first wave along its travel axis, set in onMeasure to half the width
     * (horizontal) or half the height (vertical). waveTwoLength divides by 1.2 instead, so the two
     * waves differ in period and speed.
     */
    private float waveOneLength;
    private float waveTwoLength;
    private Paint wavePaint;
    private Paint secondWavePaint;
    private Paint backgroundPaint;
    private Paint borderPaint;
    private Path wavePath;
    private Path secondWavePath;
    /**
     * Fill level from 0 to 1, recomputed in init and setProgress; 30 of 100 gives 0.3, which puts
     * a horizontal baseline at 0.7 of the height.
     */
    private float currentPercent;
    /**
     * 1 selects a vertical wave; any other value, including the default 2, selects a horizontal
     * one.
     */
    private int orientation=2;
    /**
     * Current shift of each wave along its axis. WaveProgressAnimal writes it and the path
     * builders read it.
     */
    private float moveOneDistance = 0f;
    private float moveTwoDistance = 0f;
    private int dp1;
    private Canvas bitmapCanvas;
    /**
     * Offscreen target for the background and waves, so the waves' xfermodes composite against the
     * rounded background alone.
     */
    private Bitmap circleBitmap;
    private RectF rectBg;
    private RectF rectBorder;



    private int currentProgress;
    private int maxProgress;

    private final int wave_color;

    private final int backgroundColor;


    private boolean isShowSecondWave;

    private final int secondWaveColor;

    private final int borderColor;

    public WaveProgressView(Context context) {
        this(context, null);
    }

    public WaveProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.WaveProgressView);
        waveHeight = attributes.getDimension(R.styleable.WaveProgressView_wave_height, dip2px(context,5));
        waveRadius = attributes.getDimension(R.styleable.WaveProgressView_wave_radius, dip2px(context,27));
        orientation = attributes.getInteger(R.styleable.WaveProgressView_wave_orientation, 2);
        wave_color = attributes.getColor(R.styleable.WaveProgressView_wave_color, Color.parseColor("#B76EFF"));
        backgroundColor = attributes.getColor(R.styleable.WaveProgressView_wave_background_color, Color.WHITE);
        currentProgress = attributes.getInteger(R.styleable.WaveProgressView_currentProgress, 0);
        maxProgress = attributes.getInteger(R.styleable.WaveProgressView_maxProgress, 100);
        isShowSecondWave = attributes.getBoolean(R.styleable.WaveProgressView_second_show, false);
        secondWaveColor = attributes.getColor(R.styleable.WaveProgressView_second_color, Color.parseColor("#DEBCFF"));
        borderColor = attributes.getColor(R.styleable.WaveProgressView_border_color, Color.TRANSPARENT);
        attributes.recycle();

        init(context);
    }

    private float dip2px(Context context, float dpValue){
        final float scale = context.getResources().getDisplayMetrics().density;
        // The +0.5 rounds to nearest when callers cast to int: 93 dp at density 2 gives 186.5,
        // which casts to 186. waveHeight and waveRadius keep the fraction.
        return dpValue * scale + 0.5f;
    }

    private void init(Context context) {

        waveDefaultWidth  = (int)dip2px(context,93f);
        waveDefaultHeight = (int)dip2px(context,186f);
        dp1 = (int)dip2px(getContext(),1f);

        wavePath = new Path();
        wavePaint = new Paint();
        // SRC_IN keeps the wave only where the bitmap already has alpha, so the wave takes the
        // background's rounded shape and is cut off at its corners.
        wavePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        wavePaint.setColor(wave_color);
        wavePaint.setAntiAlias(true);

        backgroundPaint = new Paint();
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setAntiAlias(true);

        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setColor(borderColor);
        borderPaint.setAntiAlias(true);
        borderPaint.setStrokeWidth(dp1);
        borderPaint.setStyle(Paint.Style.STROKE);

        // The second-wave path and paint exist only when second_show is set; onDraw checks the
        // same flag before calling canvasSecondPath.
        if(isShowSecondWave){
            secondWavePath = new Path();
            secondWavePaint = new Paint();
            secondWavePaint.setColor(secondWaveColor);
            secondWavePaint.setAntiAlias(true);
            // SRC_ATOP paints over existing pixels but keeps their alpha, so the second wave is
            // also confined to the background shape.
            secondWavePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        }

        currentPercent = 1.0f * currentProgress / maxProgress;
    }

    /**
     * EXACTLY takes the parent's size, AT_MOST takes the smaller of the default and the limit, and
     * UNSPECIFIED keeps the default. For example, a default of 186 with AT_MOST 150 gives 150.
     */
    private int measureSize(int defaultSize, int measureSpec) {
        int result = defaultSize;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        //Determine the size according to mode
        if (specMode == MeasureSpec.EXACTLY) {
            //match_parent, exact
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            //Wrap_content, must not exceed the size specified in specsize
            result = Math.min(result, specSize);
        }
        return result;
    }

    /**
     * 绘制波浪路径
     */
    private Path canvasWavePath(){
        wavePath.reset();
        if (orientation == 1){
            // Starts on the fill line, lifted above the top edge by the current shift. Each
            // segment then advances one half-period downward, with its control point pushed
            // alternately right and left by waveHeight.
            wavePath.moveTo(currentPercent * waveActualSizeWidth, -moveOneDistance);
            // Ten half-periods span five view heights, so even at the largest shift (one full
            // period, which is one height) the wave still runs past the bottom edge.
            for (int i = 0; i < 10; i++) {
                wavePath.rQuadTo((float) (waveHeight * Math.pow(-1, i)), waveOneLength/2, 0, waveOneLength);
            }
            // Closing through the left edge fills everything between the wave and x = 0.
            wavePath.lineTo(0, waveActualSizeHeight);
            wavePath.lineTo(0, 0);
        } else {
            // The baseline sits at y = (1 - currentPercent) * height, so 0.3 in a 186 px view
            // gives 130.2. The start slides left by the current shift.
            wavePath.moveTo(-moveOneDistance, (1 - currentPercent) * waveActualSizeHeight);
            for (int i = 0; i < 10; i++) {
                wavePath.rQuadTo(waveOneLength/2, (float) (waveHeight * Math.pow(-1, i)), waveOneLength, 0);
            }
            // Closing through both bottom corners fills everything from the wave down to the
            // bottom edge.
            wavePath.lineTo(waveActualSizeWidth,waveActualSizeHeight);
            wavePath.lineTo(0,waveActualSizeHeight);
        }
        wavePath.close();
        return wavePath;
    }

    /**
     * 绘制第二条波浪路径
     */
    private Path canvasSecondPath(){
        // Built the same way as canvasWavePath, but with its own path, shift and half-period. With
        // a 300 px width each of the eight segments is 250 px, covering 2000 px against a largest
        // shift of 500.
        secondWavePath.reset();
        if (orientation == 1){
            secondWavePath.moveTo(currentPercent * waveActualSizeWidth, -moveTwoDistance);
            for (int i = 0; i < 8; i++) {
                secondWavePath.rQuadTo((float) (waveHeight * Math.pow(-1, i)), waveTwoLength/2, 0, waveTwoLength);
            }
            secondWavePath.lineTo(0, waveActualSizeHeight);
            secondWavePath.lineTo(0, 0);
        } else {
            secondWavePath.moveTo(-moveTwoDistance, (1 - currentPercent) * waveActualSizeHeight);
            for (int i = 0; i < 8; i++) {
                secondWavePath.rQuadTo(waveTwoLength/2, (float) (waveHeight * Math.pow(-1, i)), waveTwoLength, 0);
            }
            secondWavePath.lineTo(waveActualSizeWidth,waveActualSizeHeight);
            secondWavePath.lineTo(0,waveActualSizeHeight);
        }
        secondWavePath.close();
        return secondWavePath;
    }

    /**
     * 启动波浪动画
     */
    private void startWaveAnimal(){
        // The null check keeps repeated focus gains from starting a second animation; stopAnimal
        // clears the field so the next gain builds a fresh one.
        if(waveProgressAnimator==null){
            waveProgressAnimator = new WaveProgressAnimal();
            // Each 3000 ms cycle moves each wave exactly one full period, and the linear
            // interpolator keeps the speed constant, so restarting at t = 0 looks continuous.
            waveProgressAnimator.setDuration(3000);
            waveProgressAnimator.setRepeatCount(Animation.INFINITE);
            waveProgressAnimator.setInterpolator(new LinearInterpolator());
            startAnimation(waveProgressAnimator);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The bitmap, its canvas and rectBg are created once, on the first draw, from the size
        // measured at that point.
        if(circleBitmap==null){
            circleBitmap = Bitmap.createBitmap(waveActualSizeWidth, waveActualSizeHeight, Bitmap.Config.ARGB_8888);
        }
        if(bitmapCanvas==null){
            bitmapCanvas = new Canvas(circleBitmap);
        }
        if(rectBg==null){
            rectBg = new RectF(0,0,waveActualSizeWidth,waveActualSizeHeight);
        }
        // Repainting the background each frame covers the previous frame's waves inside the shape.
        // The corners outside it stay transparent, and both wave xfermodes rely on that.
        bitmapCanvas.drawRoundRect(rectBg,waveRadius,waveRadius,backgroundPaint);

        // The second wave goes down first, so the first wave covers it where they overlap.
        if(isShowSecondWave){
            bitmapCanvas.drawPath(canvasSecondPath(),secondWavePaint);
        }
        bitmapCanvas.drawPath(canvasWavePath(), wavePaint);

        canvas.drawBitmap(circleBitmap,0,0,null);

        if(rectBorder==null){
            // Inset by half the 1 dp stroke so the whole border stroke lies inside the view
            // bounds.
            rectBorder = new RectF(dp1*0.5f,dp1*0.5f,waveActualSizeWidth-dp1*0.5f,waveActualSizeHeight-dp1*0.5f);
        }
        canvas.drawRoundRect(rectBorder,waveRadius,waveRadius,borderPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = measureSize(waveDefaultWidth, widthMeasureSpec);
        int height = measureSize(waveDefaultHeight, heightMeasureSpec);
        setMeasuredDimension(width, height);
        // The path builders read these sizes and lengths, so they hold meaningful values only
        // after the first measure pass.
        waveActualSizeWidth = width;
        waveActualSizeHeight = height;
        if (orientation == 2){
            waveOneLength = waveActualSizeWidth / 2f;
            waveTwoLength = waveActualSizeWidth / 1.2f;
        } else {
            waveOneLength = waveActualSizeHeight / 2f;
            waveTwoLength = waveActualSizeHeight / 1.2f;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if(hasWindowFocus){
            startWaveAnimal();
        }else{
            stopAnimal();
        }
    }

    public void setProgress(int currentProgress){
        // Values above maxProgress are clamped to it; values below zero are stored unchanged. No
        // redraw is requested here, so the new level shows on the next draw, such as the ones the
        // wave animation posts.
        if(currentProgress>maxProgress){
            this.currentProgress = maxProgress;
        }else{
            this.currentProgress = currentProgress;
        }
        currentPercent = 1.0f * this.currentProgress / maxProgress;
    }

    public void stopAnimal(){
        if(waveProgressAnimator!=null){
            waveProgressAnimator.cancel();
            waveProgressAnimator = null;
        }
    }


    private WaveProgressAnimal waveProgressAnimator;
    /**
     * A non-static inner class, so it writes the enclosing view's shift fields directly.
     */
    public class WaveProgressAnimal extends Animation {

        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            // interpolatedTime runs from 0 to 1, so the shift runs from 0 to two half-periods.
            // With a 300 px width, waveOneLength is 150 and the shift reaches 300. postInvalidate
            // schedules the onDraw that rebuilds both paths with the new shift.
            moveOneDistance = waveOneLength * interpolatedTime * 2;
            moveTwoDistance = waveTwoLength * interpolatedTime * 2;
            postInvalidate();
        }
    }
}
