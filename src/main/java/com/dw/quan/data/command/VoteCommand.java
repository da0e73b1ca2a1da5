/*
 * Sends a vote for one option of a post. On a zero return code with a decoded reply, it copies the
 * returned vote state into the cached Post, if any, and into result before calling onSuccess. A
 * zero code with no reply body fails with -103, a non-zero code is passed on, a missing code
 * becomes -99, and transport errors become 100001. The command type is supplied by the caller.
 */
package com.dw.quan.data.command;

import com.android.volley.VolleyError;
import com.dw.quan.data.Post;
import com.dw.quan.data.PostCache;
import com.dw.quan.data.jce.circle.Comment;
import com.dw.quan.data.jce.circle.UserSession;
import com.dw.quan.data.jce.circle.VoteReq;
import com.dw.quan.data.jce.circle.VoteRsp;
import com.dw.quan.data.request.JceRequest;
import com.dw.quan.util.Logger;
import com.qq.jce.wup.UniPacket;

/**
 * @Package com.dw.quan.data.command
 * @Description 投票的命令
 */
public class VoteCommand extends BaseCommand {
	/**
	 * Held only for callers through getComment and setComment; the request and the reply handling
	 * do not touch it.
	 */
	private Comment comment = null;
	/**
	 * Kept so handleResponse can find the cached Post to update.
	 */
	private String postId;
	public VoteCommand(String circleId,String postId,int voteNo,UserSession stSession,
			IDataCommand.Command cmdType,CommandCallback listener) {
		//封装请求消息
		this.operation = "vote";	
		this.callback = listener;
		this.commandType = cmdType;
		
		this.postId = postId;
		VoteReq req = new VoteReq();
		
		// A null circle id is sent as an empty string.
		req.sCircleId = circleId == null ? "" : circleId;
		req.sPostId = postId;
		req.iVoteNo = voteNo; 
		req.stSession = stSession;
		
		this.request = new JceRequest(this.moduleName, this.operation,this.commandType);
		this.request.put(this.reqField, req);
	}

	@Override
	public void handleResponse(byte[] data) {
		UniPacket logicResponse = new UniPacket();
		try {
			logicResponse.setEncodeName("utf-8");
			logicResponse.decode(data);
		} catch (Exception e) {
			e.printStackTrace();
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		}
		
		Integer iResponseCode = logicResponse.getByClass("",Integer.valueOf(0));
		if(iResponseCode != null && 0 == iResponseCode ){
			VoteRsp response = new VoteRsp();
			response  = logicResponse.getByClass(this.rspField, response);
			
			if(response != null)
			{
				Post post = PostCache.getInstance().getPost(postId);
				// A post that is not cached is skipped, but result is still set, so the caller
				// receives the vote state either way.
				if(post != null) {
					post.setVote(response.stVote);
				}

				result = response.stVote;
				
				if(callback != null){
					callback.onSuccess(this, this.startTime, 0);
				}
				Logger.logVerboseTagged("DataCommand", "vote -- success");
			} else {
				if(callback != null){
					callback.onFail(this, this.startTime, -103);
				}
				Logger.logErrorTagged("DataCommand","vote -- fail");
			}
		} else {
			if( null == iResponseCode){
				iResponseCode = -99;
			}
			if(callback != null){
				callback.onFail(this, this.startTime, iResponseCode);
			}
			Logger.logErrorTagged("DataCommand","vote -- fail , err code "+iResponseCode);
		}
	}

	@Override
	public void onErrorResponse(VolleyError e) {
		if(callback != null){
			callback.onFail(this, startTime, 100001);
		}
		Logger.logErrorTagged("DataCommand","vote -- onErrorResponse -- msg :"+e);
	}

	public Comment getComment() {
		return comment;
	}

	public void setComment(Comment comment) {
		this.comment = comment;
	}
	
}
