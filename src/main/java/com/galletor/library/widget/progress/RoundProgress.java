/*
 * Draws two concentric progress arcs (outer and inner) that share a start angle of 225 degrees and
 * use round caps, a bold centered text, and an optional background drawable scaled to fit inside a
 * padding. setValue stores both progress values and the text, then requests a redraw; onDraw
 * recomputes the geometry from the current view size and paints background, outer arc, inner arc
 * and text in that order, so later layers cover earlier ones.
 */
package com.galletor.library.widget.progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.galletor.library.widget.R;

public class RoundProgress extends View {

	private Paint paint;
	private int outRoundColor;
	private float outRoundWidth;
	private int inRoundColor;
	private float inRoundWidth;
	private int textColor;
	private float textSize;

	private float outRoundPadding;
	private float inRoundPadding;

	private int outMax;
	private int outProgress;
	private int inMax;
	private int inProgress;

	private float maxRadius;
	private float outRadius;
	private float inRadius;

	/**
	 * Inset kept between the view edges and the scaled background image on each side.
	 */
	private float bgDrawablePadding;
	private Drawable bgDrawable;

	private int mWidth;
	private int mHeight;

	private String text = "10";
	/**
	 * Degrees clockwise from 3 o'clock; 225 starts both arcs at the upper-left.
	 */
	private int startAngle = 225;

	private float centerX;
	private float centerY;

	public RoundProgress(Context context) {
		this(context, null);
	}

