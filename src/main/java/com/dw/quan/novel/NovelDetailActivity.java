/*
 * Shows one post's comment thread for either a serial item (business id 1) or a video resource
 * (business id 2). It lets the user write, reply to, delete, ban the author of, feature and
 * re-sort comments, and it keeps three comment lists (paged, hot and friend) that are exposed
 * through getters. onCreate reads the intent extras, then initView wires up the list, the input
 * bar and the emoji panel, and initData queues the first data commands. Results arrive in
 * onSuccess and onFail, which switch on the command type, update the lists and call
 * commentAdapter.refresh. Paging continues from the last comment in commentList and stops once
 * mHadPullAllComment is set.
 */
package com.dw.quan.novel;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.dw.quan.BaseActivity;
import com.dw.quan.R;
import com.dw.quan.AppEngine;
import com.dw.quan.account.AccountManager;
import com.dw.quan.article.AtFriendActivity;
import com.dw.quan.data.Circle;
import com.dw.quan.data.CircleManager;
import com.dw.quan.data.DataCommandFactory;
import com.dw.quan.data.ResourceDataManager;
import com.dw.quan.data.command.IDataCommand;
import com.dw.quan.data.command.AnchorCommentCommand;
import com.dw.quan.data.command.CommandErrorMessages;
import com.dw.quan.data.command.CommandCallback;
import com.dw.quan.data.command.DelPostCommand;
import com.dw.quan.data.command.GetCommentCommand;
import com.dw.quan.data.command.GetPostDetailCommand;
import com.dw.quan.data.command.PraiseCommand;
import com.dw.quan.data.command.ResourceSerialCommand;
import com.dw.quan.data.command.SetNicePostCommand;
import com.dw.quan.data.command.WriteCommentCommand;
import com.dw.quan.data.jce.circle.CircleResourceModule;
import com.dw.quan.data.jce.circle.Comment;
import com.dw.quan.data.jce.circle.PostFieldDetail;
import com.dw.quan.data.jce.circle.ReferComment;
import com.dw.quan.data.jce.circle.ResourceSerialItem;
import com.dw.quan.data.jce.circle.UserInfo;
import com.dw.quan.data.jce.circle.VideoInfo;
import com.dw.quan.ui.base.ConfirmDialog;
import com.dw.quan.emoticon.EmoticonPagerAdapter;
import com.dw.quan.emoticon.EmoticonPageIndicator;
import com.dw.quan.invitefriend.InviteCache;
import com.dw.quan.util.CommonUtils;
import com.dw.quan.util.Logger;
import com.dw.quan.text.TextFormatter;
import com.dw.quan.ui.base.PullUpListView;
import com.dw.quan.ui.base.ToastUtil;
import com.dw.quan.ui.base.XPanelContainer;

import java.util.ArrayList;

