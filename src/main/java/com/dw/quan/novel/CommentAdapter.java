/*
 * Turns a novel or video detail screen's comment lists into list rows. refresh flattens the
 * screen's friend, hot and main comment lists into Item rows, with title rows between sections.
 * Every adapter position is shifted by one because position 0 is always the header. getView picks
 * among four row types and binds comments through a CommentHolder kept as the row's tag. Taps call
 * back into NovelDetailActivity, which owns the lists, the popups and the command queue; the
 * adapter keeps only the rows it builds from those lists.
 */
package com.dw.quan.novel;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dw.quan.AppEngine;
import com.dw.quan.R;
import com.dw.quan.account.AccountManager;
import com.dw.quan.data.Circle;
import com.dw.quan.data.CircleManager;
import com.dw.quan.data.DataCommandFactory;
import com.dw.quan.data.SeenIdList;
import com.dw.quan.data.jce.circle.Comment;
import com.dw.quan.data.jce.circle.UserInfo;
import com.dw.quan.data.jce.circle.VideoInfo;
import com.dw.quan.outsideshare.WebViewActivity;
import com.dw.quan.text.TextFormatter;
import com.dw.quan.ui.base.ToastUtil;
import com.dw.quan.util.CommonUtils;
import com.dw.quan.util.ImageUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

/**
 * The comment list of a novel chapter or a video: a header with the chapter or video, then (in
 * the time orders 1 and 2) friends' and hot comments under their titles, then all comments. A tap
 * on a comment opens its manager popup for the writer or a manager and a reply otherwise; a tap on
 * the header writes a comment.
 */
public class CommentAdapter extends BaseAdapter {

	/**
	 * View type ids, also used as Item.type; they must stay 0 to 3 because getViewTypeCount
	 * reports 4.
	 */
	private static final int TYPE_HEADER = 0;
	private static final int TYPE_TITLE = 1;
	private static final int TYPE_COMMENT = 2;
	private static final int TYPE_REPLY = 3;

	/**
	 * May be null. Every use checks it, and with null the adapter shows only the header.
	 */
	public NovelDetailActivity activity;
	/** Index in the comment list of the comment the screen was opened at. */
	public int anchorIndex = 0;
	/**
	 * Sort order; only 1 and 2 add the friend and hot sections in refresh.
	 */
	public int sortType = 2;

	private String circleId;
	private String postId;
	private int businessId;
	private final LayoutInflater inflater;
	private final ArrayList<Item> items = new ArrayList<Item>();

	/**
	 * One row below the header. A title row carries only its title; a comment row carries its
	 * comment, whether it came from the hot section, and its index in the main list.
	 */
	private static final class Item {
		int type;
		String title;
		Comment comment;
		boolean hot;
		/**
		 * Stays -1 for friend and hot rows, so only main-list rows can match the anchor.
		 */
		int commentIndex = -1;
	}

	public CommentAdapter(NovelDetailActivity activity) {
		this.activity = activity;
		inflater = LayoutInflater.from(AppEngine.getInstance().getContext());
	}

	public void setCircleId(String circleId) {
		this.circleId = circleId;
	}

	public void setPostId(String postId) {
		this.postId = postId;
	}

	public void setBusinessId(int businessId) {
		this.businessId = businessId;
	}

	/**
	 * Builds the rows again from the screen's lists and redraws.
	 */
	public void refresh() {
		items.clear();
		if (activity != null) {
			// Example: sortType 2 with two friend comments, no hot ones and five in the main list
			// gives a title, two rows, the all-comments title and five rows. That is 9 Items and a
			// count of 10.
			if (sortType == 1 || sortType == 2) {
				addSection("好友评论", activity.getFriendCommentList(), false);
				addSection("热门评论", activity.getHotCommentList(), true);
			}
			ArrayList<Comment> comments = activity.getCommentList();
			if (comments != null && comments.size() > 0) {
				// The all-comments title appears only when a section came before it.
				if (!items.isEmpty()) {
					addTitle("全部评论");
				}
				for (int i = 0; i < comments.size(); i++) {
					Item item = toItem(comments.get(i), false);
					if (item != null) {
						// This is the index in the screen's list, so skipped null comments still
						// use up an index.
						item.commentIndex = i;
						items.add(item);
					}
				}
			}
		}
		notifyDataSetChanged();
	}

