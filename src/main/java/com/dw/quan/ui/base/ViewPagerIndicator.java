/*
 * Builds a horizontal row of small round dots, one per page, each drawn from a state list that
 * follows the dot's checked state. initIndicator removes the old dots before adding new ones, so
 * it can be called again whenever the page count changes. Being a RadioGroup, the row keeps at
 * most one dot checked.
 */
package com.dw.quan.ui.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * Row of dots under a pager, one RadioButton per page; the checked dot marks the current page.
 */
public class ViewPagerIndicator extends RadioGroup {

	public ViewPagerIndicator(Context context) {
		super(context);
		setOrientation(HORIZONTAL);
	}

	public ViewPagerIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
	}

	/**
	 * Rebuilds the dots for count pages; checkFirst checks the first dot.
	 */
	public void initIndicator(int count, boolean checkFirst) {
		// Old dots are dropped first so that a repeated call replaces the row instead of appending
		// to it.
		removeAllViews();
		float density = getResources().getDisplayMetrics().density;
		// Sizes are given in dp and turned into pixels: at density 2 a dot is 12 px wide with 6 px
		// of margin on each side.
		int size = (int) (6 * density);
		int margin = (int) (3 * density);
		for (int i = 0; i < count; i++) {
			RadioButton button = new RadioButton(getContext());
			// Ids start at 1, so page i gets id i + 1; RadioGroup tracks its checked child by id.
			button.setId(i + 1);
			button.setButtonDrawable(createDot(size));
			// Taps on a dot are ignored, so only code moves the checked mark.
			button.setClickable(false);
			LayoutParams params = new LayoutParams(size, size);
			params.setMargins(margin, 0, margin, 0);
			addView(button, params);
		}
		// With a count of 0 the row stays empty, and this guard keeps getChildAt(0) from being
		// read then.
		if (checkFirst && count > 0) {
			((RadioButton) getChildAt(0)).setChecked(true);
		}
	}

	private StateListDrawable createDot(int size) {
		StateListDrawable drawable = new StateListDrawable();
		drawable.addState(new int[] { android.R.attr.state_checked }, createOval(size, Color.WHITE));
		// An empty state set matches every state, so it must be added after the checked entry or
		// it would hide it; this fallback is white at about half opacity.
		drawable.addState(new int[] {}, createOval(size, 0x80ffffff));
		return drawable;
	}

	private GradientDrawable createOval(int size, int color) {
		GradientDrawable oval = new GradientDrawable();
		oval.setShape(GradientDrawable.OVAL);
		oval.setColor(color);
		oval.setSize(size, size);
		return oval;
	}
}
