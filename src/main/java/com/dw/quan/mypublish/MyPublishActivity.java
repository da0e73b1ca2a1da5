/*
 * Lists the posts of one user, either the one named in the intent or else the signed-in user, and
 * pages through them. Requests go out as data commands through putDataCommand; onSuccess and
 * onFail react by having the adapter reread the posts ContextCache holds for this user id and by
 * updating the footer and the empty view. Paging starts from MyPublishListView's pull-up, which
 * reaches pullMoreContent through the adapter and uses the last cached post's time and id as the
 * cursor. noMoreData stops further paging once the end of the list is reported.
 */
package com.dw.quan.mypublish;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.dw.quan.BaseActivity;
import com.dw.quan.R;
import com.dw.quan.ServerConfig;
import com.dw.quan.article.ArticleActivity;
import com.dw.quan.audio.AudioPlayer;
import com.dw.quan.data.ContextCache;
import com.dw.quan.data.DataCommandFactory;
import com.dw.quan.data.Post;
import com.dw.quan.data.command.CommandErrorMessages;
import com.dw.quan.data.command.IDataCommand;
import com.dw.quan.data.jce.circle.UserAccount;
import com.dw.quan.data.jce.circle.UserInformation;
import com.dw.quan.account.AccountManager;
import com.dw.quan.ui.base.ToastUtil;
import com.dw.quan.util.CommonUtils;
import com.dw.quan.util.Logger;

import java.util.ArrayList;

/**
 * @description 我的发表
 */

public class MyPublishActivity extends BaseActivity {
	private MyPublishListView listView = null;

