/*
 * Asks the server to create a live session in a circle, either immediately or scheduled for a
 * later start. Both constructors pack a CreateLiveReq with the current session, circle, title,
 * introduction, cover picture, watch range and theme. Response handling builds on
 * BaseCommand.parseResponse. The decoded CreateLiveRsp is stored as the command's result, and the
 * return code then decides whether onSuccess or onFail is called.
 */
package com.dw.quan.data.command;

import com.android.volley.VolleyError;
import com.dw.quan.data.jce.circle.CreateLiveReq;
import com.dw.quan.data.jce.circle.CreateLiveRsp;
import com.dw.quan.data.request.JceRequest;
import com.dw.quan.util.Logger;
import com.dw.quan.account.AccountManager;
import com.qq.jce.wup.UniPacket;

import java.util.ArrayList;

/**
 * 创建直播命令
 */
public class CreateLiveCommand extends BaseCommand {
    /**
     * Immediate variant: the subscribe flag and start time keep their defaults.
     */
    public CreateLiveCommand(String sCircleId, String sTitle, String sIntroduce, String sCoverPic, ArrayList<Integer> vWatchRange,
            int eTheme, CommandCallback callback) {
        operation = "createLive";
        this.callback = callback;

        CreateLiveReq req = new CreateLiveReq();
        req.stSession = AccountManager.getInstance().toUserSession();
        req.sCircleId = sCircleId;
        req.sCoverPic = sCoverPic;
        req.sTitle = sTitle;
        req.sIntroduce = sIntroduce;
        req.vWatchRange = vWatchRange;
        req.eTheme = eTheme;
        
        String
        rangestr = "";
        // Builds a debug string of the watch range, with each value followed by a comma. For [1,
        // 3] it logs "1,3,".
        for(int i=0;i < vWatchRange.size();i++){
            rangestr += vWatchRange.get(i) + "";
            rangestr += ",";        
        }
        Logger.logDebugTagged("watchrange", "create live command watch range is :" + rangestr);
        
        commandType = Command.CMD_CREATE_LIVE;

        request = new JceRequest(moduleName, operation, commandType);
        request.put(reqField, req);
    }

    /**
     * Scheduled variant: the same fields as the first constructor plus the planned start time, and
     * it does not log the watch range.
     */
    public CreateLiveCommand(String sCircleId, String sTitle, String sIntroduce, String sCoverPic, long lSubscribeStartLiveTime,
            ArrayList<Integer> vWatchRange, int eTheme, CommandCallback callback) {
        operation = "createLive";
        this.callback = callback;

        CreateLiveReq req = new CreateLiveReq();
        req.stSession = AccountManager.getInstance().toUserSession();
        req.sCircleId = sCircleId;
        req.sCoverPic = sCoverPic;
        req.sTitle = sTitle;
        // 预告直播 --- 标记预约并设置直播开始时间
        req.bIsSubscribe = true;
        req.lSubscribeStartLiveTime = lSubscribeStartLiveTime;
        req.sIntroduce = sIntroduce;
        req.vWatchRange = vWatchRange;
        req.eTheme = eTheme;

        commandType = Command.CMD_CREATE_LIVE;

        request = new JceRequest(moduleName, operation, commandType);
        request.put(reqField, req);
        Logger.logDebugTagged(logTag, "lSubscribeStartLiveTime=" + lSubscribeStartLiveTime);
    }

    @Override
    protected UniPacket parseResponse(byte[] response) {
        // A null packet means the base has already sent onFail for a missing return code, so
        // nothing more is reported here.
        UniPacket uniPacket = super.parseResponse(response);
        if (uniPacket == null) {
            return null;
        } else {
            // This cannot be null, because the base returns a packet only after the same lookup
            // yielded a code.
            Integer retCode = uniPacket.getByClass("", Integer.valueOf(0));
            CreateLiveRsp rsp = new CreateLiveRsp();
            rsp = uniPacket.getByClass(rspField, rsp);
            // The response is stored before the callbacks run, so onSuccess or onFail can fetch it
            // through getResult. It is null when the packet has no body.
            this.result = rsp;

            Logger.logDebugTagged(logTag, "ret = " + retCode);

            Logger.logDebugTagged(logTag, "rsp:" + result);
            // Success is decided by the return code alone. A zero code reports success even when
            // rsp is null.
            if (retCode.intValue() == 0) {
                if (callback != null) {
                    callback.onSuccess(this, startTime, 0);
                }
            } else {
                if (callback != null) {
                    callback.onFail(this, startTime, retCode);
                }
            }

            return uniPacket;
        }
    }

    @Override
    public void handleError(VolleyError ve) {
        super.handleError(ve);
    }
}
