/*
 * Sends a setNicePost request for a post, or for a comment on it, and mirrors post-level changes
 * into the cached Circle. The constructor keeps the ids, comment and manage type for use after the
 * reply and builds a NicePostReq. On a zero return code, onResponse updates the circle from
 * CircleManager only when no comment is involved, then calls onSuccess with the manage type.
 */
package com.dw.quan.data.command;

import com.android.volley.VolleyError;
import com.dw.quan.data.Circle;
import com.dw.quan.data.CircleManager;
import com.dw.quan.data.jce.circle.Comment;
import com.dw.quan.data.jce.circle.NicePostReq;
import com.dw.quan.data.jce.circle.UserSession;
import com.dw.quan.data.request.JceRequest;
import com.dw.quan.util.Logger;
import com.qq.jce.wup.UniPacket;

public class SetNicePostCommand extends BaseCommand {

    private String circleId;
    private String postId;
    private Comment comment;
    private int manageType = 0;

    public SetNicePostCommand(String sCircleId, String sPostId,
                              Comment stComment, int eManageType, UserSession session, IDataCommand.Command c,
                              CommandCallback commandCallback) {

        circleId = sCircleId;
        postId = sPostId;
        comment = stComment;
        manageType = eManageType;

        operation = "setNicePost";
        callback = commandCallback;
        commandType = c;

        NicePostReq req = new NicePostReq();
        req.sCircleId = sCircleId;
        req.sPostId = sPostId;
        req.sCommentId = stComment != null ? stComment.getSPid() : "";
        req.eManageType = eManageType;
        req.stSession = session;

        request = new JceRequest(moduleName, operation, commandType);
        request.put(reqField, req);

    }

    @Override
    public void onResponse(byte[] byteArray) {

        UniPacket pack = new UniPacket();

        try {
            pack.setEncodeName("utf-8");
            pack.decode(byteArray);
        } catch (Exception ex) {
            ex.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }

        Integer retCode = pack.getByClass("", Integer.valueOf(0));

        if (retCode != null && retCode == 0) {
            Circle cl = CircleManager.getInstance().getCircle(circleId);
            // hasComment is false both for a null comment and for one whose getSPid() is null, so
            // in either case the post itself is updated. Manage type 1 sets the flag to true and
            // any other type sets it to false; nothing changes if the circle is not cached.
            if (!hasComment() && cl != null) {
                cl.setNicePost(postId, manageType == 1);

            }
            if (callback != null) {
                // The success code is the manage type, so a listener can tell which action
                // succeeded; getManageType returns the same value.
                callback.onSuccess(this, startTime, manageType);
            }
            Logger.logVerboseTagged("DataCommand", "nicePost -- success");
        } else {
            // A missing return code is reported as -99.
            if (retCode == null) {
                retCode = -99;
            }
            if (callback != null) {
                callback.onFail(this, startTime, retCode);
            }
            Logger.logErrorTagged("DataCommand", "nicePost -- fail,errorcode = "
                    + retCode);
        }

    }

    @Override
    public void onError(VolleyError error) {
        if (callback != null) {
            callback.onFail(this, startTime,
                    100001);
        }
        Logger.logErrorTagged("DataCommand", "nicePost -- onErrorResponse -- msg :"
                + error);
    }

    public boolean hasComment() {

        return comment != null && comment.getSPid() != null;
    }

    public int getManageType() {
        return manageType;
    }

    public Comment getComment() {
        return comment;
    }
}
