/*
 * Backs a ListView of posts, usually the posts of one circle, with a cross-circle mode when mode
 * is 1. loadPosts looks up the circle in CircleManager, works out the current user's management
 * rights, counts pinned posts and refreshes the list. getView then picks one of eight row types
 * from the post's content and gets a row from createItemView, which fills in a ViewHolder and
 * attaches click listeners once per created row. The bind methods refill that holder for each
 * post. Callers set the circle id, filter and mode before loadPosts, because it reads them; the
 * listeners read the current post or position back from view tags.
 */
package com.dw.quan.ui.base;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dw.quan.AppEngine;
import com.dw.quan.BaseActivity;
import com.dw.quan.R;
import com.dw.quan.data.Circle;
import com.dw.quan.data.CircleManager;
import com.dw.quan.data.DataCommandFactory;
import com.dw.quan.data.Post;
import com.dw.quan.data.SeenIdList;
import com.dw.quan.data.jce.circle.ImageInfo;
import com.dw.quan.data.jce.circle.UserInfo;
import com.dw.quan.data.jce.circle.VoiceInfo;
import com.dw.quan.data.jce.circle.VoteInfo;
import com.dw.quan.data.jce.circle.VoteItem;
import com.dw.quan.data.jce.circle.WebPage;
import com.dw.quan.detailquan.DetailQuanActivity;
import com.dw.quan.detailquan.PostMenu;
import com.dw.quan.account.AccountManager;
import com.dw.quan.publisher.audio.AudioBubbleHolder;
import com.dw.quan.publisher.audio.AudioEntry;
import com.dw.quan.publisher.pic.PicPreviewActivity;
import com.dw.quan.publisher.vote.VoteItemContainer;
import com.dw.quan.text.TextFormatter;
import com.dw.quan.util.CommonUtils;
import com.dw.quan.util.ImageUtils;
import com.dw.quan.util.Logger;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.HashMap;

public class BaseQuanListAdapter extends BaseAdapter {

	/**
	 * The three image slots in row order; index i here fills ViewHolder.images[i], and bindImages
	 * walks maxPicCount slots, so the array length, maxPicCount and the holder array size must all
	 * stay 3.
	 */
	public static final int[] IMAGE_VIEW_IDS = new int[] { R.id.user_image_0, R.id.user_image_1, R.id.user_image_2 };

	/**
	 * Stays null until loadPosts finds a circle; getCount and getItem treat null as an empty list.
	 */
	protected ArrayList<Post> posts;



	/**
	 * Circle id used for the CircleManager lookup and sent with the praise, vote and menu
	 * commands; circleType is passed only to PostMenu outside mode 1.
	 */
	protected String circleId;
	protected int circleType;
	// value of the maximum number of pictures
	public final int maxPicCount = 3;

	// the maximum of candidates in voting
	public final int maxVoteCount = 3;

	// the value of word count
	public final int maxTextLength = 100;

	public BaseActivity activity = null;
	protected Circle circle = null;
	/**
	 * Filter passed to circle.getPosts when posts are loaded.
	 */
	protected int postFilter = 1;

	/** 列表模式 */
	protected int mode = 0;

	/** 置顶的帖子数 */
	protected int pinnedCount = 0;
	/**
	 * True when the current user's role in the circle's top info is 3; recomputed on every
	 * loadPosts outside mode 1.
	 */
	private boolean isManager = false;
	/**
	 * True for the circle owner (ids compared ignoring case), a role-3 user or an account admin;
	 * it decides manage-button visibility and is passed to PostMenu.
	 */
	private boolean canManage = false;

	protected LayoutInflater mInflater;
	/**
	 * Screen density, used to turn dp amounts into pixels for the badge margin and the image
	 * widths.
	 */
	private float density;

	/**
	 * The inflater comes from the application-level context held by AppEngine, while density comes
	 * from the given activity's resources.
	 */
	public BaseQuanListAdapter(BaseActivity activity) {
		this.mInflater = LayoutInflater.from(AppEngine.getInstance().getContext());

		this.activity = activity;

		this.density = activity.getResources().getDisplayMetrics().density;
	}

	public void setCircleId(String circleId) {
		this.circleId = circleId;
	}

	public void setPostFilter(int postFilter) {
		this.postFilter = postFilter;
	}

