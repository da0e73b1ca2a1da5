/*
 * A full-width share sheet pinned to the bottom of the screen, with no title bar. Each of the
 * WeChat friends, WeChat Moments and QQ buttons dismisses the dialog first and then passes the
 * constructor's values to ShareHelper with page type 1. Cancel only dismisses.
 */
package com.dw.quan.videolive;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dw.quan.R;

public class ShareDialog extends Dialog {

	public ShareDialog(final Activity context, final String circleName,
			final String shareSubUrl, final String title, final String imgUrl,
			final byte[] wxThumb) {

		super(context, 2131231133);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(2130903268);

		findViewById(R.id.share_weixin_friends).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View arg0) {
						dismiss();
						// The false flag sends to a WeChat chat session. The moments button below
						// passes true to post to the timeline.
						ShareHelper.shareToWeChat(
								circleName, shareSubUrl, title, false, wxThumb, 1);
					}
				});

		findViewById(R.id.share_weixin_moments).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View arg0) {
						dismiss();
						ShareHelper.shareToWeChat(
								circleName, shareSubUrl, title, true, wxThumb, 1);
					}
				});

		findViewById(R.id.share_qq).setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				dismiss();
				ShareHelper.shareToQQ(context, circleName, shareSubUrl, title,
						imgUrl, 1);
			}
		});

		findViewById(R.id.live_share_cancel).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View arg0) {
						dismiss();
					}
				});

		Window window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		// These window attributes pin the sheet to the bottom edge and stretch it to the full
		// screen width.
		params.gravity = Gravity.BOTTOM;
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		window.setAttributes(params);
		// ColorDrawable(0) is fully transparent, so only the layout's own background is visible.
		window.setBackgroundDrawable(new ColorDrawable(0));

	}

}
