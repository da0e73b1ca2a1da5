/*
 * Draws a text label in a fixed-size grid cell: one third of the screen width less 48dp, and 40dp
 * tall. Both sizes are computed once at construction from the display density. onMeasure ignores
 * the parent's constraints. onDraw paints only the current text, at the view's text size, in black
 * and centred, using its own Paint.
 */
package com.dw.quan.categorycirclelist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dw.quan.util.CommonUtils;

public class CircleCategoryGridView extends TextView {

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The measure specs are ignored, so layout parameters cannot resize the cell.
		this.setMeasuredDimension(itemWidth, itemHeight);
	}

	private int itemWidth = 0;
	private int itemHeight = 0;
	
	private float textX = 0;
	private float textY = 0;
	
	private Paint paint = null;
	private Paint.FontMetrics  fontMetrics = null;
	
	public CircleCategoryGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public CircleCategoryGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init(){
		
		float px = getResources().getDisplayMetrics().density;
		// Three cells share the screen width minus 48dp, e.g. on a 1080px screen at density 3:
		// (1080 - 144) / 3 = 312px.
		itemWidth = (int) ((CommonUtils.getScreenWidth() - px * 48) / 3);
		// 40dp in pixels, e.g. 120px at density 3.
		itemHeight = (int) (px * 40);
		
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setTextAlign(Paint.Align.CENTER);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		float textSize = super.getTextSize();
		String text = super.getText().toString();
		
		paint.setTextSize(textSize);
		paint.setColor(Color.BLACK);
		
		fontMetrics = paint.getFontMetrics();
		
		// centre the text horizontally and vertically within the cell
		textX = itemWidth / 2.0F;
		// The baseline is placed so the ascent-to-descent box is centred, using integer halving of
		// the height. Example: height 120, ascent -30, descent 8 gives 60 - 8 + 38 / 2 = 71.
		textY =  itemHeight / 2 - fontMetrics.descent + (fontMetrics.descent - fontMetrics.ascent) / 2;
		
		canvas.drawText(text, textX, textY, paint);
	}

}
