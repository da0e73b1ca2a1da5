/*
 * Layout that catches the Back key before the soft keyboard sees it and forwards it to an attached
 * dialog's onBackPressed, so one Back press acts on the dialog even while the keyboard is up.
 */
package com.dw.quan.article;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.LinearLayout;

public class DismissDialogLayout extends LinearLayout {

	private Dialog inputDialog = null;

	public DismissDialogLayout(Context context) {
		super(context);
	}

	public DismissDialogLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DismissDialogLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setInputDialog(Dialog dialog) {
		inputDialog = dialog;
	}

	@Override
	public boolean dispatchKeyEventPreIme(KeyEvent event) {
		Log.d("key", "dispatchKeyEventPreIme(" + event + ")");
		// The dispatcher state pairs key down with key up. The first down is tracked and consumed,
		// and only an uncancelled up of a tracked press triggers the dialog; without a dialog or a
		// state, the key goes to the base class.
		if (inputDialog != null && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			KeyEvent.DispatcherState state = getKeyDispatcherState();
			if (state != null) {
				if (event.getAction() == KeyEvent.ACTION_DOWN
						&& event.getRepeatCount() == 0) {
					state.startTracking(event, this);
					return true;
				} else if (event.getAction() == KeyEvent.ACTION_UP
						&& !event.isCanceled() && state.isTracking(event)) {
					inputDialog.onBackPressed();
					return true;
				}
			}
		}
		return super.dispatchKeyEventPreIme(event);
	}

}