	public void setCircleType(int circleType) {
		this.circleType = circleType;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	/**
	 * Pinned rows exist only in mode 0; in other modes a category-1 post is drawn as an ordinary
	 * row that shows only the top badge.
	 */
	public boolean isPinned(Post post) {
		return mode == 0 && post.getPostCategory() == 1;
	}

	/**
	 * In mode 1 this does nothing, so posts, circle and the permission flags keep whatever values
	 * they already hold. If the circle is not cached, nothing changes and no refresh is sent.
	 */
	public void loadPosts() {
		if (mode != 1) {
			isManager = false;
			circle = CircleManager.getInstance().getCircle(this.circleId);

			if (circle != null) {
				if (circle.getCircleTopInfo() != null) {
					isManager = circle.getCircleTopInfo().getICircleUserRole() == 3;
				}
				if (circle.getOwner().getSUserId().equalsIgnoreCase(AccountManager.getInstance().getCurrentUserId()) || isManager || AccountManager.getInstance().isAdmin()) {
					canManage = true;
				} else {
					canManage = false;
				}
				// countPinnedPosts runs before notifyDataSetChanged so that bindTextAndFooter sees
				// the pinned count of the new list when rows rebind.
				posts = circle.getPosts(postFilter);
				countPinnedPosts();

				notifyDataSetChanged();
			}
		}
	}

	/**
	 * Counts category-1 posts whatever the mode. bindTextAndFooter uses the count to find the last
	 * pinned row, which lines up only if pinned posts come first in the list.
	 */
	public void countPinnedPosts() {
		// 统计置顶帖子数量
		pinnedCount = 0;
		if (posts != null) {
			for (Post post : posts) {
				if (post.getPostCategory() == 1) {
					pinnedCount++;
				}
			}
		}
	}

	@Override
	public int getCount() {
		// Rows are shown when there is no circle, when the circle does not need follow approval,
		// or when the follow state is 1. Example: an approval-only circle with follow state 0
		// shows zero rows even though posts were loaded.
		if (circle == null || !circle.isFollowApprove() || circle.getFollowState() == 1) {
			return posts == null ? 0 : posts.size();
		}

		else {
			return 0;
		}
	}

	@Override
	public Object getItem(int position) {
		Object post = null;
		// Positions outside the list, and a null list, give null rather than throwing.
		if (posts != null && position >= 0 && position < posts.size()) {
			post = posts.get(position);
		}
		return post;
	}

	@Override
	public long getItemId(int position) {
		// 暂无需要
		return 0;
	}

	/**
	 * Checks run in a fixed priority: pinned 6, live 7, vote (4 with images, else 3), voice 2,
	 * images 1, web page 5, otherwise text 0. Example: a post with both a vote and voices becomes
	 * 3 or 4 and its voices are not shown. Any new value must stay below getViewTypeCount.
	 */
	@Override
	public int getItemViewType(int position) {
		int viewType = 0;
		Post post = (Post) getItem(position);
		if (post == null) {
			// Nothing to do, keep the default one.
			viewType = 0;
		} else if (isPinned(post)) {
			// Pinned posts
			viewType = 6;
		} else if (post.isLive()) {
			// live post
			viewType = 7;
		} else if (post.hasVote()) {
			if (post.hasImages()) {
				viewType = 4;
			} else {
				viewType = 3;
			}
		} else if (post.hasVoices()) {
			// The post with audios, it may have some image either.
			viewType = 2;
		} else if (post.hasImages()) {
			// The post with some image either.
			viewType = 1;
		} else if (post.hasWebPage()) {
			viewType = 5;
		} else {
			// The post has only text.
			viewType = 0;
		}

		return viewType;
	}

	/**
	 * Must equal the number of distinct values getItemViewType returns, 0 through 7.
	 */
	@Override
	public int getViewTypeCount() {
		// Text, voice, multi-image, vote, vote-image, web-page, pinned,
		// live
		return 8;
	}

	/**
	 * ListView passes back only a convertView of the same view type, so the holder in its tag
	 * matches the layout chosen for this type.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		int type = getItemViewType(position);
		Post post = (Post) getItem(position);

		if (convertView == null) {
			convertView = createItemView(position, parent);
		}

		if (post != null) {
			// Holder fields for other row types stay null here; each bind method checks the type,
			// or null, before using them.
			final ViewHolder itemHolder = (ViewHolder) convertView.getTag();

			if (!isPinned(post)) {
				// view convert error
				if (itemHolder.manageButton == null) {
					Log.e("quan", "error BaseQuanListViewAdapter getView convertView is in error type itemHolder.manageBtn == null");
				} else {

					// The button shows for managers, the author, admins and operators, and for
					// anyone when the post state is not 4; so state-4 posts show it only to those
					// users.
					if (post != null && (canManage || AccountManager.getInstance().getCurrentUserId().equals(post.getUserId()) || AccountManager.getInstance().isAdmin() || AccountManager.getInstance().isOperator() || post.getState() != 4)) {
						itemHolder.manageButton.setVisibility(View.VISIBLE);
					} else {
						itemHolder.manageButton.setVisibility(View.GONE);
					}
					// Runs after the visibility decision because bindCommonFields tags the manage
					// button with the position only when it is visible. The type-specific binders
					// that follow return at once for types they do not handle.
					bindCommonFields(position, convertView, itemHolder);
					bindImages(type, post, itemHolder);
					bindVote(type, post, itemHolder);
					bindAudio(position, type, post, itemHolder);
					bindWebLink(type, post, itemHolder);
					bindHeaderCard(type, post, itemHolder);

				}
			} else {
				// Pinned rows get only the title, the badges and the divider.
				bindTextAndFooter(post, position, itemHolder);
			}
		}

		return convertView;
	}

	/**
	 * Maps the view type to a layout, takes a pre-inflated row for that type when one is cached,
	 * otherwise inflates one, then finds the child views and wires listeners.
	 */
	public View createItemView(int position, ViewGroup parent) {
		View convertView = null;
		int type = 0;
		int layout = 0;

		type = getItemViewType(position);

		switch (type) {
		case 0:
		default:
			layout = R.layout.topic_list_item_text;
			break;
		case 1:
			layout = R.layout.topic_list_item_multi_img;
			break;
		case 2:
			layout = R.layout.topic_list_item_voice;
			break;
		case 3:
			layout = R.layout.topic_list_item_vote;
			break;

		case 4:
			layout = R.layout.topic_list_item_vote_img;
			break;
		case 5:
			layout = R.layout.topic_list_item_web_link;
			break;
		case 6:
			layout = R.layout.topic_list_item_pinned;
			break;
		case 7:
			layout = R.layout.topic_list_item_live;
			break;
		}

		// Runs once per adapter: seven layouts, all but voice (type 2), are inflated up front.
		// Each cached row is removed when taken, so it is used at most once; voice rows are always
		// inflated on demand.
		if (viewCachePending) {
			viewCachePending = false;

			convertView = mInflater.inflate(R.layout.topic_list_item_text, parent, false);
			recycledViews.put(0, convertView);

			convertView = mInflater.inflate(R.layout.topic_list_item_multi_img, parent, false);
			recycledViews.put(1, convertView);

			convertView = mInflater.inflate(R.layout.topic_list_item_vote, parent, false);
			recycledViews.put(3, convertView);

			convertView = mInflater.inflate(R.layout.topic_list_item_vote_img, parent, false);
			recycledViews.put(4, convertView);

			convertView = mInflater.inflate(R.layout.topic_list_item_web_link, parent, false);
			recycledViews.put(5, convertView);

			convertView = mInflater.inflate(R.layout.topic_list_item_pinned, parent, false);
			recycledViews.put(6, convertView);

			convertView = mInflater.inflate(R.layout.topic_list_item_live, parent, false);
			recycledViews.put(7, convertView);
		}

		// Example: if the first row requested is type 1, the cache is filled and entry 1 is taken
		// at once; a later type-1 row finds no entry and inflates a fresh layout.
		if (recycledViews.get(type) != null) {
			convertView = recycledViews.remove(type);
		} else {
			convertView = mInflater.inflate(layout, parent, false);
		}

		// getView reads this holder back from the row's tag on every bind, including for recycled
		// rows.
		ViewHolder itemHolder = new ViewHolder();
		convertView.setTag(itemHolder);
		itemHolder.avatar = (SimpleDraweeView) convertView.findViewById(R.id.avatar_image_view);
		itemHolder.nameView = (TextView) convertView.findViewById(R.id.display_name);
		itemHolder.tagView = (TextView) convertView.findViewById(R.id.post_circle);
		itemHolder.resendButton = (Button) convertView.findViewById(R.id.post_resend);
		itemHolder.topBadge = (TextView) convertView.findViewById(R.id.post_badge_top);
		itemHolder.essenceBadge = (TextView) convertView.findViewById(R.id.post_badge_essence);
		itemHolder.timeText = (TextView) convertView.findViewById(R.id.post_time);
		itemHolder.likeButton = convertView.findViewById(R.id.like_group);
		itemHolder.commentCountText = (TextView) convertView.findViewById(R.id.comment_count);
		itemHolder.manageButton = (TextView) convertView.findViewById(R.id.manager_button);

		itemHolder.badgeA = (TextView) convertView.findViewById(R.id.badge_a);
		itemHolder.badgeB = (TextView) convertView.findViewById(R.id.badge_b);

		itemHolder.divider1 = convertView.findViewById(R.id.list_divider);
		itemHolder.divider2 = convertView.findViewById(R.id.list_divider2);

		// Only slot 0 of contentTexts is filled; the other two slots stay null.
		itemHolder.contentTexts[0] = (TextView) convertView.findViewById(R.id.title);

		// Only vote rows look up the vote layouts; bindVote checks for null before hiding them.
		if (type == 3 || type == 4) {
			itemHolder.voteMultiLayout = (LinearLayout) convertView.findViewById(R.id.vote_multi_layout);
			itemHolder.voteSingleLayout = (LinearLayout) convertView.findViewById(R.id.vote_single_layout);

			itemHolder.voteImageLayout = (LinearLayout) convertView.findViewById(R.id.vote_image_layout);
		}

		// Voice rows (type 2) also carry image slots, since voice posts may include pictures.
		if (type == 1 || type == 4 || type == 2) {
			for (int i = 0; i < IMAGE_VIEW_IDS.length; i++) {
				itemHolder.images[i] = (SimpleDraweeView) convertView.findViewById(IMAGE_VIEW_IDS[i]);
			}

			itemHolder.imageCountText = (TextView) convertView.findViewById(R.id.user_image_count);
		}
		if (type == 7) {
			itemHolder.recommendImage = (SimpleDraweeView) convertView.findViewById(R.id.recommend_image);
			itemHolder.recommendLayout = (RelativeLayout) convertView.findViewById(R.id.recommend_desc);
		}

		if (type == 5) { // web page
			itemHolder.linkContainer = convertView.findViewById(R.id.weblink_layout);
			itemHolder.linkTitle = (TextView) convertView.findViewById(R.id.topic_link_title);
			itemHolder.linkImage = (SimpleDraweeView) convertView.findViewById(R.id.link_image);
		}
		if (type == 2)
			itemHolder.audioContainer = (ViewGroup) convertView.findViewById(R.id.post_audio);

		// Hook for subclasses; it runs after the standard lookups and before listeners are
		// attached, so fields it fills can be used by bindClickListeners.
		onViewHolderCreated(convertView, itemHolder);

		// Pinned rows get no listeners; bindClickListeners assumes the avatar, manage and resend
		// views exist, plus the like and comment views in mode 0.
		if (type != 6) {
			bindClickListeners(itemHolder);
		}

		return convertView;

	}

	protected void onViewHolderCreated(View convertView, ViewHolder holder) {

	}

	/**
	 * Listeners are attached once per created row and read the post or position from view tags
	 * that bindCommonFields updates on each bind, so a recycled row acts on the post it currently
	 * shows.
	 */
	protected void bindClickListeners(final ViewHolder itemHolder) {

		// Like and comment-count clicks are wired only in mode 0.
		if (mode == 0) {
			itemHolder.likeButton.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// The like view is marked selected before any checks, so it shows selected
					// even when the praise turns out to be a repeat.
					if (!v.isSelected()) {
						v.setSelected(true);
					}
					Object tag = v.getTag();
					if (tag == null || !(tag instanceof Post)) {
						return;
					}
					Post post = (Post) tag;
					View view = v.findViewById(R.id.like_image);
					AnimationUtils2.playAnimation(activity, view);
					// SeenIdList holds ids already praised locally; a repeat shows a short toast
					// and sends no command.
					if (SeenIdList.getInstance().containsId(post.getPid())) {
						ToastUtil.showToast(activity, "您已经赞过了...", Toast.LENGTH_SHORT);
						return;
					}
					// Queues a praise command for this circle and post on the activity; the local
					// counts are not changed here.
					activity.putDataCommand(DataCommandFactory.getInstance().praise(circleId, post.getPid(), "", 1, activity));

				}
			});

