package com.dw.quan.ui.base;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * Scroller whose scroll duration is multiplied by a factor, so AutoScrollViewPager can slow down
 * each page slide.
 */
public class DurationScroller extends Scroller {

	private double scrollFactor = 1;

	public DurationScroller(Context context) {
		super(context);
	}

	public DurationScroller(Context context, Interpolator interpolator) {
		super(context, interpolator);
	}

	/**
	 * 滚动时间的倍数
	 */
	public void setScrollDurationFactor(double scrollFactor) {
		this.scrollFactor = scrollFactor;
	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy, int duration) {
		// Example: a factor of 3 turns 250 ms into 750 ms. A factor below 1 speeds up, and the
		// product is truncated to whole milliseconds.
		super.startScroll(startX, startY, dx, dy, (int) (duration * scrollFactor));
	}
}
