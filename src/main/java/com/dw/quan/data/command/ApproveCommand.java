/*
 * Asks the server to approve a user's application to a circle, sending the signed-in account's
 * session as owner, and reports the outcome to a CommandCallback. The constructor builds a
 * UserApproveReq and wraps it in a JceRequest. onResponse decodes the reply packet, checks its
 * return code, and passes either the body's own result or an error code to the callback. onError
 * turns any network failure into code 100001.
 */
package com.dw.quan.data.command;

import android.util.Log;

import com.android.volley.VolleyError;
import com.dw.quan.data.jce.circle.UserAccount;
import com.dw.quan.data.jce.circle.UserApproveReq;
import com.dw.quan.data.jce.circle.UserApproveRsp;
import com.dw.quan.data.request.JceRequest;
import com.dw.quan.account.AccountManager;
import com.dw.quan.util.Logger;
import com.qq.jce.wup.UniPacket;

public class ApproveCommand extends BaseCommand {

    /**
     * messageKey is kept only for callers to identify which message was approved; it is not sent
     * in the request.
     */
    String messageKey;

    /**
     * operation and commandType are assigned before the JceRequest is built, because its
     * constructor takes both; stAppliedUser is sent exactly as given.
     */
    public ApproveCommand(String messageKey, String sCircleId,
                          UserAccount stAppliedUser, CommandCallback commandCallback) {
        operation = "approve";
        callback = commandCallback;
        commandType = IDataCommand.Command.CMD_APPROVE;
        this.messageKey = messageKey;

        UserApproveReq approve = new UserApproveReq();
        approve.sCircleId = sCircleId;
        // The owner session is read from AccountManager when the command is constructed.
        approve.stOwner = AccountManager.getInstance().toUserSession();
        approve.stAppliedUser = stAppliedUser;

        request = new JceRequest(moduleName, operation, commandType);
        request.put(reqField, approve);
    }

    @Override
    public void onResponse(byte[] byteArray) {

        UniPacket pack = new UniPacket();

        try {
            pack.setEncodeName("utf-8");
            pack.decode(byteArray);
        } catch (Exception ex) {
            ex.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }

        Integer retCode = pack.getByClass("", Integer.valueOf(0));

        // A zero return code alone is not success: the UserApproveRsp body must also decode,
        // otherwise the callback gets -103.
        if (retCode != null && retCode == 0) {

            UserApproveRsp approveRsp = new UserApproveRsp();
            UserApproveRsp rsp = pack.getByClass(rspField,
                    approveRsp);

            if (rsp != null) {
                if (callback != null) {
                    // Success carries the body's iRtnCode rather than 0, so a listener can still
                    // see a nonzero code on the success path.
                    callback.onSuccess(this, startTime, rsp.iRtnCode);
                }

                Logger.logVerboseTagged("DataCommand", "approve -- success");
            } else {
                if (callback != null) {
                    callback.onFail(this, startTime, -103);
                }

                Logger.logErrorTagged("DataCommand", "approve -- fail");
            }
        } else {

            // A missing return code is logged and then reported as -99.
            if (retCode == null) {
                Log.e("DataCommand", "ApproveCommand retCode == null");
                retCode = -99;
            }

            if (callback != null) {
                callback.onFail(this, startTime, retCode);
            }

            Logger.logErrorTagged("DataCommand", "approve -- fail,errorcode = "
                    + retCode);
        }
    }

    @Override
    public void onError(VolleyError error) {
        if (callback != null) {
            callback.onFail(this, startTime,
                    100001);
        }
        Logger.logErrorTagged("DataCommand", "approve -- onErrorResponse -- msg :"
                + error);
    }

    public String getMessageKey() {
        return messageKey;
    }
}
