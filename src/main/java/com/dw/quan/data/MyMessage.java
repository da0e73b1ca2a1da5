/*
 * Wraps a server MsgInfo for the message list and reads sender, circle, referred-post and reply
 * fields straight from it. Most getters dereference nested fields without checks, so they assume
 * the message carries those fields. Only the two comment-id getters and getVideoInfo return null
 * when parts are missing. The parameter list is read and written by name code: getParamText joins
 * codes 1 and 12, and the count methods use code 4.
 */
package com.dw.quan.data;

import com.dw.quan.data.jce.circle.ImageInfo;
import com.dw.quan.data.jce.circle.MsgInfo;
import com.dw.quan.data.jce.circle.MsgParam;
import com.dw.quan.data.jce.circle.ResourceIdent;
import com.dw.quan.data.jce.circle.VideoInfo;
import com.dw.quan.data.jce.circle.UserInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class MyMessage implements Serializable {

	private MsgInfo mMsgInfo;

	public MyMessage(MsgInfo msgInfo) {
		mMsgInfo = msgInfo;
	}

	public String getMsgId() {
		return mMsgInfo.sMsgId;
	}

	public int getMsgType() {
		return mMsgInfo.eMsgType;
	}

	public String getFromNickname() {
		// Requires the from-user to be present, as do the other sender getters below.
		return mMsgInfo.stFrom.stMsgUser.sNickname;
	}

	public String getFromFaceIcon() {
		return mMsgInfo.stFrom.stMsgUser.sFaceIcon;
	}

	public UserInfo getFromUser() {
		return mMsgInfo.stFrom.stMsgUser;
	}

	public String getFromUserId() {
		return mMsgInfo.stFrom.stMsgUser.sUserId;
	}
	
	public int getFromAccountType(){
		return mMsgInfo.stFrom.stMsgUser.eAccountType;
	}

	public String getReplyText() {
		// Requires both reply info and its reply comment, and throws if either is missing.
		return mMsgInfo.stReplyInfo.stReplyComment.stCommentField.sText;
	}

	public String getReplyCommentText() {

		// The reply comment's id, the anchor a message opens its post at (getReplyText is its
		// text). Returns null when there is no reply info or reply comment, whereas getReplyText
		// would throw in that case.
		return (mMsgInfo.stReplyInfo != null && mMsgInfo.stReplyInfo.stReplyComment != null) ? mMsgInfo.stReplyInfo.stReplyComment.getPid()
				: null;

	}

	public String getReferCommentText() {
		// Like getReplyCommentText, this returns the refer comment's id through getPid, or null
		// when reply info or the refer comment is missing.
		return (mMsgInfo.stReplyInfo != null && mMsgInfo.stReplyInfo.stReferComment != null) ? mMsgInfo.stReplyInfo.stReferComment.getPid()
				: null;
	}

	public String getReferCommentFieldText() {
		// Needs reply info and a refer comment, and gives that comment's text.
		return mMsgInfo.stReplyInfo.stReferComment.stCommentField.sText;
	}

	public String getReferPostId() {
		return mMsgInfo.getFromPostId();
	}

	public String getReferPostImage() {
		// Returns the URL of the first image, or null when there are none. The referred post must
		// be present.
		ArrayList<ImageInfo> imagelist = mMsgInfo.stReferPost.getVImages();
		if (imagelist != null && imagelist.size() > 0) {
			return imagelist.get(0).getPicUrl();
		}
		return null;
	}
	
	public long getMsgTime() {
		return mMsgInfo.iMsgTime;
	}

	public String getCircleName() {
		return mMsgInfo.stMsgBelong.sCircleName;
	}

	public String getCircleId() {
		return mMsgInfo.stMsgBelong.sCircleId;
	}
	
	public String getMsgText() {
		// Returns the same value as getReferPostId, the message's from-post id.
		return mMsgInfo.getFromPostId();
	}

	/**
	 * EMsgPostType of the post the message is about: 0 normal, 1 novel chapter, 2 video.
	 */
	public int getKind() {
		return mMsgInfo.ePostType;
	}

	public ResourceIdent getResourceIdent() {
		return mMsgInfo.stResourceIdent;
	}

	public VideoInfo getVideoInfo() {
		return mMsgInfo.stReferPost != null ? mMsgInfo.stReferPost.stVideoInfo : null;
	}

	public String getParamText() {
		String msgText = null;
		// Returns null when there are no parameters and "" when none has name 1 or 12. Otherwise
		// the matching values are joined in list order: for params (1,"A"), (4,"3"), (12,"B") the
		// result is "AB".
		if (mMsgInfo.vMsgParam != null && mMsgInfo.vMsgParam.size() != 0) {
			msgText = "";
			for (MsgParam param : mMsgInfo.vMsgParam) {
				if (param.getEMsgParamName() == 1 || param.getEMsgParamName() == 12) {
					msgText = msgText + param.getSParamValue();
				}
			}
		}
		return msgText;
	}

	public void setCountParam(int count) {
		if (mMsgInfo.vMsgParam != null && mMsgInfo.vMsgParam.size() != 0) {
			// Writes the count as a decimal string into every parameter named 4; it has no effect
			// if none exists.
			for (MsgParam param : mMsgInfo.vMsgParam) {
				if (param.getEMsgParamName() == 4) {
					param.setSParamValue(Integer.toString(count));
				}
			}
		}
	}
	
	public int getCountParamValue() {
		if (mMsgInfo.vMsgParam != null && mMsgInfo.vMsgParam.size() != 0) {
			for (MsgParam param : mMsgInfo.vMsgParam) {
				if (param.getEMsgParamName() == 4) {
					// Parses the first parameter named 4. Integer.parseInt throws
					// NumberFormatException if that value is not a decimal integer, and the method
					// returns -1 when no such parameter exists.
					return Integer.parseInt(param.getSParamValue());
				}
			}
		} 
		return -1;
	}
}
