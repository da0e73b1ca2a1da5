/*
 * Loads one page of hot posts for a subject and records them in the shared post cache. The
 * constructor turns the paging inputs (a start index, a page size and the last post id seen) into
 * the request. handleResponse checks the return code, keeps the page's summaries and square-circle
 * info for the getters, caches each summary as a Post, then calls onSuccess. isFirstPage is
 * derived from the start index alone, so a request with start index 0 counts as the first page
 * whatever the other inputs are.
 */
package com.dw.quan.data.command;

import com.android.volley.VolleyError;
import com.dw.quan.data.Post;
import com.dw.quan.data.PostCache;
import com.dw.quan.data.jce.circle.CircleInfo;
import com.dw.quan.data.jce.circle.GetHotPostListReq;
import com.dw.quan.data.jce.circle.GetHotPostListRsp;
import com.dw.quan.data.jce.circle.PostSummary;
import com.dw.quan.data.jce.circle.UserSession;
import com.dw.quan.data.request.JceRequest;
import com.dw.quan.util.Logger;
import com.qq.jce.wup.UniPacket;

import java.util.ArrayList;

public class GetHotPostListCommand extends BaseDataCommand {

	/**
	 * Null until a successful reply; afterwards the very list from the response.
	 */
	ArrayList<PostSummary> postSummaries;

	int startIndex = 0;
	/**
	 * Never set by this class, so isEnd always returns false.
	 */
	boolean end = false;
	CircleInfo circleInfo = null;

	public GetHotPostListCommand(UserSession session, int subjectId, String lastPostId, int startIndex, int pageSize, CommandCallback callback) {
		GetHotPostListReq req = new GetHotPostListReq();
		req.stSession = session;
		req.iReqCount = pageSize;
		req.iStart = startIndex;
		
		// Kept only so isFirstPage can tell whether this request began at index 0.
		this.startIndex = startIndex;
		req.iReqCount = pageSize;
		req.iSubject = subjectId;
		// lastPostId is sent with the start index so the server can continue after the last post
		// already shown.
		req.sLastPostId = lastPostId;

		operation = "getHotPostList";
		this.callback = callback;
		this.commandType = IDataCommand.Command.CMD_GET_HOT_POST_LIST;

		request = new JceRequest(moduleName, operation, commandType);
		request.put(reqField, req);
		Logger.logDebugTagged("DataCommand", "getHotPostList" + " -- " + "lastPostId = " + lastPostId);
	}

	@Override
	public void handleResponse(byte[] response) {
		UniPacket uniPacket = new UniPacket();
		try {
			uniPacket.setEncodeName("utf-8");
			// Only Exception is caught here, so an out-of-memory error while decoding is not
			// swallowed.
			uniPacket.decode(response);
		} catch (Exception e) {
			e.printStackTrace();
		}

		Integer ret = uniPacket.getByClass("", Integer.valueOf(0));
		if ((ret == null) || (ret.intValue() != 0)) {
			if (ret == null) {
				// A missing return code is reported as -99; any nonzero code goes to onFail
				// unchanged.
				ret = -99;
			}

			if (callback != null) {
				callback.onFail(GetHotPostListCommand.this, startTime, ret);
			}
			Logger.logErrorTagged("DataCommand", "getHotPostList" + " -- " + "fail,errorcode = " + ret);
		} else {
			GetHotPostListRsp result = new GetHotPostListRsp();
			result = uniPacket.getByClass(rspField, result);

			postSummaries = result.vPostSummary;
			circleInfo = result.stSquareCircleInfo;
				// Each summary is wrapped in a new Post and put into PostCache before onSuccess,
				// so listeners find the posts already cached.
				for (PostSummary postSummary : result.vPostSummary) {
					Post post = new Post(postSummary);
					PostCache.getInstance().putPost(post);
				}

			if (callback != null) {
				// The third argument is ret, which is always 0 on this branch, not the page size.
				callback.onSuccess(GetHotPostListCommand.this, startTime, ret);
			}

			// The id of the last summary is used only for the log line; it stays "" for an empty
			// page.
			String lastPostId = "";
			if (result.vPostSummary.size() > 0) {
				lastPostId = result.vPostSummary.get(
						result.vPostSummary.size() - 1).sPid;
			}
			Logger.logVerboseTagged("DataCommand", "getHotPostList"
					+ " -- " + "success --"
					+ ",size = " + result.vPostSummary.size()
					+ ",lastPostId=" + lastPostId);
		}
	}

	@Override
	public void handleError(VolleyError error) {
		if (callback != null) {
			callback.onFail(GetHotPostListCommand.this, startTime, 100001);
		}
		Logger.logErrorTagged("DataCommand", "getHotPostList" + " -- " + "onErrorResponse -- msg :" + error);

	}

	public ArrayList<PostSummary> getPostSummaries() {
		return postSummaries;
	}


	public boolean isEnd() {
		return end;
	}


	public boolean isFirstPage() {
		return startIndex == 0;
	}

	public CircleInfo getSquareCircleInfo(){
		return circleInfo;
	}
}
