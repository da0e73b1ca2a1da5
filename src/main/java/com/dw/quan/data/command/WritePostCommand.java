/*
 * Sends a new post to a circle, optionally with mentioned users, a source circle and a topic post,
 * and records the server's post id on success. The reply body is decoded before the return code is
 * checked, so on a non-zero code its sErrorMsg can be kept for getErrorMsg. Success needs a zero
 * code and a returned sPid. A missing sPid or code is reported as -99, other codes pass through,
 * and transport errors give 100001.
 */
package com.dw.quan.data.command;

import com.android.volley.VolleyError;
import com.dw.quan.data.jce.circle.PostFieldDetail;
import com.dw.quan.data.jce.circle.UserAccount;
import com.dw.quan.data.jce.circle.UserSession;
import com.dw.quan.data.jce.circle.WritePostReq;
import com.dw.quan.data.jce.circle.WritePostRsp;
import com.dw.quan.data.request.JceRequest;
import com.dw.quan.util.Logger;
import com.qq.jce.wup.UniPacket;

import java.util.ArrayList;

/**
 * @Package com.dw.quan.data.command
 * @Description 发帖的命令
 */
public class WritePostCommand extends BaseCommand {
	/**
	 * Server message from the last reply with a non-zero or missing code; null otherwise.
	 */
	private String errorMsg = null;
	/**
	 * Not sent to the server; it is only returned by getSourceId, which lets a listener relate the
	 * reply to the caller's own record.
	 */
	private String sourceId;
	private String pid;
	public WritePostCommand(String sourceId,String circleId,PostFieldDetail postField,UserSession stSession,
			ArrayList<UserAccount> vAtFriends,String sFromCircleId,String sTopicPostId,
			IDataCommand.Command cmdType,CommandCallback listener) {
		//封装请求消息
		this.operation = "writePost";	
		this.callback = listener;
		this.commandType = cmdType;
		
		this.sourceId = sourceId;
		WritePostReq req = new WritePostReq();
		req.stSession = stSession;
		req.sCircleId = circleId;
		req.stPostField = postField;
		req.vAtFriends = vAtFriends;
		req.sFromCircleId = sFromCircleId;
		req.sTopicPostId = sTopicPostId;
		
		this.request = new JceRequest(this.moduleName, this.operation, this.commandType);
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
		// Decoded here, before the code check, because the failure branch also reads sErrorMsg
		// from it.
		WritePostRsp response = new WritePostRsp();
		response  = logicResponse.getByClass(this.rspField, response);
		Logger.logDebugTagged(logTag, "rsp = "+response);
		if(iResponseCode != null && 0 == iResponseCode ){
			// A zero return code with no sPid is reported through onFail.
			if(response != null && response.sPid != null)
			{
				pid = response.sPid;
				if(callback != null){
					callback.onSuccess(this, 0, 0);
				}
				Logger.logVerboseTagged("DataCommand", "writePost -- success");
			} else {
				if(callback != null){
					callback.onFail(this, this.startTime, -99);
				}
				Logger.logErrorTagged("DataCommand","writePost -- fail");
			}
		} else {
			if( null == iResponseCode){
				iResponseCode = -99;
			}
			if(callback != null){
				callback.onFail(this, this.startTime, iResponseCode);
			}
			
			Logger.logErrorTagged("DataCommand","writePost -- fail,errorcode = "+iResponseCode);
			// Only the failure-code branch records the message; a zero code without sPid leaves
			// errorMsg unchanged.
			if(response != null) errorMsg = response.sErrorMsg;
		}
	}

	@Override
	public void onErrorResponse(VolleyError e) {
		if(callback != null){
			callback.onFail(this, 0, 100001);
		}
		Logger.logErrorTagged("DataCommand","writePost -- onErrorResponse -- msg :"+e);
	}

	public String getSourceId() {
		return sourceId;
	}

	public String getPid() {
		return pid;
	}

	public String getErrorMsg() {
		return errorMsg;
	}
	
	
}
