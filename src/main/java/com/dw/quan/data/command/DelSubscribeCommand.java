/*
 * Cancels the current user's subscription for a post. It relies on BaseCommand for decoding and
 * for reporting a missing return code, and maps the return code to onSuccess when it is 0 and to
 * onFail otherwise.
 */
package com.dw.quan.data.command;

import com.android.volley.VolleyError;
import com.dw.quan.account.AccountManager;
import com.dw.quan.data.jce.circle.DelSubscribeReq;
import com.dw.quan.data.request.JceRequest;
import com.dw.quan.util.Logger;
import com.qq.jce.wup.UniPacket;

public class DelSubscribeCommand extends BaseCommand {
    public DelSubscribeCommand(String postId, CommandCallback callback) {
        this.operation = "delSubscribe";
        this.callback = callback;
        this.commandType = Command.CMD_DEL_SUBSCRIBE;
        
        DelSubscribeReq req = new DelSubscribeReq();
        req.stSession = AccountManager.getInstance().toUserSession();
        req.sPostId = postId;
        
        request = new JceRequest(moduleName, operation, commandType);
        request.put(reqField , req);
    }
  

    @Override
    protected UniPacket parseResponse(byte[] response) {
        // Null means the base has already sent onFail for a missing return code.
        UniPacket uniPacket = super.parseResponse(response);
        if (uniPacket == null) {
            return null;
        } else {
            // Repeats the lookup the base just did. A non-zero code is passed to onFail unchanged.
            Integer retCode = parseRetCode(uniPacket);
            if (retCode.intValue() == 0) {
                Logger.logDebugTagged(logTag, "ret = 0");
                if (callback != null) {
                    callback.onSuccess(this, startTime, 0);
                }
            } else {
                Logger.logDebugTagged(logTag, "ret = " + retCode);
                if (callback != null) {
                    callback.onFail(this, startTime, retCode);
                }
            }

            return uniPacket;
        }
    }

    @Override
    public void handleError(VolleyError ve) {
        super.handleError(ve);
    }

}
