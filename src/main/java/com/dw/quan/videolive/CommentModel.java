/*
 * Holds one live-room chat entry (user, kind, name, text, optional payload and gift event) and
 * turns it into styled display text. buildDisplayText joins the name and, for most kinds, the
 * content after passing each through CommonUtils.colorText with a hex color, then parses the
 * result with Html.fromHtml.
 */
package com.dw.quan.videolive;

import android.text.Html;

import com.dw.quan.data.jce.circle.UserInfo;
import com.dw.quan.util.CommonUtils;

class CommentModel {

	private CharSequence name = "";
	private CharSequence content = "";

	private Type type;
	private UserInfo user;
    /**
     * Stays null until setAttachment is called, because the constructor never sets it.
     */
    private VideoLiveGiftShowManager.GiftEvent attachment = null;
    private String payload;

	public enum Type {
		CUSTOM, ENTER, GIFT, NOTICE, TIPS
	}

	public CommentModel(UserInfo user, Type type, String name, String content, String payload) {
		this.name = name;
		this.content = content;
		this.type = type;
        this.user = user;
        this.payload = payload;
	}
    public VideoLiveGiftShowManager.GiftEvent getAttachment(){
        return attachment;
    }
    public void setAttachment(VideoLiveGiftShowManager.GiftEvent event){

        this.attachment = event;
    }
    public UserInfo getUser() {
        return user;
    }
    public CharSequence getContent() {
        return content;
    }

    public Type getType() {
        return type;
    }
    public String getPayload() {
        return payload;
    }

	public CharSequence buildDisplayText() {
		String sb = "";
		// A null type throws NullPointerException here. ENTER and TIPS share one content color.
		// Only CUSTOM appends the content raw with no separating space, so any markup inside it is
		// parsed by fromHtml.
		switch (type) {
		case ENTER:
			sb = CommonUtils.colorText(name, "#89CB2B") + " " + CommonUtils.colorText(content,"#d4b66e");
			break;
		case GIFT:
			sb = CommonUtils.colorText(name, "#89CB2B") + " " +CommonUtils.colorText(content, "#ffc11b");
			break;
        case NOTICE:
            sb = CommonUtils.colorText(name, "#89CB2B") + " " + CommonUtils.colorText(content,"#84b9f3");

            break;
		case CUSTOM:
			sb = CommonUtils.colorText(name, "#89CB2B") + content;
			break;
        case TIPS:
            sb = CommonUtils.colorText(name, "#89CB2B") + " " + CommonUtils.colorText(content,"#d4b66e");
            break;
		}

		return Html.fromHtml(sb);
	}

}
