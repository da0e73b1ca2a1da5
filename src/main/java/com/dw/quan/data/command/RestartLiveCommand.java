/*
 * Asks the server to restart the live broadcast of a post in a channel, including whether the user
 * subscribes, and passes the outcome to the callback. The superclass parseResponse decodes the
 * reply. This override then reads the return code, keeps the decoded RestartLiveRsp in result, and
 * calls onSuccess for code 0 or onFail with the server's code otherwise.
 */
package com.dw.quan.data.command;

import com.android.volley.VolleyError;
import com.dw.quan.data.jce.circle.RestartLiveReq;
import com.dw.quan.data.jce.circle.RestartLiveRsp;
import com.dw.quan.data.request.JceRequest;
import com.dw.quan.account.AccountManager;
import com.dw.quan.util.Logger;
import com.qq.jce.wup.UniPacket;

public class RestartLiveCommand extends BaseDataCommand{

	public RestartLiveCommand(String channelId,String postId, boolean subscribe,
			CommandCallback listener) {
		operation = "restartLive";
		callback = listener;
		RestartLiveReq req = new RestartLiveReq();
		req.stSession = AccountManager.getInstance().toUserSession();
		req.sChannelId = channelId;
		req.sPostId = postId;
		req.bIsSubscribe = subscribe;
		commandType = Command.CMD_RESTART_LIVE;
		request = new JceRequest(moduleName, operation, commandType);
		request.put(reqField, req);
		

	}

	@Override
	protected UniPacket parseResponse(byte[] response) {
		UniPacket uniPacket = super.parseResponse(response);
		// If the superclass gives back a null packet, the method returns at once and this method
		// calls no callback.
		if (uniPacket == null) {
			return null;
		}
		
		int errorcode = parseRetCode(uniPacket);
		RestartLiveRsp rsp = new RestartLiveRsp();
		result = uniPacket.getByClass(rspField,rsp);
		Logger.logDebugTagged(logTag, "rsp:"+result);
		if (errorcode == 0) {
			if (callback != null) {
				callback.onSuccess(this, startTime, 0);
			}
		} else {
			if (callback != null) {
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