public class NovelDetailActivity extends BaseActivity implements
		OnClickListener, OnItemClickListener, CommandCallback, XPanelContainer.OnPanelChangeListener {

	public static int COMEFROM_UNKNOWN = 0;
	public static int COMEFROM_DETAILQUAN = 1;
	public static int COMEFROM_MYMESSGAGE = 2;
	public static int COMEFROM_MYPUBLISH = 3;
	public static int COMEFROM_USERCENTER = 4;
	public static int COMEFROM_OPERATERBANNER = 5;

	/**
	 * Page size passed to each getComment request in this class, both for the first page and for
	 * every further page.
	 */
	public static int PULL_COMMENT_COUNT = 10;

	private String circleId;
	private String postId;

	private String anchorId;
	private String resourceId;
	private String serialId;
	/**
	 * Refer id for the next comment sent. popUpComment sets it, doSendComment passes it to
	 * writeComment, and closeInput resets it to an empty string, so it is null only until the
	 * first close.
	 */
	private String replyToId;

	private String resourceTitle = null;
	private String webUrl = null;
	private String novelBrief = null; // 视频没有这个

	/**
	 * Item whose serial id equals serialId, resolved in onCreate. Its comment count is adjusted
	 * locally when a write or delete succeeds. It stays null when the business id isn't 1 or no
	 * item matches.
	 */
	private ResourceSerialItem currentSerialItem = null;
	/**
	 * Built from the intent only when score, actor, director and url are all usable. For business
	 * id 2 it is replaced by the post detail result.
	 */
	private VideoInfo videoInfo = null;

	private int businessId;

	private EditText commentInput;
	private Button sendButton;
	private Button emojiButton;
	private Button keyboardButton;
	private ImageButton atButton;
	private ImageButton sortButton;
	private XPanelContainer panelContainer;
	/**
	 * Last panel id reported by onPanelChanged. onActivityResult reopens panel 1 when this was 1
	 * before the friend picker opened.
	 */
	private int panelState = 0;
	private View emoticonPanelView;
	private ViewPager emoticonPager;

	public NovelDetailListView mListView = null;
	private CommentAdapter commentAdapter = null;

	// 已拉取全部评论后不再继续拉取
	public boolean mHadPullAllComment = false;
	/**
	 * Set after a write that touches a known serial item and after every delete. It is returned as
	 * the "dataChanged" extra when leaving through the back button or the back key.
	 */
	private boolean dataChanged = false;

	/**
	 * commentList holds the paged comments in the current sort order, and the hot and friend lists
	 * come from the post detail result. getComment, delComment and setCommentPraiseNum search all
	 * three lists.
	 */
	private ArrayList<Comment> commentList = null;
	private ArrayList<Comment> friendCommentList = null;
	private ArrayList<Comment> hotCommentList = null;

	// 分页排序类型
	private int sortType = 2;

	/**
	 * True only when the intent gives indexorder 1 and position 0. In that case a successful write
	 * also bumps the circle resource's comment count.
	 */
	private boolean isFirstEpisode = false;
	/**
	 * A single popup is reused for every comment menu. It is created on the first showCommentPopup
	 * and only re-contented and resized after that.
	 */
	private PopupWindow popupWindow = null;

	private ConfirmDialog confirmDialog = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setNeedWindowBackground(true);
		setContentView(R.layout.novel_detail_view);

		Intent intent = getIntent();
		// The business id selects which extras are read: 1 resolves a serial item, 2 builds a
		// VideoInfo. The default -1, used when the extra is absent, skips both branches.
		businessId = intent.getIntExtra("businessid", -1);
		circleId = intent.getStringExtra("circleid");
		postId = intent.getStringExtra("postid");
		resourceTitle = intent.getStringExtra("resourcetitle");

		if (businessId == 1) {
			resourceId = intent.getStringExtra("resourceid");
			serialId = intent.getStringExtra("serialid");
			novelBrief = intent.getStringExtra("novelbrief");
			webUrl = intent.getStringExtra("weburl");

			int indexorder = intent.getIntExtra("indexorder", 0);

			int position = intent.getIntExtra("position", 0);

			// Example: indexorder 1 with position 0 marks the first episode; indexorder 1 with
			// position 4, or indexorder 0 with position 0, does not.
			if (indexorder == 1 && position == 0) {
				isFirstEpisode = true;
			}

			ArrayList<ResourceSerialItem> serialList = ResourceDataManager.getInstance()
					.getSerialItems(indexorder, resourceId);

			if (serialList != null) {
				// 首先尝试用小说序列中的序列号来定位
				boolean serialSuccess = false;
				// Fast path: the item at the given position is used directly when its serial id
				// matches. For example, position 3 in a 10-item list is accepted if item 3 carries
				// serialId.
				if (position >= 0 && position < serialList.size()) {
					ResourceSerialItem serial = serialList.get(position);
					if (serial.stSerial.sSerialId.equals(serialId)) {
						serialSuccess = true;
						currentSerialItem = serial;
					}
				}

				// 如果不成功，再尝试查找
				if (!serialSuccess) {
					// The fallback scans the whole list without stopping, so when several items
					// share serialId the last one is kept. If nothing matches, currentSerialItem
					// stays null.
					for (int i = 0; i < serialList.size(); ++i) {
						ResourceSerialItem item = serialList.get(i);
						if (item.stSerial.sSerialId.equals(serialId)) {
							currentSerialItem = item;
						}
					}
				}
			}
		} else if (businessId == 2) {
			float score = intent.getFloatExtra("videoscore", 0.0F);
			String actor = intent.getStringExtra("videoactor");
			String director = intent.getStringExtra("videodirector");
			String webUrl = intent.getStringExtra("weburl");

			// A zero score or any missing string leaves videoInfo null until the post detail
			// result supplies one. The cover url is copied but is not required.
			if (score > 0 && actor != null && director != null && webUrl != null) {
				videoInfo = new VideoInfo();
				videoInfo.fScore = intent.getFloatExtra("videoscore", 0.0F);
				videoInfo.sActor = intent.getStringExtra("videoactor");
				videoInfo.sDirector = intent.getStringExtra("videodirector");
				videoInfo.sUrl = intent.getStringExtra("weburl");
				videoInfo.sImage = intent.getStringExtra("coverurl");
			}
		}

		// initView must run before initData, because initData uses commentAdapter and mListView,
		// which are created in initView.
		initView();
		initData();
	}

	public void initView() {
		findViewById(R.id.title_back_btn).setOnClickListener(this);
		sortButton = (ImageButton) findViewById(R.id.sort_btn);
		sortButton.setOnClickListener(this);
		// sortButton must be assigned before updateSortIcon, which sets its image from sortType.
		updateSortIcon();

		mListView = (NovelDetailListView) findViewById(R.id.comment_listview);
		mListView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
		commentAdapter = new CommentAdapter(this);
		mListView.setAdapter(commentAdapter);
		// The footer is created here but kept hidden until a load calls setFootViewVisible(true).
		mListView.initFooterView();
		mListView.setFootViewVisible(false);
		mListView.setScrollStateListener(new PullUpListView.ScrollStateListener() {

			@Override
			public void onScrollStateChanged2(AbsListView view, int scrollState) {
				// A finger drag on the list closes any open input panel and discards the draft,
				// the reply target and the reply hint.
				if (scrollState == OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
					if (panelContainer.getCurrentPanel() != 0) {
						closeInput();
					}
				}
			}
		});

		commentInput = (EditText) findViewById(R.id.comment_input);
		commentInput.setHint("\u6211\u6765\u8bf4\u4e24\u53e5");
		commentInput.addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) {
			}

			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {
				// Any non-empty text enables the send button, but the click handler still rejects
				// trimmed text shorter than 3 characters.
				if (commentInput.getText().length() < 1) {
					sendButton.setEnabled(false);
				} else {
					sendButton.setEnabled(true);
				}

				if (arg0 != null) {
					// arg1 is the start offset and arg3 the number of inserted characters. The
					// picker opens with request code 200 only when exactly one character is typed
					// and it is '@', so pasting text that contains '@' does not open it.
					if (arg3 == 1 && arg0.charAt(arg1) == '@') {
						Intent intent = new Intent();
						intent.setClass(NovelDetailActivity.this,
								AtFriendActivity.class);
						intent.putExtra("circleid", circleId);
						startActivityForResult(intent, 200);
					}
				}
			}

			@Override
			public void afterTextChanged(Editable arg0) {
			}
		});
		// The watcher above reads sendButton, which is assigned only here. This works because the
		// watcher first runs on a later text change.
		sendButton = (Button) findViewById(R.id.comment_send_btn);
		sendButton.setOnClickListener(this);

		emojiButton = (Button) findViewById(R.id.emoji_input_btn);
		emojiButton.setOnClickListener(this);
		keyboardButton = (Button) findViewById(R.id.keyboard_input_btn);
		keyboardButton.setOnClickListener(this);
		atButton = (ImageButton) findViewById(R.id.at_input_btn);
		atButton.setOnClickListener(this);

		panelContainer = (XPanelContainer) findViewById(R.id.panel_container);
		// This activity receives panel switches in onPanelChanged and supplies the panel views
		// through onCreatePanel.
		panelContainer.bindInputView(commentInput);
		panelContainer.setOnPanelChangeListener(this);
	}

	public void initData() {
		commentAdapter.setCircleId(circleId);
		commentAdapter.setPostId(postId);
		commentAdapter.setBusinessId(businessId);

		anchorId = getIntent().getStringExtra("anchorId");
		// Without an anchor id, the post detail (hot and friend lists) and the first comment page
		// are requested separately. With an anchor id, a single AnchorCommentCommand loads the
		// comments around it and the sort type is forced to 1.
		if (TextUtils.isEmpty(anchorId)) {
			pullPostDetail();
			pullCommonCommentList();
		} else {
			sortType = 1;
			AnchorCommentCommand command = new AnchorCommentCommand(postId, circleId, anchorId, false,
							this);
			addDataCommand(command);
		}

		// When no title was passed for business id 1, the serial command's result fills in postId,
		// title, brief and web url in onSuccess.
		if (businessId == 1
				&& TextUtils.isEmpty(this.resourceTitle)) {
			final ResourceSerialCommand serialCommand = (ResourceSerialCommand) DataCommandFactory.getInstance()
					.createResourceSerialCommand(this.resourceId, this.serialId, this.businessId, this);
			putDataCommand(serialCommand);
		}
	}

	@Override
	public void onDestroy() {
		// Drops the adapter's reference to this activity once it is destroyed.
		if (commentAdapter != null) {
			commentAdapter.activity = null;
		}

		super.onDestroy();
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		switch (id) {
		case R.id.title_back_btn:
			Intent i = new Intent();
			i.putExtra("dataChanged", dataChanged);
			// -1 is Activity.RESULT_OK. onBackPressed sets the same result with the same extra.
			this.setResult(-1, i);
			finish();
			break;
		case R.id.sort_btn: {
			SortDialog sortDialog = new SortDialog(this, sortType);
			sortDialog.show();
			break;
		}
		case R.id.emoji_input_btn: {
			// Panel 2 is the emoji panel. onPanelChanged then swaps in the keyboard button.
			if (panelContainer.getCurrentPanel() != 2) {
				panelContainer.showPanel(2);
			}

			emojiButton.setVisibility(View.INVISIBLE);
			break;
		}
		case R.id.at_input_btn: {
			Intent intent = new Intent();
			intent.setClass(NovelDetailActivity.this, AtFriendActivity.class);
			intent.putExtra("circleid", circleId);
			startActivityForResult(intent, 200);
			break;
		}
		case R.id.keyboard_input_btn: {
			if (panelContainer.getCurrentPanel() != 1) {
				panelContainer.showPanel(1);
			}

			emojiButton.setVisibility(View.VISIBLE);
			keyboardButton.setVisibility(View.INVISIBLE);
			break;
		}
		case R.id.comment_send_btn: {
			String content = commentInput.getText().toString().trim();
			// For example, "  ab " trims to 2 characters and is rejected with a toast. Text that
			// passes is sent untrimmed by doSendComment.
			if (content == null || content.length() < 3) {
				ToastUtil.show(this,
						"\u8bc4\u8bba\u5185\u5bb9\u592a\u77ed!", Toast.LENGTH_SHORT);
				return;
			}
			doSendComment();
			break;
		}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// emoticonPager stays null until onCreatePanel builds the emoji view, so item clicks
		// before that are ignored.
		if (emoticonPager != null) {
			if (position == EmoticonPagerAdapter.deleteIndex) {
				// delete emoji
				TextFormatter.getInstance().deleteEmoticon(commentInput);
			} else {
				// Each pager page holds 20 emoticons, so the global index is page * 20 + position;
				// for example, page 2 cell 5 gives 45.
				int emojiIndex = emoticonPager.getCurrentItem() * 20 + position;
				TextFormatter.getInstance().insertEmoticon(commentInput, emojiIndex);
			}
		}
	}

	@Override
	public void onPanelChanged(int oldPanel, int newPanel) {
		panelState = newPanel;

		// Panels 0 and 1 show the emoji button. Any higher panel shows the keyboard button
		// instead.
		if (newPanel <= 1) {
			emojiButton.setVisibility(View.VISIBLE);
			keyboardButton.setVisibility(View.INVISIBLE);
		} else {
			emojiButton.setVisibility(View.INVISIBLE);
			keyboardButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public View onCreatePanel(int panel) {
		// The view is built once and cached. The panel argument is not read, so every panel id
		// gets the same emoji view.
		if (emoticonPanelView == null) {
			emoticonPanelView = LayoutInflater.from(this).inflate(
					R.layout.open_emoji_layout, null);
			emoticonPager = (ViewPager) emoticonPanelView
					.findViewById(R.id.emoji_pager);
			EmoticonPagerAdapter adapter = new EmoticonPagerAdapter(this);
			emoticonPager.setAdapter(adapter);
			EmoticonPageIndicator indicator = (EmoticonPageIndicator) emoticonPanelView
					.findViewById(R.id.pager_indicator);
			indicator.setViewPager(emoticonPager);
			indicator.setPageCount(adapter.getPageCount());
			emoticonPager.setCurrentItem(0);
		}
		return emoticonPanelView;
	}

	@Override
	public void onBackPressed() {
		// When a panel is open, the first back press only closes the input and the activity stays
		// open.
		if (panelContainer.getCurrentPanel() != 0) {
			closeInput();
			return;
		}
		Intent i = new Intent();
		i.putExtra("dataChanged", dataChanged);
		this.setResult(-1, i);

		super.onBackPressed();
	}

	/**
	 * Stores the reply target and names the author in the hint. An empty or null name falls back
	 * to the default hint.
	 */
	public void popUpComment(String commentId, String name) {
		replyToId = commentId;
		if (name != null && name.length() > 0) {

			commentInput.setHint(String.format("\u56de\u590d %s", name));
		} else {
			commentInput.setHint("\u6211\u6765\u8bf4\u4e24\u53e5");
		}

		// Opens panel 1, the panel the keyboard button selects.
		panelContainer.showPanel(1);
	}

	public void popUpCommentManager(View anchor, final String postId, final String circleId,
			final Comment comment, boolean isPublisher, final boolean isNice) {
		// A null comment shows no menu at all.
		if (comment != null) {
			final String commentId = comment.getSPid();
			final UserInfo info = comment.getStPostUser();

			LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View popupView = inflater.inflate(R.layout.cmt_manager_layout, null);

			TextView replyBtn = (TextView) popupView.findViewById(R.id.reply_btn);
			TextView delBtn = (TextView) popupView.findViewById(R.id.del_cmt_btn);
			TextView banBtn = (TextView) popupView.findViewById(R.id.ban_cmt_btn);
			TextView niceBtn = (TextView) popupView.findViewById(R.id.nice_cmt_btn);

			// 隐藏禁言和加精选项
			if (isPublisher) {
				banBtn.setVisibility(View.GONE);
				niceBtn.setVisibility(View.GONE);
			}

			// 不能禁言自己
			if (AccountManager.getInstance().getCurrentUserId().equals(
					comment.getStPostUser().getSUserId())) {
				// Authors can't ban themselves: when the comment's author id equals the current
				// user id, the ban entry is hidden even for non-publishers.
				banBtn.setVisibility(View.GONE);
			}

			// 删除评论
			if (delBtn.getVisibility() == View.VISIBLE) {
				// Listeners are attached only to entries that are still visible after the checks
				// above.
				delBtn.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						popupWindow.dismiss();
						// Delete type 2 is passed to delPost. On success, onSuccess removes the
						// comment id from all three lists and decrements the serial count.
						IDataCommand command = DataCommandFactory.getInstance()
								.delPost(circleId, postId,
										commentId, 2,
										NovelDetailActivity.this);
						putDataCommand(command);
					}
				});
			}

			// 回复评论
			if (replyBtn.getVisibility() == View.VISIBLE) {
				replyBtn.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						popupWindow.dismiss();
						// The reply is posted to the app handler, so the input opens in a later
						// message-loop pass, after the popup has been dismissed.
						Handler h = AppEngine.getInstance().getHandler();
						h.post(new Runnable() {

							@Override
							public void run() {
								popUpComment(commentId, info.getSNickname());
							}
						});
					}
				});
			}

			// 禁言操作（删除并禁言）
			if (banBtn.getVisibility() == View.VISIBLE) {
				banBtn.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// The title embeds the author's nickname inside HTML. The dialog is kept
						// in confirmDialog so both of its buttons can cancel it and clear the
						// field.
						Spanned title = Html
								.fromHtml("\u5220\u9664\u8bc4\u8bba\u5e76\u7981\u8a00 <b><font color='#69917a'>"
										+ info.getSNickname() + "</b> 7\u5929\uff1f");
						confirmDialog = new ConfirmDialog(NovelDetailActivity.this,
								title, new OnClickListener() {

									@Override
									public void onClick(View arg0) {
										confirmDialog.cancel();
										confirmDialog = null;
										// Confirming queues two separate commands: a delete of the
										// comment, then forbiddenSayUser for its author. Only the
										// delete has a result case in onSuccess.
										IDataCommand command = DataCommandFactory
												.getInstance().delPost(
														circleId, postId,
														commentId,
														2, NovelDetailActivity.this);
										putDataCommand(command);

										putDataCommand(DataCommandFactory
												.getInstance().forbiddenSayUser(
														circleId,
														info,
														2,
														1,
														4,
														false, NovelDetailActivity.this));
									}
								}, new OnClickListener() {
									@Override
									public void onClick(View v) {
										confirmDialog.cancel();
										confirmDialog = null;
									}
								});
						confirmDialog.show();
						popupWindow.dismiss();
					}
				});
			}

			// 加精操作
			if (niceBtn.getVisibility() == View.VISIBLE) {
				if (isNice) {
					niceBtn.setText("\u53d6\u6d88\u52a0\u7cbe");
				} else {
					niceBtn.setText("\u52a0\u7cbe");
				}
				niceBtn.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						popupWindow.dismiss();
						// isNice sends type 0 to remove the feature, otherwise type 1. onSuccess
						// reads the manage type back to add the comment to, or remove it from,
						// hotCommentList.
						int niceType = isNice ? 0 : 1;
						IDataCommand command = DataCommandFactory
								.getInstance().nicePost(circleId, postId, comment, niceType,
										NovelDetailActivity.this);
						putDataCommand(command);
					}
				});
			}

			showCommentPopup(anchor, popupView);
		}
	}

	/**
	 * 动态显示点击的评论操作选项
	 */
	private void showCommentPopup(View anchor, View popupView) {
		// The popup is measured without constraints to get its natural width and height before it
		// is sized and placed.
		popupView.measure(View.MeasureSpec.UNSPECIFIED,
				View.MeasureSpec.UNSPECIFIED);
		int comment_up_height = popupView.getMeasuredHeight();
		int comment_up_width = popupView.getMeasuredWidth();
		int anchor_height = anchor.getMeasuredHeight();

		// The first call creates the popup as outside-touchable and focusable. Later calls only
		// swap the content and size.
		if (null == popupWindow) {
			popupWindow = new PopupWindow(popupView, comment_up_width,
					comment_up_height);
			popupWindow.setOutsideTouchable(true);
			popupWindow.setFocusable(true);
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
		} else {
			popupWindow.setContentView(popupView);
			popupWindow.setWidth(comment_up_width);
			popupWindow.setHeight(comment_up_height);
		}

		int offsetY = 0;
		int[] location = new int[2];
		anchor.getLocationInWindow(location);
		// The popup is centred horizontally on the anchor. For example, an anchor at x 100 and
		// width 400 with a popup width of 200 gives 100 + 200 - 100 = 200.
		int offsetX = location[0] + anchor.getWidth() / 2 - comment_up_width
				/ 2;
		// 范围在屏幕的底部的（看不到评论内容的）
		if (location[1] + anchor_height + comment_up_height >= CommonUtils.getScreenHeight()) {
			// Example with screen height 1700: anchor top 1500, anchor height 100 and popup height
			// 200 give 1800 ≥ 1700, so the popup opens above the anchor at y 1300 with the down
			// arrow. An anchor top of 600 gives 900, so it opens below the anchor.
			offsetY = location[1] - comment_up_height;

			popupView.findViewById(R.id.down_arraw_iv).setVisibility(
					View.VISIBLE);
			popupView.findViewById(R.id.up_arraw_iv).setVisibility(View.GONE);
			popupWindow.setAnimationStyle(R.style.comment_manager_anim_up);
		} else {
			offsetY = location[1] + anchor.getHeight();
			popupView.findViewById(R.id.down_arraw_iv).setVisibility(View.GONE);
			popupView.findViewById(R.id.up_arraw_iv)
					.setVisibility(View.VISIBLE);
			popupWindow.setAnimationStyle(R.style.comment_manager_anim_down);
		}
		popupWindow.showAtLocation(anchor, Gravity.TOP | Gravity.LEFT, offsetX,
				offsetY);
	}

	/**
	 * Sends the raw input with replyToId as the refer id. closeInput runs as soon as the command
	 * is queued, not when it succeeds.
	 */
	public void doSendComment() {
		String content = commentInput.getText().toString();

		if (!content.isEmpty()) {
			putDataCommand(DataCommandFactory.getInstance()
					.writeComment(circleId, postId, replyToId, "", content, null,
							null, null, this));

			closeInput();
		}
	}

	public void closeInput() {
		panelContainer.hideAllPanels();
		commentInput.clearFocus();
		commentInput.setText("");
		commentInput.setHint("\u6211\u6765\u8bf4\u4e24\u53e5");
		// This is reset to an empty string rather than null, which writeComment receives as the
		// refer id for a plain comment.
		replyToId = "";
	}

	@Override
	public void onSuccess(IDataCommand command, long requestId, int resultCount) {
		super.onSuccess(command, requestId, resultCount);
		switch (command.getCommand()) {
		case CMD_WRITE_COMMENT: {
			// In sort 2, the new comment goes to the head of commentList. In other sorts it is
			// added locally only once every page is loaded, so it lands after the last fetched
			// comment; otherwise only a toast is shown.
			if (sortType == 2) {
				generateLocalComment(command, 2);
				float displayDesity = AppEngine.getInstance()
						.getContext().getResources().getDisplayMetrics().density;
				// Scrolls to position getCount() with a top offset of 60 dp, for example 120 px at
				// density 2.
				mListView.setSelectionFromTop(mListView.getCount(), (int) (60 * displayDesity));
			} else {
				if (mHadPullAllComment) {
					generateLocalComment(command, 1);
					float displayDesity = AppEngine.getInstance()
							.getContext().getResources().getDisplayMetrics().density;
					mListView.setSelectionFromTop(mListView.getCount(), (int) (60 * displayDesity));
				} else {
					ToastUtil.show(this,
							"\u8bc4\u8bba\u6210\u529f!",
							Toast.LENGTH_SHORT);
				}
			}
			commentAdapter.refresh();

			/* 增加current serial的评论数目 */
			if (currentSerialItem != null) {
				// The local counters are bumped by one so the caller sees the change through
				// dataChanged without refetching.
				currentSerialItem.iCommentNum = currentSerialItem.iCommentNum + 1L;

				dataChanged = true;

				Circle oldCircle = CircleManager.getInstance().getCircle(this.circleId);
				// 更新圈资源
				if (oldCircle != null && this.isFirstEpisode == true) {
					// The circle's resource counter is updated only for the first episode, and
					// only when its resource id equals this resourceId.
					CircleResourceModule resource = oldCircle.getResourceModule();
					if (resource != null
							&& this.resourceId.equals(resource.sResourceId)) {
						resource.iCommentNum = resource.iCommentNum + 1;
					}
				}

			}
			break;
		}
		case CMD_GET_COMMENT: {
			GetCommentCommand getCmd = (GetCommentCommand) command;
			// A refresh replaces the list and a paged load appends to it.
			if (getCmd.isRefresh() || commentList == null) {
				commentList = getCmd.getCommentList();
			} else {
				commentList.addAll(getCmd.getCommentList());
			}

			// A count of 0 ends paging and shows the end message in the footer. A positive count
			// clears the flag and hides the footer. A negative count changes neither.
			if (resultCount == 0) {
				mHadPullAllComment = true;
				mListView.setFootStatus("\u5df2\u7ecf\u6ca1\u6709\u66f4\u591a\u5185\u5bb9\u4e86...",
						false);
			} else if (resultCount > 0) {
				mHadPullAllComment = false;
				mListView.setFootViewVisible(false);
			}
			commentAdapter.refresh();
			break;
		}
		case CMD_PRAISE: {
			PraiseCommand praiseCmd = (PraiseCommand) command;
			// The new praise count is written to every list that holds this comment id.
			setCommentPraiseNum(praiseCmd.getCommentId(), praiseCmd.getPraiseNum());
			commentAdapter.refresh();
			break;
		}
		case CMD_GET_RESOURCE_SERIAL: {
			ResourceSerialCommand serialCommand = (ResourceSerialCommand) command;
			// postId may first become known here when the intent omitted it, so the adapter is
			// pointed at the new id.
			postId = serialCommand.getPostId();
			resourceTitle = serialCommand.getResourceTitle();
			novelBrief = serialCommand.getNovelBrief();
			webUrl = serialCommand.getWebUrl();
			commentAdapter.setCircleId(circleId);
			commentAdapter.setPostId(postId);
			break;
		}
		case CMD_DEL_POST: {
			DelPostCommand sendCmd = (DelPostCommand) command;
			// Runs for any delete type. The serial count drops by one and dataChanged is set even
			// when currentSerialItem is null.
			delComment(sendCmd.getCommentId());

			/* 减少current serial的评论数目 */
			if (currentSerialItem != null) {
				currentSerialItem.iCommentNum = currentSerialItem.iCommentNum - 1L;
			}

			dataChanged = true;

			ToastUtil.show(this,
					"\u5220\u9664\u8bc4\u8bba\u6210\u529f",
					Toast.LENGTH_SHORT);
			commentAdapter.refresh();
			break;
		}
		case CMD_GET_POSTDEAIL_BY_ANCHOR_COMENT: {
			AnchorCommentCommand anchorCommand = (AnchorCommentCommand) command;
			// The anchor result replaces commentList and gives the adapter the anchor's index. The
			// list then jumps to position 2 with a 60 dp offset.
			commentList = anchorCommand.getCommentList();
			commentAdapter.anchorIndex = anchorCommand.getAnchorIndex();
			commentAdapter.refresh();
			float displayDesity = CommonUtils.getScreenDensity();
			mListView.setSelectionFromTop(2, (int) (60 * displayDesity));
			break;
		}
		case CMD_GET_POST_DETAIL: {
			GetPostDetailCommand postDetail = (GetPostDetailCommand) command;
			// Replaces the hot and friend lists. For business id 2 the server's video info
			// overrides the one built from the intent.
			hotCommentList = postDetail.getHotCommentList();
			friendCommentList = postDetail.getFriendCommentList();

			if (businessId == 2) {
				videoInfo = postDetail.getVideoInfo();
			}
			// Clears any anchor index left by an earlier anchor load.
			commentAdapter.anchorIndex = 0;
			commentAdapter.refresh();
			break;
		}
		case CMD_NICE_POST: {
			SetNicePostCommand niceCmd = (SetNicePostCommand) command;
			if (niceCmd.getManageType() == 1) {
				addHotComment(niceCmd.getComment());
				ToastUtil.show(this,
						"\u52a0\u7cbe\u8bc4\u8bba\u6210\u529f...",
						Toast.LENGTH_SHORT);
			} else {
				removeHotComment(niceCmd.getComment());
				ToastUtil.show(this,
						"\u53d6\u6d88\u52a0\u7cbe\u6210\u529f...",
						Toast.LENGTH_SHORT);
			}
			commentAdapter.refresh();
			break;
		}
		default:
			break;
		}
	}

	@Override
	public void onFail(IDataCommand command, long requestId, int errorCode) {
		super.onFail(command, requestId, errorCode);
		// Every failure shows a toast whose text comes from CommandErrorMessages for the error
		// code.
		ToastUtil.show(NovelDetailActivity.this, CommandErrorMessages.getErrorMessage(errorCode),
				Toast.LENGTH_SHORT);
		// Only comment-list failures change the footer state. Code 100002 ends paging, code 100001
		// keeps paging allowed but shows a footer message, and other codes only refresh.
		if (command.getCommand() == IDataCommand.Command.CMD_GET_COMMENT) {
			if (errorCode == 100002) {
				mHadPullAllComment = true;
				GetCommentCommand getCmd = (GetCommentCommand) command;
				// After 100002, a failed paged load shows the end message, while a failed refresh
				// just hides the footer.
				if (!getCmd.isRefresh()) {
					mListView.setFootStatus("\u5df2\u7ecf\u6ca1\u6709\u66f4\u591a\u5185\u5bb9\u4e86...",
							false);
				} else {
					mListView.setFootViewVisible(false);
				}
			} else if (errorCode == 100001) {
				mListView.setFootStatus("\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc...",
						false);
			}
			commentAdapter.refresh();
		}
	}

	public void pullCommonCommentList() {
		// Any pending comment fetch is removed first, so only one getComment is queued at a time.
		if (isCommandExist(IDataCommand.Command.CMD_GET_COMMENT)) {
			removeDataCommand(IDataCommand.Command.CMD_GET_COMMENT);
		}

		mHadPullAllComment = false;
		mListView.setFootViewVisible(true);

		mListView.setFootStatus("\u6b63\u5728\u52a0\u8f7d\u4e2d...", true);

		// Time 0 and an empty id request the first page in the current sortType.
		putDataCommand(DataCommandFactory.getInstance()
				.getComment(postId, 0L, "", PULL_COMMENT_COUNT, sortType, 2, this));

	}

	public void pullPostDetail() {
		// A post detail request is skipped while another one is already queued.
		if (!isCommandExist(IDataCommand.Command.CMD_GET_POST_DETAIL)) {
			mListView.setFootViewVisible(true);

			mListView.setFootStatus("\u6b63\u5728\u52a0\u8f7d\u4e2d...", true);

			putDataCommand(DataCommandFactory.getInstance().getPostDetailWithComments(postId, circleId, false, sortType, this));
		}
	}

	public void pullMoreComment() {
		Logger.logDebugTagged("comment", "pullMoreComment mHadPullAllComment:"
				+ mHadPullAllComment);
		// Three guards apply: paging has not ended, no comment fetch is pending, and postId is
		// known. Otherwise the call is a no-op.
		if (!mHadPullAllComment
				&& !isCommandExist(IDataCommand.Command.CMD_GET_COMMENT)
				&& !TextUtils.isEmpty(postId)) {
			mListView.setFootViewVisible(true);
			mListView.setFootStatus("\u6b63\u5728\u52a0\u8f7d\u4e2d...",
					true);

			long time = 0;
			String cmtId = "";
			// The cursor is the last comment in commentList, whose time and id are sent. An empty
			// list sends 0 and "", the same values as the first-page request.
			if (commentList != null && commentList.size() > 0) {
				Comment oldestCmt = commentList.get(commentList.size() - 1);
				time = oldestCmt.getLTime();
				cmtId = oldestCmt.getSPid();
			}

			putDataCommand(DataCommandFactory.getInstance()
					.getComment(postId, time, cmtId, PULL_COMMENT_COUNT,
							sortType, 2, this));
		}
	}

	public void generateLocalComment(IDataCommand command, int CMT_SORT_TYPE) {
		// Builds the just-written comment locally from the command's result id and post field plus
		// the current account's nickname, face icon and id, so it appears without a refetch.
		WriteCommentCommand postCmd = (WriteCommentCommand) command;
		PostFieldDetail content = postCmd.getPostField();
		String refer = postCmd.getReferPid();

		Comment localComment = new Comment();
		localComment.sPid = postCmd.getResultPid();
		localComment.stPostField = content;
		localComment.stPostUser = new UserInfo();
		localComment.stPostUser.sNickname = AccountManager.getInstance().getNickname();
		localComment.stPostUser.sFaceIcon = AccountManager.getInstance().getFaceIcon();
		localComment.stPostUser.sUserId = AccountManager.getInstance().getCurrentUserId();
		// A quoted comment is attached only when the refer id is found in one of the three lists
		// through getComment.
		if (refer != null && refer.length() > 0) {
			Comment referComment = getComment(refer);
			if (referComment != null) {
				ReferComment referCmt = new ReferComment(); // 被回复的评论
				referCmt.sPid = referComment.sPid;
				referCmt.stCommentField = referComment.getStPostField();
				referCmt.stUserInfo = referComment.getStPostUser();
				localComment.stReferComment = referCmt;
			}
		}
		// The timestamp comes from CommonUtils.getCurrentMicros and the praise count starts at 0.
		localComment.lTime = CommonUtils.getCurrentMicros();
		localComment.iPraiseNum = 0;

		if (commentList == null) {
			commentList = new ArrayList<Comment>();
		}

		// Sort 2 inserts at the head, and sorts 1 and 3 append. Any other value, such as 4, builds
		// the comment but adds it to no list.
		if (CMT_SORT_TYPE == 2) {
			commentList.add(0, localComment);
		} else if (CMT_SORT_TYPE == 3 || CMT_SORT_TYPE == 1) {
			commentList.add(localComment);
		}
	}

	public ArrayList<Comment> getCommentList() {
		return commentList;
	}

	// 更改顺序提示的图标
	private void updateSortIcon() {
		// Sort 2 gets the reverse icon. Sort 1 and every other value, including 3 and 4, get the
		// positive icon.
		if (sortType == 1) {
			sortButton.setImageResource(R.drawable.article_titlebar_sort_positive_btn);
		} else if (sortType == 2) {
			sortButton.setImageResource(R.drawable.article_titlebar_sort_reverse_btn);
		} else {
			sortButton.setImageResource(R.drawable.article_titlebar_sort_positive_btn);
		}
	}

	public void resetCommentSortType(int sortType) {
		// Drops a pending comment fetch, stores the new type in both the adapter and this
		// activity, and redraws with the current data. It then jumps to position 2 and requests
		// the first page in the new order, whose result arrives in onSuccess under
		// CMD_GET_COMMENT.
		removeDataCommand(IDataCommand.Command.CMD_GET_COMMENT);
		commentAdapter.sortType = this.sortType = sortType;
		mListView.setFootViewVisible(false);
		commentAdapter.refresh();
		float displayDesity = CommonUtils.getScreenDensity();
		mListView.setSelectionFromTop(2, (int) (60 * displayDesity));
		putDataCommand(DataCommandFactory.getInstance()
				.getComment(postId, 0L, "", PULL_COMMENT_COUNT, sortType, 2, this));
	}

	public void sortForwardComment() {
		// Each sort method does nothing when its type is already active, so no refetch is made.
		// Otherwise the icon is updated after the reset.
		if (sortType != 1) {
			resetCommentSortType(1);
			updateSortIcon();
		}
	}

	public void sortBackComment() {
		if (sortType != 2) {
			resetCommentSortType(2);
			updateSortIcon();
		}
	}

	// 热评排序
	public void sorthotComment() {
		if (this.sortType != 4) {
			resetCommentSortType(4);
			updateSortIcon();
		}
	}

	// 加精排序
	public void sorthostComment() {
		if (this.sortType != 3) {
			resetCommentSortType(3);
			updateSortIcon();
		}
	}

	public ArrayList<Comment> getFriendCommentList() {
		return friendCommentList;
	}

	// 获取热评列表数据
	public ArrayList<Comment> getHotCommentList() {
		return hotCommentList;
	}

	public VideoInfo getVideoInfo() {
		return videoInfo;
	}

	public String getResourceTitle() {
		return resourceTitle;
	}

	public String getNovelBrief() {
		return novelBrief;
	}

	public String getWebUrl() {
		// Business id 1 returns the stored url, and business id 2 returns the video's url once
		// videoInfo exists. Every other case returns null.
		if (businessId == 1) {
			return webUrl;
		} else if (businessId == 2 && videoInfo != null) {
			return videoInfo.sUrl;
		}

		return null;
	}

	public Comment getComment(String commentId) {
		// Lists are searched in the order paged, hot, friend, and the first comment whose id
		// matches is returned. No match returns null.
		if (commentList != null) {
			for (Comment comment : commentList) {
				if (comment.getSPid().equals(commentId)) {
					return comment;
				}
			}
		}

		if (hotCommentList != null) {
			for (Comment comment : hotCommentList) {
				if (comment.getSPid().equals(commentId)) {
					return comment;
				}
			}
		}

		if (friendCommentList != null) {
			for (Comment comment : friendCommentList) {
				if (comment.getSPid().equals(commentId)) {
					return comment;
				}
			}
		}
		return null;
	}

	public void delComment(String commentId) {
		// Removes at most the first match from each list. Breaking right after remove keeps the
		// for-each loop from advancing over a list it has just changed.
		if (commentList != null) {
			for (Comment comment : commentList) {
				if (comment.getSPid().equals(commentId)) {
					commentList.remove(comment);
					break;
				}
			}
		}

		if (hotCommentList != null) {
			for (Comment comment : hotCommentList) {
				if (comment.getSPid().equals(commentId)) {
					hotCommentList.remove(comment);
					break;
				}
			}
		}

		if (friendCommentList != null) {
			for (Comment comment : friendCommentList) {
				if (comment.getSPid().equals(commentId)) {
					friendCommentList.remove(comment);
					break;
				}
			}
		}
	}

	public void setCommentPraiseNum(String commentId, int praiseNum) {
		// Each list is searched because one id can be present in more than one of them. Only the
		// first match per list is updated.
		if (commentList != null) {
			for (Comment comment : commentList) {
				if (comment.getSPid().equals(commentId)) {
					comment.iPraiseNum = praiseNum;
					break;
				}
			}
		}

		if (hotCommentList != null) {
			for (Comment comment : hotCommentList) {
				if (comment.getSPid().equals(commentId)) {
					comment.iPraiseNum = praiseNum;
					break;
				}
			}
		}

		if (friendCommentList != null) {
			for (Comment comment : friendCommentList) {
				if (comment.getSPid().equals(commentId)) {
					comment.iPraiseNum = praiseNum;
					break;
				}
			}
		}
	}

	public void addHotComment(Comment comment) {
		// Creates the list on first use. A comment already contained in it, by equals, is not
		// added again; otherwise sort 2 puts it at the head and every other sort appends it.
		if (hotCommentList == null) {
			hotCommentList = new ArrayList<Comment>();
		}
		if (!hotCommentList.contains(comment)) {
			if (sortType == 2) {
				hotCommentList.add(0, comment);
			} else {
				hotCommentList.add(comment);
			}
		}
	}

	public void removeHotComment(Comment comment) {
		// Removes the comment using equals; a null list is ignored.
		if (hotCommentList != null) {
			hotCommentList.remove(comment);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 200 is used by both ways of opening the friend picker: typing '@' and the
		// at button.
		if (requestCode == 200) {
			if (resultCode == RESULT_OK) {
				ArrayList<UserInfo> atList = InviteCache.getInstance()
						.getSelectedUsers();
				// A null selection returns early, which also skips reopening the keyboard panel
				// below.
				if (atList == null) {
					return;
				}

				for (UserInfo friend : atList) {
					TextFormatter.getInstance().appendUser(commentInput, friend);
				}
			}

			// If panel 1 was open before the picker, it is reopened 200 ms later on the app
			// handler.
			if (panelState == 1) {
				Handler h = AppEngine.getInstance().getHandler();
				h.postDelayed(new Runnable() {

					@Override
					public void run() {
						panelContainer.showPanel(1);
					}
				}, 200L);
			}
		}
	}
}
