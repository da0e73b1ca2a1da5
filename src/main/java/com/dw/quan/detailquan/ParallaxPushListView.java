/*
 * Stretches a header image when the list is pulled down past its top, and triggers a refresh when
 * the stretch exceeds a set range. It also loads more rows when the user drags to the bottom.
 * overScrollBy hands each overscroll to scrollInterceptor, which resizes the header and stretch
 * views through setHeaderHeight. onTouchEvent feeds every event to touchListener, which tracks the
 * pull state and, on release, calls the refresh listener and animates the header back with
 * ScrollAnimation. maxHeight and baseHeight stay -1 until setViewsBounds runs with a header image
 * present.
 */
package com.dw.quan.detailquan;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dw.quan.AppEngine;
import com.dw.quan.R;
import com.dw.quan.ui.base.HoloCircularProgressBar;
import com.dw.quan.util.Logger;

public class ParallaxPushListView extends ListView implements
		AbsListView.OnScrollListener {

	//imageview可以拉伸的最大高度
	private int maxHeight = -1;
	//图片在没有被拉动的情况下的原始高度。
	private int baseHeight = -1;
	//配置文件读不到的时候的默认高度。
	private int defaultHeight = 0;	
	//idle状态表示刷新空闲状态。
	private final int stateIdle = 0;	
	//pulled状态表示用户的上拉动作已经触发刷新操作，等待用户的放手操作。
	private final int statePulled = 1;	
	//loading表示正在刷新，以及刷新完成以后的收缩动画阶段。
	private final int stateLoading = 2;
	//当前状态
	private int pullState = stateIdle;
	//判断开始位置。
	private int startTouchY = 0;
	//完成move事件的判断拉动需要的最小的高度pixels值。
	private int touchSlop;
	//开始拉动最大的范围
	private int pullRange;
	// 是否还有更多的数据，底部加载的判断
	private boolean hasMore = true;
	// 底部加载正在刷新过程中，底部的加载只被触发一次
	private boolean loading = false;
	//存放上次touch y的位置，用于判断方向。
	private int lastTouchY;
	private RefreshListener refreshListener;	
	private LinearLayout footerLayout;
	private TextView footerText;
	private ProgressBar footerProgress;	
	// 在滑动状态改变的时候会记录下状态
	private int scrollState;
	// 控制第一个部分是上拉放大，还是只是在首屏上拉。
	private boolean needTopFresh = true;
	
	private int firstVisibleItem;
	
	private ImageView headerImage;
	// 实现天猫商城拉伸listview的stretchview。
	private View stretchView = null;
	
	private HoloCircularProgressBar progressView;
	
	public void setNeedTopFresh(boolean isNeed){		
		needTopFresh = isNeed;
	}
	
	/**
	 * 拉伸阶段拦截overscroll事件。
	 *
	 */
	private interface ScrollInterceptor{
		public boolean onIntercept(int deltaX, int deltaY, int scrollX,
				int scrollY, int rangeX, int rangeY, int maxOverScrollX,
				int maxOverScrollY, boolean isTouchEvent);
	}
	
	// 在拉伸的阶段，拦截onscroll事件，并且进行控制手势的距离。
	private ScrollInterceptor scrollInterceptor = new ScrollInterceptor() {
		
		@Override
		public boolean onIntercept(int deltaX, int deltaY, int scrollX,
				int scrollY, int rangeX, int rangeY, int maxOverScrollX,
				int maxOverScrollY, boolean isTouchEvent) {
			boolean intercept = false;//不拦截
			if (!needTopFresh || headerImage == null) {
				return false;
			}
			// Before setViewsBounds runs, maxHeight is -1, so no real height passes this test and
			// nothing is intercepted.
			if (headerImage.getHeight() <= maxHeight && isTouchEvent) {
				//图片向下拉变长,图片的伸长控制在maxHeight之内。
				if (deltaY < 0) {
					//控制在maxHeight之内
					if (headerImage.getHeight() - deltaY / 2 >= baseHeight) {
						// A downward pull has a negative deltaY and grows the header by half the
						// finger distance, capped at maxHeight. With base 400 and max 500, a
						// height of 400 and a deltaY of -60 give 430, while a deltaY of -300 would
						// give 550 and is clamped to 500.
						int tmpHeight = headerImage.getHeight() - deltaY / 2 < maxHeight ? headerImage.getHeight() - deltaY / 2 : maxHeight;						
						setHeaderHeight(tmpHeight);
					}
				} else { 
					//只有放大过以后，才缩小
					if (headerImage.getHeight() > baseHeight) {
						// An upward drag shrinks the header by the full delta but never below
						// baseHeight, so with a height of 450 and a deltaY of 20 the header
						// becomes 430.
						int tmpHeight = headerImage.getHeight() - deltaY > baseHeight ? headerImage.getHeight() - deltaY : baseHeight;						
						setHeaderHeight(tmpHeight);
						intercept = true;
						
					}
				}
				
				// 大于headerMaxHeigth后ListView处理滚动
				intercept = true;
			} else {
				Logger.logDebug("mImageView.getHeight() <= mDrawableMaxHeight && isTouchEvent");
			}

			return intercept;
		}
	};
	
	/**
	 * 处理手指触屏事件。
	 *
	 */
	private interface TouchListener{
		public void onTouch(MotionEvent event);
	}	
	private TouchListener touchListener = new TouchListener() {		
		@Override
		public void onTouch(MotionEvent ev) {
			switch (ev.getAction()) {
			
			case MotionEvent.ACTION_DOWN:
				// 手指放下屏幕
				startTouchY = (int) ev.getY();
				lastTouchY = startTouchY;
				Logger.logDebug("mStartPointY, " + startTouchY);
				Logger.logDebug("getScrollY();" + getScrollY());
				if (progressView != null){
					progressView.setProgress(0);
				}
				break;
			case MotionEvent.ACTION_MOVE:				
				// 手指滑动的距离
				int curTouchY = (int) ev.getY();
				// Distance is measured from the ACTION_DOWN point, not from the previous move, so
				// the pull counts once the total travel reaches touchSlop.
				int deltaY = curTouchY - startTouchY;
				lastTouchY = curTouchY;
				
				if(progressView != null && headerImage != null){
					// Progress is how far the stretch has gone toward the refresh threshold. With
					// base 400, pullRange 80 and height 440 it is 0.5, and any height past 480 is
					// clamped to 1.
					float progress = (float)(headerImage.getHeight()-baseHeight)/pullRange;
					if(progress>1){
						progress = 1;
					}
					progressView.setProgress(progress);										
				}
					
				// A drag never replaces stateLoading, so a refresh already in progress is not
				// restarted by further drags.
				if (Math.abs(deltaY) >= touchSlop && (pullState != stateLoading)) {
					// 拉动过程中的操作
					pullState = statePulled;
				}
				break;
			case MotionEvent.ACTION_UP:// 手指放开屏幕
				if (!needTopFresh || headerImage == null) {
					// 设置不是首屏刷新的状态以后，不会被往上拉。
					// Without a header image there is nothing to stretch either.
					return;
				}

				if (pullState == statePulled) {
					// Refresh fires only if the header was stretched more than pullRange beyond
					// baseHeight and a listener is set; the state becomes loading only in that
					// case.
					if (baseHeight + pullRange < headerImage.getHeight()) {
						if(refreshListener!=null){
							refreshListener.onRefresh();						
							pullState = stateLoading;
						}
						
					}
				}
				// 抬起手指，开始收缩动画。
				if (baseHeight - 1 < headerImage.getHeight()) {
					Animation anim = new ScrollAnimation(baseHeight, headerImage.getHeight());
					anim.setDuration(300);
					headerImage.startAnimation(anim);
				}
				
				if(progressView != null){
					progressView.setProgress(0);
				}
				
				break;
			default:
				break;
			}
		}
	};
	
	/**
	 * 动画类、收缩类。
	 *
	 */
	public class ScrollAnimation extends Animation {
		int startHeight;
		int heightDelta;

		/**
		 * in is the target height and ot the current one, so heightDelta is negative while the
		 * header is stretched.
		 */
		protected ScrollAnimation(int in, int ot) {
			startHeight = in;
			heightDelta = startHeight - ot;
		}

		@Override
		protected void applyTransformation(float interpolatedTime,
				Transformation t) {
			// At time 0 this gives ot and at time 1 it gives in. With in 400 and ot 480,
			// heightDelta is -80 and the header is 440 halfway through.
			int tmpHeight = (int) (startHeight - heightDelta
					* (1.0f - interpolatedTime));
			setHeaderHeight(tmpHeight);
		}

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		this.scrollState = scrollState;
	}//end of onscrollstatechanged.

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.AdapterView#overScrollBy(int, int, int, int, int,
	 * int, int, int, boolean)
	 */
	@Override
	protected boolean overScrollBy(int deltaX, int deltaY, int scrollX,
			int scrollY, int scrollRangeX, int scrollRangeY,
			int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
		Logger.logDebug("overScrollBy!!!!");
		// When the interceptor consumes the overscroll, the superclass is not called, so the list
		// does not move while the header is stretching or shrinking.
		if (scrollInterceptor.onIntercept(deltaX, deltaY, scrollX, scrollY,
				scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY,
				isTouchEvent)) {
			return true;
		}
		return super.overScrollBy(deltaX, deltaY, scrollX, scrollY,
				scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY,
				isTouchEvent);
	}
	
	/*
	 * (non-Javadoc)
	 * @see android.view.View#onOverScrolled(int, int, boolean, boolean)
	 * 只输出日志后交给父类处理，便于debug定位问题。
	 */
	@Override
	protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX,
			boolean clampedY) {
		Logger.logDebug("onOverScrolled       !!!!");
		super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
	}

	public void initViews(Context context) {

		// The list registers itself as its own scroll listener through super, which is how
		// onScroll and onScrollStateChanged receive events.
		super.setOnScrollListener(this);
		Resources res = getResources();
		defaultHeight = (int) res.getDimension(R.dimen.baconheader);
		touchSlop = (int) res.getDimension(R.dimen.touchslop);
		pullRange = (int) res.getDimension(R.dimen.pullrange);
		footerLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.pulltorefresh_loading_footer, this,	false);
		footerText = (TextView) footerLayout.findViewById(R.id.footerText);
		footerProgress = (ProgressBar) footerLayout.findViewById(R.id.footerProgress);
		footerText.setText(res.getString(R.string.loading));
	}

	public ParallaxPushListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public ParallaxPushListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}
	
	//触发刷新的接口回调。
	public interface RefreshListener {
		public boolean canLoadMore();
		public boolean onRefresh();
	}

	public void setRefreshListener(RefreshListener refreshListener) {
		this.refreshListener = refreshListener;
	}
	
	public void setHasMore(boolean hasMore){
		// Going from false back to true detaches the footer, so the next loadMore can attach it
		// again.
		if (!this.hasMore && hasMore){
			ParallaxPushListView.this.removeFooterView(footerLayout); 
		}		
		this.hasMore = hasMore;
	}

	public void loadMore(){
			// 网络是良好的，并且不是正在刷新
			if(AppEngine.getInstance().isNetworkAvailable()&&!loading){
				if (refreshListener!=null){
				loading = true;
				if (hasMore) {   
					// listview因为是在拖动才触发这个函数的，因此添加footerview不需要闪动，直接加进去即能滚动出来。
					footerProgress.setVisibility(View.VISIBLE);
					footerText.setText(this.getResources().getString(R.string.loading));
				}
				if(refreshListener.canLoadMore()){
					addFooterView(footerLayout);
				}
			}
		}
	}
	
	// 实现listview的滚动到底部的状态判断。滚动到底部的判断，主要依赖上传数据上来的时候有没有hasmore字段，
	// 这个字段暂时默认返回的时候是true.
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		
		this.firstVisibleItem = firstVisibleItem;
		// 只是拖动的时候才触发判断，解决在滚动过程遇到局部刷新，footerview就出现的问题
		// 滚动到底部，在拖动底部的时候触发更多的操作。
		if (hasMore && (scrollState == SCROLL_STATE_TOUCH_SCROLL || scrollState == SCROLL_STATE_FLING)) {
			// Fires when the last item is visible, for example first 5, visible 10 and total 15.
			// firstVisibleItem must be above 0, so a list that fits on one screen never loads
			// more.
			if (firstVisibleItem > 0 && totalItemCount > 0
					&& (firstVisibleItem + visibleItemCount == totalItemCount)) {
				// 正在加载更多的状态是在底部有一个flag。
				loadMore();
			}
		}
	}// end of onscroll

	// override 事件处理。
	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// The touch listener sees every event before the ListView does and never consumes it, so
		// normal scrolling still happens.
		touchListener.onTouch(event);

		return super.onTouchEvent(event);
	}
	
	public void setProgressView(HoloCircularProgressBar proiv){
		this.progressView = proiv;
	}

	/**
	 * The parameter is ignored; bounds are measured from headerImage once it is set, falling back
	 * to defaultHeight when not yet laid out. Example: base 400 gives max 500.
	 */
	public void setViewsBounds(double baseHeight) {
		//获取imageview的原始高度.
		if (this.baseHeight == -1 && this.headerImage != null) {
			this.baseHeight = this.headerImage.getHeight();
			if (this.baseHeight <= 0) {
				this.baseHeight = defaultHeight;
			}
			maxHeight = (int) (this.baseHeight + this.baseHeight / 4);
		}
	}
	
	/**
	 * Both headerImage and stretchView must be set before this runs; they receive the same height
	 * so they stretch together.
	 */
	protected void setHeaderHeight(int tmpHeight) {
		headerImage.getLayoutParams().height = tmpHeight;
		stretchView.getLayoutParams().height = tmpHeight;
		headerImage.requestLayout();
		stretchView.requestLayout();
	}
}
