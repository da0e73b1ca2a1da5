/*
 * Shows one circle's feed: a header with the circle's name, images, counts, follow and check-in
 * controls, above a pull-to-refresh list of posts that pages in batches of 20 and can be sorted
 * three ways. User actions become data commands (follow, check-in, get post list, write post,
 * modify circle) queued through the BaseActivity helpers, and their replies arrive in onSuccess
 * and onFail, which update the header, the footer and the empty-state texts and call
 * postAdapter.loadPosts to redraw. Circle data is read afresh from CircleManager by circleId each
 * time, so the header and list follow whatever that shared Circle object holds. Results from the
 * composer, post detail, settings, video and camera screens come back through onActivityResult,
 * and a web page shared in from another app is uploaded and posted from handleWebPageIntent.
 * resetPostSorType keeps postSortType in step across postAdapter, postHelper and the Circle.
 */
package com.dw.quan.detailquan;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dw.quan.AppEngine;
import com.dw.quan.BaseActivity;
import com.dw.quan.R;
import com.dw.quan.audio.AudioPlayer;
import com.dw.quan.data.Circle;
import com.dw.quan.data.CircleManager;
import com.dw.quan.data.DataCommandFactory;
import com.dw.quan.data.Post;
import com.dw.quan.data.PostManager;
import com.dw.quan.data.command.CheckinCommand;
import com.dw.quan.data.command.CommandErrorMessages;
import com.dw.quan.data.command.FollowCircleCommand;
import com.dw.quan.data.command.GetPostListCommand;
import com.dw.quan.data.command.IDataCommand;
import com.dw.quan.data.command.ModifyCircleCommand;
import com.dw.quan.data.command.TopPostCommand;
import com.dw.quan.data.command.WritePostCommand2;
import com.dw.quan.data.jce.circle.UserAccount;
import com.dw.quan.data.jce.circle.WebPage;
import com.dw.quan.image.ImageThread;
import com.dw.quan.invitefriend.InviteCache;
import com.dw.quan.outsideshare.OneButtonDialog;
import com.dw.quan.outsideshare.TwoButtonDialog;
import com.dw.quan.publisher.PublisherPicVoiceActivity;
import com.dw.quan.publisher.live.PublisherVideoLiveActivity;
import com.dw.quan.publisher.vote.VoteEditorActivity;
import com.dw.quan.quansetting.QuanSettingActivity;
import com.dw.quan.ui.base.BaseQuanListAdapter;
import com.dw.quan.ui.base.ConfirmDialog;
import com.dw.quan.ui.base.ToastUtil;
import com.dw.quan.upload.UploadManager;
import com.dw.quan.upload.UploadTask;
import com.dw.quan.util.CommonUtils;
import com.dw.quan.util.ImageUtils;
import com.dw.quan.util.Logger;
import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.HashMap;

