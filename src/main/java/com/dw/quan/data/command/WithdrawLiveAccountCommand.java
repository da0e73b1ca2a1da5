/*
 * Builds a withdrawal request carrying the session, a login block filled by account type, the
 * current coin balance and the amount to withdraw. The reply is handled inside parseResponse: the
 * base class decodes the packet and parseRetCode supplies the code. The decoded reply is stored in
 * result whatever the code, and the listener then gets onSuccess for 0 or onFail with the code.
 */
package com.dw.quan.data.command;

import com.android.volley.VolleyError;
import com.dw.quan.data.jce.circle.LoginParam;
import com.dw.quan.data.jce.circle.WithdrawLiveAccountReq;
import com.dw.quan.data.jce.circle.WithdrawLiveAccountRsp;
import com.dw.quan.data.request.JceRequest;
import com.dw.quan.account.AccountManager;
import com.dw.quan.util.Logger;
import com.qq.jce.wup.UniPacket;

/**
 * @Description: 取dollar命令封装
 */
public class WithdrawLiveAccountCommand extends BaseCommand {

	/**
	 * @param iLiveCoinBalance	当前直播币余额
	 * @param iWithdrawNum	要提取dollar数目
	 * @param listener
	 */
	public WithdrawLiveAccountCommand(int iLiveCoinBalance,int iWithdrawNum,
			CommandCallback listener){
		this.operation = "withdrawLiveAccount";
		this.callback = listener;
		this.commandType = IDataCommand.Command.CMD_WITHDRAW_DOLLAR;
		//封装请求消息
		WithdrawLiveAccountReq data = new WithdrawLiveAccountReq();
		data.stSession = AccountManager.getInstance().toUserSession();
		
		LoginParam loginParam = new LoginParam();
		loginParam.eAccountType = AccountManager.getInstance().getAccountType();
		// Account type 1 takes the guest id and type 2 the account name, with differing token, app
		// and login values. Any other type leaves the login block with only eAccountType set. Both
		// filled branches use the same auth key.
		if(loginParam.eAccountType == 1) {
			loginParam.sId = AccountManager.getInstance().getGuestId();
			loginParam.eTokenType = 2;
			loginParam.sAuthToken = AccountManager.getInstance().getAuthKey();
			loginParam.sAppId = "";
			loginParam.eLoginType = 5;
		} else if(loginParam.eAccountType == 2) {
			loginParam.sId = AccountManager.getInstance().getAccount();
			loginParam.eTokenType = 1;
			loginParam.sAuthToken = AccountManager.getInstance().getAuthKey();
			loginParam.sAppId = "YOUR_WECHAT_APP_ID";
			loginParam.eLoginType = 6;
		}
		data.stLoginParam = loginParam;
		data.iLiveCoinBalance = iLiveCoinBalance;
		data.iWithdrawNum = iWithdrawNum;
		
		this.request = new JceRequest(this.moduleName, this.operation,this.commandType);
		this.request.put(this.reqField, data);
	}

	@Override
	protected UniPacket parseResponse(byte[] data) {
		UniPacket response = super.parseResponse(data);
		
		// When the base parse yields null, no callback is made here.
		if(response == null) return null;
		
		int ret = parseRetCode(response);
		WithdrawLiveAccountRsp result = new WithdrawLiveAccountRsp();
		// Stored before the code is checked, so a listener handling onFail can still read result.
		this.result =  response.<WithdrawLiveAccountRsp>getByClass(this.rspField, result);
		
		if(ret ==0){
			Logger.logDebugTagged(this.logTag, "ret = 0");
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
