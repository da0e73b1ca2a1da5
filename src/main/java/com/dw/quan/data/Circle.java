/*
 * Models one circle on the client. It joins the server's CircleDetailItem with an optional
 * CircleTopInfoRsp, and adds local state: image paths, a new-post count, a last active time, a
 * friend list and three lists of post ids. Most getters prefer the top info when it is set and
 * fall back to the detail item. Several setters write to both, so the two sources agree. Post ids
 * are turned into Post objects through the PostManager and PostCache singletons. The new-post
 * count follows the CircleManager counts map whenever that map holds this circle.
 */
package com.dw.quan.data;

import com.dw.quan.ServerConfig;
import com.dw.quan.data.jce.circle.CircleDetailItem;
import com.dw.quan.data.jce.circle.CircleInfo;
import com.dw.quan.data.jce.circle.CircleTopInfoRsp;
import com.dw.quan.data.jce.circle.ScoreLevelInfo;
import com.dw.quan.data.jce.circle.UserInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

public class Circle implements Serializable {
	private CircleDetailItem mCircleDetailItem;
	private CircleTopInfoRsp mCircleTopInfo = null;

	private int mFollowState;
	private int mNewPostNum;
	private long mLastActiveTime;

	private String mLocalImage;
	private String mLocalBgImage;
	
	private ArrayList<String> mLatestPublishIdList;
	private ArrayList<String> mLatestCommentIdList;
	private ArrayList<String> mOnlyNiceIdList;
	
	private ArrayList<UserInfo> mFriendlist;
	
	private int mPostSortType = 1;
	
	/**
	 * Shared set-up that both public constructors run first, so the three id lists are never null.
	 */
	private Circle() {
		mLatestPublishIdList = new ArrayList<String>();
		mLatestCommentIdList = new ArrayList<String>();
		mOnlyNiceIdList = new ArrayList<String>();
		mFollowState = 0;
		mNewPostNum = 0;
		mLastActiveTime = 0;
		mFriendlist = null;
	}
	
	public Circle(CircleDetailItem circleDetailItem) {
		this();
		mCircleDetailItem = circleDetailItem;
	}
	
	public Circle(String circleId, CircleTopInfoRsp circleTopInfo) {
		this();
		// Builds a detail item from the top info, so that getCircleId and the other getters that
		// read stCircleInfo directly also work when a circle is built from a detail page.
		mCircleDetailItem = new CircleDetailItem();
	
		mCircleDetailItem.stCircleInfo = new CircleInfo();
		mCircleDetailItem.stCircleInfo.sCircleId = circleId;
		mCircleDetailItem.stCircleInfo.sCircleName = circleTopInfo.sCircleName;
		mCircleDetailItem.stCircleInfo.sImage = circleTopInfo.sImage;		
		mCircleDetailItem.stCircleInfo.sBackGroundImage = circleTopInfo.sBackGroundImage;
		mCircleDetailItem.stCircleInfo.stOwner = circleTopInfo.stOwner;
		mCircleDetailItem.stCircleInfo.iFollowCount = circleTopInfo.iFollowCount;
		mCircleDetailItem.stCircleInfo.bFollowApprove = circleTopInfo.bFollowApprove;
		mCircleDetailItem.stCircleInfo.sBrief = circleTopInfo.sBrief;
		
		mCircleDetailItem.iTotalPostNum = circleTopInfo.iTotalPostNum;
		
		mCircleTopInfo = circleTopInfo;
	}

	public void setCircleDetailItem(CircleDetailItem circleDetailItem) {
		mCircleDetailItem = circleDetailItem;
	}

	public void setCircleTopInfo(CircleTopInfoRsp rTopInfo){
		mCircleTopInfo = rTopInfo;
		if(mCircleTopInfo != null){
			// Copies the server's user state into the local follow state through setFollowState,
			// which also writes it back to the same top info.
			setFollowState(mCircleTopInfo.eUserState);
		}
	}
	
	public void setPostSortType(int type){
		mPostSortType = type;
	}
	
	public int getPostSortType(){
		return mPostSortType;
	}
	
	public CircleTopInfoRsp getCircleTopInfo(){
		return mCircleTopInfo;
	}
	
	public void setFollowState(int followState) {
		mFollowState = followState;
		if(mCircleTopInfo != null){
			mCircleTopInfo.eUserState = followState;
		}
	}

