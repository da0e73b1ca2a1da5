/*
 * Queries the current user's live account balance. The constructor fills the request from the
 * account manager, including login parameters chosen by account type. Unlike the other commands
 * here, it overrides decodeResponse: it lets the base class decode the packet and read the return
 * code, then stores the parsed response in the inherited result field. It reports onSuccess with 0
 * when the code is 0 and onFail with the code otherwise; transport errors go through the base
 * class unchanged.
 */
package com.dw.quan.data.command;

import com.android.volley.VolleyError;
import com.dw.quan.account.AccountManager;
import com.dw.quan.data.jce.circle.GetLiveAccountBalanceReq;
import com.dw.quan.data.jce.circle.GetLiveAccountBalanceRsp;
import com.dw.quan.data.jce.circle.LoginParam;
import com.dw.quan.data.request.JceRequest;
import com.dw.quan.util.Logger;
import com.qq.jce.wup.UniPacket;

public class GetLiveAccountBalanceCommand extends BaseDataCommand {

	public GetLiveAccountBalanceCommand(CommandCallback callback) {
		operation = "getLiveAccountBalance";
		this.callback = callback;
		this.commandType = IDataCommand.Command.CMD_QUERY_LIVE_DOLLAR;

		GetLiveAccountBalanceReq req = new GetLiveAccountBalanceReq();
		req.stSession = AccountManager.getInstance().toUserSession();
		req.bNeedLiveCoin = true;
		req.ePlatform = 1;

		LoginParam param = new LoginParam();
		param.eAccountType = AccountManager.getInstance().getAccountType();
		// Account type 1 sends the guest id with token type 2 and login type 5, and type 2 sends
		// the account with token type 1, an app id and login type 6. Any other type leaves these
		// fields at their defaults.
		if (param.eAccountType == 1) {
			param.sId = AccountManager.getInstance().getGuestId();
			param.eTokenType = 2;
			param.sAuthToken = AccountManager.getInstance().getAuthKey();
			param.sAppId = "";
			param.eLoginType = 5;
		} else if (param.eAccountType == 2) {
			param.sId = AccountManager.getInstance().getAccount();
			param.eTokenType = 1;
			param.sAuthToken = AccountManager.getInstance().getAuthKey();
			param.sAppId = "YOUR_WX_APP_ID";
			param.eLoginType = 6;
		}
		req.stLoginParam = param;

		request = new JceRequest(moduleName, operation, commandType);
		request.put(reqField, req);

	}

	@Override
	protected UniPacket decodeResponse(byte[] response) {
		UniPacket uniPacket = super.decodeResponse(response);
		// A null packet from the base decoder stops here without any callback from this method.
		if (uniPacket == null) {
			return null;
		}

		Integer ret = parseRetCode(uniPacket);

		Logger.logDebugTagged(logTag, "ret = 0");

		GetLiveAccountBalanceRsp rspData = new GetLiveAccountBalanceRsp();
		// The response object is parsed and stored in result before the return code is tested, so
		// a failed call still leaves whatever the reply contained.
		rspData = uniPacket.getByClass(rspField,
				rspData);
		result = rspData;
		
		if (ret.intValue() == 0) {
			if (callback != null) {
				callback.onSuccess(this, startTime,
						0);
			}
		} else {
			if (callback != null) {
				callback.onFail(this, startTime,
						ret);
			}
		}

		return uniPacket;
	}

	@Override
	public void handleRequestError(VolleyError error) {
		super.handleRequestError(error);

	}
}
