/*
 * Sends a forbidPost request that puts or lifts a posting restriction on one user in a circle,
 * post or live channel, and passes the server's return code to the callback. The constructor fills
 * the request body, including the current session from AccountManager, and wraps it in a
 * JceRequest built from the base command's module name and request field. parseResponse relies on
 * the base decode and then branches on the return code.
 */
package com.dw.quan.data.command;

import com.android.volley.VolleyError;
import com.dw.quan.account.AccountManager;
import com.dw.quan.util.Logger;
import com.dw.quan.data.jce.circle.ForbiddenPostReq;
import com.dw.quan.data.jce.circle.UserAccount;
import com.dw.quan.data.jce.circle.UserInfo;
import com.dw.quan.data.request.JceRequest;
import com.qq.jce.wup.UniPacket;

import java.util.ArrayList;

public class ForbidPostCommand extends BaseDataCommand {
    public ForbidPostCommand(String circleId, String postId, String liveChannelId,
                                     UserInfo user, int type, int operate, int forbiddenTime, CommandCallback callback) {
        operation = "forbidPost";
        this.callback = callback;
        commandType = IDataCommand.Command.CMD_FORBIDDEN_SAY;

        ForbiddenPostReq body = new ForbiddenPostReq();
        body.stSession = AccountManager.getInstance().toUserSession();
        body.sCircleId = circleId;
        body.sLiveChannelId = liveChannelId;
        body.eType = type;
        body.eOperate = operate;
        body.eForbiddenTime = forbiddenTime;
        body.sPostId = postId;

        // The body takes a list of accounts, but this command always sends exactly one, copied
        // from the id and account type of user.
        ArrayList<UserAccount> arrayList = new ArrayList<UserAccount>();
        UserAccount userAccount = new UserAccount();
        userAccount.sUserId = user.sUserId;
        userAccount.eAccountType = user.eAccountType;
        arrayList.add(userAccount);
        body.vUsers = arrayList;

        request = new JceRequest(moduleName, operation, commandType);
        request.put(reqField, body);
    }

    @Override
    protected UniPacket parseResponse(byte[] bytes) {
        UniPacket response = super.parseResponse(bytes);
        // A packet the base class could not decode returns null without calling back.
        if (null == response)
            return null;
        Integer ret = parseRetCode(response);
        // Success passes 0 as the last callback argument; any other code goes to onFail unchanged.
        if (ret == 0) {
            Logger.logDebugTagged(logTag, "ret = " + ret);
            if (null != callback) {
                callback.onSuccess(this, startTime, 0);
            }
        } else {
            Logger.logDebugTagged(logTag, "ret = " + ret);
            if (null != callback) {
                callback.onFail(this, startTime, ret);
            }
        }
        return response;
    }

    @Override
    public void handleError(VolleyError error) {
        super.handleError(error);
    }
}
