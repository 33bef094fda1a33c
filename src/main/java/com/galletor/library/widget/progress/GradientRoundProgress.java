/*
 * Draws an animated circular progress ring: a full background circle, an arc swept from a
 * configurable start angle, filled dots at the arc's start and end, and a centered label with a
 * number shown either as a percentage or as a seconds timer. setProgress clamps the target and, if
 * no animation is running, resets the drawn value to zero. Each onDraw then schedules the runnable
 * 15 ms later, which steps currentProgress toward the target and invalidates, so drawing and
 * stepping alternate until the target is reached. Every draw step shares one Paint and sets the
 * style, color and width it needs.
 */
package com.galletor.library.widget.progress;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.galletor.library.widget.R;

public class GradientRoundProgress extends View {

	/**
	 * 画笔对象
	 */
	private Paint paint;

	/**
	 * 圆环的颜色
	 */
	private int roundColor;

	/**
	 * 圆环进度的颜色
	 */
	private int progressColor;

	/**
	 * 中间文字的颜色
	 */
	private int textColor;

	/**
	 * 中间进度的数字的颜色
	 */
	private int numTextColor;
	
	/**
	 * 圆环的宽度
	 */
	private float roundWidth;
	
	/**
	 * 圆环进度的宽度
	 */
	private float progressWidth;
	
	
	/**
	 * 中间进度数字的字体大小
	 */
	private float num_textSize;
	/**
	 * Size and string of the label drawn below the number; the label is drawn only when the string
	 * is non-empty.
	 */
	private float textSize;
	private String text;
	
	
	
	/**
	 * 圆环的半径
	 */
	private float radius;
	
	/**
	 * 圆心x坐标
	 */
	private float centerX;
	
	/**
	 * 圆心y坐标
	 */
	private float centerY;
	
	/**
	 * 最大进度
	 */
	private int max;
	
	/**
	 * 圆环的进度
	 */
	private int progress = 50;

	/**
	 * Bound to the main looper so the runnable always runs on the UI thread, where invalidate()
	 * may be called directly.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());
	private ArgbEvaluator argbEvaluator = new ArgbEvaluator();
	/**
	 * Degrees clockwise from the 3 o'clock position, since canvas y grows downward; the default of
	 * 90 starts the arc at the bottom.
	 */
	private int startAngle;
	private boolean textShow;
	private boolean isGradient;
	private int startColor;
	private int endColor;
	/**
	 * 1 shows a whole-number percentage, 2 shows currentProgress as a seconds timer, and any other
	 * value hides both texts.
	 */
	private int type;
	/**
	 * Value actually drawn; it trails progress while the animation runs.
	 */
	private int currentProgress;
	/**
	 * Number of steps the animation is split into; augmentValue is the per-step increment derived
	 * from it.
	 */
	private int runCount = 15;
	private int augmentValue;
	/**
	 * Set by setProgress when an animation starts and cleared by the runnable once currentProgress
	 * reaches the target; while it is set, new targets do not restart from zero.
	 */
	private boolean isRunning = false;
	
	
	public GradientRoundProgress(Context context) {
		this(context, null);
	}


	public GradientRoundProgress(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		
	}

	
	
	public GradientRoundProgress(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		paint = new Paint();
		
		
		TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.GradientRoundProgress);
		
		//获取自定义属性和默认值
		roundColor = mTypedArray.getColor(R.styleable.GradientRoundProgress_grp_roundColor, 0xFFFF0000);
		// getDimension returns the default as-is, so 5 here (and 11 and 14 below) are raw pixels,
		// not dp.
		roundWidth = mTypedArray.getDimension(R.styleable.GradientRoundProgress_grp_roundWidth, 5);
		progressColor = mTypedArray.getColor(R.styleable.GradientRoundProgress_grp_progressColor, 0xFF00FF00);
		// With no explicit value, the progress stroke matches the background ring width.
		progressWidth = mTypedArray.getDimension(R.styleable.GradientRoundProgress_grp_progressWidth, roundWidth);
		
