/*
 * Shows one cached post as the header of a reply list and lets the user praise it, vote in it,
 * open its links and images, and publish replies to it. onCreate looks the post up in PostCache
 * and, only when it is found, builds the views and sends a detail command. Results arrive in
 * onSuccess or onFail, which edit the shared Post in place, rebind the header where needed and
 * then make TopicPostAdapter reload its comments. Every publisher screen opened here returns under
 * request code 20, and that result is turned into a PostFieldDetail and sent as a write command
 * carrying this post's id. The post, circleId and postId fields are shared by every binder and
 * callback, so they must be set before any of them runs.
 */
package com.dw.quan.topicpost;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.dw.quan.BaseActivity;
import com.dw.quan.R;
import com.dw.quan.article.ArticleActivity;
import com.dw.quan.data.Circle;
import com.dw.quan.data.CircleManager;
import com.dw.quan.data.DataCommandFactory;
import com.dw.quan.data.Post;
import com.dw.quan.data.PostCache;
import com.dw.quan.data.SeenIdList;
import com.dw.quan.data.command.CommandErrorMessages;
import com.dw.quan.data.command.DelPostCommand;
import com.dw.quan.data.command.IDataCommand;
import com.dw.quan.data.command.PraiseCommand;
import com.dw.quan.data.command.SetNicePostCommand;
import com.dw.quan.data.command.VoteCommand;
import com.dw.quan.data.command.WritePostCommand2;
import com.dw.quan.data.jce.circle.Comment;
import com.dw.quan.data.jce.circle.EPostFieldFlag;
import com.dw.quan.data.jce.circle.ImageInfo;
import com.dw.quan.data.jce.circle.MixInfo;
import com.dw.quan.data.jce.circle.PostDetail;
import com.dw.quan.data.jce.circle.PostFieldDetail;
import com.dw.quan.data.jce.circle.UserInfo;
import com.dw.quan.data.jce.circle.VoiceInfo;
import com.dw.quan.data.jce.circle.VoteInfo;
import com.dw.quan.data.jce.circle.VoteItem;
import com.dw.quan.data.jce.circle.WebPage;
import com.dw.quan.detailquan.DetailQuanActivity;
import com.dw.quan.detailquan.PhotoPickDialog;
import com.dw.quan.invitefriend.InviteCache;
import com.dw.quan.account.AccountManager;
import com.dw.quan.publisher.PublisherPicVoiceActivity;
import com.dw.quan.publisher.audio.AudioBubbleHolder;
import com.dw.quan.publisher.audio.AudioEntry;
import com.dw.quan.publisher.pic.PicPreviewActivity;
import com.dw.quan.publisher.vote.VoteEditorActivity;
import com.dw.quan.publisher.vote.VoteItemContainer;
import com.dw.quan.text.TextFormatter;
import com.dw.quan.ui.base.AnimationUtils2;
import com.dw.quan.ui.base.CopyTextView;
import com.dw.quan.ui.base.PullUpListView;
import com.dw.quan.ui.base.ToastUtil;
import com.dw.quan.util.CommonUtils;
import com.dw.quan.util.ImageUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

/**
 * Implementing PhotoPickListener lets the PhotoPickDialog opened from the publish menu call back
 * into onOpenCameraCallback, onTakePictureFromAlbumCallback or onNoBackgroundCallback.
 */
public class TopicPostActivity extends BaseActivity implements PhotoPickDialog.PhotoPickListener{

	/**
	 * The post comes from PostCache and is never reloaded, so every header binder reads the same
	 * object. onSuccess edits its comment and hot-comment lists in place before asking the adapter
	 * to reload.
	 */
	private Post post;
	
	private String circleId;
	private String postId;
	/**
	 * The same value is passed to the detail and comment-page requests and to every addComment,
	 * insertComment and getLatestComment call, so all of them act on one comment list of the post.
	 */
	protected int commentType = 2;
	
	private TopicPostAdapter adapter = null;
	private TopicPostListView listView = null;
	private View publishMenu = null;
	private View publishMenuBackground = null;
	private View headerView = null;
	private ImageView publishButton = null;
	/**
	 * Becomes true when a comment page returns zero results or fails with code 100002, and false
	 * again when a page returns results. While it is true, pullMoreComment sends no request.
	 */
	private boolean noMoreComments = false;
	
	/**
	 * Set in onOpenCameraCallback before the camera starts and read again when the result arrives
	 * under request code 5, where it is scanned and handed to the publisher.
	 */
	private String cameraImagePath = null;
	
	
	/**
	 * Collects each formatted header text view so that a touch scroll can cancel its long press.
	 * bindPostDetail can run again after a vote, so the same view may be added more than once.
	 */
	private ArrayList<TextView> textViews = new ArrayList<TextView>();

