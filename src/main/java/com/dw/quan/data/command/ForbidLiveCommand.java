package com.dw.quan.data.command;

import com.android.volley.VolleyError;
import com.dw.quan.data.jce.circle.ForbidLiveReq;
import com.dw.quan.data.jce.circle.ForbidLiveRsp;
import com.dw.quan.data.jce.circle.UserAccount;
import com.dw.quan.data.request.JceRequest;
import com.dw.quan.account.AccountManager;
import com.dw.quan.util.Logger;
import com.qq.jce.wup.UniPacket;

/**
 * Asks the server to forbid live streaming for a target user on a post; the sender is the current
 * account.
 */
public class ForbidLiveCommand extends BaseCommand {

    public ForbidLiveCommand(UserAccount stToUser, String sPostId,
            CommandCallback callback) {
        operation = "forbidLive";
        this.callback = callback;
        commandType = IDataCommand.Command.CMD_FORBIDE_LIVE;

        ForbidLiveReq req = new ForbidLiveReq();
        req.stUser = AccountManager.getInstance().toUserAccount();
        req.stToUser = stToUser;
        req.sPostId = sPostId;
        request = new JceRequest(moduleName, operation, commandType);
        request.put(reqField, req);
    }

    @Override
    protected UniPacket parseResponse(byte[] response) {
        UniPacket jce_resp = super.parseResponse(response);
        // A null packet returns early, so no callback fires from this method for an undecodable
        // response.
        if (jce_resp == null)
            return null;

        Integer retCode = parseRetCode(jce_resp);
        if (retCode.intValue() == 0) {
            Logger.logDebugTagged(logTag, "ret = 0");

            ForbidLiveRsp rsp = new ForbidLiveRsp();
            // rsp is passed to getByClass as a template; the check below reads the returned object,
            // which is also stored in result.
            rsp = jce_resp.getByClass(rspField, rsp);
            this.result = rsp;
            if (callback != null) {
                // A zero transport code alone is not success; the response's own iRtnCode must
                // also be 0 and is passed on as the failure code otherwise; a missing body fails.
                if (rsp != null && rsp.iRtnCode==0) {
                    callback.onSuccess(this, startTime, 0);
                } else {
                    callback.onFail(this, startTime, rsp != null ? rsp.iRtnCode : 100004);
                }
            }
        } else {
            Logger.logDebugTagged(logTag, "ret = " + retCode);
            if (callback != null) {
                callback.onFail(this, startTime, retCode);
            }
        }
        return jce_resp;
    }

    @Override
    public void handleError(VolleyError error) {
        super.handleError(error);
    }

}
