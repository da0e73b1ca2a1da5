/*
 * Extends ListView so that reaching the end of the list triggers loadMore, either when a scroll
 * comes to rest at the bottom or when the user drags upward on a list whose content already ends
 * on screen. onScroll keeps isAtBottom current and onScrollStateChanged acts on it once scrolling
 * goes idle. dispatchTouchEvent measures the drag against computeAtEnd and posts loadMore to the
 * AppEngine handler. A footer with a text and a progress indicator is built by initFooterView and
 * then updated through setFootStatus and setFootViewVisible. Scroll state changes are also passed
 * on to an optional ScrollStateListener.
 */
package com.dw.quan.ui.base;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dw.quan.AppEngine;
import com.dw.quan.R;

public class PullUpListView extends ListView implements AbsListView.OnScrollListener {

    private View footerView=null;
    /**
     * Y position that a drag is measured from, recorded on a down at the end and moved to the
     * current Y when a pull fires.
     */
    private float touchDownY;
    /**
     * Written by onScroll and read by onScrollStateChanged, so it reflects the last scroll
     * position reported before scrolling went idle.
     */
    private boolean isAtBottom=false;

    private int touchSlop;
    /**
     * Set once a pull has fired so further moves in the same gesture don't fire again; cleared on
     * up or cancel, or by a new down at the end.
     */
    private boolean isPulling = false;
    private TextView footerText;
    private View footerProgress;
    
    private ScrollStateListener scrollStateListener;

    public PullUpListView(Context context) {
        super(context);
    }

