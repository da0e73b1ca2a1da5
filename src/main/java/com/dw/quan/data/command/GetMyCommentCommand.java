/*
 * Requests a page of comments for the account in stToUser, paging by a start time and the id of
 * the last comment already seen, and keeps the returned list for getComments. The callbacks
 * receive the request's start time instead of the base startTime. isFirstPage works out from the
 * same cursor whether this page began a fresh listing.
 */
package com.dw.quan.data.command;

import com.android.volley.VolleyError;
import com.dw.quan.util.Logger;
import com.dw.quan.data.jce.circle.Comment;
import com.dw.quan.data.jce.circle.GetMyCommentReq;
import com.dw.quan.data.jce.circle.GetMyCommentRsp;
import com.dw.quan.data.jce.circle.UserAccount;
import com.dw.quan.data.jce.circle.UserSession;
import com.dw.quan.data.request.JceRequest;
import com.qq.jce.wup.UniPacket;

import java.util.ArrayList;

public class GetMyCommentCommand extends BaseDataCommand {
    /**
     * Both cursor values are copied from the constructor so the handler and isFirstPage can read
     * them after the request is sent.
     */
    long    queryStartTime = 0;
    String  lastCommentId = null;

    ArrayList<Comment> comments;

    public GetMyCommentCommand(UserSession stSession, UserAccount stToUser, long lStartTime, String sLastCommentId, int iReqCount, CommandCallback callback) {
        GetMyCommentReq body = new GetMyCommentReq();
        body.stSession = stSession;
        body.iReqCount = iReqCount;
        body.lStartTime = lStartTime;
        queryStartTime = lStartTime;
        body.sLastCommentId = sLastCommentId;
        lastCommentId = sLastCommentId;
        body.stToUser = stToUser;
        // No circle is named; the request goes out with an empty circle id.
        body.sCircleId = "";

        this.operation = "getMyComment";
        this.callback = callback;
        this.commandType = IDataCommand.Command.CMD_GET_ALL_COMMENTS;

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
        }
        Integer ret = packet.getByClass("", 0);
        if (ret != null && ret == 0) {
            GetMyCommentRsp commentList = new GetMyCommentRsp();
            commentList = packet.getByClass(rspField, commentList);
            // comments is null if the response holds no list; getComments then returns null and
            // the log counts 0.
            comments = commentList.vCommentInfo;

            if(null != callback){
                // The last argument is the return code, so it is always 0 here.
                callback.onSuccess(this, queryStartTime, ret);
            }

            Logger.logVerboseTagged("DataCommand", "getAllMyComments -- success --,size = " + (comments == null ? 0 : comments.size()));
        } else {

            if(ret == null) ret = -99;
            if(null != callback){
                callback.onFail(this, queryStartTime, ret);
            }

            Logger.logErrorTagged("DataCommand", "getAllMyComments -- fail,errorcode = " + ret);
        }
    }

    @Override
    public void handleRequestError(VolleyError arg0) {
        if(null != callback){
            callback.onFail(this, queryStartTime, 100001);
        }
        Logger.logErrorTagged("DataCommand", "getAllMyComments -- onErrorResponse -- msg :" + arg0);
    }

    public ArrayList<Comment> getComments(){
        return comments;
    }

    public boolean isFirstPage(){
        // Either cursor part missing makes it a first page: start time 0 with id c9, or start time
        // 1500 with an empty id, both give true; only 1500 with c9 gives false.
        if(queryStartTime == 0 || lastCommentId == null || lastCommentId.length() == 0){
            return true;
        }

        return false;
    }
}