	/**
	 * When the post is missing from PostCache the activity shows a toast and finishes without
	 * building views or sending any command. No method that touches the list, adapter or header
	 * should run in that case.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.topic_post_activity);
		
		Intent intent = getIntent();
		circleId = intent.getStringExtra("circleid");
		postId = intent.getStringExtra("postid");
		
		// Only a post already held in memory can be shown. A missing post is never fetched from
		// here.
		post = PostCache.getInstance().getPost(postId);
		
		if(post==null){
			ToastUtil.show(this, "打开正文失败！！", Toast.LENGTH_LONG);
			finish();
		}else{
			initViews();
			loadPost();
		}
	}

	/**
	 * Drops the adapter's imageViewIds reference once the activity is gone.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		if(adapter!=null){
			((TopicPostAdapter)adapter).imageViewIds = null;
		}
	}
	
	/**
	 * Wires the back button, the reply list, its header and the lazily built publish menu. It only
	 * sets up listeners, and the detail command is sent later by loadPost.
	 */
	private void initViews(){
		
		Button back = (Button) findViewById(R.id.back);
		back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v){
				TopicPostActivity.this.finish();
			}
		});
		
		listView = (TopicPostListView)findViewById(R.id.postlist);
		adapter = new TopicPostAdapter(this, circleId, postId);
		
		// The footer must exist before setFootViewVisible and the later setFootStatus calls from
		// onSuccess, onFail and pullMoreComment. It starts hidden until a page of comments is
		// requested.
		listView.initFooterView();
		listView.setFootViewVisible(false);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// 第一个元素是列表的头部view，所以这里是 position-1
				if(position!=0){
					// Position 0 is the header, so the list position is shifted down by one to get
					// the adapter index that openArticle expects.
					openArticle(position-1);
				}
				
			}
			
		});
		listView.setScrollStateListener(new PullUpListView.ScrollStateListener() {

			@Override
			public void onScrollStateChanged2(AbsListView view, int scrollState) {
				// As soon as a touch drag begins, pending long presses are cancelled on the
				// adapter's rows and on every header text view, so a long press cannot fire after
				// the finger has moved.
				if(scrollState==OnScrollListener.SCROLL_STATE_TOUCH_SCROLL){
					adapter.cancelLongPress();
					
					for(TextView itr: textViews){
						itr.cancelLongPress();
					}
				}
				
			}
			
		});
		
		// The header is inflated with no parent and kept for the life of the activity. Every bind
		// method looks its views up inside it.
		headerView = LayoutInflater.from(this).inflate(R.layout.detailquan_comment_list_header, null);
		listView.addHeaderView(headerView);
		
		publishMenuBackground = findViewById(R.id.detail_quan_publish_menu_background); 
		
		publishButton = (ImageButton)findViewById(R.id.detail_quan_publish_button);
		publishButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				
				//判断用户是否在权限后，如果修该用户是被禁言的则无发起发布贴子
				Circle circle = CircleManager.getInstance().getCircle(circleId);
				// A circle for which isOwnerRole returns true gets the muted toast and no menu. A
				// circle that CircleManager does not know, which comes back as null, lets the menu
				// open.
				if(circle!=null && circle.isOwnerRole()){
					ToastUtil.show(TopicPostActivity.this, "您已经被圈主(管理员)禁言了", Toast.LENGTH_SHORT);
					return;
				}
				
				// listener for show/hide publish menu.
				if(publishMenu==null){
					// The menu lives in a ViewStub and is inflated only on the first tap, so its
					// item listeners are attached exactly once. Later taps only show it again,
					// even if it is already visible. Hiding happens through a tap on the menu
					// itself, the nav view or a chosen item.
					ViewStub viewStub = (ViewStub)findViewById(R.id.detail_quan_publish_menu);
					publishMenu = viewStub.inflate();
					publishMenu.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							togglePublishMenu(false, true);
						}
					});
					// The menu is shown right after inflation. togglePublishMenu needs publishMenu
					// to be non-null, which is why this call comes after the assignment.
					togglePublishMenu(true, true);
					
					// listener for publish picture
					publishMenu.findViewById(R.id.detail_quan_publish_picture).setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent = new Intent();
							intent.setClass(TopicPostActivity.this, PublisherPicVoiceActivity.class);
							intent.putExtra("directlypickimglist", false);
							intent.putExtra("circleid", circleId);
				        	// Request code 20 is shared by every publisher screen.
				        	// onActivityResult turns any result under that code into a reply write
				        	// command.
				        	startActivityForResult(intent, 20);
							// The menu is hidden without animation because the new screen already
							// covers it.
							togglePublishMenu(false, false);
						}
					});
					
					// listener for photo menu: pick from camera or from album.
					publishMenu.findViewById(R.id.detail_quan_publish_photo).setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							// The dialog calls back into this activity, which decides between
							// camera and album in onOpenCameraCallback or
							// onTakePictureFromAlbumCallback.
							PhotoPickDialog photoPickDialog = new PhotoPickDialog(TopicPostActivity.this);
							photoPickDialog.setListener(TopicPostActivity.this);
							photoPickDialog.show();
							togglePublishMenu(false, false);
						}
					});
					
					// 发起投票
					publishMenu.findViewById(R.id.detail_quan_publish_vote).setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							Intent intent = new Intent();
							intent.setClass(TopicPostActivity.this, VoteEditorActivity.class);
							TopicPostActivity.this.startActivityForResult(intent, 20);
							togglePublishMenu(false, false);
						}
					});
					
					// listener for publish voice menu.
					publishMenu.findViewById(R.id.detail_quan_publish_voice).setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent = new Intent();
							intent.putExtra("circleid", circleId);
							intent.putExtra("directRecord", true);
							intent.setClass(TopicPostActivity.this, PublisherPicVoiceActivity.class);
							TopicPostActivity.this.startActivityForResult(intent, 20);
							togglePublishMenu(false, false);
						}
					});

					// listener for Live TV-cast menu.
					publishMenu.findViewById(R.id.detail_quan_publish_livetv).setVisibility(View.GONE);

					// The nav view gets its closing listener only once the menu has been inflated,
					// so before the first tap on the publish button it does nothing.
					findViewById(R.id.detail_quan_publish_nav).setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							togglePublishMenu(false, true);
						}
					});
					
				}else{
					togglePublishMenu(true, true);
				}
			}
		});
		
	}
	
	/**
	 * The command is only queued here. When it succeeds, onSuccess receives CMD_GET_POST_DETAIL
	 * and fills the header through bindPostDetail.
	 */
	private void loadPost() {
		IDataCommand command = DataCommandFactory.getInstance().getPostDetail(postId, circleId, commentType, this);
		
		putDataCommand(command);
	}

	/**
	 * Needs publishMenu to be inflated first. Showing switches the icon to the cancel drawable and
	 * rotates the button from -135 to 0 degrees over 300 ms. Hiding switches to the start drawable
	 * and rotates from 135 to 0, so the button always ends unrotated. Visibility is set before the
	 * optional animations, so the final state does not depend on them.
	 */
	protected void togglePublishMenu(boolean showOrHide, boolean animation) {
		if(showOrHide){
			publishButton.setImageDrawable(getResources().getDrawable(R.drawable.detailquan_publish_cancel_btn));
			publishMenu.setVisibility(View.VISIBLE);
			publishMenuBackground.setVisibility(View.VISIBLE);
			if(animation){
				RotateAnimation rotate = new RotateAnimation(-135, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f,  RotateAnimation.RELATIVE_TO_SELF, 0.5f);
				rotate.setDuration(300);
				publishButton.startAnimation(rotate);
						
				Animation animation2 = android.view.animation.AnimationUtils.loadAnimation(this, R.anim.detailquan_publish_menu_show);
				publishMenu.startAnimation(animation2);
				Animation animation3 = android.view.animation.AnimationUtils.loadAnimation(this, R.anim.detailquan_publish_menu_background_show);
				publishMenuBackground.startAnimation(animation3);
			}
		}else{
			publishMenu.setVisibility(View.INVISIBLE);
			publishMenuBackground.setVisibility(View.INVISIBLE);
			publishButton.setImageDrawable(getResources().getDrawable(R.drawable.detailquan_publish_start_btn));
			if(animation){
				RotateAnimation rotate = new RotateAnimation(135, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f,  RotateAnimation.RELATIVE_TO_SELF, 0.5f);
				rotate.setDuration(300);
				publishButton.startAnimation(rotate);
				
				Animation animation2 = android.view.animation.AnimationUtils.loadAnimation(this, R.anim.detailquan_publish_menu_hide);
				publishMenu.startAnimation(animation2);
				Animation animation3 = android.view.animation.AnimationUtils.loadAnimation(this, R.anim.detailquan_publish_menu_background_hide);
				publishMenuBackground.startAnimation(animation3);
			}
		}
	}
	
	/**
	 * Calls the base handler first, then updates local state for each command type. Every case
	 * except CMD_PRAISE falls through to the shared adapter.loadComments at the end. CMD_PRAISE
	 * reloads and returns on its own.
	 */
	@Override
	public void onSuccess(IDataCommand command, long elapsed, int totalResults) {
		super.onSuccess(command, elapsed, totalResults);
		IDataCommand.Command commandId = command.getCommand();
		switch (commandId) {
			case CMD_GET_POST_DETAIL:
				bindPostDetail();
				break;
			case CMD_GET_COMMENT: {
				// A page with zero results stops paging and shows the end text in the footer. A
				// positive count re-enables paging and hides the footer. A negative count changes
				// neither.
				if(totalResults == 0){
					noMoreComments = true;
					((TopicPostListView)listView).setFootStatus("已经没有更多内容了...", false);
				}else if(totalResults>0){
					noMoreComments = false;
					listView.setFootViewVisible(false);
				}
				break;
			}
			case CMD_NICE_POST: {
				SetNicePostCommand cmd = (SetNicePostCommand)command;
				Comment comment = cmd.getComment();
				ArrayList<Comment> hotComments = post.getHotCommentList();
				// Manage type 1 moves the comment out of the normal lists and into the hot list.
				// Any other type puts it back into the commentType list and removes it from the
				// hot list.
				if(cmd.getManageType()==1){//设置精华
					post.removeCommentRefs(comment.sPid);
					hotComments.add(comment);
					
				} else { // 取消精华
					post.addComment(commentType, comment);
					hotComments.remove(comment);
				}
			
				ToastUtil.show(TopicPostActivity.this, "设置成功！", Toast.LENGTH_SHORT);
				break;
			}
			case CMD_FORBIDDEN_SAY: {
				ToastUtil.show(TopicPostActivity.this, "禁言成功！", Toast.LENGTH_SHORT);
				break;
			}
			case CMD_DEL_POST: {
				DelPostCommand cmd = (DelPostCommand)command;
			    // The hot list is searched by sPid before the comment is deleted from the post.
			    // The loop breaks right after remove, which keeps the for-each iterator from being
			    // used on the changed list.
			    String commentId = cmd.getCommentId();
			    
			    ArrayList<Comment> hotComments = post.getHotCommentList();
			    if(hotComments!=null){
			    	for(Comment c: hotComments){
			    		if(c.sPid.equals(commentId)){
			    			hotComments.remove(c);
			    			break;
			    		}
			    	}
			    }
			    post.deleteComment(commentId);
			    
			    ToastUtil.show(this, "帖子删除成功！", Toast.LENGTH_SHORT);
				break;
			}
			case CMD_PRAISE: {
				PraiseCommand cmd = (PraiseCommand)command;
				// This local postId hides the field and holds the id carried by the praise
				// command, which is then looked up among the post's comments.
				String postId = cmd.getPostId();
				Comment comment = post.getComment(postId);
				if(comment!=null){
					// The new count is written to the comment found by getComment and also to the
					// hot-list entry with the same sPid, so both lists show the same number
					// whether or not they hold the same object.
					comment.iPraiseNum=cmd.getPraiseNum();
					ArrayList<Comment> hotComments = post.getHotCommentList();
					if(hotComments!=null){
						for(Comment c: hotComments){
							if(c.sPid.equals(postId)){
								c.iPraiseNum=cmd.getPraiseNum();
								break;
							}
						}
					}
				}
				adapter.loadComments();
				return;
			}
			case CMD_VOTE: {
				VoteCommand cmd = (VoteCommand)command;
				// A vote that carries a comment only replaces that comment's vote info with the
				// command result. A vote without one belongs to the topic post, so the whole
				// header is bound again from post.
				if(cmd.getComment()!=null){
					cmd.getComment().stPostField.stVote = (VoteInfo)cmd.getResult();
				}else{
					bindPostDetail();
				}
				break;
			}
			case CMD_WRITE_POST: {
				WritePostCommand2 cmd = (WritePostCommand2)command;
				// While images are still pending and the status is 1, the same command is queued
				// again to keep the upload going, and the user sees an uploading toast. Any other
				// status with pending images shows the upload-finished toast.
				if(cmd.hasPendingImages()){
					if(cmd.getStatus()==1){
						this.putDataCommand(command);
						ToastUtil.show(this, "正在上传文件...", Toast.LENGTH_LONG);
					}else{
						ToastUtil.show(this, "文件上传成功！", Toast.LENGTH_LONG);
					}
				}
				// Because && binds tighter than ||, this reads as (pending images and status 4) or
				// no pending images. In either case the new reply is built locally instead of
				// being fetched.
				if(cmd.hasPendingImages() && cmd.getStatus()==4 || !cmd.hasPendingImages()){
					Comment comment = new Comment();
					comment.sPid = cmd.getNewPostId();
					comment.stPostField = cmd.getPostDetail();
					
					// 当前登录用户的信息
					UserInfo userInfo = new UserInfo();
					// The reply is stamped with the signed-in account's id, face icon, nickname
					// and account type, so it can show its author before any server data arrives.
					userInfo.setSUserId(AccountManager.getInstance().getCurrentUserId()); //igroupmemids;
					userInfo.setSFaceIcon(AccountManager.getInstance().getFaceIcon()); // spic;
					userInfo.setSNickname(AccountManager.getInstance().getNickname()); // sgroupmemref;
					userInfo.setEAccountType(AccountManager.getInstance().getAccountType()); //bgender
					
					// 新建一个对象与当前登录的用户关联, 把这个用户信息与当前文章信息关联
					comment.stPostUser = userInfo;
					
					
					// Inserting at index 0 puts the new reply first in the commentType list, and
					// the shared reload below shows it.
					post.insertComment(commentType, comment, 0);
				}
				break;
			}
			default: break;
		}
		
		// Runs after every handled command except CMD_PRAISE, so list changes made above, or none,
		// are redrawn from the adapter's own load.
		adapter.loadComments();
	}
	
	// 显示帖子的明细，并且绑定到帖子的view上
	private void bindPostDetail() {
		
		// The header layout starts hidden and becomes visible on the first detail result.
		// bindPostDetail can run again after a topic vote, so each part below must cope with being
		// bound twice.
		headerView.findViewById(R.id.detailquan_listview_header_ly).setVisibility(View.VISIBLE);
		
		PostDetail postDetail = post.getPostDetail();
		if(postDetail!=null){
			View likeHitLayout = headerView.findViewById(R.id.like_hint_layout);
			likeHitLayout.setSelected(false);
			// The like area is drawn as selected only when the praise count is non-zero and postId
			// is already in SeenIdList. A count of 0 always shows it unselected.
			if(postDetail.getIPraiseNum()!=0&&SeenIdList.getInstance().containsId(postId)){
				likeHitLayout.setSelected(true);
			}
			
			TextView likeHintTextView = (TextView)likeHitLayout.findViewById(R.id.click_to_like_tv);
			likeHintTextView.setText(CommonUtils.formatCount(postDetail.getIPraiseNum()));
			likeHitLayout.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// The view turns selected and plays its animation before the SeenIdList check.
					// A repeat tap therefore still animates but only shows the already-praised
					// toast and sends nothing.
					if (!v.isSelected()) {
						v.setSelected(true);
					}
					View imageView = v.findViewById(R.id.like_iamgeview);
					AnimationUtils2.playAnimation(TopicPostActivity.this, imageView);
					if (SeenIdList.getInstance().containsId(postId)) {
						ToastUtil.show(TopicPostActivity.this, "您已经赞过了...", Toast.LENGTH_SHORT);
						return;
					}
					
					// A praise command is sent for the topic post with an empty third argument and
					// 1. Its result comes back through onSuccess or onFail as CMD_PRAISE.
					IDataCommand command = DataCommandFactory.getInstance().praise(circleId, postId, "", 1, TopicPostActivity.this);
					putDataCommand(command);
				}
			});
			
			((TextView)headerView.findViewById(R.id.publish_time_tv)).setText(CommonUtils.formatRelativeTime(post.getTime()));
		}
		
		// Vote types 0, 1 and 2 each reveal their own layout. Any other type reveals none, and
		// bindVote draws nothing for it either.
		if(post.hasVote()){
			if(post.getVoteInfo().getVoteType()==0){
				headerView.findViewById(R.id.topicpost_listview_header_multipleVoteLy).setVisibility(View.VISIBLE);
			}else if(post.getVoteInfo().getVoteType()==1){
				headerView.findViewById(R.id.topicpost_listview_header_groupVoteLy).setVisibility(View.VISIBLE);
			}else if(post.getVoteInfo().getVoteType()==2){
				headerView.findViewById(R.id.topicpost_listview_header_singuleVoteLy).setVisibility(View.VISIBLE);
			}
			
			if(!TextUtils.isEmpty(post.getVoteInfo().sVoteTitle)){
				TextView voteTitleTv =  (TextView)headerView.findViewById(R.id.topicpost_listview_header_vote_title);
				voteTitleTv.setVisibility(View.VISIBLE);
				
				TextFormatter.getInstance().format(voteTitleTv, post.getVoteInfo().sVoteTitle);
				
				textViews.add(voteTitleTv);
			}
			
		}
		
		// When the post text equals the vote title, it is blanked so the title is not shown twice.
		// For example, a text "Lunch?" with vote title "Lunch?" leaves only the vote title view
		// showing.
		String content = postDetail.getStPostField().getSText();
		if(post!=null&&post.hasVote()){
			VoteInfo vote = post.getVoteInfo();
			if(vote!=null){
				if(content!=null&&content.equals(vote.sVoteTitle)){
					content = "";
				}
			}
		}
		
		// 背景内容
		TextView contentTv = (TextView)headerView.findViewById(R.id.topicpost_listview_header_content);
		
		// Empty or null content hides the text view. requestLayout makes the header shrink when a
		// rebind removes text that was shown before.
		if(content!=null && content.length()>0){
			TextFormatter.getInstance().format(contentTv, content);
			
			contentTv.setVisibility(View.VISIBLE);
			
			textViews.add(contentTv);
		}else{
			contentTv.setVisibility(View.GONE);
			contentTv.requestLayout();
		}
		
		// 当包含网页信息时，显示网页卡片
		View views = headerView.findViewById(R.id.topicpost_listview_header_webPageLy);
		if(post.hasWebPage() && views!=null){
			views.setVisibility(View.VISIBLE);
			WebPage webPage = post.getWebPage();
			((TextView)views.findViewById(R.id.topic_quan_share_title)).setText(webPage.getTitle());
			SimpleDraweeView imageView = (SimpleDraweeView)views.findViewById(R.id.topic_quan_share_image);
			// The card image prefers the web page's own image URL. When that is empty it falls
			// back to the post's local web-page image path, and when both are missing it stays
			// unloaded.
			if(webPage.getImageUrl()!=null&&webPage.getImageUrl().length()>0){
				ImageUtils.loadFrescoImage(imageView, webPage.getImageUrl());
			}else if(post.getWebpageImagePath()!=null) {
				ImageUtils.loadFrescoImage(imageView, post.getWebpageImagePath());
			}
			
			views.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// hasWebPage is checked again at click time, so a card left visible from an
					// earlier bind opens nothing once the post no longer has a web page.
					if(post.hasWebPage()){
						CommonUtils.openWebViewActivity(TopicPostActivity.this, post.getWebPage().sUrl);
					}
				}
			});
		}
		
		bindVoiceList();
		bindVote();
		bindWebPages();
		// Mixed content replaces the plain image grid. bindMixContent hides the grid and returns
		// true when it has blocks, so bindImages runs only for posts without mixed content.
		if(!bindMixContent()){
			bindImages();
		}
		
		
	}

	/**
	 * Shows only the first voice of the post, even when the list holds more. A new
	 * AudioBubbleHolder is created inside the voice layout on each bind.
	 */
	private void bindVoiceList() {
		ViewGroup voiceLy = (ViewGroup)  headerView.findViewById(R.id.topicpost_listview_header_voiceLy);
		if(post.hasVoices()){
			voiceLy.setVisibility(View.VISIBLE);
			ArrayList<VoiceInfo> voiceList = post.getVoices();
			if(voiceList!=null&&voiceList.size()>0){
				voiceLy.setVisibility(View.VISIBLE);
				VoiceInfo voice = voiceList.get(0);
					
				AudioBubbleHolder.create(-1, voiceLy, new com.dw.quan.publisher.audio.AudioEntry(voice));
			}
		}
	}

	/**
	 * Draws the vote that matches the vote type. Type 0 fills a VoteItemContainer, type 1 draws a
	 * two-button choice and type 2 draws a single tappable image. A post without vote info leaves
	 * every vote view untouched.
	 */
	protected void bindVote() {
		
		VoteInfo voteInfo = post.getVoteInfo();
		if(voteInfo!=null){
			VoteItemContainer container = (VoteItemContainer)headerView.findViewById(R.id.post_vote_vg);
			if(voteInfo.getVoteType()==0){
				container.setOnVoteItemListener(new VoteItemClickListener());
				
				container.setTag(post);
				
				TextView voteCountTv = (TextView)headerView.findViewById(R.id.vote_count_tv);
				voteCountTv.setText(String.format("%d人参与", voteInfo.iTotalVote));
				
				// Percentages use integer division and the last item takes the remainder, so the
				// shown values always sum to 100. For votes 1, 1 and 1 out of 3, the items show
				// 33, 33 and 100 - 66 = 34. With no votes at all, every item shows 0 except the
				// last, which shows 100.
				int accPercent = 0;
				int count = voteInfo.vVoteItems.size();
				int voteNumber = container.getChildCount();
				int i = 0;
				for( ; i<count; i++){
					VoteItem item = voteInfo.vVoteItems.get(i);
					int percent = 0;
					if(voteInfo.iTotalVote>0)
						percent = 100 * item.getVoteNum()/voteInfo.iTotalVote;
					if(i==count-1){
						
						percent = 100 - accPercent;
					}else{
						accPercent+=percent;
					}
					// Rows already in the container are reused and reset. Items beyond the
					// existing rows are appended with addVoteItem, so a rebind does not duplicate
					// rows.
					if(i<voteNumber){
						com.dw.quan.publisher.vote.VoteItem voteItem = (com.dw.quan.publisher.vote.VoteItem)container.getVoteItem(i);
						voteItem.setVisibility(View.VISIBLE);
						voteItem.setVoteText(item.getText());
						voteItem.setHasVoted(post.hasVoted());
						voteItem.setSelected(false);
						voteItem.setVotePercent(percent);
						
						int tempColor = getResources().getColor(R.color.detailquan_vote_unselected_color);
						// The progress color is the selected color only for the row at
						// iMyVoteItem. All other rows get the unselected color.
						if(i==voteInfo.iMyVoteItem){
							tempColor = getResources().getColor(R.color.detailquan_vote_selected_color);
						}
						voteItem.setProgressLineColor(tempColor);
					}else{
						int tempColor = getResources().getColor(R.color.detailquan_vote_unselected_color);
						if(i==voteInfo.iMyVoteItem){
							tempColor = getResources().getColor(R.color.detailquan_vote_selected_color);
						}
						
						container.addVoteItem(item.getText(), percent, post.hasVoted(), tempColor);
					}
				}
				
				// 当前用户的投票指向
				i = post.getMyVoteItem();
				// Every reused row was reset to unselected above, so only the user's own choice
				// ends up selected. An out-of-range index selects nothing.
				if(i>=0&& i<count){
					com.dw.quan.publisher.vote.VoteItem voteItem = container.getVoteItem(i);
				voteItem.setSelected(true);
				}
				
				// Rows left over from a bind that had more items are hidden and cleared, and the
				// container is laid out again to drop their space.
				if(count<voteNumber){
					for(i=count; i<voteNumber; i++){
						com.dw.quan.publisher.vote.VoteItem voteItem = (com.dw.quan.publisher.vote.VoteItem)container.getVoteItem(i);
						voteItem.setVisibility(View.GONE);
						voteItem.setHasVoted(false);
						voteItem.setSelected(false);
					}
	
					container.requestLayout();
				}
					
			} else if(voteInfo.getVoteType()==1){
				LinearLayout layout = (LinearLayout)headerView.findViewById(R.id.topicpost_listview_header_groupVoteLy);
				layout.setVisibility(View.VISIBLE);
				TextView voteCountTv = (TextView)layout.findViewById(R.id.vote_count_tv);
				voteCountTv.setText(voteInfo.iTotalVote+"人参与");
				
				// Once the user has voted, the buttons give way to a progress bar. The first
				// item's share is the progress and the second gets the rest, so 3 of 4 votes shows
				// 75% and 25%. Items 0 and 1 are read directly, so this layout expects at least
				// two items.
				if(post.getMyVoteItem()>=0){
					layout.findViewById(R.id.topicpost_listview_header_groupVoteItem).setVisibility(View.GONE);
					layout.findViewById(R.id.vote_progressbar_layout).setVisibility(View.VISIBLE);
					ProgressBar progressBar = (ProgressBar)layout.findViewById(R.id.vote_progressbar);
					progressBar.setVisibility(View.VISIBLE);
					VoteItem item = voteInfo.vVoteItems.get(0);
					
					int percent = 0;
					if(voteInfo.iTotalVote>0)
						percent = 100 * item.getVoteNum()/voteInfo.iTotalVote;
					progressBar.setProgress(percent);
					((TextView)layout.findViewById(R.id.vote_percent1_tv)).setText(""+percent+"%"+item.getText());
					((TextView)layout.findViewById(R.id.vote_percent2_tv)).setText(""+(100-percent)+"%"+voteInfo.vVoteItems.get(1).getText());
					
					layout.findViewById(R.id.vote_item1_bt).setEnabled(false);
					layout.findViewById(R.id.vote_item2_bt).setEnabled(false);
				}else{
					layout.findViewById(R.id.vote_progressbar_layout).setVisibility(View.GONE);
					((ProgressBar)layout.findViewById(R.id.vote_progressbar)).setVisibility(View.GONE);
					
					layout.findViewById(R.id.topicpost_listview_header_groupVoteItem).setVisibility(View.VISIBLE);
	
					Button button1 = (Button)layout.findViewById(R.id.vote_item1_bt);
					button1.setText(voteInfo.vVoteItems.get(0).sText);
					button1.setEnabled(true);
					// Both buttons use the same click logic keyed on the view id. The first button
					// votes index 0 and the second index 1, and the result returns as CMD_VOTE
					// without a comment, which rebinds the header.
					button1.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							if(v.getId()==R.id.vote_item1_bt){
								IDataCommand command = DataCommandFactory.getInstance().vote(circleId, post.getPid(), 0, TopicPostActivity.this);
								putDataCommand(command);
							}else if(v.getId()==R.id.vote_item2_bt){
								IDataCommand command = DataCommandFactory.getInstance().vote(circleId, post.getPid(), 1, TopicPostActivity.this);
								putDataCommand(command);
							}
						}
					});
					Button button2 = (Button)layout.findViewById(R.id.vote_item2_bt);
					button2.setText(voteInfo.vVoteItems.get(1).sText);
					button2.setEnabled(true);
					button2.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							if(v.getId()==R.id.vote_item1_bt){
								IDataCommand command = DataCommandFactory.getInstance().vote(circleId, post.getPid(), 0, TopicPostActivity.this);
								putDataCommand(command);
							}else if(v.getId()==R.id.vote_item2_bt){
								IDataCommand command = DataCommandFactory.getInstance().vote(circleId, post.getPid(), 1, TopicPostActivity.this);
								putDataCommand(command);
							}
						}
					});
				}
				
				View descLayout = layout.findViewById(R.id.topicpost_listview_header_votedesc_layout);
				// The description row appears only when the first item has a non-empty
				// description. The second item's description is shown with it, whether or not it
				// has text.
				if(voteInfo.vVoteItems.get(0).sVoteDesc!=null&&voteInfo.vVoteItems.get(0).sVoteDesc.length()>0){
					descLayout.setVisibility(View.VISIBLE);
					((TextView)layout.findViewById(R.id.vote_item1_desc_tv)).setText(voteInfo.vVoteItems.get(0).sVoteDesc);
					((TextView)layout.findViewById(R.id.vote_item2_desc_tv)).setText(voteInfo.vVoteItems.get(1).sVoteDesc);
				}else{
					descLayout.setVisibility(View.GONE);
				}
			} else if(voteInfo.getVoteType()==2){
				LinearLayout layout = (LinearLayout)headerView.findViewById(R.id.topicpost_listview_header_singuleVoteLy);
				layout.setVisibility(View.VISIBLE);
				
				TextView voteCountTv = (TextView)layout.findViewById(R.id.vote_count_tv);
				voteCountTv.setText(voteInfo.iTotalVote+"人参与");
				
				SimpleDraweeView imageView = (SimpleDraweeView)layout.findViewById(R.id.vote_pic_iv);
				TextView voteDescTv = (TextView)layout.findViewById(R.id.vote_desc_tv);
				voteDescTv.setText(voteInfo.vVoteItems.get(0).sVoteDesc);
				// The image switches between the voted and unvoted picture of the first item,
				// depending on whether getMyVoteItem is at least 0.
				ImageUtils.loadFrescoImage(imageView, post.getMyVoteItem() >= 0 ? voteInfo.vVoteItems.get(0).getVotedPicUrl() : voteInfo.vVoteItems.get(0).sUnvotePicUrl);
				
				if(post.getMyVoteItem()>=0) {// 如果已经投票了。
					imageView.setEnabled(false);
				} else {
					imageView.setEnabled(true);
					// Before voting, tapping the image sends a vote for index 0. After voting, the
					// image is disabled so it cannot vote twice.
					imageView.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							IDataCommand command = DataCommandFactory.getInstance().vote(circleId, post.getPid(), 0, TopicPostActivity.this);
							putDataCommand(command);
						}
					});
				}
			}
		}
	}

	/**
	 * Uses getImages, or getDetailImages when that is null or empty. Cell size depends on the
	 * image count: one image is single width by half that height, two are double width by three
	 * quarters of it, three or more are triple width and square. For example, a double width of
	 * 400 gives 400 x 300 cells. At most nine cells are built.
	 */
	private boolean bindImages() {
		boolean result = false;
		ArrayList<ImageInfo> imageList = post.getImages();
		if(imageList==null || imageList.size()==0)
			imageList = post.getDetailImages();
		if(imageList!=null&&imageList.size()>0){
			int width = 0, height = 0;
			if(imageList.size()==1){
				width = ((TopicPostAdapter)adapter).getSingleImageWidth();
				height = width/2;
			}else if(imageList.size()==2){
				width = ((TopicPostAdapter)adapter).getDoubleImageWidth();
				height = 3*width/4;
			}else if(imageList.size()>=3){
				width = ((TopicPostAdapter)adapter).getTripleImageWidth();
				height = width;
			}
			GridLayout gridLayout = (GridLayout) headerView.findViewById(R.id.topicpost_listview_header_imageLayout);
			// The header is bound again after a vote, so the images of the last binding go first.
			gridLayout.removeAllViews();
			SimpleDraweeView imageView = null;
			int count = imageList.size()<=9?imageList.size():9;
			for(int i=0; i<count; i++){
				// Inflating with the grid as parent but without attaching gives the view
				// GridLayout.LayoutParams, which the cast on the next line needs.
				imageView = (SimpleDraweeView)LayoutInflater.from(TopicPostActivity.this).inflate(R.layout.topic_post_gridview_item, gridLayout, false);
				GridLayout.LayoutParams params = (android.widget.GridLayout.LayoutParams) imageView.getLayoutParams();
				
				gridLayout.addView(imageView);
				
				// The size is written after addView and applied with setLayoutParams, so the grid
				// lays the cell out at the computed size.
				params.width = width;
				params.height = height;
				imageView.setLayoutParams(params);
				// Each cell opens the preview at its own index within the same list that fills the
				// grid.
				imageView.setOnClickListener(new PicPreviewClickListener(imageList, i, false));
				imageView.setTag(imageList.get(i).getPicUrl());

				ImageUtils.loadFrescoImage(imageView, imageList.get(i).getPicUrl());
				
			}
			
			result = true;
		}
		return result;
	}

	/**
	 * Adds one clickable title per web-page link. It returns false when the post has no link list
	 * or when the layout already has more than one child, which is treated as an earlier bind, so
	 * links are not added twice.
	 */
	private boolean bindWebPages() {
		boolean result = true;
		TextView textView;
		boolean bOpenCircle;
		String url;
		if(post.getWebPages()!=null){
			ArrayList<WebPage> webPages = post.getWebPages();
			if(webPages.size()>0){
				LinearLayout webPagesLinearLayout = (LinearLayout)headerView.findViewById(R.id.topicpost_listview_header_webpagesLy);
				webPagesLinearLayout.setVisibility(View.VISIBLE);
				if(webPagesLinearLayout.getChildCount()>1){// bind 2 times.
					result = false;
				}else{
					for( WebPage wp: webPages){
						bOpenCircle = true;
						url = wp.getUrl();
						// A URL for which extractQFolder returns a value opens DetailQuanActivity
						// with that value as circleid and circletype 3. Any other URL opens in the
						// web view as it is.
						if(CommonUtils.extractQFolder(wp.getUrl())!=null){
							bOpenCircle = false;
							url = CommonUtils.extractQFolder(wp.getUrl());
						}
						
						textView = (TextView)LayoutInflater.from(this).inflate(R.layout.topicpost_listview_header_webpage_item, webPagesLinearLayout, false);
						textView.setText(wp.getTitle());
						// The loop reassigns bOpenCircle and url on every pass, so each listener
						// captures its own final copies.
						boolean openAsWebPage = bOpenCircle;
						String finalUrl = url;
						textView.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								if(openAsWebPage){
									CommonUtils.openWebViewActivity(TopicPostActivity.this, finalUrl);
								}else{
									Intent intent = new Intent(TopicPostActivity.this, DetailQuanActivity.class);
									intent.putExtra("circleid", finalUrl);
									intent.putExtra("circletype", 3);
									startActivity(intent);
								}
							}
						});
						
						webPagesLinearLayout.addView(textView);
					}
				}
			}
		}else{
			result = false;
		}
		return result;
	}
	
	/**
	 * Builds the mixed text and image blocks once, guarded by the empty-container check, and
	 * returns true whenever the post has mixed blocks, even on a rebind that adds nothing. The
	 * plain image grid and content view are hidden because the blocks take their place.
	 */
	private boolean bindMixContent() {
		
		boolean result = false;
		if(post.getMixInfos()!=null){
			ArrayList<MixInfo> mixInfos = post.getMixInfos();
			if(mixInfos!=null &&mixInfos.size()>0){
				headerView.findViewById(R.id.topicpost_listview_header_imageLayout).setVisibility(View.GONE);
				headerView.findViewById(R.id.topicpost_listview_header_content).setVisibility(View.GONE);
				
				LinearLayout linearLayout = (LinearLayout)headerView.findViewById(R.id.topicpost_listview_header_mixContent);
				linearLayout.setVisibility(View.VISIBLE);
				if(linearLayout.getChildCount()==0){
					// All images are collected first so that each one opens the preview over the
					// images only. For blocks text, image, text, image, the two images get preview
					// indexes 0 and 1.
					ArrayList<ImageInfo> imageInfos = new ArrayList<ImageInfo>();
					for(MixInfo info: mixInfos){
						if(info.getEType()==2){
							imageInfos.add(info.stImage);
						}
					}
					
					int i = 0;
					for(MixInfo info: mixInfos){
						// Type 1 becomes a formatted copyable text view and type 2 an image.
						// Blocks of any other type are skipped.
						switch(info.getEType()){
							case 1:
								CopyTextView contentView = (CopyTextView)LayoutInflater.from(this).inflate(R.layout.topicpost_listview_header_mixcontenttext_item, linearLayout, false);
								TextFormatter.getInstance().format(contentView, info.getSText());
								linearLayout.addView(contentView);
								
								textViews.add(contentView);
								
								break;
							case 2: 
								SimpleDraweeView iv = (SimpleDraweeView)LayoutInflater.from(this).inflate(R.layout.topic_post_gridview_item, linearLayout, false);
								ImageUtils.loadFrescoImage(iv, info.getStImage().getPicUrl());
								linearLayout.addView(iv);
								
								LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)iv.getLayoutParams();
								// An image takes the screen width minus 24 density-independent
								// pixels and half that as its height. For example, 1080 px at
								// density 3 gives 1080 - 72 = 1008 by 504.
								layoutParams.width = (int)(CommonUtils.getScreenWidth()-24*CommonUtils.getScreenDensity());
								layoutParams.height = layoutParams.width/2;
								iv.setLayoutParams(layoutParams);
								
								iv.setOnClickListener(new PicPreviewClickListener(imageInfos, i++, false));
								break;
						}
					}
				}
				
				result = true;
			}
		}
		
		return result;
	}
	
	/**
	 * Expects an index already shifted past the header. The reply opens in ArticleActivity under
	 * request code 21, and a result carrying dataChanged=true makes onActivityResult reload the
	 * comments.
	 */
	private void openArticle(int position) {
		if(adapter!=null && adapter.getItem(position)!=null){
			Comment comment = ((TopicPostAdapter.CommentItem)adapter.getItem(position)).comment;
			Intent intent = new Intent(this, ArticleActivity.class);
			intent.putExtra("circleid", circleId);
			intent.putExtra("postid", comment.sPid);
			intent.putExtra("topicpostid", postId);
			intent.putExtra("gotocomment", false);
			intent.putExtra("comefrom", ArticleActivity.COMEFROM_DETAILQUAN);
			Circle circle = CircleManager.getInstance().getCircle(circleId);
			intent.putExtra("circlename", circle!=null ? circle.getCircleName() : null);
			startActivityForResult(intent, 21);
		}
	}
	
	/**
	 * A failed comment page still reloads the adapter. The footer then shows the end text for
	 * 100002, which also stops paging, a network text for 100001, and a generic failure text
	 * otherwise. Praise error 1 gets its own toast, and every other failure shows
	 * CommandErrorMessages text.
	 */
	@Override
	public void onFail(IDataCommand command, long elapsed, int errorCode) {
		super.onFail(command, elapsed, errorCode);
		IDataCommand.Command commandId = command.getCommand();
		if(commandId==IDataCommand.Command.CMD_GET_COMMENT){
			adapter.loadComments();
			if(errorCode==100002){
				noMoreComments = true;
				listView.setFootStatus("已经没有更多内容了...", false);
			}else if(errorCode==100001){
				listView.setFootStatus("网络异常，请检查网络...", false);
			}else{
				listView.setFootStatus("拉取更多评论失败！", false);
			}
		} else if(commandId==IDataCommand.Command.CMD_PRAISE){
			if(errorCode==1){
				ToastUtil.show(this, "已经赞过了！！！", Toast.LENGTH_SHORT);
			} else {
				ToastUtil.show(this, CommandErrorMessages.getErrorMessage(errorCode), Toast.LENGTH_SHORT);
			} 
		
		} else {
			ToastUtil.show(this, CommandErrorMessages.getErrorMessage(errorCode), Toast.LENGTH_SHORT);
		}
		
	}

	/**
	 * Sends no request while paging has stopped or another comment command is already queued, so
	 * repeated calls cannot stack requests.
	 */
	public void pullMoreComment() {
		if(!noMoreComments && !isCommandExist(IDataCommand.Command.CMD_GET_COMMENT)){ 
			listView.setFootStatus("正在加载中...", true);
			Comment comment = null;
			if(post!=null)
				comment = post.getLatestComment(commentType);
			// The next page is keyed on the latest comment's time and id. With no comments yet,
			// the request starts from time 0 and an empty id. Each page asks for 20 comments.
			long oldTime = 0;
			String oldNumber = "";
			if(comment!=null){
				oldTime = comment.getLTime();
				oldNumber = comment.getSPid();
			}
			IDataCommand command = DataCommandFactory.getInstance().getComment(postId, oldTime, oldNumber, 20, commentType, 1, this);
			
			putDataCommand(command);
		}
	}
	
	// call camera, get and process the picture.
	@Override
	public void onOpenCameraCallback() {
		// if SDCard not exists, show alert and exit, just return.
        if(!Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
			ToastUtil.show(this, "没有SD卡", Toast.LENGTH_SHORT);
			return;
        }
		// The chosen path is kept in a field before the camera starts, because the result arrives
		// later under request code 5. When no path is returned, nothing happens.
		cameraImagePath = CommonUtils.getStoragePath();
		if(cameraImagePath!=null){  
			CommonUtils.takePhoto(this, cameraImagePath);
		}
	}

	// pick pictures from the album via PublisherPicVoiceActivity.
	@Override
	public void onTakePictureFromAlbumCallback() {
    	// Same publisher screen as the picture menu item, but with directlypickimglist true, so it
    	// goes straight to picking images. It returns under request code 20 like every other
    	// publisher screen.
    	Intent intent = new Intent();
    	intent.setClass(this, PublisherPicVoiceActivity.class);
		intent.putExtra("directlypickimglist", true);
		intent.putExtra("circleid", circleId);
    	startActivityForResult(intent, 20);
	}

	/**
	 * Choosing no background needs no action on this screen.
	 */
	@Override
	public void onNoBackgroundCallback() {
	}

	/**
	 * Code 5 chains into the publisher, and that screen's result arrives again under code 20,
	 * which sends the write. Code 21 reloads comments only when the reply screen reports changed
	 * data.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 5: //take picture from camera callback.
			// -1 is Activity.RESULT_OK. A cancelled camera shot neither scans the file nor opens
			// the publisher.
			if(resultCode==-1){
				ImageUtils.scanMediaFile(this, cameraImagePath);
				
				Intent intent = new Intent();
				intent.setClass(this, PublisherPicVoiceActivity.class);
				ArrayList<String> piclists = new ArrayList<String>();
				piclists.add(cameraImagePath);
				intent.putStringArrayListExtra("piclists", piclists);
	        	startActivityForResult(intent, 20);
			}
			break;
		case 20:
			if(data!=null){
				ArrayList<String> pictureList =  data.getStringArrayListExtra("piclists");
				String sBackground = data.getStringExtra("postcontent");
				ArrayList<String> voteItems = data.getStringArrayListExtra("votelist");
				String sVoteTitle = data.getStringExtra("postdescription");
				ArrayList<AudioEntry> voices = (ArrayList<AudioEntry>)data.getSerializableExtra("voicelist");
				// The postcontent extra goes into the first parameter of generatePostFieldDetail
				// and the postdescription extra into the last. For a vote post the first becomes
				// the vote title and the last the post text. The invited accounts and this postId
				// go with the write command.
				IDataCommand command = DataCommandFactory.getInstance().writePostWithDetail(null, circleId, 0, generatePostFieldDetail(sBackground, null, pictureList, voteItems, voices, sVoteTitle), InviteCache.getInstance().toUserAccounts(), postId, this);
				putDataCommand(command);
				// The invite selection is cleared right after it has been read into the command,
				// so the next post starts with no invited users.
				InviteCache.getInstance().setSelectedUsers(null);
				adapter.loadComments();
			}
			break;
		case 21:
			if(data!=null&&data.getBooleanExtra("dataChanged", false)){
				adapter.loadComments();
			}
			break;
		default: break;
		}
		
		// The base handler runs only after this screen has queued any write command or reload.
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Builds the URL list when the preview is tapped rather than when the listener is created, so
	 * the URLs are read as they are at that moment. Empty URLs are left out.
	 */
	private class PicPreviewClickListener implements OnClickListener {

		private ArrayList<ImageInfo> imageList;
		private int position;
		private boolean trimParams = true;
		
		public PicPreviewClickListener(ArrayList<ImageInfo> imageList, int position, boolean trimParam){
			this.imageList = imageList;
			this.position = position;
			this.trimParams = trimParam;
		}
		
		@Override
		public void onClick(View v) {
			ArrayList<String> picUrls = new ArrayList<String>();
			for(ImageInfo info: imageList){
				String url = info.getPicUrl();
				if(!TextUtils.isEmpty(url)){
					if(trimParams){
						// Removes only the first width-and-height pair. For example,
						// "p?id=7&w=200&h=100" becomes "p?id=7". Both constructions in this class
						// pass false, so no URL is trimmed here.
						url = url.replaceFirst("&w=[0-9]+&h=[0-9]+", "");
					}
					picUrls.add(url);
				}
			}
			if(picUrls.size()>0){
				Intent intent = new Intent();
				intent.setClass(TopicPostActivity.this, PicPreviewActivity.class);
				intent.putStringArrayListExtra("piclists", picUrls);
				intent.putExtra("downloadPic", true);
				intent.putExtra("position", position);
				intent.putExtra("currentMode", 2);
		    	TopicPostActivity.this.startActivity(intent);
			}
		}
		
	}
	
	/**
	 * Turns publisher output into the field detail of a new reply. A web page excludes images and
	 * voices. Without one, eFieldFlag follows the order vote, then image, then voice, then
	 * non-empty text, and stays at its default when none apply. eContentType is always 1.
	 */
	public PostFieldDetail generatePostFieldDetail(String sVoteTitle, WebPage stWebPage, 
			ArrayList<String> vImageUrls, ArrayList<String> vVoteItems,
			ArrayList<AudioEntry> vVoices, String sBackground){
		ArrayList<ImageInfo> imageInfos = null;
		
		if(vImageUrls!=null&&vImageUrls.size()>0&&stWebPage==null){
			imageInfos = new ArrayList<ImageInfo>(vImageUrls.size());
			for(int i=0; i<vImageUrls.size(); i++){
				String  path = vImageUrls.get(i);
				ImageInfo imageInfo = new ImageInfo();
				// inJustDecodeBounds reads only the image size, so each file's width and height
				// are recorded without loading its pixels.
				BitmapFactory.Options opts = new BitmapFactory.Options();
				opts.inJustDecodeBounds=true;
				BitmapFactory.decodeFile(path, opts);
				imageInfo.iHeight = opts.outHeight;
				imageInfo.iWidth = opts.outWidth;
				// Every ImageInfo carries the total image count alongside its own size and local
				// path.
				imageInfo.iTotalNum = vImageUrls.size();
				imageInfo.sPicUrl = vImageUrls.get(i);
				imageInfos.add(imageInfo);
			}
		}
		
		ArrayList<VoiceInfo> voiceInfos = null;
		if(vVoices!=null&&vVoices.size()>0&&stWebPage==null){
			voiceInfos = new ArrayList<VoiceInfo>(vVoices.size());
			for(int i=0; i<vVoices.size(); i++){
				String  sFilePath = vVoices.get(i).getFilePath();
				int dFileDuration = vVoices.get(i).getAudioDuration();
				int dFileSize = vVoices.get(i).getFileSize();
				// Each voice becomes a VoiceInfo built from 1 and the entry's path, duration and
				// size.
				voiceInfos.add(new VoiceInfo(1, sFilePath, dFileDuration, dFileSize));
			}
		}
		
		PostFieldDetail detail = new PostFieldDetail();
			detail.setSText(sVoteTitle);
		if(stWebPage==null){
			detail.setVImages(imageInfos);
			detail.setVVoices(voiceInfos);
			
			// For a vote, the first text argument moves into the vote title and the post text is
			// replaced by sBackground. Items are numbered from 0 in list order, and bRealName is
			// set true.
			if(vVoteItems!=null && vVoteItems.size()>0){
				detail.eFieldFlag = EPostFieldFlag._E_POST_VOTE;
				
				detail.stVote = new VoteInfo();
				detail.stVote.vVoteItems = new ArrayList<VoteItem>(vVoteItems.size());
				for(int i=0; i<vVoteItems.size(); i++){
					VoteItem item = new VoteItem();
					item.iIndexNo = i;
					item.sText = vVoteItems.get(i);
					detail.stVote.vVoteItems.add(item);
				}
				
				detail.stVote.bRealName = true;
				detail.stVote.sVoteTitle = sVoteTitle;
				detail.setSText(sBackground);
			}else if(imageInfos!=null&&imageInfos.size()>0){
				detail.eFieldFlag = EPostFieldFlag._E_POST_IMAGE;
			}else if(voiceInfos!=null&&voiceInfos.size()>0){
				detail.eFieldFlag = EPostFieldFlag._E_POST_VOICE;
			}else if(sVoteTitle!=null&&sVoteTitle.length()>0){
				detail.eFieldFlag = EPostFieldFlag._E_POST_TEXT;
			}
			
			
		}else{
			// A web-page reply keeps only the page and the first text argument. Any images, voices
			// or vote items passed in are dropped.
			detail.stWebPage = stWebPage;
			detail.eFieldFlag = EPostFieldFlag._E_POST_WEBPAGE;
		}
		
		detail.eContentType = 1;
		
		return detail;
	}
	
	protected class VoteItemClickListener implements com.dw.quan.publisher.vote.VoteItemContainer.VoteItemListener {

		@Override
		public boolean onVoteItemSelected(VoteItemContainer gameItemContainer, int index) {
			if(gameItemContainer!=null&&index>=0){
				IDataCommand command = DataCommandFactory.getInstance().vote(circleId, postId, index, TopicPostActivity.this);
				putDataCommand(command);
				
				if(post.getPostDetail().stPostField.stVote.iMyVoteItem<0){// 还没有投过票
					VoteInfo stVote = post.getPostDetail().stPostField.stVote;
					// Adding one to the total and to the chosen item means the percentage division
					// below never divides by zero. For example, votes 2 and 1 with the second item
					// chosen become 2 and 2 out of 4, showing 50 and 100 - 50 = 50.
					post.getPostDetail().stPostField.stVote.iTotalVote+=1;
					VoteItem item = stVote.vVoteItems.get(index);
					item.setVoteNum(item.getVoteNum()+1);
					
					LinearLayout multiVoteLayout = (LinearLayout)headerView.findViewById(R.id.topicpost_listview_header_multipleVoteLy);
					// 更新投票人数的总人数
					TextView voteCountTv = (TextView)multiVoteLayout.findViewById(R.id.vote_count_tv);
					voteCountTv.setText(CommonUtils.formatCount(stVote.iTotalVote)+"人参与");
					// 更新投票列表的数据投票信息
					int count = stVote.vVoteItems.size();
					int accPercent = 0;
					for(int i=0; i<count; i++){
						VoteItem theItem = stVote.vVoteItems.get(i);
						int thePercent;
						if(i==count-1){
							thePercent = 100-accPercent;
						}else{
							thePercent = 100 * theItem.getVoteNum()/stVote.iTotalVote;
							accPercent += thePercent;
						}
						
						// The container's children are read by position, so this relies on their
						// order matching vVoteItems.
						com.dw.quan.publisher.vote.VoteItem voteItem = (com.dw.quan.publisher.vote.VoteItem)gameItemContainer.getChildAt(i);
						
						voteItem.setVotePercent(thePercent);
						voteItem.setHasVoted(true);
						// A non-zero bar is reset to 0 and then animated up to its new value. A
						// zero bar keeps the value set just above.
						if(thePercent>0){
							voteItem.setVotePercent(0);
							voteItem.animateVotePercent(thePercent);
						}
						
						// 设置本次投票的颜色
						if(i==index){
							voteItem.setProgressLineColor(getResources().getColor(R.color.detailquan_vote_selected_color));
						}
					}
				}
				

				
				
				return true;
			}

			return false;
		}
	}
}
