/*
 * Requests one page of a live channel's feed and keeps the paging position in a FeedCursor shared
 * between calls. The constructor copies the cursor's last time, last feed index and count into the
 * request. A successful reply writes the server's next-get time and last feed index back into that
 * same cursor. Reusing one cursor for consecutive commands therefore moves forward page by page,
 * while a fresh cursor starts at time 0 and index 0.
 */
package com.dw.quan.data.command;

import com.android.volley.VolleyError;
import com.dw.quan.account.AccountManager;
import com.dw.quan.data.jce.circle.GetLiveFeedListReq;
import com.dw.quan.data.jce.circle.GetLiveFeedListRsp;
import com.dw.quan.data.request.JceRequest;
import com.dw.quan.util.Logger;
import com.qq.jce.wup.UniPacket;

public class GetLiveFeedListCommand extends BaseCommand{

	/**
	 * Paging state owned by the caller. It is read when a command is built and updated when a
	 * reply succeeds, so one instance should follow one feed.
	 */
	public static class FeedCursor
	{
		private long lastTime = 0;
		private int count = 0;
		private int pageSize = 0;
		private boolean hasMore = false;
		private int lastFeedIndex = 0;
		
		public FeedCursor(int count)
		{
			this.count = count;
			lastTime = 0;
		}
		
		public void setLastTime(long time)
		{
			lastTime = time;
		}
	}
	
	private FeedCursor cursor = null;
	
	/**
	 * cursor must be non-null, because its fields are read here and written again in
	 * parseResponse.
	 */
	public GetLiveFeedListCommand(String channelId, String lastId, FeedCursor cursor,
			CommandCallback callback)
	{
		operation = "getLiveFeedList";
		commandType = IDataCommand.Command.CMD_GET_LIVE_FEED;
		
		this.callback = callback;
		this.cursor = cursor;
		GetLiveFeedListReq req = new GetLiveFeedListReq();
		req.stSession = AccountManager.getInstance().toUserSession();
		req.sChannelId = channelId;
		req.sPostId = lastId;
		req.lLastTime = cursor.lastTime;
		req.iLastFeedIndex = cursor.lastFeedIndex;
		req.iCount = cursor.count;
		
		request = new JceRequest(moduleName, operation, commandType);
		request.put(reqField, req);
	}

	@Override
	protected UniPacket parseResponse(byte[] data)
	{
		UniPacket response = super.parseResponse(data);
		if (null == response)
		{
			return null;
		}
		
		// A non-zero code skips the cursor update, so the same cursor still points at the failed
		// page and can be used to retry it.
		Integer ret = response.getByClass("", Integer.valueOf(0));
		if (ret == 0)
		{
			GetLiveFeedListRsp rsp = new GetLiveFeedListRsp();
			rsp = response.getByClass(rspField, rsp);
			result = rsp;
			// The cursor is advanced before the callback runs, so a callback that builds the next
			// command with this cursor already asks for the following page.
			cursor.lastTime = rsp.getNextGetTime();
			cursor.lastFeedIndex = rsp.getLastFeedIndex();
			if (callback != null)
			{
				callback.onSuccess(this, startTime, 0);
			}
		}
		else
		{
			Logger.logDebugTagged(logTag, "ret = " + ret);

			if (callback != null)
			{
				callback.onFail(this, startTime, ret);
			}
		}
		return response;
	}

	@Override
	public void handleError(VolleyError error)
	{
		super.handleError(error);
	}

	
	
}