	public int getFollowState() {
		// The top info's state wins whenever it is loaded; mFollowState is only the fallback.
		return (mCircleTopInfo != null)? mCircleTopInfo.eUserState : mFollowState;
	}
	
	public void setHasCheckin(boolean checkin){
		if(mCircleTopInfo != null){
			mCircleTopInfo.bHasCheckin = checkin;
		}
	}
	
	public boolean isCheckedIn(){
		return (mCircleTopInfo != null)? mCircleTopInfo.bHasCheckin : false;
	}

	public int getLevel(){
		// With no score info the level defaults to 1.
		return (mCircleTopInfo != null && mCircleTopInfo.stScoreLevelInfo != null) ? mCircleTopInfo.stScoreLevelInfo.iLevel : 1;
	}
	
	public int getScoreValue(){
		return (mCircleTopInfo != null && mCircleTopInfo.stScoreLevelInfo != null)? mCircleTopInfo.stScoreLevelInfo.iScoreValue : 0;
	}
	
	public int getLevelScoreMax(){
		// Returns 1 both when score info is missing and when its maximum is 0, so a ratio such as
		// score over maximum never divides by zero.
		return (mCircleTopInfo != null && mCircleTopInfo.stScoreLevelInfo != null && mCircleTopInfo.stScoreLevelInfo.iLevelScoreMax != 0)? mCircleTopInfo.stScoreLevelInfo.iLevelScoreMax : 1;
	}
	
	public void setScoreLevelInfo(ScoreLevelInfo levelInfo){
		// Has no effect until top info is set.
		if(mCircleTopInfo != null){
			mCircleTopInfo.stScoreLevelInfo = levelInfo;
		}
	}
	
	public void setLocalImage(String imagePath) {
		mLocalImage = imagePath;
	}
	
	public void setLocalBgImage(String imagePath){
		mLocalBgImage = imagePath;
		
		// An empty path, as opposed to null, marks the background as removed. It clears the server
		// background on both sources, so getBackgroundImage returns an empty string and not the
		// old server image.
		if(mLocalBgImage != null && mLocalBgImage.length() == 0){
			if(mCircleTopInfo != null){
				mCircleTopInfo.sBackGroundImage = "";
			}
			if(mCircleDetailItem != null && mCircleDetailItem.stCircleInfo != null){
				mCircleDetailItem.stCircleInfo.sBackGroundImage = "";
			}
		}
	}

	public void clearNewPostNum() {
		mNewPostNum = 0;
		Map<String, Integer> map = CircleManager.getInstance().getCounts();
		String circleId = this.getCircleId();
		if(map != null && map.containsKey(circleId)){
			// Writes 0 to the entry instead of dropping it, so getNewPostNum keeps reading the map
			// and returns 0 rather than falling back to mNewPostNum.
			map.remove(circleId);
			map.put(circleId, 0);
		}
	}
	
	public void setNewPostNum(int count){
		mNewPostNum = count;
	}

	public int getNewPostNum() {
		Map<String, Integer> map = CircleManager.getInstance().getCounts();
		String circleId = this.getCircleId();
		// mNewPostNum is only used when the shared map is missing or has no entry for this circle.
		if(map == null || !map.containsKey(circleId)){
			return mNewPostNum;
		}
		
		return map.get(this.getCircleId());
	}

	public void setLastActiveTime(long lastActiveTime) {
		mLastActiveTime = lastActiveTime;
	}

	public long getLastActiveTime() {
		return mLastActiveTime;
	}

	public String getLocalImage() {
		return mLocalImage;
	}

	public String getLocalBgImage(){
		return mLocalBgImage;
	}
	
	public ArrayList<String> getIdList(int type) {

		// Type 1 is the latest-comment list, 3 is latest-publish and 4 is the nice-only list; any
		// other type gives null, which callers treat as unknown.
		if(type == 1){
			return mLatestCommentIdList;
		} else if(type == 3){
			return mLatestPublishIdList;
		} else if(type == 4){
			return mOnlyNiceIdList;
		}
		
		return null;

	}

