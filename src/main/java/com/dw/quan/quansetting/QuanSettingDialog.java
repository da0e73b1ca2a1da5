/*
 * Builds a white column of three buttons through addButton, each wired to the same click handler,
 * and pins the window to the bottom at full width. The remove-members button is hidden unless the
 * user owns the circle, manages it, or holds the account's manage permission. Invite opens the
 * friend list with the circle's id and icon, and remove switches the member screen into manager
 * mode.
 */
package com.dw.quan.quansetting;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dw.quan.account.AccountManager;
import com.dw.quan.invitefriend.MyFriendActivity;
import com.dw.quan.quanmember.QuanMemberActivity;

/**
 * Bottom sheet of the member page: invite friends into the circle, or (for those who may manage
 * members) enter the mode where members are picked and removed together.
 */
public class QuanSettingDialog extends Dialog implements View.OnClickListener {

	private QuanMemberActivity activity;
	private Button inviteButton;
	private Button manageButton;
	private Button cancelButton;

	public QuanSettingDialog(QuanMemberActivity activity) {
		super(activity);
		this.activity = activity;
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		LinearLayout root = new LinearLayout(activity);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(Color.WHITE);
		inviteButton = addButton(root, "邀请好友");
		manageButton = addButton(root, "删除成员");
		cancelButton = addButton(root, "取消");
		// Any one of the three checks keeps the button visible. GONE also frees its space, so the
		// column has no gap.
		if (!(AccountManager.getInstance().isCircleOwner(activity.mCircle) || activity.isCircleManager()
				|| AccountManager.getInstance().hasManagePermission())) {
			manageButton.setVisibility(View.GONE);
		}
		setContentView(root);

		Window window = getWindow();
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.gravity = Gravity.BOTTOM;
		wl.width = WindowManager.LayoutParams.MATCH_PARENT;
		window.setAttributes(wl);
		window.setBackgroundDrawable(new ColorDrawable(0x00000000));
	}

	/**
	 * Buttons appear in the order of the calls: invite, remove, cancel.
	 */
	private Button addButton(LinearLayout root, String text) {
		Button button = new Button(activity);
		button.setText(text);
		button.setOnClickListener(this);
		root.addView(button, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		return button;
	}

	@Override
	public void onClick(View v) {
		// The sheet closes first; cancel matches neither branch, so it only closes.
		dismiss();
		if (v == inviteButton) {
			// The friend list is started from the member activity, with that activity's circle id
			// and icon as extras.
			Intent intent = new Intent(activity, MyFriendActivity.class);
			intent.putExtra("circleid", activity.mCircleId);
			intent.putExtra("circleicon", activity.getCircleIcon());
			activity.startActivity(intent);
		} else if (v == manageButton) {
			activity.setInManagerMode(true);
		}
	}
}