		text = mTypedArray.getString(R.styleable.GradientRoundProgress_grp_text);
		textColor = mTypedArray.getColor(R.styleable.GradientRoundProgress_grp_textColor, 0xFF00FF00);
		numTextColor = mTypedArray.getColor(R.styleable.GradientRoundProgress_grp_numTextColor, 0xFF00FF00);
		textSize = mTypedArray.getDimension(R.styleable.GradientRoundProgress_grp_textSize, 11);
		num_textSize = mTypedArray.getDimension(R.styleable.GradientRoundProgress_grp_numSize, 14);
		
		max = mTypedArray.getInteger(R.styleable.GradientRoundProgress_grp_max, 100);
		startAngle = mTypedArray.getInt(R.styleable.GradientRoundProgress_grp_startAngle, 90);
		textShow = mTypedArray.getBoolean(R.styleable.GradientRoundProgress_grp_textShow, true);

		isGradient = mTypedArray.getBoolean(R.styleable.GradientRoundProgress_grp_gradient, false);
		startColor = mTypedArray.getColor(R.styleable.GradientRoundProgress_grp_startColor, 0xFF00FF00);
		endColor = mTypedArray.getColor(R.styleable.GradientRoundProgress_grp_endColor, 0xFF00FF00);
		type = mTypedArray.getInt(R.styleable.GradientRoundProgress_grp_textType, 1);

