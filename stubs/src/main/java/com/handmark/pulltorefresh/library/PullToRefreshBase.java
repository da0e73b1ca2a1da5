// Stand-in for Android-PullToRefresh (com.handmark.pulltorefresh.library), written for this project from the app's calls (not the library's code).
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A vertical layout holding a header and the refreshable view. Pulling down while the view is at its top
 * shows the header; letting go past the header's height starts a refresh and calls the refresh listener,
 * and onRefreshComplete hides the header again.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	public interface OnRefreshListener<V extends View> {
		void onRefresh(PullToRefreshBase<V> refreshView);
	}

	public interface OnLastItemVisibleListener {
		void onLastItemVisible();
	}

	private static final float FRICTION = 2.0f;

	private T refreshableView;
	private LinearLayout headerLayout;
	private TextView headerText;
	private ProgressBar headerProgress;
	private int headerHeight;
	private boolean refreshing = false;
	private boolean showIndicator = true;
	private boolean beingDragged = false;
	private float initialY;
	private int touchSlop;
	private OnRefreshListener<T> onRefreshListener;

	public PullToRefreshBase(Context context) {
		super(context);
		init(context, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		float density = context.getResources().getDisplayMetrics().density;
		headerHeight = (int) (60 * density);

		headerLayout = new LinearLayout(context);
		headerLayout.setOrientation(HORIZONTAL);
		headerLayout.setGravity(Gravity.CENTER);
		headerProgress = new ProgressBar(context);
		int size = (int) (24 * density);
		headerLayout.addView(headerProgress, new LinearLayout.LayoutParams(size, size));
		headerText = new TextView(context);
		headerText.setPadding((int) (8 * density), 0, 0, 0);
		headerLayout.addView(headerText, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		addView(headerLayout, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0));

		refreshableView = createRefreshableView(context, attrs);
		addView(refreshableView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));
	}

	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	/**
	 * True when the refreshable view shows its first row at its top, so a pull may start.
	 */
	protected abstract boolean isReadyForPull();

	public final T getRefreshableView() {
		return refreshableView;
	}

	/**
	 * The flag is only stored, and nothing here draws an indicator, while the library adds or
	 * removes its indicator arrows.
	 */
	public void setShowIndicator(boolean showIndicator) {
		this.showIndicator = showIndicator;
	}

	public boolean getShowIndicator() {
		return showIndicator;
	}

	public void setOnRefreshListener(OnRefreshListener<T> listener) {
		onRefreshListener = listener;
	}

	public final boolean isRefreshing() {
		return refreshing;
	}

	public final void setRefreshing() {
		setRefreshing(true);
	}

	/**
	 * Shows the refreshing header and calls the refresh listener; doScroll only says whether the header
	 * is brought into view as well.
	 */
	public final void setRefreshing(boolean doScroll) {
		if (refreshing) {
			return;
		}
		refreshing = true;
		headerProgress.setVisibility(View.VISIBLE);
		headerText.setText("正在刷新...");
		setHeaderHeight(doScroll ? headerHeight : 0);
		if (onRefreshListener != null) {
			onRefreshListener.onRefresh(this);
		}
	}

	public final void onRefreshComplete() {
		refreshing = false;
		beingDragged = false;
		setHeaderHeight(0);
	}

	private void setHeaderHeight(int height) {
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) headerLayout.getLayoutParams();
		params.height = Math.max(0, height);
		headerLayout.setLayoutParams(params);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (refreshing) {
			return false;
		}
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			initialY = event.getY();
			beingDragged = false;
			break;
		case MotionEvent.ACTION_MOVE:
			if (!beingDragged && event.getY() - initialY > touchSlop && isReadyForPull()) {
				beingDragged = true;
				headerProgress.setVisibility(View.GONE);
			}
			break;
		default:
			beingDragged = false;
			break;
		}
		return beingDragged;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (refreshing || !beingDragged) {
			return super.onTouchEvent(event);
		}
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_MOVE:
			int pulled = (int) ((event.getY() - initialY) / FRICTION);
			headerText.setText(pulled >= headerHeight ? "松开刷新" : "下拉刷新");
			setHeaderHeight(pulled);
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			beingDragged = false;
			if ((event.getY() - initialY) / FRICTION >= headerHeight) {
				setRefreshing(true);
			} else {
				setHeaderHeight(0);
			}
			return true;
		}
		return true;
	}
}
