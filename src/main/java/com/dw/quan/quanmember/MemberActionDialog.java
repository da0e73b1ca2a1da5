/*
 * Builds a dialog of actions on one circle member, choosing which buttons appear and their labels
 * from the viewer's role and the member's role. Each button dismisses the dialog and hands the
 * member to a QuanMemberActivity method: grantCircleAdmin, removeMember or forbiddenSay. Role
 * codes used here are 2 for the owner, 3 for an admin and 4 for a muted member.
 */
package com.dw.quan.quanmember;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.dw.quan.R;
import com.dw.quan.data.jce.circle.CircleMemberItem;
import com.dw.quan.util.CommonUtils;

public class MemberActionDialog extends Dialog{

	private QuanMemberActivity activity = null;	
	private CircleMemberItem member = null;
	
	public MemberActionDialog(QuanMemberActivity activity, int role,CircleMemberItem member) {
		super(activity);
		this.activity = activity;	
		this.member = member;
		
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_long_click_member_item);
	    
		TextView title = (TextView) this.findViewById(R.id.title);
		if (member != null && member.getStUser() != null)
			title.setText(member.getStUser().getSNickname());
		else
			title.setText("");
		
		Button tobeAdmin = (Button) this.findViewById(R.id.be_an_admin);
		Button remove = (Button) this.findViewById(R.id.remove);
		
		// only the circle owner (role 2) may appoint admins and remove members
		if (role == 2){
			tobeAdmin.setVisibility(View.VISIBLE);	
			boolean isAdmin = false;
			// A member with role 2 makes the constructor return here, before any listener, the
			// mute button or the window size is set up.
			switch(member.getEUserRole()){
			case 2:
				return;
			case 3:
				isAdmin = true;
				break;
			}
			// Role 3 gets the revoke label and every other role the appoint label; both labels
			// lead to the same grantCircleAdmin call.
			if (isAdmin)
				tobeAdmin.setText("取消管理员资格");
			else
				tobeAdmin.setText("任命为管理员");
			tobeAdmin.setOnClickListener(new View.OnClickListener() {				
				@Override
				public void onClick(View v) {
					MemberActionDialog.this.dismiss();
					MemberActionDialog.this.activity.grantCircleAdmin(MemberActionDialog.this.member);
				}
			});
			// Muted members (role 4) cannot be appointed, so the admin button is hidden for them.
			if (member.getEUserRole() == 4){
				tobeAdmin.setVisibility(View.GONE);
			} else{
				tobeAdmin.setVisibility(View.VISIBLE);
			}		
			
			remove.setVisibility(View.VISIBLE);
			remove.setOnClickListener(new View.OnClickListener() {				
				@Override
				public void onClick(View v) {
					MemberActionDialog.this.dismiss();
					MemberActionDialog.this.activity.removeMember(MemberActionDialog.this.member);
				}
			});
		}
		else{
			tobeAdmin.setVisibility(View.GONE);
			remove.setVisibility(View.GONE);
		}
			

		Button say = (Button) this.findViewById(R.id.say);
		// This part runs for any viewer role: admins get no mute button, and for other members the
		// label is unmute for role 4 and mute otherwise.
		if (member.getEUserRole() == 3){
			say.setVisibility(View.GONE);
		}
		else{
			if (member.getEUserRole() == 4){
				say.setText("取消禁言");
			} else{
				say.setText("禁言");
			}
		}		
		say.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				MemberActionDialog.this.dismiss();
				// 4 is passed whichever label is shown.
				MemberActionDialog.this.activity.forbiddenSay(MemberActionDialog.this.member,4);
			}
		});
		
		Window dialogWindow = this.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.gravity = Gravity.CENTER;
		// Dialog width is four fifths of the screen, e.g. 864 px on a 1080 px wide screen.
		lp.width = 4 * CommonUtils.getScreenWidth() / 5;
		dialogWindow.setAttributes(lp);
  	    // A transparent window background lets only the layout's own drawing show.
  	    Drawable d = new ColorDrawable(Color.TRANSPARENT);
  	    dialogWindow.setBackgroundDrawable(d);
	}

}
