/*
 * Asks for the current user's information within one circle and reports the user's role through
 * the callback. Nothing is stored: the decoded response is used only for the value passed to
 * onSuccess. Failures use the same codes as the sibling commands: the server code or -99 when it
 * is missing, -103 for no body, and 100001 for a request error.
 */
package com.dw.quan.data.command;

import com.android.volley.VolleyError;
import com.dw.quan.data.jce.circle.CircleUserInfoReq;
import com.dw.quan.data.jce.circle.CircleUserInfoRsp;
import com.dw.quan.data.request.JceRequest;
import com.dw.quan.account.AccountManager;
import com.dw.quan.util.Logger;
import com.qq.jce.wup.UniPacket;

/**
 * 获取圈内个人信息
 */
public class GetCircleUserInfoCommand extends BaseCommand {
    /**
     * The circle id goes only into the request and is not kept on the command.
     */
    public GetCircleUserInfoCommand(String circleId, CommandCallback callback) {
        operation = "getCircleUserInfo";
        this.callback = callback;
        commandType = IDataCommand.Command.CMD_GET_CIRCLE_USER_INFO;

        CircleUserInfoReq req = new CircleUserInfoReq();
        req.sCircleId = circleId;
        req.stSession = AccountManager.getInstance().toUserSession();

        request = new JceRequest(moduleName, operation, commandType);
        request.put(reqField, req);
    }

    /* (non-Javadoc)
     * @see com.dw.quan.data.command.BaseCommand#handleResponse(byte[])
     */
    @Override
    public void handleResponse(byte[] response) {
        // Decode errors are printed, and the return code is still read from the packet afterwards.
        UniPacket uniPacket = new UniPacket();
        try {
            uniPacket.setEncodeName("utf-8");
            uniPacket.decode(response);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }

        Integer ret = uniPacket.getByClass("", 0);
        if (ret != null && ret.intValue() == 0) {
            CircleUserInfoRsp rsp = new CircleUserInfoRsp();
            rsp = uniPacket.getByClass(rspField, rsp);
            if (rsp != null) {
                if (callback != null) {
                    // The third argument carries the role from getERole(), not a count or 0, so
                    // receivers read it as the user's role in the circle.
                    callback.onSuccess(GetCircleUserInfoCommand.this, startTime, rsp.getERole());
                }
                Logger.logVerboseTagged("DataCommand", "getCircleUserInfo -- success");
            } else {
                if (callback != null) {
                    callback.onFail(GetCircleUserInfoCommand.this, startTime, -103);
                }
                Logger.logErrorTagged("DataCommand", "getCircleUserInfo -- fail");
            }
        } else {
            // A missing return code becomes -99 before it is reported.
            if (ret == null) {
                ret = -99;
            }
            if (callback != null) {
                callback.onFail(GetCircleUserInfoCommand.this, startTime, ret.intValue());
            }
            Logger.logErrorTagged("DataCommand", "getCircleUserInfo -- fail,errorcode = " + ret);
        }
    }

    /* (non-Javadoc)
     * @see com.dw.quan.data.command.BaseCommand#handleError(com.android.volley.VolleyError)
     */
    @Override
    public void handleError(VolleyError error) {
        // Request errors reported by Volley map to 100001.
        if (callback != null) {
            callback.onFail(GetCircleUserInfoCommand.this, startTime, 100001);
        }
        Logger.logErrorTagged("DataCommand", "getCircleUserInfo -- onErrorResponse -- msg :" + error);
    }
}
