package com.dw.quan.usercenter;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Bottom menu of what an administrator can do to the user of a user-centre page: mute for 7 days,
 * block as a live host, show the related accounts, show all comments. Each item closes the menu
 * and hands over to the page.
 */
public class UserActionDialog extends Dialog implements View.OnClickListener {

	/**
	 * Order matters: an item's index is its tag and its case in onClick. The last item, cancel,
	 * falls to default.
	 */
	private static final String[] ITEMS = { "禁言", "拉黑主播", "关联账户", "全部评论", "取消" };

	private final UserCenterActivity activity;

	public UserActionDialog(UserCenterActivity activity) {
		super(activity);
		this.activity = activity;
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		LinearLayout menu = new LinearLayout(activity);
		menu.setOrientation(LinearLayout.VERTICAL);
		for (int i = 0; i < ITEMS.length; i++) {
			Button item = new Button(activity);
			item.setText(ITEMS[i]);
			item.setTag(i);
			item.setOnClickListener(this);
			menu.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		setContentView(menu);
		setCanceledOnTouchOutside(true);

		Window window = getWindow();
		// Done on the window after setContentView, so the menu sits at the bottom and spans the
		// full width.
		window.setGravity(Gravity.BOTTOM);
		WindowManager.LayoutParams params = window.getAttributes();
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		window.setAttributes(params);
	}

	@Override
	public void onClick(View v) {
		// Every item, cancel included, closes the menu before acting.
		dismiss();
		switch ((Integer) v.getTag()) {
		case 0:
			activity.popupForbiddenConfirmDialog();
			break;
		case 1:
			activity.popupForbiddenLiveConfirmDialog();
			break;
		case 2:
			activity.showRelativeUserInfo();
			break;
		case 3:
			activity.showAllComments();
			break;
		default:
			break;
		}
	}
}