	private MyPublishAdapter adapter = null;
	/**
	 * Set when a page fetch returns 0 or fails with 100002; after that pullMoreContent does
	 * nothing for the rest of this activity's life.
	 */
	private boolean noMoreData = false;
	private String userId = "";
	private int accountType = 2;
	private UserAccount userAccount = new UserAccount();
	/**
	 * Decides whether the title reads as the user's own posts.
	 */
	private boolean isSelf = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_publish);
		Intent it = getIntent();
		if (it != null) {
			userId = it.getStringExtra("userid");
			accountType = it.getIntExtra("accounttype", 2);
		}
		// A missing or empty userid falls back to the signed-in user and their account type,
		// replacing any accounttype extra.
		if (userId == null || userId.length() == 0) {
			userId = AccountManager.getInstance().getCurrentUserId();
			accountType = AccountManager.getInstance().getAccountType();
		}
		String self = AccountManager.getInstance().getCurrentUserId();
		// Compared after the fallback, so an intent without userid counts as viewing one's own
		// posts.
		if (self != null && self.equals(userId)) {
			isSelf = true;
		}
		userAccount.sUserId = userId;
		userAccount.eAccountType = accountType;
		// Order matters: InitView reads isSelf set above, and InitData uses the list and adapter
		// InitView creates.
		InitView();
		InitData();

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// With activity null, a later MyPublishAdapter.loadMore matches neither host type and does
		// nothing.
		adapter.activity = null;
	}

	public void InitView() {
		final Button backButton = (Button) findViewById(R.id.back_button);
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		listView = (MyPublishListView) findViewById(R.id.lv_data);
		adapter = new MyPublishAdapter(this);
		adapter.setCircleType(-1);
		// Points the adapter at this user's cached posts instead of its default of the signed-in
		// user.
		adapter.userId = userId;
		listView.initFooterView();
		// The footer exists but stays hidden until a page load starts.
		listView.setFootViewVisible(false);
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Post post = (Post) parent.getAdapter().getItem(position);
				if (post != null) {
					// Posts with a live channel open a browser page built from the server base
					// URL, circle id and post id; others open ArticleActivity with request code
					// 21, which onActivityResult uses to reload.
					if(post.hasLiveChannel()){
						String url = ServerConfig.getQuanUrl() + "liveVideo/" + post.getCircleId() + "/" + post.getPid();
						CommonUtils.openInBrowser(MyPublishActivity.this, url);
					}
					else {
						Intent it = new Intent(MyPublishActivity.this, ArticleActivity.class);
						it.putExtra("postid", post.getPid());
						it.putExtra("circleid", post.getCircleId());
						it.putExtra("circlename", post.getCircleName());
						it.putExtra("gotocomment", false);
						it.putExtra("comefrom", ArticleActivity.COMEFROM_MYPUBLISH);
						startActivityForResult(it, 21);
					}
				}
			}
		});

		TextView titleText = (TextView) findViewById(R.id.title);
		if (isSelf) {
			titleText.setText("我的发表");
		} else {
			// Uses "her" wording only when cached info has eSex 2; no cached info or any other
			// value gives "his".
			UserInformation userInfo = ContextCache.getInstance().getUserInformation(userId);
			if (userInfo != null && userInfo.eSex == 2) {
				titleText.setText("她的发表");
			}
			else {
				titleText.setText("他的发表");
			}
		}
	}

	public void InitData() {
		// First page: time 0 and an empty id ask for the newest 10 posts. Posts already cached are
		// shown at once, before the response arrives.
		IDataCommand command = DataCommandFactory.getInstance().getMyPost(userAccount, 0, "", 10, this);
		this.putDataCommand(command);
		ArrayList<Post> posts = ContextCache.getInstance().getPosts(userId);
		if (posts != null && posts.size() > 0) {
			View empty = findViewById(R.id.empty);
			if (empty != null)
				empty.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			adapter.loadPosts();
			
		}
	}

	@Override
	public void onSuccess(IDataCommand command, long start,int ret) {
		super.onSuccess(command, start,ret);
		switch (command.getCommand()) {
		case CMD_GET_MY_POST: {
			dealWithEmptyContent();
			adapter.loadPosts();
			// A ret of 0 is treated as the end of the list: the footer shows the no-more text and
			// paging stops; any other value hides the footer.
			if (ret == 0) {
				noMoreData = true;
				listView.setFootStatus("已经没有更多内容了...", false);
			} else {
				listView.setFootViewVisible(false);
			}
			break;
		}
		case CMD_DEL_POST: {
			dealWithEmptyContent();
			adapter.loadPosts();
			ToastUtil.show(this, "删除帖子成功...", Toast.LENGTH_SHORT);
			// After a delete, audio playback is stopped.
			AudioPlayer.getInstance().stop();
			break;
		}
		default:
			break;
		}
	}

	@Override
	public void onFail(IDataCommand command, long start,int ret) {
		super.onFail(command, start,ret);
		switch (command.getCommand()) {
		case CMD_GET_MY_POST: {
			// Code 100002 is handled like the end of the list, 100001 shows a network error in the
			// footer, and any other code appears as a toast from CommandErrorMessages.
			if (ret == 100002) {
				noMoreData = true;
				listView.setFootStatus("已经没有更多内容了...", false);
				dealWithEmptyContent();
			} else if (ret == 100001) {
				listView.setFootStatus("网络异常，请检查网络...", false);
			} else {
				String msg = CommandErrorMessages.getErrorMessage(ret);
				ToastUtil.show(this, msg, Toast.LENGTH_SHORT);

			}
			break;
		}
		case CMD_DEL_POST: {
			// A failed delete still rereads the cache before showing the error.
			adapter.loadPosts();
			ToastUtil.show(this, CommandErrorMessages.getErrorMessage(ret), Toast.LENGTH_SHORT);
			break;
		}
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 21: {
			// Reloads only when the article screen returns dataChanged set to true.
			if (data != null) {
				boolean dataChange = data.getBooleanExtra("dataChanged", false);
				if (dataChange) {
					adapter.loadPosts();
				}
			}
		}
		default:
			break;
		}
	}

	public void pullMoreContent() {
		// Skips when paging has ended or a page fetch is already in flight, so repeated pull-ups
		// don't stack requests.
		if (noMoreData) {
			return;
		}
		if (isCommandExist(IDataCommand.Command.CMD_GET_MY_POST)) {
			return;
		}
		if (listView != null) {
			listView.setFootViewVisible(true);
			listView.setFootStatus("正在加载中...", true);
		}
		long time = 0;
		String id = null;
		// The cursor is the last cached post; with none cached, time stays 0 and id null.
		Post post = ContextCache.getInstance().getLastPost(userId);
		if (post != null) {
			id = post.getPid();
			time = post.getTime();
		}
		Logger.logVerboseTagged("datacommand", "pull more my publish post,time = " + time + ",msgid = " + id);
		IDataCommand command = DataCommandFactory.getInstance().getMyPost(userAccount, time, id, 10, this);
		putDataCommand(command);
	}

	/**
	 * Shows the empty view or the list depending on whether ContextCache holds any posts for this
	 * user; the empty view may be absent from the layout.
	 */
	public void dealWithEmptyContent() {
		View empty = findViewById(R.id.empty);
		ArrayList<Post> posts = ContextCache.getInstance().getPosts(userId);
		if (posts != null && posts.size() > 0) {
			if (empty != null)
				empty.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
		} else {
			if (empty != null)
				empty.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		}

	}

}
