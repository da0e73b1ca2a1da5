/*
 * Lets the user forward an existing post into one of their circles. onCreate resolves the post by
 * id from PostManager, then from PostCache, and closes with a toast if neither has it. The circle
 * list comes from CircleManager's cache or, when that is empty, from a getCircleList command whose
 * success reloads the adapter. Tapping a circle opens a confirmation dialog, and confirming issues
 * a writePost command whose outcome is reported in onSuccess or onFail.
 */
package com.dw.quan.myquan;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.dw.quan.BaseActivity;
import com.dw.quan.R;
import com.dw.quan.data.Circle;
import com.dw.quan.data.CircleManager;
import com.dw.quan.data.DataCommandFactory;
import com.dw.quan.data.Post;
import com.dw.quan.data.PostCache;
import com.dw.quan.data.PostManager;
import com.dw.quan.data.command.CommandErrorMessages;
import com.dw.quan.data.command.IDataCommand;
import com.dw.quan.data.command.WritePostCommand;
import com.dw.quan.data.jce.circle.VoteItem;
import com.dw.quan.ui.base.ConfirmDialog;
import com.dw.quan.ui.base.ToastUtil;

import java.util.ArrayList;

public class ForwardQuanListActivity extends BaseActivity{

	private ListView listView = null;

	private CircleListAdapter adapter = null;

	private String postId;

	/**
	 * Resolved once in onCreate; the dialog callback reads it when building the forward command.
	 */
	private Post post;

	/**
	 * Set by a row tap and read by the dialog's confirm handler, then cleared to null once the
	 * command is issued.
	 */
	private Circle selectedCircle;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.myquan_activity_select_mypage);

		postId = this.getIntent().getStringExtra("postid");
		post = PostManager.getInstance().getPost(postId);
		if (post == null)
			post = PostCache.getInstance().getPost(postId);
		if (post == null) {
			ToastUtil.show(this, "帖子信息出错!", Toast.LENGTH_SHORT);
			this.finish();
			return;
		}

		// InitView must run first because InitData uses the adapter that InitView creates.
		InitView();
		InitData();
	}

	public void InitView() {

		Button btnBack = (Button) findViewById(R.id.btn_back);
		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		listView = (ListView) findViewById(R.id.forward_listview);
		listView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
		adapter = new CircleListAdapter();
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Clicks come from visible rows, so position is within the list and getItem
				// returns a circle.
				selectedCircle = (Circle) adapter.getItem(position);
				ConfirmDialog confirmDialog = new ConfirmDialog(
						ForwardQuanListActivity.this,
						"是否转发到 " + selectedCircle.getCircleName(),
						new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								ArrayList<VoteItem> voteItems = post.getVoteItems();
								ArrayList<Object> items = null;
								if (voteItems != null && voteItems.size() > 0){
									items = new ArrayList<Object>(
											voteItems.size());
									for (VoteItem item : voteItems) {
										Object jceItem = item;
										items.add(jceItem);
									}
								}
								
								// The forward reuses the post's field detail and its source circle
								// id, with the selected circle as the destination.
								if (selectedCircle != null && post != null){
									putDataCommand(DataCommandFactory.getInstance().writePost(
											null, selectedCircle.getCircleId(), post.getPostFieldDetail(), null, post.getCircleId(), "", ForwardQuanListActivity.this));
								}
								selectedCircle = null;
							}
						}, true);
				confirmDialog.show();
			}
		});
	}

	public void InitData() {

		ArrayList<Circle> circles = CircleManager.getInstance().getCircleList(3);
		// A non-empty cached list is shown at once. Otherwise a server fetch is queued, and
		// onSuccess calls loadCircles when it finishes.
		if (circles != null && circles.size() > 0) {
			adapter.loadCircles();
		}
		else {
			ArrayList<Integer> circleTypes = new ArrayList<Integer>();
			circleTypes.add(3);
			putDataCommand(DataCommandFactory.getInstance().getCircleList(circleTypes, false,
					false, false, false, false, false, false, this));
		}
	}

	@Override
	public void onSuccess(IDataCommand cmd, long oldTaskId, int newTaskId) {
		super.onSuccess(cmd, oldTaskId, newTaskId);

		if (cmd.getCommand() == IDataCommand.Command.CMD_WRITE_POST)
			ToastUtil.show(this, "转发成功!", Toast.LENGTH_SHORT);
		else if (cmd.getCommand() == IDataCommand.Command.CMD_GET_CIRCLE_LIST) {
			adapter.loadCircles();
		}

	}

	@Override
	public void onFail(IDataCommand cmd, long oldTaskId, int newTaskId) {
		super.onFail(cmd, oldTaskId, newTaskId);

		if (cmd.getCommand() == IDataCommand.Command.CMD_WRITE_POST) {
			// Write failures prefer the command's own error text and fall back to the generic
			// message for newTaskId when that text is null or empty. Every other failed command
			// shows only the generic message.
			String errorMsg = ((WritePostCommand) cmd).getErrorMsg();
			if (errorMsg == null || errorMsg.length() == 0)
				errorMsg = CommandErrorMessages.getErrorMessage(newTaskId);
			ToastUtil.show(this, errorMsg, Toast.LENGTH_SHORT);
		} else
			ToastUtil
					.show(this, CommandErrorMessages.getErrorMessage(newTaskId), Toast.LENGTH_SHORT);

	}
}
