/*
 * Loads one page of a circle's post list in a given sort order and stores it in two places. A new
 * Post for each summary goes into PostCache. The circle's ordered id list for that sort type is
 * replaced on a first page and extended on later pages. A page is first when no last id is given;
 * this flag is fixed in the constructor and passed back as 1 or 0 in the callbacks' second
 * argument. The circle must already be known to CircleManager, otherwise the page is dropped and
 * reported as a failure.
 */
package com.dw.quan.data.command;

import com.android.volley.VolleyError;
import com.dw.quan.data.Circle;
import com.dw.quan.data.CircleManager;
import com.dw.quan.data.Post;
import com.dw.quan.data.PostCache;
import com.dw.quan.data.jce.circle.GetPostListReq;
import com.dw.quan.data.jce.circle.GetPostListRsp;
import com.dw.quan.data.jce.circle.PostSummary;
import com.dw.quan.data.jce.circle.UserSession;
import com.dw.quan.data.request.JceRequest;
import com.dw.quan.util.Logger;
import com.qq.jce.wup.UniPacket;

import java.util.ArrayList;

public class GetPostListCommand extends BaseCommand
{
    private String circleId = "";
    private boolean isFirstPage = true;
    private static int defaultCount = 5;

    public int getSortType()
    {
        return sortType;
    }

    /**
     * Set by the constructor. It selects which of the circle's id lists is written and is sent in
     * the request.
     */
    private int sortType = 1;

    public GetPostListCommand(String circleId, long startTime, String lastId,
            int userRole, int reqCount, int sortType, UserSession session,
            IDataCommand.Command commandType, CommandCallback callback)
    {
        this.operation = "getPostList";
        this.callback = callback;
        this.commandType = commandType;
        this.circleId = circleId;
        this.sortType = sortType;
        // Only lastId decides first-page status here. A start time of 0 with a non-empty lastId
        // still counts as a later page.
        if (lastId == null || lastId.length() <= 0)
        {
            isFirstPage = true;
        }
        else
        {
            isFirstPage = false;
        }

        GetPostListReq req = new GetPostListReq();
        req.stSession = session;
        req.sCircleId = circleId;
        req.lStartTime = startTime;
        req.sLastId = lastId;
        req.iReqCount = reqCount;
        // The role is sent in iPostPos. The reply's iPostPos is later stored on each Post as its
        // token.
        req.iPostPos = userRole;
        req.eSortType = sortType;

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
            GetPostListRsp myrsp = new GetPostListRsp();
            myrsp = unipakcet.getByClass(rspField, myrsp);
            ArrayList<PostSummary> postSummaryList = myrsp.vPostSummary;
            // A missing or empty list fails with 100002. On a first page it also replaces the
            // circle's ids for this sort type, so the previous page's ids are not kept.
            if (postSummaryList != null && postSummaryList.size() > 0)
            {

                Logger.logVerboseTagged(
                        "DataCommand", "getPostList"
                                + " -- success,size :" + postSummaryList.size());
                Circle c = CircleManager.getInstance().getCircle(circleId);
                // With the circle unknown, nothing is cached and the failure carries 100002, even
                // though posts were returned.
                if (c == null)
                {
                    if (callback != null)
                    {
                        callback.onFail(this, isFirstPage ? 1 : 0,
                                100002);
                    }
                    Logger.logErrorTagged("DataCommand", "circle not exsit -----");
                }
                else
                {
                    if (postSummaryList.size() > 1)
                    {
                        Logger.logVerboseTagged("DataCommand",
                                "getPostList - sortType = " + sortType
                                        + ",id[0]="
                                        + postSummaryList.get(0).getPid()
                                        + ",id[1]="
                                        + postSummaryList.get(1).getPid());
                    }

                    ArrayList<Post> postList = new ArrayList<Post>(
                            postSummaryList.size());
                    ArrayList<String> postIds = new ArrayList<String>(
                            postSummaryList.size());
                    for (int i = 0; i < postSummaryList.size(); i++)
                    {
                        // A new Post is built for every summary, even when PostCache already holds
                        // one with that id. Each Post takes its circle name from the circle.
                        Post p = new Post(postSummaryList.get(i));
                        p.setCircleName(c.getCircleName());

                        postList.add(p);
                        postIds.add(postSummaryList.get(i).getPid());

                        p.setToken(myrsp.iPostPos);
                    }
                    
                    
                    
                    if (isFirstPage)
                    {
                        /* 第一页, 替换该排序方式下的ID列表 */
                        c.replaceIds(sortType, postIds);
                    }
                    else
                    {
                    	// Later pages are appended after the existing ids, so consecutive pages
                    	// keep the order the server sent.
                    	c.appendIds(sortType, postIds);
                    }
                    
                    // The id list and the cache are both updated before the callback runs, so the
                    // callback can resolve every new id.
                    PostCache.getInstance().putPosts(postList);

                    Logger.logDebugTagged("bottomRefresh", " c.setLastActiveTime() " + myrsp.getLastTime());
                    // The reply's last time is stored on the circle after every successful page.
                    c.setLastActiveTime(myrsp.getLastTime());
                    
                    if (callback != null)
                    {
                        // Reports the number of summaries, for example 5 for a five-post page,
                        // with 1 or 0 marking a first or later page.
                        callback.onSuccess(this, isFirstPage ? 1 : 0,
                                postSummaryList.size());
                    }
                    if (isFirstPage)
                    {
                    }
                }
            }
            else
            {

                Logger.logErrorTagged(
                        "DataCommand", "getPostList----no content");
                if ( isFirstPage )
                {

                	/* 第一页, 清空该排序方式下的ID列表 */
                	Circle circle = CircleManager.getInstance().getCircle(circleId);
                	// Only a circle already in CircleManager is reset. With an unknown circle this
                	// step is skipped, and the failure callback still runs.
                	if ( circle != null )
                	{
                		circle.replaceIds(sortType, null);

                	}
                }
                if (callback != null)
                {
                    callback.onFail(this, isFirstPage ? 1 : 0,
                            100002);
                }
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
                callback.onFail(this, isFirstPage ? 1 : 0, retCode);
            }
            Logger.logErrorTagged(
                    "DataCommand",
                    "getPostList"
                            + " -- fail,errorcode = "
                            + retCode);
        }
    }

    @Override
    public void onError(VolleyError error)
    {
        if (callback != null)
        {
            // Transport errors report 100001 and leave the circle and the cache unchanged.
            callback.onFail(this, isFirstPage ? 1 : 0,
                    100001);
        }
        Logger.logErrorTagged("DataCommand", "getPostList"
                + " -- onErrorResponse -- msg :" + error);
    }

}
