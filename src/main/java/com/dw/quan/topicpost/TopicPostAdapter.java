/*
 * Supplies the rows of a post's comment list and binds each comment to a row view. loadComments
 * fills the item list from the cached Post: hot comments come first, flagged pinned, then the
 * comments for the activity's current comment type. getView picks one of six row types from what a
 * comment carries, reuses or inflates a layout with a ViewHolder in its tag, then runs the bind
 * methods in a fixed order. User actions such as praise, vote, delete, ban and pin never change
 * server data here. Each one queues a command from DataCommandFactory on the host activity through
 * putDataCommand.
 */
package com.dw.quan.topicpost;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.dw.quan.AppEngine;
import com.dw.quan.R;
import com.dw.quan.data.DataCommandFactory;
import com.dw.quan.data.Post;
import com.dw.quan.data.PostCache;
import com.dw.quan.data.SeenIdList;
import com.dw.quan.data.command.VoteCommand;
import com.dw.quan.data.jce.circle.Comment;
import com.dw.quan.data.jce.circle.ImageInfo;
import com.dw.quan.data.jce.circle.UserInfo;
import com.dw.quan.data.jce.circle.VoiceInfo;
import com.dw.quan.data.jce.circle.VoteInfo;
import com.dw.quan.data.jce.circle.VoteItem;
import com.dw.quan.data.jce.circle.WebPage;
import com.dw.quan.account.AccountManager;
import com.dw.quan.publisher.audio.AudioBubbleHolder;
import com.dw.quan.publisher.audio.AudioEntry;
import com.dw.quan.publisher.pic.PicPreviewActivity;
import com.dw.quan.publisher.vote.VoteItemContainer;
import com.dw.quan.text.TextFormatter;
import com.dw.quan.ui.base.AnimationUtils2;
import com.dw.quan.ui.base.ConfirmDialog;
import com.dw.quan.ui.base.ToastUtil;
import com.dw.quan.util.CommonUtils;
import com.dw.quan.util.ImageUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.HashMap;

public class TopicPostAdapter extends BaseAdapter {
	
	/**
	 * Ids of the three image slots; bindImages shows at most this many images per row, even when a
	 * comment has more.
	 */
	protected int[] imageViewIds = new int[]{R.id.image_view_1, R.id.image_view_2, R.id.image_view_3};	
	protected TopicPostActivity activity = null;
	
	protected String postId;

	protected String userId;
	protected Post post;
	/**
	 * Stays true until the first inflateItemView call, which uses it to pre-inflate one row of
	 * each cached type.
	 */
	private boolean firstLayout = true;
	/**
	 * Pre-inflated rows keyed by view type. Each entry is taken out with remove, so a cached view
	 * goes to at most one row; later rows of that type inflate fresh.
	 */
	private HashMap<Integer, View> cachedViews = new HashMap<Integer, View>();
	private float density;
	/**
	 * Text views handed out by getView, kept so cancelLongPress can cancel any pending long press
	 * on them.
	 */
	private ArrayList<TextView> longPressTextViews = new ArrayList<TextView>();
	/**
	 * Rows in display order: hot comments first, then regular comments. An adapter position
	 * indexes straight into this list.
	 */
	private ArrayList<CommentItem> items = new ArrayList<CommentItem>();
	/**
	 * A single popup instance that showCommentPopup reuses by swapping its content view.
	 */
	private PopupWindow popupWindow = null;
		
	protected LayoutInflater inflater = LayoutInflater.from(AppEngine.getInstance().getContext());
	
	/**
	 * The post is looked up once from PostCache and may be null. In that case loadComments does
	 * nothing and getView returns null.
	 */
	protected TopicPostAdapter(TopicPostActivity hostActivity, String userId, String postId) {
		activity = hostActivity;
		density = hostActivity.getResources().getDisplayMetrics().density;
		this.userId = userId;
		this.postId = postId;
		post = PostCache.getInstance().getPost(postId);	
	
	}	
		
	protected void cancelLongPress() {
		for(TextView tv : longPressTextViews) {
			tv.cancelLongPress();
		}
	}

