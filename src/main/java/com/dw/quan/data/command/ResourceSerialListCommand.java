/*
 * Requests a page of a resource's chapter list and merges it into ResourceDataManager under the
 * same order key that getLastSerial reads. A caller pages on by passing the id and time of the
 * last chapter held. A null or empty last id marks the first page, which replaces the held list;
 * later pages are appended to it.
 */
package com.dw.quan.data.command;

import android.text.TextUtils;

import com.dw.quan.data.ResourceDataManager;
import com.dw.quan.data.jce.circle.ResourceSerialListReq;
import com.dw.quan.data.jce.circle.ResourceSerialListRsp;
import com.dw.quan.data.jce.circle.UserSession;
import com.dw.quan.data.request.JceRequest;
import com.dw.quan.util.Logger;
import com.qq.jce.wup.UniPacket;

/**
 * Fetches a page of a resource's chapters in one order, after the chapter with the given id and
 * time (none for the first page), into ResourceDataManager. The callback value is the number of
 * chapters the page held, 0 when there are no more.
 */
public class ResourceSerialListCommand extends BaseCommand {

	private final String resourceId;
	private final int indexOrder;
	private final boolean firstPage;

	public ResourceSerialListCommand(int businessId, String resourceId, String lastSerialId, long lastSerialTime,
			int indexOrder, int count, UserSession session, CommandCallback callback) {
		operation = "getResourceSerialList";
		this.callback = callback;
		commandType = IDataCommand.Command.CMD_GETRESOURCESEARIAL_LIST;
		this.resourceId = resourceId;
		this.indexOrder = indexOrder;
		// Decided here from the request, not from the response, because putSerialItems needs it to
		// choose between replacing and appending.
		this.firstPage = TextUtils.isEmpty(lastSerialId);

		ResourceSerialListReq req = new ResourceSerialListReq();
		req.stSession = session;
		req.eBusinessId = businessId;
		req.sResourceId = resourceId;
		req.sLastSerialId = lastSerialId;
		req.lLastSerialTime = lastSerialTime;
		req.iIndexOrder = indexOrder;
		req.iReqCount = count;

		request = new JceRequest(moduleName, operation, commandType);
		request.put(reqField, req);
	}

	@Override
	public void handleResponse(byte[] response) {
		UniPacket packet = parseResponse(response);
		if (packet == null) {
			return;
		}
		int ret = parseRetCode(packet);
		if (ret == 0) {
			ResourceSerialListRsp rsp = packet.getByClass(rspField, new ResourceSerialListRsp());
			// A missing response body or a missing list counts as an empty page.
			int size = rsp == null || rsp.vSerialItem == null ? 0 : rsp.vSerialItem.size();
			// An empty first page still writes, leaving an empty list, so getSerialItems returns
			// that list rather than older chapters. An empty later page leaves the cache as it
			// was. For example, 20 held chapters plus a later page of 10 give 30.
			if (firstPage || size > 0) {
				ResourceDataManager.getInstance().putSerialItems(indexOrder, resourceId,
						rsp == null ? null : rsp.vSerialItem, firstPage);
			}
			if (callback != null) {
				callback.onSuccess(this, startTime, size);
			}
			Logger.logVerboseTagged(TAG, logTag + " -- success, size = " + size);
		} else {
			if (callback != null) {
				callback.onFail(this, startTime, ret);
			}
			Logger.logErrorTagged(TAG, logTag + " -- fail,errorcode = " + ret);
		}
	}
}
