/*
 * Fetches the full detail of one post, together with its comments in the requested direction, hot
 * comments and friends' praise. With cacheToPost set, the reply is merged into the Post held in
 * PostCache. When no Post is cached yet, one is created from a summary assembled out of the
 * detail. Without cacheToPost, the friend comments, hot comments and video info are only kept on
 * this command, for the caller to read through the getters after success. The callback receives
 * the number of comments returned, or 100004 for parse failures, a missing detail or a missing
 * code, and 100001 for transport errors.
 */
package com.dw.quan.data.command;

import com.android.volley.VolleyError;
import com.dw.quan.data.Post;
import com.dw.quan.data.PostCache;
import com.dw.quan.data.jce.circle.CircleSimpleInfo;
import com.dw.quan.data.jce.circle.Comment;
import com.dw.quan.data.jce.circle.GetPostDetailReq;
import com.dw.quan.data.jce.circle.GetPostDetailRsp;
import com.dw.quan.data.jce.circle.PostSummary;
import com.dw.quan.data.jce.circle.UserSession;
import com.dw.quan.data.jce.circle.VideoInfo;
import com.dw.quan.data.request.JceRequest;
import com.dw.quan.util.Logger;
import com.qq.jce.wup.UniPacket;

import java.util.ArrayList;

public class GetPostDetailCommand extends BaseCommand
{
    private String postId = "";
    private String circleId = "";
    /**
     * Chooses between writing into PostCache and keeping results on this command. When it is true,
     * the getters keep returning null.
     */
    private boolean cacheToPost = true;
    /**
     * Sent in the request and passed again to Post.setComments, so the comments are stored under
     * the same direction they were requested in.
     */
    private int directionType;
    private ArrayList<Comment> friendComments;
    private ArrayList<Comment> hotComments;
    private VideoInfo videoInfo;

    public GetPostDetailCommand(String pid, String circleId,
            UserSession session, boolean cacheToPost,boolean needContentType,
            int directionType, IDataCommand.Command commandType, CommandCallback callback)
    {
        this.operation = "getPostDetail";
        this.callback = callback;
        this.commandType = commandType;
        this.postId = pid;
        this.circleId = circleId;
        this.cacheToPost = cacheToPost;
        this.directionType = directionType;

        GetPostDetailReq req = new GetPostDetailReq();
        req.stSession = session;
        req.sPid = pid;
        req.sCircleId = circleId;
        req.eDirectionType = directionType;
        // When needContentType is false, eContentType keeps whatever default the request object
        // has.
        if(needContentType)
        	req.eContentType = 1;
        request = new JceRequest(moduleName, operation, commandType);
        request.put(reqField, req);
    }

