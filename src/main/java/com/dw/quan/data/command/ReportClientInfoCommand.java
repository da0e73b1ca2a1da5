/*
 * Reports details of this device and client to the server: GUID, user agent, device id, screen
 * size, APN and push token, together with the current account session. The constructor reads every
 * value from AccountManager, ServerConfig and NetworkInfo2 when the command is built, so the
 * report shows the state at that moment, not at send time. onResponse decodes the reply, and it
 * calls the callback only on failure.
 */
package com.dw.quan.data.command;

import com.android.volley.VolleyError;
import com.dw.quan.ServerConfig;
import com.dw.quan.MTT.NetworkInfo2;
import com.dw.quan.data.jce.circle.ClientInfo;
import com.dw.quan.data.jce.circle.ReportClientInfo;
import com.dw.quan.data.request.JceRequest;
import com.dw.quan.account.AccountManager;
import com.dw.quan.util.Logger;
import com.qq.jce.wup.UniPacket;

/**
 * 上报客户端信息
 *  
 */
public class ReportClientInfoCommand extends BaseDataCommand {

	public ReportClientInfoCommand(CommandCallback listener) {
		operation = "reportClientInfo";
		callback = listener;

		commandType = Command.CMD_REPORT_CLIENT_INFO;
		ReportClientInfo reqObj = new ReportClientInfo();
		reqObj.stSession = AccountManager.getInstance().toUserSession();
		AccountManager manager = AccountManager.getInstance();
		ClientInfo item = new ClientInfo();
		item.sGuid = manager.getGuid();
		item.sQua = ServerConfig.getUserAgent();
		item.sImei = manager.getDeviceId();
		item.iScreenWidth = manager.getScreenWidth();
		item.iScreenHeight = manager.getScreenHeight();
		item.sApn = NetworkInfo2.getApn();
		// The client type is fixed to 1 for every report.
		item.eClientType = 1;
		reqObj.stClientInfo = item;
		reqObj.sPushToken = manager.getPushToken();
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
		// A successful report is only logged and callback.onSuccess is never called, so callers
		// hear back only through onFail.
		if (errorcode != null && errorcode == 0) {
			Logger.logVerboseTagged("DataCommand", "reportClientInfo -- success");
			
		} else {
			if (errorcode == null) {
				errorcode = -99;
			}
			if (callback != null) {
				callback.onFail(this, startTime, errorcode);
			}
			Logger.logErrorTagged("DataCommand", "reportClientInfo -- fail," + "errorcode = " + errorcode);
		}
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		if (callback != null) {
			// Every transport error maps to the fixed code 100001, the same value the other
			// commands here pass.
			callback.onFail(this, startTime, 100001);
		}
		Logger.logErrorTagged("DataCommand", "reportClientInfo -- onErrorResponse -- msg :" + error);

	}

}
