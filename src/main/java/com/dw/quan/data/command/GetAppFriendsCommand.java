/*
 * Fetches the app friends offered for one circle and stores them in the invite cache.
 * handleResponse checks the return code first (missing becomes -99), then the response object
 * (missing becomes -103), then the friend list itself. Only a non-empty list counts as success and
 * is cached; an absent or empty list ends in onFail with 100002, and a transport error in onFail
 * with 100001.
 */
package com.dw.quan.data.command;

import com.android.volley.VolleyError;
import com.dw.quan.data.jce.circle.AppFriends4CircleReq;
import com.dw.quan.data.jce.circle.AppFriends4CircleRsp;
import com.dw.quan.data.jce.circle.UserSession;
import com.dw.quan.data.request.JceRequest;
import com.dw.quan.invitefriend.InviteCache;
import com.dw.quan.util.Logger;
import com.qq.jce.wup.UniPacket;

public class GetAppFriendsCommand extends BaseDataCommand {

	public GetAppFriendsCommand(UserSession session, IDataCommand.Command cmd,String sCircleId, CommandCallback callback) {

		operation = "getAppFriends4Circle";
		this.callback = callback;
		this.commandType = cmd;
		AppFriends4CircleReq reqObj = new AppFriends4CircleReq();
		reqObj.stSession = session;
		// sCircleId is passed through as given; the constructor does no checks on it.
		reqObj.sCircleId = sCircleId;

		request = new JceRequest(moduleName, operation, commandType);
		request.put(reqField, reqObj);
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

		Integer ret = uniPacket.getByClass("",
				Integer.valueOf(0));
		if ((ret == null) || (ret.intValue() != 0)) {
			if (ret == null) {
				ret = -99;
			}
			if (callback != null) {
				// The server's nonzero code is passed to onFail as it is.
				callback.onFail(GetAppFriendsCommand.this, startTime, ret);
			}
			Logger.logErrorTagged("DataCommand",
					"getUserAppFriends -- fail,errorcode = " + ret);
			return;
		}

		AppFriends4CircleRsp result = new AppFriends4CircleRsp();
		result = uniPacket.getByClass(rspField, result);
		if (result == null) {
			if (callback != null) {
				callback.onFail(GetAppFriendsCommand.this, startTime, -103);
			}
			Logger.logErrorTagged("DataCommand", "getUserAppFriends -- fail");
			return;
		}

		// The cache is written only in the branch that also needs a non-null callback, so with no
		// callback the friends are neither cached nor reported; with one, success carries the list
		// size.
		if (callback != null && result.vFriends != null
				&& result.vFriends.size()>0) {
			InviteCache.getInstance().setAppFriends(result.vFriends);
			callback.onSuccess(GetAppFriendsCommand.this, startTime,
					result.vFriends.size());
			Logger.logVerboseTagged("DataCommand",
					"getUserAppFriends -- success,size: "
							+ result.vFriends.size());
		} else {
			// Reached both for an empty list and for a missing callback, which is why the callback
			// is checked again.
			if (callback != null) {
				callback.onFail(GetAppFriendsCommand.this, startTime, 100002);
			}
			Logger.logErrorTagged("DataCommand",
					"getUserAppFriends -- fail,no content!!!");
		}
	}

	@Override
	public void handleError(VolleyError error) {
		if (callback != null) {
			callback.onFail(GetAppFriendsCommand.this, startTime, 100001);
		}
		Logger.logErrorTagged("DataCommand", "getUserAppFriends -- "
				+ "onErrorResponse -- msg :" + error);

	}

}