    @Override
    public void onResponse(byte[] response)
    {
        Integer retCode = 0;
        UniPacket unipakcet = new UniPacket();
        try
        {
            unipakcet.setEncodeName("utf-8");
            unipakcet.decode(response);

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        catch (OutOfMemoryError e)
        {
            e.printStackTrace();
        }
        retCode = unipakcet.getByClass("", retCode);
        if (retCode != null && retCode == 0)
        {
            GetPostDetailRsp myrsp = new GetPostDetailRsp();
            // A failure while reading the response object is caught on its own. It reports 100004
            // and returns before anything is cached.
            try
            {
                myrsp = unipakcet.getByClass(rspField,
                        myrsp);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                if (callback != null)
                {
                    callback.onFail(this, startTime,
                            100004);
                }
                Logger.logErrorTagged(
                        "DataCommand",
                        "getPostDetail"
                                + " -- error in parse packet packet.getByClass  "
                                + rspField);
                return;
            }
            // With no stPostDetail nothing is cached and the caller is told of a failure.
            if (myrsp != null && myrsp.stPostDetail != null)
            {
                Logger.logVerboseTagged(
                        "DataCommand", "getPostDetail"
                                + " -- success");
                if (cacheToPost)
                {
                    // The lookup uses the id this command asked for, not an id taken from the
                    // reply.
                    Post post = PostCache.getInstance().getPost(
                            postId);
                    if (post == null)
                    {
                        // The summary is filled from detail fields so the new Post carries time,
                        // author, counts, type and circle data before the detail is attached. Its
                        // circle info is a fresh object holding only the requested circle id.
                        PostSummary ps = new PostSummary();
                        ps.lTime = myrsp.stPostDetail.lTime;
                        ps.sPid = postId;
                        ps.stCircleSimpleInfo = new CircleSimpleInfo();
                        ps.stCircleSimpleInfo.sCircleId = circleId;
                        ps.stPostUser = myrsp.stPostDetail.stPostUser;
                        ps.iCommentNum = myrsp.stPostDetail.iCommentNum;
                        ps.iPraiseNum = myrsp.stPostDetail.iPraiseNum;
                        ps.ePostType = myrsp.stPostDetail.ePostType;
                        ps.bNicePost = myrsp.stPostDetail.bNicePost;
                        ps.stFromCircleInfo = myrsp.stPostDetail.stFromCircleInfo;
                        ps.stScoreLevelInfo = myrsp.stPostDetail.stScoreLevelInfo;
                        post = new Post(ps);
                        PostCache.getInstance().putPost(post);
                        Logger.logVerboseTagged("GetPostDetailCommand", "add a Post into PostManager...");
                    }
                    // Praise, detail, comments and hot comments are written to the Post whether it
                    // was already cached or just created. The anchor comment position is reset to
                    // 0 on every fetch.
                    post.setFriendPraise(myrsp.getVFriendPraise());

                    post.setPostDetail(myrsp.stPostDetail);
                    post.setAnchorCommentPos(0);
                    post.setComments(directionType, myrsp.vComment);
                    post.setHotCommentList(myrsp.vHotComment);
                }
                else
                {
                    // On this path nothing goes into PostCache. Only these three values are kept
                    // on the command.
                    friendComments = myrsp.vFriendComment;
                    hotComments = myrsp.vHotComment;
                    videoInfo = myrsp.stPostDetail.stPostField.stVideoInfo;
                }
                if (callback != null)
                {
                    
                    // The count is the size of vComment, or 0 when it is null. For example, 15
                    // comments report 15 regardless of how many hot comments came back.
                    callback.onSuccess(
                            this,
                            startTime,
                            myrsp.vComment == null ? 0 : myrsp.vComment.size());
                }
            }
            else
            {
                if (callback != null)
                {
                    callback.onFail(this, startTime,
                            100004);
                }
                Logger.logErrorTagged(
                        "DataCommand",
                        "getPostDetail"
                                + " -- fail");
            }
        }
        else
        {
            if (retCode == null)
            {
                // Here a missing return code is reported as 100004 rather than the -99 used by the
                // other commands.
                retCode = 100004;
            }
            if (callback != null)
            {
                callback.onFail(this, startTime, retCode);
            }
            Logger.logErrorTagged("DataCommand", "getPostDetail"
                    + " --  error in packet.getByClass retCode: " + retCode);
        }

    }

    @Override
    public void onError(VolleyError error)
    {
        if (callback != null)
        {
            // Transport errors report 100001 and leave the cache and this command's fields
            // untouched.
            callback.onFail(this, startTime, 100001);
        }

        Logger.logErrorTagged("DataCommand", "getPostDetail"
                + " -- onErrorResponse -- msg :" + error);
    }

    /** The hot comments, kept here when the detail is not cached to the post. */
    public ArrayList<Comment> getHotCommentList()
    {
        return hotComments;
    }

    /** The friends' comments, kept here when the detail is not cached to the post. */
    public ArrayList<Comment> getFriendCommentList()
    {
        return friendComments;
    }

    /** The post's video, kept here when the detail is not cached to the post. */
    public VideoInfo getVideoInfo()
    {
        return videoInfo;
    }

}
