/*
 * Deletes either a whole post or one of its comments on the server, then mirrors the deletion in
 * local data. The constructor keeps the ids and delete type, because onResponse needs them to
 * choose which local stores to update. A reply counts as successful only when both the packet
 * return code and the response's own iRtnCode are 0. Only then is local state changed and
 * onSuccess called; every other outcome goes to onFail with a numeric code. The getters let
 * callbacks, which receive this command, tell which kind of delete finished.
 */
package com.dw.quan.data.command;

import android.util.Log;

import com.android.volley.VolleyError;
import com.dw.quan.data.Circle;
import com.dw.quan.data.CircleManager;
import com.dw.quan.data.ContextCache;
import com.dw.quan.data.Post;
import com.dw.quan.data.PostCache;
import com.dw.quan.data.PostManager;
import com.dw.quan.data.jce.circle.DelPostReq;
import com.dw.quan.data.jce.circle.DelPostRsp;
import com.dw.quan.data.jce.circle.UserSession;
import com.dw.quan.data.request.JceRequest;
import com.dw.quan.util.Logger;
import com.qq.jce.wup.UniPacket;

/**
 * 删除帖子命令
 */
public class DelPostCommand extends BaseCommand {
    private String circleId;
    private String postId;
    private String commentId;
    /**
     * A value of 1 deletes the post itself. Any other value deletes the comment commentId within
     * that post.
     */
    private int deleteType;

    public DelPostCommand(String circleId, String postId, String commentId, int type, UserSession session,
            Command cmd, CommandCallback callback) {
        this.operation = "delPost";
        this.callback = callback;
        this.commandType = cmd;
        this.circleId = circleId;
        this.postId = postId;
        this.deleteType = type;
        this.commentId = commentId;

        DelPostReq req = new DelPostReq();
        req.sCircleId = circleId;
        req.sPostId = postId;
        req.sCommentId = commentId;
        req.eType = type;
        req.stSession = session;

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
        // Two codes must be 0: the packet's return code here, and iRtnCode inside the response
        // below.
        if (iRet != null && iRet.intValue() == 0) {
            DelPostRsp rsp = new DelPostRsp();
            DelPostRsp ret = uniPacket.getByClass(rspField, rsp);
            if (ret != null && ret.iRtnCode == 0) {
                // type 1 deletes the whole post, otherwise only a comment
                if (deleteType == 1) {
                    // The post id is removed from ContextCache, PostManager and PostCache, then
                    // from its circle's id list, so none of them still lists it.
                    ContextCache.getInstance().removePostId(postId);
                    PostManager.getInstance().removePost(postId);
                    PostCache.getInstance().removePost(postId);

                    Circle circle = CircleManager.getInstance().getCircle(circleId);
                    if (circle != null) {
                        Logger.logDebugTagged("datacommand","remove from local circleid:" + circle.getCircleId() + "post id " + postId);
                        circle.removeId(postId);
                    }
                } else {
                    // Only a post already held in PostCache has its comment removed. Otherwise
                    // nothing local changes, but success is still reported.
                    Post post = PostCache.getInstance().getPost(postId);
                    if (post != null) {
                        post.deleteComment(commentId);
                    }
                }

                if (callback != null) {
                    callback.onSuccess(this, startTime, 0);
                }

                Logger.logVerboseTagged(TAG, "delPost -- success");
            } else {
                if (callback != null) {
                    // -103 covers both a missing response body and a non-zero iRtnCode.
                    callback.onFail(this, startTime, -103);
                }
                Logger.logErrorTagged(TAG, "delPost -- fail");
            }
        } else {
            if (iRet == null) {
                Log.e(TAG, "DelPostCommand retCode == null");
                // A missing return code is reported as -99.
                iRet = -99;
            }
            if (callback != null) {
                callback.onFail(this, startTime, iRet);
            }
            Logger.logErrorTagged(TAG, "delPost -- fail,errorcode = " + iRet);
        }
    }

    @Override
    public void onErrorResponse(VolleyError ve) {
        if (callback != null) {
            // Transport errors use the shared code 100001.
            callback.onFail(this, startTime, 100001);
        }
        Logger.logErrorTagged(TAG, "delPost -- onErrorResponse -- msg :" + ve);
    }

    /**
     * Returned to callbacks so they can tell a comment delete from a post delete.
     */
    public String getCommentId() {
        return commentId;
    }

    public int getDeleteType() {
        return deleteType;
    }
}
