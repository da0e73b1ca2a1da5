/*
 * Shows the user's messages and loads them in pages of 20 through data commands, routing taps to a
 * novel detail, post or circle screen. Messages live in the shared MessageManager, which the
 * adapter reads on refresh. The command callbacks onSuccess and onFail update the empty view, the
 * footer and each message's state. refreshData loads the first page and pullMoreContent the page
 * after the last held message. onNewIntent and onResume reload the first page when the activity is
 * reused.
 */
package com.dw.quan.mymessage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Toast;

import com.dw.quan.BaseActivity;
import com.dw.quan.R;
import com.dw.quan.article.ArticleActivity;
import com.dw.quan.data.DataCommandFactory;
import com.dw.quan.data.MyMessage;
import com.dw.quan.data.MessageManager;
import com.dw.quan.data.command.ApproveCommand;
import com.dw.quan.data.command.CommandErrorMessages;
import com.dw.quan.data.command.FollowCircleCommand;
import com.dw.quan.data.command.IDataCommand;
import com.dw.quan.data.command.IDataCommand.Command;
import com.dw.quan.data.jce.circle.ResourceIdent;
import com.dw.quan.data.jce.circle.VideoInfo;
import com.dw.quan.detailquan.DetailQuanActivity;
import com.dw.quan.storage.DataPersistence;
import com.dw.quan.util.Logger;
import com.dw.quan.novel.NovelDetailActivity;
import com.dw.quan.ui.base.PullUpListView;
import com.dw.quan.ui.base.ToastUtil;

import java.util.ArrayList;