    public PullUpListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registering itself is what makes onScroll and onScrollStateChanged run; ListView keeps
        // one scroll listener, so an outside setOnScrollListener would replace this one, and
        // outside code gets scroll states through ScrollStateListener instead.
        setOnScrollListener(this);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();

    }

    public PullUpListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        /*
         * 判断listView是否到达底部 如果是则可以展示加载更多的view了。 否则，是不能加载的。
         */
        if (totalItemCount>0&&(firstVisibleItem + visibleItemCount) >= totalItemCount-1) {
            isAtBottom = true;
        } else {
            isAtBottom=false;
        }
    }

    /*
     * 监听到状态改变，如果状态为SCROLL_STATE_IDLE下，加载更多
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Loading only starts after the fling or drag has fully stopped at the bottom, so a single
        // scroll leads to at most one loadMore call from here.
        if(scrollState==OnScrollListener.SCROLL_STATE_IDLE){
            if (isAtBottom) {
                loadMore();
            }
        }
        if(scrollStateListener!=null){
            scrollStateListener.onScrollStateChanged2(view, scrollState);
        }
    }

    /**
     * Unlike onScroll, this reads the laid-out children directly, and a list with no adapter or an
     * empty adapter counts as being at the end.
     */
    private boolean computeAtEnd(){
        Adapter adapter = getAdapter();
        if (adapter == null || adapter.isEmpty()) {
            // Empty list
            return true;
        }
        final int lastItemPosition = getCount() - 1;
        final int lastVisiblePosition = getLastVisiblePosition();

        // This checks if the last visible position is the last item in the
        // list.
        //
        // It is possible for a children item to be positioned after the
        // bottom of the list. As such, we need to also check the
        // bottom of the child. If it is within the bounds of the
        // list we can assume that we're still looking at
        // the last item
        if (lastVisiblePosition >= lastItemPosition - 1) {
            // getChildAt indexes only the children on screen, so the adapter position is shifted
            // by the first visible position.
            final int childIndex = lastVisiblePosition - getFirstVisiblePosition();
            final View lastVisibleChild = getChildAt(childIndex);
            return lastVisibleChild != null? lastVisibleChild.getBottom() <= getHeight(): false;
        }
        return false;
    }
    boolean isAtEnd() {
        return computeAtEnd();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // getAction is not masked, so pointer-down and pointer-up events that carry an index in
        // their high bits match none of the cases below.
        final int action = ev.getAction();

        if (action == MotionEvent.ACTION_CANCEL|| action == MotionEvent.ACTION_UP) {
            // If the user has lifted their finger, set the flag to false
            isPulling = false;

        }
        switch (action){
            case MotionEvent.ACTION_DOWN:
                // The baseline is only reset when the touch starts at the end; otherwise
                // touchDownY keeps its earlier value.
                if(isAtEnd()){
                    touchDownY = ev.getY();
                    isPulling = false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (isAtEnd() && !isPulling) {
                    float y = ev.getY();
                    float diff = y - touchDownY;
                    // Only an upward drag beyond the touch slop counts as a pull
                    if ( Math.abs(diff) > touchSlop&& diff <=-1 && getFirstVisiblePosition() == 0) {
                        touchDownY = y;
                        isPulling = true;
                        // loadMore is posted to the handler rather than called here, so it runs
                        // after the current touch dispatch, and it is skipped when no network is
                        // available.
                        if(AppEngine.getInstance().isNetworkAvailable()&&AppEngine.getInstance().getHandler()!=null){
                            AppEngine.getInstance().getHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    loadMore();
                                }
                            });

                        }
                    }
                }
                break;
        }
        // Index and state exceptions from the superclass dispatch are logged, and the event is
        // then reported as unhandled by returning false.
        try {
            return super.dispatchTouchEvent(ev);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
            Log.e("quan", "pull up List IndexOutOfBoundsException");
        }catch (IllegalStateException e) {
            e.printStackTrace();
            Log.e("quan", "pull up List IllegalStateException");
        }
        return false;
    }

    /**
     *
     * getAdapter返回的是HeaderViewListAdapter，我们要得到真正的Adapter
     * 用到的时候调用
     */
    public ListAdapter getRealAdapter(){
        // Gives callers their own adapter back when addFooterView or a header made ListView wrap
        // it, and returns null before any adapter is set.
        ListAdapter adapter = getAdapter();
        if(null == adapter){
            return null;
        } else {
            if(adapter instanceof HeaderViewListAdapter){
                return ((HeaderViewListAdapter) adapter).getWrappedAdapter();
            } else {
                return adapter;
            }
        }
    }

    /**
     *
     * 加载更多数据
     */
    public  void loadMore(){
    }
    /**
     * 初始化底部加载更多的view
     */
    public void initFooterView(){
        // The footer is inflated once and reused; inflating against this list without attaching
        // gives it ListView layout params, and addFooterView attaches it below.
        if(null == footerView){
            footerView = LayoutInflater.from(AppEngine.getInstance().getContext()).inflate(R.layout.pull_up_list_foot, this, false);
            footerText = (TextView) footerView.findViewById(R.id.text);
            footerProgress = footerView.findViewById(R.id.progress);
        }
        // Only added while the list has no footer, so repeated calls don't stack footers, and a
        // call after removing it adds the same view again.
        if(getFooterViewsCount() == 0){
            addFooterView(footerView);
            if ( (Build.VERSION.SDK_INT < 19) && (null != getRealAdapter())) {
                //In KITKAT (4.4) and above we no longer need to call setAdapter on the ListView,
                // it's done for us.
                setAdapter(getRealAdapter());
            }
        }
    }

    /**
     * Must follow initFooterView, because footerText and footerProgress are only assigned there;
     * INVISIBLE keeps the indicator's space, so the text doesn't shift when it hides.
     */
    public void setFootStatus(String footerString,boolean showProgress){
        if (showProgress) {
            footerProgress.setVisibility(VISIBLE);
        } else {
            footerProgress.setVisibility(INVISIBLE);
        }
        footerText.setText(footerString);
        if (footerView != null && getFooterViewsCount() > 0) {
            if (footerView.getVisibility() != VISIBLE) {
                footerView.setVisibility(VISIBLE);
            }
        }
    }
    /**
     * Does nothing until the footer is attached; GONE, unlike INVISIBLE, also frees the footer's
     * height.
     */
    public void setFootViewVisible(boolean visible){
        if (footerView != null && getFooterViewsCount() > 0) {
             
                footerView.setVisibility(visible?VISIBLE:GONE);
             
        }
    }
	/**
	 * Only one listener is held: a new one replaces the previous, and null stops forwarding.
	 */
	public void setScrollStateListener(ScrollStateListener scrollStateListener) {
		this.scrollStateListener = scrollStateListener;
	}
	
	/**
	 * Receives each state change after the load-more check in onScrollStateChanged has run.
	 */
	public interface ScrollStateListener{
		/**
		 * OnScrollListener.onScrollStateChanged的内容一模一样
		 * @param view
		 * @param scrollState OnScrollListener.SCROLL_STATE_IDLE OnScrollListener.SCROLL_STATE_TOUCH_SCROLL etc.
		 */
		public void onScrollStateChanged2(AbsListView view, int scrollState);
	}
}
