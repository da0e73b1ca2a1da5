package com.dw.quan.videolive;

import com.dw.quan.data.jce.circle.CircleLiveFeedInfo;
import com.dw.quan.data.jce.circle.MsgParam;
import com.dw.quan.data.jce.circle.UserInfo;
import com.dw.quan.util.Logger;

import java.util.ArrayList;
import java.util.Stack;

/**
 * 互动数据管理
 */
public class LiveFeedManager {

	/**
	 * Replaced wholesale by each updateFeeds call; the list passed in is kept, not copied.
	 */
	private ArrayList<CircleLiveFeedInfo> feedInfos = new ArrayList<CircleLiveFeedInfo>();
	private final int maxSize = 1000;
	private Stack<CommentModel> comments = new Stack<CommentModel>();
	private Stack<UserInfo> users = new Stack<UserInfo>();
	private int viewingCount;
	/**
	 * Running popularity total from the last type 1 feed, used to turn totals into increments; it
	 * is not reset when the viewing count changes.
	 */
	private int lastTotalCount = 0;
	private Stack<Integer> counts = new Stack<Integer>();
	private boolean changed = false;

	public LiveFeedManager() {
	}

	public Stack<CommentModel> getComments() {
		return comments;
	}

	public Stack<UserInfo> getUsers() {
		return users;
	}

	public int getViewingCount() {
		return viewingCount;
	}

	public boolean isChanged() {
		return changed;
	}

	public void clearChanged() {
		this.changed = false;
	}

	public Stack<Integer> getCounts() {
		return counts;
	}

	/**
	 * Turns one batch of feeds into comment, user and count entries; unknown feed types are
	 * skipped. The changed flag only goes up on a viewing count change, and clearChanged lowers it.
	 */
	public void updateFeeds(ArrayList<CircleLiveFeedInfo> feeds,
			int viewingCount) {
		this.feedInfos = feeds;
		if (viewingCount != this.viewingCount) {
			changed = true;
		}
		this.viewingCount = viewingCount;
		for (int i = 0; i < feedInfos.size(); i++) {
			CircleLiveFeedInfo feedInfo = feedInfos.get(i);
			int feedType = feedInfo.getActionType();
			Logger.logDebugTagged("feedInfo", "get feed type:" + feedType);
			CommentModel comment = null;
			switch (feedType) {
				case 1 :
					// 人气
					int incr = feedInfo.getNum() - lastTotalCount;
					if (incr >= 25) {
						incr = 25;
					}
					counts.push(incr);
					trimToMax(counts);
					lastTotalCount = feedInfo.getNum();
					break;
				case 2 :
					// 新用户进来
					UserInfo user = feedInfo.getFromUser();
					users.push(user);
					trimToMax(users);
					comment = buildComment(feedInfo.fromUser, feedInfo.getMsgParams(),
							CommentModel.Type.ENTER);
					if (comment != null) {
						comments.push(comment);
						trimToMax(comments);
					}
					break;
				case 3 :
					// 弹幕
					comment = buildComment(feedInfo.fromUser, feedInfo.getMsgParams(),
							CommentModel.Type.CUSTOM);
					if (comment != null) {
						comments.push(comment);
						trimToMax(comments);
					}
					break;
				case 5 :
					// 包含两种类型: 1-直播通知,0-直播提示
					if (feedInfo.getFeedField().getDisplayType() == 1) {
						comment = buildComment(feedInfo.toUser, feedInfo.getMsgParams(),
								CommentModel.Type.NOTICE);
					} else if (feedInfo.getFeedField().getDisplayType() == 0) {
						comment = buildComment(feedInfo.fromUser,
								feedInfo.getMsgParams(), CommentModel.Type.TIPS);
					}
					if (comment != null) {
						comments.push(comment);
						trimToMax(comments);
					}
					break;
				case 7 :
					// 礼物
					comment = buildComment(feedInfo.fromUser, feedInfo.getMsgParams(),
							CommentModel.Type.GIFT);
					if (comment != null) {
						// The gift event reuses the text already built from the message params as
						// its content.
						comment.setAttachment(new VideoLiveGiftShowManager.GiftEvent(feedInfo.fromUser,
								comment.getContent(), feedInfo.feedField.giftDetail));
						comments.push(comment);
						trimToMax(comments);
					}
					break;
				case 8 :
					// 直播存在广播公告
					comment = buildComment(feedInfo.toUser, feedInfo.getMsgParams(),
							CommentModel.Type.NOTICE);
					if (comment != null) {
						comments.push(comment);
						trimToMax(comments);
					}
					break;
				default:
					continue;
			}
		}
	}

	/**
	 * Types 1, 8 and 12 append to content in param order, while 10 and 11 keep only the last value
	 * seen; the title is the user's nickname unless param 11 gives one. Unknown param types are
	 * ignored, and an empty list yields empty content with a null attachment. Never returns null.
	 */
	private CommentModel buildComment(UserInfo user, ArrayList<MsgParam> params, CommentModel.Type type) {
		// 默认
		String title = user == null ? "" : user.getSNickname();
		String content = "";
		String attachment = null;
		for (int j = 0; j < params.size(); j++) {
			MsgParam msgParam = params.get(j);
			switch (msgParam.getEMsgParamName()) {
				case 1 :
					// 文字
					content += msgParam.getSParamValue();
					break;
				case 8 :
					// 新用户进入，附件文字
					content += msgParam.getSParamValue();
					break;
				case 10 :
					// 系统消息
					attachment = msgParam.getSParamValue();
					break;
				case 11 :
					// 直播通知，标题
					title = msgParam.getSParamValue();
					break;
				case 12 :
					// 直播通知，内容
					content += msgParam.getSParamValue();
					break;
			}
		}
		return new CommentModel(user, type, title, content, attachment);
	}

	/**
	 * Drops the oldest (bottom) element once size reaches maxSize, so after each push a stack
	 * holds at most 1000 items.
	 */
	private void trimToMax(Stack stack) {
		if (stack.size() >= maxSize) {
			stack.remove(0);
		}
	}

}
