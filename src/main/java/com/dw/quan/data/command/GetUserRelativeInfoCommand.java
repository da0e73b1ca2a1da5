/*
 * Fetches a user's related information for the current session. Base parseResponse decodes the
 * packet, and this override stores the response in result and calls back.
 */
package com.dw.quan.data.command;

import com.android.volley.VolleyError;
import com.dw.quan.account.AccountManager;
import com.dw.quan.data.jce.circle.UserAccount;
import com.dw.quan.data.jce.circle.UserRelativeInfoReq;
import com.dw.quan.data.jce.circle.UserRelativeInfoRsp;
import com.dw.quan.data.request.JceRequest;
import com.dw.quan.util.Logger;
import com.qq.jce.wup.UniPacket;

public class GetUserRelativeInfoCommand extends BaseCommand {

    public GetUserRelativeInfoCommand(UserAccount stUser, CommandCallback callback) {
        this.commandType = Command.CMD_GET_ALL_USERINFO;
        this.operation = "getUserRelativeInfo";
        this.callback = callback;
        UserRelativeInfoReq req = new UserRelativeInfoReq();
        req.stSession = AccountManager.getInstance().toUserSession();
        req.stUser = stUser;
        this.request =
                new JceRequest(moduleName, operation, commandType);
        request.put(this.reqField, req);
    }

    @Override
    protected UniPacket parseResponse(byte[] response) {
        UniPacket uniPacket = super.parseResponse(response);
        if(uniPacket == null)
            return null;
        // No return code is read here; success depends only on whether the rsp field decodes.
        UserRelativeInfoRsp rsp = new UserRelativeInfoRsp();
        rsp = uniPacket.getByClass(rspField, rsp);
        if(rsp != null){
            result = rsp;
            if (callback != null) {
                // On success the value is always 0, and the data is read from result.
                callback.onSuccess(this, startTime, 0);
            }
            Logger.logDebugTagged("DataCommand", logTag+" -- success");
        }else {
            Logger.logErrorTagged("DataCommand", logTag+" -- fail");
            if (callback != null) {
                // 100004 marks a packet without a decodable rsp field.
                callback.onFail(this, startTime, 100004);
            }
        }
        return uniPacket;
    }

    @Override
    public void handleError(VolleyError arg0) {
        // Errors go straight to the base class handler.
        super.handleError(arg0);
    }
}