			itemHolder.commentCountText.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// The tag is the position set in bindCommonFields, passed to the activity's
					// article opener.
					int pos = (Integer) v.getTag();
					activity.OpenArticle(pos, true);
				}
			});
		}

		// 设置用户头像点击监听
		itemHolder.avatar.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// When the tag is not a Post, the user center opens with an empty UserInfo.
				UserInfo userInfo = new UserInfo();
				Object tag = v.getTag();
				if (tag != null && tag instanceof Post) {
					Post post = (Post) tag;
					userInfo.setSUserId(post.getPostSummary().getPostUser().getSUserId());
					userInfo.setSNickname(post.getPostSummary().getPostUser().getSNickname());
					userInfo.setSFaceIcon(post.getPostSummary().getPostUser().getSFaceIcon());
					userInfo.setEAccountType(post.getPostSummary().getPostUser().getEAccountType());
				}

				AppEngine.getInstance().openUserCenter(activity, userInfo);
			}
		});
		itemHolder.manageButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The tag is set only while the button is visible, so a row that has never been
				// bound with a visible button does nothing.
				if (v.getTag() == null)
					return;
				int position = (Integer) v.getTag();
				Post post = (Post) getItem(position);
				if (post != null) {
					Logger.logDebugTagged("delpost", "post id " + post.getPid() + ", mCircleId:" + circleId);
					// In mode 1 the menu uses the post's own circle, a circle type of -1 and no
					// management rights, because this list spans circles.
					if (mode == 1) {
						PostMenu.showPostMenu(activity, v, -1, post.getCircleId(), post.getPid(), false, false);
					} else {
						PostMenu.showPostMenu(activity, v, circleType, circleId, post.getPid(), canManage, isManager);
					}
				}
			}
		});
		itemHolder.resendButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// bindCommonFields sets this tag only for posts in state 2 or 3, the only states
				// in which the button is visible.
				Post post = (Post) v.getTag();
				activity.resendPost(post);
			}
		});
	}

	/**
	 * Fills the name, avatar, time, counts, like state, badges and summary text, and refreshes the
	 * tags the click listeners depend on.
	 */
	protected void bindCommonFields(final int position, View convertView, ViewHolder itemHolder) {
		final Post post = (Post) getItem(position);
		int type = getItemViewType(position);

		itemHolder.nameView.setText(post.getNickname());
		ImageUtils.loadFrescoImage(itemHolder.avatar, post.getFaceIcon());

		itemHolder.timeText.setText(CommonUtils.formatRelativeTime(post.getTime()));

		// In mode 1 the title shows the circle name; a click requests the circle's top info if it
		// is not cached, then opens the circle detail screen with circle type 1.
		if (mode == 1) {
			itemHolder.titleText.setText(post.getCircleName());
			itemHolder.titleText.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// 圈子数据尚未加载时先请求圈子信息
					if (CircleManager.getInstance().getCircle(post.getCircleId()) == null) {
						DataCommandFactory.getInstance().getCircleTopInfo(post.getCircleId(), activity);
					}
					Intent i = new Intent();
					i.setClass(activity, DetailQuanActivity.class);
					i.putExtra("circleid", post.getCircleId());
					i.putExtra("circletype", 1);
					activity.startActivity(i);
				}

			});
		}

		// The comment count is formatted by CommonUtils.formatCount and also serves as the tag for
		// the comment click.
		itemHolder.commentCountText.setText("评论 " + CommonUtils.formatCount(post.getCommentNum()));
		itemHolder.commentCountText.setTag(position);
		if (itemHolder.manageButton.getVisibility() == View.VISIBLE) {
			itemHolder.manageButton.setTag(position);
		}

		itemHolder.likeButton.setTag(post);

		itemHolder.avatar.setTag(post);

		// 先清除选择，这个列表也会复用view的
		itemHolder.likeButton.setSelected(false);

		// The like state was cleared just above because rows are reused. It turns on only when the
		// praise count is non-zero and the post is marked praised, or when SeenIdList has its id,
		// in which case the post is marked praised too.
		if (post.getPraiseNum() != 0) {

			if (post.isPraised()) {
				itemHolder.likeButton.setSelected(true);
			} else {
				// 判断是否赞过
				if (SeenIdList.getInstance().containsId(post.getPid())) {
					itemHolder.likeButton.setSelected(true);
					post.setHasPraised(true);
				}
			}
		}
		TextView praiseCount = (TextView) itemHolder.likeButton.findViewById(R.id.like_count);

		praiseCount.setText(CommonUtils.formatCount(post.getPraiseNum()));

		// States 3 and 2 show resend; INVISIBLE rather than GONE keeps the row layout from
		// shifting.
		if (post.getState() == 3 || post.getState() == 2) {
			itemHolder.resendButton.setTag(post);
			itemHolder.resendButton.setVisibility(View.VISIBLE);
		} else {
			itemHolder.resendButton.setVisibility(View.INVISIBLE);
		}

		if (post.isNicePost()) {
			itemHolder.essenceBadge.setVisibility(View.VISIBLE);
		} else {
			itemHolder.essenceBadge.setVisibility(View.GONE);
		}

		// Both placement rules are set on every bind because the layout params belong to a reused
		// view. Example: with the essence badge visible and density 2, the top badge sits left of
		// it with an 8px right margin; otherwise it aligns to the parent's right edge.
		if (post.getPostCategory() == 1) {
			itemHolder.topBadge.setVisibility(View.VISIBLE);
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) itemHolder.topBadge.getLayoutParams();
			if (itemHolder.essenceBadge.getVisibility() == View.VISIBLE) {
				lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
				lp.addRule(RelativeLayout.LEFT_OF, itemHolder.essenceBadge.getId());
				lp.setMargins(0, 0, (int) (density * 4f), 0);
			} else {
				lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				lp.addRule(RelativeLayout.LEFT_OF, 0);
			}
			itemHolder.topBadge.setLayoutParams(lp);
		} else {
			itemHolder.topBadge.setVisibility(View.GONE);

		}

		// Text over 100 characters is cut to its first 96 plus a two-character ellipsis. Example:
		// 150 characters become 98. Type 6 is not listed because pinned rows go to
		// bindTextAndFooter instead.
		String text = "";
		switch (type) {
		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
		case 7:
			text = post.getSummaryText();
			if (null != text && text.length() > 0) {
				if (text.length() > 100) {
					text = text.subSequence(0, 96) + "……";
				}
				TextFormatter.getInstance().format(itemHolder.contentTexts[0], text);
				itemHolder.contentTexts[0].setVisibility(View.VISIBLE);
			} else {
				// Hiding the view on a recycled row needs a new layout pass so the row height
				// shrinks.
				itemHolder.contentTexts[0].setVisibility(View.GONE);
				itemHolder.contentTexts[0].requestLayout();
				convertView.requestLayout();
			}
			break;
		}

	}

	/**
	 * Uses the title, falls back to the summary text, then to a fixed placeholder when both are
	 * empty.
	 */
	protected void bindTextAndFooter(final Post post, int position, ViewHolder itemHolder) {
		String text;

		text = post.getPostTitle();
		if (TextUtils.isEmpty(text)) {
			text = post.getSummaryText();
		}

		if (!TextUtils.isEmpty(text)) {
			TextFormatter.getInstance().format(itemHolder.contentTexts[0], text);
		} else {
			itemHolder.contentTexts[0].setText("点击查看帖子详情...");
		}

		// Badge B marks vote posts and badge A marks image posts; only the last branch checks them
		// for null.
		if (post.hasVote()) {
			itemHolder.badgeB.setVisibility(View.VISIBLE);
			itemHolder.badgeA.setVisibility(View.GONE);
		} else if (post.hasImages()) {
			itemHolder.badgeB.setVisibility(View.GONE);
			itemHolder.badgeA.setVisibility(View.VISIBLE);
		} else {
			if (itemHolder.badgeB != null) {
				itemHolder.badgeB.setVisibility(View.GONE);
			}
			if (itemHolder.badgeA != null) {
				itemHolder.badgeA.setVisibility(View.GONE);
			}
		}

		// Example: with 2 pinned posts, position 1 shows divider2 and position 0 shows divider1,
		// setting the last pinned row apart from the rest.
		if (position == pinnedCount - 1) {
			itemHolder.divider1.setVisibility(View.GONE);
			itemHolder.divider2.setVisibility(View.VISIBLE);
		} else {
			itemHolder.divider1.setVisibility(View.VISIBLE);
			itemHolder.divider2.setVisibility(View.GONE);
		}
	}

	// 绑定直播帖子的推荐栏，其他类型不处理
	public void bindHeaderCard(int type, final Post post, ViewHolder holder) {
		// Live status 1 or 4 hides the live logo; any other status shows it.
		if (type == 7) {
			String cover = post.getLiveCoverPic();
			if (!TextUtils.isEmpty(cover) && holder.recommendImage != null) {
				ImageUtils.loadFrescoImage(holder.recommendImage, cover);
			}

			if (holder.recommendLayout != null) {
				((TextView) holder.recommendLayout.findViewById(R.id.recommend_share_count)).setText(post.getLiveViewText());
				((TextView) holder.recommendLayout.findViewById(R.id.recommend_play)).setText(post.getLiveStatusText());
				((TextView) holder.recommendLayout.findViewById(R.id.recommend_host)).setText(post.getSummaryText());
				if (post.getLiveStatus() == 1 || post.getLiveStatus() == 4) {
					holder.recommendLayout.findViewById(R.id.live_logo).setVisibility(View.GONE);
				} else {
					holder.recommendLayout.findViewById(R.id.live_logo).setVisibility(View.VISIBLE);
				}
			}
		}
	}

	/**
	 * Sizes the slots by image count, where S is the screen width in px. Example, S = 1080 at
	 * density 3: one image is 1080 - 72 = 1008 wide and 504 high; two are (1080 - 81) / 2 = 499
	 * wide and 374 high; three or more are squares of (1080 - 90) / 3 = 330.
	 */
	protected void bindImages(int type, Post post, ViewHolder itemHolder) {
		if (type == 1 || type == 4 || type == 2) {
			ArrayList<ImageInfo> urls = post.getImages();
			int width = 0, height = 0;
			if (urls == null || urls.size() == 0) {
				// With no images, every slot and the count label are hidden.
				for (int i = 0; i < maxPicCount; i++) {
					itemHolder.images[i].setVisibility(View.GONE);
					if (i == maxPicCount - 1) {
						itemHolder.imageCountText.setVisibility(View.GONE);
					}
				}
			} else {

				if (urls.size() == 1) {
					width = singleImageWidth();
					height = width / 2;
				} else if (urls.size() == 2) {
					width = doubleImageWidth();
					height = width * 3 / 4;

				} else if (urls.size() >= 3) {
					width = height = tripleImageWidth();
				}

				for (int i = 0; i < maxPicCount; i++) {

					String url = null;

					// Slots past the end of the list get a null url and are hidden. Example: with
					// two images, slot 2 and the count label are hidden.
					if (i < urls.size()) {
						url = urls.get(i).getPicUrl();
					}

					if (url == null) {
						itemHolder.images[i].setVisibility(View.GONE);
						if (i == maxPicCount - 1) {
							itemHolder.imageCountText.setVisibility(View.GONE);
						}
					} else {
						itemHolder.images[i].setVisibility(View.VISIBLE);
						// A new listener is created on each bind, holding the full image list and
						// this slot's index.
						itemHolder.images[i].setOnClickListener(new ImageClickListener(urls, i));

						ImageUtils.loadFrescoImage(itemHolder.images[i], url);
						// The last slot sits in a FrameLayout with the count label over it, while
						// the others sit in a LinearLayout, so the layout-params cast must match.
						// The label shows the total count whenever the third slot has an image.
						if (i == maxPicCount - 1) {
							itemHolder.imageCountText.setVisibility(View.VISIBLE);
							itemHolder.imageCountText.setText(String.format("%d图", urls.size()));

							FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) itemHolder.images[i].getLayoutParams();
							params.width = width;
							params.height = height;
							itemHolder.images[i].setLayoutParams(params);
						} else {
							LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) itemHolder.images[i].getLayoutParams();
							params.width = width;
							params.height = height;
							itemHolder.images[i].setLayoutParams(params);
						}

					}
				}
			}
		}
	}

	/**
	 * Creates an audio bubble in the audio container for each of the first three voices, passing
	 * the list position.
	 */
	protected void bindAudio(int position, int type, Post post, ViewHolder itemHolder) {
		if (type == 2) {
			ArrayList<VoiceInfo> voices = post.getVoices();
			for (int i = 0; i < 3; i++) {
				if (voices != null && voices.size() > i) {
					AudioEntry audio = new AudioEntry(voices.get(i));
					AudioBubbleHolder.create(position, itemHolder.audioContainer, audio);
				}
			}
		}
	}

	/**
	 * Hides all three vote layouts, then shows one by vote type: 0 is multi-option, 1 is
	 * two-button and 2 is an image vote. Other vote types leave all three hidden.
	 */
	protected void bindVote(int type, final Post post, ViewHolder itemHolder) {
		if ((type == 3 || type == 4) && (post != null) && post.getPostSummary() != null) {
			VoteInfo voteInfo = post.getVoteInfo();
			if (voteInfo == null) {
				return;
			}

			if (itemHolder.voteSingleLayout != null) {
				itemHolder.voteSingleLayout.setVisibility(View.GONE);
			}
			if (itemHolder.voteImageLayout != null) {
				itemHolder.voteImageLayout.setVisibility(View.GONE);
			}
			if (itemHolder.voteMultiLayout != null) {
				itemHolder.voteMultiLayout.setVisibility(View.GONE);
			}

			switch (voteInfo.getVoteType()) {
			// 多选项投票
			case 0:
				itemHolder.voteMultiLayout.setVisibility(View.VISIBLE);
				itemHolder.voteItems = (VoteItemContainer) itemHolder.voteMultiLayout.findViewById(R.id.vote_items);
				itemHolder.voteCountText = (TextView) itemHolder.voteMultiLayout.findViewById(R.id.vote_count);

				itemHolder.voteItems.setTag(post);
				itemHolder.voteItems.setOnVoteItemListener(new PostVoteListener(itemHolder));

				itemHolder.voteCountText.setText(String.format("%d人参与", voteInfo.iTotalVote));

				// All but the last item use integer percent; the last takes what remains so the
				// sum is 100. Example: votes 1, 1, 1 of 3 give 33, 33, 34. With zero votes, the
				// earlier items show 0 and the last shows 100.
				int count = voteInfo.vVoteItems.size();
				int childCount = itemHolder.voteItems.getChildCount();

				itemHolder.voteItems.setHasVoted(post.hasVoted());

				int sp = 0;
				for (int i = 0; i < count; i++) {
					VoteItem item = voteInfo.vVoteItems.get(i);
					int percent = 0;
					if (voteInfo.iTotalVote > 0) {
						percent = item.getVoteNum() * 100 / voteInfo.iTotalVote;
					}

					if (i == count - 1) { // 为了确保百分比总和为100%，最后一项用减的
						percent = 100 - sp;
					} else {
						sp += percent;
					}

					// Existing child rows in the container are reused; extra items are appended
					// with addVoteItem.
					if (i < childCount) {
						com.dw.quan.publisher.vote.VoteItem voteItem = itemHolder.voteItems.getVoteItem(i);
						voteItem.setVisibility(View.VISIBLE);
						voteItem.setVoteText(item.getText());
						voteItem.setHasVoted(post.hasVoted());
						voteItem.setSelected(false);
						voteItem.setVotePercent(percent);

						int favoriteColor = activity.getResources().getColor(R.color.vote_progress);
						// The item whose index equals iMyVoteItem gets the main_green progress
						// color; the rest use vote_progress.
						if (i == voteInfo.iMyVoteItem) {
							// 已经选中项的背景设置为绿色
							favoriteColor = activity.getResources().getColor(R.color.main_green);
						}

						voteItem.setProgressLineColor(favoriteColor);

					} else {
						int favoriteColor = activity.getResources().getColor(R.color.vote_progress);
						if (i == voteInfo.iMyVoteItem) {
							// 已经选中项的背景设置为绿色
							favoriteColor = activity.getResources().getColor(R.color.main_green);
						}
						itemHolder.voteItems.addVoteItem(item.getText(), percent, post.hasVoted(), favoriteColor);
					}
				}

				// 如果我已经投票了，则找到我的投票
				int index = post.getMyVoteItem();
				// The post's own vote index selects that row, but only when it is inside the item
				// range.
				if (index >= 0 && index < count) {
					com.dw.quan.publisher.vote.VoteItem item = itemHolder.voteItems.getVoteItem(index);
					item.setSelected(true);
				}

				// 删除多余的
				if (count < childCount) {
					// A reused container can hold more rows than this vote has items; the extra
					// rows are hidden and reset.
					for (int i = count; i < childCount; i++) {
						com.dw.quan.publisher.vote.VoteItem item = itemHolder.voteItems.getVoteItem(i);
						item.setVisibility(View.GONE);
						item.setHasVoted(false);
						item.setSelected(false);
					}

					itemHolder.voteItems.requestLayout();
				}

				break;

			// 两个选项投票
			case 1:
				itemHolder.voteSingleLayout.setVisibility(View.VISIBLE);

				((TextView) itemHolder.voteSingleLayout.findViewById(R.id.vote_count)).setText(voteInfo.iTotalVote + "人参与");

				// A vote index of 0 or more means the user has voted: the buttons are hidden and
				// the split is shown. Example: 3 of 4 votes on the first item show 75% and 25%.
				if (post.getMyVoteItem() >= 0) {
					itemHolder.voteSingleLayout.findViewById(R.id.vote_single_button_layout).setVisibility(View.GONE);

					itemHolder.voteSingleLayout.findViewById(R.id.single_progress_layout).setVisibility(View.VISIBLE);

					ProgressBar progress = (ProgressBar) itemHolder.voteSingleLayout.findViewById(R.id.progress);
					progress.setVisibility(View.VISIBLE);
					VoteItem item = voteInfo.vVoteItems.get(0);
					int percent = 0;
					if (voteInfo.iTotalVote > 0) {
						percent = item.getVoteNum() * 100 / voteInfo.iTotalVote;
					}
					progress.setProgress(percent);
					((TextView) itemHolder.voteSingleLayout.findViewById(R.id.vote_item_desc1)).setText(percent + "%" + voteInfo.vVoteItems.get(0).getText());
					((TextView) itemHolder.voteSingleLayout.findViewById(R.id.vote_item_desc2)).setText((100 - percent) + "%" + voteInfo.vVoteItems.get(1).getText());

					itemHolder.voteSingleLayout.findViewById(R.id.vote_button1).setEnabled(false);
					itemHolder.voteSingleLayout.findViewById(R.id.vote_button2).setEnabled(false);
				} else {
					itemHolder.voteSingleLayout.findViewById(R.id.single_progress_layout).setVisibility(View.GONE);
					((ProgressBar) itemHolder.voteSingleLayout.findViewById(R.id.progress)).setVisibility(View.GONE);

					itemHolder.voteSingleLayout.findViewById(R.id.vote_single_button_layout).setVisibility(View.VISIBLE);

					Button button = (Button) itemHolder.voteSingleLayout.findViewById(R.id.vote_button1);
					button.setText(voteInfo.vVoteItems.get(0).sText);
					button.setEnabled(true);
					// Both buttons share the same logic and choose the option by view id: button1
					// sends index 0, button2 sends index 1.
					button.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							if (v.getId() == R.id.vote_button1) {
								// 第一个选项
								activity.putDataCommand(DataCommandFactory.getInstance().vote(circleId, post.getPid(), 0, activity));

							} else if (v.getId() == R.id.vote_button2) {
								// 第二个选项
								activity.putDataCommand(DataCommandFactory.getInstance().vote(circleId, post.getPid(), 1, activity));

							}
						}

					});

					button = (Button) itemHolder.voteSingleLayout.findViewById(R.id.vote_button2);
					button.setText(voteInfo.vVoteItems.get(1).sText);
					button.setEnabled(true);
					button.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							if (v.getId() == R.id.vote_button1) {
								// 第一个选项
								activity.putDataCommand(DataCommandFactory.getInstance().vote(circleId, post.getPid(), 0, activity));

							} else if (v.getId() == R.id.vote_button2) {
								// 第二个选项
								activity.putDataCommand(DataCommandFactory.getInstance().vote(circleId, post.getPid(), 1, activity));

							}
						}

					});
				}

				View descLayout = itemHolder.voteSingleLayout.findViewById(R.id.vote_item_desc_layout);
				// Both descriptions show only when the first item has one; the second item's
				// description is not checked.
				if (voteInfo.vVoteItems.get(0).sVoteDesc != null && voteInfo.vVoteItems.get(0).sVoteDesc.length() > 0) {
					descLayout.setVisibility(View.VISIBLE);
					((TextView) itemHolder.voteSingleLayout.findViewById(R.id.vote_desc1)).setText(voteInfo.vVoteItems.get(0).sVoteDesc);
					((TextView) itemHolder.voteSingleLayout.findViewById(R.id.vote_desc2)).setText(voteInfo.vVoteItems.get(1).sVoteDesc);
				} else {
					descLayout.setVisibility(View.GONE);
				}

				break;

			// The image shown is the first item's voted or unvoted picture; before voting, a click
			// sends a vote for index 0, and after voting the image is disabled.
			case 2:
				itemHolder.voteImageLayout.setVisibility(View.VISIBLE);
				((TextView) itemHolder.voteImageLayout.findViewById(R.id.vote_count)).setText(voteInfo.iTotalVote + "人参与");

				SimpleDraweeView imageView = (SimpleDraweeView) itemHolder.voteImageLayout.findViewById(R.id.vote_image);

				((TextView) itemHolder.voteImageLayout.findViewById(R.id.vote_image_desc)).setText(voteInfo.vVoteItems.get(0).sVoteDesc);
				ImageUtils.loadFrescoImage(imageView, post.getMyVoteItem() >= 0 ? voteInfo.vVoteItems.get(0).getVotedPicUrl() : voteInfo.vVoteItems.get(0).sUnvotePicUrl);
				if (post.getMyVoteItem() >= 0) {
					imageView.setEnabled(false);
				} else {
					imageView.setEnabled(true);
					imageView.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View arg0) {
							// vote image
							activity.putDataCommand(DataCommandFactory.getInstance().vote(circleId, post.getPid(), 0, activity));

						}
					});
				}

				break;
			}
		}
	}

	/**
	 * Prefers the web page's image url and falls back to the post's local image path; a click
	 * opens sUrl in the web view only if the post still has a web page at click time.
	 */
	protected void bindWebLink(int type, final Post post, ViewHolder itemHolder) {

		if (type == 5 && itemHolder.linkImage != null) {

			WebPage webPage = post.getWebPage();
			if (webPage != null && webPage != null) {
				if (webPage.getImageUrl() != null && webPage.getImageUrl().length() > 0) {
					ImageUtils.loadFrescoImage(itemHolder.linkImage, webPage.getImageUrl());

				} else if (post.getWebpageImagePath() != null) {
					ImageUtils.loadFrescoImage(itemHolder.linkImage, post.getWebpageImagePath());
				}
				itemHolder.linkTitle.setText(webPage.getTitle());
				itemHolder.linkContainer.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						if (post.hasWebPage()) {
							// open url
							String sUrl = post.getWebPage().sUrl;
							CommonUtils.openWebViewActivity(activity, sUrl);
						}
					}
				});
			} else {
				// Clears the title left over from a recycled row when the post has no web page.
				itemHolder.linkTitle.setText("");
			}
		}
	}

	/**
	 * Full screen width minus 24dp of padding; the height is set in bindImages.
	 */
	protected int singleImageWidth() {
		return (int) (CommonUtils.getScreenWidth() - 24 * density);
	}

	/**
	 * The screen width less 27dp, split between two images.
	 */
	protected int doubleImageWidth() {
		return (int) (CommonUtils.getScreenWidth() - 27 * density) / 2;
	}

	/**
	 * The screen width less 30dp, split between three images.
	 */
	protected int tripleImageWidth() {
		return (int) (CommonUtils.getScreenWidth() - 30 * density) / 3;
	}

	/**
	 * On click, collects each non-empty image url with its first "&w=digits&h=digits" size
	 * parameter removed, then opens the picture preview with downloads enabled, starting at this
	 * slot's index.
	 */
	private class ImageClickListener implements OnClickListener {
		private ArrayList<ImageInfo> images;
		private int position;

		public ImageClickListener(ArrayList<ImageInfo> images, int position) {
			this.images = images;
			this.position = position;
		}

		@Override
		public void onClick(View v) {

			ArrayList<String> urls = new ArrayList<String>();
			for (ImageInfo image : this.images) {
				String url = image.getPicUrl();
				if (!TextUtils.isEmpty(url)) {
					url = url.replaceFirst("&w=[0-9]+&h=[0-9]+", "");
					urls.add(url);
				}
			}

			if (urls.size() > 0) {
				Intent intent = new Intent();
				intent.setClass(activity, PicPreviewActivity.class);
				intent.putStringArrayListExtra("piclists", urls);
				intent.putExtra("downloadPic", true);

				intent.putExtra("position", position);
				intent.putExtra("currentMode", 2);
				activity.startActivity(intent);
			}
		}
	}

	/**
	 * Handles a tap on a multi-option vote row: it sends the vote and, when the post has not been
	 * voted on yet, updates the counts and bars in place.
	 */
	public class PostVoteListener implements VoteItemContainer.VoteItemListener {
		ViewHolder holder;

		public PostVoteListener(ViewHolder holder) {
			this.holder = holder;
		}

		@Override
		public boolean onVoteItemSelected(VoteItemContainer container, int position) {
			// The vote is rejected with false for a null container, a negative position or a
			// missing activity.
			if ((container == null) || (position < 0) || (activity == null)) {
				return false;
			}

			Post post = (Post) container.getTag();

			if (post == null) {
				return false;
			}

			activity.putDataCommand(DataCommandFactory.getInstance().vote(circleId, post.getPid(), position, activity));

			// Local counts change only when the post has not been voted on yet. Example: totals 2
			// with votes 1 and 1, voting item 0 gives 3 with 2 and 1, shown as 66 and 34.
			if (!post.hasVoted()) {
				VoteInfo info = post.getVoteInfo();
				info.iTotalVote = info.iTotalVote + 1;
				VoteItem voteItem = info.vVoteItems.get(position);
				voteItem.setVoteNum(voteItem.getVoteNum() + 1);

				if (holder.voteCountText != null) {
					holder.voteCountText.setText(CommonUtils.formatCount(info.iTotalVote) + "人参与");
				}
				Logger.logDebugTagged("vote", "vote index:" + position + "vote num:" + voteItem.getVoteNum() + "total num:" + info.iTotalVote);

				// update voters
				int count = info.vVoteItems.size();

				VoteItemContainer voteItems = (VoteItemContainer) container;

				int sp = 0;
				for (int i = 0; i < count; i++) {
					VoteItem item = info.vVoteItems.get(i);
					int percent = 0;

					if (i == count - 1) { // 为了确保百分比总和100%，最后一项用减的
						percent = 100 - sp;
					} else {
						// iTotalVote was just raised by one, so it is at least 1 here.
						percent = item.getVoteNum() * 100 / info.iTotalVote;
						sp += percent;
					}

					com.dw.quan.publisher.vote.VoteItem voteItem2 = (com.dw.quan.publisher.vote.VoteItem) voteItems.getChildAt(i);

					voteItem2.setVotePercent(percent);
					voteItem2.setHasVoted(true);

					// Bars above zero restart from 0 and animate up to their percent.
					if (percent > 0) {
						voteItem2.setVotePercent(0);
						voteItem2.animateVotePercent(percent);
					}

					// 设置选中项的进度条的颜色为绿色
					if (i == position) {
						// Only the chosen row is turned green here.
						voteItem2.setProgressLineColor(activity.getResources().getColor(R.color.main_green));
					}
				}
			}

			return true;
		}
	}

	/**
	 * Per-adapter state for createItemView: the flag allows a single pre-inflation pass, and the
	 * map holds the unused pre-inflated rows keyed by view type.
	 */
	private boolean viewCachePending = true;
	private HashMap<Integer, View> recycledViews = new HashMap<Integer, View>();

	/**
	 * Child views of one row, filled once in createItemView; fields for other row types stay null.
	 */
	public final class ViewHolder {
		public SimpleDraweeView avatar;
		public TextView nameView;
		public TextView timeText;
		/** 帖子圈子标签 */
		public TextView tagView;
		/**
		 * createItemView does not assign this; only onViewHolderCreated can fill it, and
		 * bindCommonFields reads it in mode 1.
		 */
		public TextView titleText;
		public View likeButton;
		public TextView commentCountText;
		/** 管理按钮 */
		public TextView manageButton;
		public TextView badgeA;
		public TextView badgeB;

		public View divider1;
		public View divider2;

		/** 投票框 **/
		public VoteItemContainer voteItems;
		public TextView voteCountText;
		public LinearLayout voteSingleLayout;
		public LinearLayout voteImageLayout;
		public LinearLayout voteMultiLayout;

		/** web link包含的view */
		public TextView linkTitle;

		public View linkContainer = null;
		public SimpleDraweeView linkImage = null;
		/**
		 * Sized 3 to match IMAGE_VIEW_IDS and maxPicCount.
		 */
		public SimpleDraweeView[] images = new SimpleDraweeView[3];
		/**
		 * Only index 0 is assigned, by createItemView.
		 */
		public TextView[] contentTexts = new TextView[3];

		/** 重新发送按钮 */
		public Button resendButton;

		/** 顶置帖标签 */
		public TextView topBadge;

		/** 精华帖标签 */
		public TextView essenceBadge;
		public ViewGroup audioContainer;
		public SimpleDraweeView recommendImage;
		public RelativeLayout recommendLayout;
		public TextView imageCountText;
	}
}
