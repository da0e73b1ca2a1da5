/*
 * Lays out children as equal squares, row by row. onMeasure gives each visible child an exact
 * itemSize square and sets the height to fit the rows needed. onLayout places the children in the
 * same order with spacing between them. Both skip gone children, so the two passes count the same
 * children.
 */
package com.dw.quan.ui.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children (avatars) out one by one from left to right as equal squares, going on to a
 * new row when a row is full.
 */
public class OneByOneImageViewGroup extends ViewGroup {

	private int itemSize;
	private int spacing;

	public OneByOneImageViewGroup(Context context) {
		this(context, null);
	}

	public OneByOneImageViewGroup(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public OneByOneImageViewGroup(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		float density = getResources().getDisplayMetrics().density;
		// Squares are 36 dp with 8 dp gaps.
		itemSize = (int) (36 * density);
		spacing = (int) (8 * density);
	}

	private int columns(int width) {
		// One spacing is added because n squares need only n − 1 gaps. Example: 36 px items, 8 px
		// gaps and 170 px inner width give (170 + 8) / 44 = 4 columns. There is at least one
		// column even when the view is too narrow.
		int available = width - getPaddingLeft() - getPaddingRight() + spacing;
		return Math.max(1, available / (itemSize + spacing));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int childSpec = MeasureSpec.makeMeasureSpec(itemSize, MeasureSpec.EXACTLY);
		int count = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() != GONE) {
				child.measure(childSpec, childSpec);
				count++;
			}
		}
		// Ceiling division: 9 children in 4 columns make 3 rows.
		int rows = count == 0 ? 0 : (count + columns(width) - 1) / columns(width);
		// Gaps come only between rows: 3 rows of 36 px and 2 gaps of 8 px give 124 px, plus
		// padding.
		int height = getPaddingTop() + getPaddingBottom() + (rows == 0 ? 0 : rows * itemSize + (rows - 1) * spacing);
		// The width always takes the spec's size, whatever the mode, and the height is fitted to
		// the spec.
		setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int columns = columns(r - l);
		int index = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			// Columns fill left to right before the next row starts: with 4 columns, index 5 goes
			// to row 1, column 1.
			int left = getPaddingLeft() + (index % columns) * (itemSize + spacing);
			int top = getPaddingTop() + (index / columns) * (itemSize + spacing);
			child.layout(left, top, left + itemSize, top + itemSize);
			index++;
		}
	}
}
