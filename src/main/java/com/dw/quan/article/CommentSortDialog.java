/*
 * Shows a sheet of comment sort choices at the bottom of the screen for an ArticleActivity, and
 * highlights the choice named by the mode passed in. The constructor inflates the layout, sizes
 * the button row from the screen width, sets this dialog as the listener on every button and
 * styles the window. A tap then closes the dialog and calls the matching sort method on the
 * activity.
 */
package com.dw.quan.article;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dw.quan.R;
import com.dw.quan.util.CommonUtils;

public class CommentSortDialog extends Dialog implements View.OnClickListener {

	/**
	 * Kept so onClick can call back into the activity that opened the dialog.
	 */
	public ArticleActivity activity = null;

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public CommentSortDialog(ArticleActivity activity, int mode) {
		super(activity);
		// 设置是否显示标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.activity = activity;

		setContentView(R.layout.article_comment_sort_layout);

		View parent = findViewById(R.id.sort_layout);
		LinearLayout.LayoutParams parentParam = (android.widget.LinearLayout.LayoutParams) parent
				.getLayoutParams();
		// The row's height is a quarter of the screen width, so it scales with the device: a
		// screen 1080 px wide gives a row 270 px tall.
		parentParam.height = CommonUtils.getScreenWidth() / 4;

		parent.setLayoutParams(parentParam);

		Button host = (Button) findViewById(R.id.sort_host);
		Button sort_up = (Button) findViewById(R.id.sort_up);
		Button sort_down = (Button) findViewById(R.id.sort_down);
		Button hot = (Button) findViewById(R.id.sort_hot);
		Button cancel = (Button) findViewById(R.id.sort_cancel);

		host.setOnClickListener(this);
		sort_up.setOnClickListener(this);
		sort_down.setOnClickListener(this);
		hot.setOnClickListener(this);
		cancel.setOnClickListener(this);

		// Mode picks which button starts highlighted: 1 is the up sort button, 2 the down sort
		// button, 3 the host button and 4 the hot button. Any other value leaves every button in
		// its normal look.
		switch (mode) {
		case 1:
			Drawable dr1 = activity.getResources().getDrawable(
					R.drawable.group_detail_menu_positive_focus);
			// setCompoundDrawables draws nothing unless the drawable has bounds, so the icon is
			// first given its intrinsic size. Indexes 0, 2 and 3 keep the existing left, right and
			// bottom drawables, so only the top icon is replaced.
			dr1.setBounds(0, 0, dr1.getIntrinsicWidth(), dr1
					.getIntrinsicHeight());
			sort_up.setCompoundDrawables(sort_up.getCompoundDrawables()[0], dr1,
					sort_up.getCompoundDrawables()[2],
					sort_up.getCompoundDrawables()[3]);// 设置上图标

			// Every case uses this same text color to mark the current choice.
			sort_up.setTextColor(Color.rgb(12, 166, 78));
			break;
		case 2:
			Drawable dr2 = activity.getResources().getDrawable(
					R.drawable.group_detail_menu_reverse_focus);
			dr2.setBounds(0, 0, dr2.getIntrinsicWidth(), dr2
					.getIntrinsicHeight());
			sort_down.setCompoundDrawables(sort_down.getCompoundDrawables()[0],
					dr2, sort_down.getCompoundDrawables()[2],
					sort_down.getCompoundDrawables()[3]);// 设置上图标
			sort_down.setTextColor(Color.rgb(12, 166, 78));
			break;
		case 3:
			Drawable dr3 = activity.getResources().getDrawable(
					R.drawable.group_detail_menu_host_focus);
			dr3.setBounds(0, 0, dr3.getIntrinsicWidth(), dr3
					.getIntrinsicHeight());
			host.setCompoundDrawables(host.getCompoundDrawables()[0], dr3,
					host.getCompoundDrawables()[2],
					host.getCompoundDrawables()[3]);// 设置上图标
			host.setTextColor(Color.rgb(12, 166, 78));
			break;
		case 4:
			Drawable dr4 = activity.getResources().getDrawable(
					R.drawable.group_detail_menu_fav_focus);
			dr4.setBounds(0, 0, dr4.getIntrinsicWidth(), dr4
					.getIntrinsicHeight());
			hot.setCompoundDrawables(hot.getCompoundDrawables()[0], dr4,
					hot.getCompoundDrawables()[2],
					hot.getCompoundDrawables()[3]);// 设置上图标
			hot.setTextColor(Color.rgb(12, 166, 78));
			break;
		}

		Window mywindow = getWindow();
		android.view.WindowManager.LayoutParams lp = mywindow.getAttributes();

		// Bottom gravity plus full width makes the dialog span the bottom edge like an action
		// sheet, and the transparent window background lets the layout's own shape show.
		lp.gravity = Gravity.BOTTOM;
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		mywindow.setAttributes(lp);
		mywindow.setWindowAnimations(R.style.ActionSheetDialogAnimation);
		mywindow.setBackgroundDrawable(new ColorDrawable(0));
	}

	@Override
	public void onClick(View v) {
		// The dialog is dismissed before the switch, so the cancel button, which has no case, only
		// closes it.
		this.dismiss();
		switch (v.getId()) {
		case R.id.sort_up:
			this.activity.sortupComment();
			break;
		case R.id.sort_down:
			this.activity.sortdownComment();
			break;
		case R.id.sort_host:
			this.activity.sorthostComment();
			break;
		case R.id.sort_hot:
			this.activity.sorthotComment();
			break;

		}
	}

}
