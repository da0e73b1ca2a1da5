/*
 * Fetches one page of a circle's members and merges it into CircleMemberCache: a page starting at
 * index 0 replaces the cached members of that circle, and any later page is appended. The
 * constructor keeps startIndex and circleId for that decision. handleResponse reports the page
 * size on success, or a separate failure code for each way the call can fail.
 */
package com.dw.quan.data.command;

import com.android.volley.VolleyError;
import com.dw.quan.util.Logger;
import com.dw.quan.quanmember.CircleMemberCache;
import com.dw.quan.data.jce.circle.CircleMemberListReq;
import com.dw.quan.data.jce.circle.CircleMemberListRsp;
import com.dw.quan.data.jce.circle.UserSession;
import com.dw.quan.data.request.JceRequest;
import com.qq.jce.wup.UniPacket;

public class GetCircleMemberListCommand extends BaseDataCommand {

    /**
     * Read again in handleResponse to choose between replacing and appending.
     */
    private int startIndex;
    private String circleId;

    public GetCircleMemberListCommand(String circleId, int startIndex, int count, 
            UserSession stSession, IDataCommand.Command commandType, CommandCallback callback) {

        this.operation = "getCircleMemberList";
        this.callback = callback;
        this.commandType = commandType;

        this.startIndex = startIndex;
        this.circleId = circleId;

        CircleMemberListReq body = new CircleMemberListReq();
        body.sCircleId = circleId;
        // iCount is only sent; the success count is the number of items that actually arrived.
        body.iCount = count;
        body.iStart = startIndex;
        body.stSession = stSession;

        request = new JceRequest(moduleName, this.operation, commandType);
        request.put(reqField, body);

    }

    @Override
    public void handleResponse(byte[] response) {
        UniPacket packet = new UniPacket();
        try {
            packet.setEncodeName("utf-8");
            packet.decode(response);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }

        Integer ret = packet.getByClass("", 0);

        if (ret != null && ret == 0) {

            CircleMemberListRsp rsp = new CircleMemberListRsp();
            rsp = packet.getByClass(rspField, rsp);

            if (rsp != null) {
                if (rsp.vMemberItems != null && rsp.vMemberItems.size() > 0) {
                    Logger.logVerboseTagged("DataCommand", "getCircleMemberList -- success,size: " + rsp.vMemberItems.size());
                    // For example, start 0 returning 20 members replaces the list; a following
                    // call with start 20 returning 5 appends them and reports 5.
                    if (startIndex == 0)
                        CircleMemberCache.getInstance().replaceMembers(circleId, rsp.vMemberItems);
                    else
                        CircleMemberCache.getInstance().addMembers(circleId, rsp.vMemberItems);

                    if (null != callback) {
                        callback.onSuccess(this, startTime, rsp.vMemberItems.size());
                    }
                } else {

                    // An empty page is a failure with 100002 and leaves the cache untouched, which
                    // also happens when paging runs past the last member.
                    if (null != callback) {
                        callback.onFail(this, startTime, 100002);
                    }

                    Logger.logErrorTagged("DataCommand", "getCircleMemberList -- fail,no content!!!");
                }
            } else {

                if (null != callback) {
                    // A zero code with an undecodable body reports -103; a missing return code
                    // reports -99 and a transport error 100001.
                    callback.onFail(this, startTime, -103);
                }

                Logger.logErrorTagged("DataCommand", "getCircleMemberList -- fail");
            }
        } else {
            if(ret == null) ret = -99;

            if (null != callback) {
                callback.onFail(this, startTime, ret);
            }

            Logger.logErrorTagged("DataCommand", "getCircleMemberList -- fail,errorcode = " + ret);
        }
    }

    @Override
    public void handleRequestError(VolleyError arg0) {
        if (null != callback) {
            callback.onFail(this, startTime, 100001);
        }

        Logger.logErrorTagged("DataCommand", "getCircleMemberList -- onErrorResponse -- msg :" + arg0);
    }

}
