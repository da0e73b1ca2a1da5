/*
 * Extends ViewPager so it turns pages on a timer. startAutoScroll posts a delayed message to a
 * private Handler, which moves one page and posts the next message every interval until
 * stopAutoScroll removes the pending message. When stopScrollWhenTouch is set, touch events pause
 * the timer on ACTION_DOWN and restart it on ACTION_UP. slideBorderMode decides what a drag past
 * the first or last page does. init swaps ViewPager's scroller for a DurationScroller through
 * reflection, so page-turn speed can be set with setScrollDurationFactor.
 */
package com.dw.quan.ui.base;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;

import java.lang.reflect.Field;

/**
 * 支持自动轮播
 */
public class AutoScrollViewPager extends ViewPager {
	/** 自动轮播 handler */
	private Handler handler;
	/** 自动滚动的时间间隔 */
	private long interval = 1500;
	/** 滚动方向 */
	private int direction = 1;
	/** 循环 Scroll */
	private boolean cycle = true;
	/** 在 Touch 时停止自动滚动 */
	private boolean stopScrollWhenTouch = true;
	/** 在滑动到边界时继续滑动 viewpager */
	private int slideBorderMode = 0;
	/** 滑动到边界时是否平滑滚动 */
	private boolean borderAnimation = true;

	/**
	 * 是否正在自动轮播中
	 */
	private boolean autoScrolling = false;
	/**
	 * 是否由 Touch 引起的 自动轮播中断
	 */
	private boolean pausedByTouch = false;

	/**
	 * X of the latest event seen while border handling is on; compared with touchDownX to tell
	 * which way the finger has moved.
	 */
	private float lastTouchX = 0;

	/**
	 * X recorded at ACTION_DOWN; the start point of the current drag.
	 */
	private float touchDownX = 0;

	/**
	 * Stays null if reflection in replaceScroller fails.
	 */
	private DurationScroller scroller = null;

	private static final int SCROLL_WHAT = 0;

	public AutoScrollViewPager(Context context) {
		super(context);
		init();
	}

