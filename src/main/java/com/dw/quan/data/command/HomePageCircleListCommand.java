/*
 * Builds a request for one user's home-page circle list and, on a zero return code, writes the
 * reply into the shared caches. Circles go into CircleManager; circle ids, view permission, user
 * info, role, post count and post ids go into ContextCache under the target user's id; post
 * summaries go into PostCache. The constructor fixes that target id, so every cache write in
 * handleResponse is keyed by it. Failures, including a missing return code and transport errors,
 * reach the listener only through onFail with a code.
 */
package com.dw.quan.data.command;

import com.android.volley.VolleyError;
import com.dw.quan.data.CircleManager;
import com.dw.quan.data.Circle;
import com.dw.quan.data.ContextCache;
import com.dw.quan.data.PostCache;
import com.dw.quan.data.Post;
import com.dw.quan.data.jce.circle.HomePageCircleListReq;
import com.dw.quan.data.jce.circle.HomePageCircleListRsp;
import com.dw.quan.data.jce.circle.UserAccount;
import com.dw.quan.data.jce.circle.UserSession;
import com.dw.quan.data.request.JceRequest;
import com.dw.quan.account.AccountManager;
import com.dw.quan.util.Logger;
import com.qq.jce.wup.UniPacket;

import java.util.ArrayList;

/**
 * @Package com.dw.quan.data.command
 * @Description 获取各个圈子列表的命令
 */
public class HomePageCircleListCommand extends BaseCommand {
	/**
	 * Id under which every ContextCache entry of this command is stored; it is set only in the
	 * constructor.
	 */
	private String userId = "";
	public HomePageCircleListCommand(UserSession stSession,UserAccount stToUser, CommandCallback listener) {
		//封装请求消息
		HomePageCircleListReq req = new HomePageCircleListReq();
		req.stSession = stSession;
		// Defaults to the signed-in user. A non-null stToUser replaces it with that user's id and
		// is also sent, so viewing another user's page caches under their id.
		userId = AccountManager.getInstance().getCurrentUserId();
		if(stToUser != null) {
			req.stToUser = stToUser;
			userId = stToUser.sUserId;
		}
		
		this.operation = "getHomePageCircleList";	
		this.callback = listener;
		this.commandType = IDataCommand.Command.CMD_USERCENTER_CIRCLE; 
		this.request = new JceRequest(this.moduleName, this.operation,this.commandType);
		this.request.put(this.reqField, req);
	}

	@Override
	public void handleResponse(byte[] data) {
		UniPacket logicResponse = new UniPacket();
		try {
			logicResponse.setEncodeName("utf-8");
			logicResponse.decode(data);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The return code is read from the packet's unnamed entry; anything but 0, including null,
		// takes the failure branch.
		Integer iResponseCode = logicResponse.getByClass("",Integer.valueOf(0));
		if(iResponseCode != null && 0 == iResponseCode ){
			HomePageCircleListRsp response = new HomePageCircleListRsp();
			response  = logicResponse.getByClass(this.rspField, response);
			// update circle
			if(response.bAllowView) {
				ArrayList<String> cInfoList = new ArrayList<String>();
				for(int i = 0;i < response.vCircle.size();i++) {
					String circleId = response.vCircle.get(i).stCircleInfo.sCircleId;
					cInfoList.add(circleId);
					// Only unknown circles are added. With ids A and B where A is already managed,
					// only B gets a new Circle, while the stored id list becomes [A, B]; existing
					// Circle objects are not updated from this reply.
					if(CircleManager.getInstance().getCircle(circleId) == null) {
						Circle circle = new Circle(response.vCircle.get(i));
						CircleManager.getInstance().addCircle(circle);
					}
				}
				ContextCache.getInstance().setCircleIds(userId, cInfoList);
				ArrayList<String> otherList = new ArrayList<String>();
				// The shared-circle list is optional; when it is null, setOtherCircleIds is not
				// called, so any earlier list for this user remains.
				if(response.vTogetherCircle != null) {
					for(int j=0;j < response.vTogetherCircle.size();j++) {
						String circleId = response.vTogetherCircle.get(j).stCircleInfo.sCircleId;
						otherList.add(circleId);
						if(CircleManager.getInstance().getCircle(circleId) == null) {
							Circle circle = new Circle(response.vTogetherCircle.get(j));
							CircleManager.getInstance().addCircle(circle);
						}
					}
					ContextCache.getInstance().setOtherCircleIds(userId, otherList);
				}
			}
			// 记录当前是否可以自动刷新列表
			ContextCache.getInstance().setAutoRefresh(userId, response.bAllowView);
			//记录用户信息
			ContextCache.getInstance().setUserInformation(userId, response.stUserInformation);
			//记录当前角色
			ContextCache.getInstance().setRole(userId, response.eUserRole);
			//记录总帖子数目
			ContextCache.getInstance().setTotalPostCount(userId, response.iTotalPostNum);
			
			if(response.stToUserInfo != null) {
				ContextCache.getInstance().setUserInfo(response.stToUserInfo);
			}
			
			// 更新post
			PostCache.getInstance().removePosts(ContextCache.getInstance().getPostIds(userId));
			ContextCache.getInstance().clearPosts(userId);
			
			ArrayList<String> postIds = new ArrayList<String>(response.vMyPostInfo.size());

			for(int i = 0; i < response.vMyPostInfo.size(); i++) {
				Post post = PostCache.getInstance().getPost(
						response.vMyPostInfo.get(i).stPostSummary.sPid);
				// A post still cached gets its summary refreshed in place, keeping the same object
				// for other holders; otherwise a new Post is created and cached.
				if(post == null) {
					post = new Post(response.vMyPostInfo.get(i).stPostSummary);
					PostCache.getInstance().putPost(post);
				} else {
					post.setPostSummary(response.vMyPostInfo.get(i).stPostSummary);
				}
				postIds.add(post.getPid());
			}
			
			// Ids are added in reply order, so the cached list follows the server's ordering.
			ContextCache.getInstance().addPostIds(userId, postIds);
			
			if(callback != null){
				callback.onSuccess(this, this.startTime, iResponseCode);
			}
			Logger.logVerboseTagged("DataCommand", "getHomePageCircleList -- success --");
		} else {
			if( null == iResponseCode){
				// A missing return code is reported as -99.
				iResponseCode = -99;
			}
			if(callback != null){
				callback.onFail(this, this.startTime, iResponseCode);
			}
			Logger.logErrorTagged("DataCommand", "getHomePageCircleList -- fail,errorcode = " + iResponseCode);
			
		}
	}

	@Override
	public void onErrorResponse(VolleyError e) {
		if(callback != null){
			// Transport errors carry no server code, so the fixed code 100001 is reported.
			callback.onFail(this, startTime, 100001);
		}
		Logger.logErrorTagged("DataCommand",
				"getHomePageCircleList -- onErrorResponse -- msg :" + e);
	}
	
}
