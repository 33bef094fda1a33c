/*
 * Paints wide translucent bands radiating from a configurable centre, fading as they approach
 * maxRadius, the farthest edge distance along an axis. start() launches a background Runnable that
 * grows floatRadius by 10 every 30 ms and requests redraws, while stop() and detachment clear the
 * started flag. onSizeChanged fixes the centre, maxRadius and the current colour, and onDraw skips
 * drawing until that has happened. showErrorWave switches bands to the error colour until the next
 * size change or a start() that begins a new loop.
 */
package com.galletor.library.widget.wave;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.galletor.library.widget.R;

/**
 * 水波纹
 */
public class CircleWaveView extends View {
    private int waveColor; //水波的颜色
    private int waveErrorColor; //错误时的水波颜色
    private int horizontalPosition;//水波中心X轴坐标
    private int verticalPosition;//水波中心Y轴坐标
    private int startRadius; //开始半径
    private int waveInterval; //波浪之间的间隔
    private int pointX; //水波的中心位置
    private int pointY; //水波的中心位置
    private Paint mLinePaint; //画线
    private Paint mSolidPaint;//画水波
    private int maxRadius = -1; //最大半径
    private int floatRadius;    //移动的半径
    private boolean drawLine;  //画线（线比水波更淡）
    /**
     * Starts false, so nothing animates until start() is called.
     */
    private volatile boolean started = false;//定时器开关
    private Runnable thread = new Runnable() {
        @Override
        public void run() {
            while (started) {
                floatRadius += 10;
                if (floatRadius >= maxRadius) {
                    // Keeps the phase continuous at the wrap. For example, starting at 100 and
                    // stepping by 10 reaches maxRadius 500 exactly, resetting to 500 % 150 = 50,
                    // which is the same phase 500 % 150 gave.
                    floatRadius = maxRadius % waveInterval;
                }
                postInvalidate(); // 刷新
                // SystemClock.sleep ignores interrupts, so only the started flag ends the loop.
                SystemClock.sleep(30);
            }
        }
    };
    /**
     * The colour currently painted, either waveColor or waveErrorColor.
     */
    private int mColor;
    private boolean relativeBottom; //是否相对底部
    private boolean horizontalCenter; //横向方向是否水平居中

    public CircleWaveView(Context context) {
        this(context, null);
    }

    public CircleWaveView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public CircleWaveView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        if (attributeSet != null) {
            TypedArray ta = context.obtainStyledAttributes(attributeSet, R.styleable.CircleWaveView);
            waveColor = ta.getColor(R.styleable.CircleWaveView_waveColor, 0xff0000ff);
            waveErrorColor = ta.getColor(R.styleable.CircleWaveView_waveErrorColor, 0xffff0000);
            // Dimensions are truncated to whole pixels.
            horizontalPosition = (int) ta.getDimension(R.styleable.CircleWaveView_horizontalPosition, 50);
            verticalPosition = (int) ta.getDimension(R.styleable.CircleWaveView_verticalPosition, 200);
            startRadius = (int) ta.getDimension(R.styleable.CircleWaveView_startRadius, 100);
            waveInterval = (int) ta.getDimension(R.styleable.CircleWaveView_waveInterval, 150);
            // Defaults to true here, but to false when the view is built without attributes.
            relativeBottom = ta.getBoolean(R.styleable.CircleWaveView_relativeBottom, true);
            horizontalCenter = ta.getBoolean(R.styleable.CircleWaveView_horizontalCenter, true);
            ta.recycle();
        } else {
            waveColor = 0xff0000ff;
            waveErrorColor = 0xffff0000;
            horizontalPosition = 50;
            verticalPosition = 200;
            startRadius = 100;
            waveInterval = 150;
            relativeBottom = false;
            horizontalCenter = true;
        }
        initView();
    }

    private void init(int w, int h) {
        if (horizontalCenter) {
            pointX = w / 2;
        } else {
            pointX = horizontalPosition;
        }

        if (relativeBottom) {
            // Measures upward from the bottom edge. With h 800 and verticalPosition 200, pointY is
            // 600.
            pointY = h - verticalPosition;
        } else {
            pointY = verticalPosition;
        }
        // For example, a 400x800 view centred at (200, 600) gives max(200, 200, 600, 200) = 600.
        maxRadius = Math.max(Math.max(pointX, w - pointX), Math.max(pointY, h - pointY));
        floatRadius = startRadius;
        mColor = waveColor;
    }

    private void initView() {
        mLinePaint = new Paint();
        mLinePaint.setAntiAlias(true);
        mLinePaint.setStrokeWidth(1);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setColor(0xffcccccc);
        mSolidPaint = new Paint();
        mSolidPaint.setAntiAlias(true);
        mSolidPaint.setStyle(Paint.Style.STROKE);
        // The stroke width equals the interval, so neighbouring bands touch with no gap.
        mSolidPaint.setStrokeWidth(waveInterval);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (maxRadius <= 0) return;
        mSolidPaint.setColor(mColor);
        float radius = floatRadius % waveInterval;
        while (true) {
            float progress = radius * 1.0f / maxRadius;
            // Alpha peaks at 120 and falls linearly, and the loop ends once radius reaches about
            // maxRadius.
            int alpha = (int) ((1.0f - progress) * 120);
            if (alpha <= 0) break;
            mSolidPaint.setAlpha(alpha);
            // A stroke of width waveInterval centred at radius - waveInterval/2 covers the band
            // ending at radius. When that centre is at or below 0, a filled disk is drawn instead.
            // For example, with interval 150 and radius 50, max is -25, so the code fills a disk
            // of radius 50.
            int max = (int) radius - waveInterval / 2;
            if (max <= 0) {
                mSolidPaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(pointX, pointY, radius, mSolidPaint);
            } else {
                mSolidPaint.setStyle(Paint.Style.STROKE);
                canvas.drawCircle(pointX, pointY, max, mSolidPaint);
            }
            if (drawLine) {
                mLinePaint.setAlpha(alpha);
                canvas.drawCircle(pointX, pointY, radius, mLinePaint);
            }
            radius += waveInterval;
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        init(w, h);
    }

    public void showErrorWave() {
        mColor = waveErrorColor;
        // postInvalidate lets this be called from any thread.
        postInvalidate();
    }

    public void start() {
        if (!started) {
            started = true;
            // Each fresh start restores the normal colour after showErrorWave.
            mColor = waveColor;
            new Thread(thread).start();
        }
    }

    public void stop() {
        // The loop stops at its next check, within about one 30 ms tick.
        this.started = false;
    }
}
