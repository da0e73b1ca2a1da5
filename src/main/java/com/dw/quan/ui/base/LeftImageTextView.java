package com.dw.quan.ui.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that can show an icon to the left of its text.
 */
public class LeftImageTextView extends TextView {

	public LeftImageTextView(Context context) {
		super(context);
	}

	public LeftImageTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LeftImageTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Sets the text with the drawable resource as its left icon; -1 shows the text without an icon.
	 */
	public void setTextAndIcon(String text, int iconRes) {
		setText(text);
		// Any id of 0 or less, not only -1, removes the icon. The icon is drawn at its own size.
		setCompoundDrawablesWithIntrinsicBounds(iconRes > 0 ? iconRes : 0, 0, 0, 0);
	}
}