	public AutoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		// A Handler made with no arguments binds to the Looper of the constructing thread, so the
		// view must be built on a looper thread, normally the UI thread.
		handler = new ScrollHandler();
		replaceScroller();
	}

	/**
	 * 启动自动轮播
	 */
	public void startAutoScroll() {
		// onTouchEvent reads this flag to decide whether a down event should pause scrolling.
		autoScrolling = true;
		scheduleNextScroll(interval);
	}

	/**
	 * 停止自动轮播
	 */
	public void stopAutoScroll() {
		autoScrolling = false;
		handler.removeMessages(SCROLL_WHAT);
	}

	/**
	 * 滚动一页一般时间（比如50%)
	 */
	public void setScrollDurationFactor(double factor) {
		scroller.setScrollDurationFactor(factor);
	}

	/**
	 * 在一定时间后开始 scroll
	 *
	 * @param delay
	 *            毫秒
	 */
	private void scheduleNextScroll(long delay) {
		// Removing first leaves at most one pending scroll message, so repeated calls reset the
		// delay instead of stacking timers.
		handler.removeMessages(SCROLL_WHAT);
		handler.sendEmptyMessageDelayed(SCROLL_WHAT, delay);
	}

	/**
	 * 替换 Scroller
	 */
	private void replaceScroller() {
		try {
			// Reflection sets the private ViewPager field "mScroller" to a DurationScroller built with
			// the static interpolator read from field "sInterpolator". On any failure the exception is only printed and
			// ViewPager keeps its own scroller.
			Field sField = ViewPager.class.getDeclaredField("mScroller");
			sField.setAccessible(true);

			Field iField = ViewPager.class.getDeclaredField("sInterpolator");
			iField.setAccessible(true);
			scroller = new DurationScroller(getContext(), (Interpolator) iField.get(null));

			sField.set(this, scroller);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Scroll 到下一项
	 */
	public void scrollToNextItem() {
		PagerAdapter adapter = getAdapter();
		int currentItem = getCurrentItem();
		if (adapter != null) {
			int totalCount = adapter.getCount();
			if (totalCount > 1) { // 总项目数 > 1时才进行scroll
				// A direction of 0 moves backwards; any other value moves forwards.
				int nextItem = direction == 0 ? currentItem - 1 : currentItem + 1;
				// Example: with 5 pages, current 4 and going forwards, nextItem is 5 ==
				// totalCount, so the pager wraps to 0 when cycle is true; with cycle false nothing
				// moves, but the timer keeps firing.
				if (nextItem < 0) {
					if (cycle) {
						setCurrentItem(totalCount - 1, borderAnimation);
					}
				} else if (nextItem == totalCount) {
					if (cycle) {
						setCurrentItem(0, borderAnimation);
					}
				} else {
					// Ordinary steps always animate; only wrap-around jumps follow
					// borderAnimation.
					setCurrentItem(nextItem, true);
				}
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {

		// 如果设置了 touch 时自动停止，则需要检查手势
		if (stopScrollWhenTouch) {
			// Pauses only when auto scrolling is running, so ACTION_UP restarts only what a touch
			// paused.
			if ((ev.getAction() == MotionEvent.ACTION_DOWN) && autoScrolling) {
				pausedByTouch = true;
				stopAutoScroll();
			} else if (ev.getAction() == MotionEvent.ACTION_UP && pausedByTouch) {
				pausedByTouch = false;
				startAutoScroll();
			}
		}

		// 处理滑动边界
		if ((slideBorderMode == 2) || (slideBorderMode == 1)) {
			lastTouchX = ev.getX();

			if (ev.getAction() == MotionEvent.ACTION_DOWN) {
				touchDownX = lastTouchX;
			}

			int currentItem = getCurrentItem();
			PagerAdapter adapter = getAdapter();
			int pageCount = adapter == null ? 0 : adapter.getCount();
			// True on the first page while the finger is at or right of its start, or on the last
			// page while at or left of it; e.g. on page 0, down at x=100 then move to x=150.
			if (((currentItem == 0) && (touchDownX <= lastTouchX))
					|| ((currentItem == pageCount - 1) && (touchDownX >= lastTouchX))) {

				if (slideBorderMode == 2) {
					// Mode 2 lets the parent intercept the drag, so an outer scrolling container
					// can take it.
					getParent().requestDisallowInterceptTouchEvent(false);
				} else { // 跳到另一端
					if (pageCount > 1) {
						// Mode 1 mirrors the index: pageCount - currentItem - 1 sends 0 to the
						// last page and the last page to 0, e.g. 4 pages, item 3 → 0.
						setCurrentItem(pageCount - currentItem - 1, borderAnimation);
					}
					getParent().requestDisallowInterceptTouchEvent(true);
				}
				return super.onTouchEvent(ev);
			}
		}

		// Outside the border cases the parent may not intercept, so horizontal drags stay with the
		// pager.
		getParent().requestDisallowInterceptTouchEvent(true);
		return super.onTouchEvent(ev);
	}

	/** 自动轮播切换延迟 handler */
	private class ScrollHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case SCROLL_WHAT:

				// Each message turns one page and re-arms the timer, which keeps the loop going
				// until stopAutoScroll removes the message.
				scrollToNextItem();
				scheduleNextScroll(interval);
				break;
			default:
				break;
			}
		}

	}

	public long getInterval() {
		return interval;
	}

	/**
	 * 自动切换 item 的时间间隔
	 */
	public void setInterval(long interval) {
		// Takes effect at the next scheduling; a message already pending keeps its old delay.
		this.interval = interval;
	}

	public int getDirection() {
		// Any nonzero direction is reported as 1.
		return direction == 0 ? 0 : 1;
	}

	public void setDirection(int direction) {
		this.direction = direction;
	}

	public void setCycle(boolean cycle) {
		this.cycle = cycle;
	}

	public void setStopScrollWhenTouch(boolean stopScrollWhenTouch) {
		this.stopScrollWhenTouch = stopScrollWhenTouch;
	}

	public int getSlideBorderMode() {
		return slideBorderMode;
	}

	/**
	 * <p>
	 * 设置边界是否继续滑动
	 * </p>
	 * slideBorderMode: 0: 不处理 1: 在边界时跳到另一端 2: 传递给父对象处理
	 *
	 */
	public void setSlideBorderMode(int slideBorderMode) {
		this.slideBorderMode = slideBorderMode;
	}

	public void setBorderAnimation(boolean animation) {
		this.borderAnimation = animation;
	}
}
