/*
 * A ListView subclass that adds no behaviour of its own; its three constructors pass their
 * arguments straight to ListView, so it can be built in code or inflated from a layout.
 */
package com.dw.quan.ui.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * Base list view of the app's refreshable lists.
 */
public class PullRefreshListView extends ListView {

	public PullRefreshListView(Context context) {
		super(context);
	}

	public PullRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PullRefreshListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
