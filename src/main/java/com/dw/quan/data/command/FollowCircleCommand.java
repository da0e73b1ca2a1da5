/*
 * Asks the server to add the signed-in user to a circle, optionally through an invitation, and
 * passes the resulting user state to an optional callback. The source string is only stored for
 * the caller to read back through getSource. It is never put into the request.
 */
package com.dw.quan.data.command;

import android.util.Log;

import com.android.volley.VolleyError;
import com.dw.quan.data.jce.circle.FollowCircleReq;
import com.dw.quan.data.jce.circle.FollowCircleRsp;
import com.dw.quan.data.jce.circle.UserAccount;
import com.dw.quan.data.request.JceRequest;
import com.dw.quan.account.AccountManager;
import com.dw.quan.util.Logger;
import com.qq.jce.wup.UniPacket;

public class FollowCircleCommand extends BaseCommand {
    
    private String source;
    
    /**
     * The session is read from AccountManager when the command is built, not when it is sent.
     */
    public FollowCircleCommand(String source, String sCircleId, UserAccount stInviter, CommandCallback callback){
        operation = "followCircle";
        this.callback = callback;
        commandType = IDataCommand.Command.CMD_FOLLOW_CIRCLE;
        
        this.source = source;
        FollowCircleReq req = new FollowCircleReq();
        req.sCircleId = sCircleId;
        
        req.stSession = AccountManager.getInstance().toUserSession();
        
        // Follow type 1 is set only when an inviter is given. Otherwise eFollowType keeps whatever
        // default FollowCircleReq has.
        if(stInviter != null){
            req.eFollowType = 1;
        }
        
        req.stInviter = stInviter;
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
        
        Integer retCode = jce_resp.getByClass("", new Integer(0));
        if (retCode != null && retCode.intValue() == 0) {
            FollowCircleRsp rsp = new FollowCircleRsp();
            FollowCircleRsp rsp_return = jce_resp.getByClass(rspField, rsp);
            if (rsp_return != null) {
                if(callback != null) {
                    // On success, the third callback argument carries eUserState from the response
                    // rather than a fixed 0, so callers read the user's new state from it.
                    callback.onSuccess(this, startTime, rsp_return.eUserState);
                }
                Logger.logVerboseTagged("DataCommand","followCircle -- success,userState = " + rsp_return.eUserState);
            }
            else {
                if (callback != null) {
                    // A missing body is reported as -103. A missing return code is replaced by -99
                    // below.
                    callback.onFail(this, startTime, -103);
                }
                Logger.logErrorTagged("DataCommand","followCircle -- fail");
            }
        }
        else {
            if(retCode == null){
                Log.e("DataCommand","FollowCircleCommand retCode == null");
                retCode = -99;
            }
            if (callback != null) {
                callback.onFail(this, startTime, retCode);
            }
            Logger.logErrorTagged("DataCommand","followCircle -- fail,errorcode = " + retCode );
        }
    }
    
    @Override
    public void onError(VolleyError error) {
    	if (callback != null) {
            // Transport failures are reported as 100001, the timeout message.
            callback.onFail(this, startTime, 100001);
        }
        
        Logger.logErrorTagged("DataCommand","followCircle -- onErrorResponse -- msg :" + error);
    }
    
    /**
     * 获取操作来源
     * 
     * @return 来源
     */
    public String getSource() {
        return source;
    }
}