	private void addSection(String title, ArrayList<Comment> comments, boolean hot) {
		// An empty or null section adds neither a title nor rows.
		if (comments == null || comments.isEmpty()) {
			return;
		}
		addTitle(title);
		for (Comment comment : comments) {
			Item item = toItem(comment, hot);
			if (item != null) {
				items.add(item);
			}
		}
	}

	private void addTitle(String title) {
		Item item = new Item();
		item.type = TYPE_TITLE;
		item.title = title;
		items.add(item);
	}

	private Item toItem(Comment comment, boolean hot) {
		if (comment == null) {
			return null;
		}
		Item item = new Item();
		item.comment = comment;
		item.hot = hot;
		// A reply is a comment whose referred comment has a non-empty pid. bindComment relies on
		// this to read stReferComment without a null check.
		item.type = comment.stReferComment == null || TextUtils.isEmpty(comment.stReferComment.sPid) ? TYPE_COMMENT
				: TYPE_REPLY;
		return item;
	}

	/**
	 * Asks the screen for more comments, when it is still there.
	 */
	public void loadComments(boolean clicked) {
		if (activity != null) {
			activity.pullMoreComment();
		}
	}

	@Override
	public int getCount() {
		// Position 0 is the header, so position p shows items[p - 1].
		return 1 + items.size();
	}

	@Override
	public Object getItem(int position) {
		// The header and positions past the end give null.
		if (position <= 0 || position > items.size()) {
			return null;
		}
		// Title rows give null, since they carry no comment.
		return items.get(position - 1).comment;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 4;
	}

	@Override
	public int getItemViewType(int position) {
		// In the example above, position 4 is items[3], the all-comments title.
		return position == 0 ? TYPE_HEADER : items.get(position - 1).type;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int type = getItemViewType(position);
		if (type == TYPE_HEADER) {
			return getHeaderView(convertView, parent);
		}
		Item item = items.get(position - 1);
		if (type == TYPE_TITLE) {
			// Title rows are recycled only among themselves because they share a view type.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.layout_header_for_friend_comment, parent, false);
			}
			((TextView) convertView.findViewById(R.id.header_text)).setText(item.title);
			return convertView;
		}