		mTypedArray.recycle();
	}

	/**
	 * Rounds to the nearest pixel, e.g. 8 dp at density 2.75 gives 22 + 0.5 = 22.5, truncated to
	 * 22.
	 */
	private int dp2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Size is recomputed on every draw, so centre and radius follow layout changes without a
		// size callback.
		initSize();

		drawBackground(canvas);

		drawEndCirclePoint(canvas);

		drawProgress(canvas);

		drawStartCirclePoint(canvas);

		drawText(canvas);

		// Each frame queues the next animation step; once the target is reached the runnable stops
		// invalidating, so no further frames are requested.
		handler.postDelayed(runnable, 15);
	}

	private void drawBackground(Canvas canvas) {
		paint.setStrokeWidth(roundWidth);
		paint.setColor(roundColor);
		// Anti-aliasing set here stays on the shared paint for all later drawing.
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawCircle(centerX, centerY, radius, paint);
	}

	private void drawEndCirclePoint(Canvas canvas) {
		if (currentProgress <= 0) return;
		float fraction = currentProgress * 1.0f / max;
		// Angle of the arc's end, e.g. max 100, currentProgress 25, startAngle 90 gives 90 + 90 =
		// 180, the left-most point.
		float angle = (360 * fraction + startAngle) % 360;
		float x, y;
		if (isGradient) {
			//渐变色处理
			Integer value = (Integer) argbEvaluator.evaluate(fraction, startColor, endColor);
			paint.setColor(value);
		} else {
			paint.setColor(progressColor);
		}
		// Exact quarter angles use fixed offsets, and other angles use cos/sin with y measured
		// downward.
		if (angle == 0) {
			x = centerX + radius;
			y = centerY;
		} else if (angle == 90) {
			x = centerX;
			y = centerY + radius;
		} else if (angle == 180) {
			x = centerX - radius;
			y = centerY;
		} else if (angle == 270) {
			x = centerX;
			y = centerY - radius;
		} else {
			double pi = (float) (2 * Math.PI * angle / 360);
			x = (float) (centerX + radius * Math.cos(pi));
			y = (float) (centerY + radius * Math.sin(pi));
		}
		paint.setStyle(Paint.Style.FILL);
		canvas.drawCircle(x, y, roundWidth / 2, paint);
	}

	private void drawProgress(Canvas canvas) {
		canvas.save();
		// Rotating the canvas lets the arc and the sweep gradient both start at 0, so the
		// gradient's start color lines up with the arc's start.
		canvas.rotate(startAngle, centerX, centerY);
		paint.setStrokeWidth(progressWidth);
		paint.setColor(progressColor);
		paint.setStyle(Paint.Style.STROKE);
		RectF oval = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
		// Fraction of a full turn, e.g. 30 of 120 sweeps 90 degrees.
		float sweepAngle = currentProgress * 360.0f / max;
		if (isGradient) {
			SweepGradient sweepGradient = new SweepGradient(centerX, centerY, new int[]{startColor, endColor}, null);
			paint.setShader(sweepGradient);
			canvas.drawArc(oval, 0, sweepAngle, false, paint);
			// Cleared so later solid-color drawing on the shared paint is not tinted by the
			// gradient.
			paint.setShader(null);
		} else {
			canvas.drawArc(oval, 0, sweepAngle, false, paint);
		}
		canvas.rotate(-startAngle, centerX, centerY);
		canvas.restore();
	}

	private void drawStartCirclePoint(Canvas canvas) {
		if (currentProgress <= 0) return;
		paint.setStyle(Paint.Style.FILL);
		// Reduced mod 360 so angles such as 450 still hit the quarter-angle shortcuts.
		int startAngle1 = startAngle % 360;
		if (startAngle1 == 0) {
			paint.setStyle(Paint.Style.FILL);
			float x = centerX + radius;
			float y = centerY;
			// The start dot always uses startColor, even when gradient mode is off.
			paint.setColor(startColor);
			canvas.drawCircle(x, y, roundWidth / 2, paint);
		} else if (startAngle1 == 90) {
			paint.setStyle(Paint.Style.FILL);
			float x = centerX;
			float y = centerY + radius;
			paint.setColor(startColor);
			canvas.drawCircle(x, y, roundWidth / 2, paint);
		} else if (startAngle1 == 180) {
			paint.setStyle(Paint.Style.FILL);
			float x = centerX - radius;
			float y = centerY;
			paint.setColor(startColor);
			canvas.drawCircle(x, y, roundWidth / 2, paint);
		} else if (startAngle1 == 270) {
			paint.setStyle(Paint.Style.FILL);
			float x = centerX;
			float y = centerY - radius;
			paint.setColor(startColor);
			canvas.drawCircle(x, y, roundWidth / 2, paint);
		} else {
			paint.setStyle(Paint.Style.FILL);
			double pi = (float) (2 * Math.PI * startAngle1 / 360);
			float x = (float) (centerX + radius * Math.cos(pi));
			float y = (float) (centerY + radius * Math.sin(pi));
			paint.setColor(startColor);
			canvas.drawCircle(x, y, roundWidth / 2, paint);
		}

		//end circle
		float fraction = currentProgress * 1.0f / max;
		float angle = (360 * fraction + startAngle) % 360;
		if (angle == 0) {
			float x = centerX + radius;
			float y = centerY;
			paint.setColor(Color.WHITE);
			canvas.drawCircle(x, y, roundWidth / 4, paint);
		} else if (angle == 90) {
			float x = centerX;
			float y = centerY + radius;
			paint.setColor(Color.WHITE);
			canvas.drawCircle(x, y, roundWidth / 4, paint);
		} else if (angle == 180) {
			float x = centerX - radius;
			float y = centerY;
			paint.setColor(Color.WHITE);
			canvas.drawCircle(x, y, roundWidth / 4, paint);
		} else if (angle == 270) {
			float x = centerX;
			float y = centerY - radius;
			paint.setColor(Color.WHITE);
			canvas.drawCircle(x, y, roundWidth / 4, paint);
		} else {
			double pi = (float) (2 * Math.PI * angle / 360);
			float x = (float) (centerX + radius * Math.cos(pi));
			float y = (float) (centerY + radius * Math.sin(pi));
			paint.setColor(Color.WHITE);
			canvas.drawCircle(x, y, roundWidth / 4, paint);
		}
	}

	private void drawText(Canvas canvas) {
		String percent = "";
		if (type == 1) {
			// Truncates toward zero, e.g. 33 of 200 is 16.5%, shown as 16.
			int percentInt = (int) (currentProgress / (float) max * 100);
			percent = String.valueOf(percentInt);
		} else if (type == 2) {
			percent = getFormatTimer(currentProgress);
		}
		paint.setStyle(Paint.Style.FILL);
		// Both texts are drawn only together: showing must be on, the label non-empty and the
		// number non-empty.
		if (textShow && (text != null && text.length() > 0) && !TextUtils.isEmpty(percent)) {
			paint.setTextSize(textSize);
			paint.setColor(textColor);
			paint.setTypeface(Typeface.DEFAULT);
			float textWidth = paint.measureText(text);   //测量字体宽度，我们需要根据字体的宽度设置在圆环中间
			//绘制其他字
			int padding = dp2px(getContext(), 8);
			// The label baseline sits one text size plus 8 dp below the centre, beneath the number
			// whose baseline is at centerY.
			canvas.drawText(text, centerX - textWidth / 2, (centerY + textSize + padding), paint);

			//绘制数字
			paint.setTextSize(num_textSize);
			paint.setColor(numTextColor);
			paint.setTypeface(Typeface.DEFAULT_BOLD);
			float numTextWidth = paint.measureText(percent);
			canvas.drawText(percent, centerX - numTextWidth / 2, centerY, paint);
		}
	}

	private String getFormatTimer(int second) {
		int minute = second / 60;
		int s = second % 60;
		String result = "";
		// Values above 60 get minutes, e.g. 65 becomes 1m5s, while exactly 60 stays 60s.
		if (second > 60) {
			result = String.format("%dm%ds", minute, s);
		} else {
			result = String.format("%ds", second);
		}
		return result;
	}

	private void initSize() {
		int width = getWidth();
		int height = getHeight();
		centerY = height / 2.0f; // 获取到圆心的y坐标
		centerX = width / 2.0f; // 获取到圆心的x坐标
		// The shorter side sets the radius, minus half the stroke so the ring stays inside the
		// view, e.g. 200x100 with width 10 gives 45.
		if (width > height) {
			radius = centerY - roundWidth / 2;
		} else {
			radius = centerX - roundWidth / 2;
		}
	}

	/**
	 * 获取进度.需要同步
	 */
	public synchronized int getProgress() {
		return progress;
	}
	
	
	/**
	 * 设置最大值
	 */
	public synchronized void setMax(int max) {
		// Zero is accepted; only negative values are rejected.
		if(max < 0){
			throw new IllegalArgumentException("max not less than 0");
		}
		this.max = max;
	}


	/**
	 * 设置进度，此为线程安全控件，由于考虑多线的问题，需要同步
	 * 刷新界面调用postInvalidate()能在非UI线程刷新
	 */
	public synchronized void setProgress(int progress) {
		if(progress < 0){
			throw new IllegalArgumentException("progress not less than 0");
		}
		// Targets above max are clamped, so max must be set before progress for a larger target to
		// stick.
		if(progress > max){
			progress = max;
		}
		this.progress = progress;
		if (!isRunning) {
			if (progress != currentProgress) {
				// Step size is target/runCount but at least 1, e.g. 100/15 = 6, so 0, 6, 12 … 96
				// then 102 capped to 100.
				augmentValue = progress / runCount > 0 ? progress / runCount : 1;
				// Each new animation starts from zero rather than from the previously drawn value.
				currentProgress = 0;
				handler.removeCallbacks(runnable);
				postInvalidate();
				isRunning = true;
			}
		}
	}

	private Runnable runnable = new Runnable() {
		@Override
		public void run() {
			// Steps toward the target, capping the overshoot of the last step so the arc never
			// passes progress.
			if (currentProgress < progress) {
				currentProgress += augmentValue;
				if (currentProgress > progress) {
					currentProgress = progress;
				}
				invalidate();
			} else {
				// Once the target is reached, this ends the animation so the next setProgress can
				// start a new one. A target lowered during the animation is drawn at once.
				if (currentProgress > progress) {
					currentProgress = progress;
					invalidate();
				}
				isRunning = false;
			}
		}
	};

}
