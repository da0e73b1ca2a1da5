/*
 * Asks the server how many circles the current user may create and how many they have already
 * created, and caches both numbers per user. handleResponse decodes the reply, treats a missing
 * return code as -99 and a missing response object as -103, writes the two counts, and only then
 * calls onSuccess. A transport error ends in onFail with 100001 instead.
 */
package com.dw.quan.data.command;

import com.android.volley.VolleyError;
import com.dw.quan.account.AccountManager;
import com.dw.quan.data.ContextCache;
import com.dw.quan.data.jce.circle.CreateCircleNumReq;
import com.dw.quan.data.jce.circle.CreateCircleNumRsp;
import com.dw.quan.data.jce.circle.UserSession;
import com.dw.quan.data.request.JceRequest;
import com.dw.quan.util.Logger;
import com.qq.jce.wup.UniPacket;

public class CreateCircleNumCommand extends BaseDataCommand {

	public CreateCircleNumCommand(UserSession session, IDataCommand.Command command,
			CommandCallback callback) {
		operation = "getCreateCircleNum";
		this.callback = callback;
		this.commandType = command;
		CreateCircleNumReq reqObj = new CreateCircleNumReq();
		// The session is supplied by the caller, but the counts are later stored under the current
		// user id, so the two should belong to the same user.
		reqObj.stSession = session;
		request = new JceRequest(moduleName, operation, commandType);
		request.put(reqField, reqObj);
	}

	@Override
	public void handleResponse(byte[] response) {
		// Decode errors are only printed; an undecodable reply then fails at the return-code
		// check.
		UniPacket uniPacket = new UniPacket();
		try {
			uniPacket.setEncodeName("utf-8");
			uniPacket.decode(response);
		} catch (Exception e) {
			e.printStackTrace();
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		}

		Integer ret = uniPacket.getByClass("", Integer.valueOf(0));
		if ((ret == null) || (ret.intValue() != 0)) {
			if (ret == null) {
				ret = Integer.valueOf(-99);
			}
			if (callback != null) {
				callback.onFail(CreateCircleNumCommand.this, startTime,
						ret.intValue());
			}
			Logger.logErrorTagged("DataCommand",
					"getCreateCircleNum -- fail,errorcode = " + ret);
			return;
		}

		CreateCircleNumRsp result = new CreateCircleNumRsp();
		// The response is read only after a zero return code; a null result here becomes -103.
		result = uniPacket.getByClass(rspField, result);
		if (result == null) {
			if (callback != null) {
				callback.onFail(CreateCircleNumCommand.this, startTime,
						-103);
			}
			Logger.logErrorTagged("DataCommand", "getCreateCircleNum -- fail");
			return;
		}

		// Total creations go to setCreateLimit and created-so-far to setCreatedCount, both keyed by the
		// current user id.
		ContextCache.getInstance().setCreateLimit(
				AccountManager.getInstance().getCurrentUserId(),
				result.iTotalCreateNum);
		ContextCache.getInstance().setCreatedCount(
				AccountManager.getInstance().getCurrentUserId(),
				result.iHasCreateNum);
		// The counts are in the cache before onSuccess runs, so listeners can read them from
		// ContextCache; the count argument is always 0.
		if (callback != null) {
			callback.onSuccess(CreateCircleNumCommand.this, startTime, 0);
		}
		Logger.logVerboseTagged("DataCommand", "getCreateCircleNum -- success");
	}

	@Override
	public void handleError(VolleyError error) {
		if (callback != null) {
			callback.onFail(CreateCircleNumCommand.this, startTime, 100001);
		}
		Logger.logErrorTagged("DataCommand", "getCreateCircleNum -- "
				+ "onErrorResponse -- msg :" + error);

	}

}
