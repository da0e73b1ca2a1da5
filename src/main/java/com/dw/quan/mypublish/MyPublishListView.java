/*
 * Pull-up list whose only change is to pass the loadMore callback, after the superclass handling,
 * to MyPublishAdapter.loadMore; it therefore expects a MyPublishAdapter as its real adapter.
 */
package com.dw.quan.mypublish;

import android.content.Context;
import android.util.AttributeSet;

import com.dw.quan.ui.base.PullUpListView;

public class MyPublishListView extends PullUpListView {

	public MyPublishListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MyPublishListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyPublishListView(Context context) {
		super(context);
	}

	@Override
	public void loadMore() {
		super.loadMore();
		MyPublishAdapter adapter = (MyPublishAdapter) this.getRealAdapter();
		adapter.loadMore();
	}
}
