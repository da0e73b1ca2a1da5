/*
 * Reports a map of user information to the server under the current session and tells a
 * CommandCallback whether it was accepted. The map is kept in userInfo so getUserInfo can return
 * what was sent. onResponse treats a zero return code as success and reports any other code, or
 * -99 when absent, through onFail; onError reports 100001.
 */
package com.dw.quan.data.command;

import com.android.volley.VolleyError;
import com.dw.quan.data.jce.circle.ReportUserInformationReq;
import com.dw.quan.data.request.JceRequest;
import com.dw.quan.account.AccountManager;
import com.dw.quan.util.Logger;
import com.qq.jce.wup.UniPacket;

import java.util.Map;

public class ReportUserInfoCommand extends BaseCommand {

    /**
     * This is the same map instance as the one in the request, not a copy.
     */
    Map<Integer,String> userInfo;

    public ReportUserInfoCommand(Map<Integer,String> mUserInfo,CommandCallback commandCallback){

        ReportUserInformationReq req=new ReportUserInformationReq();
        req.stSession=AccountManager.getInstance().toUserSession();
        req.mUserInfo=mUserInfo;
        userInfo=mUserInfo;

        operation="reportUserInformation";
        callback=commandCallback;
        commandType = IDataCommand.Command.CMD_MODIFY_USER_INFORMATION;

        // operation and commandType are assigned before the JceRequest is built, because it takes
        // both as arguments.
        request=new JceRequest(moduleName,operation,commandType);
        request.put(reqField,req);
    }

    @Override
    public void onResponse(byte[] bytes) {

        UniPacket pack=new UniPacket();

        try {
            pack.setEncodeName("utf-8");
            pack.decode(bytes);
        }catch (Exception ex){
            ex.printStackTrace();
        }

        // The literal 0 is boxed to the Integer prototype that getByClass receives.
        Integer retCode=pack.getByClass("", 0);

        if(retCode!=null&&retCode==0){
            if(callback!=null){
                callback.onSuccess(this,startTime,retCode);
            }

            Logger.logVerboseTagged("DataCommand", "reportUserInformation --  success");

        }else{

            if(retCode == null)
                retCode = -99;

            if(callback!=null){
                callback.onFail(this,startTime,retCode);
            }

            Logger.logErrorTagged("DataCommand", "reportUserInformation -- fail,errorcode = " + retCode);
        }
    }

    @Override
    public void onError(VolleyError volleyError) {

        if(callback!=null){
            callback.onFail(this,startTime,100001);
        }

        Logger.logErrorTagged("DataCommand", "reportUserInformation -- onErrorResponse -- msg :" + volleyError);
    }

    public Map<Integer, String> getUserInfo() {
        return userInfo;
    }
}
