/*
 * Requests a circle's statistics for the previous day and keeps them in the inherited result
 * field. It overrides parseResponse rather than handleResponse, so decoding is left to the base
 * class. This code only reads the body and makes the callback.
 */
package com.dw.quan.data.command;

import com.android.volley.VolleyError;
import com.dw.quan.data.jce.circle.CircleStatInfoReq;
import com.dw.quan.data.jce.circle.CircleStatInfoRsp;
import com.dw.quan.data.request.JceRequest;
import com.dw.quan.account.AccountManager;
import com.dw.quan.util.CommonUtils;
import com.dw.quan.util.Logger;
import com.qq.jce.wup.UniPacket;

public class GetCircleStatInfoCommand extends BaseCommand {

    public GetCircleStatInfoCommand(String circleId, CommandCallback callback) {
        commandType = IDataCommand.Command.CMD_GET_CIRCLE_STATE_INFO;
        operation = "getCircleStatInfo";
        this.callback = callback;

        CircleStatInfoReq req = new CircleStatInfoReq();
        req.stSession = AccountManager.getInstance().toUserSession();
        req.sCircleId = circleId;
        // The date is always yesterday's, as produced by CommonUtils, so callers cannot ask for
        // another day.
        req.sDate = CommonUtils.getYesterdayDateString();

        request = new JceRequest(moduleName, operation, commandType);
        request.put(reqField, req);
    }

    @Override
    protected UniPacket parseResponse(byte[] response) {
        UniPacket uniPacket = super.parseResponse(response);
        // When the base parse yields no packet, this override makes no callback and passes null
        // back.
        if (uniPacket == null) {
            return null;
        } else {
            CircleStatInfoRsp rsp = new CircleStatInfoRsp();
            rsp = uniPacket.getByClass(rspField, rsp);
            // This override reads no return code itself: a present body counts as success with 0,
            // and a missing one fails with 100004.
            if (rsp != null) {
                // Stored so callers can read the statistics after onSuccess.
                result = rsp.getStatInfo();
                if (callback != null) {
                    callback.onSuccess(GetCircleStatInfoCommand.this, startTime, 0);
                }
            } else {
                Logger.logErrorTagged("DataCommand", logTag + " -- fail");
                if (callback != null) {
                    callback.onFail(GetCircleStatInfoCommand.this, startTime, 100004);
                }
            }
            return uniPacket;
        }
    }

    @Override
    public void parseError(VolleyError error) {
        // Only delegates; request errors are handled by the base class.
        super.parseError(error);
    }

}
