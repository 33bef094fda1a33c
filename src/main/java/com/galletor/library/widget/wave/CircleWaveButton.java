/*
 * Draws concentric stroked rings centred in the view that fade from opaque near the centre to
 * transparent at maxRadius and creep outward one unit per tick. A background Runnable advances
 * floatRadius every 150 ms and requests a redraw, and onDraw reads that value along with the
 * centre and maxRadius set in onSizeChanged. Gaining window focus starts a loop, while losing
 * focus or detaching clears the started flag. The worker field marks the one loop allowed to keep
 * running, so a newer loop retires older ones.
 */
package com.galletor.library.widget.wave;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.galletor.library.widget.R;

/**
 * 水波纹
 */
public class CircleWaveButton extends View {
    private int waveColor; //水波的颜色
    private float startRadius; //开始半径
    private float waveInterval; //波浪之间的间隔
    private float pointX; //水波的中心位置
    private float pointY; //水波的中心位置
    private Paint mLinePaint; //画线
    /**
     * Stays -1 until onSizeChanged runs, and onDraw's loop then draws nothing because the ring
     * radius is never below it.
     */
    private float maxRadius = -1f; //最大半径
    private float waveWidth;       //波纹的宽度
    private float floatRadius;    //移动的半径
    /**
     * Starts true, so start() does nothing until stop() has cleared it, and the first loop
     * normally comes from window focus.
     */
    private volatile boolean started = true;//定时器开关
    private volatile Thread worker; //当前的定时器线程
    private Runnable thread = new Runnable() {
        @Override
        public void run() {
            // The loop exits only after its current sleep; a loop that has been replaced by a
            // newer one stops at that point.
            while (started && worker == Thread.currentThread()) {
                floatRadius += 1;
                // Keeps floatRadius in [startRadius, startRadius + waveInterval). With 30 and 20
                // it runs 30..49 and then wraps to 30, so the drawn phase floatRadius % 20 runs
                // 10..19 and 0..9 without a jump.
                if (floatRadius >= (startRadius + waveInterval))
                    floatRadius = startRadius;
                try {
                    Thread.sleep(150);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Runs off the UI thread, so it must use postInvalidate rather than invalidate.
                postInvalidate();
            }
        }
    };

    public CircleWaveButton(Context context) {
        this(context, null);
    }

    public CircleWaveButton(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public CircleWaveButton(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        if (attributeSet != null) {
            TypedArray ta = context.obtainStyledAttributes(attributeSet, R.styleable.CircleWaveButton);
            waveColor = ta.getColor(R.styleable.CircleWaveButton_cwb_waveColor, 0xffff0000);
            startRadius = ta.getDimension(R.styleable.CircleWaveButton_cwb_startRadius, 30);
            waveInterval = ta.getDimension(R.styleable.CircleWaveButton_cwb_waveInterval, 20);
            waveWidth = ta.getDimension(R.styleable.CircleWaveButton_cwb_waveWidth, 5);
            ta.recycle();
        } else {
            waveColor = 0xffff0000;
            startRadius = 30;
            waveInterval = 20;
            waveWidth = 5;
        }
        initView();
    }

    private void init(int w, int h) {
        pointX = w / 2.0f;
        pointY = h / 2.0f;
        // Keeps the outermost stroke inside the shorter half-side. For example, a 200x100 view
        // with waveWidth 5 gives 50 - 2.5 = 47.5.
        maxRadius = Math.min(pointX, pointY) - waveWidth / 2.0f;
        floatRadius = startRadius;
    }

    private void initView() {
        mLinePaint = new Paint();
        mLinePaint.setAntiAlias(true);
        mLinePaint.setStrokeWidth(waveWidth);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setColor(waveColor);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = maxRadius;
        // The first ring sits at the phase offset in [0, waveInterval), and each following ring is
        // one interval further out until maxRadius.
        float radius = floatRadius % waveInterval;
        while (radius < width) {
            // Alpha falls linearly. With width 47.5, radius 10 gives (1 - 10/47.5) * 255, which
            // truncates to 201.
            int alpha = (int) ((1.0f - radius / width) * 255);
            // Guards radii just under width, where truncation already yields 0. For example, 47.4
            // gives about 0.5, which truncates to 0.
            if (alpha <= 0) {
                break;
            }
            mLinePaint.setAlpha(alpha);
            canvas.drawCircle(pointX, pointY, radius, mLinePaint);
            radius += waveInterval;
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        init(w, h);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Starts a new loop each time the window gains focus; the new loop replaces any earlier
        // one, so only one loop advances the ripple.
        if (hasWindowFocus) {
            started = true;
            startLoop();
        } else {
            stop();
        }
    }

    public void start() {
        // Has an effect only after stop(), because started is otherwise already true.
        if (!started) {
            started = true;
            startLoop();
        }
    }

    private void startLoop() {
        Thread t = new Thread(thread);
        // Set before the thread starts, so any earlier loop sees it is no longer the worker and
        // exits after its current sleep.
        worker = t;
        t.start();
    }

    public void stop() {
        // Only clears the flag. The loop ends at its next check, after finishing its sleep and one
        // more redraw request.
        this.started = false;
    }
}