	/**
	 * Rebuilds the list from scratch on each call. With 2 hot comments and 5 regular ones, this
	 * gives 7 items: positions 0 and 1 are pinned and 2 to 6 are not.
	 */
	protected void loadComments() {
		if(post != null) {			
			items.clear();
			ArrayList<Comment> comments = post.getHotCommentList();
			if(comments != null && comments.size() > 0) {
				for(Comment comment : comments) {
					CommentItem item = new CommentItem(comment, true);
					items.add(item);
				}
			}
			// The activity's commentType picks which regular comment list follows the hot ones.
			comments = post.getComments(activity.commentType);
			if(comments != null && comments.size() > 0) {
				for(Comment comment : comments) {
					CommentItem item = new CommentItem(comment, false);
					items.add(item);
				}
			}
			notifyDataSetChanged();
		}		
	}
	

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		if(position >= items.size())
			return null;
		return items.get(position);
	}

	/**
	 * Every row reports id 0, so row ids cannot tell rows apart.
	 */
	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * Row type precedence is vote, then voice, then images, then web page, then plain text. A vote
	 * with images is 4, otherwise 3. Voice is 2 and images alone are 1. A web page is 5 only when
	 * it has both a title and a URL. For example, a comment with both images and voices gets type
	 * 2, so its images are shown in the voice layout; bindImages handles type 2 for this reason.
	 */
	@Override
	public int getItemViewType(int position) {
		CommentItem item = (CommentItem)getItem(position);
		Comment comment = item.comment;
		int type;
		if(comment.stPostField.stVote != null
				&& comment.stPostField.stVote.vVoteItems != null
				&& comment.stPostField.stVote.vVoteItems.size() > 0) {
			if(comment.stPostField.vImages != null && comment.stPostField.vImages.size() > 0) { 
				type = 4;
			} else {
				type = 3;
			}
		} else if(comment.stPostField.vVoices != null && comment.stPostField.vVoices.size() > 0) {
			type = 2;
		} else if(comment.stPostField.vImages != null && comment.stPostField.vImages.size() > 0) {
			type = 1;
		} else if(comment.stPostField.stWebPage != null
				&& !TextUtils.isEmpty(comment.stPostField.stWebPage.sTitle)
				&& !TextUtils.isEmpty(comment.stPostField.stWebPage.sUrl)) {
			type = 5;
		} else {
			type = 0;
		}
		return type;
	}	
	
	/**
	 * Must match the six values 0 to 5 from getItemViewType. The ListView then only passes in a
	 * recycled row of the same type, so the holder's view references fit the row.
	 */
	@Override
	public int getViewTypeCount() {
		return 6;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		if(post == null) {
			return null;
		}
		
		if(convertView == null) {				
			convertView = inflateItemView(position, parent);
		}
		// holder.position must be set before the bind methods, because bindImages, bindVote,
		// bindVoices and bindWebPage read their item through it.
		final ViewHolder holder = (ViewHolder) convertView.getTag();
		holder.position = position;
		int type = getItemViewType(position);
		// Listeners read their item from the view tag when clicked, and bindCommonFields sets
		// those tags right after this.
		setupClickListeners(holder);
		bindCommonFields(position, convertView, holder);
		bindImages(type, holder);
		bindVote(type, holder);	
		bindVoices(position, type, holder);
		bindWebPage(type, holder);	
		// The more button is shown for logged-in users and super admins. Its tag is set here again
		// because bindCommonFields only tags it when it was already visible, which is not yet true
		// on a freshly inflated row.
		if(AccountManager.getInstance().isLoggedIn() || AccountManager.getInstance().isSuperAdmin()) {
			holder.moreButton.setVisibility(View.VISIBLE);		
			holder.moreButton.setOnClickListener(new View.OnClickListener(){					
				@Override
				public void onClick(View v) {
					CommentItem commentItem = (CommentItem) v.getTag();
					showCommentPopup(v, commentItem);						
				}
					
			});
			holder.moreButton.setTag(getItem(position));
		}else {
			holder.moreButton.setVisibility(View.GONE);
		}
		if(holder.contentTexts[0] != null) {
			longPressTextViews.add(holder.contentTexts[0]);
		}
		
			
		
		
		return convertView;
	}		
	
	/**
	 * Maps the row type to its layout; any unknown type falls back to the plain text layout.
	 */
	protected View inflateItemView(int position, ViewGroup parent) {
		int type = getItemViewType(position);
		int layout;
		switch(type) {
		case 0:
		default:
			layout = R.layout.list_topic_item_text;
			break;
		case 1:
			layout = R.layout.list_topic_item_image;
			break;
		case 2:
			layout = R.layout.list_topic_item_voice;
			break;
		case 3:
			layout = R.layout.list_topic_item_vote;
			break;
		case 4:
			layout = R.layout.list_topic_item_vote_with_image;
			break;
		case 5:
			layout = R.layout.list_topic_item_web;
			break;
		}
		View contentView;
		// The first call pre-inflates the text, image, vote, vote-with-image and web layouts.
		// Voice rows (type 2) are never cached and always inflate here.
		if(firstLayout) {
			firstLayout = false;
			//首次调用时预先生成各类型的View并缓存
			contentView = inflater.inflate(R.layout.list_topic_item_text, parent, false);
			cachedViews.put(0, contentView);
			contentView = inflater.inflate(R.layout.list_topic_item_image, parent, false);
			cachedViews.put(1, contentView);
			contentView = inflater.inflate(R.layout.list_topic_item_vote, parent, false);
			cachedViews.put(3, contentView);
			contentView = inflater.inflate(R.layout.list_topic_item_vote_with_image, parent, false);
			cachedViews.put(4, contentView);
			contentView = inflater.inflate(R.layout.list_topic_item_web, parent, false);
			cachedViews.put(5, contentView);
		}
		
		// A cached view is removed when used, so each cached view serves only the first row of its
		// type.
		if(cachedViews.get(type) != null) 
			contentView = cachedViews.remove(type);
		else 
			contentView = inflater.inflate(layout, parent, false);
		
		ViewHolder holder = new ViewHolder();
		contentView.setTag(holder);
			holder.avatar = (SimpleDraweeView) contentView.findViewById(R.id.avatar);
			holder.nicknameView = (TextView) contentView.findViewById(R.id.upper_text);
			holder.extraText = (TextView) contentView.findViewById(R.id.extra_text);
			holder.pinnedBadge = (TextView) contentView.findViewById(R.id.pinned_badge);
			holder.timeView = (TextView) contentView.findViewById(R.id.lower_text);
			holder.praiseButton = contentView.findViewById(R.id.praise_button);	
			holder.commentButton = (TextView) contentView.findViewById(R.id.comment_button);	
			holder.moreButton = (TextView) contentView.findViewById(R.id.more_button);
			
			holder.contentTexts[0] = (TextView) contentView.findViewById(R.id.text_view_1);	
		
			holder.mediaContainer = (ViewGroup) contentView.findViewById(R.id.media_container);
			holder.voiceContainer = (ViewGroup) contentView.findViewById(R.id.voice_list_container);
			holder.imageGrid = (GridLayout) contentView.findViewById(R.id.image_grid);
			holder.multiChoicePanel = (LinearLayout) contentView.findViewById(R.id.multi_choice_vote_panel);
			holder.webClickArea = contentView.findViewById(R.id.web_click_area);
			holder.webTitle = (TextView) contentView.findViewById(R.id.web_title);
			holder.webThumb = (SimpleDraweeView) contentView.findViewById(R.id.web_thumb);
			holder.imageCountView = (TextView) contentView.findViewById(R.id.image_count_view);
			holder.twoChoiceVotePanel = (LinearLayout) contentView.findViewById(R.id.two_choice_vote_panel);
			// Image slots are looked up only for the types that bindImages fills; for other types
			// the array stays null.
			if (type==1 || type==4 || type==2) {
				for(int i = 0; i<imageViewIds.length; i++) {
					holder.imageViews[i] = (SimpleDraweeView) contentView.findViewById(imageViewIds[i]);

				}
			}
			
		
		return contentView;
	}
	
	/**
	 * Full row width minus 24dp of margins. On a 1080px-wide screen at density 3, this is 1080 -
	 * 72 = 1008px.
	 */
	protected int getSingleImageWidth() {
		int width = (int)(CommonUtils.getScreenWidth() - 24 * CommonUtils.getScreenDensity());
		return width;
	}
	
	/**
	 * The cast applies before the integer division. At 1080px and density 3, this is (1080 - 81) /
	 * 2 = 499px.
	 */
	protected int getDoubleImageWidth() {
		int width = (int)(CommonUtils.getScreenWidth() - 27 * CommonUtils.getScreenDensity()) / 2;
		return width;
	}
	
	/**
	 * At 1080px and density 3, this is (1080 - 90) / 3 = 330px.
	 */
	protected int getTripleImageWidth() {
		int width = (int)(CommonUtils.getScreenWidth() - 30 * CommonUtils.getScreenDensity()) / 3;
		return width;
	}
	
	protected void setupClickListeners(final ViewHolder holder) {
		holder.praiseButton.setOnClickListener(new View.OnClickListener(){	
			@Override
			public void onClick(View v) {				
				// The button is marked selected and animated before checking whether the comment
				// was already praised, so a repeat tap still animates but only shows a toast.
				if(!v.isSelected()) {
					v.setSelected(true);					
				}
				CommentItem item = (CommentItem)v.getTag();
				Comment comment = item.comment;
				View praiseView = v.findViewById(R.id.praise_icon);
				AnimationUtils2.playAnimation(activity, praiseView);
				// SeenIdList holding the comment id means it was praised before. Otherwise a
				// praise command with scope type 1 and an empty third argument is queued.
				boolean mark = SeenIdList.getInstance().containsId(comment.sPid);
				if(mark) {
					ToastUtil.show(activity, "您已经赞过了...", Toast.LENGTH_SHORT);					
				} else {
					int scopeType = 1;
					activity.putDataCommand(DataCommandFactory.getInstance().praise(userId, comment.sPid, "", scopeType, activity));
				}
				
			}		
		});
		
		// Builds a UserInfo from the comment author's fields and opens that user's page.
		holder.avatar.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				UserInfo userInfo = new UserInfo();
				CommentItem  item = (CommentItem) v.getTag();
				Comment comment = item.comment;
				userInfo.setEAccountType(comment.stPostUser.eAccountType);
				userInfo.setSNickname(comment.stPostUser.sNickname);
				userInfo.setSFaceIcon(comment.stPostUser.sFaceIcon);
				userInfo.setSUserId(comment.stPostUser.sUserId);
				AppEngine.getInstance().openUserCenter(activity, userInfo);
			}
			
		});
		
	}

	protected void bindCommonFields(int position, final View contentView, final ViewHolder holder) {
		final CommentItem item = (CommentItem) getItem(position);
		final Comment comment = item.comment;
		int type = getItemViewType(position);
			
		// Fills the author, time, counters and pinned badge, then tags the clickable views with
		// the item so their listeners find the right comment after recycling.
		holder.nicknameView.setText(comment.stPostUser.sNickname);
		ImageUtils.loadFrescoImage(holder.avatar, comment.stPostUser.sFaceIcon);
		holder.timeView.setText(CommonUtils.formatRelativeTime(comment.lTime));
		
		holder.commentButton.setText(	"评论 " + CommonUtils.formatCount(comment.iCommentNum));	
		holder.commentButton.setTag(item);
		if(holder.moreButton.getVisibility() == View.VISIBLE) {
			holder.moreButton.setTag(item);
		}	
		
		holder.praiseButton.setTag(item);
		holder.avatar.setTag(item);
		
		// Praise state is reset on each bind, because a recycled row may carry the selected state
		// of another comment.
		boolean mark = SeenIdList.getInstance().containsId(comment.sPid);
		if(mark) {
			holder.praiseButton.setSelected(true);		
		} else {
			holder.praiseButton.setSelected(false);
		}

		TextView praiseText = (TextView) holder.praiseButton.findViewById(R.id.praise_text);
		praiseText.setText(CommonUtils.formatCount(comment.iPraiseNum));
		
		
		
		if(item.pinned) {
			holder.pinnedBadge.setVisibility(View.VISIBLE);
		} else {
			holder.pinnedBadge.setVisibility(View.GONE);
		}
		
		// Every type from 0 to 5 falls through to the same text binding, so all rows show the
		// comment text the same way.
		switch(type) {
		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
			final String textStr = comment.stPostField.sText;
			if(textStr != null && textStr.length() > 0) {
				String text;
				// Text longer than 100 characters keeps its first 96 and gets an ellipsis
				// appended. For example, a 150-character text becomes 96 characters plus the two
				// ellipsis characters.
				int maxLength = 100;
				if(textStr.length() > maxLength)						
					text = textStr.subSequence(0, maxLength - 4) + "……";
				else 
					text = textStr;
				TextFormatter.getInstance().format(holder.contentTexts[0], text);
				holder.contentTexts[0].setVisibility(View.VISIBLE);
	
			} else {
				// Empty text hides the view and asks both the text and the row to lay out again,
				// so a recycled row drops the height of the old text.
				holder.contentTexts[0].setVisibility(View.GONE);
				holder.contentTexts[0].requestLayout();
				contentView.requestLayout();
			}
			break;
		}
		
	}
	
	
	/**
	 * Only image, vote-with-image and voice rows carry image slots; other types return without
	 * touching views.
	 */
	protected void bindImages(int type, final ViewHolder holder) {
		if (type==1 || type==4 || type==2) {
			final CommentItem item = (CommentItem) getItem(holder.position);
			final Comment comment = item.comment;
			ArrayList<ImageInfo> images = comment.stPostField.vImages;			
					
			// With no images, all three slots and the count badge are hidden.
			if(images == null || images.size() == 0) {						
				for(int i = 0; i < 3; i++) {
					holder.imageViews[i].setVisibility(View.GONE);
					if(i == 2) holder.imageCountView.setVisibility(View.GONE);
				}	
				return;
			}			

			int imageWidth, imageHeight;
			
			// Slot size depends on image count. One image on the 1080px example screen gives
			// 1008x504. Two images give 499x374 (499 * 3 / 4). Three or more give square 330x330
			// slots.
			if(images.size() == 1) {
				imageWidth = getSingleImageWidth();
				imageHeight = imageWidth / 2;
			} else if(images.size() == 2) {
				imageWidth = getDoubleImageWidth();
				imageHeight = imageWidth * 3 / 4;
			} else if(images.size() >= 3) {
				imageWidth = getTripleImageWidth();
				imageHeight = imageWidth;
			} else {
				imageWidth = imageHeight = 0;
			}
			
			for(int i = 0; i < 3; i++) {
				String url = null;
				// Slots beyond the image count get no URL and are hidden below.
				if(i < images.size())
					url = images.get(i).getPicUrl();
				if(url != null) {
					holder.imageViews[i].setVisibility(View.VISIBLE);
					holder.imageViews[i].setOnClickListener(new ImagePreviewClickListener(images, i));
					
					ImageUtils.loadFrescoImage(holder.imageViews[i], url);
					// The third slot also shows the total count, for example "5图" for five images.
					// Its layout params are cast to FrameLayout while the other slots use
					// LinearLayout, which reflects the parents each slot sits in.
					if(i == 2) {
						holder.imageCountView.setVisibility(View.VISIBLE);
						holder.imageCountView.setText(String.format("%d图", images.size()));
						FrameLayout.LayoutParams lparams = (FrameLayout.LayoutParams)holder.imageViews[i].getLayoutParams();
						lparams.width = imageWidth;
						lparams.height = imageHeight;
						holder.imageViews[i].setLayoutParams(lparams);
					} else {
						LinearLayout.LayoutParams lparams = (LinearLayout.LayoutParams)holder.imageViews[i].getLayoutParams();
						lparams.width = imageWidth;
						lparams.height = imageHeight;
						holder.imageViews[i].setLayoutParams(lparams);
					}
					
				} else {
					holder.imageViews[i].setVisibility(View.GONE);
					if(i == 2) holder.imageCountView.setVisibility(View.GONE);
				}						
			}			
		}
	
	}
	
	
	/**
	 * Creates a bubble in the voice container for each of up to the first three voices, passing
	 * the row position to AudioBubbleHolder.create.
	 */
	protected void bindVoices(int position, int type, final ViewHolder holder) {
		if(type == 2) {
			final CommentItem item = (CommentItem) getItem(holder.position);
			final Comment comment = item.comment;
			ArrayList<VoiceInfo> voices = comment.stPostField.vVoices;
			for(int i = 0; i < 3; i++) {
				if(voices != null && i < voices.size()) {
					AudioEntry audioEntry = new AudioEntry(voices.get(i));
					AudioBubbleHolder.create(position, holder.voiceContainer, audioEntry);					
				}			
			}
		}
		
	}
	
	
	/**
	 * Hides every vote panel first, then shows only the one for the vote type: 0 for multiple
	 * choice, 1 for two choices.
	 */
	protected void bindVote(int type, final ViewHolder holder) {
		if(type == 3 || type == 4) {
			final CommentItem item = (CommentItem) getItem(holder.position);
			final Comment comment = item.comment;
			final VoteInfo vote = comment.stPostField.stVote;
			if(vote != null) {
				if(holder.twoChoiceVotePanel != null)
					holder.twoChoiceVotePanel.setVisibility(View.GONE);
				if(holder.placeholderPanel != null)
					holder.placeholderPanel.setVisibility(View.GONE);
				if(holder.multiChoicePanel != null)
					holder.multiChoicePanel.setVisibility(View.GONE);
				if(vote.getVoteType() == 0) {
					// The vote container and count view are looked up inside the multiple-choice
					// panel on each bind and stored in the holder, where VoteItemClickListener
					// reads the count view.
					holder.voteContainer = (VoteItemContainer)holder.multiChoicePanel.findViewById(R.id.vote_item_container);
					holder.voteCountView = (TextView)holder.multiChoicePanel.findViewById(R.id.vote_count_view);
					holder.multiChoicePanel.setVisibility(View.VISIBLE);
					holder.voteContainer.setTag(item.comment);
					holder.voteContainer.setOnVoteItemListener(new VoteItemClickListener(holder));
					
					holder.voteCountView.setText(String.format("%d人参与", vote.iTotalVote));					
					int voteItemSize = vote.vVoteItems.size();								
					int existingVoteItemCount = holder.voteContainer.getChildCount();
					// A negative iMyVoteItem means the user has not voted; zero or more is the
					// index of the user's choice.
					holder.voteContainer.setHasVoted(comment.stPostField.stVote.iMyVoteItem >= 0);
					int calc = 0;
			     
					// Percents use integer division, and the last item takes whatever remains so
					// the total is 100. For example, with 1, 1 and 1 votes out of 3, the items
					// show 33, 33 and 100 - 66 = 34.
					for(int i = 0; i < voteItemSize; i++) {
						VoteItem voteItem = vote.vVoteItems.get(i);
						int percent = vote.iTotalVote > 0 ? (voteItem.getVoteNum() * 100 / vote.iTotalVote) : 0;
						if(i == voteItemSize - 1) {
							percent = 100 - calc;
						} else {
							calc += percent;
						}
						
						//现有对象已经足以表示新的投票项目,则直接对其值进行重置
						if(i < existingVoteItemCount) {
							com.dw.quan.publisher.vote.VoteItem itemChild = holder.voteContainer.getVoteItem(i);
							itemChild.setVisibility(View.VISIBLE);
							itemChild.setVoteText(voteItem.getText());
							itemChild.setHasVoted(comment.stPostField.stVote.iMyVoteItem >= 0);
							itemChild.setSelected(false);
							itemChild.setVotePercent(percent);
							int voteLineColor = activity.getResources().getColor(R.color.vote_line_color);
							// The user's own choice gets a red progress line; all other items use
							// the normal vote color.
							if(i == vote.iMyVoteItem)
								voteLineColor = activity.getResources().getColor(R.color.spot_red);
							itemChild.setProgressLineColor(voteLineColor);
						} else {
							int voteLineColor = activity.getResources().getColor(R.color.vote_line_color);
							if(i == vote.iMyVoteItem)
								voteLineColor = activity.getResources().getColor(R.color.spot_red);
							holder.voteContainer.addVoteItem(voteItem.getText(), percent, comment.stPostField.stVote.iMyVoteItem >= 0, voteLineColor);
						}
					}
					// The user's choice is selected only when its index falls inside the item
					// list.
					if(comment.stPostField.stVote.iMyVoteItem >= 0
							&& comment.stPostField.stVote.iMyVoteItem < voteItemSize) {
						holder.voteContainer.getVoteItem(comment.stPostField.stVote.iMyVoteItem).setSelected(true);
					}
					// Children left over from a longer vote on a recycled row are hidden and reset
					// instead of removed.
					if(voteItemSize < existingVoteItemCount) {
						for(int i = voteItemSize; i < existingVoteItemCount; i++) {
							com.dw.quan.publisher.vote.VoteItem itemChild = holder.voteContainer.getVoteItem(i);
							itemChild.setVisibility(View.GONE);
							itemChild.setHasVoted(false);
							itemChild.setSelected(false);
						}
						holder.voteContainer.requestLayout();
					}
				}	else if(vote.getVoteType() == 1) {
					holder.twoChoiceVotePanel.setVisibility(View.VISIBLE);
					TextView voteCountView = (TextView)holder.twoChoiceVotePanel.findViewById(R.id.vote_count_view);
					voteCountView.setText(vote.iTotalVote + "人参与");
					//有投票结果显示结果，无投票结果显示按钮
					if(comment.stPostField.stVote.iMyVoteItem >= 0) {
						holder.twoChoiceVotePanel.findViewById(R.id.button_panel).setVisibility(View.GONE);
						holder.twoChoiceVotePanel.findViewById(R.id.vote_result_panel).setVisibility(View.VISIBLE);
						ProgressBar progressBar = (ProgressBar)holder.twoChoiceVotePanel.findViewById(R.id.vote_result_progress_bar);
						progressBar.setVisibility(View.VISIBLE);
						VoteItem voteItem = vote.vVoteItems.get(0);
						int percent = vote.iTotalVote > 0 ? (voteItem.getVoteNum() * 100 / vote.iTotalVote) : 0;
						progressBar.setProgress(percent);
						TextView resultTextView = (TextView)holder.twoChoiceVotePanel.findViewById(R.id.result_text_1);
						resultTextView.setText(percent + "%" + voteItem.getText());
						resultTextView = (TextView)holder.twoChoiceVotePanel.findViewById(R.id.result_text_2);
						resultTextView.setText((100 - percent) + "%" + vote.vVoteItems.get(1).getText());
						
						View btn = holder.twoChoiceVotePanel.findViewById(R.id.positive_button);
						btn.setEnabled(false);
						btn = holder.twoChoiceVotePanel.findViewById(R.id.negative_button);
						btn.setEnabled(false);
					} else {
						holder.twoChoiceVotePanel.findViewById(R.id.vote_result_panel).setVisibility(View.GONE);
						((ProgressBar)holder.twoChoiceVotePanel.findViewById(R.id.vote_result_progress_bar)).setVisibility(View.GONE);
						holder.twoChoiceVotePanel.findViewById(R.id.button_panel).setVisibility(View.VISIBLE);
						Button btn = (Button) holder.twoChoiceVotePanel.findViewById(R.id.positive_button);
						btn.setText(vote.vVoteItems.get(0).sText);
						btn.setEnabled(true);
						btn.setOnClickListener(new View.OnClickListener(){
							@Override
							public void onClick(View v) {
								VoteCommand command = (VoteCommand) DataCommandFactory.getInstance().vote(userId, comment.sPid, 0, activity);
								activity.putDataCommand(command);
								command.setComment(comment);
							}							
						});
						btn = (Button) holder.twoChoiceVotePanel.findViewById(R.id.negative_button);
						btn.setText(vote.vVoteItems.get(1).sText);
						btn.setEnabled(true);
						btn.setOnClickListener(new View.OnClickListener(){
							@Override
							public void onClick(View v) {
								VoteCommand command = (VoteCommand) DataCommandFactory.getInstance().vote(userId, comment.sPid, 1, activity);
								activity.putDataCommand(command);
								command.setComment(comment);
							}
						});
						
					}			
					// Both descriptions are shown only when the first item has one; otherwise the
					// panel is hidden.
					View itemDescPanel = holder.twoChoiceVotePanel.findViewById(R.id.item_desc_panel);
					if(vote.vVoteItems.get(0).sVoteDesc != null && vote.vVoteItems.get(0).sVoteDesc.length() > 0) {
						itemDescPanel.setVisibility(View.VISIBLE);
						TextView itemDescView = (TextView)holder.twoChoiceVotePanel.findViewById(R.id.item_desc_1);
						itemDescView.setText(vote.vVoteItems.get(0).sVoteDesc);
						itemDescView = (TextView)holder.twoChoiceVotePanel.findViewById(R.id.item_desc_2);
						itemDescView.setText(vote.vVoteItems.get(1).sVoteDesc);
					} else {
						itemDescPanel.setVisibility(View.GONE);
					}
				}
			}						
		}	
	}
	
	/**
	 * Runs only for web rows whose layout has a thumbnail view. The thumbnail loads only when an
	 * image URL is present.
	 */
	protected void bindWebPage(int type, final ViewHolder holder) {
		if(type == 5 && holder.webThumb != null) {
			final CommentItem item = (CommentItem) getItem(holder.position);
			final Comment comment = item.comment;
			WebPage webPage = comment.stPostField.stWebPage;
			if(webPage != null) {
				if(webPage.getImageUrl() != null && webPage.getImageUrl().length() > 0) {
					ImageUtils.loadFrescoImage(holder.webThumb,  webPage.getImageUrl());
				}
				holder.webTitle.setText(webPage.getTitle());				
				holder.webClickArea.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View v) {
						String url = comment.stPostField.stWebPage.sUrl;
						CommonUtils.openWebViewActivity(activity, url);
					}					
				});
			} else {
				// A missing web page clears the title so a recycled row shows no stale text.
				holder.webTitle.setText("");
			}
		}
	}
	
	/**
	 * Loading more comments is left to the activity.
	 */
	protected void loadMoreComments() {
		activity.pullMoreComment();			
	}	
	
	/**
	 * Opens the full-screen picture preview for a row's images, starting at the slot that was
	 * tapped.
	 */
	private class ImagePreviewClickListener implements View.OnClickListener {

		private ArrayList<ImageInfo> images;
		private int position;
		
		protected ImagePreviewClickListener(ArrayList<ImageInfo> images, int position) {
			this.images = images;
			this.position = position;
		}
		
		@Override
		public void onClick(View v) {
			ArrayList<String> picLists = new ArrayList<String>();
			for(ImageInfo image : images) {
				String url = image.getPicUrl();
				if(!TextUtils.isEmpty(url)) {
					// Removes the first "&w=<n>&h=<n>" pair from each URL, for example turning
					// "...?id=7&w=200&h=100" into "...?id=7". Empty URLs are skipped.
					String newUrl = url.replaceFirst("&w=[0-9]+&h=[0-9]+", "");					
					picLists.add(newUrl);
				}				
			}
			if(picLists.size() > 0) {
				Intent picAvatarIntent = new Intent();
				picAvatarIntent.setClass(activity, PicPreviewActivity.class);
				picAvatarIntent.putStringArrayListExtra("piclists", picLists);
				picAvatarIntent.putExtra("downloadPic", true);
				picAvatarIntent.putExtra("position", position);
				picAvatarIntent.putExtra("currentMode", 2);
				activity.startActivity(picAvatarIntent);
			}				
		}
		
	}
	
	/**
	 * Handles a tap on a multiple-choice vote item. It always queues a vote command and, when the
	 * user had not voted yet, updates the local counts and animates the result.
	 */
	protected class VoteItemClickListener implements VoteItemContainer.VoteItemListener{
		ViewHolder holder;
		protected VoteItemClickListener(ViewHolder h) {
			holder = h;
		}
		@Override
		public boolean onVoteItemSelected(VoteItemContainer container, int index) {
			// Returns false without voting when the container or activity is missing or the index
			// is negative.
			if(container == null
					|| index < 0
					|| activity == null) {
				return false;
			}
			
			// The comment was stored as the container's tag in bindVote.
			Comment comment = (Comment)container.getTag();
			
			int voteIndex = index;
			VoteCommand command = (VoteCommand) DataCommandFactory.getInstance().vote(userId, comment.sPid, voteIndex, activity);
			activity.putDataCommand(command);
			command.setComment(comment);
			
			// Local counts change only for a first vote. iMyVoteItem is not set here, so the
			// stored choice still reads as not voted.
			boolean voted = comment.stPostField.stVote.iMyVoteItem >= 0;
			if(!voted) {
				VoteInfo vote = comment.stPostField.stVote;
				vote.iTotalVote++;
				VoteItem voteItem = vote.vVoteItems.get(voteIndex);
				voteItem.setVoteNum(voteItem.getVoteNum() + 1);
				if(holder.voteCountView != null) {
					holder.voteCountView.setText(CommonUtils.formatCount(vote.iTotalVote) + "人参与");
				}
				
				int voteItemSize = vote.vVoteItems.size();
				
				// Same last-item-takes-the-rest rule as in bindVote, and the total is at least 1
				// after the increment. For example, votes of 1 and 0 with a tap on index 1 become
				// 1 and 1 out of 2, shown as 50 and 50.
				int calc = 0;
				for(int i = 0; i < voteItemSize; i++) {
					voteItem = vote.vVoteItems.get(i);
					int percent;
					if(i == voteItemSize - 1) {
						percent = 100 - calc;
					} else {
						percent = voteItem.getVoteNum() * 100 / vote.iTotalVote;
						calc += percent;
					}
					
					com.dw.quan.publisher.vote.VoteItem itemChild = (com.dw.quan.publisher.vote.VoteItem)container.getChildAt(i);
					itemChild.setVotePercent(percent);
					itemChild.setHasVoted(true);
					//从0开始动画到新的百分比
					if(percent > 0) {
						itemChild.setVotePercent(0);	
						itemChild.animateVotePercent(percent);
					}	
					  
					
					if(i == voteIndex) {
						itemChild.setProgressLineColor(activity.getResources().getColor(R.color.spot_red));
					}
				}			
				
			}
			return true;
		}
	}

	/**
	 * Pairs a comment with the pinned flag, which is true for entries taken from the hot list.
	 */
	public class CommentItem {
		public Comment comment;
		public boolean pinned;
		public CommentItem(Comment comment, boolean pinned) {
			this.comment = comment;
			this.pinned = pinned;
		}
	}
	
	/**
	 * View references looked up once per inflated row; views absent from a given layout stay null.
	 */
	protected final class ViewHolder {
		protected SimpleDraweeView avatar;
		protected TextView nicknameView;
		protected TextView extraText;
		protected TextView timeView;		
		protected TextView imageCountView;
		protected View praiseButton;
		protected TextView commentButton;
		protected TextView moreButton;		
		protected TextView pinnedBadge;				
		protected ViewGroup mediaContainer;
		protected ViewGroup voiceContainer;
		protected VoteItemContainer voteContainer;
		protected TextView voteCountView;		
		protected LinearLayout twoChoiceVotePanel;
		protected LinearLayout placeholderPanel;
		protected LinearLayout multiChoicePanel;	
		protected GridLayout imageGrid;
		protected View webClickArea = null;
		protected TextView webTitle;
		protected SimpleDraweeView webThumb = null;		
		protected SimpleDraweeView[] imageViews = new SimpleDraweeView[3];
		protected TextView[] contentTexts = new TextView[3];
		
		/**
		 * Adapter position this row was last bound to, used by the bind methods to fetch the item.
		 */
		protected int position;
	}
	
	/**
	 * Builds a fresh popup content view with delete, delete-and-ban and pin toggle options for one
	 * comment. Each option dismisses the popup after acting or opening its dialog.
	 */
	protected void showCommentPopup(View parent, final CommentItem item) {
		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View popupView = inflater.inflate(R.layout.popup_edit_my_comment, null);
		View deleteOwnPost = popupView.findViewById(R.id.item_1);
		View deleteOwn3day = popupView.findViewById(R.id.item_3);
		View set_admin = popupView.findViewById(R.id.item_4);
		
		deleteOwnPost.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				ConfirmDialog dialog = new ConfirmDialog(activity, "确认删除此帖吗？", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Deletion is queued only after the confirm dialog is accepted.
						activity.putDataCommand(DataCommandFactory.getInstance().delPost(userId, postId, item.comment.sPid, 2, activity));	
					}					
				}, true);
				dialog.show();
				popupWindow.dismiss();
			}
		});
		
		deleteOwn3day.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				// The confirm message names the comment's author in bold colored text.
				Spanned msg = Html.fromHtml("确认删除此贴并禁言<br/><b><font color='#69917a'> &nbsp; "
							+ item.comment.stPostUser.sNickname + " </font></b>?" + "<br/>1.将禁言三天时间 " +"<br/> 2.可在圈成员列表长按取消禁言");
				ConfirmDialog dialog = new ConfirmDialog(activity, msg, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						activity.putDataCommand(DataCommandFactory.getInstance().delPost(userId, postId, item.comment.sPid, 2, activity));	
						// Deletion is queued first, then the author ban, which uses fixed numeric
						// arguments.
						activity.putDataCommand(DataCommandFactory.getInstance().forbiddenSayUser(userId, item.comment.stPostUser, 2, 1,4 ,false , activity));
					}					
				}, true);
				dialog.show();
				popupWindow.dismiss();
			}
		});
		

		// The pin option's label and selected state follow the item's pinned flag.
		if(item.pinned) {
			set_admin.setSelected(true);
			((TextView)set_admin).setText("取消加精");
		} else {
			((TextView)set_admin).setText("加精");
			set_admin.setSelected(false);
		}
		
		set_admin.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Type 1 asks to pin the comment and 0 asks to unpin a comment that is already
				// pinned.
				int type = 1;
				if(item.pinned)
					type = 0;
				activity.putDataCommand(DataCommandFactory.getInstance().nicePost(userId, postId, item.comment, type, activity));	
				popupWindow.dismiss();
			}
		});

		// Measuring with zero specs, which means unspecified, gives the content's natural size,
		// and that size is used for the window.
		popupView.measure(0, 0);
		int popW = popupView.getMeasuredWidth();
		int popH = popupView.getMeasuredHeight();

		// Created on the first call, with outside touches, focus and a background set. Later calls
		// only replace the content and size.
		if(popupWindow == null) {
			popupWindow = new PopupWindow(popupView,popW,popH);
			popupWindow.setOutsideTouchable(true);
			popupWindow.setFocusable(true);
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
		}
		else {
			popupWindow.setContentView(popupView);
			popupWindow.setWidth(popW);
			popupWindow.setHeight(popH);
		}
		int[] location = new int[2];
		parent.getLocationInWindow(location);
		// Centers the popup horizontally on the more button.
		int offsetX = location[0] + parent.getWidth() / 2 - popW / 2;
		int offsetY;

		
		// If the popup would run past the screen bottom, it opens above the button with the lower
		// arrow part shown; otherwise it opens below. For example, with the button at y 1700, a
		// popup height of 300, a status bar of 75 and a screen height of 1920, 2075 >= 1920, so it
		// opens above.
		if(location[1] + popH + CommonUtils.getStatusBarHeight() >= CommonUtils.getScreenHeight()) {
			offsetY = location[1] - popH - parent.getHeight() / 7;
			popupView.findViewById(R.id.downpart).setVisibility(View.VISIBLE);
			popupView.findViewById(R.id.uppart).setVisibility(View.GONE);
			popupWindow.setAnimationStyle(R.style.AnimationPopupDown);
		} else {
			offsetY = location[1] + (parent.getHeight() * 8 / 7);
			popupView.findViewById(R.id.downpart).setVisibility(View.GONE);
			popupView.findViewById(R.id.uppart).setVisibility(View.VISIBLE);
			popupWindow.setAnimationStyle(R.style.AnimationPopupUp);
		}
		popupWindow.showAtLocation(parent, Gravity.TOP | Gravity.LEFT, offsetX, offsetY);
	}

}
