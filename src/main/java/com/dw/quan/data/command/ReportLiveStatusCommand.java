/*
 * Reports a status for a live post in a channel, with a reason, and passes the server's answer to
 * the callback. Instead of overriding onResponse, it overrides parseResponse. The superclass
 * decodes the packet, and this override reads the code through parseRetCode, stores the decoded
 * ReportLiveStatusRsp in result, and then calls onSuccess or onFail.
 */
package com.dw.quan.data.command;

import com.android.volley.VolleyError;
import com.dw.quan.data.jce.circle.ReportLiveStatusReq;
import com.dw.quan.data.jce.circle.ReportLiveStatusRsp;
import com.dw.quan.data.request.JceRequest;
import com.dw.quan.account.AccountManager;
import com.dw.quan.util.Logger;
import com.qq.jce.wup.UniPacket;

public class ReportLiveStatusCommand extends BaseDataCommand{

	public ReportLiveStatusCommand(String channelId,String postId, int reportType,
			String reason, CommandCallback listener) {
		operation = "reportLiveStatus";
		callback = listener;
		ReportLiveStatusReq req = new ReportLiveStatusReq();
		req.stSession = AccountManager.getInstance().toUserSession();
		req.sChannelId = channelId;
		req.sPostId = postId;
		// reportType is sent unchanged as eStatus, and the constructor does no range check on it.
		req.eStatus = reportType;
		req.sReason = reason;
		commandType = Command.CMD_REPORT_LIVE_STATUS;
		request = new JceRequest(moduleName, operation, commandType);
		request.put(reqField, req);
		Logger.logDebugTagged(logTag, "status:" +reportType);
	}

	@Override
	protected UniPacket parseResponse(byte[] response) {
		UniPacket uniPacket = super.parseResponse(response);
		if (uniPacket == null) {
			return null;
		}
		
		int errorcode = parseRetCode(uniPacket);
		ReportLiveStatusRsp rsp = new ReportLiveStatusRsp();
		// result is set before either callback runs, so a listener can read it in onSuccess or
		// onFail.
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
