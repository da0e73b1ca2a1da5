/*
 * Draws one small square per page and marks the pager's selected page dark. setPageCount builds
 * the dots and selects the first one, and the listener added by setViewPager recolors them on each
 * page change.
 */
package com.dw.quan.emoticon;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of dots, one per emoticon page; the current page's dot is dark.
 */
public class EmoticonPageIndicator extends LinearLayout {

	public EmoticonPageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER);
	}

	public void setViewPager(ViewPager pager) {
		pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				select(position);
			}
		});
	}

	public void setPageCount(int count) {
		removeAllViews();
		// 6 dp in pixels, e.g. 18 px at density 3, with half that as the margin on each side.
		int size = (int) (6 * getResources().getDisplayMetrics().density);
		for (int i = 0; i < count; i++) {
			View dot = new View(getContext());
			LayoutParams params = new LayoutParams(size, size);
			params.setMargins(size / 2, 0, size / 2, 0);
			addView(dot, params);
		}
		select(0);
	}

	private void select(int page) {
		for (int i = 0; i < getChildCount(); i++) {
			// A page outside 0 to count − 1 leaves every dot light.
			getChildAt(i).setBackgroundColor(i == page ? Color.DKGRAY : Color.LTGRAY);
		}
	}
}
