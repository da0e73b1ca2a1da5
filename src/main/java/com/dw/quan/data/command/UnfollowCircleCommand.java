/*
 * Unfollows a circle for the current account session and reports the outcome to the callback. The
 * constructor builds an UnfollowCircleReq with the circle id and the session. onResponse checks
 * the return code and then requires that an UnfollowCircleRsp can be read, and both must hold
 * before onSuccess is called. onErrorResponse handles transport errors.
 */
package com.dw.quan.data.command;

import com.android.volley.VolleyError;
import com.dw.quan.data.jce.circle.UnfollowCircleReq;
import com.dw.quan.data.jce.circle.UnfollowCircleRsp;
import com.dw.quan.data.request.JceRequest;
import com.dw.quan.account.AccountManager;
import com.dw.quan.util.Logger;
import com.qq.jce.wup.UniPacket;

/**
 * 取消关注圈子
 *  
 */
public class UnfollowCircleCommand extends BaseDataCommand {
	
	public UnfollowCircleCommand(String circleId, CommandCallback listener) {

		operation = "unfollowCircle";
		callback = listener;
		commandType = Command.CMD_UNFOLLOW_CIRCLE;

		UnfollowCircleReq reqObj = new UnfollowCircleReq();
		reqObj.sCircleId = circleId;
		reqObj.stSession = AccountManager.getInstance().toUserSession();
		request = new JceRequest(moduleName, operation ,commandType);
		request.put(reqField, reqObj);
	}

	
	@Override
	public void onResponse(byte[] response) {
		UniPacket uniPacket = new UniPacket();
		try {
			uniPacket.setEncodeName("utf-8");
			uniPacket.decode(response);
		} catch (Exception e) {
			e.printStackTrace();
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		}
		Integer errorcode = uniPacket.getByClass("", 0);
		if (errorcode != null && errorcode == 0) {
			UnfollowCircleRsp rspObj = new UnfollowCircleRsp();
			rspObj = uniPacket.getByClass(rspField, rspObj);
			// A zero return code is not enough: if the response object cannot be read, the command
			// fails with -103.
			if (rspObj != null) {				
				if (callback != null) {
					// The response content is neither stored in result nor used in any other way,
					// because its presence is the only check.
					callback.onSuccess(this, startTime, 0);
				}
				Logger.logVerboseTagged("DataCommand", "unfollowCircle" + " -- success");
			} else {
				if (callback != null) {
					callback.onFail(this, startTime, -103);
				}
				Logger.logErrorTagged("DataCommand","unfollowCircle" +  " -- fail");
			}


		} else {
			if (errorcode == null) {
				errorcode = -99;
			}
			if (callback != null) {
				callback.onFail(this, startTime, errorcode);
			}
			Logger.logErrorTagged("DataCommand", "unfollowCircle" + " -- fail," + "errorcode = " + errorcode);
		}
	}

	
	@Override
	public void onErrorResponse(VolleyError error) {
		if (callback != null) {
			// Every network-level failure reports 100001, and the VolleyError itself goes only to
			// the log.
			callback.onFail(this, startTime, 100001);
		}
		Logger.logErrorTagged("DataCommand", "unfollowCircle" + " -- onErrorResponse -- msg :" + error);

	}

}
