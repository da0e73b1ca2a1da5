/*
 * A ListView subclass with no added behavior; its three constructors forward to ListView, so it
 * can be built in code or inflated from layouts.
 */
package com.dw.quan.myquan;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class MyquanListView extends ListView
{

	public MyquanListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MyquanListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyquanListView(Context context) {
		super(context);
	}
}
