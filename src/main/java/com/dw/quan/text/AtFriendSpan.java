package com.dw.quan.text;

import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

/*
 * brief URLSpan子类。显示的是艾特的好友昵称，可点击查看用户资料。必须要Object中传URI，因为接受事件是直接获取的URI。
 */
public class AtFriendSpan extends URLSpan{

	public AtFriendSpan(String url) {
		super(url);
	}
	
	@Override
	public void updateDrawState(TextPaint ds) 	// 字体绘制状态
	{
		ds.setColor(ds.linkColor);
		ds.setUnderlineText(false);
	}
	
	@Override
	public void onClick(View widget) {
		String url = getURL();
		// URLs with any other scheme are ignored.
		if(url.startsWith("circle://")){
			Uri urlUri = Uri.parse(url);
			String userId = urlUri.getQueryParameter("userid");
			String userNick = urlUri.getQueryParameter("nickname");
			String accountType = urlUri.getQueryParameter("accounttype");
			int actType = -1;
			// A missing or non-numeric accounttype makes parseInt throw, and the tap then does
			// nothing.
			try{
				actType = Integer.parseInt(accountType);
			}catch(Exception e){
				e.printStackTrace();
				return;
			}
			Intent toUCMyTopic = new Intent("com.dw.quan.action.ACTION_OPEN_USER_CENTER");
			toUCMyTopic.putExtra("userid", userId);
			toUCMyTopic.putExtra("eAccountType", actType);
			toUCMyTopic.putExtra("sUserNick", userNick);
			toUCMyTopic.addCategory(Intent.CATEGORY_DEFAULT);
			// NEW_TASK lets the start succeed even when the widget's context is not an Activity.
			toUCMyTopic.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			widget.getContext().startActivity(toUCMyTopic);
		}
	}
}
