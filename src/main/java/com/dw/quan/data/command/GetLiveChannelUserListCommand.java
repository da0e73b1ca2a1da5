/*
 * Builds a getLiveChannelUserList request from a channel id and a user role. When the reply comes
 * back, a return code of 0 stores the decoded user-list response as the command's result and
 * reports success. Any other code reports failure with that code.
 */
package com.dw.quan.data.command;

import com.android.volley.VolleyError;
import com.dw.quan.data.jce.circle.GetLiveChannelUserListReq;
import com.dw.quan.data.jce.circle.GetLiveChannelUserListRsp;
import com.dw.quan.data.request.JceRequest;
import com.dw.quan.util.Logger;
import com.qq.jce.wup.UniPacket;

public class GetLiveChannelUserListCommand extends BaseCommand
{

	
	public GetLiveChannelUserListCommand( String channelId, int eUserRole, CommandCallback callback)
	{
		operation = "getLiveChannelUserList";
		this.callback = callback;
		commandType = IDataCommand.Command.CMD_GET_LIVE_CHANNEL_USER_LIST;
		
		GetLiveChannelUserListReq req = new GetLiveChannelUserListReq();
		req.channelId = channelId;
		req.eUserRole = eUserRole;
		
		request = new JceRequest(moduleName, operation, commandType);
		request.put(reqField, req);
	}
	
	@Override
	protected UniPacket parseResponse(byte[] data)
	{
		// A null packet from the base parser ends handling at once. Neither onSuccess nor onFail
		// is called, so the caller hears nothing for this reply.
		UniPacket response = super.parseResponse(data);
		if (null == response)
		{
			return null;
		}
		
		Integer ret = parseRetCode(response);
		if (ret == 0)
		{
			GetLiveChannelUserListRsp rsp = new GetLiveChannelUserListRsp();
			rsp = response.getByClass(rspField, rsp);
			// The decoded response is kept in the inherited result before the callback runs, so
			// the callback can read it from the command passed to it.
			result = rsp;
			Logger.logDebugTagged(logTag, "ret = 0,rsp="+rsp);
			
			if (callback != null)
			{
				callback.onSuccess(this, startTime, 0);
			}
		}
		else
		{
			Logger.logDebugTagged(logTag, "ret = "+ret);
			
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
		// Only delegates, so transport errors are handled exactly as the base class handles them.
		super.handleError(error);
	}

	
}
