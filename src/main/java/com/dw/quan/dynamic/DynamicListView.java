/*
 * Subclass of PullRefreshListView that adds no behaviour; both constructors pass their arguments
 * straight to the parent.
 */
package com.dw.quan.dynamic;

import android.content.Context;
import android.util.AttributeSet;

import com.dw.quan.ui.base.PullRefreshListView;

public class DynamicListView extends PullRefreshListView {

	public DynamicListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public DynamicListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
