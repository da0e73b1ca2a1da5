package com.dw.quan.ui.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Shows at most one modal progress dialog for the whole app. Showing a new one closes the old one,
 * and dismiss may be called when nothing is showing.
 */
public class ProgressDialogManager {

	private static ProgressDialogManager instance;

	private ProgressDialog dialog;

	public static synchronized ProgressDialogManager getInstance() {
		if (instance == null) {
			instance = new ProgressDialogManager();
		}
		return instance;
	}

	public void show(Context context, String message, boolean cancelable) {
		show(context, message, cancelable, null);
	}

	/**
	 * Same as show, with no cancel listener.
	 */
	public void showProgress(Context context, String message, boolean cancelable) {
		show(context, message, cancelable, null);
	}

	public void show(Context context, String message, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		// Closes any earlier dialog first, so at most one is kept.
		dismiss();
		dialog = new ProgressDialog(context);
		dialog.setMessage(message);
		dialog.setCancelable(cancelable);
		// An outside touch never cancels. The back key cancels only when cancelable is true.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setOnCancelListener(cancelListener);
		dialog.show();
	}

	public void dismiss() {
		if (dialog != null) {
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
			// Cleared even if the dialog is no longer showing, so a later dismiss does nothing.
			dialog = null;
		}
	}
}
