/*
 * Sends one filter word to the server under the current account session and reports the result.
 * The superclass decodes the reply. With return code 0 this override only signals success. With a
 * non-zero code it reads SetFilterWordRsp and keeps its sMessage in result for the listener.
 */
package com.dw.quan.data.command;

import com.android.volley.VolleyError;
import com.dw.quan.data.jce.circle.SetFilterWordReq;
import com.dw.quan.data.jce.circle.SetFilterWordRsp;
import com.dw.quan.data.request.JceRequest;
import com.dw.quan.account.AccountManager;
import com.dw.quan.util.Logger;
import com.qq.jce.wup.UniPacket;

public class SetFilterWordCommand extends BaseDataCommand{

	public SetFilterWordCommand(String word,CommandCallback listener){
		commandType = Command.CMD_SET_FILTER_WORD;
		operation = "setFilterWord";
		callback = listener;
		SetFilterWordReq req = new SetFilterWordReq();
		req.stSession = AccountManager.getInstance().toUserSession();
		req.sWord =word;
		
		request = new JceRequest(moduleName,operation,commandType);
		request.put(reqField, req);
	}
	@Override
	protected UniPacket parseResponse(byte[] response) {
		UniPacket uniPacket = super.parseResponse(response);
		if (uniPacket ==null){
			return null;
		}
		int errorcode = uniPacket.getByClass("",0);
		if (errorcode==0){
			Logger.logDebugTagged("DataCommand", logTag+" -- success ..");
			if (callback!=null){
				// Both callbacks receive -1, so listeners cannot tell server codes apart and must
				// read result for detail after a failure.
				callback.onSuccess(this, startTime,-1);
			}
		}
		else{
			SetFilterWordRsp rsp = new SetFilterWordRsp();
			rsp = uniPacket.getByClass(rspField, rsp);
			// result stays unchanged on success and is set here only in the failure branch, to
			// null when the response object is absent.
			result = rsp != null ? rsp.sMessage : null;
			if (callback!=null){
				callback.onFail(this, startTime,-1);
			}
		}
		
		return uniPacket;
	}
	@Override
	public void handleError(VolleyError error) {
		super.handleError(error);
	}

}
