/*
 * Fetches a circle's pinned top information and merges it into CircleManager. The caller supplies
 * the session and command type. parseResponse lets the base class decode, checks the return code
 * with parseRetCode, and then either updates the cached circle or builds and registers a new one
 * from the response before calling the callback. Request errors go to the base parseError.
 */
package com.dw.quan.data.command;

import com.android.volley.VolleyError;
import com.dw.quan.data.Circle;
import com.dw.quan.data.CircleManager;
import com.dw.quan.data.jce.circle.CircleTopInfoReq;
import com.dw.quan.data.jce.circle.CircleTopInfoRsp;
import com.dw.quan.data.jce.circle.UserSession;
import com.dw.quan.data.request.JceRequest;
import com.dw.quan.util.Logger;
import com.qq.jce.wup.UniPacket;

/**
 * 获取关注圈置顶信息
 */
public class GetCircleTopInfoCommand extends BaseCommand {

    /**
     * Used both in the request and, when the response arrives, to find the cached circle or create
     * one.
     */
    private String circleId;

    /**
     * The session and command type come from the caller rather than AccountManager, so the same
     * request can run under different command identifiers.
     */
    public GetCircleTopInfoCommand(String circleId, UserSession mSession, IDataCommand.Command command,
                                   CommandCallback callback) {
        operation = "getCircleTopInfo";
        this.callback = callback;
        commandType = command;
        this.circleId = circleId;
        CircleTopInfoReq req = new CircleTopInfoReq();
        req.sCircleId = circleId;
        req.stSession = mSession;
        request = new JceRequest(moduleName, operation, commandType);
        request.put(reqField, req);
    }

    @Override
    protected UniPacket parseResponse(byte[] response) {
        UniPacket uniPacket = super.parseResponse(response);
        if (uniPacket == null) {
            return null;
        } else {
            Integer ret = 0;
            ret = parseRetCode(uniPacket);

            // A non-zero code is passed straight to onFail as the failure value.
            if (ret == 0) {
                Logger.logDebugTagged(logTag, "ret = 0");
                CircleTopInfoRsp rsp = new CircleTopInfoRsp();
                rsp = uniPacket.getByClass(rspField, rsp);
                if (rsp != null) {
                    // A cached circle gets its top info and follow count updated in place.
                    // Otherwise a new Circle is built from the response and added to
                    // CircleManager.
                    Circle circle = CircleManager.getInstance().getCircle(circleId);
                    if (null != circle) {
                        circle.setCircleTopInfo(rsp);
                        circle.setFollowCount(rsp.getIFollowCount());
                        circle.setCircleTopInfo(rsp);
                    } else {
                        Circle mCircle = new Circle(circleId, rsp);
                        CircleManager.getInstance().addCircle(mCircle);
                    }
                    if (callback != null) {
                        callback.onSuccess(GetCircleTopInfoCommand.this, startTime, 0);
                    }
                    Logger.logVerboseTagged("DataCommand", "getCircleTopInfo -- success");
                } else {
                    if (callback != null) {
                        // 100004 means the return code was 0 but the body could not be read.
                        callback.onFail(GetCircleTopInfoCommand.this, startTime, 100004);
                    }
                }
            } else {
                Logger.logDebugTagged(logTag, "ret = " + ret);
                if (callback != null) {
                    callback.onFail(GetCircleTopInfoCommand.this, startTime, ret);
                }
            }
            // The packet is returned on both the success and the failure paths once decoding
            // succeeded.
            return uniPacket;
        }
    }

    @Override
    public void parseError(VolleyError error) {
        super.parseError(error);
    }
}
