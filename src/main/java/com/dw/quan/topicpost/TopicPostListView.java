/*
 * List view whose pull-up load runs the base class's handling and then asks its TopicPostAdapter
 * to fetch more comments.
 */
package com.dw.quan.topicpost;

import android.content.Context;
import android.util.AttributeSet;

import com.dw.quan.ui.base.PullUpListView;

public class TopicPostListView extends PullUpListView{

	public TopicPostListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public TopicPostListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public TopicPostListView(Context context) {
		super(context);
	}
	
	@Override
	public void loadMore()
	{
		super.loadMore();
		
		// getRealAdapter must return a TopicPostAdapter; otherwise this cast throws.
		TopicPostAdapter adapter = (TopicPostAdapter)this.getRealAdapter();
		adapter.loadMoreComments();
	}
	
}
