/*
 * Fetches another user's card within a circle, optionally tied to a live channel. It builds the
 * request from the current account's session. It overrides parseResponse, so the base class
 * decodes the packet and this class only reads the return code and response and calls back.
 */
package com.dw.quan.data.command;

import com.android.volley.VolleyError;
import com.dw.quan.account.AccountManager;
import com.dw.quan.data.jce.circle.GetUserCardReq;
import com.dw.quan.data.jce.circle.GetUserCardRsp;
import com.dw.quan.data.jce.circle.UserAccount;
import com.dw.quan.data.jce.circle.UserInfo;
import com.dw.quan.data.request.JceRequest;
import com.dw.quan.util.Logger;
import com.qq.jce.wup.UniPacket;

public class GetUserCardCommand extends BaseCommand {

    public GetUserCardCommand(String circleId, UserInfo user, String liveChannelId, int from, CommandCallback callback) {

        this.operation = "getUserCard";

        this.callback = callback;
        this.commandType = Command.CMD_GET_USER_CARD;

        GetUserCardReq req = new GetUserCardReq();
        req.stSession = AccountManager.getInstance().toUserSession();
        req.eFrom = from;
        req.sCircleId = circleId;
        req.sLiveChannelId = liveChannelId;

        // Only the target user's id and account type are sent; user must not be null.
        UserAccount account = new UserAccount();
        account.sUserId = user.sUserId;
        account.eAccountType = user.eAccountType;
        req.stToUser = account;

        this.request =
                new JceRequest(moduleName, operation, commandType);
        request.put(this.reqField, req);

    }

    @Override
    protected UniPacket parseResponse(byte[] response) {
        // When base decoding gives no packet, this returns at once with no callback from here.
        UniPacket uniPacket = super.parseResponse(response);
        if(uniPacket == null)
            return null;
        Integer iRet = parseRetCode(uniPacket);
        if (iRet == 0) {
            Logger.logDebugTagged(logTag, "ret = "+ iRet);
            GetUserCardRsp rsp = new GetUserCardRsp();
            rsp = uniPacket.getByClass(rspField, rsp);
            // result is assigned even when the rsp field is absent, so a listener may find it
            // null.
            result = rsp;
            if (callback != null) {
                // The value passed is the return code, which is always 0 on this path.
                callback.onSuccess(this, startTime, iRet);
            }
        }else{
            Logger.logDebugTagged(logTag, "ret = "+ iRet);
            if (callback != null) {
                callback.onFail(this, startTime, iRet);
            }
        }
        return uniPacket;
    }

    @Override
    public void handleError(VolleyError arg0) {
        // Error handling is left entirely to the base class.
        super.handleError(arg0);
    }

}
