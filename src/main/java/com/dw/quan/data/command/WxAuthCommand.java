/*
 * Exchanges an authorization code for an auth response through the idcenter4client module's wxAuth
 * operation. The module and response field names are set before JceRequest is created, because it
 * takes this.moduleName at construction. The reply is handled in parseResponse: on a zero code,
 * the decoded WXAuthResponse goes into result and onSuccess is called. Otherwise onFail receives
 * the code and result is not set here.
 */
package com.dw.quan.data.command;

import com.android.volley.VolleyError;
import com.dw.quan.MTT.WXAuthRequest;
import com.dw.quan.MTT.WXAuthResponse;
import com.dw.quan.data.request.JceRequest;
import com.dw.quan.util.Logger;
import com.qq.jce.wup.UniPacket;

/**
 * @Package com.dw.quan.data.command
 * @Description 微信授权登录的命令
 */
public class WxAuthCommand extends BaseCommand {

	public WxAuthCommand(String wxAuthCode,CommandCallback listener){
		this.moduleName = "idcenter4client";
		this.operation = "wxAuth";
		this.rspField = "stdRsp";
		
		this.callback = listener;
		this.commandType = IDataCommand.Command.CMD_WX_LOGIN;
		//封装请求消息
		WXAuthRequest data = new WXAuthRequest();
		data.sCode = wxAuthCode;
		data.sAppID = "YOUR_WECHAT_APP_ID"; //wechat login id
		
		this.request = new JceRequest(this.moduleName, this.operation,this.commandType);
		this.request.put(this.reqField, data);
		
		Logger.logDebugTagged(this.logTag, "code received");
	}
	
	@Override
	protected UniPacket parseResponse(byte[] data) {
		UniPacket response = super.parseResponse(data);
		// A null packet from the base parse ends here without any callback.
		if(response == null) return null;
		
		int ret = parseRetCode(response);
		if(ret == 0){
			WXAuthResponse authResponse = new WXAuthResponse();
			this.result =  response.<WXAuthResponse>getByClass(this.rspField, authResponse);
			
			Logger.logDebugTagged(this.logTag, "ret = " + ret + ",rsp = " + this.result);
			
			if(callback != null){
				callback.onSuccess(this, this.startTime, 0);
			}
		}else{
			Logger.logDebugTagged(this.logTag, "ret = "+ret);
			
			if(callback != null){
				callback.onFail(this, this.startTime, ret);
			}
		}
		
		return response;
	}

	@Override
	public void handleError(VolleyError error) {
		super.handleError(error);
	}
	
}
