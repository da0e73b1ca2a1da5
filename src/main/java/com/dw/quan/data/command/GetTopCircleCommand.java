/*
 * Requests ranked circle lists for one or more conditions and keeps the decoded response in the
 * inherited result field. The constructor works out a scope value from the conditions. Every
 * callback sends that value in the time slot, so the listener can tell which ranking the reply
 * belongs to.
 */
package com.dw.quan.data.command;

import com.android.volley.VolleyError;
import com.dw.quan.data.jce.circle.TopCircleCondition;
import com.dw.quan.data.jce.circle.TopCircleReq;
import com.dw.quan.data.jce.circle.TopCircleRsp;
import com.dw.quan.data.jce.circle.UserSession;
import com.dw.quan.data.request.JceRequest;
import com.dw.quan.util.Logger;
import com.qq.jce.wup.UniPacket;

import java.util.ArrayList;

public class GetTopCircleCommand extends BaseCommand {

	// Passed to the callback in place of the start time
	private int scope = 0;

	public GetTopCircleCommand(UserSession session,
			ArrayList<TopCircleCondition> vCondition,
			Command cmd, CommandCallback callback) {
		this.operation = "getTopCircle";
		this.callback = callback;
		this.commandType = cmd;
		TopCircleReq req = new TopCircleReq();
		req.stSession = session;
		req.vConditions = vCondition;
		
		this.request =
				new JceRequest(moduleName, operation, commandType);
		request.put(this.reqField, req);

		// Several conditions give 2. A single condition with iStart greater than 0 gives 0 for
		// eType 0 and 1 otherwise. With iStart 0 the scope stays 0, so {iStart=20, eType=3} gives
		// 1 and {iStart=0, eType=3} gives 0.
		if (vCondition.size() > 1) {
			scope = 2;
		} else {
			// vCondition must hold at least one entry, since get(0) throws on an empty list.
			TopCircleCondition c = vCondition.get(0);
			if (c.iStart > 0) {
				if (c.getEType() == 0) {
					scope = 0;
				} else {
					scope = 1;
				}
			}
		}
	}

	@Override
	public void handleResponse(byte[] response) {
		UniPacket uniPacket = new UniPacket();
		try {
			uniPacket.setEncodeName("utf-8");
			uniPacket.decode(response);
		} catch (Exception e) {
			e.printStackTrace();
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		}
		Integer retCode = uniPacket.getByClass("", 0);
		if (retCode != null && retCode == 0) {
			TopCircleRsp rsp = new TopCircleRsp();
			rsp = uniPacket.getByClass(rspField, rsp);
			if (rsp != null) {
				// result is set before onSuccess so the listener can read the response from the
				// command.
				result = rsp;
				if (callback != null) {
					callback.onSuccess(this, scope, 0);
				}
				Logger.logVerboseTagged("DataCommand",
						"get ranking Circle  list -- success ");
				Logger.logDebugTagged("test","GetTopCircleCommand rsp = " + rsp);
			} else {
				if (callback != null) {
					// -103 means the packet succeeded but had no rsp field.
					callback.onFail(this, scope,
							-103);
				}
				Logger.logErrorTagged("DataCommand",
						"getTopCircle -- fail");
			}
		} else {
			if (retCode == null) {
				// -99 replaces a missing return code.
				retCode = -99;
			}
			if (callback != null) {
				callback.onFail(this, scope, retCode);
			}
			Logger.logErrorTagged("DataCommand",
					"getTopCircle -- fail,errorcode = " + retCode);
		}
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		if (callback != null) {
			// Network errors report 100001, still with scope in the time slot.
			callback.onFail(this, scope,
					100001);
		}
		Logger.logErrorTagged("DataCommand",
				"getTopCircle -- onErrorResponse -- msg :" + error);
	}

}
