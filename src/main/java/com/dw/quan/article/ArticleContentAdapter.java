/*
 * Shows one post in a ListView: row 0 is the post header, and every later row maps to
 * items[position - 1]. The post comes from PostManager, or from PostCache when PostManager has
 * none. buildItems flattens the post's friend, hot and regular comment lists, with title rows
 * between sections, into ListItem entries. getView then picks a layout by ListItem.type and fills
 * a recycled ViewHolder. Clicks for praise, votes, replies and comment management go back to
 * ArticleActivity as popups or data commands. Set postId and circleId first, and call buildItems
 * before comment rows can appear; header binding reads postDetail, the comment lists and
 * likedUsers, which buildItems fills.
 */
package com.dw.quan.article;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dw.quan.AppEngine;
import com.dw.quan.R;
import com.dw.quan.data.Circle;
import com.dw.quan.data.CircleManager;
import com.dw.quan.data.DataCommandFactory;
import com.dw.quan.data.Post;
import com.dw.quan.data.PostCache;
import com.dw.quan.data.PostManager;
import com.dw.quan.data.SeenIdList;
import com.dw.quan.data.jce.circle.Comment;
import com.dw.quan.data.jce.circle.ImageInfo;
import com.dw.quan.data.jce.circle.MixInfo;
import com.dw.quan.data.jce.circle.PostDetail;
import com.dw.quan.data.jce.circle.UserInfo;
import com.dw.quan.data.jce.circle.VoiceInfo;
import com.dw.quan.data.jce.circle.VoteInfo;
import com.dw.quan.data.jce.circle.VoteItem;
import com.dw.quan.data.jce.circle.WebPage;
import com.dw.quan.detailquan.DetailQuanActivity;
import com.dw.quan.account.AccountManager;
import com.dw.quan.publisher.audio.AudioBubbleHolder;
import com.dw.quan.publisher.audio.AudioEntry;
import com.dw.quan.publisher.pic.PicPreviewActivity;
import com.dw.quan.publisher.vote.VoteItemContainer;
import com.dw.quan.text.TextFormatter;
import com.dw.quan.ui.base.AnimationUtils2;
import com.dw.quan.ui.base.CopyTextView;
import com.dw.quan.ui.base.ToastUtil;
import com.dw.quan.util.CommonUtils;
import com.dw.quan.util.ImageUtils;
import com.dw.quan.util.Logger;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

/**
 * View type 0 is the post header and types 1 to 7 come from ListItem.type, so getViewTypeCount
 * returns 8 and a recycled view is only handed back to rows of its own type.
 */
public class ArticleContentAdapter extends BaseAdapter {

	private String circleId;
	private String postId;

	/**
	 * Caps the image grid; it also sizes ViewHolder.imageViews, and bindImages walks exactly this
	 * many slots.
	 */
	public final int maxPicCount = 9;
	public ArticleActivity activity = null;

	private ArrayList<UserInfo> likedUsers;
	private ArrayList<Comment> commentList;
	private ArrayList<Comment> hotComments;
	private ArrayList<Comment> friendComments;

	/**
	 * Passed to post.getComments in buildItems; friend and hot sections are only built when it is
	 * 1 or 2 and the post type is 0.
	 */
	public int commentMode = 1;

	private int postType = 0;
	private PostDetail postDetail = null;
	/**
	 * Set by getView when row 0 is bound and by bindContentClick; bindComment reads it for the
	 * author badge, vote click handlers read it as ArticleContentAdapter.this.post, and
	 * bindVoteFooter uses it directly, so the header row must be bound before the footer is.
	 */
	private Post post;

	/**
	 * The vote detail text of the header's multi-option vote, kept so bindVoteFooter can reveal
	 * and wire it later.
	 */
	private View voteFooter = null;

	/**
	 * One entry per row after the header; row p shows items[p - 1].
	 */
	private ArrayList<ListItem> items = new ArrayList<ListItem>();
	/**
	 * Collects every text view this adapter creates so cancelPendingPress can cancel their long
	 * presses; entries are added as views are inflated and never removed.
	 */
	private ArrayList<TextView> textViews = new ArrayList<TextView>();

	private LayoutInflater inflater;

	/**
	 * Opens the picture preview over every non-empty URL of imageList, starting at the index this
	 * listener was built with.
	 */
	private class ImageClickListener implements View.OnClickListener {

		private ArrayList<ImageInfo> imageList;
		private int position;
		private boolean stripSizeParams = true;

		public ImageClickListener(ArrayList<ImageInfo> imageList, int position, boolean strip) {
			this.imageList = imageList;
			this.position = position;
			stripSizeParams = strip;
		}

		@Override
		public void onClick(View v) {
			ArrayList<String> piclist = new ArrayList<String>();
			for (ImageInfo im : imageList) {
				String url = im.getPicUrl();
				if (!TextUtils.isEmpty(url)) {
					if (stripSizeParams) {
						// Drops the first "&w=<digits>&h=<digits>" pair, e.g.
						// "a?id=1&w=200&h=100&x=2" becomes "a?id=1&x=2"; bindImages passes
						// strip=false for detail images and mix images also pass false.
						url = url.replaceFirst("&w=[0-9]+&h=[0-9]+", "");
					}
					piclist.add(url);
				}
			}
			// When every URL is empty no preview is started.
			if (piclist.size() > 0) {
				Intent intent = new Intent();
				intent.setClass(activity, PicPreviewActivity.class);
				intent.putStringArrayListExtra("piclists", piclist);
				intent.putExtra("downloadPic", true);
				intent.putExtra("position", position);
				intent.putExtra("currentMode", 2);
				activity.startActivity(intent);
			}
		}
	}

	/**
	 * Shared by comment rows and by each row's action area; both carry the ViewHolder as tag. A
	 * holder with position > 0 means a comment row, anything else (the header, or a view without a
	 * holder) falls to the reply-to-post popup at the end.
	 */
	private View.OnClickListener itemClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Object tag = v.getTag();

			if (null != tag && tag instanceof ViewHolder) {
				ViewHolder holder = (ViewHolder) tag;
				if (holder.position > 0) {

					ListItem item = (ListItem) getItem(holder.position);
					if (item != null && item.comment != null) {
						View view = holder.actionArea;
						// actionState 1 (own comment) and 0 (may manage) open the manager popup
						// with true or false; the last argument flags hot comments (type 6). State
						// 2 or -1 falls through to replying to that comment with its pid and
						// author nickname.
						if (holder.actionState == 1) {
							activity.popUpCommentManager(view, circleId, postId, item.comment, true, item.type == 6);
							return;
						} else if (holder.actionState == 0) {
							activity.popUpCommentManager(view, circleId, postId, item.comment, false, item.type == 6);
							return;
						}

						activity.popUpComment(item.comment.getSPid(), item.comment.getStPostUser() != null ? item.comment.getStPostUser().getSNickname() : null);
					}

					return;
				}
			}

