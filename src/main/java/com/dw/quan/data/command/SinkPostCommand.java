/*
 * Asks the server to apply a sink-post action of type manageType to a post in a circle, using the
 * current account session, and reports back through the callback. circleId, postId and manageType
 * are copied both into fields and into the SinkPostReq. Of these fields, onResponse reads back
 * only manageType, and it passes it to onSuccess so the listener knows which action succeeded.
 */
package com.dw.quan.data.command;

import com.android.volley.VolleyError;
import com.dw.quan.data.jce.circle.SinkPostReq;
import com.dw.quan.data.request.JceRequest;
import com.dw.quan.account.AccountManager;
import com.dw.quan.util.Logger;
import com.qq.jce.wup.UniPacket;

/**
 * 沉底帖子
 *  
 */
public class SinkPostCommand extends BaseDataCommand {

	private String circleId;
	private String postId;
	/**
	 * Defaults to 0, but the constructor always overwrites it.
	 */
	private int manageType = 0;

	public SinkPostCommand(String circleId, String postId, int manageType, CommandCallback listener) {
		this.circleId = circleId;
		this.postId = postId;
		this.manageType = manageType;
		operation = "setSinkPost";
		callback = listener;
		commandType = Command.CMD_SINK_POST;
		SinkPostReq reqObj = new SinkPostReq();
		reqObj.sCircleId = circleId;
		reqObj.sPostId = postId;
		reqObj.eManageType = manageType;
		reqObj.stSession = AccountManager.getInstance().toUserSession();
		request = new JceRequest(moduleName, operation, commandType);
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
			if (callback != null) {
				// On success the third argument is manageType rather than a server code, so a
				// command built with manageType 1 calls onSuccess(this, startTime, 1).
				callback.onSuccess(this, startTime, manageType);
			}
			Logger.logVerboseTagged("DataCommand", "sinkPost" + " -- success");

		} else {
			if (errorcode == null) {
				errorcode = -99;
			}
			if (callback != null) {
				callback.onFail(this, startTime, errorcode);
			}
			Logger.logErrorTagged("DataCommand", "sinkPost" + " -- fail," + "errorcode = " + errorcode);
		}
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		if (callback != null) {
			callback.onFail(this, startTime, 100001);
		}
		Logger.logErrorTagged("DataCommand", "sinkPost" + " -- onErrorResponse -- msg :" + error);

	}

}
