/*
 * A PullUpListView whose loadMore first runs the base handling, then forwards to the
 * CircleListAdapter set on it. That adapter asks CircleListActivity for the next page.
 */
package com.dw.quan.categorycirclelist;

import android.content.Context;
import android.util.AttributeSet;

import com.dw.quan.ui.base.PullUpListView;

public class CircleListView extends PullUpListView {

	public CircleListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public CircleListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CircleListView(Context context) {
		super(context);
	}
	
	@Override
	public void loadMore() {
		super.loadMore();
		((CircleListAdapter)getRealAdapter()).loadMore();
	}

}
