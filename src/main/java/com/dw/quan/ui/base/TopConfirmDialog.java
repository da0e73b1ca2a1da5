package com.dw.quan.ui.base;

import android.app.Activity;

/**
 * The pin dialog as the post detail screen names it; see TopPostDialog.
 */
public class TopConfirmDialog extends TopPostDialog {

	/**
	 * Adds nothing; the dialog behaves exactly as TopPostDialog.
	 */
	public TopConfirmDialog(Activity activity, boolean hasVote, boolean hasImages) {
		super(activity, hasVote, hasImages);
	}
}
