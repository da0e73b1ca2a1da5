/*
 * Requests an authenticode for a phone number on behalf of the current session and reports the
 * outcome through the CommandCallback. The constructor builds a GetAuthenticodeReq and stores it
 * in the inherited JceRequest, and parseResponse later decodes the reply. Unlike the certification
 * command, success here depends only on a zero packet-level return code and a body that decodes.
 * No field of the decoded body is checked or stored.
 */
package com.dw.quan.data.command.anchor;

import com.android.volley.VolleyError;
import com.dw.quan.data.command.IDataCommand;
import com.dw.quan.data.command.CommandCallback;
import com.dw.quan.data.command.BaseCommand;
import com.dw.quan.data.jce.circle.GetAuthenticodeReq;
import com.dw.quan.data.jce.circle.GetAuthenticodeRsp;
import com.dw.quan.data.request.JceRequest;
import com.dw.quan.account.AccountManager;
import com.dw.quan.util.Logger;
import com.qq.jce.wup.UniPacket;

public class GetAuthCodeCommand extends BaseCommand {
    public GetAuthCodeCommand(String sPhoneNumber, CommandCallback callback){
        // Both fields must be assigned before the JceRequest constructor below reads them.
        this.operation = "getAuthenticode";
        this.callback = callback;
        this.commandType = IDataCommand.Command.CMD_GET_AUTH_CODE;
        GetAuthenticodeReq getAuthenticodeReq = new GetAuthenticodeReq();
        getAuthenticodeReq.stSession = AccountManager.getInstance().toUserSession();
        getAuthenticodeReq.sPhoneNumber = sPhoneNumber;
        request = new JceRequest(moduleName, operation, commandType);
        request.put(reqField, getAuthenticodeReq);
    }


    @Override
    public UniPacket parseResponse(byte[] data) {
        // A null packet from the base parser ends here without any callback.
        UniPacket rspPacket = super.parseResponse(data);

        if (rspPacket == null){
            return null;
        }

        Integer retCode = parseRetCode(rspPacket);
        if (retCode == 0){
            GetAuthenticodeRsp rsp = new GetAuthenticodeRsp();
            rsp  = rspPacket.getByClass(rspField, rsp);
            // If the body does not decode under a zero retCode, it is reported as 100004.
            if (rsp != null){
                Logger.logDebugTagged("DataCommand", logTag + "rsp=" + rsp);
                if (callback != null){
                    callback.onSuccess(this, this.startTime, 0);
                }
            } else if (callback != null){
                callback.onFail(this, this.startTime, 100004);
            }
        }else{
            // A nonzero packet-level code such as 2 is logged but reported as onFail with 100004,
            // so the original value does not reach the callback.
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
