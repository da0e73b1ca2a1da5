/*
 * Sends a comment on a post and, on success, records the id the server assigned. The constructor
 * keeps the commented post's id and the post fields so the listener can match the reply to what
 * was sent. handleResponse decodes the packet and treats a zero code plus a returned sPid as
 * success. Every other outcome goes through onFail: -99 for a missing sPid or missing code, the
 * server code otherwise. Transport errors give 100001.
 */
package com.dw.quan.data.command;

import com.android.volley.VolleyError;
import com.dw.quan.data.jce.circle.PostFieldDetail;
import com.dw.quan.data.jce.circle.UserAccount;
import com.dw.quan.data.jce.circle.UserSession;
import com.dw.quan.data.jce.circle.WriteCommentReq;
import com.dw.quan.data.jce.circle.WriteCommentRsp;
import com.dw.quan.data.request.JceRequest;
import com.dw.quan.util.Logger;
import com.qq.jce.wup.UniPacket;

import java.util.ArrayList;

/**
 * @Package com.dw.quan.data.command
 * @Description 写评论的命令
 */
public class WriteCommentCommand extends BaseCommand {
	/**
	 * Server-assigned id of the new comment; null until a successful reply.
	 */
	private String resultPid;
	private PostFieldDetail postField;
	private String referPid;
	public WriteCommentCommand(String circleId,PostFieldDetail postField,String localId,
			String pid,String topicPostId,ArrayList<UserAccount> vAtFriends,
			UserSession stSession,IDataCommand.Command cmdType,CommandCallback listener) {
		//封装请求消息
		this.operation = "writeComment";	
		this.callback = listener;
		this.commandType = cmdType;
		
		this.postField = postField;
		this.referPid = pid;//referPid为被评论postId
		WriteCommentReq req = new WriteCommentReq();
		req.stSession = stSession;
		req.sCircleId = circleId;
		req.stPostField = postField; 
		// The caller's local id goes out in sPid; the server's id comes back in the reply's sPid
		// and is kept in resultPid.
		req.sPid = localId; 
		req.sTopicPostId = topicPostId;
		req.sReferPid = pid;
		
		req.vAtFriends = vAtFriends;
		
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
			WriteCommentRsp response = new WriteCommentRsp();
			response  = logicResponse.getByClass(this.rspField, response);
			Logger.logDebugTagged(logTag, "rsp = "+response);
			
			// A zero return code with a missing sPid is reported to the listener through onFail.
			if(response != null && response.sPid != null)
			{
				resultPid = response.sPid;
				if(callback != null){
					callback.onSuccess(this, this.startTime, 0);
				}
				Logger.logVerboseTagged("DataCommand", "writeComment -- success");
			} else {
				if(callback != null){
					callback.onFail(this, this.startTime, -99);
				}
				Logger.logErrorTagged("DataCommand","writeComment -- fail");
			}
		} else {
			if( null == iResponseCode){
				iResponseCode = -99;
			}
			if(callback != null){
				callback.onFail(this, this.startTime, iResponseCode);
			}
			Logger.logErrorTagged("DataCommand","writeComment -- fail,errorcode = "+iResponseCode);
		}
	}

	@Override
	public void onErrorResponse(VolleyError e) {
		if(callback != null){
			// Network failures are reported with the fixed code 100001 in place of a server code.
			callback.onFail(this, startTime, 100001);
		}
		Logger.logErrorTagged("DataCommand","writeComment -- onErrorResponse -- msg :"+e);
	}

	/**
	 * Returns the post fields given to the constructor, the same object that was put in the
	 * request.
	 */
	public PostFieldDetail getPostField()
	{
		return postField;
	}

	public String getReferPid() {
		return referPid;
	}

	public String getResultPid() {
		return resultPid;
	}
	
}
