/*
 * A HeaderGridView subclass with no added behavior; both constructors pass their arguments
 * straight to the parent.
 */
package com.dw.quan.myquan;

import android.content.Context;
import android.util.AttributeSet;

import com.dw.quan.ui.base.HeaderGridView;

public class MineGridView extends HeaderGridView {


	public MineGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MineGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

}
