/*
 * Shows one user's comments as a paged list and lets the viewer forbid or unforbid that user.
 * onCreate reads the user id, nickname and account type from the intent. InitView then wires the
 * buttons and list, and InitData requests the first page of 20. Later pages come through
 * pullMoreContent, which uses the last loaded comment as its cursor. onSuccess and onFail merge
 * each page into comments, track noMoreData and switch between the list and the empty layout,
 * while the forbid button's role-based label decides which confirm dialog and command a tap sends.
 */
package com.dw.quan.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.Toast;

import com.dw.quan.BaseActivity;
import com.dw.quan.R;
import com.dw.quan.data.DataCommandFactory;
import com.dw.quan.data.ContextCache;
import com.dw.quan.data.command.CommandErrorMessages;
import com.dw.quan.data.command.ForbidSayCommand;
import com.dw.quan.data.command.GetMyCommentCommand;
import com.dw.quan.data.command.IDataCommand;
import com.dw.quan.data.jce.circle.Comment;
import com.dw.quan.data.jce.circle.UserAccount;
import com.dw.quan.data.jce.circle.UserInfo;
import com.dw.quan.ui.base.ConfirmDialog;
import com.dw.quan.ui.base.ToastUtil;

import java.util.ArrayList;

public class CommentActivity extends BaseActivity
{
	private CommentListView commentListView = null;
	private CommentAdapter adapter = null;
	/**
	 * Set when a page comes back empty or fails with 100002; while true, pullMoreContent sends
	 * nothing. Any non-empty page resets it to false.
	 */
	private boolean noMoreData = false;
	/**
	 * Null until the first page arrives; afterwards it holds every loaded comment in arrival
	 * order, and its last element is the paging cursor.
	 */
	private ArrayList<Comment> comments = null;
	private UserAccount userAccount = new UserAccount();
	private String userId = "";
	private String nickname = "";
	/**
	 * Kept when the intent has no eAccountType extra; copied into userAccount together with
	 * userId.
	 */
	private int accountType = 2;	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.usercenter_comment);
		Intent intent = getIntent();
		userId = intent.getStringExtra("userid");
		nickname = intent.getStringExtra("nickname");
		accountType = intent.getIntExtra("eAccountType",2);
		userAccount.setUserId(userId);
		userAccount.setAccountType(accountType);
		//获取view
		InitView();
		//获取data
		InitData();
		
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		adapter.activity = null;
	}

	public void InitView(){
		((Button)findViewById(R.id.topbar_button_back)).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		// Sets the label that the click handler below branches on; see updateForbidButton for the
		// role-to-label mapping.
		updateForbidButton();
		((Button)findViewById(R.id.forbidbtn)).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Button btn = (Button)v;
				// Only the exact label 解除禁言 (role 3) takes the unforbid path; any other label
				// sends the forbid-and-delete command.
				if(((Button)v).getText().equals("解除禁言"))
				{	
					//解禁
					Spanned tips = Html.fromHtml("确认解除  <b><font color='#69917a'>"+nickname+"</b> 禁言7天？");
					new ConfirmDialog(CommentActivity.this, tips, new OnClickListener(){
						@Override
						public void onClick(View v) 
						{
							// Looked up when the dialog is confirmed, not when the screen opened,
							// so it reflects the cache at that moment.
							UserInfo user = ContextCache.getInstance().getUserInfo(userId);
							
							// Compared with the forbid call below, only the fourth argument (2
							// here, 1 there) and the last flag (false here, true there) differ.
							putDataCommand(DataCommandFactory.getInstance().forbiddenSayUser("", user, 1, 2, 4, false, CommentActivity.this));
						}
					},true).show();

				}
				else
				{
					//禁言
					Spanned tips = Html.fromHtml("确认禁言并删除 <b><font color='#69917a'>"+nickname+"</b> 最近7天发言？");
					new ConfirmDialog(CommentActivity.this, tips, new OnClickListener(){
						@Override
						public void onClick(View v) 
						{
							UserInfo user = ContextCache.getInstance().getUserInfo(userId);
							
							putDataCommand(DataCommandFactory.getInstance().forbiddenSayUser("", user, 1, 1, 4, true, CommentActivity.this));
						}
					},true).show();

				}
			}
		});
		commentListView = (CommentListView)findViewById(R.id.commentlistview);
		commentListView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
		adapter = new CommentAdapter(this);
		// The footer exists but stays hidden until pullMoreContent shows it with a loading
		// message.
		commentListView.initFooterView();
		commentListView.setFootViewVisible(false);
		commentListView.setAdapter(adapter);
	}
	public void InitData(){
		if(!isCommandExist(IDataCommand.Command.CMD_GET_ALL_COMMENTS)){
			// Start time 0 and an empty id ask for the first page of 20; skipped if a comments
			// request is already pending.
			putDataCommand(DataCommandFactory.getInstance().getAllMyComment(userAccount, 0, "", 20,CommentActivity.this));
		}
	}
	
	/**
	 * Returns the list itself, not a copy: null before the first page, then growing as pages are
	 * appended.
	 */
	public ArrayList<Comment>getDatalist(){
		return comments;
	}
	
	
	@Override
	public void onSuccess(final IDataCommand command,long timeToken, int sequenceId){
		super.onSuccess(command, timeToken, sequenceId);
		switch (command.getCommand())
		{
		case CMD_GET_ALL_COMMENTS:
			GetMyCommentCommand myCommand = (GetMyCommentCommand)command;
			ArrayList<Comment> datalist = myCommand.getComments();
			// The first page is kept as the list itself and later pages are appended to it. If the
			// first page came back null, comments stays null, and a null later page is skipped.
			if(comments == null){
				comments = datalist;
			}else if(datalist != null){
				comments.addAll(datalist);
			}
			
			// An empty page ends paging; on the first page the empty layout replaces the list,
			// otherwise the footer shows the end-of-list text.
			if((datalist == null) || (datalist.size() == 0)){
				noMoreData = true;//已经没有更多内容了!
				//如果第一页的内容就是空的，表示无内容
				if(!myCommand.isFirstPage())
					commentListView.setFootStatus("已经没有更多内容了...",false);
				else
					dealWithEmptyContent();
			}
			else {
				noMoreData = false;
				commentListView.setFootViewVisible(false);//收缩FooterView
			}
			adapter.notifyDataSetChanged();
			break;
		case CMD_FORBIDDEN_SAY:
			ForbidSayCommand forbidSayCommand = (ForbidSayCommand)command;
			// The delete flag is checked first and wins whatever the operate type; otherwise type
			// 1 reads as forbid and any other type as unforbid.
			if (forbidSayCommand.isDeleteContent())
				ToastUtil.show(this, "设置禁言并删除内容成功！", Toast.LENGTH_SHORT);
			else if (forbidSayCommand.getOperateType() == 1)
				ToastUtil.show(this, "设置禁言成功！", Toast.LENGTH_SHORT);
			else
				ToastUtil.show(this, "解除禁言成功！", Toast.LENGTH_SHORT);
			
			// Re-reads the role from ContextCache, so the label changes only if the cache now
			// holds a different role for userId.
			updateForbidButton();
			break;
		}
		
		
	}
	
	@Override
	public void onFail(IDataCommand command,long timeToken, int errcode){
		super.onFail(command, timeToken, errcode);
		switch(command.getCommand()){
		case CMD_GET_ALL_COMMENTS:{
			// 100002 is handled like an empty page and stops paging; 100001 only sets a footer
			// message and leaves noMoreData as it was, so the next pull retries.
			if(errcode == 100002){
				noMoreData = true;
				dealWithEmptyContent();
				commentListView.setFootStatus("已经没有更多内容了...",false);
			}
			else if(errcode == 100001)
				commentListView.setFootStatus("网络异常，请检查网络...",false);
			else
				ToastUtil.show(this, CommandErrorMessages.getErrorMessage(errcode), Toast.LENGTH_SHORT);
		}
		break;
		}
	}

	public void pullMoreContent() {
        // Prevents a request after the end is reached and a duplicate while a comments command is
        // still pending.
        if (noMoreData || isCommandExist(IDataCommand.Command.CMD_GET_ALL_COMMENTS)) {
			return ;
		}
				
		commentListView.setFootViewVisible(true);
		commentListView.setFootStatus("正在加载中...",true);
		Comment pullComment = null;
		// With nothing loaded the cursor stays at 0 and an empty id, the same request InitData
		// sends.
		if (comments == null)
		{
			pullComment = null;
		} else
		{
		  pullComment = comments.get(comments.size()-1);
		}
		
		long startTime = 0;
		String id = "";
		if(pullComment !=null){
			// Example: if the last loaded comment has lTime 500 and sPid "x", the next request
			// passes 500 and "x" with a page size of 20.
			startTime = pullComment.lTime;
			id = pullComment.sPid;
		}
		putDataCommand(DataCommandFactory.getInstance().getAllMyComment(userAccount, startTime, id, 20,CommentActivity.this));
	}

	/**
	 * Judges the whole accumulated list, not the last page, so the empty layout shows only when
	 * nothing has been loaded; a null emptyView is skipped.
	 */
	public void dealWithEmptyContent() {
		//如果这一页的内容为空
		View emptyView = findViewById(R.id.emptyLayout);
		if((comments == null) || (comments.size() == 0)){
			if(emptyView != null)
				emptyView.setVisibility(View.VISIBLE);
			commentListView.setVisibility(View.GONE);
		}
		else{
			if(emptyView != null)
				emptyView.setVisibility(View.GONE);
			commentListView.setVisibility(View.VISIBLE);
		}
	}
	
	// 根据用户角色设置禁言按钮的显示状态
	private void updateForbidButton() {
		Button forbidBtn = (Button) (findViewById(R.id.forbidbtn));
		int role = ContextCache.getInstance().getRole(userId);
		int roleColor = getResources().getColor(R.color.fans_tab_title_color);

		// Role -1 hides the button, 1 and 2 show a disabled 管理员 label, and 3 and 0 get the two
		// action labels. Any other role leaves it enabled with its previous text.
		if (role == -1) {
			forbidBtn.setVisibility(View.GONE);
		} else if (role == 1
				|| role == 2) {
			forbidBtn.setVisibility(View.VISIBLE);
			forbidBtn.setEnabled(false);
			forbidBtn.setText("管理员");
			forbidBtn.setTextColor(roleColor);
		} else {
			forbidBtn.setVisibility(View.VISIBLE);
			forbidBtn.setEnabled(true);
			forbidBtn.setTextColor(getResources().getColorStateList(
					R.color.forbidbtntextcolor));
			
			if (role == 3)
				forbidBtn.setText("解除禁言");
			else if (role == 0)
				forbidBtn.setText("禁言并删除");
		}
	}

}
