/*
 * Searches the members of one circle by keyword and keeps the hits in SearchMemberCache under that
 * circle id. The start offset decides how the cache changes. A request at offset 0 clears the
 * circle's entry as soon as any response or error arrives, then replaces it with the new hits,
 * while a later page appends to the entry. The callback receives either the hit count and total
 * pages, or a failure code.
 */
package com.dw.quan.data.command;

import com.android.volley.VolleyError;
import com.dw.quan.data.jce.circle.SearchCircleMemberReq;
import com.dw.quan.data.jce.circle.SearchCircleMemberRsp;
import com.dw.quan.data.jce.circle.UserSession;
import com.dw.quan.data.request.JceRequest;
import com.dw.quan.quanmember.SearchMemberCache;
import com.dw.quan.util.Logger;
import com.qq.jce.wup.UniPacket;

/**
 * 搜索圈成员
 *  
 */
public class SearchCircleMemberCommand extends BaseDataCommand {

	/**
	 * These fields let the response handlers tell a first page (start 0) from a later page and
	 * find the cache entry to change.
	 */
	private int start = 0;
	private String circleId;

	public SearchCircleMemberCommand(UserSession stSession, String keyword,String circleId,int start,int reqCount, Command command,
			CommandCallback listener) {
		operation = "searchCircleMember";
		callback = listener;
		commandType = command;
		this.start = start;
		this.circleId = circleId;
		SearchCircleMemberReq reqObj = new SearchCircleMemberReq();
		reqObj.sCircleId = circleId;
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
		
		// The cache is cleared before the return code is checked, so a failed first-page search
		// leaves the circle's entry empty instead of keeping hits from an earlier request.
		if (start == 0) {
			SearchMemberCache.getInstance().replaceMembers(circleId, null);
		}
		Integer errorcode = uniPacket.getByClass("", 0);
		if (errorcode != null && errorcode == 0) {
			SearchCircleMemberRsp rspObj = new SearchCircleMemberRsp();
			rspObj = uniPacket.getByClass(rspField, rspObj);
			if (rspObj != null) {				
				if (rspObj.vMemberItems != null && rspObj.vMemberItems.size() > 0) {
					Logger.logVerboseTagged("DataCommand", "searchCircleMember" + " -- success," + "size: " + rspObj.vMemberItems.size());
					if (start == 0) {
						SearchMemberCache.getInstance().replaceMembers(circleId, rspObj.vMemberItems);
					}else{
						SearchMemberCache.getInstance().addMembers(circleId, rspObj.vMemberItems);
					}
					if (callback != null) {
						// Unlike the other commands here, the second and third arguments are the
						// hit count and rspObj.totalPage, not startTime.
						callback.onSuccess(this, rspObj.vMemberItems.size(), rspObj.totalPage);
					}
				} else {
					if (callback != null) {
						callback.onFail(this, startTime, 100002);
					}
					Logger.logErrorTagged("DataCommand", "searchCircleMember" + " -- fail,no content!!!");
				}
			} else {
				if (callback != null) {
					callback.onFail(this, startTime, -103);
				}
				Logger.logErrorTagged("DataCommand", "searchCircleMember" + " -- fail");
			}

		} else {
			if (errorcode == null) {
				errorcode = -99;
			}
			if (callback != null) {
				callback.onFail(this, startTime, errorcode);
			}
			Logger.logErrorTagged("DataCommand", "searchCircleMember" + " -- fail," + "errorcode = " + errorcode);
		}
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// A transport error on the first page empties the cache in the same way, so the entry
		// never keeps results that don't match the current request.
		if (start == 0) {
			SearchMemberCache.getInstance().replaceMembers(circleId, null);
		}
		if (callback != null) {
			callback.onFail(this, startTime, 100001);
		}
		Logger.logErrorTagged("DataCommand", "searchCircleMember" + " -- onErrorResponse -- msg :" + error);

	}

}
