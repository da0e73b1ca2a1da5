/*
 * Builds the sheet from a layout resource and sizes its button strip from the screen width. It
 * then marks the button for the order passed in and anchors the window to the bottom at full
 * width. A tap on any button closes the sheet first and then calls one sort method on the owning
 * activity; cancel only closes it.
 */
package com.dw.quan.novel;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dw.quan.R;
import com.dw.quan.util.CommonUtils;

/**
 * Bottom action sheet for the comment order of a chapter or video: 1 oldest first, 2 newest
 * first, 3 featured, 4 hot. The current order is marked; a choice goes to NovelDetailActivity.
 */
public class SortDialog extends Dialog implements View.OnClickListener {

	private final NovelDetailActivity activity;

	public SortDialog(NovelDetailActivity activity, int sortType) {
		super(activity);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.activity = activity;

		setContentView(R.layout.article_comment_sort_layout);

		View parent = findViewById(R.id.sort_layout);
		LinearLayout.LayoutParams parentParam = (LinearLayout.LayoutParams) parent.getLayoutParams();
		// The strip is a quarter of the screen width tall, so a 1080 px wide screen gives 270 px.
		// The cast requires sort_layout to sit inside a LinearLayout.
		parentParam.height = CommonUtils.getScreenWidth() / 4;
		parent.setLayoutParams(parentParam);

		Button host = (Button) findViewById(R.id.sort_host);
		Button sortUp = (Button) findViewById(R.id.sort_up);
		Button sortDown = (Button) findViewById(R.id.sort_down);
		Button hot = (Button) findViewById(R.id.sort_hot);
		Button cancel = (Button) findViewById(R.id.sort_cancel);

		host.setOnClickListener(this);
		sortUp.setOnClickListener(this);
		sortDown.setOnClickListener(this);
		hot.setOnClickListener(this);
		cancel.setOnClickListener(this);

		// A sort type outside 1 to 4 matches no case, so every button keeps its default look.
		switch (sortType) {
		case 1:
			markCurrent(sortUp, R.drawable.group_detail_menu_positive_focus);
			break;
		case 2:
			markCurrent(sortDown, R.drawable.group_detail_menu_reverse_focus);
			break;
		case 3:
			markCurrent(host, R.drawable.group_detail_menu_host_focus);
			break;
		case 4:
			markCurrent(hot, R.drawable.group_detail_menu_fav_focus);
			break;
		}

		Window window = getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.gravity = Gravity.BOTTOM;
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		window.setAttributes(lp);
		window.setWindowAnimations(R.style.ActionSheetDialogAnimation);
		// With a transparent window background, only the layout's own background shows beneath the
		// sheet.
		window.setBackgroundDrawable(new ColorDrawable(0));
	}

	/**
	 * Swaps in the focus icon on top of the button and colours its text green.
	 */
	private void markCurrent(Button button, int focusIcon) {
		Drawable icon = activity.getResources().getDrawable(focusIcon);
		// setCompoundDrawables draws nothing for a drawable without bounds, so the intrinsic size
		// is set first.
		icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
		Drawable[] drawables = button.getCompoundDrawables();
		// Index 1 is the top slot; the left, right and bottom drawables stay as they were.
		button.setCompoundDrawables(drawables[0], icon, drawables[2], drawables[3]);
		button.setTextColor(Color.rgb(12, 166, 78));
	}

	@Override
	public void onClick(View v) {
		// Dismissing before the switch closes the sheet whichever button was tapped; cancel
		// matches no case, so it only closes.
		dismiss();
		switch (v.getId()) {
		case R.id.sort_up:
			activity.sortForwardComment();
			break;
		case R.id.sort_down:
			activity.sortBackComment();
			break;
		case R.id.sort_host:
			activity.sorthostComment();
			break;
		case R.id.sort_hot:
			activity.sorthotComment();
			break;
		}
	}
}