	/**
	 * Unlike an int conversion, this keeps the fraction and the added 0.5 in the float result.
	 */
	private float dp2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (dpValue * scale + 0.5f);
	}

	public RoundProgress(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RoundProgress(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		paint = new Paint();
		paint.setAntiAlias(true);

		TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundProgress);

		//获取自定义属性和默认值
		outRoundColor = mTypedArray.getColor(R.styleable.RoundProgress_rp_outColor, 0xFFE65B45);
		outRoundWidth = mTypedArray.getDimension(R.styleable.RoundProgress_rp_outWidth, dp2px(context, 9));

		inRoundColor = mTypedArray.getColor(R.styleable.RoundProgress_rp_inColor, 0xFFF5A342);
		inRoundWidth = mTypedArray.getDimension(R.styleable.RoundProgress_rp_inWidth, dp2px(context, 9));

		outRoundPadding = mTypedArray.getDimension(R.styleable.RoundProgress_rp_outRoundPadding, 0);
		inRoundPadding = mTypedArray.getDimension(R.styleable.RoundProgress_rp_inRoundPadding, dp2px(context, 16));

		textColor = mTypedArray.getColor(R.styleable.RoundProgress_rp_textColor, 0xFF292929);
		// getDimension returns this default unchanged, so 25 is raw pixels.
		textSize = mTypedArray.getDimension(R.styleable.RoundProgress_rp_textSize, 25);

		outMax = mTypedArray.getInteger(R.styleable.RoundProgress_rp_outMax, 100);
		outProgress = mTypedArray.getInteger(R.styleable.RoundProgress_rp_outProgress, 0);
		inMax = mTypedArray.getInteger(R.styleable.RoundProgress_rp_inMax, 100);
		inProgress = mTypedArray.getInteger(R.styleable.RoundProgress_rp_inProgress, 0);

		bgDrawablePadding = mTypedArray.getDimension(R.styleable.RoundProgress_rp_bgPadding, dp2px(context, 22));
		bgDrawable = mTypedArray.getDrawable(R.styleable.RoundProgress_rp_bgDrawable);

		mTypedArray.recycle();
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		initSize();

		drawBackground(canvas);

		drawOutProgress(canvas);

		drawInProgress(canvas);

		drawText(canvas);
	}

	private void drawBackground(Canvas canvas) {
		if (bgDrawable == null) {
			return;
		}
		// A BitmapDrawable supplies its bitmap directly; any other drawable is rendered into one.
		Bitmap bitmap = toBitmap(bgDrawable);
		int bitmapWidth = bitmap.getWidth();
		int bitmapHeight = bitmap.getHeight();
		// Fit-inside scaling: a 300x300 view with 22 px padding leaves 256, so a 128x64 image
		// scales by min(2, 4) = 2 to 256x128 and is centered.
		float minWidth = mWidth - 2 * bgDrawablePadding;
		float minHeight = mHeight - 2 * bgDrawablePadding;
		float scale = Math.min(minWidth * 1.0f / bitmapWidth, minHeight * 1.0f / bitmapHeight);
		Bitmap resizeBitmap = scaleBitmap(bitmap, scale);
		int resizeBitmapWidth = resizeBitmap.getWidth();
		int resizeBitmapHeight = resizeBitmap.getHeight();
		canvas.drawBitmap(resizeBitmap, centerX - resizeBitmapWidth / 2, centerY - resizeBitmapHeight / 2, paint);
	}

	private Bitmap toBitmap(Drawable drawable) {
		if (drawable instanceof BitmapDrawable) {
			return ((BitmapDrawable) drawable).getBitmap();
		}
		// Drawables with no intrinsic size are rendered at the padded view size, at least 1 pixel
		// each way, so createBitmap gets positive dimensions.
		int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : Math.max(1, (int) (mWidth - 2 * bgDrawablePadding));
		int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : Math.max(1, (int) (mHeight - 2 * bgDrawablePadding));
		Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas bitmapCanvas = new Canvas(result);
		drawable.setBounds(0, 0, w, h);
		drawable.draw(bitmapCanvas);
		return result;
	}

	private Bitmap scaleBitmap(Bitmap bitmap, float scale) {
		if (bitmap == null) return null;
		int bitmapHeight = bitmap.getHeight();
		int bitmapWidth = bitmap.getWidth();
		Matrix matrix = new Matrix();
		matrix.postScale(scale, scale); //长和宽放大缩小的比例
		Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, false);
		return resizeBmp;
	}

	private void drawOutProgress(Canvas canvas) {
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(outRoundWidth);
		paint.setColor(outRoundColor);
		paint.setStrokeCap(Paint.Cap.ROUND);
		RectF mOval = new RectF(centerX - outRadius, centerY - outRadius, centerX + outRadius, centerY + outRadius);
		// e.g. outProgress 50 of 100 sweeps 180 degrees clockwise from startAngle.
		float sweepAngle = outProgress * 360.0f / outMax;
		canvas.drawArc(mOval, startAngle, sweepAngle, false, paint);
	}

	private void drawInProgress(Canvas canvas) {
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(inRoundWidth);
		paint.setColor(inRoundColor);
		paint.setStrokeCap(Paint.Cap.ROUND);
		RectF mOval = new RectF(centerX - inRadius, centerY - inRadius, centerX + inRadius, centerY + inRadius);
		float sweepAngle = inProgress * 360.0f / inMax;
		canvas.drawArc(mOval, startAngle, sweepAngle, false, paint);
	}

	private void drawText(Canvas canvas) {
		// An empty or null text draws nothing; setValue can set either.
		if (TextUtils.isEmpty(text)) return;
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(textColor);
		paint.setTextSize(textSize);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTypeface(Typeface.DEFAULT_BOLD);
		Rect bounds = new Rect();
		paint.getTextBounds(text, 0, text.length(), bounds);
		// Half the measured glyph height is added to the baseline so the text appears vertically
		// centered on centerY.
		float baseLine = centerY + bounds.height() / 2;
		canvas.drawText(text, centerX, baseLine, paint);
	}

	private void initSize() {
		mWidth = getWidth();
		mHeight = getHeight();
		centerY = mHeight / 2f;
		centerX = mWidth / 2f;
		// The shorter half-dimension bounds both rings, e.g. a 300x200 view gives 100.
		maxRadius = Math.min(centerX, centerY);
		inRadius = maxRadius - inRoundPadding - inRoundWidth / 2;
		// Padding and half the stroke are subtracted so each stroke's outer edge sits exactly at
		// its padding from the edge.
		outRadius = maxRadius - outRoundPadding - outRoundWidth / 2;
	}

	public synchronized void setValue(int outProgress, int inProgress, String text) {
		// Values above the max are clamped; values below zero are stored unchanged.
		if (outProgress > outMax) {
			this.outProgress = outMax;
		} else {
			this.outProgress = outProgress;
		}
		if (inProgress > inMax) {
			this.inProgress = inMax;
		} else {
			this.inProgress = inProgress;
		}
		this.text = text;

		// postInvalidate schedules the redraw on the UI thread, so this may be called from a
		// background thread.
		postInvalidate();
	}

}
