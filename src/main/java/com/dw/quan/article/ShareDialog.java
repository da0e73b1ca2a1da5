/*
 * Offers a sheet of share targets for either a circle or a post, and sends the chosen share
 * through the WeChat SDK or the QQ share manager. The constructor stores the circle, post and
 * thumbnail, computes userRole, and builds shareUrl once from the server base URL. Every share
 * path reuses that URL together with the title and description helpers, which read the circle in
 * circle mode and the post otherwise. A dismiss listener drops the activity, circle and post
 * references.
 */
package com.dw.quan.article;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.dw.quan.R;
import com.dw.quan.ServerConfig;
import com.dw.quan.data.Circle;
import com.dw.quan.data.Post;
import com.dw.quan.data.jce.circle.ImageInfo;
import com.dw.quan.login.QQShareManager;
import com.dw.quan.login.WeChatApiManager;
import com.dw.quan.account.AccountManager;
import com.dw.quan.util.Logger;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;

public class ShareDialog extends Dialog
{

	private Activity activity = null;
	private boolean circleMode = false;
	/**
	 * Thumbnail bytes are attached to WeChat messages only in circle mode.
	 */
	private byte[] thumbData = null;
	
	private Circle circle;
	private Post post;
	
	private String baseUrl = ServerConfig.getQuanUrl();
	/**
	 * Set by computeUserRole to a value from 0 to 3, depending on the circle or the post.
	 */
	private int userRole = 0;
	private String shareUrl = "";
	
