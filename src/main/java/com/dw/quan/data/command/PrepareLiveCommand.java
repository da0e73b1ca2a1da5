/*
 * Asks the server to prepare a live session for a circle under the current user's session. It
 * overrides parseResponse: once the inherited parsing yields a packet, a zero return code stores
 * the decoded PrepareLiveRsp in result and calls onSuccess with 0. Any other code is passed to
 * onFail.
 */
package com.dw.quan.data.command;

import com.android.volley.VolleyError;
import com.dw.quan.data.jce.circle.PrepareLiveReq;
import com.dw.quan.data.jce.circle.PrepareLiveRsp;
import com.dw.quan.data.request.JceRequest;
import com.dw.quan.account.AccountManager;
import com.dw.quan.util.Logger;
import com.qq.jce.wup.UniPacket;

public class PrepareLiveCommand extends BaseCommand {

	public PrepareLiveCommand(CommandCallback c , String sCircleId) {
		operation = "prepareLive";
		callback = c;
		commandType = IDataCommand.Command.CMD_PREPARE_LIVER;
		
		PrepareLiveReq req = new PrepareLiveReq();
		AccountManager am = AccountManager.getInstance();
		req.stSession = am.toUserSession();
        req.sCircleId = sCircleId;
		
		request = new JceRequest(moduleName, operation, commandType);
		request.put(reqField, req);
	}
	
	@Override
	protected UniPacket parseResponse(byte[] byteArray) {
		UniPacket pack = super.parseResponse(byteArray);
		if (pack == null) {
			pack = null;
		} else {
			Integer retCode = pack.getByClass("", Integer.valueOf(0));
			if (retCode.intValue() == 0) {
				
				PrepareLiveRsp rsp = new PrepareLiveRsp();
				// result is assigned before onSuccess, so the reply is already stored when the
				// callback runs.
				result = pack.getByClass(rspField, rsp);
				Logger.logDebugTagged(logTag, "rsp = " + result);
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
		// Adds nothing to the inherited error handling.
		super.handleError(error);
	}
	
}
