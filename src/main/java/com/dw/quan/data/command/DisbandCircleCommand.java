/*
 * Sends a request to disband a circle for the signed-in user and reports the outcome to an
 * optional callback. The constructor builds the request with the session read from AccountManager
 * at construction time. onResponse and onError are the two completion paths, and each calls the
 * callback at most once, passing the command's startTime.
 */
package com.dw.quan.data.command;

import android.util.Log;

import com.android.volley.VolleyError;
import com.dw.quan.data.jce.circle.DisbandCircleReq;
import com.dw.quan.data.jce.circle.DisbandCircleRsp;
import com.dw.quan.data.request.JceRequest;
import com.dw.quan.account.AccountManager;
import com.dw.quan.util.Logger;
import com.qq.jce.wup.UniPacket;

public class DisbandCircleCommand extends BaseCommand {
    
    public DisbandCircleCommand(String sCircleId, CommandCallback callback){
        operation = "disbandCircle";
        this.callback = callback;
        commandType = IDataCommand.Command.CMD_DISBAND_CIRCLE;
        DisbandCircleReq req = new DisbandCircleReq();
        req.sCircleId = sCircleId;
        req.stSession = AccountManager.getInstance().toUserSession();
        request = new JceRequest(moduleName, operation, commandType);
        request.put(reqField, req);
    }
    
    @Override
    public void onResponse(byte[] response) {
        UniPacket jce_resp =  new UniPacket();
        try {
            jce_resp.setEncodeName("utf-8");
            jce_resp.decode(response);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        catch(OutOfMemoryError e1) {e1.printStackTrace();}
        
        // The return code is read from the empty key. A decode failure above is only printed, so
        // the outcome then depends on what this lookup yields, and a null result is handled in the
        // else branch.
        Integer retCode = jce_resp.getByClass("", new Integer(0));
        if (retCode != null && retCode.intValue() == 0) {
            DisbandCircleRsp rsp = new DisbandCircleRsp();
            DisbandCircleRsp rsp_return = jce_resp.getByClass(rspField, rsp);
            if (rsp_return != null) {
                if(callback != null) {
                    // A zero return code is not enough on its own. Only iStatus 2 counts as
                    // disbanded. Any other status is reported as -103, the same code used when the
                    // body is missing.
                    if(rsp_return.iStatus == 2){
                        callback.onSuccess(this, startTime, 0);
                    }else{
                        callback.onFail(this, startTime, -103);
                    }
                    
                }
                if(rsp_return.iStatus == 2){
                    Logger.logVerboseTagged("DataCommand","disbandCircle -- success");
                }else{
                    Logger.logErrorTagged("DataCommand","disbandCircle -- fail,still in use");
                }
            }
            else {
                if (callback != null) {
                    callback.onFail(this, startTime, -103);
                }
                Logger.logErrorTagged("DataCommand","disbandCircle -- fail");
            }
        }
        else {
            // A missing code is replaced by -99, the unknown-error code, so the callback always
            // receives a number.
            if(retCode == null){
                Log.e("DataCommand","DisbandCircleCommand retCode == null");
                retCode = -99;
            }
            if (callback != null) {
                callback.onFail(this, startTime, retCode);
            }
            Logger.logErrorTagged("DataCommand","disbandCircle -- fail,errorcode = " + retCode );
        }
    }
    
    @Override
    public void onError(VolleyError error) {
        
        if (callback != null) {
            // Every transport failure is reported as 100001, the timeout message, whatever the
            // VolleyError was.
            callback.onFail(this, startTime, 100001);
        }
        Logger.logErrorTagged("DataCommand","disbandCircle -- onErrorResponse -- msg :" + error);
    }
}
