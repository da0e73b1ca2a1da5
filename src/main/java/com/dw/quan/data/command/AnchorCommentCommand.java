/*
 * Fetches a post's detail together with the comments around one anchor comment and hands the
 * result either to the shared post cache or to this command's own fields. The constructor builds
 * the request and handleResponse decodes the reply: it checks the return code, then reads the
 * response object, then stores it. Every outcome ends in exactly one callback: onFail with the
 * server code, 100004 for parse problems or 100001 for network errors, or onSuccess with the
 * number of comments received.
 */
package com.dw.quan.data.command;

import com.android.volley.VolleyError;
import com.dw.quan.account.AccountManager;
import com.dw.quan.data.Post;
import com.dw.quan.data.PostCache;
import com.dw.quan.data.jce.circle.AnchorCommentReq;
import com.dw.quan.data.jce.circle.AnchorCommentRsp;
import com.dw.quan.data.jce.circle.CircleSimpleInfo;
import com.dw.quan.data.jce.circle.Comment;
import com.dw.quan.data.jce.circle.PostSummary;
import com.dw.quan.data.request.JceRequest;
import com.dw.quan.util.Logger;
import com.qq.jce.wup.UniPacket;

import java.util.ArrayList;

public class AnchorCommentCommand extends BaseDataCommand {
	private String postId;
	private String circleId;
	private String anchorCommentId;
	private boolean saveToPost;

	/**
	 * Stays 0, and comments stays null, until a successful reply arrives with saveToPost false;
	 * with saveToPost true they are never filled.
	 */
	private int commentPos = 0;
	private ArrayList<Comment> comments;

	public AnchorCommentCommand(String postId, String circleId,
			String anchorCommentId, boolean save, CommandCallback callback) {
		operation = "getAnchorComment";
		this.callback = callback;
		this.commandType = IDataCommand.Command.CMD_GET_POSTDEAIL_BY_ANCHOR_COMENT;
		this.postId = postId;
		this.circleId = circleId;
		this.anchorCommentId = anchorCommentId;
		this.saveToPost = save;

		// The session comes from the account manager when the command is built, not from a caller,
		// and the server is asked for up to 20 comments.
		AnchorCommentReq reqObj = new AnchorCommentReq();
		reqObj.stSession = AccountManager.getInstance().toUserSession();
		reqObj.sPostId = postId;
		reqObj.sAnchorCommentId = this.anchorCommentId;
		reqObj.iNeedNum = 20;

		request = new JceRequest(moduleName, operation, commandType);
		request.put(reqField, reqObj);
	}

	@Override
	public void handleResponse(byte[] response) {
		// Decode failures, including running out of memory, are only printed, so the code after
		// them runs on a possibly empty packet and relies on the return-code check below.
		UniPacket uniPacket = new UniPacket();
		try {
			uniPacket.setEncodeName("utf-8");
			uniPacket.decode(response);
		} catch (Exception e) {
			e.printStackTrace();
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		}

		// The empty-name entry carries the server's return code; a missing code is reported as
		// 100004, and any nonzero code is passed to onFail unchanged.
		Integer ret = uniPacket.getByClass("",
				Integer.valueOf(0));
		if ((ret == null) || (ret.intValue() != 0)) {
			if (ret == null) {
				ret = 100004;
			}
			if (callback != null) {
				callback.onFail(AnchorCommentCommand.this, startTime,
						ret.intValue());
			}
			Logger.logErrorTagged("DataCommand",
					"getAnchorComment --  error in packet.getByClass "
							+ "retCode: " + ret);
			return;
		}

		AnchorCommentRsp rspObj = new AnchorCommentRsp();
		try {
			rspObj = uniPacket.getByClass(rspField, rspObj);
		} catch (Exception e1) {
			e1.printStackTrace();
			if (callback != null) {
				callback.onFail(AnchorCommentCommand.this, startTime,
						100004);
			}
			Logger.logErrorTagged("DataCommand",
					"getAnchorComment -- error in parse packet "
							+ "packet.getByClass  " + rspField);
			return;
		}

		// A reply without post detail is reported as a failure.
		if ((rspObj == null) || (rspObj.stPostDetail == null)) {
			if (callback != null) {
				callback.onFail(AnchorCommentCommand.this, startTime,
						100004);
			}
			Logger.logErrorTagged("DataCommand", "getAnchorComment -- fail");
			return;
		}

		Logger.logVerboseTagged("DataCommand", "getAnchorComment -- success");
		if (saveToPost) {
			// The reply is merged into any Post already cached under postId; otherwise a summary
			// is built from the detail so a new Post can be cached first.
			Post post = PostCache.getInstance().getPost(postId);

			if (post == null) {
				PostSummary summary = new PostSummary();
				summary.lTime = rspObj.stPostDetail.lTime;
				summary.sPid = postId;
				summary.stCircleSimpleInfo = new CircleSimpleInfo();
				// circleId is used only here, when the cached Post has to be created from scratch.
				summary.stCircleSimpleInfo.sCircleId = circleId;
				summary.stPostUser = rspObj.stPostDetail.stPostUser;
				summary.iCommentNum = rspObj.stPostDetail.iCommentNum;
				summary.iPraiseNum = rspObj.stPostDetail.iPraiseNum;
				summary.ePostType = rspObj.stPostDetail.ePostType;
				summary.bNicePost = rspObj.stPostDetail.bNicePost;
				summary.stFromCircleInfo = rspObj.stPostDetail.stFromCircleInfo;
				summary.stScoreLevelInfo = rspObj.stPostDetail.stScoreLevelInfo;
				post = new Post(summary);
				PostCache.getInstance().putPost(post);
				Logger.logVerboseTagged("AnchorCommentComand",
						"add a Post into PostManager...");
			}
			post.setPostDetail(rspObj.stPostDetail);

			int commentNum = 1;
			post.setComments(commentNum, rspObj.vComment);
			post.setAnchorCommentPos(rspObj.iCommentPos);
		} else {
			// Without saving, the comments and the anchor position stay on this command for
			// getCommentList and getAnchorIndex.
			commentPos = rspObj.iCommentPos;
			comments = rspObj.vComment;
		}
		if (callback != null) {
			// The success count is the number of comments returned, or 0 when the list is absent.
			callback.onSuccess(AnchorCommentCommand.this, startTime,
					rspObj.vComment == null ? 0 : rspObj.vComment.size());
		}
	}

	@Override
	public void handleError(VolleyError error) {
		if (callback != null) {
			// 100001 is the code this command reports for transport errors, as distinct from the
			// 100004 used for bad replies.
			callback.onFail(AnchorCommentCommand.this, startTime, 100001);
		}
		Logger.logErrorTagged("DataCommand", "getAnchorComment -- "
				+ "onErrorResponse -- msg :" + error);

	}

	/** The comments around the anchor, kept here when they are not saved to the post. */
	public ArrayList<Comment> getCommentList() {
		return comments;
	}

	/** The anchor comment's position in getCommentList. */
	public int getAnchorIndex() {
		return commentPos;
	}

}
