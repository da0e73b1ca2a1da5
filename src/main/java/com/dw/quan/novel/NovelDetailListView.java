/*
 * A pull-up list for the novel detail screen. After the base load-more handling, it has its
 * CommentAdapter load further comments.
 */
package com.dw.quan.novel;

import android.content.Context;
import android.util.AttributeSet;

import com.dw.quan.ui.base.PullUpListView;

public class NovelDetailListView extends PullUpListView {

	public NovelDetailListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public NovelDetailListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NovelDetailListView(Context context) {
		super(context);
	}

	@Override
	public void loadMore() {
	    // The cast requires the list's adapter to be a CommentAdapter; any other adapter throws
	    // ClassCastException here.
	    super.loadMore();
		((CommentAdapter) getRealAdapter()).loadComments(false);
	}

}
