/*
 * A PullUpListView whose loadMore runs the base class's handling, then forwards to its real
 * adapter, which must be a CommentAdapter or the cast throws.
 */
package com.dw.quan.usercenter;

import android.content.Context;
import android.util.AttributeSet;

import com.dw.quan.ui.base.PullUpListView;

public class CommentListView extends PullUpListView {

	public CommentListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public CommentListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CommentListView(Context context) {
		super(context);
	}

	@Override
	public void loadMore() 
	{
		super.loadMore();
		((CommentAdapter)getRealAdapter()).loadMore();
	}

}
