/*
 * Sends an anchor certification application, built from the given AnchorCertificationInfo and the
 * current user session, and turns the server reply into a callback. The constructor fills the
 * inherited command fields and the JceRequest. parseResponse then checks the packet-level return
 * code first and the body's iRtnCode second, so the call succeeds only when both are zero. Other
 * outcomes reach onFail with either 100004 or the body's own code.
 */
package com.dw.quan.data.command.anchor;

import com.android.volley.VolleyError;
import com.dw.quan.data.command.IDataCommand;
import com.dw.quan.data.command.CommandCallback;
import com.dw.quan.data.command.BaseCommand;
import com.dw.quan.data.jce.circle.AnchorCertificationInfo;
import com.dw.quan.data.jce.circle.ApplyAnchorCertificationReq;
import com.dw.quan.data.jce.circle.ApplyAnchorCertificationRsp;
import com.dw.quan.data.request.JceRequest;
import com.dw.quan.account.AccountManager;
import com.dw.quan.util.Logger;
import com.qq.jce.wup.UniPacket;

public class ApplyLiveAnchorCommand extends BaseCommand {
    public ApplyLiveAnchorCommand(AnchorCertificationInfo stCertification, CommandCallback callback){
        // operation and commandType are set before the JceRequest is built because its constructor
        // takes both; building it first would hand it whatever the fields held before.
        this.operation = "applyAnchorCertification";
        this.callback = callback;
        this.commandType = IDataCommand.Command.CMD_APPLY_LIVE_ANCHOR;
        ApplyAnchorCertificationReq applyAnchorCertificationReq = new ApplyAnchorCertificationReq();
        // The session is captured when the command is constructed, not when it is sent.
        applyAnchorCertificationReq.stSession = AccountManager.getInstance().toUserSession();
        applyAnchorCertificationReq.stCertification = stCertification;
        request = new JceRequest(moduleName, operation, commandType);
        request.put(reqField, applyAnchorCertificationReq);
    }


    @Override
    public UniPacket parseResponse(byte[] data) {
        UniPacket rspPacket = super.parseResponse(data);

        if (rspPacket == null){
            return null;
        }

        Integer retCode = parseRetCode(rspPacket);
        if (retCode == 0){
            ApplyAnchorCertificationRsp rsp = new ApplyAnchorCertificationRsp();
            // getByClass is given a fresh instance as the type to decode into, and its result
            // replaces rsp.
            rsp  = rspPacket.getByClass(rspField, rsp);
            // If the body does not decode, it is reported as 100004; the packet is still returned.
            if (rsp == null){
                if (callback != null) callback.onFail(this, this.startTime, 100004);
            } else if (callback != null){
                Logger.logDebugTagged("DataCommand", logTag + "rsp=" + rsp);
                // A decoded body with a nonzero iRtnCode, say 3, is forwarded unchanged as
                // onFail(this, startTime, 3).
                if (rsp.iRtnCode == 0) {
                    callback.onSuccess(this, this.startTime, 0);
                }else{
                    callback.onFail(this, this.startTime, rsp.iRtnCode);
                }
            }
        }else{
            Logger.logErrorTagged("DataCommand", logTag+" -- fail,retCode="+retCode);
            if (callback != null){
                callback.onFail(this, this.startTime, 100004);
            }
        }

        return rspPacket;
    }


    @Override
    public void handleError(VolleyError error) {
        super.handleError(error);
    }
}