public class MyMessageActivity extends BaseActivity implements PullUpListView.ScrollStateListener {
	private MyMessageListView messageListView = null;
	private MyMessageAdapter adapter = null;
	/**
	 * Set when a success returns seq 0 or a failure returns 100002; while true, pullMoreContent
	 * does nothing.
	 */
	private boolean hasNoMoreContent = false;
	/**
	 * Set by onNewIntent and consumed by the next onResume, so a reused activity reloads the first
	 * page once.
	 */
	private boolean needsRefresh = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_message);

		InitView();
		InitData();

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clears the adapter's reference back to this activity once it is destroyed.
		adapter.activity = null;

	}

	public void InitView() {

		Button btnNothing = (Button) findViewById(R.id.my_message_nothing);
		btnNothing.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				MyMessageActivity.this.finish();

			}
		});

		messageListView = (MyMessageListView) findViewById(R.id.lv_my_message);
		messageListView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
		// The adapter starts empty and is filled from MessageManager on refresh; the footer is
		// created but stays hidden until a page load starts.
		adapter = new MyMessageAdapter(this, null);
		messageListView.initFooterView();
		messageListView.setFootViewVisible(false);
		messageListView.setAdapter(adapter);
		messageListView.setScrollStateListener(this);
		messageListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Items of kind 1 or 2 open the novel detail screen; any other kind is routed by
				// message type instead.
				MyMessage message = (MyMessage) parent.getAdapter().getItem(
						position);
				if (message != null) {
					if (message.getKind() == 1
							|| message.getKind() == 2) {
						Intent intent = new Intent();
						intent.setClass(MyMessageActivity.this,
								NovelDetailActivity.class);
						intent.putExtra("circleid", message.getCircleId());
						intent.putExtra("postid", message.getMsgText());
						VideoInfo videoInfo = message.getVideoInfo();
						// A video with a non-empty name is sent as business id 2 with its score,
						// actors, director, web and cover URLs; otherwise the message's resource
						// identity supplies the resource, serial and business ids.
						if (videoInfo != null && videoInfo.sName != null
								&& videoInfo.sName.length() > 0) {
							intent.putExtra("businessid", 2);
							intent.putExtra("resourcetitle", videoInfo.sName);

							float score = videoInfo.fScore;
							intent.putExtra("videoscore", score);

							String videoActor = videoInfo.sActor;
							intent.putExtra("videoactor", videoActor);

							String videoDirector = videoInfo.sDirector;
							intent.putExtra("videodirector", videoDirector);

							String videoUrl = videoInfo.sUrl;
							intent.putExtra("weburl", videoUrl);

							String imageUrl = videoInfo.sImage;
							intent.putExtra("coverurl", imageUrl);

						} else {
							ResourceIdent resourceIdent = message
									.getResourceIdent();
							intent.putExtra("resourceid",
									resourceIdent.sResourceId);
							intent.putExtra("serialid",
									resourceIdent.sSerialId);
							intent.putExtra("businessid",
									resourceIdent.eBusinessId);
						}

						// Types 5, 10 and 19 anchor on the reply comment and types 6 and 11 on the
						// referred comment; a type 6 message whose referred text is "c1" opens
						// with anchorId "c1", and null text adds no anchor.
						if (message.getMsgType() == 5
								|| message.getMsgType() == 10
								|| message.getMsgType() == 19) {
							if (message.getReplyCommentText() != null) {
								intent.putExtra("anchorId",
										message.getReplyCommentText());
							}
						} else if (message.getMsgType() == 6
								|| message.getMsgType() == 11) {
							if (message.getReferCommentText() != null) {
								intent.putExtra("anchorId",
										message.getReferCommentText());
							}
						}
						
						startActivityForResult(intent, 25);
						
					} else {
						// Types 1 to 4 open the circle, types 5 to 8, 10 to 12, 18 and 19 open the
						// post, and any other type is ignored.
						switch (message.getMsgType()) {
						case 1:
						case 2:
						case 3:
						case 4:
							OpenCircle(message);
							break;
						case 5:
						case 6:
						case 7:
						case 8:
						case 10:
						case 11:
						case 12:
						case 18:
						case 19:
							OpenPost(message);
							break;
						default:
							break;
						}
					}
				}
			}
		});

	}

	public void InitData() {

		// Cached messages are shown at once, before the request started by refreshData returns.
		if (MessageManager.getInstance().hasCachedMessages()) {
			adapter.refresh();
		}

		refreshData();

		ArrayList<MyMessage> messages = MessageManager.getInstance()
				.getMessages();
		// Only the non-empty case is handled here; an empty result is handled by
		// dealWithEmptyContent in the callbacks.
		if (messages != null && messages.size() > 0) {
			View nothingView = findViewById(R.id.rl_my_message_nothing);
			if (nothingView != null) {
				nothingView.setVisibility(View.GONE);
			}
			messageListView.setVisibility(View.VISIBLE);
		}
	}
	
	public void OpenPost(MyMessage message){
		Intent intent = new Intent(this, ArticleActivity.class);
		intent.putExtra("postid", message.getMsgText());
		intent.putExtra("circleid", message.getCircleId());
		intent.putExtra("circlename", message.getCircleName());
		
		if (message.getMsgType() == 5
				|| message.getMsgType() == 10
				|| message.getMsgType() == 19) {
			if (message.getReplyCommentText() != null) {
				intent.putExtra("anchorId",
						message.getReplyCommentText());
			}
		} else if (message.getMsgType() == 6
				|| message.getMsgType() == 11) {
			if (message.getReferCommentText() != null) {
				intent.putExtra("anchorId",
						message.getReferCommentText());
			}
		}

		intent.putExtra("comefrom", ArticleActivity.COMEFROM_MYMESSGAGE);
		startActivityForResult(intent, 21);
	}

	public void OpenCircle(MyMessage message) {
		// A message without a circle id opens nothing.
		if (!TextUtils.isEmpty(message.getCircleId())) {
			Intent intent = new Intent();
			intent.setClass(MyMessageActivity.this, DetailQuanActivity.class);
			intent.putExtra("circleid", message.getCircleId());
			intent.putExtra("backBtnText", "我的消息");
			startActivity(intent);
		}
	}

	@Override
	public void refreshData() {
		// Skips the request while a get-message command exists, so repeated resumes queue no
		// duplicate load; the first page starts at time 0 with an empty page key.
		if (!isCommandExist(Command.CMD_GET_MY_MESSAGE)) {

			putDataCommand(DataCommandFactory.getInstance()
					.getMyMessage(0, "",
							20, this));
		}
	}

	@Override
	public void onSuccess(IDataCommand command, long result, int seq) {
		super.onSuccess(command, result, seq);

		if (command.getCommand() == Command.CMD_GET_MY_MESSAGE) {

			dealWithEmptyContent();
			adapter.refresh();

			if (seq == 0) { // 返回0表示已经无更多内容
				hasNoMoreContent = true;
				messageListView.setFootStatus("已经没有更多内容了...", false);
			} else {
				messageListView.setFootViewVisible(false);
			}

		} else if (command.getCommand() == Command.CMD_APPROVE) {
			// The approve command carries its message key, used to find that message, set its
			// count parameter to 1, redraw and persist it.
			String msgKey = ((ApproveCommand) command).getMessageKey();
			MyMessage message = MessageManager.getInstance().getMessageById(
					msgKey);
			if (message != null) {
				message.setCountParam(1);
				adapter.notifyDataSetChanged();
				DataPersistence.getInstance().saveMyMessage(message);
			}
		} else if (command.getCommand() == Command.CMD_FOLLOW_CIRCLE) {
			String key = ((FollowCircleCommand) command).getSource();
			MyMessage msg = MessageManager.getInstance().getMessageById(key);
			if (msg != null) {
				// seq 1 sets the count parameter to 3; seq 2 and seq 3 show a toast and reset it
				// to 0; any other seq leaves it unchanged but still redraws and saves the message.
				if (seq == 1) {
					msg.setCountParam(3);

				} else if (seq == 2) {
					ToastUtil.showToast(this, "等待圈主审核中...",
							Toast.LENGTH_SHORT);
					msg.setCountParam(0);

				} else if (seq == 3) {
					ToastUtil.showToast(this, "圈子已冻结！", Toast.LENGTH_SHORT);

					msg.setCountParam(0);
				}
				adapter.notifyDataSetChanged();
				DataPersistence.getInstance().saveMyMessage(msg);
			}
		}
	}

	@Override
	public void onFail(IDataCommand command, long result, int seq) {
		super.onFail(command, result, seq);

		if (command.getCommand() == Command.CMD_GET_MY_MESSAGE) {

			// 100002 is handled like an empty last page, 100001 shows a network message in the
			// footer, and any other code toasts the text looked up for it.
			if (seq == 100002) {
				hasNoMoreContent = true;
				dealWithEmptyContent();
				messageListView.setFootStatus("已经没有更多内容了...", false);

			} else
					if (seq == 100001) {
				messageListView.setFootStatus("网络异常，请检查网络...", false);
			} else {
				ToastUtil.showToast(this,
						CommandErrorMessages.getErrorMessage(seq),
						Toast.LENGTH_SHORT);
			}
		}
		
	}

	public void pullMoreContent() {
		if (hasNoMoreContent) {
			return;
		}

		// A page load already pending blocks another one while scrolling.
		for (int i = 0; i < pendingCommands.size(); i++) {
			if (pendingCommands.get(i).getCommand() == Command.CMD_GET_MY_MESSAGE) {
				return;
			}
		}

		messageListView.setFootViewVisible(true);
		messageListView.setFootStatus("正在加载中...", true);

		MyMessage lastMessage = MessageManager.getInstance()
				.getLastMessage();
		String startPageKey = null;
		long startMessageId = 0;
		// The last held message is the paging cursor, with its id as page key and its time as
		// start value; with no message held the request starts at 0 with a null key.
		if (lastMessage != null) {
			startPageKey = lastMessage.getMsgId();
			startMessageId = lastMessage.getMsgTime();
		}

		putDataCommand(DataCommandFactory.getInstance()
				.getMyMessage(startMessageId, startPageKey,
						20, this));

	}

	@Override
	public void onScrollStateChanged2(AbsListView view, int scrollState) {
		// The adapter is reloaded only when scrolling stops, but every state change is passed on
		// to it.
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			adapter.refresh();
		}
		adapter.setScrollState(scrollState);
	}

	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	public void acceptJoinCircle(String circleId, String userId,
			String messageKey, int messageType) {
		// Queues an approve command; its success is handled under CMD_APPROVE in onSuccess.
		putDataCommand(DataCommandFactory.getInstance()
				.createApproveCommand(circleId, userId, messageKey,
						messageType, this));
	}

	public void followCircle(String messageKey, String circleId, String sUserId) {
		putDataCommand(DataCommandFactory.getInstance()
				.createFollowCircleCommand(messageKey, circleId, sUserId, this));
	}

	/**
	 * Shows the empty-state layout and hides the list when MessageManager holds no messages, null
	 * or empty, and the reverse otherwise.
	 */
	public void dealWithEmptyContent() {
		View nothingView = findViewById(R.id.rl_my_message_nothing);
		ArrayList<MyMessage> messages = MessageManager.getInstance()
				.getMessages();
		if (messages != null && messages.size() > 0) {
			if (nothingView != null) {
				nothingView.setVisibility(View.GONE);
			}
			messageListView.setVisibility(View.VISIBLE);
		} else {
			if (nothingView != null) {
				nothingView.setVisibility(View.VISIBLE);
			}
			messageListView.setVisibility(View.GONE);
		}
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see it; the reload waits for
        // onResume.
        setIntent(intent);
        Logger.logDebugTagged("resume", "onNewIntent");
        
        needsRefresh = true;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		if (needsRefresh) {
			Logger.logDebugTagged("resume", "refreshData");
			refreshData();
			// Clearing the flag keeps later resumes without a new intent from reloading.
			needsRefresh = false;
		}
	}
}