	// Reinserts the id right after the leading pinned posts
	public int reinsertId(int type, String id) {

		if (id == null) {
			return -1;
		}

		ArrayList<String> idList = getIdList(type);
		if (idList == null) {
			return -1;
		}

		int pos = 0;
		// Taking the id out first keeps it from being duplicated and from being counted as part of
		// the pinned block.
		idList.remove(id);

		// Walks from the front while each id maps to a cached post of category 1; a missing post
		// or another category ends the pinned block. For example, with [a, b, c] where a and b are
		// category 1, pos stops at 2, the id is inserted at index 2 and 2 is returned.
		for (pos = 0; pos < idList.size(); ++pos) {
			Post post = PostCache.getInstance().getPost(idList.get(pos));
			if (post == null || post.getPostCategory() != 1) {
				break;
			}
		}

		idList.add(pos, id);
		return pos;
	}

	public void appendIds(int type, ArrayList<String> ids) {

		ArrayList<String> idList = getIdList(type);
		if (idList == null) {
			return;
		}

		// ids must be non-null here; unlike replaceIds, this method does not check it.
		idList.addAll(ids);
	}

	public void replaceIds(int type, ArrayList<String> ids) {
		ArrayList<String> idList = getIdList(type);
		if (idList == null) {
			return;
		}

		// Evicts the posts of the old ids from PostCache before clearing the list, so posts
		// dropped with the old page do not stay cached. A null ids value simply leaves the list
		// empty.
		PostCache.getInstance().removePosts(idList);
		idList.clear();

		if (ids != null) {
			idList.addAll(ids);
		}
	}
	
	public void setFriendList(ArrayList<UserInfo> frlist){
		mFriendlist = frlist;
	}

	public String getCircleId() {
		return mCircleDetailItem.stCircleInfo.sCircleId;
	}

	public void setCircleName(String name) {
		mCircleDetailItem.stCircleInfo.sCircleName = name;
	}

	public String getCircleName() {
		return mCircleDetailItem.stCircleInfo.sCircleName;
	}

	/**
	 * The resource (novel or video) the circle is bound to, from the top info if loaded, else from
	 * the circle info; null for a plain circle.
	 */
	public com.dw.quan.data.jce.circle.CircleResourceModule getResourceModule() {
		if (mCircleTopInfo != null && mCircleTopInfo.stCircleResourceModel != null) {
			return mCircleTopInfo.stCircleResourceModel;
		}
		return mCircleDetailItem != null && mCircleDetailItem.stCircleInfo != null
				? mCircleDetailItem.stCircleInfo.stCircleResourceModel : null;
	}

	public String getImage() {
		if (mLocalImage != null && mLocalImage.length() > 0) {
			return mLocalImage;
		} else {
			// The local path wins only when it is non-empty. Otherwise top info is used whenever
			// it is loaded, even if its image is null.
			return (mCircleTopInfo != null)? mCircleTopInfo.sImage : (mCircleDetailItem != null ? mCircleDetailItem.stCircleInfo.sImage : null);
		}
	}

	public String getBackgroundImage(){
		if(mLocalBgImage != null && mLocalBgImage.length() > 0){
			return mLocalBgImage;
		} else {
			return (mCircleTopInfo != null)? mCircleTopInfo.sBackGroundImage : (mCircleDetailItem != null ? mCircleDetailItem.stCircleInfo.sBackGroundImage : null);
		}
	}
	
	public String getBrief() {
		// Unlike getImage, a null brief in the top info falls through to the detail item.
		return mCircleTopInfo != null && mCircleTopInfo.sBrief != null ?  mCircleTopInfo.sBrief : (mCircleDetailItem != null ? mCircleDetailItem.stCircleInfo.sBrief : null);
	}

	public void setBrief(String brief) {
		// Writes only one source, the top info when it is set, whereas setFollowCount and
		// setTotalPostNum write both.
		if(mCircleTopInfo != null){
			mCircleTopInfo.sBrief = brief;
		} else if (mCircleDetailItem != null) {
			mCircleDetailItem.stCircleInfo.sBrief = brief;
		}
	}

	public void setFollowCount(int count) {
		if(mCircleTopInfo != null){
			mCircleTopInfo.iFollowCount = count;
		} 	
		
		if (mCircleDetailItem != null){
			mCircleDetailItem.stCircleInfo.iFollowCount = count;
		} 
		
	}

	public int getFollowCount() {
		return (mCircleTopInfo != null)? mCircleTopInfo.iFollowCount : (mCircleDetailItem != null ? mCircleDetailItem.stCircleInfo.iFollowCount : 0);
	}

