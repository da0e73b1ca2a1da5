/*
 * Asks the server to create a circle from a given CircleInfo and session, under a caller-chosen
 * command type. onResponse decodes the reply itself. When the return code is 0 and a response body
 * is present, it records the new circle id on the command before notifying success. Every other
 * outcome is reported through onFail with a numeric code, and all logging uses the "apptest" tag.
 */
package com.dw.quan.data.command;

import android.util.Log;

import com.android.volley.VolleyError;
import com.dw.quan.data.jce.circle.CircleInfo;
import com.dw.quan.data.jce.circle.CreateCircleReq;
import com.dw.quan.data.jce.circle.CreateCircleRsp;
import com.dw.quan.data.jce.circle.UserSession;
import com.dw.quan.data.request.JceRequest;
import com.dw.quan.util.Logger;
import com.qq.jce.wup.UniPacket;

public class CreateCircleCommand extends BaseCommand {
    /**
     * Filled from the response just before onSuccess, so the callback can read the new circle's id
     * from the command. It stays null on any failure.
     */
    public String circleId;

    public CreateCircleCommand(CircleInfo stCircle,
            UserSession stSession, Command cmd, CommandCallback callback) {
        this.operation = "createCircle";
        this.callback = callback;
        this.commandType = cmd;

        CreateCircleReq req = new CreateCircleReq();
        req.stSession = stSession;
        req.stCircle = stCircle;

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
        // Success needs a return code of exactly 0. A missing or non-zero code goes to the else
        // branch.
        if (iRet != null && iRet.intValue() == 0) {
            CreateCircleRsp rsp = new CreateCircleRsp();
            CreateCircleRsp ret = uniPacket.getByClass(rspField, rsp);
            if (ret != null) {
                this.circleId = ret.stCircle.sCircleId;

                if (callback != null) {
                    callback.onSuccess(this, startTime, 0);
                }
                Logger.logVerboseTagged("apptest", "createCircle -- success");
            } else {
                if (callback != null) {
                    // -103 marks a zero return code that came with no response body.
                    callback.onFail(this, startTime, -103);
                }
                Logger.logErrorTagged("apptest", "createCircle -- fail");
            }
        } else {
            if (iRet == null) {
                Log.e(TAG, "CreateCircleCommand retCode == null");
                // A missing return code is reported as -99.
                iRet = -99;
            }

            if (callback != null) {
                callback.onFail(this, startTime, iRet);
            }
            Logger.logErrorTagged("apptest", "createCircle -- fail,error code = " + iRet);
        }
    }

    @Override
    public void onErrorResponse(VolleyError ve) {
        if (callback != null) {
            // Transport errors use the shared code 100001.
            callback.onFail(this, startTime, 100001);
        }
        Logger.logErrorTagged("apptest", "createCircle -- onErrorResponse -- msg :" + ve);
    }
}
