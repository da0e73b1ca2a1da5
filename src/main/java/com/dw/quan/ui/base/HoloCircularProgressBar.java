/*
 * Draws a faint full ring, and over it a white arc whose sweep is the progress times 360 degrees,
 * starting at the top. setProgress clamps the value and asks for a redraw.
 */
package com.dw.quan.ui.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring that fills clockwise from the top as the progress goes from 0 to 1.
 */
public class HoloCircularProgressBar extends View {

	private float progress = 0;
	private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF bounds = new RectF();

	public HoloCircularProgressBar(Context context) {
		this(context, null);
	}

	public HoloCircularProgressBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public HoloCircularProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Both paints get the same 3 dp stroke, which onDraw relies on for its inset.
		float stroke = 3 * getResources().getDisplayMetrics().density;
		backgroundPaint.setStyle(Paint.Style.STROKE);
		backgroundPaint.setStrokeWidth(stroke);
		// White with alpha 0x40, about a quarter opaque.
		backgroundPaint.setColor(0x40ffffff);
		progressPaint.setStyle(Paint.Style.STROKE);
		progressPaint.setStrokeWidth(stroke);
		progressPaint.setColor(Color.WHITE);
	}

	public float getProgress() {
		return progress;
	}

	/**
	 * @param progress from 0 to 1
	 */
	public void setProgress(float progress) {
		// Values outside 0..1 are clamped: 1.3 becomes 1 and -0.2 becomes 0.
		this.progress = Math.max(0, Math.min(1, progress));
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The stroke is centred on the arc's path, so insetting by half its width keeps the ring
		// inside the padding.
		float inset = progressPaint.getStrokeWidth() / 2;
		bounds.set(getPaddingLeft() + inset, getPaddingTop() + inset, getWidth() - getPaddingRight() - inset,
				getHeight() - getPaddingBottom() - inset);
		canvas.drawArc(bounds, 0, 360, false, backgroundPaint);
		// -90 degrees is the top. Progress 0.25 sweeps 90 degrees, to the 3 o'clock point.
		canvas.drawArc(bounds, -90, 360 * progress, false, progressPaint);
	}
}