	public UserInfo getOwner() {
		return mCircleTopInfo != null && mCircleTopInfo.stOwner != null ?  mCircleTopInfo.stOwner : (mCircleDetailItem != null ? mCircleDetailItem.stCircleInfo.stOwner : null);
	}

	public String getOwnerNickname(){
		return mCircleTopInfo != null && mCircleTopInfo.stOwner != null ? mCircleTopInfo.stOwner.sNickname : (mCircleDetailItem != null ? mCircleDetailItem.stCircleInfo.stOwner.sNickname : null);
	}
	
	public int getTotalPostNum() {
		return (mCircleTopInfo != null)? mCircleTopInfo.iTotalPostNum : (mCircleDetailItem != null ? mCircleDetailItem.iTotalPostNum : 0);
	}
	
	public void setTotalPostNum(int num){
		if(mCircleTopInfo != null){
			mCircleTopInfo.iTotalPostNum = num;
		} 
		
		if (mCircleDetailItem != null){
			mCircleDetailItem.iTotalPostNum = num;
		} 
	}

	public void setFollowApprove(boolean approve) {
		if(mCircleTopInfo != null){
			mCircleTopInfo.bFollowApprove = approve;
		} 
		
		if (mCircleDetailItem != null){
			mCircleDetailItem.stCircleInfo.bFollowApprove = approve;
		} 
	}

	public boolean isFollowApprove() {
		return (mCircleTopInfo != null)? mCircleTopInfo.bFollowApprove : (mCircleDetailItem != null ? mCircleDetailItem.stCircleInfo.bFollowApprove : false);
	}

	public boolean isOwnerRole(){
		// Role 4 counts as owner; without top info the answer is false.
		return (mCircleTopInfo != null && mCircleTopInfo.eCircleUserRole == 4);
	}
	
	public void setVisible(boolean visible) {

		mCircleDetailItem.stCircleInfo.bVisible = visible;

	}

	public boolean isVisible() {
		return mCircleDetailItem.stCircleInfo.bVisible;
	}

	public boolean isOpenToJoin() {
		// Without top info a circle counts as open to join, even though isFollowApprove would fall
		// back to the detail item.
		return (mCircleTopInfo == null || !mCircleTopInfo.bFollowApprove);
	}
	
	public ArrayList<Post> getPosts(int type) {

		ArrayList<String> idList = getIdList(type);
		// The PostManager posts for this circle go in front of the cached posts for the list.
		// Inserting them at index 0 from last to first keeps their order: with posts [p1, p2] and
		// cache [c1], the result is [p1, p2, c1]. If the cache returns null, only the manager's
		// list (which may be null) is returned.
		ArrayList<Post> posts = PostManager.getInstance()
				.getPostsByGroup(mCircleDetailItem.stCircleInfo.sCircleId);

		ArrayList<Post> postsCache = PostCache.getInstance().getPosts(idList);
		if (postsCache != null) {
			if(posts != null){
				for (int ii = posts.size() - 1; ii >= 0; --ii) {
					postsCache.add(0, posts.get(ii));
				}
			}

			posts = postsCache;
		}

		return posts;
	}

	public Post findPost(String postId) {
		// The manager's copy is preferred; the cache is the fallback.
		Post post = PostManager.getInstance().getPost(postId);
		if (post == null) {
			post = PostCache.getInstance().getPost(postId);
		}

		return post;
	}

	public void removeId(String id) {
		// Drops the id from all three lists and from both post stores, so no view keeps showing
		// the post.
		mLatestPublishIdList.remove(id);
		mLatestCommentIdList.remove(id);
		mOnlyNiceIdList.remove(id);
		PostManager.getInstance().removePost(id);
		PostCache.getInstance().removePost(id);
	}

