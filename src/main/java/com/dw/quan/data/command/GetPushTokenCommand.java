/*
 * Asks the server for a push token for this device and user, stores any token it gets, and then
 * starts a client-info report. The constructor builds the whole request. It takes the device id,
 * user id and user agent from AccountManager and ServerConfig, and sets the WUP URL as the session
 * id. handleResponse decodes the reply in two layers, a packet return code and then the response's
 * own iRtnCode. It passes each outcome to the callback, with -103, -99 or 100001 marking the
 * failures it finds itself.
 */
package com.dw.quan.data.command;

import com.android.volley.VolleyError;
import com.dw.quan.MTT.TokenFeatureReq;
import com.dw.quan.MTT.TokenFeatureRsp;
import com.dw.quan.ServerConfig;
import com.dw.quan.account.AccountManager;
import com.dw.quan.data.request.JceRequest;
import com.dw.quan.util.ByteUtil;
import com.dw.quan.util.Logger;
import com.qq.jce.wup.UniPacket;

public class GetPushTokenCommand extends BaseCommand {
	public GetPushTokenCommand(CommandCallback callback) {
		this.moduleName = "appinfo";
		this.operation = "doTokenFeature";
		this.reqField = "req";
		this.rspField = "rsp";
		this.callback = callback;
		this.commandType = Command.CMD_GET_PUSH_TOKEN;
		TokenFeatureReq req = new TokenFeatureReq();
		// The device id string is turned into bytes by ByteUtil before it goes into the request.
		req.vMBId = ByteUtil.toByteArray( AccountManager.getInstance().getDeviceId() );
		req.iAppId = 170901;
		req.sUrl = "qb://mtt.com/circle";
		req.cAppSrc = 2;
		req.sQua = ServerConfig.getUserAgent();
		req.sUid = AccountManager.getInstance().getCurrentUserId();
		this.request =
				new JceRequest(moduleName, operation, commandType);
		request.put(this.reqField, req);
		request.setSessionId(ServerConfig.getWupUrl());
	}

	@Override
	public void handleResponse(byte[] response) {
		UniPacket uniPacket = new UniPacket();
		try{
			uniPacket.setEncodeName("utf-8");
			uniPacket.decode(response);
		}catch (Exception e) {
			e.printStackTrace();
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		}
		// The field with the empty name carries the packet's return code; the 0 only tells
		// getByClass to read it as an Integer.
		Integer retCode = uniPacket.getByClass("", 0);
		if(retCode != null && retCode == 0){
			TokenFeatureRsp rsp = new TokenFeatureRsp();
			rsp = uniPacket.getByClass(rspField, rsp);
			if(rsp != null){	
				if(rsp.iRtnCode == 0){
					// The token is stored before the callback runs, so a listener reading
					// AccountManager in onSuccess already sees the new token.
					AccountManager.getInstance().setPushToken(rsp.sToken);
					if(callback != null){
						callback.onSuccess(this, startTime, rsp.iRtnCode);
					}
					Logger.logVerboseTagged("DataCommand", "GetPushToken -- success");
					if(AccountManager.getInstance().getPushToken() != null){
						// The client-info report goes out only once a token is stored, and it runs
						// with no callback of its own.
						new ReportClientInfoCommand(null).execute();
					}
				}else{
					if(callback != null){
						callback.onFail(this, startTime, rsp.iRtnCode);
					}
					Logger.logErrorTagged("DataCommand", "GetPushToken -- fail, error code = " + rsp.iRtnCode);
				}
			}else{
				if(callback != null){
					// -103 marks a packet whose return code is 0 but which has no rsp field.
					callback.onFail(this, startTime, -103);
				}
				if(rsp == null){
					Logger.logErrorTagged("DataCommand", "GetPushToken -- fail, rsp is null..");
				}else{
					Logger.logErrorTagged("DataCommand", "GetPushToken -- fail, error code = " + rsp.iRtnCode);
				}
			}
			// Prefs are saved whenever the packet return code is 0, even when the token request
			// failed on iRtnCode or a missing rsp.
			AccountManager.getInstance().saveToPrefs();
		}else{
			if(retCode == null){
				Logger.logErrorTagged("DataCommand", "GetPushToken retCode == null");
				// -99 stands in for an absent return code so the callback always receives a
				// number.
				retCode = -99;
			}
			if(callback != null){
				callback.onFail(this, startTime, retCode);
			}
			Logger.logErrorTagged("DataCommand", "GetPushToken -- fail,errorcode = " + retCode);
		}
	}

	@Override
	public void onErrorResponse(VolleyError arg0) {
		if(callback != null){
			// 100001 marks a transport failure reported by Volley rather than a server reply.
			callback.onFail(this, startTime, 100001);
		}
		Logger.logErrorTagged("DataCommand", "GetPushToken -- onErrorResponse -- msg :" + arg0);
	}

}
