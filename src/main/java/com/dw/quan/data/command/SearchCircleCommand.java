/*
 * Searches circles by keyword one page at a time and exposes the decoded SearchCircleRsp through
 * result. The caller supplies both the session and the Command type, so one class can serve more
 * than one command slot. onResponse checks the return code first and then the circle list, and an
 * empty list counts as a failure rather than an empty success.
 */
package com.dw.quan.data.command;

import com.android.volley.VolleyError;
import com.dw.quan.data.jce.circle.SearchCircleReq;
import com.dw.quan.data.jce.circle.SearchCircleRsp;
import com.dw.quan.data.jce.circle.UserSession;
import com.dw.quan.data.request.JceRequest;
import com.dw.quan.util.Logger;
import com.qq.jce.wup.UniPacket;

/**
 * 搜索圈子
 *  
 */
public class SearchCircleCommand extends BaseDataCommand {

	/**
	 * The paging values given to the constructor are kept on the command. reqCount is also read
	 * back when the request is filled in.
	 */
	private int start = 0;
	private int reqCount = 0;

	public SearchCircleCommand(UserSession stSession, String keyword, int start, int count, Command command,
			CommandCallback listener) {
		operation = "searchCircle";
		callback = listener;
		commandType = command;
		this.start = start;
		this.reqCount = count;
		SearchCircleReq reqObj = new SearchCircleReq();
		reqObj.stSession = stSession;
		reqObj.sKeyword = keyword;
		reqObj.iStart = start;
		reqObj.iReqCount = reqCount;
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
			SearchCircleRsp rspObj = new SearchCircleRsp();
			rspObj = uniPacket.getByClass(rspField, rspObj);
			// result is set even when the list turns out empty, so a listener's onFail can still
			// inspect the response object.
			result = rspObj;
			if (rspObj != null && rspObj.vCircle != null && rspObj.vCircle.size() > 0) {
				Logger.logVerboseTagged("DataCommand", " searchCircle success ");
				if (callback != null) {
					// The third argument is the number of circles found, so 7 circles gives
					// onSuccess(this, startTime, 7).
					callback.onSuccess(this, startTime, rspObj.vCircle.size());
				}
			} else {
				Logger.logErrorTagged("DataCommand", "searchCircle----no content");
				if (callback != null) {
					// Both a null response and an empty vCircle end here with code 100002.
					callback.onFail(this, startTime, 100002);
				}
			}
		} else {
			if (errorcode == null) {
				errorcode = -99;
			}
			if (callback != null) {
				callback.onFail(this, startTime, errorcode);
			}
			Logger.logErrorTagged("DataCommand", "searchCircle" + " -- fail," + "errorcode = " + errorcode);
		}
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		if (callback != null) {
			callback.onFail(this, startTime, 100001);
		}
		Logger.logErrorTagged("DataCommand", "searchCircle" + " -- onErrorResponse -- msg :" + error);

	}

}
