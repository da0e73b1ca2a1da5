/*
 * Sends a map of user-setting fields to the server under the signed-in account's session and
 * reports the outcome through the callback. The constructor builds the request with the current
 * session and puts it into a JceRequest under reqField. onResponse decodes the reply packet and
 * reads its return code, and onErrorResponse handles transport failures.
 */
package com.dw.quan.data.command;

import com.android.volley.VolleyError;
import com.dw.quan.data.jce.circle.ModifyUserSettingReq;
import com.dw.quan.data.request.JceRequest;
import com.dw.quan.account.AccountManager;
import com.dw.quan.util.Logger;
import com.qq.jce.wup.UniPacket;

import java.util.Map;

/**
 * 修改用户设置
 *  
 */
public class ModifyUserSettingCommand extends BaseDataCommand {

	/**
	 * mFields goes into the request as given, so its keys and values reach the server unchanged.
	 */
	public ModifyUserSettingCommand(Map<Integer, String> mFields, CommandCallback listener) {
		operation = "modifyUserSetting";
		callback = listener;
		commandType = Command.CMD_MODIFY_SETTING;
		ModifyUserSettingReq reqObj = new ModifyUserSettingReq();
		reqObj.stSession = AccountManager.getInstance().toUserSession();
		reqObj.mFields = mFields;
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
		// The return code is stored under the empty key, and the 0 argument gives the lookup its
		// Integer type. If the code is null, the else branch turns it into -99 before calling
		// onFail, and on success onSuccess always receives 0.
		Integer errorcode = uniPacket.getByClass("", 0);
		if (errorcode != null && errorcode == 0) {
			if (callback != null) {
				callback.onSuccess(this, startTime,errorcode);
			}
		} else {
			if (errorcode == null) {
				errorcode = -99;
			}
			if (callback != null) {
				callback.onFail(this, startTime, errorcode);
			}
			Logger.logErrorTagged("DataCommand", "SettingCommand" + " -- fail," + "errorcode = " + errorcode);
		}
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		if (callback != null) {
			callback.onFail(this, startTime, 100001);
		}
		Logger.logErrorTagged("DataCommand", "SettingCommand" + " -- onErrorResponse -- msg :" + error);

	}

}
