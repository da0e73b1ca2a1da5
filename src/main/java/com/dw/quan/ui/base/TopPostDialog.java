package com.dw.quan.ui.base;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Asks whether to pin a post to the top of its circle, with a box to also show the post's text as
 * the pinned title. The caller's listeners decide what the buttons do and close the dialog.
 */
public class TopPostDialog extends Dialog {

	private final CheckBox showTitleBox;
	private final Button okButton;
	private final Button cancelButton;

	public TopPostDialog(Activity activity, boolean hasVote, boolean hasImages) {
		super(activity);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 16 dp in pixels; at density 2.0 this is 32 px.
		int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);

		LinearLayout content = new LinearLayout(activity);
		content.setOrientation(LinearLayout.VERTICAL);
		content.setPadding(padding, padding, padding, padding);

		TextView message = new TextView(activity);
		// A vote takes precedence over images: with hasVote true the vote wording is used whatever
		// hasImages is.
		message.setText("确认将此" + (hasVote ? "投票" : hasImages ? "图片帖" : "帖子") + "置顶吗？");
		content.addView(message);

		showTitleBox = new CheckBox(activity);
		showTitleBox.setText("置顶时显示帖子标题");
		// Checked by default; reset restores this same state, so change both together.
		showTitleBox.setChecked(true);
		content.addView(showTitleBox);

		LinearLayout buttons = new LinearLayout(activity);
		buttons.setGravity(Gravity.RIGHT);
		cancelButton = new Button(activity);
		cancelButton.setText("取消");
		buttons.addView(cancelButton);
		okButton = new Button(activity);
		okButton.setText("确定");
		buttons.addView(okButton);
		content.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		setContentView(content);
	}

	/**
	 * Nothing here dismisses the dialog, so without these listeners the buttons do nothing and
	 * only cancelling closes it.
	 */
	public void setButtonListeners(View.OnClickListener ok, View.OnClickListener cancel) {
		okButton.setOnClickListener(ok);
		cancelButton.setOnClickListener(cancel);
	}

	/**
	 * Whether the post's text is to be shown as the pinned title.
	 */
	public boolean isChecked() {
		return showTitleBox.isChecked();
	}

	/**
	 * Puts the box back to its first state, for the next time the dialog is shown.
	 */
	public void reset() {
		showTitleBox.setChecked(true);
	}
}
