/*
 * Tells the server to stop the live broadcast of a post in a channel and passes the return code to
 * the callback. The constructor logs the channel and post ids. The superclass parseResponse
 * decodes the reply, and this override stores the decoded StopLiveRsp in result only when the code
 * is 0, so result is left untouched on failure.
 */
package com.dw.quan.data.command;

import com.android.volley.VolleyError;
import com.dw.quan.data.jce.circle.StopLiveReq;
import com.dw.quan.data.jce.circle.StopLiveRsp;
import com.dw.quan.data.request.JceRequest;
import com.dw.quan.account.AccountManager;
import com.dw.quan.util.Logger;
import com.qq.jce.wup.UniPacket;

public class StopLiveCommand extends BaseDataCommand{

	public StopLiveCommand(String channelId,String postId,CommandCallback listener){
		operation = "stopLive";
		callback = listener;
		StopLiveReq req = new StopLiveReq();
		req.stSession = AccountManager.getInstance().toUserSession();
		req.sChannelId = channelId;
		req.sPostId = postId;
		commandType = Command.CMD_STOP_LIVE;
		request = new JceRequest(moduleName,operation,commandType);
		request.put(reqField, req);
		Logger.logDebugTagged(logTag, "channelId:"+channelId+",postId:"+postId);
	}
	
	@Override
	protected UniPacket parseResponse(byte[] response) {
		UniPacket uniPacket = super.parseResponse(response);
		if (uniPacket ==null){
			return null;
		}
		int errorcode = uniPacket.getByClass("", 0);
		if (errorcode==0){
			final StopLiveRsp rsp = new StopLiveRsp();
			result = uniPacket.getByClass(rspField, rsp);
			Logger.logDebugTagged(logTag, "rsp:"+rsp);
			if (callback!=null){
				callback.onSuccess(this, startTime, 0);
			}
		}else {
			// On failure the server's return code is logged and passed unchanged to onFail.
			Logger.logDebugTagged(logTag, "ret = "+errorcode);
			if (callback!=null){
				callback.onFail(this, startTime, errorcode);
			}
		}
		return uniPacket;
	}
	@Override
	public void handleError(VolleyError error) {
		super.handleError(error);
	}
}
