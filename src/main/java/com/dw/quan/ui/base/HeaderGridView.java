/*
 * A GridView subclass that adds nothing. Its three constructors pass straight to GridView's, so it
 * behaves as a plain grid.
 */
package com.dw.quan.ui.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * Base grid view of the app's grids.
 */
public class HeaderGridView extends GridView {

	public HeaderGridView(Context context) {
		super(context);
	}

	public HeaderGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public HeaderGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
