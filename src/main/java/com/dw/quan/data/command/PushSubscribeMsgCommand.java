/*
 * Subscribes the current user, by session, to push messages for one post. Its parseResponse
 * override lets the inherited parsing decode the packet and reads the return code through
 * parseRetCode. On 0 it stores the decoded PushSubscribeMsgRsp in result before calling onSuccess
 * with 0; any other code goes to onFail unchanged.
 */
package com.dw.quan.data.command;

import com.android.volley.VolleyError;
import com.dw.quan.data.jce.circle.PushSubscribeMsgReq;
import com.dw.quan.data.jce.circle.PushSubscribeMsgRsp;
import com.dw.quan.data.request.JceRequest;
import com.dw.quan.account.AccountManager;
import com.dw.quan.util.Logger;
import com.qq.jce.wup.UniPacket;

public class PushSubscribeMsgCommand extends BaseCommand {

	public PushSubscribeMsgCommand(String sPostId, CommandCallback c) {
		operation = "pushSubscribeMsg";
		callback = c;
		commandType = IDataCommand.Command.CMD_PUSH_SUBSCIRBE_MSG;
		
		PushSubscribeMsgReq req = new PushSubscribeMsgReq();
		AccountManager am = AccountManager.getInstance();
		req.stSession = am.toUserSession();
        req.sPostId = sPostId;
		
		request = new JceRequest(moduleName, operation, commandType);
		request.put(reqField, req);
	}
	
	@Override
	protected UniPacket parseResponse(byte[] byteArray) {
		UniPacket pack = super.parseResponse(byteArray);
		if (pack == null) {
			pack = null;
		} else {
			Integer retCode = parseRetCode(pack);
			if (retCode.intValue() == 0) {
				Logger.logDebugTagged(logTag, "ret = 0");
				PushSubscribeMsgRsp rsp = new PushSubscribeMsgRsp();
				// result is set before onSuccess, so the reply is stored when the callback runs.
				result = pack.getByClass(rspField, rsp);
				if (callback != null) {
					callback.onSuccess(this, startTime, 0);
				}
			} else {
				Logger.logDebugTagged(logTag, "ret = " + retCode);
				if (callback != null) {
					callback.onFail(this, startTime, retCode);
				}
			}
		}
		return pack;
	}

	@Override
	public void handleError(VolleyError error) {
		// Delegates wholly to the inherited handler.
		super.handleError(error);
	}
	
}