		CommentHolder holder;
		if (convertView == null) {
			// Replies and plain comments use different layouts. Their separate view types keep a
			// recycled row's layout matching its type.
			convertView = inflater.inflate(type == TYPE_REPLY ? R.layout.article_content_item_with_reply_to_layout
					: R.layout.article_content_item_layout, parent, false);
			holder = new CommentHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (CommentHolder) convertView.getTag();
		}
		bindComment(holder, convertView, item);
		return convertView;
	}

	/**
	 * Rebinds every field on each call, so a recycled header shows the activity's current chapter
	 * or video.
	 */
	private View getHeaderView(View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.novel_detail_header, parent, false);
		}
		SimpleDraweeView cover = (SimpleDraweeView) convertView.findViewById(R.id.header_cover);
		TextView title = (TextView) convertView.findViewById(R.id.header_title);
		TextView brief = (TextView) convertView.findViewById(R.id.header_brief);
		TextView web = (TextView) convertView.findViewById(R.id.header_web_btn);

		String resourceTitle = activity == null ? null : activity.getResourceTitle();
		VideoInfo video = activity == null ? null : activity.getVideoInfo();
		// Business 2 with video info shows the cover and the video details. Any other case shows
		// the chapter's title and brief with no cover.
		if (businessId == 2 && video != null) {
			cover.setVisibility(View.VISIBLE);
			ImageUtils.loadFrescoImage(cover, video.sImage);
			// The resource title is used over the video name when it is not empty.
			title.setText(TextUtils.isEmpty(resourceTitle) ? video.sName : resourceTitle);
			brief.setText("评分：" + video.fScore + "\n导演：" + (video.sDirector == null ? "" : video.sDirector)
					+ "\n主演：" + (video.sActor == null ? "" : video.sActor));
		} else {
			cover.setVisibility(View.GONE);
			title.setText(resourceTitle == null ? "" : resourceTitle);
			String novelBrief = activity == null ? null : activity.getNovelBrief();
			brief.setText(novelBrief == null ? "" : novelBrief);
		}

		final String url = activity == null ? null : activity.getWebUrl();
		// Without a web address the button is hidden.
		if (TextUtils.isEmpty(url)) {
			web.setVisibility(View.GONE);
		} else {
			web.setVisibility(View.VISIBLE);
			web.setText(businessId == 2 ? "观看视频" : "阅读原文");
			web.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(v.getContext(), WebViewActivity.class);
					intent.putExtra("url", url);
					v.getContext().startActivity(intent);
				}
			});
		}

		// A tap on the header opens the comment box with no comment to reply to.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (activity != null) {
					activity.popUpComment(null, null);
				}
			}
		});
		return convertView;
	}

	private void bindComment(final CommentHolder holder, View convertView, final Item item) {
		final Comment comment = item.comment;
		// A missing poster is replaced by an empty UserInfo, so the fields below read defaults
		// instead of throwing.
		final UserInfo poster = comment.stPostUser != null ? comment.stPostUser : new UserInfo();

		ImageUtils.loadFrescoImage(holder.avatar, poster.sFaceIcon);
		holder.name.setText(poster.sNickname);
		setSexIcon(holder.sex, poster.eSex);
		holder.avatar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (activity != null) {
					AppEngine.getInstance().openUserCenter(activity, poster);
				}
			}
		});

		TextFormatter.getInstance().format(holder.content,
				comment.stPostField != null && comment.stPostField.sText != null ? comment.stPostField.sText : "");

		if (item.type == TYPE_REPLY) {
			UserInfo referUser = comment.stReferComment.stUserInfo;
			// Reply views are checked for null because findViewById returns null when the inflated
			// layout has no such id.
			if (holder.replyName != null) {
				holder.replyName.setText(referUser != null ? referUser.sNickname : "");
			}
			setSexIcon(holder.replySex, referUser != null ? referUser.eSex : 0);
			if (holder.replyText != null) {
				String referText = comment.stReferComment.stCommentField != null
						? comment.stReferComment.stCommentField.sText : null;
				TextFormatter.getInstance().format(holder.replyText, referText == null ? "" : referText);
			}
		}

		// A time of 0 shows the just-now text; any other time is shown relative to now.
		holder.time.setText(comment.lTime == 0L ? "刚刚" : CommonUtils.formatRelativeTime(comment.lTime));
		if (holder.floor != null) {
			// Floor 5 shows "5楼"; 0 or below hides the floor.
			if (comment.iFloorIndex > 0) {
				holder.floor.setVisibility(View.VISIBLE);
				holder.floor.setText(comment.iFloorIndex + "楼");
			} else {
				holder.floor.setVisibility(View.GONE);
			}
		}
		// Every visibility and selection is set on each bind, because a recycled row keeps the
		// state of the comment it showed before.
		if (holder.hotMarker != null) {
			holder.hotMarker.setVisibility(item.hot ? View.VISIBLE : View.GONE);
		}
		if (holder.authorBadge != null) {
			holder.authorBadge.setVisibility(View.GONE);
		}
		// Highlights the main-list comment at anchorIndex; an anchor of 0 highlights no row.
		convertView.setSelected(anchorIndex > 0 && item.commentIndex == anchorIndex);

		if (holder.praiseArea != null) {
			// Without a pid the praise area is hidden but keeps its space (INVISIBLE, not GONE).
			if (TextUtils.isEmpty(comment.sPid)) {
				holder.praiseArea.setVisibility(View.INVISIBLE);
			} else {
				holder.praiseArea.setVisibility(View.VISIBLE);
				// Marked as praised only when the count is nonzero and SeenIdList holds the pid.
				holder.praiseArea.setSelected(comment.iPraiseNum != 0 && SeenIdList.getInstance().containsId(comment.sPid));
				if (holder.praiseCount != null) {
					holder.praiseCount.setText(CommonUtils.formatCount(comment.iPraiseNum));
				}
				holder.praiseArea.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						praise(v, comment);
					}
				});
			}
		}

		View.OnClickListener onComment = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The popup anchors on the action area when the layout has one, otherwise on the
				// tapped view.
				onCommentClicked(holder.actionArea != null ? holder.actionArea : v, item);
			}
		};
		convertView.setOnClickListener(onComment);
		if (holder.actionArea != null) {
			holder.actionArea.setOnClickListener(onComment);
		}
	}

	private void setSexIcon(ImageView icon, int sex) {
		if (icon == null) {
			return;
		}
		// 1 shows the boy icon and 2 the girl icon; any other value hides the icon.
		if (sex == 1) {
			icon.setVisibility(View.VISIBLE);
			icon.setImageResource(R.drawable.personal_boy_icon);
		} else if (sex == 2) {
			icon.setVisibility(View.VISIBLE);
			icon.setImageResource(R.drawable.personal_girl_icon);
		} else {
			icon.setVisibility(View.GONE);
		}
	}

	private void praise(View v, Comment comment) {
		if (activity == null) {
			return;
		}
		// Marked selected at once, before the duplicate check or any answer.
		v.setSelected(true);
		// A pid already in SeenIdList only shows a toast and sends nothing.
		if (SeenIdList.getInstance().containsId(comment.sPid)) {
			ToastUtil.show(activity, "您已经赞过了...", Toast.LENGTH_SHORT);
		} else {
			// The activity is passed to the praise command and runs it through putDataCommand.
			activity.putDataCommand(DataCommandFactory.getInstance().praise(circleId, postId, comment.sPid, 2, activity));
		}
	}

	/**
	 * The circle owner, its managers and the app's administrators manage any comment, a writer
	 * manages their own; anyone else replies.
	 */
	private void onCommentClicked(View anchor, Item item) {
		if (activity == null) {
			return;
		}
		Comment comment = item.comment;
		String myUserId = AccountManager.getInstance().getCurrentUserId();
		String writerId = comment.stPostUser != null ? comment.stPostUser.sUserId : null;
		Circle circle = CircleManager.getInstance().getCircle(circleId);
		// App administrators and super administrators count as managers even when the circle is
		// not cached.
		boolean isManager = AccountManager.getInstance().isAdmin() || AccountManager.getInstance().isSuperAdmin();
		if (circle != null) {
			// When the circle is cached, its owner and users whose circle role is 3 also count as
			// managers.
			isManager = isManager || (myUserId != null && circle.getOwner() != null
					&& myUserId.equals(circle.getOwner().sUserId))
					|| (circle.getCircleTopInfo() != null && circle.getCircleTopInfo().eCircleUserRole == 3);
		}
		if (isManager) {
			// Managers get the popup with false as the fifth argument; the comment's writer gets
			// it with true.
			activity.popUpCommentManager(anchor, postId, circleId, comment, false, item.hot);
		} else if (myUserId != null && myUserId.equals(writerId)) {
			activity.popUpCommentManager(anchor, postId, circleId, comment, true, item.hot);
		} else {
			// Anyone else gets the reply box addressed to the comment's pid and the writer's
			// nickname, or null when there is no poster.
			activity.popUpComment(comment.sPid, comment.stPostUser != null ? comment.stPostUser.sNickname : null);
		}
	}

	/**
	 * Views of one comment row, found once per inflated row; fields for views the layout lacks are
	 * null.
	 */
	static final class CommentHolder {
		final SimpleDraweeView avatar;
		final TextView name;
		final ImageView sex;
		final TextView time;
		final TextView floor;
		final TextView content;
		final TextView replyName;
		final ImageView replySex;
		final TextView replyText;
		final View praiseArea;
		final TextView praiseCount;
		final View hotMarker;
		final View authorBadge;
		final View actionArea;

		CommentHolder(View view) {
			avatar = (SimpleDraweeView) view.findViewById(R.id.avatar_img);
			name = (TextView) view.findViewById(R.id.name_text);
			sex = (ImageView) view.findViewById(R.id.sex_img);
			time = (TextView) view.findViewById(R.id.time_text);
			floor = (TextView) view.findViewById(R.id.reply_to_floor_text);
			content = (TextView) view.findViewById(R.id.content_text);
			replyName = (TextView) view.findViewById(R.id.reply_to_name_text);
			replySex = (ImageView) view.findViewById(R.id.reply_to_sex_img);
			replyText = (TextView) view.findViewById(R.id.reply_to_text);
			praiseArea = view.findViewById(R.id.praise_area);
			// The count is looked up inside the praise area, and is null when the area is.
			praiseCount = praiseArea == null ? null : (TextView) praiseArea.findViewById(R.id.praise_count_text);
			hotMarker = view.findViewById(R.id.float_marker);
			authorBadge = view.findViewById(R.id.author_text);
			actionArea = view.findViewById(R.id.action_area);
		}
	}
}