	public ShareDialog(Activity activity, Circle circle,Post post, boolean circleMode,
			byte[] thumbData)
	{
		super(activity);
		this.activity = activity;

		// 设置是否显示标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.sharedialog_layout);

		RelativeLayout shareToFriend = (RelativeLayout) this
				.findViewById(R.id.sharetofriend);
		RelativeLayout shareToWeixin = (RelativeLayout) this
				.findViewById(R.id.sharetoweixin);
		
		this.circle = circle;
		this.post = post;
		this.thumbData = thumbData;
		// computeUserRole branches on whether circle is null, not on circleMode, so it must run
		// after circle and post are stored.
		computeUserRole();
		
		this.circleMode = circleMode;
		
		shareToWeixin.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				ShareDialog.this.dismiss();
				// Passing true sends to the WeChat timeline scene; the next listener passes false
				// to send to a one-to-one chat session.
				WeChatApiManager.getInstance().getApi().sendReq(buildRequest(true));
			}
		});

		shareToFriend.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				ShareDialog.this.dismiss();
				WeChatApiManager.getInstance().getApi().sendReq(buildRequest(false));
			}
		});
		
		RelativeLayout sharetowechat = (RelativeLayout) this
				.findViewById(R.id.sharetowechat);
		sharetowechat.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{			
				ShareDialog.this.dismiss();
				shareToWeChat();
			}
		});

		Button cancel = (Button) this.findViewById(R.id.sharedialog_cancel);
		cancel.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				ShareDialog.this.dismiss();
			}
		});

		Window mywindow = this.getWindow();
		android.view.WindowManager.LayoutParams lp = mywindow.getAttributes();

		lp.gravity = Gravity.BOTTOM;
		lp.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
		mywindow.setAttributes(lp);
		mywindow.setBackgroundDrawable(new ColorDrawable(0));
		
		this.setOnDismissListener(new OnDismissListener()
		
		{
			
			@Override
			public void onDismiss(DialogInterface arg0)
			{
				ShareDialog.this.activity = null;
				ShareDialog.this.circle = null;
				ShareDialog.this.post = null;
			}
		});
		
		// In circle mode the link is base + "#circle/" + circle id, so id 42 gives base#circle/42.
		// Otherwise it is base + "#inside/" + the post's circle id + "/" + post id, for example
		// base#inside/7/99. Circle mode therefore needs a non-null circle, and post mode a
		// non-null post.
		if (this.circleMode)
		{
			shareUrl = baseUrl + "#circle/" + circle.getCircleId();
		}
		else
		{
			shareUrl = baseUrl + "#inside/" + post.getCircleId() + "/" + post.getPid();
		}
		Logger.logDebugTagged("sharecircle","shareurl="+shareUrl);
	}

	/**
	 * Appends System.currentTimeMillis to the prefix, so "CirclePage" becomes "CirclePage"
	 * followed by the millisecond digits. A null prefix yields the bare millisecond count.
	 */
	private String appendTimestamp(String str)
	{
		if (str == null)
		{
			return String.valueOf(System.currentTimeMillis());
		}
		else
		{
			return str + System.currentTimeMillis();
		}
	}

	private SendMessageToWX.Req buildRequest(boolean isZone)
	{
		final SendMessageToWX.Req req = new SendMessageToWX.Req();

		final WXMediaMessage wxmsg = new WXMediaMessage();
		WXWebpageObject webpage = new WXWebpageObject();
		wxmsg.mediaObject = webpage;
		webpage.webpageUrl = this.shareUrl;
		// Timeline shares carry only a title, so the description text is used as that title. Chat
		// shares get both a title and a description.
		if (isZone)
		{
			wxmsg.title = this.getShareDescription();
		}
		else
		{
			wxmsg.title = this.getShareTitle();
			wxmsg.description = this.getShareDescription();
		}
		
		if (this.circleMode)
		{
			wxmsg.thumbData = this.thumbData;
		}
		req.transaction = appendTimestamp("CirclePage");
		req.message = wxmsg;
		if (isZone)
		{
			req.scene = SendMessageToWX.Req.WXSceneTimeline;
		}
		else
		{
			req.scene = SendMessageToWX.Req.WXSceneSession;
		}

		return req;
	}

	/**
	 * Passes the title, the description, shareUrl and an icon URL to QQShareManager.shareToQQ. The
	 * icon is the circle image in circle mode; otherwise it is the first detail image's picUrl
	 * when there is one, and null if not.
	 */
	public void shareToWeChat()
	{
		String iconUrl = null;
		if(this.circleMode){
			iconUrl = circle.getImage();
		}else{
			if(post.getDetailImages() != null && post.getDetailImages().size() > 0){
				ImageInfo detailImageInfo = (ImageInfo)post.getDetailImages().get(0);
				if(detailImageInfo != null){
					iconUrl = detailImageInfo.getPicUrl();
				}
			}
		}
		QQShareManager.getInstance().shareToQQ(this.activity, this.getShareTitle(), this.getShareDescription(), this.shareUrl, iconUrl);
	}

	public String getShareTitle()
	{
		// A post title wraps the circle name as 【name圈】的帖子.
		return this.circleMode ? this.circle.getCircleName() : "【"+this.post.getCircleName()+"圈】的帖子";
	}

	public String getShareDescription()
	{
		// In circle mode the text is the brief, or a fixed default when the brief is null or
		// blank. In both cases it is followed by a new line and the owner's nickname.
		if (this.circleMode)
		{
			String temp = circle.getBrief();
			if (temp == null || temp.trim().length() == 0)
			{
				temp = "与兴趣相投小伙伴，讨论有意思话题";
				return temp + "\n圈主:" + circle.getOwnerNickname();
			}
			else
			{
				return circle.getBrief() + "\n圈主:" + circle.getOwnerNickname();
			}
		}
		else
		{
			// For a post, the summary is used when present; otherwise a fallback is chosen by post
			// type. Image posts use the poster's nickname, while vote posts and plain posts use
			// the current account's nickname. Only the image branch trims before testing, so a
			// summary of only spaces counts as empty there but is returned unchanged for vote and
			// plain posts.
			String temp = post.getSummaryText();
			if(post.hasImages()){
				if(temp == null || temp.trim().length() == 0){
					temp = post.getNickname()+"发布了一组图片，快来点赞吧！";
					return temp;
				}else{
					return post.getSummaryText();
			}
			}else if(post.hasVote()){
				if(temp == null || temp.length() == 0){
					temp = AccountManager.getInstance().getNickname()+"在话题圈参与了这个投票，你会选什么？";
					return temp;
				}else{
					return post.getSummaryText();
				}
			}else{
				if(temp == null || temp.length() == 0){
					temp = AccountManager.getInstance().getNickname()+"在话题圈看到这个帖子，快来一起讨论吧！";
					return temp;
			}else{
				return post.getSummaryText();
			}
		}
	}
	}
	
	/**
	 * The order of the checks decides the role. With no circle, the role is 0 when the poster id
	 * matches the current user id ignoring case, and 1 otherwise. With a circle, status 2 gives 3
	 * before ownership is checked, the owner gets 0, a follow state other than 0, 2 or 3 gives 1,
	 * and everything else gives 2.
	 */
	public void computeUserRole(){
		if(this.circle == null){
			//post mode,owner and other
			if(this.post.getPosterUserId().equalsIgnoreCase(AccountManager.getInstance().getCurrentUserId())){
				this.userRole = 0;
			}else{
				this.userRole = 1;
			}
		}else{
			if(circle.getStatus() == 2){
				this.userRole = 3;
			}else if (circle.getOwner().getSUserId().equalsIgnoreCase(AccountManager.getInstance().getCurrentUserId()))
			{
				this.userRole = 0;
			}
			else if (circle.getFollowState() != 0 &&
					circle.getFollowState() != 2 &&
					circle.getFollowState() != 3)
			{
				this.userRole = 1;
			}
			else
			{
				this.userRole = 2;
			}
		}
	}

}
