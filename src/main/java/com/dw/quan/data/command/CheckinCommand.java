/*
 * Sends a check-in for one circle and applies the result locally. The constructor packs a
 * CheckinReq with the current user session and the circle id. onResponse decodes the reply itself
 * rather than going through BaseCommand.parseResponse. On success it marks the cached circle as
 * checked in and stores its new score level before notifying the callback. Failures report the
 * server code, -99 for a missing code, 0 for a missing body, or 100001 for transport errors.
 */
package com.dw.quan.data.command;

import com.android.volley.VolleyError;
import com.dw.quan.account.AccountManager;
import com.dw.quan.data.Circle;
import com.dw.quan.data.CircleManager;
import com.dw.quan.data.jce.circle.CheckinReq;
import com.dw.quan.data.jce.circle.CheckinRsp;
import com.dw.quan.data.request.JceRequest;
import com.dw.quan.util.Logger;
import com.qq.jce.wup.UniPacket;

/**
 * 客户端签到命令
 */
public class CheckinCommand extends BaseCommand {
    private String circleId;

    public CheckinCommand(String circleId, CommandCallback callback) {
        this.operation = "checkin";
        this.callback = callback;
        this.commandType = IDataCommand.Command.CMD_CHECK_IN;
        this.circleId = circleId;

        CheckinReq req = new CheckinReq();
        req.stSession = AccountManager.getInstance().toUserSession();
        req.sCircleId = circleId;

        request = new JceRequest(moduleName, operation, commandType);
        request.put(reqField, req);
    }

    @Override
    public void onResponse(byte[] response) {
        UniPacket uniPacket = new UniPacket();
        try {
            uniPacket.setEncodeName("utf-8");
            uniPacket.decode(response);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        Integer iRet = uniPacket.getByClass("", Integer.valueOf(0));
        if (iRet == null) {
            // A missing code becomes -99 and then takes the failure branch below.
            iRet = -99;
        }

        if (iRet.intValue() != 0) {
            if (callback != null) {
                callback.onFail(this, startTime, iRet);
            }
            Logger.logErrorTagged(TAG, "checkin -- fail,errorcode = " + iRet);
        } else {
            CheckinRsp rsp = new CheckinRsp();
            CheckinRsp ret = uniPacket.getByClass(rspField, rsp);
            if (ret != null) {
                // modify circle's check in status
                Circle circle = CircleManager.getInstance().getCircle(circleId);
                if (circle != null) {
                    circle.setHasCheckin(true);
                    circle.setScoreLevelInfo(ret.stScoreLevelInfo);
                }
                
                if (callback != null) {
                    // The result argument carries the score increase from the response rather than
                    // 0.
                    callback.onSuccess(this, startTime, ret.iIncreaseScore);
                }
                Logger.logVerboseTagged(TAG, "checkin -- success, rsp = " + ret);
            } else {
                if (callback != null) {
                    // A zero return code with no decodable response body is reported as a failure
                    // with code 0.
                    callback.onFail(this, startTime, 0);
                }
                Logger.logErrorTagged(TAG, "checkin -- fail");
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError ve) {
        if (callback != null) {
            callback.onFail(this, startTime, 100001);
        }
        Logger.logErrorTagged(TAG, "checkin -- onErrorResponse -- msg :" + ve);
    }
}
