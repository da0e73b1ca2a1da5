/*
 * Loads one page of comments for a post, merges it into the post cached in PostCache, and keeps
 * the page for the callback's receiver. The constructor records paging state (start time, last id,
 * direction) alongside the request. handleResponse uses that state to decide whether the page
 * replaces or extends the cached comments, then reports success with a load type and the page
 * size. getCommentList and isRefresh let the receiver inspect the result afterwards.
 */
package com.dw.quan.data.command;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.dw.quan.data.Post;
import com.dw.quan.data.PostCache;
import com.dw.quan.data.jce.circle.Comment;
import com.dw.quan.data.jce.circle.GetCommentReq;
import com.dw.quan.data.jce.circle.GetCommentRsp;
import com.dw.quan.data.jce.circle.UserSession;
import com.dw.quan.data.request.JceRequest;
import com.dw.quan.util.Logger;
import com.qq.jce.wup.UniPacket;

import java.util.ArrayList;

public class GetCommentCommand extends BaseCommand {
    /**
     * Used to look up the cached Post when the response arrives.
     */
    private String postId;
    /**
     * Paging cursor; a value of 0, or an empty lastId, makes the response count as a first page.
     */
    private long commentStartTime = 0;
    private String lastId = null;
    /**
     * Null until a successful response; holds only the most recent page.
     */
    private ArrayList<Comment> comments;
    /**
     * Selects which of the post's comment lists is cleared and appended to.
     */
    private int directionType;

    /**
     * reqCount and contentType only go into the request and are not kept on the command.
     */
    public GetCommentCommand(String postId, long commentStartTime,
                             String lastId, int reqCount, int directionType, int contentType,
                             UserSession mSession, IDataCommand.Command command, CommandCallback callback) {
        operation = "getComment";
        this.callback = callback;
        commandType = command;

        this.postId = postId;
        this.commentStartTime = commentStartTime;
        this.lastId = lastId;
        this.directionType = directionType;

        GetCommentReq req = new GetCommentReq();

        req.stSession = mSession;
        req.sPid = postId;
        req.lStartTime = commentStartTime;
        req.sLastId = lastId;
        req.iReqCount = reqCount;
        req.eDirectionType = directionType;
        req.eContentType = contentType;

        request = new JceRequest(moduleName, operation, commandType);
        request.put(reqField, req);
    }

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
            GetCommentRsp rsp = new GetCommentRsp();
            rsp = uniPacket.getByClass(rspField, rsp);
            // A null response or null comment list is reported as a failure.
            if (rsp != null && rsp.vComments != null) {
                // If the post is not cached, the page is still kept in comments and the callback
                // still fires; only the merge into the cache is skipped.
                Post post = PostCache.getInstance().getPost(postId);
                if (post != null) {
                    // A first page clears that direction's cached comments and resets the anchor
                    // position to 0 before appending. For example, start time 0 with lastId "c9"
                    // counts as a first page, and so does start time 500 with an empty lastId.
                    if (commentStartTime == 0 || lastId == null || lastId.length() == 0) {
                        post.clearComments(directionType);
                        post.setAnchorCommentPos(0);
                    }
                    post.addComments(directionType, rsp.vComments);
                }
                comments = rsp.vComments;
                Logger.logVerboseTagged("DataCommand", "getComment -- success, size = "
                        + rsp.vComments.size());
                if (callback != null) {
                    // 1 when continuing from a previous page, 0 for a first load
                    int loadType = 0;
                    // loadType depends on lastId alone. With start time 0 and lastId "c9", the
                    // cache is cleared as above, yet loadType is 1.
                    if (!TextUtils.isEmpty(lastId)) {
                        loadType = 1;
                    }
                    // Unlike the other callbacks in this class, the second argument here is the
                    // load type rather than startTime.
                    callback.onSuccess(GetCommentCommand.this, loadType, rsp.vComments.size());
                }
            } else {
                if (callback != null) {
                    // 100004 covers both a missing body and a body without a comment list.
                    callback.onFail(GetCommentCommand.this, startTime, 100004);
                }
                Logger.logErrorTagged("DataCommand", "getComment -- fail");
            }
        } else {
            if (ret == null) {
                ret = -99;
            }
            if (callback != null) {
                callback.onFail(GetCommentCommand.this, startTime, ret.intValue());
            }
            Logger.logErrorTagged("DataCommand", "getComment -- fail,errorcode = " + ret);
        }
    }

    @Override
    public void handleError(VolleyError error) {
        if (callback != null) {
            callback.onFail(GetCommentCommand.this, startTime, 100001);
        }
        Logger.logErrorTagged("DataCommand", "getComment -- onErrorResponse -- msg :" + error);
    }

    /** The page of comments this command fetched. */
    public ArrayList<Comment> getCommentList() {
        return comments;
    }

    /** True for a first page, which replaces the comments shown so far. */
    public boolean isRefresh() {
        // Same test handleResponse uses to decide whether to clear the cached comments.
        return commentStartTime == 0 || lastId == null || lastId.length() == 0;
    }
}
