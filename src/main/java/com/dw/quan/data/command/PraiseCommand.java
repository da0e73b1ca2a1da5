/*
 * Sends a praise for a post, or for a comment under a post, then updates local state from the
 * reply. The constructor records the ids and praise type and packs them with the given session
 * into a PraiseReq. onResponse marks the praised id in SeenIdList when the return code is 0 or 1.
 * On code 0 it writes the server's praise count into the cached Post and notifies the callback,
 * and getPraiseNum exposes that count afterwards.
 */
package com.dw.quan.data.command;

import com.android.volley.VolleyError;
import com.dw.quan.data.Post;
import com.dw.quan.data.PostCache;
import com.dw.quan.data.SeenIdList;
import com.dw.quan.data.jce.circle.PraiseReq;
import com.dw.quan.data.jce.circle.PraiseRsp;
import com.dw.quan.data.jce.circle.UserSession;
import com.dw.quan.data.request.JceRequest;
import com.dw.quan.util.Logger;
import com.qq.jce.wup.UniPacket;

public class PraiseCommand extends BaseCommand {

    private String postId;
    private String commentId;
    /**
     * Holds the server's count after a successful reply and stays 0 until then.
     */
    private int praiseNum;
    private int praiseType;

    public PraiseCommand(String circleId, String sPostId, String sCommentId,
                         int iType, UserSession session, IDataCommand.Command c,
                         CommandCallback commandCallback) {

        operation = "praise";
        callback = commandCallback;
        commandType = c;
        postId = sPostId;
        commentId = sCommentId;
        praiseType = iType;

        PraiseReq req = new PraiseReq();
        req.stSession = session;
        req.sCircleId = circleId;
        req.sPostId = sPostId;
        req.sCommentId = sCommentId;
        req.eType = iType;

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

        // Mapping null to -99 first lets the comparisons below unbox retCode.
        if (retCode == null)
            retCode = -99;

        // 0 and 1 both mean the item counts as praised
        if (retCode == 0 || retCode == 1) {
            // Type 1 records the post id and any other type records the comment id. With code 1
            // the id is recorded, yet the callback still gets onFail with 1.
            SeenIdList.getInstance().addId(
                    praiseType == 1 ? postId : commentId);
        }

        if (retCode != 0) {

            if (callback != null) {
                callback.onFail(this, startTime, retCode);
            }

            Logger.logErrorTagged("DataCommand", "praise -- fail,errorcode = "
                    + retCode);

        } else {

            PraiseRsp rsp = new PraiseRsp();
            PraiseRsp trsp = pack.getByClass(rspField, rsp);

            // Only a positive count counts as success. For type 1 the cached post gets the new
            // count and is flagged as praised; for type 2 only that comment's count changes. The
            // cache update is skipped when the post is not in PostCache.
            if (trsp != null && trsp.iPraiseNum > 0) {

                Post post = PostCache.getInstance().getPost(postId);
                if (post != null) {
                    if (praiseType == 1) {
                        post.setPraiseNum(trsp.iPraiseNum);
                        post.setHasPraised(true);
                    } else if (praiseType == 2) {
                        post.setCommentPraiseNum(commentId, trsp.iPraiseNum);
                    }
                }

                praiseNum = trsp.iPraiseNum;

                if (callback != null) {
                    // The third argument is the praise type, not the count; listeners read the
                    // count through getPraiseNum.
                    callback.onSuccess(this, startTime, praiseType);
                }

                Logger.logVerboseTagged("DataCommand", "praise -- success");

            } else if (trsp != null && trsp.iPraiseNum == 0) {
                Logger.logErrorTagged("DataCommand", "praise -- fail");
                if (callback != null)
                    callback.onFail(this, startTime,
                            100003);
            } else {
                Logger.logErrorTagged("DataCommand", "praise -- fail");
            }

        }

    }

    @Override
    public void onError(VolleyError error) {
        if (callback != null) {
            callback.onFail(this, startTime,
                    100001);
        }
        Logger.logErrorTagged("DataCommand", "praise -- onErrorResponse -- msg :"
                + error);
    }

    public String getPostId() {
        return postId;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public String getCommentId() {
        return commentId;
    }
}
