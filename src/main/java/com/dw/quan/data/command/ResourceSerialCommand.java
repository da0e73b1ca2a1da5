/*
 * Sends a getSerialInfo request for one chapter of a resource. On a code-0 response that carries
 * the chapter, it keeps the chapter's item so the getters below can read the post id, name, brief
 * and web address. Failure codes, or a code-0 response without the chapter, go to the callback's
 * onFail, and the getters then return null.
 */
package com.dw.quan.data.command;

import com.dw.quan.data.jce.circle.ResourceSerial;
import com.dw.quan.data.jce.circle.ResourceSerialItem;
import com.dw.quan.data.jce.circle.SerialInfoReq;
import com.dw.quan.data.jce.circle.SerialInfoRsp;
import com.dw.quan.data.jce.circle.UserSession;
import com.dw.quan.data.request.JceRequest;
import com.dw.quan.util.Logger;
import com.qq.jce.wup.UniPacket;

/**
 * Fetches one chapter of a resource: its post, name, brief and web page.
 */
public class ResourceSerialCommand extends BaseCommand {

	/**
	 * Set only by a successful response; null before one arrives or after a failure.
	 */
	private ResourceSerialItem serialItem;

	public ResourceSerialCommand(String resourceId, String serialId, int businessId, UserSession session,
			CommandCallback callback) {
		operation = "getSerialInfo";
		this.callback = callback;
		commandType = IDataCommand.Command.CMD_GET_RESOURCE_SERIAL;

		SerialInfoReq req = new SerialInfoReq();
		req.stSession = session;
		req.eBusinessId = businessId;
		req.sResourceId = resourceId;
		req.sSerialId = serialId;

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
			SerialInfoRsp rsp = packet.getByClass(rspField, new SerialInfoRsp());
			// The serial itself is checked too, so after onSuccess every getter reads from a
			// non-null chapter.
			if (rsp == null || rsp.stSerialItem == null || rsp.stSerialItem.stSerial == null) {
				if (callback != null) {
					callback.onFail(this, startTime, -103);
				}
				Logger.logErrorTagged(TAG, logTag + " -- fail, no serial");
				return;
			}
			serialItem = rsp.stSerialItem;
			// The result is the whole response, unlike the intro command, which stores only the
			// introduction.
			setResult(rsp);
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

	/**
	 * Null-safe base of the four getters; each returns null until a chapter has arrived.
	 */
	private ResourceSerial getSerial() {
		return serialItem == null ? null : serialItem.stSerial;
	}

	public ResourceSerialItem getSerialItem() {
		return serialItem;
	}

	public String getPostId() {
		return getSerial() == null ? null : getSerial().sPostId;
	}

	public String getResourceTitle() {
		return getSerial() == null ? null : getSerial().sName;
	}

	public String getNovelBrief() {
		return getSerial() == null ? null : getSerial().sBrief;
	}

	public String getWebUrl() {
		return getSerial() == null ? null : getSerial().sSerialWebUrl;
	}
}