			activity.popUpComment(null, null);
		}
	};

	/**
	 * Views are inflated from the application context; the activity is kept for starting
	 * activities and for its callbacks.
	 */
	public ArticleContentAdapter(ArticleActivity activity) {
		inflater = LayoutInflater.from(AppEngine.getInstance().getContext());
		this.activity = activity;
	}

	public void setCircleId(String circleId) {
		this.circleId = circleId;
	}

	public void setPostId(String postId) {
		this.postId = postId;
	}

	public void setCommentMode(int mode) {
		commentMode = mode;
	}

	/**
	 * Counts the friend section as title, comments and one decorative hint row, plus the hot
	 * comments without a title; regular comments are not included. Example: 2 friend and 3 hot
	 * comments give 1 + 2 + 1 + 3 = 7.
	 */
	public int getCommentCount() {
		int count = 0;

		if (friendComments != null && friendComments.size() > 0) {
			count += 1 + friendComments.size() + 1;// Title + Comment Items +
													// Hint(装饰)
		}

		if (hotComments != null) {
			count += hotComments.size();
		}
		return count;
	}

	/**
	 * A null or empty id returns null without any lookup.
	 */
	public Post loadPost(String postId) {
		Post post = null;

		if (postId != null && postId.length() > 0) {
			post = PostManager.getInstance().getPost(postId);

			if (post == null) {
				post = PostCache.getInstance().getPost(postId);
			}
		}

		return post;
	}

	/**
	 * Type 4 is a plain comment; type 5 marks a comment that refers to another comment with a
	 * non-empty pid, which later selects the reply layout. A null comment yields null, and callers
	 * skip it.
	 */
	private ListItem toListItem(Comment comment) {
		if (comment == null) {
			return null;
		}

		ListItem item = new ListItem();
		if (comment.stReferComment == null || comment.stReferComment.sPid == null || comment.stReferComment.sPid.length() == 0) {
			item.type = 4;
		} else {
			item.type = 5;
		}
		item.comment = comment;
		return item;
	}

	/**
	 * Does nothing when the post cannot be loaded, so the previous items stay. Otherwise it
	 * rebuilds items in this order: for plain posts in mode 1 or 2, the friend title and comments,
	 * the hot title and comments, and the all-comments title; for any other post type, one
	 * more-comments row; then the comments of the current mode. It finishes with
	 * notifyDataSetChanged.
	 */
	public void buildItems() {
		Post post = loadPost(postId);
		if (post != null) {
			postDetail = post.getPostDetail();
			commentList = post.getComments(commentMode);
			// the content type: 0 a plain post, 1 a post written into a topic, 3 a topic
			postType = post.getPostFieldDetail() != null ? post.getPostFieldDetail().eContentType : 0;
			
			items.clear();
			// the most recently added entry; the last one of a section hides its divider
			ListItem item = null;
			
			// Sections are only built for plain posts; mode 3 and any mode other than 1 or 2 go
			// straight to the regular comments.
			if (postType == 0){
				if(commentMode != 3){
					if(commentMode == 1 || commentMode == 2){
						friendComments = post.getFriendCommentList();
						if (friendComments != null && friendComments.size() > 0) {
							item = new ListItem();
							item.type = 2;
							items.add(item);
							for (Comment c : friendComments) {
								item = toListItem(c);
								if (item != null) {
									items.add(item);
								}
							}
						}
						
						hotComments = post.getHotCommentList();
						if(hotComments != null && hotComments.size() > 0){
							// Marks the last friend comment so its divider is hidden before the
							// hot title; with no friend section item is still null and nothing is
							// marked.
							if (item != null) {
								item.lastInSection = true;
							}
							item = new ListItem();
							item.type = 7;
							items.add(item);
							for (Comment c : hotComments) {
								item = toListItem(c);
								if (item != null) {
									// Forces type 6 over 4 or 5, so hot comments use the plain
									// layout, show the floor marker and pass the hot flag to the
									// manager popup.
									item.type = 6;
									items.add(item);
								}
							}
						}
						
						// The all-comments title only follows an earlier section; with no friend
						// and no hot comments, item is null and regular comments start right after
						// the header.
						if (item != null && commentList != null && commentList.size() > 0) {
							item.lastInSection = true;
							ListItem recentTitle = new ListItem();
							recentTitle.type = 3;
							items.add(recentTitle);
						}
					}
				}
			}
			
	        // Non-plain posts get a single type 1 row whose title click calls pullAllComment, in
	        // place of the friend and hot sections.
	        if (postType != 0) {
	            ListItem moreComment = new ListItem();
	            moreComment.type = 1;
	            items.add(moreComment);
	        }
	        
			if (commentList != null) {
				ListItem commentItem = null;
				for (Comment c : commentList) {
					commentItem = toListItem(c);
					if (commentItem != null) {
						items.add(commentItem);
					}
				}
			}

			// Read later by bindLikedUsers when the header is bound.
			likedUsers = post.getFriendPraise();
			notifyDataSetChanged();
		}
	}

	public void cancelPendingPress() {
		for (TextView view : textViews) {
			view.cancelLongPress();
		}
	}

	@Override
	public int getItemViewType(int position) {
		// Position 0 is always the header; e.g. position 3 reads items[2]. An index out of range
		// or a null entry falls back to 4, the plain comment layout.
		if (position == 0) {
			return 0;
		}

		position = position - 1;
		if (position >= 0 && position < items.size()) {
			ListItem item = items.get(position);
			if (item != null) {
				return item.type;
			}
		}

		return 4;
	}

	@Override
	public int getViewTypeCount() {
		return 8;
	}

	@Override
	public int getCount() {
		// The header row is counted even when there are no items, so the list never has fewer than
		// one row.
		if (items != null) {
			return 1 + items.size();
		}
		return 1;
	}

	@Override
	public Object getItem(int position) {

		// Row 0 returns the PostDetail, not a ListItem; callers cast to ListItem only for later
		// rows. An index past the end returns null.
		if (position == 0) {
			return postDetail;
		}

		position = position - 1;
		Object item = null;
		if (items != null && position < items.size()) {
			item = items.get(position);
		}
		return item;
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so the adapter offers no stable ids.
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		final ViewHolder holder;

		final int itemType = getItemViewType(position);

		// The more-comments row is inflated and wired only once; a recycled view keeps its
		// listener, which needs no row data.
		if (itemType == 1) {
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.header_for_more_comment_item_layout, parent, false);
				convertView.findViewById(R.id.header_for_more_comment_item_title).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						activity.pullAllComment();
					}
				});
			}

		} else if (itemType == 7 
				|| itemType == 3  
				 || itemType == 2) {
			// All three title types share one layout, so the text is set on every bind; a recycled
			// title view may have shown another section's title.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.layout_header_for_friend_comment, parent, false);
			}
			
			TextView textView = (TextView) convertView.findViewById(R.id.header_text);
			if(itemType == 2){
				textView.setText("好友评论");
			}else if(itemType == 7){
				textView.setText("热门评论");
			}else {
				textView.setText("全部评论");
			}
		} else {

			// The header, reply comments (5) and all other comment types each get their own
			// layout. A ViewHolder is created once per inflated view and stored as its tag; ids
			// missing from a layout give null fields, which later code checks before use.
			if (convertView == null) {
				int layoutId = R.layout.article_content_item_layout;
				switch (itemType) {
				case 0:
					layoutId = R.layout.article_header_item_layout;
					break;
				case 5:
					layoutId = R.layout.article_content_item_with_reply_to_layout;
					break;
				default:
					break;
				}

				convertView = inflater.inflate(layoutId, parent, false);

				holder = new ViewHolder();
				convertView.setTag(holder);

				holder.avatarView = (SimpleDraweeView) convertView.findViewById(R.id.avatar_img);
				holder.nameText = (TextView) convertView.findViewById(R.id.name_text);
				holder.replyNameText = (TextView) convertView.findViewById(R.id.reply_to_name_text);
				holder.sexIcon = (ImageView) convertView.findViewById(R.id.sex_img);
				holder.replySexIcon = (ImageView) convertView.findViewById(R.id.reply_to_sex_img);
				holder.timeText = (TextView) convertView.findViewById(R.id.time_text);
				holder.floorText = (TextView) convertView.findViewById(R.id.reply_to_floor_text);
				holder.praiseArea = convertView.findViewById(R.id.praise_area);
				holder.praiseCountText = (TextView) convertView.findViewById(R.id.header_praise_count_text);
				holder.replyCountText =(TextView)convertView.findViewById(R.id.comment_count_text);
				holder.emptyText = (TextView) convertView.findViewById(R.id.first_comment_text);
				holder.textViews[0] = (TextView) convertView.findViewById(R.id.content_text);
				holder.textViews[1] = (TextView) convertView.findViewById(R.id.reply_to_text);
				holder.divider = convertView.findViewById(R.id.divider);
				holder.likedUsersLayout = (LinearLayout) convertView.findViewById(R.id.liked_users_layout);
				holder.authorBadge = convertView.findViewById(R.id.author_text);
				holder.floorMarker = convertView.findViewById(R.id.float_marker);
				holder.actionArea = convertView.findViewById(R.id.action_area);

				// Listeners are attached once per view; they read the tag or the holder at click
				// time, so they follow the row the view currently shows.
				bindCommentActions(holder);
				
				// textViews[1] only exists in the reply layout, hence the null check before
				// registering it.
				textViews.add(holder.textViews[0]);
				if (holder.textViews[1] != null)
					textViews.add(holder.textViews[1]);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// Updated on every bind so the click listener and audio bubble refer to the row this
			// recycled view now shows.
			holder.position = position;

			if (position == 0) {
				// The post is reloaded each time the header is bound, so the header reflects the
				// latest data the managers hold.
				post = loadPost(postId);
				

				// Reveals one vote stub per holder, chosen by vote type 0 (option list), 1 (two
				// buttons) or 2 (single image); the null checks on the holder fields keep a rebind
				// from redoing it.
				if (post != null && post.hasVote() && itemType == 0) {
					if (holder.voteContainer == null && post.getVoteInfo().getVoteType() == 0) {
						convertView.findViewById(R.id.vote_item_container_stub).setVisibility(View.VISIBLE);
						holder.voteContainer = (VoteItemContainer) convertView.findViewById(R.id.votes_container);
						holder.voteCountText = (TextView) convertView.findViewById(R.id.vote_counts_text);
						// The detail text doubles as voteFooter so bindVoteFooter can show it once
						// the activity asks for it.
						voteFooter = holder.voteDetailText = (TextView) convertView.findViewById(R.id.vote_detail_text);

						if (!TextUtils.isEmpty(post.getVoteInfo().sVoteTitle)) {
							TextView textView = (TextView) convertView.findViewById(R.id.vote_item_title);
							textView.setVisibility(View.VISIBLE);
							TextFormatter.getInstance().format(textView, post.getVoteInfo().sVoteTitle);

							textViews.add(textView);
						}
					} else if (holder.voteTextLayout == null && post.getVoteInfo().getVoteType() == 1) {
						holder.voteTextLayout = (LinearLayout) convertView.findViewById(R.id.vote_text_container_stub);
						holder.voteTextLayout.setVisibility(View.VISIBLE);
					} else if (holder.voteImageLayout == null && post.getVoteInfo().getVoteType() == 2) {
						holder.voteImageLayout = (LinearLayout) convertView.findViewById(R.id.vote_image_container_stub);
						holder.voteImageLayout.setVisibility(View.VISIBLE);
					}
				}

				// These holder slots are only looked up when the post has that kind of content;
				// the bind methods below use them without further lookups.
				if (post != null && post.hasWebPage()) {
					holder.webPageCard = convertView.findViewById(R.id.webpage_card_stub);
				}
				if (post != null && post.hasVoices()) {
					holder.audioContainer = (ViewGroup) convertView.findViewById(R.id.audio_container);
				}
				if(post != null && post.getMixInfos() != null){
					holder.mixContainer = (LinearLayout) convertView.findViewById(R.id.multi_media_container); 
				}
				if(post != null && post.getWebPages() != null){
					holder.webPagesLayout = (LinearLayout)convertView.findViewById(R.id.webpages_container_stub);
				}
				Logger.logVerboseTagged("ArticleContentListView", "pt = " + post);

				bindPostHeader(holder, convertView);

				bindContentClick(holder);
				// The header has no comment actions; its holder.position of 0 already makes
				// itemClickListener open the reply-to-post popup.
				holder.actionState = -1;
			}

			// Comment rows bind their content and the row click, then compute who may act; state 2
			// hides the action area, and any other state shows it again on a recycled view.
			if (position != 0) {
				bindComment(holder, position);
				convertView.setOnClickListener(itemClickListener);

				bindCommentState(holder, position);
				if(holder.actionState == 2){
					holder.actionArea.setVisibility(View.GONE);
				}else {
					holder.actionArea.setVisibility(View.VISIBLE);
				}
			}
		}

		return convertView;
	}

	/**
	 * Fills the header from postDetail when present: comment count, empty hint, praise state,
	 * time, text and liked users. Without postDetail, a post of category 0 or 2 shows its summary
	 * and hides the praise area. Empty text falls back to the summary, and text equal to the vote
	 * title is dropped because the vote shows that title. Then it binds the web page card, voice,
	 * vote and link list, and shows mixed content or, failing that, the image grid.
	 */
	public void bindPostHeader(final ViewHolder holder, View convertView) {
		Post post = loadPost(postId);

		if (post != null) {
			String content = null;

			if (postDetail != null) {
				holder.praiseCountText.setText("评论 "
						+ CommonUtils.formatCount(postDetail.getICommentNum()));
				
				// The empty hint needs the server count to be zero and all three local comment
				// lists to be empty; the activity's list footer is hidden in that case.
				if ((postDetail.getICommentNum() == 0)
						&&(commentList == null || commentList.size() == 0)
							&& (hotComments == null || hotComments.size() == 0)
							&& (friendComments == null || friendComments.size() == 0)) {
					holder.emptyText.setVisibility(View.VISIBLE);
					activity.hideListViewFooter();
				} else {
					holder.emptyText.setVisibility(View.GONE);
				}

				holder.praiseArea.setVisibility(View.VISIBLE);
				holder.praiseArea.setSelected(false);
				// The header is shown as praised only when the count is non-zero and the post id
				// is in SeenIdList, the same list the praise click checks to refuse a second
				// praise.
				if (postDetail.getIPraiseNum() != 0) {
					SeenIdList ids = SeenIdList.getInstance();
					if (ids.containsId(postId)) {
						holder.praiseArea.setSelected(true);
					}
				}

				final TextView textView = (TextView) holder.praiseArea.findViewById(R.id.praise_count_text);
				textView.setText(CommonUtils.formatCount(postDetail.getIPraiseNum()));
				holder.timeText.setText(CommonUtils.formatRelativeTime(post.getTime()));
				content = postDetail.getStPostField().getSText();

				bindLikedUsers(holder);
			} else if (post != null && (post.getPostCategory() == 0 || post.getPostCategory() == 2)) {
				holder.emptyText.setVisibility(View.GONE);
				holder.praiseArea.setVisibility(View.GONE);

				content = post.getSummaryText();
			}
			
			if(post != null && (content == null || content.length() <=0)){
				content = post.getSummaryText();
			}
			
			if(post != null && post.hasVote()){
				VoteInfo voteInfo = post.getVoteInfo();
				// Blanking the text when it equals the vote title keeps the title from being shown
				// twice.
				if(voteInfo != null && content != null && content.equals(voteInfo.sVoteTitle)){
					content = "";
				}
			}

			if (content != null && content.length() > 0) {
				TextFormatter.getInstance().format(holder.textViews[0], content);
				holder.textViews[0].setVisibility(View.VISIBLE);
			} else {
				// requestLayout after hiding lets a reused header collapse the space the text took
				// before.
				holder.textViews[0].setVisibility(View.GONE);
				holder.textViews[0].requestLayout();
				convertView.requestLayout();
			}
			
			
			if (post.hasWebPage() && holder.webPageCard != null) {
				holder.webPageCard.setVisibility(View.VISIBLE);
				WebPage page = post.getWebPage();
				TextView titleText = (TextView) holder.webPageCard.findViewById(R.id.webpage_card_title);
				titleText.setText(page.getTitle());

				SimpleDraweeView image = (SimpleDraweeView) holder.webPageCard
						.findViewById(R.id.webpage_card_pic_brief);
				if (page.getImageUrl() != null && page.getImageUrl().length() > 0) {
					ImageUtils.loadFrescoImage(image, page.getImageUrl());
				}else if(post.getWebpageImagePath() != null){
					ImageUtils.loadFrescoImage(image, post.getWebpageImagePath());
				}

			}

			bindVoice(holder, post);
			bindVote(0, post, holder);
			bindWebPages(holder,post);
			// bindImages only runs when bindMixContent returns false, so a post with mixed blocks
			// never shows the plain image grid.
			if(!bindMixContent(holder,post))
				bindImages(holder, convertView, post);
		}
	}

	/**
	 * Only the first voice is shown; the bubble is keyed by holder.position, which is 0 for the
	 * header.
	 */
	private void bindVoice(final ViewHolder holder, Post post) {
		if (post.hasVoices()) {
			ArrayList<VoiceInfo> gotVoice = post.getVoices();
			if (gotVoice != null && gotVoice.size() > 0) {
				holder.audioContainer.setVisibility(View.VISIBLE);
				VoiceInfo voice = gotVoice.get(0);
				AudioBubbleHolder.create(holder.position, holder.audioContainer, new AudioEntry(voice));
			}
		}
	}
	
	/**
	 * Uses getImages with URL stripping, or falls back to the detail images without stripping.
	 * Sizes come from the screen width: one image gets full width minus 24dp at 2:1, two get
	 * (width - 27dp) / 2 at 4:3, more get (width - 30dp) / 3 square. Example at 1080px and density
	 * 3: 1008x504, 499x374, or 330x330.
	 */
	private boolean bindImages(final ViewHolder holder, View convertView, Post post) {
		boolean strip = true;
		ArrayList<ImageInfo> imgs = post.getImages();
		if (imgs == null || imgs.size() == 0) {
			imgs = post.getDetailImages();
			strip = false;
		}
		if (imgs != null && imgs.size() > 0) {
			float density = AppEngine.getInstance().getContext().getResources().getDisplayMetrics().density;
			for (int i = 0; i < maxPicCount; i++) {
				holder.imageGrid = (GridLayout) convertView.findViewById(R.id.image_gallery);
				GridLayout gridLayout = holder.imageGrid;

				// At the first slot past the list, this slot's view is removed and the method
				// returns false; it returns true only after all nine slots are filled, and the
				// caller ignores the result.
				if (i >= imgs.size()) {
					if (holder.imageViews[i] != null) {
						gridLayout.removeView(holder.imageViews[i]);
					}
					return false;
				}

				if (holder.imageViews[i] == null) {
					holder.imageViews[i] = (SimpleDraweeView) LayoutInflater.from(activity).inflate(
							R.layout.layout_post_image_item, gridLayout, false);
					gridLayout.addView(holder.imageViews[i]);
					// The click listener is attached only when the slot's view is created, so it
					// keeps the image list and strip flag from that first bind.
					holder.imageViews[i].setOnClickListener(new ImageClickListener(imgs, i, strip));
				}

				if (imgs.size() == 1) {
					GridLayout.LayoutParams params = (GridLayout.LayoutParams) (holder.imageViews[i]).getLayoutParams();
					params.width = (int) (CommonUtils.getScreenWidth() - 24 * density);
					params.height = params.width / 2;
					holder.imageViews[i].setLayoutParams(params);
				} else if (imgs.size() == 2) {
					GridLayout.LayoutParams params = (GridLayout.LayoutParams) (holder.imageViews[i]).getLayoutParams();
					params.width = (int) (CommonUtils.getScreenWidth() - 27 * density) / 2;
					params.height = params.width * 3 / 4;
					holder.imageViews[i].setLayoutParams(params);
				} else {
					GridLayout.LayoutParams params = (GridLayout.LayoutParams) (holder.imageViews[i]).getLayoutParams();
					params.width = (int) (CommonUtils.getScreenWidth() - 30 * density) / 3;
					params.height = params.width;
					holder.imageViews[i].setLayoutParams(params);
				}

				String url = imgs.get(i).getPicUrl();
				
				ImageUtils.loadFrescoImage(holder.imageViews[i], url);
				// Local files, whose paths start with "/", are loaded but not tagged; remote URLs
				// are stored as the view tag.
				if (!url.startsWith("/")) {
					holder.imageViews[i].setTag(url);
				}
			}
			return true;
		}
		
		return false;
	}
	
	/**
	 * Returns false when the post has no link list, and true for an empty one without touching the
	 * layout. Otherwise it shows the layout and adds one title view per link. When the layout
	 * already holds more than one child it returns false without adding.
	 */
	private boolean bindWebPages(final ViewHolder holder,Post post){
		boolean gotWebPages = true;
		if(post.getWebPages() != null){
			ArrayList<WebPage> gotWebPage = post.getWebPages();
			if(gotWebPage.size() <=0){
				return gotWebPages;
			}
			LinearLayout layout = holder.webPagesLayout;
			layout.setVisibility(View.VISIBLE);
			if(layout.getChildCount() > 1){
				return false;
			}
			for(WebPage page : gotWebPage){
				final String url = page.getUrl();
				// The circle and post ids are parsed from the URL once, at bind time. Both present
				// open the article; a circle id alone opens the circle page with type 3; neither
				// opens the URL in a web view.
				final String circleId = CommonUtils.extractQFolder(url);
				final String postId = CommonUtils.extractTrailingIds(url);
				TextView textView = (TextView)LayoutInflater.from(activity).inflate(R.layout.layout_web_page_text_view, layout, false);
				textView.setText(page.getTitle());
				textView.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						if(postId != null && circleId != null){
							Intent intent = new Intent(activity, ArticleActivity.class);
							intent.putExtra("postid", postId);
							intent.putExtra("circleid", circleId);
							intent.putExtra("gotocomment", false);
							intent.putExtra("comefrom", ArticleActivity.COMEFROM_UNKNOWN);
							activity.startActivity(intent);
						}else if(circleId != null){
							Intent intent = new Intent(activity,DetailQuanActivity.class);
							intent.putExtra("circleid", circleId);
							intent.putExtra("circletype", 3);
							activity.startActivity(intent);
						}else{
							CommonUtils.openWebViewActivity(activity, url);
						}
						
					}
				});
				
				layout.addView(textView);
			}
		}else {
			gotWebPages = false;
		}
		
		return gotWebPages;
	}
	
	/**
	 * Lays out ordered blocks into mixContainer, eType 1 as text and 2 as an image, and hides the
	 * plain content text and the image grid. Blocks are only built when the container is empty; a
	 * rebind just returns true.
	 */
	private boolean bindMixContent(final ViewHolder holder,Post post){
		boolean gotMixContent = false;
		if(post.getMixInfos() != null){
			ArrayList<MixInfo> mixInfos= post.getMixInfos();
			if(mixInfos != null && mixInfos.size() > 0){
				LinearLayout mixContainer = holder.mixContainer; 
				mixContainer.setVisibility(View.VISIBLE);
				holder.textViews[0].setVisibility(View.GONE);
				if(mixContainer.getChildCount() != 0){
					gotMixContent = true;
				}else{
					int imageCount = 0;
					// A first pass gathers every image block so each image's click opens the
					// preview over all of them. imageCount - 1 is that image's index: for text,
					// image, text, image the two images open at 0 and 1.
					ArrayList<ImageInfo> imageInfos = new ArrayList<ImageInfo>();
					for(MixInfo mixInfo : mixInfos){
						if(mixInfo.getEType() == 2){
							imageInfos.add(mixInfo.stImage);
						}
					}
					for(MixInfo mixInfo : mixInfos){
						if(holder.imageGrid != null){
							holder.imageGrid.setVisibility(View.GONE);
						}
						switch (mixInfo.getEType()) {
						case 1 :
							CopyTextView textView = (CopyTextView)LayoutInflater.from(activity).inflate(R.layout.layout_mix_textview_item, mixContainer, false);
							TextFormatter.getInstance().format(textView, mixInfo.getSText());
							mixContainer.addView(textView);
							textViews.add(textView);
							break;
						case 2 :
							SimpleDraweeView mixImageView = (SimpleDraweeView)LayoutInflater.from(activity).inflate(R.layout.layout_post_image_item, mixContainer, false);
							ImageUtils.loadFrescoImage(mixImageView, mixInfo.getStImage().getPicUrl());
							mixContainer.addView(mixImageView);
							LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)mixImageView.getLayoutParams();
							lp.width =  (int) (CommonUtils.getScreenWidth() - 24 * CommonUtils.getScreenDensity());
							lp.height = lp.width/2;
							mixImageView.setLayoutParams(lp);
							imageCount ++;
							mixImageView.setOnClickListener(new ImageClickListener(imageInfos,imageCount -1, false));
							break;
						default:
							break;
						}
					}
					gotMixContent = true;
				}
			}
		}
		return gotMixContent;
	}

	/**
	 * Shows up to six liked-user avatars that have a face icon, reusing existing children by
	 * index, followed by a summary text with the full count. Example: 10 likes give at most six
	 * avatars and a summary for 10 friends. With no liked users the layout is hidden and emptied.
	 */
	protected void bindLikedUsers(final ViewHolder holder) {
		if (holder != null && holder.likedUsersLayout != null) {
			if (likedUsers != null && likedUsers.size() > 0) {
				holder.likedUsersLayout.setVisibility(View.VISIBLE);
				float density = AppEngine.getInstance().getContext().getResources().getDisplayMetrics().density;

				// the summary text sits after the avatars; take it out and append it again at the end
				View lastChild;
				TextView summaryText;
				if (holder.likedUsersLayout.getChildCount() > 0
						&& (lastChild = holder.likedUsersLayout.getChildAt(holder.likedUsersLayout.getChildCount() - 1)) != null
						&& lastChild instanceof TextView) {
					summaryText = (TextView) lastChild;
					holder.likedUsersLayout.removeView(summaryText);
				} else {
					summaryText = null;
				}

				// Capped at six avatars; the summary still uses likedUsers.size(), so it can
				// exceed the number of avatars shown.
				for (int i = 0; i < likedUsers.size() && i < 6; i++) {
					final UserInfo user = likedUsers.get(i);
					if (user.getSFaceIcon() != null && !user.getSFaceIcon().equals("")) {
						LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (32 * density),
								(int) (32 * density));
						params.rightMargin = (int) (6 * density);
						params.gravity = Gravity.CENTER_VERTICAL;

						View child = holder.likedUsersLayout.getChildAt(i);
						SimpleDraweeView avatar;
						if (child != null && child instanceof SimpleDraweeView) {
							avatar = (SimpleDraweeView) child;
							avatar.setLayoutParams(params);
						} else {
							avatar = new SimpleDraweeView(activity);
							avatar.setLayoutParams(params);
							holder.likedUsersLayout.addView(avatar);
						}

						ImageUtils.loadFrescoImage(avatar, user.getSFaceIcon());
						avatar.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								AppEngine.getInstance().openUserProfile(activity, user);
							}
						});
					}
				}

				if (summaryText == null) {
					// The summary text is created only the first time; later binds reuse the one
					// taken off the end above.
					summaryText = new TextView(activity);
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
					params.gravity = Gravity.CENTER_VERTICAL;
					summaryText.setLayoutParams(params);
					summaryText.setTextColor(activity.getResources().getColor(2131427362));
					summaryText.setTextSize(0, activity.getResources().getDimension(2131165238));
				}
				summaryText.setText(String.format("%d位好友觉得很赞", likedUsers.size()));
				holder.likedUsersLayout.addView(summaryText);
			} else {
				holder.likedUsersLayout.setVisibility(View.GONE);
				holder.likedUsersLayout.removeAllViews();
			}
		}
	}

	/**
	 * Wires the web page card to open a linked article when the URL yields both a circle id and a
	 * post id, and a web view otherwise. post.hasWebPage() is checked again at click time because
	 * post may have been reloaded since.
	 */
	protected void bindContentClick(ViewHolder holder) {
		if (post == null) {
			post = loadPost(postId);
		}

		if (post != null && post.hasWebPage() && holder.webPageCard != null) {
			holder.webPageCard.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (post.hasWebPage()) {
						String url = post.getWebPage().sUrl;
						String linkCircleId = CommonUtils.extractQFolder(url);
						String linkPostId = CommonUtils.extractTrailingIds(url);
						if (linkPostId != null && linkCircleId != null) {
							Intent intent = new Intent(activity, ArticleActivity.class);
							intent.putExtra("postid", linkPostId);
							intent.putExtra("circleid", linkCircleId);
							intent.putExtra("gotocomment", false);
							intent.putExtra("comefrom", ArticleActivity.COMEFROM_UNKNOWN);
							activity.startActivity(intent);
						} else {
							CommonUtils.openWebViewActivity(activity, url);
						}
					}
				}
			});
		}
	}

	/**
	 * Only layout type 0 is handled. Vote type 0 tags the container with the post for
	 * VoteSelectionListener, offers the detail link once the user has voted (iMyVoteItem >= 0),
	 * and updates each option view, adding missing ones and hiding extras. Vote type 1 shows two
	 * buttons or, after voting, a result bar. Vote type 2 shows a single picture.
	 */
	protected void bindVote(int layoutType, Post post, final ViewHolder holder) {
		if (layoutType == 0 && post != null && post.hasVote()) {
			VoteInfo info = post.getVoteInfo();
			if (info != null) {
				if (info.getVoteType() == 0) {
					holder.voteContainer.setTag(post);
					holder.voteContainer.setOnVoteItemListener(new VoteSelectionListener(holder));

					if (info.iMyVoteItem >= 0) {
						holder.voteDetailText.setVisibility(View.VISIBLE);
						holder.voteDetailText.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								Intent intent = new Intent(activity, VoteDetailActivity.class);
								intent.putExtra("circleid", circleId);
								intent.putExtra("postid", postId);
								activity.startActivity(intent);
							}
						});
					}

					holder.voteCountText.setText(String.format("%d人参与", info.iTotalVote));

					int size = info.vVoteItems.size();
					int childCount = holder.voteContainer.getChildCount();
					int sum = 0;
					for (int i = 0; i < size; i++) {
						VoteItem item = info.vVoteItems.get(i);
						int percent;
						if (info.iTotalVote > 0) {
							// Percentages are floored and the last option takes the remainder:
							// votes 1, 1, 1 of 3 give 33, 33 and 100 - 66 = 34.
							percent = item.getVoteNum() * 100 / info.iTotalVote;
						} else {
							percent = 0;
						}
						// the last option takes the remainder so that the shares add up to 100
						if (i == size - 1) {
							percent = 100 - sum;
						} else {
							sum += percent;
						}

						if (i < childCount) {
							com.dw.quan.publisher.vote.VoteItem itemView = holder.voteContainer.getVoteItem(i);
							itemView.setVisibility(View.VISIBLE);
							itemView.setVoteText(item.getText());
							itemView.setHasVoted(post.hasVoted());
							itemView.setSelected(false);
							itemView.setVotePercent(percent);
							// Options use a default bar color, and the option the user chose gets
							// the highlight color.
							int color = activity.getResources().getColor(2131427362);
							if (i == info.iMyVoteItem) {
								color = activity.getResources().getColor(R.color.publish_tag_color);
							}
							itemView.setProgressLineColor(color);
						} else {
							int color = activity.getResources().getColor(2131427362);
							if (i == info.iMyVoteItem) {
								color = activity.getResources().getColor(R.color.publish_tag_color);
							}
							holder.voteContainer.addVoteItem(item.getText(), percent, post.hasVoted(), color);
						}
					}

					int myVote = post.getMyVoteItem();
					// The selected option comes from post.getMyVoteItem and is only applied within
					// the option range.
					if (myVote >= 0 && myVote < size) {
						holder.voteContainer.getVoteItem(myVote).setSelected(true);
					}

					// hide the views left over from a vote with more options
					if (size < childCount) {
						// Spare views are hidden and reset so a recycled container does not show a
						// selection or voted state from another vote.
						for (; size < childCount; size++) {
							com.dw.quan.publisher.vote.VoteItem itemView = holder.voteContainer.getVoteItem(size);
							itemView.setVisibility(View.GONE);
							itemView.setHasVoted(false);
							itemView.setSelected(false);
						}
						holder.voteContainer.requestLayout();
					}
				} else if (info.getVoteType() == 1) {
					((TextView) holder.voteTextLayout.findViewById(R.id.vote_counts_text)).setText(info.iTotalVote + "人参与");
					// Once the user has voted, the buttons give way to a bar showing the first
					// option's share, and the second option gets the rest: 3 of 8 votes give 37%
					// and 63%. Before voting, the buttons carry the option texts and send a vote
					// when clicked.
					if (post.getMyVoteItem() >= 0) {
						holder.voteTextLayout.findViewById(2131559226).setVisibility(View.GONE);
						holder.voteTextLayout.findViewById(2131559229).setVisibility(View.VISIBLE);
						ProgressBar progressBar = (ProgressBar) holder.voteTextLayout.findViewById(2131559232);
						progressBar.setVisibility(View.VISIBLE);
						VoteItem item = info.vVoteItems.get(0);
						int percent;
						if (info.iTotalVote > 0) {
							percent = item.getVoteNum() * 100 / info.iTotalVote;
						} else {
							percent = 0;
						}
						progressBar.setProgress(percent);
						((TextView) holder.voteTextLayout.findViewById(2131559230)).setText(percent + "%" + item.getText());
						((TextView) holder.voteTextLayout.findViewById(2131559231)).setText(100 - percent + "%" + info.vVoteItems.get(1).getText());
						holder.voteTextLayout.findViewById(2131559227).setEnabled(false);
						holder.voteTextLayout.findViewById(2131559228).setEnabled(false);
					} else {
						holder.voteTextLayout.findViewById(2131559229).setVisibility(View.GONE);
						((ProgressBar) holder.voteTextLayout.findViewById(2131559232)).setVisibility(View.GONE);
						holder.voteTextLayout.findViewById(2131559226).setVisibility(View.VISIBLE);

						Button firstButton = (Button) holder.voteTextLayout.findViewById(2131559227);
						firstButton.setText(info.vVoteItems.get(0).sText);
						firstButton.setEnabled(true);
						firstButton.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// Both buttons use the same logic and tell the options apart by
								// view id, sending option 0 or 1 with the post's pid.
								if (v.getId() == 2131559227) {
									activity.putDataCommand(DataCommandFactory.getInstance()
											.vote(circleId, ArticleContentAdapter.this.post.getPid(), 0, activity));
								} else if (v.getId() == 2131559228) {
									activity.putDataCommand(DataCommandFactory.getInstance()
											.vote(circleId, ArticleContentAdapter.this.post.getPid(), 1, activity));
								}
							}
						});

						Button secondButton = (Button) holder.voteTextLayout.findViewById(2131559228);
						secondButton.setText(info.vVoteItems.get(1).sText);
						secondButton.setEnabled(true);
						secondButton.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								if (v.getId() == 2131559227) {
									activity.putDataCommand(DataCommandFactory.getInstance()
											.vote(circleId, ArticleContentAdapter.this.post.getPid(), 0, activity));
								} else if (v.getId() == 2131559228) {
									activity.putDataCommand(DataCommandFactory.getInstance()
											.vote(circleId, ArticleContentAdapter.this.post.getPid(), 1, activity));
								}
							}
						});
					}

					// Descriptions for both options are shown only when the first option has a
					// non-empty one.
					View descLayout = holder.voteTextLayout.findViewById(2131559233);
					if (info.vVoteItems.get(0).sVoteDesc != null && info.vVoteItems.get(0).sVoteDesc.length() > 0) {
						descLayout.setVisibility(View.VISIBLE);
						((TextView) holder.voteTextLayout.findViewById(2131559234)).setText(info.vVoteItems.get(0).sVoteDesc);
						((TextView) holder.voteTextLayout.findViewById(2131559235)).setText(info.vVoteItems.get(1).sVoteDesc);
					} else {
						descLayout.setVisibility(View.GONE);
					}
				} else if (info.getVoteType() == 2) {
					// The picture shows the voted or unvoted image depending on whether the user
					// has voted; before voting a click sends option 0, and after voting the
					// picture is disabled.
					holder.voteImageLayout.setVisibility(View.VISIBLE);
					((TextView) holder.voteImageLayout.findViewById(R.id.vote_counts_text)).setText(info.iTotalVote + "人参与");
					SimpleDraweeView voteImage = (SimpleDraweeView) holder.voteImageLayout.findViewById(2131559243);
					((TextView) holder.voteImageLayout.findViewById(2131559244)).setText(info.vVoteItems.get(0).sVoteDesc);
					ImageUtils.loadFrescoImage(voteImage, post.getMyVoteItem() >= 0 ? info.vVoteItems.get(0).getVotedPicUrl() : info.vVoteItems.get(0).sUnvotePicUrl);
					if (post.getMyVoteItem() >= 0) {
						voteImage.setEnabled(false);
					} else {
						voteImage.setEnabled(true);
						voteImage.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								activity.putDataCommand(DataCommandFactory.getInstance()
										.vote(circleId, ArticleContentAdapter.this.post.getPid(), 0, activity));
							}
						});
					}
				}
			}
		}
	}

	/**
	 * Hides the divider for the last comment of a section and shows avatar, name, sex icon (1 and
	 * 2 pick an icon, anything else hides it), text, praise state, time, floor and the hot marker.
	 * A fresh UserInfo is copied from the author for the avatar's profile click.
	 */
	private void bindComment(final ViewHolder holder, int position) {
		ListItem item = (ListItem) getItem(position);
		if (item != null && item.comment != null) {
			if (item.lastInSection) {
				holder.divider.setVisibility(View.GONE);
			} else {
				holder.divider.setVisibility(View.VISIBLE);
			}

			Comment comment = item.comment;
			ImageUtils.loadFrescoImage(holder.avatarView, comment.stPostUser.getSFaceIcon());
			holder.nameText.setText(comment.stPostUser.getSNickname());
			holder.sexIcon.setVisibility(View.VISIBLE);
			if (comment.stPostUser.eSex == 1) {
				holder.sexIcon.setImageResource(R.drawable.personal_boy_icon);
			} else if (comment.stPostUser.eSex == 2) {
				holder.sexIcon.setImageResource(R.drawable.personal_girl_icon);
			} else {
				holder.sexIcon.setVisibility(View.GONE);
			}

			final UserInfo user = new UserInfo();
			user.eAccountType = comment.getStPostUser().eAccountType;
			user.sFaceIcon = comment.getStPostUser().sFaceIcon;
			user.sNickname = comment.getStPostUser().sNickname;
			user.sUserId = comment.getStPostUser().sUserId;

			// mark comments written by the author of the post
			if (post != null && !TextUtils.isEmpty(user.sUserId) && user.sUserId != null && post.getPosterInfo() != null
					&& user.sUserId.equalsIgnoreCase(post.getPosterInfo().getSUserId())) {
				if (holder.authorBadge != null) {
					holder.authorBadge.setVisibility(View.VISIBLE);
				}
			} else if (holder.authorBadge != null) {
				holder.authorBadge.setVisibility(View.GONE);
			}

			holder.avatarView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					AppEngine.getInstance().openUserProfile(activity, user);
				}
			});

			TextFormatter.getInstance().format(holder.textViews[0], comment.stPostField.getSText());

			// Reply fields exist only in the reply layout; hot replies use the plain layout, so
			// each view is checked for null.
			if (comment.stReferComment != null) {
				if (holder.replyNameText != null) {
					holder.replyNameText.setText(comment.stReferComment.stUserInfo.getSNickname());
				}
				if (holder.replySexIcon != null) {
					holder.replySexIcon.setVisibility(View.VISIBLE);
					if (comment.stReferComment.stUserInfo.eSex == 1) {
						holder.replySexIcon.setImageResource(R.drawable.personal_boy_icon);
					} else if (comment.stReferComment.stUserInfo.eSex == 2) {
						holder.replySexIcon.setImageResource(R.drawable.personal_girl_icon);
					} else {
						holder.replySexIcon.setVisibility(View.GONE);
					}
				}
				if (holder.textViews[1] != null) {
					String replyText = comment.stReferComment.stCommentField.getSText();
					TextFormatter.getInstance().format(holder.textViews[1], replyText);
				}
			}

			// Comments without a pid cannot be praised; their praise area is hidden, and shown again
			// when a recycled view gets a comment that has one.
			if (comment.sPid != null && comment.sPid.length() != 0) {
				holder.praiseArea.setVisibility(View.VISIBLE);
				holder.praiseArea.setSelected(false);
				holder.praiseArea.setTag(comment);
				if (comment.getIPraiseNum() != 0 && SeenIdList.getInstance().containsId(comment.getSPid())) {
					holder.praiseArea.setSelected(true);
				}
				((TextView) holder.praiseArea.findViewById(R.id.praise_count_text)).setText(CommonUtils.formatCount(comment.iPraiseNum));
			} else {
				holder.praiseArea.setVisibility(View.INVISIBLE);
			}

			// A time of 0 shows the "just now" text in place of a relative time.
			if (comment.lTime == 0L) {
				holder.timeText.setText("刚刚");
			} else {
				holder.timeText.setText(CommonUtils.formatRelativeTime(comment.lTime));
			}

			// The floor label appears only for a positive floor index, e.g. 3 shows "3楼".
			if (comment.getIFloorIndex() > 0) {
				holder.floorText.setVisibility(View.VISIBLE);
				holder.floorText.setText(comment.getIFloorIndex() + "楼");
			} else {
				holder.floorText.setVisibility(View.GONE);
			}

			// The floor marker is shown only on hot comments (type 6) and hidden on recycled rows
			// of other types.
			if (getItemViewType(position) == 6 && holder.floorMarker != null) {
				holder.floorMarker.setVisibility(View.VISIBLE);
			} else if (holder.floorMarker != null) {
				holder.floorMarker.setVisibility(View.GONE);
			}
		}
	}

	// actionState: 0 = may manage any comment, 1 = own comment, 2 = no actions
	private void bindCommentState(final ViewHolder holder, int position) {
		// Circle owners, circle members with role 3, admins and super admins get 0; anyone else
		// gets 1 on their own comments and 2 elsewhere. An unknown circle uses an empty owner id
		// and no manager role.
		ListItem item = (ListItem) getItem(position);
		if (item != null && item.comment != null) {
			String commentUserId = item.comment.getStPostUser() != null ? item.comment.getStPostUser().getSUserId() : null;
			String myUserId = AccountManager.getInstance().getCurrentUserId();
			Circle circle = CircleManager.getInstance().getCircle(circleId);
			String ownerId;
			boolean isCircleManager;
			if (circle != null) {
				ownerId = circle.getOwner().getSUserId();
				isCircleManager = circle.getCircleTopInfo() != null && circle.getCircleTopInfo().eCircleUserRole == 3;
			} else {
				ownerId = "";
				isCircleManager = false;
			}

			if (!myUserId.equals(ownerId) && !isCircleManager && !AccountManager.getInstance().isAdmin()
					&& !AccountManager.getInstance().isSuperAdmin()) {
				if (myUserId.equals(commentUserId)) {
					holder.actionState = 1;
				} else {
					holder.actionState = 2;
				}
			} else {
				holder.actionState = 0;
			}
		}
	}

	/**
	 * The praise area is selected and animated at once. A Comment tag sends a comment praise (type
	 * 2) with that pid; no such tag sends a post praise (type 1) with an empty comment pid. If
	 * SeenIdList already holds the id, a toast is shown and no command is sent.
	 */
	private void bindCommentActions(final ViewHolder holder) {
		if (holder.actionArea != null) {
			holder.actionArea.setTag(holder);
			holder.actionArea.setOnClickListener(itemClickListener);
		}

		if (holder.praiseArea != null) {
			holder.praiseArea.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					Object tag = v.getTag();
					if (tag != null && tag instanceof Comment) {
						if (!v.isSelected()) {
							v.setSelected(true);
						} 
						View praiseIcon = v.findViewById(2131558883);
						AnimationUtils2.playAnimation(activity, praiseIcon);
						
						Comment comment = (Comment) tag;
						
						SeenIdList ids = SeenIdList.getInstance();
						
						if (ids.containsId(comment.sPid)) {
							ToastUtil.show(activity, "您已经赞过了...", 0);
						} else {
							activity.putDataCommand(DataCommandFactory.getInstance().praise(circleId, postId,
									comment.sPid, 2, activity));
						}
						
					} else {
						if (!v.isSelected()) {
							v.setSelected(true);
						} 
						View praiseIcon = v.findViewById(2131558883);
						AnimationUtils2.playAnimation(activity, praiseIcon);
						
						SeenIdList ids = SeenIdList.getInstance();
						if (ids.containsId(postId)) {
							ToastUtil.show(activity, "您已经赞过了...", 0);
						} else {
							activity.putDataCommand(DataCommandFactory.getInstance().praise(circleId, postId, "",
									1, activity));
						}
					}
				}
			});
		}

	}

	/**
	 * Forwards to the activity's pull for the next page; the clicked flag is not used.
	 */
	public void onLoadMore(boolean clicked) {
		if (activity != null) {
			activity.pullMoreComment();
		}
	}

	/**
	 * One entry per row after the header: a title, the more-comments row or a comment.
	 * lastInSection hides the comment's divider.
	 */
	private class ListItem {
		// 1 more-comments entry, 2 friend title, 3 all-comments title, 4 comment,
		// 5 reply comment, 6 hot comment, 7 hot title
		public int type;
		public Comment comment;
		public boolean lastInSection;
	}

	/**
	 * Caches a row's child views. Fields whose ids are missing from a layout stay null, and the
	 * header-only slots are filled lazily during header binding.
	 */
	public final class ViewHolder {
		public SimpleDraweeView avatarView;
		public TextView nameText;
		public TextView replyNameText;
		public ImageView sexIcon;
		public ImageView replySexIcon;
		public TextView timeText;
		public TextView floorText;
		public View praiseArea;
		public TextView praiseCountText;
		public TextView replyCountText;
		public TextView emptyText;
		public TextView[] textViews;

		public LinearLayout mixContainer;
		public GridLayout imageGrid;
		public View webPageCard;

		public VoteItemContainer voteContainer;
		public LinearLayout voteImageLayout;
		public LinearLayout voteTextLayout;
		public LinearLayout webPagesLayout;
		public TextView voteCountText;
		public TextView voteDetailText;

		public View divider;
		public LinearLayout likedUsersLayout;

		public View authorBadge;
		public View floorMarker;
		public View actionArea;
		public ViewGroup audioContainer;

		/**
		 * Both stay -1 until the row is bound; getView sets position on every bind and actionState
		 * for comment rows.
		 */
		public int position = -1;
		public int actionState = -1;

		/**
		 * Slots are filled lazily by bindImages as the grid grows.
		 */
		public SimpleDraweeView[] imageViews = new SimpleDraweeView[maxPicCount];

		public ViewHolder() {
			textViews = new TextView[2];
		}
	}

	/**
	 * Shows and wires the vote detail footer only for a multi-option vote whose detail text was
	 * captured during header binding.
	 */
	public void bindVoteFooter() {
		VoteInfo voteInfo = post.getVoteInfo();

		if (voteFooter != null && voteInfo != null && voteInfo.getVoteType() == 0) {
			voteFooter.setVisibility(View.VISIBLE);
			voteFooter.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(activity, VoteDetailActivity.class);
					intent.putExtra("circleid", circleId);
					intent.putExtra("postid", postId);

					activity.startActivity(intent);
				}
			});
		}
	}

	/**
	 * Sends a vote for the chosen option. If the post is not yet voted, it also adds the vote to
	 * the local counts and redraws every bar, so the result shows before the server replies.
	 */
	public class VoteSelectionListener implements VoteItemContainer.VoteItemListener {

		ViewHolder holder;

		public VoteSelectionListener(ViewHolder holder) {
			this.holder = holder;
		}

		@Override
		public boolean onVoteItemSelected(VoteItemContainer container, int pos) {
			if (container != null && pos >= 0 && activity != null) {
				Post post = (Post) container.getTag();
				if (post == null){
					return false;
				}

				activity.putDataCommand(DataCommandFactory.getInstance()
						.vote(circleId, post.getPid(), pos, activity));

				// update the counts locally until the server result arrives
				if (!post.hasVoted()) {

					VoteInfo info = post.getVoteInfo();
					info.iTotalVote += 1;

					VoteItem item = info.vVoteItems.get(pos);
					item.setVoteNum(item.getVoteNum() + 1);

					if (holder.voteCountText != null) {
						holder.voteCountText.setText(String.format("%d人参与", info.iTotalVote));
					}

					// Percentages are recomputed as in bindVote, with the last option taking the
					// remainder. Example: votes 2 and 1 of 3, voting for option 1 gives total 4
					// with 2 and 2, so 50 and 100 - 50 = 50.
					int size = info.vVoteItems.size();
					int sum = 0;
					for (int i = 0; i < size; i++) {
						item = info.vVoteItems.get(i);
						int percent = 0;
						if (i == size - 1) {
							percent = 100 - sum;
						} else {
							percent = item.getVoteNum() * 100 / info.iTotalVote;
							sum += percent;
						}

						com.dw.quan.publisher.vote.VoteItem v = (com.dw.quan.publisher.vote.VoteItem) container
								.getChildAt(i);
						// A positive share is reset to 0 and then animated up, so the bar visibly
						// grows from empty.
						v.setVotePercent(percent);
						v.setHasVoted(true);
						if (percent > 0) {
							v.setVotePercent(0);
							v.animateVotePercent(percent);
						}
						if (i == pos) {
							v.setProgressLineColor(activity.getResources().getColor(R.color.publish_tag_color));
						}
					}
				}
				return true;
			}

			return false;
		}
	}
}
