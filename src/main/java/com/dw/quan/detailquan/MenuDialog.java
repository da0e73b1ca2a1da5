/*
 * Shows a bottom-anchored, full-width menu for a circle's detail screen. Three buttons switch the
 * post sort order through callbacks on DetailQuanActivity, and the others open sharing, friend
 * invitation or the circle's QR code screen. The constructor builds the layout, highlights the
 * button for the current sort type and styles the window. onClick dismisses the dialog and then
 * routes the tap by view id. The circle passed in supplies the id for the intents and is forwarded
 * to the share dialog.
 */
package com.dw.quan.detailquan;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Intent;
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
import com.dw.quan.article.ShareDialog;
import com.dw.quan.data.Circle;
import com.dw.quan.invitefriend.MyFriendActivity;
import com.dw.quan.quansetting.QuanQrCodeActivity;
import com.dw.quan.util.CommonUtils;
import com.dw.quan.util.Logger;

public class MenuDialog extends Dialog implements View.OnClickListener {

	private DetailQuanActivity activity = null;
	private Circle circle = null;
	
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN) public MenuDialog(final DetailQuanActivity activity, Circle circle, int postsorttype) {
		super(activity);
		
		this.activity = activity;
		
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.dialog_circlesetting);		
		
		View coverview = this.findViewById(R.id.iv_background);
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) coverview.getLayoutParams();
		
		//封面图大小为屏幕的4分之1。
		lp.height = CommonUtils.getScreenWidth()/4;
		// For a 1080-pixel-wide screen the cover is 270 pixels tall; the changed params only take
		// effect once they are set back on the view.
		coverview.setLayoutParams(lp);
		
		// Each button's role follows from the variable names and from onClick, which dispatches on
		// these same ids; for example, tv_circlesetting_basicinfo triggers clickLatestPublish.
		Button latest_publish = (Button) this.findViewById(R.id.tv_circlesetting_basicinfo);
		Button latest_comment = (Button) this.findViewById(R.id.tv_chatgroupsetting);
		Button nice = (Button) this.findViewById(R.id.tv_publicboard);
		
		Button sharebutton = (Button) this.findViewById(R.id.tv_quansetting);
		Button invitefriendbutton = (Button) this.findViewById(R.id.tv_messagereminder);
		Button qrcodebutton = (Button)this.findViewById(R.id.tv_pic);		
		Button cancel_menu = (Button) this.findViewById(R.id.btnCancel);
		
		latest_publish.setOnClickListener(this);
		latest_comment.setOnClickListener(this);
		nice.setOnClickListener(this);
		sharebutton.setOnClickListener(this);
		invitefriendbutton.setOnClickListener(this);
		cancel_menu.setOnClickListener(this);
		qrcodebutton.setOnClickListener(this);
		this.circle = circle;
		
		Logger.logVerboseTagged("apptest", "show menu dialog ,postsorttype = "+ postsorttype);
		 
		// Sort types 3, 1 and 4 highlight the latest-publish, latest-comment and nice buttons; any
		// other value leaves all three unhighlighted.
		if (postsorttype == 3){
			Drawable nav_up=this.activity.getResources().getDrawable(R.drawable.circle_detail_menu_publication_focus);
			// setCompoundDrawables draws nothing for a drawable without bounds, so the intrinsic
			// size is set first. Indices 0, 2 and 3 keep the existing left, right and bottom
			// drawables, so only the top one is replaced.
			nav_up.setBounds(0, 0, nav_up.getIntrinsicWidth(), nav_up.getIntrinsicHeight());
			latest_publish.setCompoundDrawables(latest_publish.getCompoundDrawables()[0],
				nav_up, latest_publish.getCompoundDrawables()[2], latest_publish.getCompoundDrawables()[3]);
			latest_publish.setTextColor(Color.rgb(12, 166, 78));
		} else if(postsorttype == 1){
			Drawable nav_up=this.activity.getResources().getDrawable(R.drawable.circle_detail_menu_discuss_focus);
			nav_up.setBounds(0, 0, nav_up.getIntrinsicWidth(), nav_up.getIntrinsicHeight());
			latest_comment.setCompoundDrawables(latest_comment.getCompoundDrawables()[0],
				nav_up, latest_comment.getCompoundDrawables()[2], latest_comment.getCompoundDrawables()[3]);
			latest_comment.setTextColor(Color.rgb(12, 166, 78));
		} else if(postsorttype == 4){
			Drawable nav_up=this.activity.getResources().getDrawable(R.drawable.circle_detail_menu_excellent_focus);
			nav_up.setBounds(0, 0, nav_up.getIntrinsicWidth(), nav_up.getIntrinsicHeight());
			nice.setCompoundDrawables(nice.getCompoundDrawables()[0],
				nav_up, nice.getCompoundDrawables()[2], nice.getCompoundDrawables()[3]);
			nice.setTextColor(Color.rgb(12, 166, 78));
		}
		
		
		Window dialogWindow = this.getWindow();
		WindowManager.LayoutParams wl = dialogWindow.getAttributes();
		wl.gravity = Gravity.BOTTOM;
		wl.width = WindowManager.LayoutParams.MATCH_PARENT;
		dialogWindow.setAttributes(wl);			
		
		dialogWindow.setWindowAnimations(R.style.dialog_slide_animation);
        // A fully transparent window background lets the layout's own background show, and
        // MATCH_PARENT with BOTTOM gravity makes the menu span the screen width along the bottom
        // edge.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
	}

	@Override
	public void onClick(View v) {
		// Dismissing before the switch closes the menu for every button, including cancel, which
		// has no case of its own.
		this.dismiss();
		switch (v.getId()) {
		
		case R.id.tv_quansetting:					
			new ShareDialog(activity, circle, null,true, activity.getCircleIconBitmap()).show();
			break;
		case R.id.tv_messagereminder:
			Intent intent = new Intent(activity, MyFriendActivity.class);
			intent.putExtra("circleid", circle.getCircleId());
			intent.putExtra("circleicon", activity.getCircleIconBitmap());
			activity.startActivity(intent);
			break;
		case R.id.tv_pic:
			//二维码查看账号
			Intent intent2 = new Intent(activity, QuanQrCodeActivity.class);
			intent2.putExtra("circleid", circle.getCircleId());			
			activity.startActivity(intent2);
			
			
			break;
		case R.id.tv_circlesetting_basicinfo:
			activity.clickLatestPublish();
			break;
		case R.id.tv_chatgroupsetting:
			// 最近评论
			activity.clickLatestComment();
			break;
		case R.id.tv_publicboard:
			// 精华
			activity.clickOnlyNice();
			break;
		}
	}

	
}
