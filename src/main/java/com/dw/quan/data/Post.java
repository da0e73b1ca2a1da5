/*
 * Wraps one post as two server records, a PostSummary for list display and a PostDetail for the
 * full view, and answers getters by reading one, falling back to the other or returning defaults.
 * Setters for vote, type, comment count and praise count write to both records so either lookup
 * order agrees. Comments are cached in a map from comment pid to Comment plus ordered pid lists
 * per integer type, so one Comment object serves every list that names it. Separate hot and friend
 * comment lists, a praise flag, a task token, a state value, a webpage image path and an anchor
 * position are held only in this object.
 */
package com.dw.quan.data;

import android.text.TextUtils;
import android.util.SparseArray;

import com.dw.quan.data.jce.circle.CircleSimpleInfo;
import com.dw.quan.data.jce.circle.Comment;
import com.dw.quan.data.jce.circle.ImageInfo;
import com.dw.quan.data.jce.circle.MixInfo;
import com.dw.quan.data.jce.circle.PostDetail;
import com.dw.quan.data.jce.circle.PostFieldDetail;
import com.dw.quan.data.jce.circle.PostFieldSummary;
import com.dw.quan.data.jce.circle.PostSummary;
import com.dw.quan.data.jce.circle.UserAccount;
import com.dw.quan.data.jce.circle.UserInfo;
import com.dw.quan.data.jce.circle.VoiceInfo;
import com.dw.quan.data.jce.circle.VoteInfo;
import com.dw.quan.data.jce.circle.VoteItem;
import com.dw.quan.data.jce.circle.WebPage;
import com.dw.quan.account.AccountManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class Post implements Serializable {
	/**
	 * Several getters (getPid, getTime, getPraiseNum, getCircleId, getVoteInfo) dereference this
	 * without a null check, so it must stay non-null; setPostSummary ignores null for that reason.
	 */
	private PostSummary mPostSummary;
	/**
	 * Replaced wholesale by setPostDetail, which accepts null, so detail lookups check it before
	 * use.
	 */
	private PostDetail mPostDetail;
	
	/**
	 * Keyed by comment pid and shared across all types; getComments skips ids that have no entry
	 * here, so removing an entry hides that comment from every type list at once.
	 */
	private HashMap<String, Comment> mCommentDataList = new HashMap<String, Comment>();
	/**
	 * Each list holds pids in display order for one comment type; the Comment objects themselves
	 * live in mCommentDataList.
	 */
	private SparseArray<ArrayList<String>> mCommentIdList = new SparseArray<ArrayList<String>>();
	
	/**
	 * No setter here; this class only reads it and removes entries from it in deleteComment.
	 */
	private ArrayList<Comment> mFriendCommentList;
	private ArrayList<Comment> mHotCommentList;
	private ArrayList<UserInfo> vFriendPraise;
	private ArrayList<UserAccount> mAtFriendUserList;
	
	/**
	 * Returned unchanged by getState; nothing in this class interprets the value.
	 */
	private int mState = 4;
	private int mToken = 0;
	
	/**
	 * Used by getImagePaths only when the post has no images of its own.
	 */
	private String mWebpageImagePath = null;
	/**
	 * Held locally and not derived from either record's praise data.
	 */
	private boolean mHasPraised = false;
	
	/**
	 * 评论定位位置
	 */
    private int mAnchorCommentPos=0;
	
	/**
	 * An empty PostFieldDetail and the summary's poster are attached so that detail lookups such as
	 * getVoteInfo and the post screen's header find them instead of null before the detail arrives.
	 */
	public Post(PostSummary stPost){
		mPostSummary = stPost;
		mPostDetail = new PostDetail();
		//暂时没有数据
		mPostDetail.stPostField = new PostFieldDetail();
		// The summary's UserInfo object is shared, not copied, so a later setUserId or setFaceIcon
		// on the summary is also seen through the detail's poster.
		mPostDetail.stPostUser = stPost.stPostUser;
	}
	
	/**
	 * Builds a post locally from the fields just composed, with the nickname taken from the
	 * current account. No user id is set on either record, so getPosterUserId returns "" until
	 * setUserId is called.
	 */
	public Post(String sPid, String sCircleId, PostFieldDetail postField, long lTime){
		mPostSummary = new PostSummary();
		mPostSummary.lTime = lTime;
		mPostSummary.sPid = sPid;
		mPostSummary.stPostUser = new UserInfo();
		mPostSummary.stPostUser.sNickname = AccountManager.getInstance().getNickname();
		
		mPostSummary.stCircleSimpleInfo = new CircleSimpleInfo();
		mPostSummary.stCircleSimpleInfo.sCircleId = sCircleId;
		
		mPostSummary.stPostField = new PostFieldSummary();
		// The full text becomes the summary text, and the attachment fields below are the same
		// objects as in postField, so a change through either record shows in both.
		mPostSummary.stPostField.sTextSummary = postField.sText; 
		mPostSummary.stPostField.eFieldFlag = postField.eFieldFlag;
		mPostSummary.stPostField.sPostTitle = postField.sPostTitle;
		mPostSummary.stPostField.stHtmlInfo = postField.stHtmlInfo;
		mPostSummary.stPostField.stVideoInfo = postField.stVideoInfo;
		mPostSummary.stPostField.stVote = postField.stVote;
		mPostSummary.stPostField.stWebPage = postField.stWebPage;
		mPostSummary.stPostField.vImages = postField.vImages;
		mPostSummary.stPostField.vNovels = postField.vNovels;
		mPostSummary.stPostField.vVoices = postField.vVoices;
		
		mPostDetail = new PostDetail();
		//暂时没有数据
		mPostDetail.stPostField = new PostFieldDetail();
		// The detail's field is the caller's own object, so getVoteInfo, getWebPage and
		// getMixInfos read postField directly.
		mPostDetail.stPostField = postField;
	}
	
	public ArrayList<UserInfo> getFriendPraise() {
		return vFriendPraise;
	}
	
	public void setFriendPraise(ArrayList<UserInfo> vFriendPraise){
		this.vFriendPraise = vFriendPraise;
	}
	
	/**
	 * 设置发帖任务对应的token
	 * @param nToken
	 */
	public void setToken(int nToken){
		mToken = nToken;
	}
	
	public void setPostSummary(PostSummary stPost){
		if(stPost != null)
			mPostSummary = stPost;
	}
	
	public void setPostDetail(PostDetail stPost){
		mPostDetail = stPost;
	}
	
	/**
	 * 已关注的人评论
	 * @return
	 */
	public ArrayList<Comment> getFriendCommentList() {
		return mFriendCommentList;
	}
	
	public void setHotCommentList(
			ArrayList<Comment> hotCommentList) {
		this.mHotCommentList = hotCommentList;
	}
	
	/**
	 * 热门评论
	 * @return
	 */
	public ArrayList<Comment> getHotCommentList() {
		// Created on first access so callers can add to the returned list without a null check.
		if(mHotCommentList == null){
			mHotCommentList = new ArrayList<Comment>();
		}
		return mHotCommentList;
	}
	
	public boolean addHotComment(Comment hotComment) {
		if(mHotCommentList == null){
			mHotCommentList = new ArrayList<Comment>();
		}
		// A comment equal to one already present is not added again and the method returns false.
		if(mHotCommentList.contains(hotComment))
			return false;
		return mHotCommentList.add(hotComment);
	}
	
	public void removeHotComment(Comment hotComment) {
		if(mHotCommentList != null){
			mHotCommentList.remove(hotComment);
		}
	}
	
	public HashMap<String, Comment> getCommentDataMap() {
		// Besides returning the map, other methods call this only for its side effect of
		// guaranteeing the field is non-null.
		if(mCommentDataList == null)
			mCommentDataList = new HashMap<String, Comment>();
		return mCommentDataList;
	}
	
	public SparseArray<ArrayList<String>> getCommentIdList() {
		if(mCommentIdList == null)
			mCommentIdList = new SparseArray<ArrayList<String>>();
		return mCommentIdList;
	}
	
	/**
	 * 有新的评论请增加到此处
	 * @param type
	 * @param comment
	 */
	public void addComment(int type, Comment comment){
		// Appends without checking for an existing pid, so adding the same pid twice lists it
		// twice while the map keeps only the latest object.
		if(mCommentDataList == null)
			mCommentDataList = new HashMap<String, Comment>();
		if(mCommentIdList == null)
			mCommentIdList = new SparseArray<ArrayList<String>>();
		
		ArrayList<String> list = mCommentIdList.get(type);
		if(list == null){
			list = new ArrayList<String>();
			mCommentIdList.put(type, list);
		}
			
		list.add(comment.sPid);
		mCommentDataList.put(comment.getSPid(), comment);
	}
	
	public void insertComment(int type, Comment comment, int index){
		if(mCommentDataList == null)
			mCommentDataList = new HashMap<String, Comment>();
		if(mCommentIdList == null)
			mCommentIdList = new SparseArray<ArrayList<String>>();
		
		// The index must lie within 0..size of the type list or ArrayList throws
		// IndexOutOfBoundsException; for a type with no list yet only 0 is valid.
		ArrayList<String> list = mCommentIdList.get(type);
		if(list == null){
			list = new ArrayList<String>();
			mCommentIdList.put(type, list);
		}
			
		list.add(index, comment.sPid);
		mCommentDataList.put(comment.getSPid(), comment);
	}
	
	
	/**
	 * 收到评论新的一批评论，请反馈到此处
	 * @param type 评论类型
	 * @param commentList 评论
	 */
	public void addComments(int type, ArrayList<Comment> commentList){
		if(commentList == null || commentList.size() == 0)
			return ;
		
		getCommentIdList();
		getCommentDataMap();
		
		ArrayList<String> list = mCommentIdList.get(type);
		if(list == null)
			list = new ArrayList<String>();
		
		for(int i = 0; i < commentList.size(); ++i){
			// Removing before adding moves an already-listed pid to the end instead of duplicating
			// it. Example: list [a, b] and batch [b, c] give [a] then [a, b] then [a, b, c].
			list.remove(commentList.get(i).getSPid());
			list.add(commentList.get(i).getSPid());
			mCommentDataList.put(commentList.get(i).getSPid(), commentList.get(i));
		}
		
		// Needed because a list created above for a new type is not registered until this put.
		mCommentIdList.put(type, list);
	}
	
	/**
	 * 获取评论列表
	 * @param type 评论类型
	 * @return
	 */
	public ArrayList<Comment> getComments(int type){
		//确保缓存已初始化
		getCommentIdList();
		getCommentDataMap();
		
		// Returns null, not an empty list, when the type has no ids. Ids whose comment was removed
		// from the map are skipped, so [a, b, c] with b missing yields two comments.
		ArrayList<String> list = mCommentIdList.get(type);
		ArrayList<Comment> comments = null;
		if(list != null && list.size() != 0){
			comments = new ArrayList<Comment>(list.size());
			for(int i = 0; i < list.size(); ++i){
				Comment c = mCommentDataList.get(list.get(i));
				if(c != null)
					comments.add(c);
			}
		}
		
		return comments;
	}
	
	public void setComments(int type, ArrayList<Comment> comments){
		//确保缓存已初始化
		getCommentIdList();
		getCommentDataMap();
		
		//移除以前缓存的数据
		ArrayList<String> list = mCommentIdList.get(type);
		if(list != null){
			Iterator<String> it = list.iterator();
			while(it.hasNext()){
				mCommentDataList.remove(it.next());
			}
		}
		
		mCommentIdList.remove(type);
		
		//添加新数据
		if(comments != null && comments.size() != 0){
			ArrayList<String> newlist = new ArrayList<String>();
			for(int i=0; i<comments.size(); ++i){
				Comment c = comments.get(i);
				if(c != null){
					newlist.add(c.sPid);
					mCommentDataList.put(c.sPid, c);
				}
			}
			if(newlist.size()>0)
				mCommentIdList.put(type, newlist);
		}
	}
	
	public void setAtFriendUserList(ArrayList<UserAccount> atFriendUserList) {
		mAtFriendUserList = atFriendUserList;
	}
	
	public ArrayList<UserAccount> getAtFriendUserList() {
		return mAtFriendUserList;
	}
	
	public void setPid(String sPid){
		// Assumes the summary is non-null; there is no guard here.
		mPostSummary.sPid = sPid;
	}
	
	public void setState(int state){
		mState = state;
	}
	
	public void setCircleId(String sCircleId){
		if(mPostSummary == null)
			return ;
		// Creates the circle info on demand, whereas getCircleId and getCircleName dereference it
		// without a check.
		if(mPostSummary.stCircleSimpleInfo == null)
			mPostSummary.stCircleSimpleInfo = new CircleSimpleInfo();
		mPostSummary.stCircleSimpleInfo.sCircleId = sCircleId;
	}
	
	public void setCircleName(String sCircleName){
		if(mPostSummary == null)
			return ;
		if(mPostSummary.stCircleSimpleInfo == null)
			mPostSummary.stCircleSimpleInfo = new CircleSimpleInfo();
		mPostSummary.stCircleSimpleInfo.sCircleName = sCircleName;
	}
	
	/**
	 * 设置帖子中的投票信息，注意此处影响PostField
	 * @param vote
	 */
	public void setVote(VoteInfo vote){
		// Written to both records because getVoteInfo reads the detail first while hasVote and
		// getVoteItems read the summary first.
		if(mPostDetail != null && mPostDetail.stPostField != null)
			mPostDetail.stPostField.stVote = vote;
		if(mPostSummary.stPostField != null){
			mPostSummary.stPostField.stVote = vote;
		}
	}
	
	public int getMyVoteItem(){
		VoteInfo vote = getVoteInfo();
		// -1 means no vote info; hasVoted counts any item index from 0 upward as a cast vote.
		return vote == null ? -1 : vote.iMyVoteItem;
	}
	
	public boolean hasVoted(){
		VoteInfo vote = getVoteInfo();
		return vote != null && vote.iMyVoteItem >= 0;
	}
	
	public String getPid(){
		return mPostSummary.sPid;
	}
	
	public int getState(){
		return mState;
	}
	
	public int getToken(){
		return mToken;
	}

	public String getCircleId() {
		return mPostSummary.stCircleSimpleInfo.sCircleId;
	}
	
	public String getCircleName() {
		return mPostSummary.stCircleSimpleInfo.sCircleName;
	}
	
	/**
	 * Summary poster first, detail poster second, "" when neither has a non-empty id; a poster
	 * with an empty id counts as missing.
	 */
	public String getPosterUserId(){
		if(mPostSummary.stPostUser != null && mPostSummary.stPostUser.sUserId != null
    			&& mPostSummary.stPostUser.sUserId.length() > 0){
    		return mPostSummary.stPostUser.sUserId;
    	}else if(mPostDetail.stPostUser != null && mPostDetail.stPostUser.sUserId != null
    			&& mPostDetail.stPostUser.sUserId.length() > 0){
    		return mPostDetail.stPostUser.sUserId;
    	}else{
    		return "";
    	}
	}
	
	public String getNickname() {
		// Same summary-then-detail order as getUserId, but both records are null-checked, so this
		// never throws and returns "" when nothing is set.
		String nickname = "";
		
		if(mPostSummary != null && mPostSummary.stPostUser != null 
				&& mPostSummary.stPostUser.sNickname != null && mPostSummary.stPostUser.sNickname.length() > 0){
			nickname = mPostSummary.stPostUser.sNickname;
		}else if(mPostDetail != null && mPostDetail.stPostUser != null 
				&& mPostDetail.stPostUser.sNickname != null &&mPostDetail.stPostUser.sNickname.length() > 0){
			nickname = mPostDetail.stPostUser.sNickname;
		}
		
		return nickname;
	}
	
	public String getUserId() {
		String userId = "";
		
		if(mPostSummary != null && mPostSummary.stPostUser != null 
				&& mPostSummary.stPostUser.sUserId != null && mPostSummary.stPostUser.sUserId.length() > 0){
			userId = mPostSummary.stPostUser.sUserId;
		}else if(mPostDetail != null && mPostDetail.stPostUser != null 
				&& mPostDetail.stPostUser.sUserId != null &&mPostDetail.stPostUser.sUserId.length() > 0){
			userId = mPostDetail.stPostUser.sUserId;
		}
		
		return userId;
	}
	
	/**
	 * Returns a UserInfo only when it carries a non-empty user id; a poster with only a nickname
	 * yields null.
	 */
	public UserInfo getPosterInfo() {
		UserInfo userInfo = null;
		if(mPostSummary != null && mPostSummary.stPostUser != null && mPostSummary.stPostUser.sUserId != null
    			&& mPostSummary.stPostUser.sUserId.length() > 0){
    		userInfo = mPostSummary.stPostUser;
    	}else if(mPostDetail != null && mPostDetail.stPostUser != null && mPostDetail.stPostUser.sUserId != null
    			&& mPostDetail.stPostUser.sUserId.length() > 0){
    		userInfo = mPostDetail.stPostUser;
    	}
		return userInfo;
	}
	
	public void setUserId(String userId) {
		if(mPostSummary != null){
			if(mPostSummary.stPostUser == null)
				mPostSummary.stPostUser = new UserInfo();
			mPostSummary.stPostUser.sUserId = userId;
		}
	}
	
	public void setAccountType(int accountType) {
		if(mPostSummary != null){
			if(mPostSummary.stPostUser == null)
				mPostSummary.stPostUser = new UserInfo();
			mPostSummary.stPostUser.eAccountType = accountType;
		}
	}
	
	public void setFaceIcon(String faceIcon) {
		if(mPostSummary != null){
			if(mPostSummary.stPostUser == null)
				mPostSummary.stPostUser = new UserInfo();
			mPostSummary.stPostUser.sFaceIcon = faceIcon;
		}
	}
	
	public String getFaceIcon() {
		String faceIcon = "";
		
		// When the summary has no icon this falls back to the current account's icon whatever the
		// post's author.
		if(mPostSummary.stPostUser != null && mPostSummary.stPostUser.sFaceIcon != null 
				&& mPostSummary.stPostUser.sFaceIcon.length() > 0){
			faceIcon = mPostSummary.stPostUser.sFaceIcon;
		}else {
			faceIcon = AccountManager.getInstance().getFaceIcon();
		}
		
		return faceIcon;
	}
	
	public int getLevel() {
		final int level;
		// Unlike the identity getters this reads the detail first; -1 when neither record has
		// score level info.
		if(mPostDetail != null && mPostDetail.stScoreLevelInfo != null){
			level = mPostDetail.stScoreLevelInfo.iLevel;
		}else if(mPostSummary != null && mPostSummary.stScoreLevelInfo != null){
			level = mPostSummary.stScoreLevelInfo.iLevel;
		}else{
			level = -1;
		}
		return level;
	}
	
	public int getPostCategory(){
		// The summary's type wins whenever the summary exists; 2 is returned only when both
		// records are null.
		return mPostSummary != null ? mPostSummary.getPostType() : 
			mPostDetail != null ? mPostDetail.getEPostType() : 2;
	}
	
	public boolean isNicePost(){
		return mPostSummary != null ? mPostSummary.bNicePost : 
			mPostDetail != null ? mPostDetail.bNicePost : false;
	}
	
	/**
	 * 设置帖子类型
	 */
	public void setPostType(int postType){
		if(mPostSummary != null)
			mPostSummary.ePostType = postType;
		if(mPostDetail != null)
			mPostDetail.ePostType = postType;
	}
	
	public boolean isSpecialPost(){
		// Compares the ePostType field directly, while getPostCategory goes through getPostType().
		return mPostSummary != null ? (mPostSummary.ePostType == 3) :
			(mPostDetail != null ? (mPostDetail.ePostType == 3) : false);
	}
	
	public boolean isTextPost() {
		return getPostCategory() == 1;
	}
	
	/**
	 * 是否包含直播信息
	 * @return
	 */
	public boolean hasLiveChannel(){
		// Needs a non-empty channel id; every live getter below uses this as its guard and returns
		// "" or 0 when it fails.
		return mPostSummary != null && mPostSummary.stPostField != null 
				&& mPostSummary.stPostField.stLiveChannelInfo != null 
				&& !TextUtils.isEmpty(mPostSummary.stPostField.stLiveChannelInfo.sChannelId);
	}
	
	public String getLiveStatusText(){
		// Statuses 1 and 4 share one label, 3, 6 and 2 each have their own, and any other status
		// falls to the last, generic label.
		return !hasLiveChannel() ? "" :
			(mPostSummary.stPostField.stLiveChannelInfo.eStatus == 3 ? "直播已结束" : 
				(mPostSummary.stPostField.stLiveChannelInfo.eStatus == 4 ? "正在直播" :
					(mPostSummary.stPostField.stLiveChannelInfo.eStatus == 1 ? "正在直播" : 
						(mPostSummary.stPostField.stLiveChannelInfo.eStatus == 6 ? "直播预约帖" : 
							(mPostSummary.stPostField.stLiveChannelInfo.eStatus == 2 ? "直播异常" : 
								"直播帖")))));
	}
	
	public int getLiveStatus(){
		return !hasLiveChannel() ? 0 : mPostSummary.stPostField.stLiveChannelInfo.eStatus;
	}
	
	public String getLiveViewText(){
		// Status 6 shows the subscribe count, other statuses the viewing count; a viewing count of
		// 12 gives "12人观看".
		return !hasLiveChannel() ? "" : (mPostSummary.stPostField.stLiveChannelInfo.eStatus == 
				6 ? mPostSummary.stPostField.stLiveChannelInfo.stSubcribe.iSubscribeCount + "人预约" : 
					mPostSummary.stPostField.stLiveChannelInfo.iViewingCount + "人观看");
	}
	
	public String getLiveCoverPic() {
		// Checks only that the channel info exists, not its channel id, so this can return a cover
		// for a post that hasLiveChannel rejects.
		return mPostSummary != null && mPostSummary.stPostField != null && mPostSummary.stPostField.stLiveChannelInfo != null ? mPostSummary.stPostField.stLiveChannelInfo.sCoverPic : null;
	}
	
	public PostSummary getPostSummary(){
		return mPostSummary;
	}
	
	public String getPostTitle() {
		return mPostSummary != null && mPostSummary.stPostField != null 
				&& !TextUtils.isEmpty(mPostSummary.stPostField.sPostTitle) ? mPostSummary.stPostField.sPostTitle : null;
	}
	
	public void setPostTitle(String title) {
		if(mPostSummary != null && mPostSummary.stPostField != null)
			mPostSummary.stPostField.sPostTitle = title;
	}

	public String getSummaryText(){
		String title = null;
		//优先显示投票标题
		if(mPostSummary != null && mPostSummary.stPostField != null){
			// hasVote decides from the summary while getVoteInfo prefers the detail, so the vote
			// title shown may come from the detail's vote; an empty title falls back to the text
			// summary.
			if(hasVote()){
				VoteInfo info = getVoteInfo();
				if(!TextUtils.isEmpty(info.sVoteTitle))
					title = info.sVoteTitle;
				else
					title = mPostSummary.stPostField.sTextSummary;
			}else {
				title = mPostSummary.stPostField.sTextSummary;
			}			
		}
		return title;
	}
	
	public boolean hasImages(){
		// Summary images only, while hasVoices accepts voices from either record.
		return mPostSummary != null && mPostSummary.stPostField != null && 
				mPostSummary.stPostField.vImages != null && 
				mPostSummary.stPostField.vImages.size() > 0;
	}
	
	public boolean hasVoices(){
		return (mPostSummary != null && mPostSummary.stPostField != null && 
				mPostSummary.stPostField.vVoices != null && 
				mPostSummary.stPostField.vVoices.size() > 0) || (mPostDetail != null && mPostDetail.stPostField != null &&
                        mPostDetail.stPostField.vVoices != null && mPostDetail.stPostField.vVoices.size() > 0);
	}
	
	public boolean isLive(){
		return hasLiveChannel();
	}
	
	public boolean hasWebPage(){
		if(mPostSummary != null && mPostSummary.stPostField != null){
			WebPage page = mPostSummary.stPostField.stWebPage;
			// Both url and title must be non-empty here, whereas getWebPage returns any non-null
			// page, detail first.
			if(page != null && page.getUrl() != null && page.getUrl().length() > 0 && page.getTitle() != null && page.getTitle().length() > 0)
				return true;
		}
		
		if(mPostDetail != null && mPostDetail.stPostField != null){
			WebPage page = mPostDetail.stPostField.stWebPage;
			if(page != null && page.getUrl() != null && page.getUrl().length() > 0 && page.getTitle() != null && page.getTitle().length() > 0)
				return true;
		}
		
		return false;
	}
	
	public WebPage getWebPage(){
		if(mPostDetail != null && mPostDetail.stPostField != null && mPostDetail.stPostField.stWebPage != null)
			return mPostDetail.stPostField.stWebPage;
		if(mPostSummary != null && mPostSummary.stPostField != null && mPostSummary.stPostField.stWebPage != null)
			return mPostSummary.stPostField.stWebPage;
		return null;
	}
	
	public void setHasPraised(boolean hasPraised){
		mHasPraised = hasPraised;
	}
	
	public boolean isPraised(){
		return mHasPraised;
	}
	
	public boolean hasVote(){
		VoteInfo info = null;
		// When the summary has a field only its vote is consulted, even if null; the detail is
		// read only when the summary has no field.
		if(mPostSummary != null && mPostSummary.stPostField != null){
			info = mPostSummary.stPostField.getStVote();
		}else if(mPostDetail != null && mPostDetail.stPostField != null){
			info = mPostDetail.stPostField.getStVote();
		}
		
		return info != null && info.getVoteItems().size() > 0;
	}
	
	public VoteInfo getVoteInfo(){
		VoteInfo info = null;
		// Detail vote first, summary vote if that is null; the summary itself must be non-null.
		if(mPostDetail != null && mPostDetail.stPostField != null){
			info = mPostDetail.stPostField.getStVote();
		}
		
		if(info == null){
			if(mPostSummary.stPostField != null){
				info = mPostSummary.stPostField.getStVote();
			}
		}
		return info;
	}
	
	public ArrayList<MixInfo> getMixInfos(){
		if(mPostDetail != null && mPostDetail.getStPostField() != null){
			ArrayList<MixInfo> mixInfos = mPostDetail.getStPostField().getVMixInfo();
			// An empty list is turned into null and a null stays null, so callers see either a
			// non-empty list or null.
			if(mixInfos == null || mixInfos.size() != 0)
				return mixInfos;
		}
		return null;
	}
	
	public ArrayList<WebPage> getWebPages(){
		if(mPostDetail != null && mPostDetail.getStPostField() != null){
			ArrayList<WebPage> webPages = mPostDetail.getStPostField().getVReferNews();
			// Same rule as getMixInfos: the refer-news list comes back only when it is non-empty.
			if(webPages == null || webPages.size() != 0)
				return webPages;
		}
		return null;
	}
	
	/**
	 * 获取图片列表,有可能为空
	 * @return
	 */
	public ArrayList<ImageInfo> getImages(){
		// Summary images only; getDetailImages reads the detail's images instead.
		if(mPostSummary != null && mPostSummary.stPostField != null){
			return mPostSummary.stPostField.vImages;
		}
		return null;
	}
	
	public ArrayList<VoteItem> getVoteItems(){
		// Summary vote first, then detail vote, the reverse of getVoteInfo.
		if(mPostSummary != null && mPostSummary.stPostField != null 
				&& mPostSummary.stPostField.stVote != null){
			return mPostSummary.stPostField.stVote.vVoteItems;
		}else if(mPostDetail != null && mPostDetail.stPostField != null
				&& mPostDetail.stPostField.stVote != null){
			return mPostDetail.stPostField.stVote.vVoteItems;
		}
		return null;
	}
	
	public ArrayList<VoiceInfo> getVoices(){
		if(mPostSummary != null && mPostSummary.stPostField != null && mPostSummary.stPostField.vVoices != null){
			return mPostSummary.stPostField.vVoices;
		}else if(mPostDetail != null && mPostDetail.stPostField != null
				&& mPostDetail.stPostField.vVoices != null){
			return mPostDetail.stPostField.vVoices;
		}
		return null;
	}
	
	public ArrayList<ImageInfo> getDetailImages(){
		if(mPostDetail != null && mPostDetail.stPostField != null){
			return mPostDetail.stPostField.vImages;
		}
		return null;
	}
	
	
	public ArrayList<String> getImagePaths(){
		// Three images give three picture urls; no images but a webpage image path gives a
		// one-element list; neither gives null.
		ArrayList<ImageInfo> list = getImages();
		ArrayList<String> paths = null;
		if(list != null && list.size() > 0){
			paths = new ArrayList<String>(list.size());
			for(int i = 0; i < list.size(); ++i){
				paths.add(list.get(i).getPicUrl());
			}
		}else if(mWebpageImagePath != null){
			paths = new ArrayList<String>(2);
			paths.add(mWebpageImagePath);
		}
		
		return paths;
	}
	
	public ArrayList<String> getVoicePaths(){
		// Null when no voices are found in either record; otherwise one url per voice in order.
		ArrayList<VoiceInfo> list = getVoices();
		ArrayList<String> paths = null;
		if(list != null && list.size() > 0){
			paths = new ArrayList<String>(list.size());
			for(int i = 0; i < list.size(); ++i){
				paths.add(list.get(i).getVoiceUrl());
			}
		}
		
		return paths;
	}
	
	public String getWebpageImagePath(){
		return mWebpageImagePath;
	}
	
	public void setWebpageImagePath(String path){
		mWebpageImagePath = path;
	}
	
	public long getTime(){
		return mPostSummary.lTime;
	}
	
	public int getPraiseNum(){
		// Reads only the summary, though setPraiseNum writes both records.
		return mPostSummary.iPraiseNum;
	}
	
	public int getCommentNum(){
		// The summary's count wins whenever the summary exists; 0 only when both records are null.
		return mPostSummary != null ? mPostSummary.iCommentNum : 
			mPostDetail != null ? mPostDetail.iCommentNum : 0;
	}
	
	public void setCommentNum(int num){
		// Negative values are clamped, so decrementing a count of 0 after a delete stores 0, not
		// -1.
		if(num < 0)
			num = 0;
		if(mPostSummary != null)
			mPostSummary.setCommentNum(num);
		if(mPostDetail != null)
			mPostDetail.setICommentNum(num);
	}
	
	public PostDetail getPostDetail(){
		return mPostDetail;
	}
	
	public PostFieldDetail getPostFieldDetail(){
		return mPostDetail == null ? null : mPostDetail.getStPostField();
	}
	
	public Comment getComment(String pid){
		// Ensures the map exists, so an unknown pid returns null rather than throwing.
		getCommentDataMap();
		return mCommentDataList.get(pid);
	}
	
	public Comment getLatestComment(int type){
		getCommentIdList();
		getCommentDataMap();
		
		ArrayList<String> timeList = mCommentIdList.get(type);
		Comment c = null;
		if(timeList != null){
			int len = timeList.size();
			// Walks backward from the newest id, skipping empty ids, ids without a cached comment
			// and comments whose lTime is 0. Example: [a, b, c] with c at time 0 returns b; null
			// if nothing qualifies.
			while(len > 0){
				len --;
				String s = timeList.get(len);
				//过滤无效的ID
				if(s == null || s.length() == 0)
					continue;
				c = mCommentDataList.get(s);
				//跳过时间为0的评论
				if(c != null && c.lTime != 0)
					break;
				c = null;
			}
		}
		return c;
	}
	
	public void clearComments(int type){
		getCommentIdList();
		getCommentDataMap();
		
		// Removes the type's comments from the shared map too, so other lists naming them will
		// skip them.
		ArrayList<String> sAllComment = mCommentIdList.get(type);
		if(sAllComment != null){
			Iterator<String> it = sAllComment.iterator();
			while(it.hasNext()){
				mCommentDataList.remove(it.next());
			}
		}
		
		mCommentIdList.remove(type);
	}
	
	public void removeCommentRefs(String pid) {
		// Drops the pid from every type list and the map but leaves the hot and friend lists
		// untouched, unlike deleteComment.
		int len = mCommentIdList.size();
		for(int i = 0; i < len; ++i){
			int key = mCommentIdList.keyAt(i);
			ArrayList<String> list = mCommentIdList.get(key);
			if(list != null){
				list.remove(pid);
			}
		}
		mCommentDataList.remove(pid);
	}
	
	public void deleteComment(String pid){
		getCommentIdList();
		getCommentDataMap();
		
		//清除评论数据
		mCommentDataList.remove(pid);
		//清除索引数据
		int len = mCommentIdList.size();
		// One pid may appear in several type lists, so each list is searched.
		for(int i = 0; i < len; ++i){
			int key = mCommentIdList.keyAt(i);
			ArrayList<String> list = mCommentIdList.get(key);
			if(list != null){
				list.remove(pid);
			}
		}
		//清除特殊索引
		//查找好友的评论
		if(mFriendCommentList != null && mFriendCommentList.size() > 0){
			// Only the first match is removed; the break is needed because continuing a for-each
			// after remove would throw ConcurrentModificationException.
			for(Comment comment : mFriendCommentList){
				if(comment.getSPid().equals(pid)){
					mFriendCommentList.remove(comment);
					break;
				}
			}
		}
		if(mHotCommentList != null && mHotCommentList.size() > 0){
			for(Comment comment : mHotCommentList){
				if(comment.getSPid().equals(pid)){
					mHotCommentList.remove(comment);
					break;
				}
			}
		}
	}
	
	/**
	 * 组2中新的评论会添加到组的第一项，其他组添加到末尾
	 * @param comment
	 */
	public void addCommentToGroup(int groupId, Comment comment){
		getCommentIdList();
		getCommentDataMap();
		
		ArrayList<String> list = mCommentIdList.get(groupId);
		if(list == null)
			list = new ArrayList<String>();
		// New comments in group 2 go to the front, all other groups append at the end.
		if(groupId == 2){
			list.add(0, comment.sPid);
		}else {
			list.add(comment.sPid);
		}
		
		// Needed because a list created above is not yet stored.
		mCommentIdList.put(groupId, list);
		mCommentDataList.put(comment.sPid, comment);
	}
	
	/**
	 * 设置点赞数
	 * @param num
	 */
	public void setPraiseNum(int num){
		// Written to both records so either count source agrees.
		if(mPostDetail != null)
			mPostDetail.iPraiseNum = num;
		if(mPostSummary != null)
			mPostSummary.iPraiseNum = num;
	}
	
	public void setCommentPraiseNum(String id, int num){
		// Only cached comments are updated; an unknown id is ignored.
		Comment comment = mCommentDataList.get(id);
		if(comment != null)
			comment.iPraiseNum = num;
	}

	
	public void setAnchorCommentPos(int pos){
		mAnchorCommentPos =pos;
	}
	public int getAnchorCommentPos(){
		return mAnchorCommentPos;
	}
}
