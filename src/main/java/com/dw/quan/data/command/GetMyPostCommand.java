/*
 * Loads a page of posts written by the current user, or by another user when a target account is
 * passed. It merges them into two shared caches: PostCache holds Post objects by id, and
 * ContextCache holds each user's ordered list of post ids. The constructor decides whose list is
 * being filled and remembers the paging inputs. onResponse decodes the reply, and on a first page
 * it drops that user's old posts from both caches. It then reuses or creates a Post for each
 * summary and appends the ids in reply order. The callback receives the page size, or a failure
 * code.
 */
package com.dw.quan.data.command;

import com.android.volley.VolleyError;
import com.dw.quan.account.AccountManager;
import com.dw.quan.data.ContextCache;
import com.dw.quan.data.Post;
import com.dw.quan.data.PostCache;
import com.dw.quan.data.jce.circle.GetMyPostReq;
import com.dw.quan.data.jce.circle.GetMyPostRsp;
import com.dw.quan.data.jce.circle.UserAccount;
import com.dw.quan.data.jce.circle.UserSession;
import com.dw.quan.data.request.JceRequest;
import com.dw.quan.util.Logger;
import com.qq.jce.wup.UniPacket;

import java.util.ArrayList;
import java.util.List;

public class GetMyPostCommand extends BaseCommand
{
    private long startTime3;
    private String lastPostId;
    private String userId;
    /**
     * userId starts as the current account's id and is replaced by the target's id whenever
     * stToUser is non-null. This keeps id lists separate for each viewed user.
     */
    public GetMyPostCommand(long startTime, String lastIndex, int iReqCount,
            UserSession stSession, UserAccount stToUser, IDataCommand.Command commandType,
            CommandCallback callback)
    {
        operation = "getMyPost";
        this.callback = callback;
        this.commandType = commandType;

        startTime3 = startTime;
        lastPostId = lastIndex;

        GetMyPostReq req = new GetMyPostReq();
        req.stSession = stSession;
        req.iReqCount = iReqCount;
        req.lStartTime = startTime;
        req.sLastPostId = lastIndex;
        userId = AccountManager.getInstance().getCurrentUserId();
        if (stToUser != null)
        {
            req.stToUser = stToUser;
            userId = stToUser.sUserId;
        }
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
        // A null code takes the failure branch and is reported as -99. A present code of 0 with a
        // null response object reports -103.
        if (retCode != null && retCode == 0)
        {
            GetMyPostRsp myrsp = new GetMyPostRsp();
            myrsp = unipakcet.getByClass(rspField, myrsp);
            if (myrsp != null)
            {
                // A missing post list fails with 100002 and leaves both caches unchanged, even on
                // a first page.
                if (myrsp.vMyPostInfo == null)
                {
                    Logger.logErrorTagged("DataCommand",
                            "getMyPost----no content");
                    if (callback != null)
                    {
                        callback.onFail(this, 0,
                                100002);
                    }
                }
                else
                {
                    // A page is first when the start time is 0 or no last post id was given. Later
                    // pages only append ids to the user's list.
                    boolean isFirstPage = (startTime3 == 0) || (lastPostId == null) || (lastPostId.length() == 0);
                    
                    if ( isFirstPage )
                    {
                    	/* 第一页, 移除该用户以前的Post数据和相关的所有ID */
                    	List<String> removeIds = ContextCache.getInstance().getPostIds(userId);
                    	// Posts are removed from PostCache using the ids ContextCache holds for
                    	// this user, before that list is cleared. Reversing these two steps would
                    	// find no ids and leave the old Post objects in PostCache.
                    	PostCache.getInstance().removePosts(removeIds);
                    	ContextCache.getInstance().clearPosts(userId);
                    }
                    

                    ArrayList<String> ids = new ArrayList<String>(myrsp.vMyPostInfo.size());

                    for (int i = 0; i < myrsp.vMyPostInfo.size(); i++)
                    {
                        // A cached Post with the same id is updated in place with the new summary,
                        // so every reference to that object sees the change. A new Post is built
                        // only for an unknown id.
                        Post post = PostCache.getInstance().getPost(myrsp.vMyPostInfo.get(i).stPostSummary.sPid);
                        if ( post == null )
                        {
	                        post = new Post(myrsp.vMyPostInfo.get(i).stPostSummary);
	                        PostCache.getInstance().putPost(post);
                        }
                        else
                        {
                        	post.setPostSummary(myrsp.vMyPostInfo.get(i).stPostSummary);
                        }
                        // Ids are collected in the reply's order and appended to the user's list
                        // in that order.
                        ids.add(post.getPid());
                    }
                    
                    
                    
                    /* 更新用户相关的PostID列表 */
                    ContextCache.getInstance().addPostIds(userId, ids);
                    
                    
                    Logger.logVerboseTagged(
                            "DataCommand", "getMyPost"
                                    + " -- success -- size:" + ids.size());

                    if (callback != null)
                    {
                        // Reports the page size. A present but empty list reports 0, and on a
                        // first page it leaves the user's id list empty.
                        callback.onSuccess(this, startTime, ids.size());
                    }
                    if (ids.size() == 0)
                    {
                    }
                }
            }
            else
            {
                if (callback != null)
                {
                    callback.onFail(this, startTime, -103);
                }
                Logger.logErrorTagged(
                        "DataCommand",
                        "getMyPost"
                                + " -- fail");
            }

        }
        else
        {
            if (retCode == null)
            {
                // A return code that could not be read is reported as -99.
                retCode = -99;
            }
            if (callback != null)
            {
                callback.onFail(this, startTime, retCode);
            }
            Logger.logErrorTagged(
                    "DataCommand",
                    "getMyPost -- fail,errorcode = "
                            + retCode);
        }

    }

    @Override
    public void onError(VolleyError error)
    {
        if (callback != null)
        {
            // Transport errors report 100001 and leave both caches unchanged.
            callback.onFail(this, startTime, 100001);
        }
        Logger.logErrorTagged("DataCommand", "getMyPost"
                + " -- onErrorResponse -- msg :" + error);
    }
    
}
