/*
 * Builds a getResourceIntro request for a business, resource and session. On a response with
 * return code 0 it caches the decoded introduction in ResourceDataManager, keeps it as the
 * command's result and reports success to the callback. A nonzero code, or a code of 0 that comes
 * without an introduction, reports failure instead.
 */
package com.dw.quan.data.command;

import com.dw.quan.data.ResourceDataManager;
import com.dw.quan.data.jce.circle.ResourceIntroReq;
import com.dw.quan.data.jce.circle.ResourceIntroRsp;
import com.dw.quan.data.jce.circle.UserSession;
import com.dw.quan.data.request.JceRequest;
import com.dw.quan.util.Logger;
import com.qq.jce.wup.UniPacket;

/**
 * Fetches the introduction of a resource (a novel: name, author, class, cover, brief, web page)
 * and keeps it in ResourceDataManager.
 */
public class ResourceIntroCommand extends BaseCommand {

	public ResourceIntroCommand(int businessId, String resourceId, UserSession session, CommandCallback callback) {
		operation = "getResourceIntro";
		this.callback = callback;
		commandType = IDataCommand.Command.CMD_GETRESOURCEINTRO;

		ResourceIntroReq req = new ResourceIntroReq();
		req.stSession = session;
		req.eBusinessId = businessId;
		req.sResourceId = resourceId;

		request = new JceRequest(moduleName, operation, commandType);
		request.put(reqField, req);
	}

	@Override
	public void handleResponse(byte[] response) {
		UniPacket packet = parseResponse(response);
		// An undecodable response ends here without calling the callback.
		if (packet == null) {
			return;
		}
		int ret = parseRetCode(packet);
		if (ret == 0) {
			ResourceIntroRsp rsp = packet.getByClass(rspField, new ResourceIntroRsp());
			if (rsp == null || rsp.stResourceIntro == null) {
				if (callback != null) {
					// A code-0 answer without an introduction still fails, with -103.
					callback.onFail(this, startTime, -103);
				}
				Logger.logErrorTagged(TAG, logTag + " -- fail, no intro");
				return;
			}
			// Cached before the callback runs, so a listener can already read it from
			// ResourceDataManager.
			ResourceDataManager.getInstance().putResourceIntro(rsp.stResourceIntro);
			setResult(rsp.stResourceIntro);
			if (callback != null) {
				callback.onSuccess(this, startTime, 0);
			}
			Logger.logVerboseTagged(TAG, logTag + " -- success");
		} else {
			if (callback != null) {
				callback.onFail(this, startTime, ret);
			}
			Logger.logErrorTagged(TAG, logTag + " -- fail,errorcode = " + ret);
		}
	}
}
