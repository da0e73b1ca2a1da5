/*
 * Applies a top-post action of type manageType to a post in a circle, or a float-up action when
 * floatUp is set, and then updates local caches to match. The constructor records every argument
 * both in fields and in the TopPostReq. On return code 0, onResponse either re-marks the post's
 * position in the cached Circle and may retitle the cached Post, or changes the cached Post's
 * type. It then calls the listener with the new index and manageType.
 */
package com.dw.quan.data.command;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.dw.quan.data.Circle;
import com.dw.quan.data.CircleManager;
import com.dw.quan.data.Post;
import com.dw.quan.data.PostCache;
import com.dw.quan.data.jce.circle.TopPostReq;
import com.dw.quan.data.jce.circle.UserSession;
import com.dw.quan.data.request.JceRequest;
import com.dw.quan.util.Logger;
import com.qq.jce.wup.UniPacket;

/**
 * 置顶帖子
 *  
 */
public class TopPostCommand extends BaseDataCommand {

	private String circleId;
	private String postId;
	/**
	 * This is the position passed to Circle.markPostStatus on success. It defaults to 1, but the
	 * constructor always sets it.
	 */
	private int index = 1;
	private String postTitle;
	private int manageType = 0;
	private boolean floatUp = false;

	public TopPostCommand(String circleId, int index, String postId, String postTitle, int manageType, UserSession stSession,boolean floatUp, Command command, CommandCallback listener) {
		this.circleId = circleId;
		this.postId = postId;
		this.manageType = manageType;
		this.index = index;
		this.postTitle = postTitle;
		this.floatUp = floatUp;
		operation = "setTopPost";
		callback = listener;
		commandType = command;
		TopPostReq reqObj = new TopPostReq();
		reqObj.sCircleId = circleId;
		reqObj.sPostId = postId;
		reqObj.eManageType = manageType;
		reqObj.stSession = stSession;
		reqObj.sPostTitle = postTitle;
		reqObj.bFloatupManage = floatUp;
		request = new JceRequest(moduleName, operation, commandType);
		request.put(reqField, reqObj);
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
		Integer errorcode = uniPacket.getByClass("", 0);
		if (errorcode != null && errorcode == 0) {
			
			//成功了处理
			int newIndex = -1;
			if (!floatUp) {
				Circle circle = CircleManager.getInstance().getCircle(circleId);
				if (circle != null) {
					// markPostStatus gets true only for manageType 1, and its return value becomes
					// the index reported to the listener.
					newIndex = circle.markPostStatus(index, postId, manageType==1);
					Post post = PostCache.getInstance().getPost(postId);
					// The title is replaced only for manageType 1, and only when the post is
					// cached and postTitle is non-empty.
					if (manageType == 1 && post!=null&&!TextUtils.isEmpty(postTitle)){
						post.setPostTitle(postTitle);
					}
				}
			}else {
				Post post = PostCache.getInstance().getPost(postId);
				if (post != null){
					// Float-up maps manageType 0 to post type 2 and manageType 1 to type 3, and
					// any other value leaves the type unchanged.
					if (manageType==0){
						post.setPostType(2);
					}else if (manageType==1){
						post.setPostType(3);
					}
				}
			}
			
			if (callback != null) {
				callback.onSuccess(this, newIndex, manageType);
			}
			Logger.logVerboseTagged("DataCommand", "TopPost" + " -- success");

		} else {
			if (errorcode == null) {
				errorcode = -99;
			}
			if (callback != null) {
				callback.onFail(this, startTime, errorcode);
			}
			Logger.logErrorTagged("DataCommand", "TopPost" + " -- fail," + "errorcode = " + errorcode);
		}
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		if (callback != null) {
			callback.onFail(this, startTime, 100001);
		}
		Logger.logErrorTagged("DataCommand", "TopPost" + " -- onErrorResponse -- msg :" + error);

	}
	public boolean getFloatUp(){
		return floatUp;
	}
}
