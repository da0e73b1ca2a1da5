/*
 * Pull-up list that, when more items are requested, first runs the base loading step and then
 * calls its ArticleContentAdapter's onLoadMore with false.
 */
package com.dw.quan.article;

import android.content.Context;
import android.util.AttributeSet;

import com.dw.quan.ui.base.PullUpListView;

public class ArticleContentListView extends PullUpListView {

	public ArticleContentListView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public ArticleContentListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ArticleContentListView(Context context) {
		super(context);
	}
	
	@Override
	public void loadMore() {
		// The wrapped adapter must be an ArticleContentAdapter, or the cast throws
		// ClassCastException.
		super.loadMore();
		((ArticleContentAdapter)getRealAdapter()).onLoadMore(false);
	}
}