	public int markPostStatus(int type, String postId, boolean top) {
		int index = 0;
		ArrayList<String> idList = getIdList(type);
		if (idList != null) {
			// Pinning moves the id to the front and returns 0.
			if (top) {
				idList.remove(postId);
				idList.add(0, postId);
			} else {
			    // When unpinning in the nice-only list, the id stays unless the post is no longer
			    // nice, and the result is -1. The post must be findable there.
			    if(type == 4){
			         if(!findPost(postId).isNicePost()){
			             idList.remove(postId);
			         }
			         index = -1;
                } else {
                    idList.remove(postId);
                    // Other lists place the id back right after the remaining pinned posts and
                    // return that position.
                    index = reinsertId(type, postId);
                }
				
			}
		} else {
			index = -1;
		}

		// The post must be in PostCache. Its summary and detail get post type 1 when pinned and 2
		// otherwise, even when the list type is unknown.
		Post post = PostCache.getInstance().getPost(postId);
		if (post.getPostSummary() != null) {
			post.getPostSummary().setPostType(top ? 1 : 2);
		}

		if (post.getPostDetail() != null) {
			post.getPostDetail().setEPostType(top ? 1 : 2);
		}

		return index;
	}
	
	public void setNicePost(String postId, boolean nice) {
	    Post post = PostCache.getInstance().getPost(postId);
        if (post.getPostSummary() != null) {
            post.getPostSummary().bNicePost = nice;
        }

        if (post.getPostDetail() != null) {
            post.getPostDetail().bNicePost = nice;
        }
        
        if(!nice){
            //取消加精
            //需要移除列表中的id
            if(!post.isTextPost()){
                ArrayList<String> idList = getIdList(4);
                if (idList != null) {
                    idList.remove(postId);
                }
            }
        } else {
            //加精
            //需要添加列表id
            ArrayList<String> idList = getIdList(4);
            if(idList != null && !post.isTextPost()){              
                idList.add(postId);
            }
        }
    }
	
	public Post getLastPost(int type) {
		Post post = null;
		ArrayList<String> idList = getIdList(type);
		// Returns the post for the last id, taken from the cache only. The result is null for an
		// unknown type, an empty list or a post that is not cached.
		if (idList != null && idList != null && idList.size() != 0) {
			String postId = idList.get(idList.size() - 1);
			post = PostCache.getInstance().getPost(postId);
		}
		return post;
	}
	
	public void setStatus(int status) {
		mCircleDetailItem.stCircleInfo.eStatus = status;
	}

	public int getStatus() {
		return mCircleDetailItem.stCircleInfo.eStatus;
	}
	
	/**
	 * Requires top info. On a debug server, or when the server sends no type list, every type is
	 * allowed; otherwise the list must contain this type's code, which is 1 here, with 2 for text,
	 * 3 for video and 4 for voice in the checks below.
	 */
	public boolean canPublishImage(){
		boolean bPic = false;
		if(mCircleTopInfo != null){
			if(ServerConfig.IS_DEBUG_SERVER || (mCircleTopInfo.vSupportPublishType == null || mCircleTopInfo.vSupportPublishType.size() == 0)){
				bPic = true;
			} else {
				bPic = mCircleTopInfo.vSupportPublishType.contains(1);
			}
		}
		return bPic;
	}
	
	public boolean canPublishText(){
		boolean bPic = false;
		if(mCircleTopInfo != null){
			if(ServerConfig.IS_DEBUG_SERVER || (mCircleTopInfo.vSupportPublishType == null || mCircleTopInfo.vSupportPublishType.size() == 0)){
				bPic = true;
			} else {
				bPic = mCircleTopInfo.vSupportPublishType.contains(2);
			}
		}
		return bPic;
	}
	
	public boolean canPublishVoice(){
		boolean bPic = false;
		if(mCircleTopInfo != null){
			if(ServerConfig.IS_DEBUG_SERVER || (mCircleTopInfo.vSupportPublishType == null || mCircleTopInfo.vSupportPublishType.size() == 0)){
				bPic = true;
			} else {
				bPic = mCircleTopInfo.vSupportPublishType.contains(4);
			}
		}
		return bPic;
	}
	
	public boolean canPublishVideo(){
		boolean bPic = false;
		if(mCircleTopInfo != null){
			if(ServerConfig.IS_DEBUG_SERVER || (mCircleTopInfo.vSupportPublishType == null || mCircleTopInfo.vSupportPublishType.size() == 0)){
				bPic = true;
			} else {
				bPic = mCircleTopInfo.vSupportPublishType.contains(3);
			}
		}
		return bPic;
	}
	
	public boolean canPublishSpecial(){
		// Unlike the other checks, this one has no empty-list fallback, and a null type list
		// allows nothing.
		return (mCircleTopInfo != null && mCircleTopInfo.vSupportPublishType != null && mCircleTopInfo.vSupportPublishType.contains(11));
	}
}
