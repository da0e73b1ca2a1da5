/*
 * Keeps the span under ACTION_DOWN in pressedSpan and fires it on ACTION_UP only if the same span
 * is still under the finger. findSpan maps the touch point to a character offset through the text
 * layout.
 */
package com.dw.quan.ui.base;

import android.content.Context;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * TextView whose clickable spans (links, @users) react to a tap. A touch outside any span is left
 * to the view and its parents, so list rows holding this view stay clickable.
 */
public class LinkTextView extends TextView {

	/**
	 * Span touched at ACTION_DOWN. It is null when the gesture began outside a span or has ended.
	 */
	private ClickableSpan pressedSpan = null;

	public LinkTextView(Context context) {
		super(context);
	}

	public LinkTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LinkTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		if (action == MotionEvent.ACTION_DOWN) {
			pressedSpan = findSpan(event);
		} else if (action == MotionEvent.ACTION_UP) {
			ClickableSpan span = findSpan(event);
			if (span != null && span == pressedSpan) {
				pressedSpan = null;
				// Cancelling the long press and clearing the pressed state keeps a long click from
				// also firing and the view from staying highlighted after the span's click.
				cancelLongPress();
				setPressed(false);
				span.onClick(this);
				return true;
			}
			pressedSpan = null;
		} else if (action == MotionEvent.ACTION_CANCEL) {
			pressedSpan = null;
		}
		// While a span is pressed, TextView still gets the event for its own state, but true is
		// returned so the gesture stays with this view.
		if (pressedSpan != null) {
			super.onTouchEvent(event);
			return true;
		}
		return super.onTouchEvent(event);
	}

	private ClickableSpan findSpan(MotionEvent event) {
		if (!(getText() instanceof Spanned) || getLayout() == null) {
			return null;
		}
		// Touch coordinates are moved into layout space by taking off the padding and adding the
		// scroll.
		int x = (int) event.getX() - getTotalPaddingLeft() + getScrollX();
		int y = (int) event.getY() - getTotalPaddingTop() + getScrollY();
		Layout layout = getLayout();
		int line = layout.getLineForVertical(y);
		// A touch past the end of a short line would otherwise map to that line's last character.
		// Here it counts as no span.
		if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
			return null;
		}
		int offset = layout.getOffsetForHorizontal(line, x);
		ClickableSpan[] spans = ((Spanned) getText()).getSpans(offset, offset, ClickableSpan.class);
		return spans.length > 0 ? spans[0] : null;
	}
}