public class DetailQuanActivity extends BaseActivity implements PostSendHandler.FileSendListener,
		PhotoPickDialog.PhotoPickListener,
		PullToRefreshBase.OnLastItemVisibleListener, PullToRefreshBase.OnRefreshListener<ListView> {

	/**
	 * Circle type from the intent or saved state, 3 when neither gives one; 0, 1 and 2 get a fixed
	 * back-button label, and 3 changes which extras exit and the settings result send back to the
	 * caller.
	 */
	private int circleType = 3;
	/**
	 * Current post order: 1, 3 and 4 are the orders set by clickLatestComment, clickLatestPublish
	 * and clickOnlyNice. It goes into every post-list and write-post command and picks which
	 * cached list Circle.getPosts returns.
	 */
	private int postSortType = 1;
	private String circleId;

	private DetailQuanPresenter postAdapter = null;
	private DetailQuanListView listView = null;

	private View headerView = null;
	private View checkInLayout;

	private SimpleDraweeView bgImageView, headIconView;
	private Button followButton;

	private View publishMenu = null;
	private View publishMenuBackground = null;
	private ImageView publishButton = null;

	/**
	 * Path of the photo being taken; it is saved in onSaveInstanceState so result 5 can still find
	 * the file if the activity is recreated while the camera is open.
	 */
	private String takePhotoPath = "";

	/**
	 * Set from the settings screen result; exit turns it into a refreshcirclelist or
	 * circleInfoChanged extra for the caller.
	 */
	private boolean followStateChanged = false;
	/**
	 * Set whenever the follower count, post count, name, brief or images change here, so exit asks
	 * the caller to refresh its copy of the circle.
	 */
	private boolean circleInfoChanged = false;
	/**
	 * Filled by processExtraUi from postHelper.getCircleType and used as a threshold for the
	 * empty-state text and, after a delete, for restarting the refresh.
	 */
	private int visiblePostCount = 0;

	/**
	 * Name of the app a web page was shared from; shown in the share success and failure dialogs.
	 */
	private String appName = null;
	/**
	 * Set in onDestroy; the delayed share dialogs check it and skip showing once the activity is
	 * gone.
	 */
	private boolean activityDestroyed = false;

	private PostSendHandler postHelper = new PostSendHandler();
	private DataCommandFactory dataCenter = DataCommandFactory.getInstance();

	/**
	 * False until the first post-list reply, success or failure, so the no-posts text is not shown
	 * before anything has loaded.
	 */
	private boolean listLoaded = false;

	/**
	 * Reads circleId and circleType from saved state after recreation or from the intent
	 * otherwise, before building views, because initViews and handleWebPageIntent both depend on
	 * circleId. postHelper is configured last, with this activity as the listener that receives
	 * file-send results.
	 */
	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			circleId = savedInstanceState.getString("circleid");
			circleType = savedInstanceState.getInt("circletype");
			Logger.logDebugTagged("crash", "detailquan activity restore from crash circleId:" + circleId
					+ "circleType:" + circleType);
			takePhotoPath = savedInstanceState.getString("takePhotoPath");
			// A restored activity queues its first-page request here, because the automatic
			// refresh below only runs when there is no saved state.
			refreshPostList();
		} else {
			Intent intent = getIntent();
			circleId = intent.getStringExtra("circleid");
			circleType = intent.getIntExtra("circletype", circleType);
		}

		setContentView(2130903074);
		initViews();
		handleWebPageIntent();

		// Only a fresh launch triggers the automatic refresh; a restored one has already queued
		// refreshPostList above.
		final boolean bFirstLaunch = null == savedInstanceState;

		listView.getViewTreeObserver()
				.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
					@SuppressLint("NewApi")
					@Override
					public void onGlobalLayout() {
						// The listener removes itself on the first layout pass so it runs once;
						// below Jelly Bean the older removal method is used because
						// removeOnGlobalLayoutListener does not exist there.
						if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
							listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
						} else {
							listView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
						}

						if (bFirstLaunch) {
							Logger.logDebugTagged("detailquan", "start refreshing .... ");
							// Starts pull-to-refresh from code once the list has been laid out;
							// the library then calls onRefresh, which sends the circle top-info
							// and first-page requests.
							listView.setRefreshing(false);
						}
					}
				});

		postHelper.setCircleId(circleId);
		postHelper.setSendType(this.postSortType);
		postHelper.setListener(this);
	}

	@Override
	public void onDestroy() {
		// Marks the activity destroyed before releasing postHelper, so delayed runnables that
		// check activityDestroyed skip their dialogs.
		postAdapter.activity = null;
		activityDestroyed = true;
		postHelper.release();
		super.onDestroy();
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
		// These keys match the ones onCreate reads back when restoring.
		savedInstanceState.putString("circleid", circleId);
		savedInstanceState.putInt("circletype", circleType);
		Logger.logDebugTagged("crash", "detailquan activity onSaveInstanceState circleId:" + circleId
				+ "circleType:" + circleType);
		savedInstanceState.putString("takePhotoPath", takePhotoPath);
	}

	/**
	 * Applies the circle's stored sort order, or 1 when the circle is not cached yet, and then, if
	 * the intent carries a "webpage" bundle with a non-empty url and title, posts that page. Each
	 * missing piece returns early, so an ordinary launch only does the sort setup.
	 */
	protected void handleWebPageIntent() {

		Circle c = CircleManager.getInstance().getCircle(circleId);

		if (c != null) {
			postSortType = c.getPostSortType();
			postAdapter.setPostFilter(postSortType);
			// Only a cached circle has posts to show right away; an unknown circle waits for the
			// first refresh.
			postAdapter.loadPosts();
		} else {
			postSortType = 1;
			postAdapter.setPostFilter(postSortType);
		}

		Intent intent = getIntent();

		Bundle bundle = intent.getBundleExtra("webpage");
		if (bundle == null) {
			return;
		}

		String sUrl = bundle.getString("url");
		if (sUrl == null || sUrl.length() == 0) {
			return;
		}

		String sTitle = bundle.getString("title");
		if (sTitle == null || sTitle.length() == 0) {
			return;
		}

		final String sSummary = bundle.getString("summary");
		String sImgPath = bundle.getString("imgpath");
		appName = bundle.getString("appname");

		final WebPage webPage = new WebPage();
		webPage.sUrl = sUrl;
		webPage.sTitle = sTitle;
		webPage.sSummary = sSummary;

		final String postText = intent.getStringExtra("posttxt");
		// The invited users are taken and the cache cleared here, before the image check, so the
		// invitation list is consumed even when no post is written.
		final ArrayList<UserAccount> postInvitedUsers = InviteCache.getInstance().toUserAccounts();
		InviteCache.getInstance().setSelectedUsers(null);

		// A share without imgpath stops here and writes no post; the post is sent only after its
		// thumbnail has been uploaded.
		if (TextUtils.isEmpty(sImgPath)) {
			return;
		}

		ArrayList<String> pics = new ArrayList<String>(1);
		pics.add(sImgPath);
		// Uploads the single image; on completion the first returned file id becomes the web
		// page's image url and the post is queued with the text, page and invited users captured
		// above. An empty id queues nothing.
		UploadManager.getInstance().addTask("", pics, 1, new UploadTask.UploadListener() {
			@Override
			public void onCompletion(UploadTask uploadTask, int completedNumber, int failedNumber) {
				ArrayList<String> fileIds = uploadTask.getFileIds();
				String url = fileIds.get(0);

				if (!TextUtils.isEmpty(url)) {
					webPage.sImageUrl = url;
					putDataCommand(dataCenter.writePostWithDetail("", circleId,
							postSortType, postHelper.buildPostDetail(postText, webPage, null, null, null, null), postInvitedUsers,
							"", DetailQuanActivity.this));
				}
			}

			@Override
			public int onError(UploadTask uploadTask, int connCode) {
				return 0;
			}
		});
	}

	/**
	 * Wires the back button, the list header (follow, check-in, circle icon), the list and its
	 * adapter, the publish button and the settings button. postAdapter is created here, so
	 * handleWebPageIntent and anything else that uses it must run after this.
	 */
	protected void initViews() {
		Button backButton = (Button) findViewById(R.id.back_btn);
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				exit();
			}
		});

		// Types 0 to 2 get a fixed back label; any other type uses the caller's backBtnText extra,
		// falling back to a default label when that is empty or missing.
		switch (circleType) {
			case 0:
			case 1:
			case 2:
				backButton.setText("发现");
				break;
			default:
				String backText = getIntent().getStringExtra("backBtnText");

				if (TextUtils.isEmpty(backText)) {
					backButton.setText("返回");
				} else {
					backButton.setText(backText);
				}
				break;
		}

		headerView = LayoutInflater.from(this).inflate(2130903171, null);

		followButton = (Button) headerView.findViewById(R.id.follow_circle_btn);
		followButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Follow replies are handled in onSuccess and onFail under CMD_FOLLOW_CIRCLE.
				FollowCircleCommand cmd = new FollowCircleCommand(null, circleId, null, DetailQuanActivity.this);
				addDataCommand(cmd);
			}
		});

		checkInLayout = headerView.findViewById(R.id.check_in_group);

		TextView checkInBtn = (TextView) headerView.findViewById(R.id.btn_check_in);
		checkInBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Taps are ignored while a check-in command is still pending, so repeated taps
				// send one request.
				if (isCommandExist(IDataCommand.Command.CMD_CHECK_IN)) {
					return;
				}
				CheckinCommand checkinCommand = new CheckinCommand(circleId, DetailQuanActivity.this);
				addDataCommand(checkinCommand);
			}
		});

		bgImageView = (SimpleDraweeView) headerView.findViewById(R.id.circle_header_bg);

		headIconView = (SimpleDraweeView) headerView.findViewById(R.id.circle_icon);
		refreshCircleHeader();

		headIconView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(DetailQuanActivity.this, QuanSettingActivity.class);
				intent.putExtra("circleId", circleId);
				// Request 22; onActivityResult reads the settings changes back from the result.
				startActivityForResult(intent, 22);
			}
		});

		listView = (DetailQuanListView) findViewById(R.id.post_list);
		listView.setOnRefreshListener(this);
		listView.setOnLastItemVisibleListener(this);
		ListView realListView = listView.getRefreshableView();

		postAdapter = new DetailQuanPresenter(this);

		postAdapter.setCircleType(circleType);
		postAdapter.setCircleId(circleId);

		// The footer is inflated and hidden before the adapter and header are attached; paging
		// later shows it with loading or end text.
		listView.inflateFooter();
		listView.setFooterViewVisible(false);

		realListView.setAdapter(postAdapter);
		// The header is added as a list row, so post rows are offset: the click handler subtracts
		// 2 and the scroll calls add 2.
		realListView.addHeaderView(headerView);

		realListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				BaseQuanListAdapter.ViewHolder vh = (BaseQuanListAdapter.ViewHolder) view.getTag();

				// A row with a visible resend button holds its failed Post in that button's tag;
				// tapping the row resends the post instead of opening it.
				if (vh != null && vh.resendButton != null && vh.resendButton.getVisibility() == View.VISIBLE) {
					Post post = (Post) vh.resendButton.getTag();

					if (post != null) {
						putDataCommand(postHelper.createSendCommand(post, DetailQuanActivity.this));
						postAdapter.loadPosts();
						return;
					}
				}

				// Turns the list row into a post index by skipping the two rows ahead of the first
				// post: row 2 opens post 0, row 5 opens post 3.
				OpenArticle(position - 2, false);
			}
		});

		publishMenuBackground = findViewById(R.id.publish_menu_background);

		publishButton = (ImageButton) findViewById(R.id.detailquan_publish_btn);
		publishButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Checks run in order: the postHelper send interval, then cached circle top info,
				// then isOwnerRole; the first failing check shows a message and the menu stays
				// closed.
				if (!postHelper.canSend()) {
					ConfirmDialog confirmDialog = new ConfirmDialog(DetailQuanActivity.this, "不能短时间内连续发帖，请稍后再试！", null, false);
					confirmDialog.show();
					return;
				}

				Circle circle = CircleManager.getInstance().getCircle(circleId);
				if (null == circle || null == circle.getCircleTopInfo()) {
					ToastUtil.show(DetailQuanActivity.this, "拉取圈头部信息失败，请再刷新一次！", Toast.LENGTH_SHORT);
					return;
				}

				if (null != circle && circle.isOwnerRole()) {
					ToastUtil.show(DetailQuanActivity.this, "您已经被圈主(管理员)禁言了", Toast.LENGTH_SHORT);
					return;
				}

				// The publish menu is inflated from its ViewStub on first use only; later taps
				// reuse it, and tapping the menu or its text closes it again.
				if (publishMenu == null) {
					ViewStub viewStub = (ViewStub) findViewById(R.id.publish_menu_stub);

					publishMenu = viewStub.inflate();
					publishMenu.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							setPublishMenuOpen(false, true);
						}
					});

					findViewById(R.id.publish_menu_text).setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							setPublishMenuOpen(false, true);
						}
					});
				}

				setPublishMenuOpen(true, true);
				// Menu entries are rebuilt on every opening from the circle's current permissions.
				showPublishMenuItems();
			}
		});

		ImageButton settingButton = (ImageButton) findViewById(R.id.setting_btn);
		settingButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Circle c = CircleManager.getInstance().getCircle(circleId);

				if (c != null) {
					MenuDialog dialog = new MenuDialog(DetailQuanActivity.this, c, postSortType);
					dialog.show();
				}
			}
		});
	}

	/**
	 * For each kind of post the circle allows, shows the menu entry and sets its click handler;
	 * otherwise hides that entry's layout. Each entry closes the menu without animation once it
	 * has started its screen. Picture, voice and vote entries use request 20, whose result writes
	 * the post; video uses 300, which refreshes the list. Nothing changes when the circle is not
	 * cached.
	 */
	protected void showPublishMenuItems() {
		final Circle circle = CircleManager.getInstance().getCircle(circleId);

		if (circle != null) {
			if (circle.canPublishImage()) {
				View publishPicAction = publishMenu.findViewById(R.id.circle_publish_pic);
				publishPicAction.setVisibility(View.VISIBLE);
				publishPicAction.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent();
						intent.setClass(DetailQuanActivity.this, PublisherPicVoiceActivity.class);
						intent.putExtra("directlypickimglist", false);
						intent.putExtra("circleid", circleId);
						startActivityForResult(intent, 20);

						setPublishMenuOpen(false, false);
					}
				});
			} else {
				View publishPicAction = findViewById(R.id.circle_publish_pic_layout);
				publishPicAction.setVisibility(View.GONE);
			}

			if (circle.canPublishText()) {
				View publishTextAction = publishMenu.findViewById(R.id.circle_publish_text);
				publishTextAction.setVisibility(View.VISIBLE);
				publishTextAction.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Text posts open a PhotoPickDialog first; its callbacks
						// onOpenCameraCallback and onTakePictureFromAlbumCallback carry the flow
						// on.
						PhotoPickDialog dialog = new PhotoPickDialog(DetailQuanActivity.this);
						dialog.setListener(DetailQuanActivity.this);
						dialog.show();

						setPublishMenuOpen(false, false);
					}
				});
			} else {
				View publishTextAction = findViewById(R.id.circle_publish_text_layout);
				publishTextAction.setVisibility(View.GONE);
			}

			if (circle.canPublishSpecial()) {
				View publishVoteAction = publishMenu.findViewById(R.id.circle_publish_vote);
				publishVoteAction.setVisibility(View.VISIBLE);
				publishVoteAction.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent();
						intent.setClass(DetailQuanActivity.this, VoteEditorActivity.class);
						startActivityForResult(intent, 20);

						setPublishMenuOpen(false, false);
					}
				});
			} else {
				View publishVoteAction = findViewById(R.id.circle_publish_vote_layout);
				publishVoteAction.setVisibility(View.GONE);
			}

			if (circle.canPublishVoice()) {
				View publishVoiceAction = publishMenu.findViewById(R.id.circle_publish_voice);
				publishVoiceAction.setVisibility(View.VISIBLE);
				publishVoiceAction.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent();
						intent.putExtra("circleid", circleId);
						intent.putExtra("directRecord", true);
						intent.setClass(DetailQuanActivity.this, PublisherPicVoiceActivity.class);
						startActivityForResult(intent, 20);

						setPublishMenuOpen(false, false);
					}
				});
			} else {
				View publishVoiceAction = findViewById(R.id.circle_publish_voice_layout);
				publishVoiceAction.setVisibility(View.GONE);
			}

			if (circle.canPublishVideo()) {
				View publishVideoLiveAction = publishMenu.findViewById(R.id.circle_publish_video_live);
				publishVideoLiveAction.setVisibility(View.VISIBLE);
				publishVideoLiveAction.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent();
						intent.putExtra("circleid", circleId);
						intent.putExtra("circlename", circle.getCircleName());
						intent.putExtra("isvisible", circle.isOpenToJoin());
						intent.setClass(DetailQuanActivity.this, PublisherVideoLiveActivity.class);
						startActivityForResult(intent, 300);

						setPublishMenuOpen(false, false);
					}
				});
			} else {
				View publishVideoLiveAction = findViewById(R.id.circle_publish_video_live_layout);
				publishVideoLiveAction.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * position is a post index, not a list row. Posts whose content type is 3 open with request
	 * 31; others open with request 21, whose result may reload the list.
	 */
	@Override
	public void OpenArticle(int position, boolean isLongClicked) {
		if (postHelper == null) {
			return;
		}

		Post post = (Post) postAdapter.getItem(position);
		if (post != null) {
			if (post.getPostSummary().stPostField.eContentType == 3) {
				postHelper.openTopicPost(this, post, 31);
			} else {
				postHelper.openPost(this, post, false, 21);
			}
		}

	}

	/**
	 * Redraws the header from the cached circle: icon, background and title via showCircleHeader,
	 * owner nickname, follower and post counts formatted by CommonUtils.formatCount, and the
	 * description. Does nothing before the circle is cached.
	 */
	protected void refreshCircleHeader() {
		Circle c = CircleManager.getInstance().getCircle(circleId);
		if (c == null) {
			return;
		}

		String strUrl = c.getImage();
		ImageUtils.loadFrescoImage(headIconView, strUrl);

		showCircleHeader(c);

		((TextView) headerView.findViewById(R.id.circle_header_text1)).setText("圈主 " + c.getOwner().sNickname);
		((TextView) headerView.findViewById(R.id.circle_header_text3)).setText("人气 " + CommonUtils
				.formatCount(c.getFollowCount()));

		((TextView) headerView.findViewById(R.id.circle_header_text4)).setText("帖子 " + CommonUtils.formatCount
				(c.getTotalPostNum()));

		showCircleDesc(c);
	}

	/**
	 * An empty brief hides the description and its divider; the divider is looked up in the
	 * activity layout rather than the header and may be absent, hence the null checks.
	 */
	protected void showCircleDesc(Circle c) {
		if (c == null) {
			return;
		}

		TextView comment = (TextView) headerView.findViewById(R.id.circle_header_comment);
		View divider = findViewById(R.id.header_split_3);

		if (TextUtils.isEmpty(c.getBrief())) {
			comment.setVisibility(View.GONE);

			if (null != divider) {
				divider.setVisibility(View.GONE);
			}
		} else {
			if (null != divider) {
				divider.setVisibility(View.VISIBLE);
			}

			comment.setVisibility(View.VISIBLE);
			comment.setText(c.getBrief());
		}

	}

	/**
	 * A background url shows the background image and its split line and loads the image; a null
	 * or empty url hides both. The title colour follows that visibility, so it is set after the
	 * background is decided. The same name goes to the header title and the top bar label.
	 */
	protected void showCircleHeader(Circle c) {
		View splitHeader = headerView.findViewById(R.id.split_header);
		String strUrl = c.getBackgroundImage();

		if (strUrl != null && strUrl.length() > 0) {
			bgImageView.setVisibility(View.VISIBLE);
			splitHeader.setVisibility(View.VISIBLE);
			ImageUtils.loadFrescoImage(bgImageView, strUrl);
		} else {
			bgImageView.setVisibility(View.GONE);
			splitHeader.setVisibility(View.GONE);
		}

		TextView textTitle = (TextView) headerView.findViewById(R.id.circle_header_title);
		TextView textLabel = (TextView) findViewById(R.id.menu_header_text);

		textTitle.setText(c.getCircleName());
		textLabel.setText(c.getCircleName());

		if (bgImageView.getVisibility() == View.VISIBLE) {
			textTitle.setTextColor(getResources().getColor(2131427518));
		} else {
			textTitle.setTextColor(getResources().getColor(2131427363));
		}
	}

	/**
	 * Runs after a top-info reply. Follow states 0, 2 and 3 show the follow button, labelled by
	 * whether the circle needs approval, and hide check-in; any other state hides the button and
	 * shows check-in. Publishing is disabled while the circle needs approval and the state is not
	 * 1.
	 */
	public void UpdateCircleTopInfo() {
		Circle c = CircleManager.getInstance().getCircle(circleId);

		if (c != null) {
			if (c != null
					&& (c.getFollowState() == 0 || c.getFollowState() == 2 || c.getFollowState() == 3)) {
				if (c.isFollowApprove()) {
					followButton.setText("加入");
				} else {
					followButton.setText("关注");
				}

				followButton.setVisibility(View.VISIBLE);
				updateCheckInView(View.GONE);
			} else {
				followButton.setVisibility(View.GONE);
				updateCheckInView(View.VISIBLE);
			}

			Logger.logDebugTagged("msg", "UpdateCircleTopInfo post num:" + c.getTotalPostNum());
			((TextView) headerView.findViewById(R.id.circle_header_text4)).setText(String.format
					("帖子 %d", c.getTotalPostNum()));

			refreshCircleHeader();

			if (c.isFollowApprove() && c.getFollowState() != 1) {
				publishButton.setEnabled(false);
			} else {
				publishButton.setEnabled(true);
			}
		}
	}

	/**
	 * Dispatches on request code: 20 composer result, 21 post detail, 22 circle settings, 300
	 * video live, 5 captured photo. The returns inside case 22 leave the method before the super
	 * call at the end.
	 */
	@Override
	protected void onActivityResult(int actvity, int resultCode, Intent msg) {
		switch (actvity) {
			case 20: {
				if (msg == null) {
					break;
				}

				// The composer returns pictures, text, vote list, description and voices as
				// extras; all go into one post detail, and the invited users are consumed and
				// cleared right after.
				ArrayList<String> paths = msg.getStringArrayListExtra("piclists");
				String sContent = msg.getStringExtra("postcontent");
				ArrayList<String> videos = msg.getStringArrayListExtra("votelist");
				String sDesc = msg.getStringExtra("postdescription");
				ArrayList voiceList = (ArrayList) msg.getSerializableExtra("voicelist");
				Logger.logDebugTagged("thecontent", sContent);

				putDataCommand(dataCenter.writePostWithDetail(null,
						circleId, postSortType, postHelper.buildPostDetail(sContent, null, paths, videos, voiceList, sDesc),
						InviteCache.getInstance().toUserAccounts(), "",
						DetailQuanActivity.this));

				InviteCache.getInstance().setSelectedUsers(null);
				processExtraUi();

				// A new post is only reflected here under orders 1 and 3; under any other order
				// the list switches to order 1 and says so, otherwise it just reloads. For example
				// postSortType 4 leads to resetPostSorType(1).
				if (postSortType != 1 &&
						postSortType != 3) {
					resetPostSorType(1);

					Toast toast = Toast.makeText(this, "切换到 最新评论 浏览模式", Toast.LENGTH_LONG);
					toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
					toast.show();
				} else {
					postAdapter.loadPosts();
				}
			}
			break;
			case 21: {
				if (msg == null) {
					break;
				}

				Circle c = CircleManager.getInstance().getCircle(circleId);

				if (c != null) {
					// An empty cached list after returning from a post triggers a first-page
					// fetch.
					ArrayList<Post> posts = c.getPosts(postSortType);
					if (posts == null || posts.size() == 0) {
						refreshPostList();
					}
				}

				if (msg.getBooleanExtra("dataChanged", false)) {
					postAdapter.loadPosts();
				}

				}
				break;

			// Destroying or leaving the circle ends handling here; otherwise name, brief,
			// approval, visibility and images are compared with the cached circle and collected
			// into attrs.
			case 22:
				if (resultCode == RESULT_OK && msg != null) {
					followStateChanged = msg.getBooleanExtra("followStateChanged", false);

					boolean bNeedRefreshUI = msg.getBooleanExtra("hasRemoveMember", false);
					boolean bDestroyQuan = msg.getBooleanExtra("quandestroyed", false);
					boolean bExitQuan = msg.getBooleanExtra("quanexited", false);

					if (bDestroyQuan) {
						// 删除了圈子
						Intent intent = new Intent();
						intent.putExtra("quandestroyed", true);
						intent.putExtra("refreshcirclelist", true);
						setResult(RESULT_OK, intent);

						finish();
						return;
					} else if (bExitQuan) {
						// Leaving a type-3 circle finishes with a refreshcirclelist result; other
						// types stay open and redraw the header.
						if (circleType == 3) {
							// 退出圈子
							Intent intent = new Intent();
							intent.putExtra("refreshcirclelist", true);
							setResult(RESULT_OK, intent);

							finish();
							return;
						} else {
							// 退出圈子
							UpdateCircleTopInfo();
						}

						return;
					}

					Circle c = CircleManager.getInstance().getCircle(circleId);

					if (bNeedRefreshUI || followStateChanged) {
						((TextView) headerView.findViewById(R.id.circle_header_text3)).setText(String
								.format("人气 %d", c.getFollowCount()));

						circleInfoChanged = true;
					}

					String brief = msg.getStringExtra("newbrief");
					String newName = msg.getStringExtra("newname");
					// Missing extras default to the circle's current values, so an unchanged field
					// adds nothing to attrs.
					boolean needVerify = msg.getBooleanExtra("needverify", c.isFollowApprove());

					boolean newVisible = msg.getBooleanExtra("isvisible", c.isVisible());

					// A circle that no longer needs approval is always made visible.
					if (!needVerify) {
						newVisible = true;
					}

					String headIconUrl = msg.getStringExtra("headicon");
					String bgImageUrl = msg.getStringExtra("bgimage");

					HashMap<Integer, String> attrs = new HashMap<Integer, String>();
					resetCircleModifyFields(attrs, newName, brief, needVerify, newVisible);

					// With a new icon or background, uploadType is a bit mask: 1 for the icon, 2
					// for the background, so both give 3. The local image is shown at once, and
					// attrs go to postHelper.uploadImages along with the files.
					if ((headIconUrl != null && headIconUrl.length() != 0) || (bgImageUrl != null &&
							bgImageUrl.length() != 0)) {
						int uploadType = 0;
						ArrayList<String> pics = new ArrayList<String>();

						if (headIconUrl != null && headIconUrl.length() > 0) {
							uploadType |= 1;
							pics.add(headIconUrl);
							ImageUtils.loadFrescoImage(headIconView, headIconUrl);
							c.setLocalImage(headIconUrl);
							circleInfoChanged = true;
						}

						if (bgImageUrl != null && bgImageUrl.length() > 0) {
							uploadType |= 2;
							pics.add(bgImageUrl);
							c.setLocalBgImage(bgImageUrl);
							circleInfoChanged = true;

							// A hidden background view means the header had no background;
							// showCircleHeader re-lays it out with the new image, otherwise the
							// image is just reloaded.
							if (bgImageView.getVisibility() != View.VISIBLE) {
								showCircleHeader(CircleManager.getInstance().getCircle(circleId));
							} else {
								ImageUtils.loadFrescoImage(bgImageView, bgImageUrl);
							}
						}

						postHelper.uploadImages(pics, attrs, uploadType);
					} else {
						// An empty but non-null bgimage extra means the background was removed:
						// key 4 is set to the empty string and the header falls back to the
						// no-background layout.
						if (bgImageUrl != null && bgImageUrl.length() == 0) {
							// 删除了背景
							attrs.put(4, bgImageUrl);

							bgImageView.setImageResource(R.drawable.transparent);

							c.setLocalBgImage(bgImageUrl);
							showCircleHeader(c);
						}

						// Without new images the collected attrs are sent directly through
						// ModifyCircleCommand.
						addDataCommand(new ModifyCircleCommand(circleId, attrs, DetailQuanActivity.this));
						return;
					}
				}
				break;
			case 300:

				Logger.logDebugTagged("video", "refresh video post...");
				onHeaderRefresh();

				break;
			case 5:
				if (resultCode == RESULT_OK) {
					// Adds the captured photo to the media store and opens the composer with it
					// preselected; its result returns as request 20.
					ImageUtils.scanMediaFile(this, takePhotoPath);
					Intent intent = new Intent();
					intent.setClass(DetailQuanActivity.this, PublisherPicVoiceActivity.class);
					ArrayList<String> arrayList = new ArrayList<String>();
					arrayList.add(takePhotoPath);
					intent.putStringArrayListExtra("piclists", arrayList);
					startActivityForResult(intent, 20);
				}
				break;
		}

		super.onActivityResult(actvity, resultCode, msg);
	}

	/**
	 * Queues a first-page request (start 0, empty cursor, 20 posts) in the current order unless a
	 * post-list command is already pending.
	 */
	public void refreshPostList() {
		if (!isCommandExist(IDataCommand.Command.CMD_GET_POST_LIST)) {
			putDataCommand(dataCenter.getPostList(circleId, 0, "", 0,
					20, postSortType, DetailQuanActivity.this));
		}
	}

	/**
	 * Opening swaps the button to its cancel image, shows the menu and its background and, if
	 * animated, rotates the button from -135 to 0 degrees over 300 ms with slide-in animations;
	 * closing does the reverse with the start image and a rotation from 135. Callers pass false
	 * when leaving for another screen, so only visibility changes.
	 */
	protected void setPublishMenuOpen(boolean opened, boolean animation) {
		if (opened) {
			publishButton.setImageDrawable(getResources().getDrawable(R.drawable.detailquan_publish_cancel_btn));
			publishMenu.setVisibility(View.VISIBLE);

			publishMenuBackground.setVisibility(View.VISIBLE);

			if (animation) {
				Animation anim = new RotateAnimation(-135.0f, 0.0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation
						.RELATIVE_TO_SELF, 0.5f);
				anim.setDuration(300);
				publishButton.startAnimation(anim);

				Animation up = AnimationUtils.loadAnimation(this, R.anim.detailquan_publish_menu_show);
				publishMenu.startAnimation(up);

				Animation upBack = AnimationUtils.loadAnimation(this, R.anim.detailquan_publish_menu_background_show);
				publishMenuBackground.startAnimation(upBack);
			}
		} else {
			publishMenu.setVisibility(View.INVISIBLE);
			publishMenuBackground.setVisibility(View.INVISIBLE);

			publishButton.setImageDrawable(getResources().getDrawable(R.drawable.detailquan_publish_start_btn));

			if (animation) {
				Animation anim = new RotateAnimation(135.0f, 0.0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation
						.RELATIVE_TO_SELF, 0.5f);
				anim.setDuration(300);
				publishButton.startAnimation(anim);

				Animation down = AnimationUtils.loadAnimation(this, R.anim.detailquan_publish_menu_hide);
				publishMenu.startAnimation(down);

				Animation downBack = AnimationUtils.loadAnimation(this, R.anim.detailquan_publish_menu_background_hide);
				publishMenuBackground.startAnimation(downBack);
			}
		}
	}

	@Override
	public void onBackPressed() {
		exit();
	}

	/**
	 * Back first closes an open publish menu. Otherwise the result tells the caller what to
	 * refresh: a follow change gives refreshcirclelist for type-3 circles and circleInfoChanged
	 * for others, and other edits give circleInfoChanged. The cached circle's new-post count is
	 * cleared, and type 3 always reports circleInfoChanged when the circle is cached.
	 */
	public void exit() {

		if (publishMenu != null && publishMenu.getVisibility() == View.VISIBLE) {
			setPublishMenuOpen(false, true);
		} else {
			Intent msg = new Intent();

			if (followStateChanged) {
				if (circleType == 3) {
					msg.putExtra("refreshcirclelist", true);
				} else {
					msg.putExtra("circleInfoChanged", true);
				}
			} else if (circleInfoChanged) {
				msg.putExtra("circleInfoChanged", true);
			}

			Circle c = CircleManager.getInstance().getCircle(circleId);
			if (c != null) {
				c.clearNewPostNum();

				if (circleType == 3) {
					msg.putExtra("circleInfoChanged", true);
				}
			}

			setResult(RESULT_OK, msg);
			finish();
		}

	}

	/**
	 * Keeps the refresh indicator up for at least one second from the command's start time: a
	 * reply after 300 ms is re-run 700 ms later, when the interval is at least 1000 and the branch
	 * below runs. The re-run is posted only when the engine handler exists.
	 */
	public void onRefreshCompelete(final IDataCommand cmd, final boolean bSuccess, final int
			resultCode) {
		// 刷新至少持续一秒
		final long interval = System.currentTimeMillis() - cmd.getStartTime();

		if (interval < 1000) {
			if (AppEngine.getInstance().getHandler() != null) {
				AppEngine.getInstance().getHandler().postDelayed(new Runnable() {
					@Override
					public void run() {

						onRefreshCompelete(cmd, bSuccess, resultCode);
					}
				}, 1000 - interval);
			}
		} else {

			listView.onRefreshComplete();
			updateFooterViewState(bSuccess, true, resultCode > 0, resultCode);

			if (bSuccess) {

				Logger.logDebugTagged("detailquan", "onRefreshComplete .... ");
			} else {
				Logger.logDebugTagged("detailquan", "onRefreshComplete ....onFail... ");

				// Error -203 shows a toast and closes the screen.
				if (resultCode == -203) {
					// 圈子已经被冻结
					CommonUtils.showToast("圈子已经被冻结！");
					finish();
				}
			}
		}
	}

	/**
	 * Sets whether paging may continue and what the footer shows. Success with moreNumber false
	 * shows the end text; with more posts the footer hides until the next bottom load. On failure
	 * 100002 stops paging and shows the end text only for bottom loads (bRefresh false); 100001
	 * keeps paging allowed and shows the network message in a toast and the footer. Other codes
	 * leave the footer untouched.
	 */
	public void updateFooterViewState(boolean bSuccess, boolean bRefresh, boolean moreNumber,
	                                  int errorCode) {
		// 确定是否有更多评论
		if (bSuccess) {
			if (!moreNumber) {
				listView.setHasMore(false);
				listView.showFooter("已经没有更多内容了...", false);
			} else {
				listView.setHasMore(true);
				listView.setFooterViewVisible(false);
			}
		} else {
			if (errorCode == 100002) {
				listView.setHasMore(false);

				if (!bRefresh) {
					listView.showFooter("已经没有更多内容了...", false);
				}
			} else if (errorCode == 100001) {
				ToastUtil.show(this, "网络异常，请检查网络...", Toast.LENGTH_SHORT);

				listView.setHasMore(true);
				listView.showFooter("网络异常，请检查网络...", false);
			}
		}
	}

	/**
	 * Replies arrive here after the base class has handled them; each case updates the cached
	 * circle or header and redraws the list.
	 */
	@Override
	public void onSuccess(IDataCommand cmd, long param, int resultCode) {
		super.onSuccess(cmd, param, resultCode);

		IDataCommand.Command cmdName = cmd.getCommand();

		switch (cmdName) {
			case CMD_WRITE_POST: {
				postHelper.recordSendTime();
				WritePostCommand2 writePost = (WritePostCommand2) cmd;

				// A post with pending images is sent in stages: at status 1 the text part is done,
				// the list shows it as pending, and the same command is queued again to go on; any
				// other status means the files are done too.
				if (writePost.hasPendingImages()) {
					if (writePost.getStatus() == 1) {
						onPostTextSendComplete(true, true, writePost.getResultCode());

						putDataCommand(cmd);
					} else {
						onFileSendComplete(true, false, writePost.hasWebPage(), 0);
					}
				} else {
					onPostTextSendComplete(true, false, writePost.getResultCode());
					// A page shared in from another app had its thumbnail uploaded before the post,
					// so the share is complete here.
					if (writePost.hasWebPage()) {
						onFileSendComplete(true, false, true, 0);
					}
				}
				break;
			}

			case CMD_GET_POST_LIST:
				GetPostListCommand cmdFullList = (GetPostListCommand) cmd;

				// Replies for an order the user has since left are ignored. param 1 marks a
				// first-page refresh, which ends the pull indicator and stops audio; other pages
				// only update the footer, where a resultCode above 0 means more posts remain.
				if (cmdFullList.getSortType() == postSortType) {

					postAdapter.loadPosts();

					if (param == 1) {
						onRefreshCompelete(cmd, true, resultCode);

						AudioPlayer.getInstance().stop();
					} else {
						updateFooterViewState(true, false, resultCode > 0, 0);
					}

					listLoaded = true;
					processExtraUi();
				}
				break;

			case CMD_PRAISE:
				postAdapter.loadPosts();
				break;

			case CMD_VOTE: {
				// Vote replies reload the list after a one-second delay on the image thread's main
				// handler.
				ImageThread.getInstance().getMainHandler().postDelayed(new Runnable() {
					@Override
					public void run() {
						postAdapter.loadPosts();
					}
				}, 1000);
			}
			break;

			case CMD_FOLLOW_CIRCLE:
				Circle follow = CircleManager.getInstance().getCircle(circleId);

				if (follow != null) {
					// The reply's result code becomes the follow state; 2 means a join request
					// awaits approval, so the button stays and the count is unchanged. Any other
					// value counts as followed: the follower count rises by 1 and check-in is
					// shown.
					follow.setFollowState(resultCode);

					if (resultCode == 2) {
						ToastUtil.show(this, "申请已发出，等待圈主验证...", Toast.LENGTH_SHORT);
					} else {

						ToastUtil.show(this, "关注圈子成功...", Toast.LENGTH_SHORT);

						followButton.setVisibility(View.GONE);
						updateCheckInView(View.VISIBLE);

						follow.setFollowCount(follow.getFollowCount() + 1);

						((TextView) headerView.findViewById(R.id.circle_header_text3)).setText(String
								.format("人气 %d", follow.getFollowCount()));

						circleInfoChanged = true;
					}
				}
				break;
			case CMD_UNFOLLOW_CIRCLE:
				Circle c = CircleManager.getInstance().getCircle(circleId);

				// Lowers the cached follower count by one and marks the circle as changed for
				// exit.
				c.setFollowCount(c.getFollowCount() - 1);

				((TextView) headerView.findViewById(R.id.circle_header_text3)).setText(String.format
						("人气 %d", c.getFollowCount()));

				circleInfoChanged = true;
				break;

			case CMD_GET_CIRCLE_TOP_INFO:
				UpdateCircleTopInfo();
				postAdapter.loadPosts();

				// While a post-list request is still pending, the empty-state update waits for its
				// reply.
				if (!isCommandExist(IDataCommand.Command.CMD_GET_POST_LIST)) {
					processExtraUi();
				}

				break;
			case CMD_DEL_POST:
				Circle circle = CircleManager.getInstance().getCircle(circleId);

				if (circle != null) {
					// Lowers the cached post count by one; if at most one post is visible and the
					// cached list is now empty, a refresh is started to refill the screen.
					circle.setTotalPostNum(circle.getTotalPostNum() - 1);

					((TextView) headerView.findViewById(R.id.circle_header_text4)).setText(String
							.format("帖子 %d", circle.getTotalPostNum()));

					circleInfoChanged = true;
					postAdapter.loadPosts();

					ToastUtil.show(this, "删除帖子成功...", Toast.LENGTH_SHORT);

					Circle c1 = CircleManager.getInstance().getCircle(circleId);

					if (c1 != null) {
						ArrayList<Post> posts = c1.getPosts(postSortType);

						if (visiblePostCount <= 1 && (posts == null || posts.size() == 0)) {
							listView.setRefreshing(false);
						}
					}

					AudioPlayer.getInstance().stop();
				}

				break;
			case CMD_FORBIDDEN_SAY:
				if (resultCode == 2) {
					ToastUtil.show(this, "取消禁言成功", Toast.LENGTH_SHORT);
				} else if (resultCode == 1) {
					ToastUtil.show(this, "禁言成功", Toast.LENGTH_LONG);
				}
				break;

			case CMD_TOP_POST:
				postAdapter.loadPosts();

				TopPostCommand casteTopCmd = (TopPostCommand) cmd;
				if (!casteTopCmd.getFloatUp()) {
					// For pinning, param carries the post's new index or -1 for no scroll; the
					// list scrolls to index + 2 to skip the header rows. Result code 1 means
					// pinned, otherwise unpinned; float-up uses the same code for its own
					// messages.
					int pos = (int) param;

					if (pos != -1) {
						ListView lv = listView.getRefreshableView();
						lv.setSelectionFromTop(pos + 2, headerView.getHeight() / 2);
					}

					if (resultCode == 1) {
						ToastUtil.show(this, "置顶帖子成功...", Toast.LENGTH_SHORT);
					} else {
						ToastUtil.show(this, "取消置顶成功...", Toast.LENGTH_SHORT);
					}

					AudioPlayer.getInstance().stop();
				} else {
					if (resultCode == 1) {
						ToastUtil.show(this, "上浮帖子成功...", Toast.LENGTH_SHORT);
					} else {
						ToastUtil.show(this, "已取消帖子上浮...", Toast.LENGTH_SHORT);
					}
				}
				break;

			case CMD_NICE_POST:
				postAdapter.loadPosts();

				if (resultCode == 1) {
					ToastUtil.show(this, "加精帖子成功...", Toast.LENGTH_SHORT);
				} else {
					ToastUtil.show(this, "取消加精成功...", Toast.LENGTH_SHORT);
				}
				break;

			case CMD_SINK_POST:
				ToastUtil.show(this, "沉底帖子成功...", Toast.LENGTH_SHORT);
				break;
			case CMD_CHECK_IN:
				updateCheckInView(View.VISIBLE);
				postAdapter.loadPosts();
				// A positive result code is the activity score gained, shown in the toast.
				if (resultCode > 0) {
					ToastUtil.show(this, "活跃值+" + resultCode, Toast.LENGTH_SHORT);
				} else {
					ToastUtil.show(this, "签到成功", Toast.LENGTH_SHORT);
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Failed replies land here; most cases just show the text from CommandErrorMessages for the
	 * error code.
	 */
	@Override
	public void onFail(IDataCommand cmd, long param, int errorCode) {
		super.onFail(cmd, param, errorCode);

		IDataCommand.Command cmdName = cmd.getCommand();

		switch (cmdName) {
			case CMD_WRITE_POST: {
				final WritePostCommand2 writePost = (WritePostCommand2) cmd;
				String extraMessage = writePost.getExtraInfo();

				// The command's own extra info is preferred over the generic text for the error
				// code.
				if (TextUtils.isEmpty(extraMessage)) {
					extraMessage = CommandErrorMessages.getErrorMessage(errorCode);
				}

				ToastUtil.show(this, extraMessage, Toast.LENGTH_SHORT);

				// A failed shared web page offers, after 300 ms and only while the activity is
				// alive, a dialog either to leave or to resend the post found by its id.
				if (writePost.getWebPage() != null) {
					AppEngine.getInstance().getHandler().postDelayed(new Runnable() {
						@Override
						public void run() {
							if (!activityDestroyed) {
								new TwoButtonDialog(DetailQuanActivity.this, "分享失败", appName,
										new View.OnClickListener() {
											@Override
											public void onClick(View v) {
												DetailQuanActivity.this.finish();
											}
										}, new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										String postId = writePost.getPostId();
										Post post = PostManager.getInstance().getPost(postId);

										if (post != null) {
											putDataCommand(postHelper.createSendCommand(post, DetailQuanActivity.this));

											postAdapter.loadPosts();
										}
									}
								}).show();
							}
						}
					}, 300);
				}

				processExtraUi();
				postAdapter.loadPosts();
				break;
			}

			case CMD_GET_POST_LIST:
				postAdapter.loadPosts();

				if (param == 1) {
					onRefreshCompelete(cmd, false, errorCode);
				} else {
					updateFooterViewState(false, false, false, errorCode);
				}

				listLoaded = true;
				// With error 100001 the empty-state texts are left as they are.
				if (errorCode != 100001) {
					processExtraUi();
				}
				break;

			case CMD_FOLLOW_CIRCLE:
				// Error -311 hides the follow button.
				if (errorCode == -311) {
					followButton.setVisibility(View.GONE);
				}

				ToastUtil.show(this, CommandErrorMessages.getErrorMessage(errorCode),
						Toast.LENGTH_SHORT);
				break;
			case CMD_CHECK_IN:
				// Error 1 still shows the check-in view, refreshed from the cached circle.
				if (errorCode == 1) {
					updateCheckInView(View.VISIBLE);
				}
				postAdapter.loadPosts();
				ToastUtil.show(this, CommandErrorMessages.getErrorMessage(errorCode),
						Toast.LENGTH_SHORT);
				break;
			default:
				ToastUtil.show(this, CommandErrorMessages.getErrorMessage(errorCode),
						Toast.LENGTH_SHORT);
				break;
		}
	}

	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
	                     int totalItemCount) {
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		onHeaderRefresh();
	}

	/**
	 * A bottom load starts only with network, paging allowed and onBottomRefresh actually sending;
	 * the footer then shows the loading text. Without network it shows the network message
	 * instead.
	 */
	@Override
	public void onLastItemVisible() {

		if (AppEngine.getInstance().isNetworkAvailable()) {
			if (listView.isHasMore() && onBottomRefresh()) {
				listView.showFooter("正在加载中...", true);
			}
		} else {
			listView.showFooter("网络异常，请检查网络...", false);
		}
	}

	/**
	 * Unless a post-list request is pending, hides the footer and queues the circle top info and
	 * the first page together; the return tells whether anything was sent.
	 */
	public boolean onHeaderRefresh() {
		boolean bHasSend = false;

		if (!isCommandExist(IDataCommand.Command.CMD_GET_POST_LIST)) {
			listView.setFooterViewVisible(false);
			putDataCommand(dataCenter.getCircleTopInfo(circleId, this));
			putDataCommand(dataCenter.getPostList(circleId, 0, "", 0,
					20, postSortType, DetailQuanActivity.this));

			bHasSend = true;
		}

		return bHasSend;
	}

	/**
	 * Pages on from the last cached post in the current order, using the circle's last active time
	 * and that post's pid and token as the cursor, 20 posts a page. With no cached post nothing is
	 * sent and false is returned.
	 */
	public boolean onBottomRefresh() {
		boolean bHasSend = false;
		if (!isCommandExist(IDataCommand.Command.CMD_GET_POST_LIST)) {
			Circle c = CircleManager.getInstance().getCircle(circleId);

			if (c != null) {
				Post p = c.getLastPost(postSortType);

				if (p != null) {
					Logger.logDebugTagged("bottomRefresh", " c.getLastActiveTime() " + c.getLastActiveTime());
					putDataCommand(dataCenter.getPostList(circleId, c.getLastActiveTime(), p.getPid(), p.getToken(),
							20, postSortType, DetailQuanActivity.this));

					bHasSend = true;
				}
			}
		}

		return bHasSend;
	}

	/**
	 * Needs mounted external storage; the target path is kept in takePhotoPath before the camera
	 * starts, so result case 5 can read it.
	 */
	@Override
	public void onOpenCameraCallback() {
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			takePhotoPath = CommonUtils.getStoragePath();
			if (takePhotoPath != null) {
				CommonUtils.takePhoto(this, takePhotoPath);
			}
		} else {
			ToastUtil.show(this, "没有SD卡", Toast.LENGTH_SHORT);
		}
	}

	@Override
	public void onNoBackgroundCallback() {

	}

	/**
	 * Opens the composer in pick-from-album mode; its result returns as request 20.
	 */
	@Override
	public void onTakePictureFromAlbumCallback() {
		Intent intent = new Intent();
		intent.setClass(this, PublisherPicVoiceActivity.class);
		intent.putExtra("directlypickimglist", true);
		intent.putExtra("circleid", circleId);
		startActivityForResult(intent, 20);
	}

	/**
	 * Redraws the posts, when the presenter exists, and the empty-state texts.
	 */
	@Override
	public void refreshData() {
		if (postAdapter != null) {
			postAdapter.loadPosts();
		}
		processExtraUi();
	}

	/**
	 * Compares the new settings with the cached circle and writes each change into modifiedAttrs
	 * (1 name, 2 brief, 6 approval, 7 visibility, the last two as "on" or "off"), applies it to
	 * the circle and header, then redraws follow and check-in for the follow state. A null or
	 * empty name and a null brief count as unchanged; turning approval on with nothing else
	 * changed yields {6: "on"}.
	 */
	public void resetCircleModifyFields(HashMap<Integer, String> modifiedAttrs, String newName,
	                                    String brief, boolean needVerify, boolean needVisible) {
		Circle c = CircleManager.getInstance().getCircle(circleId);
		String oldName = c.getCircleName();
		String oldBrief = c.getBrief();
		boolean isVerify = c.isFollowApprove();
		boolean isOwnerVisible = c.isVisible();

		if (brief != null && !oldBrief.equals(brief)) {
			modifiedAttrs.put(2, brief);
			c.setBrief(brief);

			showCircleDesc(c);

			circleInfoChanged = true;
		}

		if (newName != null && newName.length() > 0 && !oldName.equals(newName)) {
			modifiedAttrs.put(1, newName);

			((TextView) headerView.findViewById(R.id.circle_header_title)).setText(newName);
			((TextView) findViewById(R.id.menu_header_text)).setText(newName);
			c.setCircleName(newName);

			circleInfoChanged = true;
		}

		if (isVerify != needVerify) {
			modifiedAttrs.put(6, needVerify ? "on" :
					"off");

			c.setFollowApprove(needVerify);
		}

		if (isOwnerVisible != needVisible) {
			modifiedAttrs.put(7, needVisible ? "on" :
					"off");

			c.setVisible(needVisible);
		}

		if (c.getFollowState() == 0 || c.getFollowState() == 2 || c.getFollowState() == 3) {
			followButton.setVisibility(View.VISIBLE);
			updateCheckInView(View.GONE);
		} else {
			followButton.setVisibility(View.GONE);
			updateCheckInView(View.VISIBLE);
		}
	}

	/**
	 * Chooses the empty-state texts: an approval-only circle not yet joined (state not 1) shows
	 * the join prompt; a loaded, empty list with visiblePostCount at most 2 shows the no-posts
	 * prompt, worded separately for order 4; otherwise both are hidden. The follow button label is
	 * reset from the approval setting.
	 */
	public void processExtraUi() {

		Circle circle = CircleManager.getInstance().getCircle(circleId);
		if (circle == null) {
			return;
		}

		ArrayList<Post> posts = circle.getPosts(postSortType);
		visiblePostCount = postHelper.getCircleType(circle);

		TextView title = (TextView) findViewById(R.id.homepage_empty_title);
		TextView action = (TextView) findViewById(R.id.homepage_empty_action);

		if (circle.isFollowApprove() && circle.getFollowState() != 1) {

			title.setVisibility(View.VISIBLE);
			action.setVisibility(View.VISIBLE);

			title.setText("只有圈友才能查看内容");
			action.setText("现在就申请加入吧");

			listView.setFooterViewVisible(false);
		} else if (visiblePostCount <= 2 && (posts == null || posts.size() == 0) && listLoaded) {
			title.setVisibility(View.VISIBLE);
			action.setVisibility(View.VISIBLE);

			if (postSortType == 4) {
				title.setText("当前还没有精华帖子");
			} else {
				title.setText("还没有人发表帖子");
			}

			action.setText("现在就来一发吧");

			listView.setFooterViewVisible(false);
		} else {
			title.setVisibility(View.GONE);
			action.setVisibility(View.GONE);
		}

		if (circle.isFollowApprove()) {
			followButton.setText("加入");
		} else {
			followButton.setText("关注");
		}

	}

	/**
	 * Returns the thumbnail bytes that ImageUtils makes from the header icon view.
	 */
	public byte[] getCircleIconBitmap() {
		return ImageUtils.getThumbBytesFromView(headIconView);
	}

	/**
	 * Switches the order everywhere it is held (postHelper, postAdapter, the cached circle),
	 * redraws, scrolls back to the top with half the header showing, and queues a first-page
	 * request. Queued list commands are removed first, and onSuccess also drops replies whose
	 * order no longer matches. The click methods below call it only when the order actually
	 * changes.
	 */
	public void resetPostSorType(int newSortType) {
		removeDataCommand(IDataCommand.Command.CMD_GET_POST_LIST);

		postSortType = newSortType;
		postHelper.setSendType(postSortType);
		postAdapter.setPostFilter(postSortType);

		Circle circle = CircleManager.getInstance().getCircle(circleId);
		if (circle != null) {
			circle.setPostSortType(postSortType);
		} else {
			Logger.logError("setPostSorType --- circle is null");
		}

		postAdapter.loadPosts();
		listView.setFooterViewVisible(false);
		ListView listView = (ListView) this.listView.getRefreshableView();
		listView.setSelectionFromTop(0, headerView.getHeight() / 2);

		putDataCommand(dataCenter.getPostList(circleId, 0, "", 0,
				20, postSortType, DetailQuanActivity.this));
	}

	public void clickLatestPublish() {
		if (3 != postSortType) {
			resetPostSorType(3);
		}
	}

	public void clickLatestComment() {
		if (1 != postSortType) {
			resetPostSorType(1);
		}
	}

	public void clickOnlyNice() {
		if (4 != postSortType) {
			resetPostSorType(4);
		}
	}

	/**
	 * position is the new post's index or -1 for no scroll; the row is index + 2 because of the
	 * header rows. A pending post, with text sent and files still uploading, skips the post-count
	 * update and the success toast.
	 */
	public void onPostTextSendComplete(boolean success, boolean isPending, int position) {
		postAdapter.loadPosts();

		if (success) {
			if (!isPending) {
				Circle c = CircleManager.getInstance().getCircle(circleId);

				((TextView) headerView.findViewById(R.id.circle_header_text4)).setText(String
						.format("帖子 %d", c.getTotalPostNum()));

				circleInfoChanged = true;
			}

			if (position != -1) {
				ListView listView = this.listView.getRefreshableView();
				listView.setSelectionFromTop(position + 2, headerView.getHeight() / 2);
			}

			if (!isPending) {
				ToastUtil.show(this, "发送帖子成功", Toast.LENGTH_SHORT);
			}
		} else {
			ToastUtil.show(this, "发送帖子失败", Toast.LENGTH_SHORT);
			processExtraUi();
		}
	}

	/**
	 * uploadOnly updates the header's post count and marks the circle changed; otherwise, when
	 * canShare, a success dialog appears after 100 ms if the activity is alive, and its button
	 * closes the screen. The list is redrawn in every case.
	 */
	@Override
	public void onFileSendComplete(boolean success, boolean uploadOnly, boolean canShare, int errorCode) {
		if (success) {
			ToastUtil.show(this, uploadOnly ? "上传完毕!" :
					"上传完毕，帖子发表成功!", Toast.LENGTH_SHORT);
		} else {
			ToastUtil.show(this, postHelper.getErrorMessage(errorCode), Toast
					.LENGTH_SHORT);
		}

		if (uploadOnly) {
			Circle c = CircleManager.getInstance().getCircle(circleId);
			((TextView) headerView.findViewById(R.id.circle_header_text4)).setText(String
					.format("帖子 %d", c.getTotalPostNum()));

			circleInfoChanged = true;
		} else {
			// need share
			if (canShare) {
				AppEngine.getInstance().getHandler().postDelayed(new Runnable() {
					@Override
					public void run() {
						if (!activityDestroyed) {
							OneButtonDialog dlg = new OneButtonDialog(DetailQuanActivity.this, "分享成功",
									appName, new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									DetailQuanActivity.this.finish();
								}
							});

							dlg.show();
						}
					}
				}, 100);
			}
		}

		postAdapter.loadPosts();
	}

	/**
	 * VISIBLE shows the check-in group with the circle's score, and a disabled grey button once
	 * the user has checked in; the circle must be cached. Any other value hides the group.
	 */
	private void updateCheckInView(int visibility) {
		if (visibility == View.VISIBLE) {
			checkInLayout.setVisibility(View.VISIBLE);

			Circle circle = CircleManager.getInstance().getCircle(circleId);
			((TextView) headerView.findViewById(R.id.circle_header_check_in_mark)).setText(circle.getScoreValue() + "");
			TextView check_in_btn = (TextView) headerView.findViewById(R.id.btn_check_in);
			if (circle.isCheckedIn()) {
				check_in_btn.setText("已签到");
				check_in_btn.setEnabled(false);
				check_in_btn.setTextColor(Color.rgb(141, 141, 141));
			} else {
				check_in_btn.setText("签到");
				check_in_btn.setEnabled(true);
			}
		} else {
			checkInLayout.setVisibility(View.GONE);
		}
	}
}
