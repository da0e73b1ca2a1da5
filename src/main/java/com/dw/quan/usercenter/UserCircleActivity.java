/*
 * Lists the circles of one user, or the shared ones under the samelike tag, and opens each in
 * DetailQuanActivity. The list content comes from a CircleAdapter built with userId and tag, and
 * this activity only asks it to reload. When a detail screen returns with refreshcirclelist set,
 * it refetches the user's home-page circle list, then reloads the adapter on success and switches
 * between list and empty layout. On leaving, exit hands dataChanged back to the caller.
 */
package com.dw.quan.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.dw.quan.BaseActivity;
import com.dw.quan.R;
import com.dw.quan.data.Circle;
import com.dw.quan.data.ContextCache;
import com.dw.quan.data.DataCommandFactory;
import com.dw.quan.data.command.CommandErrorMessages;
import com.dw.quan.data.command.IDataCommand;
import com.dw.quan.data.jce.circle.UserAccount;
import com.dw.quan.detailquan.DetailQuanActivity;
import com.dw.quan.myquan.MyquanListView;
import com.dw.quan.ui.base.ToastUtil;

import java.util.ArrayList;

public class UserCircleActivity extends BaseActivity
{
	private MyquanListView listView;
	private CircleAdapter circleAdapter;
	private String userId;
	private UserAccount userAccount = new UserAccount();
	private int accountType;
	/**
	 * Returned to the caller by exit as the dataChanged extra.
	 */
	private boolean dataChanged = false;
	/**
	 * When "samelike", the title changes and dealWithEmptyContent reads the other-circles cache
	 * instead of the user's own.
	 */
	private String tag;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_center_circle);
		Intent intent = getIntent();
		//获取用户ID
		userId = intent.getStringExtra("sUserId");
		tag = intent.getStringExtra("tag");
		//获取帐号类型
		accountType = intent.getIntExtra("eAccountType",
				2);
		// accountType falls back to 2 when the intent has no eAccountType extra.
		userAccount.eAccountType=accountType;
        userAccount.sUserId=userId;
		//获取view
		initView();
		//获取data
		initData();
	}

	public void initView()
	{
		TextView title=(TextView) findViewById(R.id.topbar_title);
		if(tag!=null&&tag.equals("samelike")){
			title.setText("共同喜欢");
		}

		((Button) findViewById(R.id.usercircle_button_back))
		.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				exit();
			}
		});
		
		listView = (MyquanListView) findViewById(R.id.circle_list_view);
		listView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				Circle clickedItem = (Circle)((Circle)parent.getAdapter().getItem(position));
				if (clickedItem != null) {
					Intent intent = new Intent(UserCircleActivity.this, DetailQuanActivity.class);
					intent.putExtra("circleid", clickedItem.getCircleId());
					intent.putExtra("backBtnText", "圈子");
					// Request code 2 is matched in onActivityResult to pick up the detail screen's
					// refresh flag.
					startActivityForResult(intent, 2);
				}
			}
		});
		circleAdapter = new CircleAdapter(userId,tag); 
		listView.setAdapter(circleAdapter);
	}

	public void initData()
	{
		// No data command is sent at start; this only asks the adapter to reload.
		circleAdapter.reloadData();
	}
	/**
	 * Both the back button and the system back key route here, so the caller always gets RESULT_OK
	 * carrying the flag.
	 */
	public void exit() {
		Intent intent = new Intent();
		intent.putExtra("dataChanged", dataChanged);
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	public void onBackPressed() {
		exit();

	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 2 && resultCode == RESULT_OK) {
			// Only a change sets the flag, so a later unchanged detail visit keeps a true left
			// by an earlier one.
			if (data.getBooleanExtra("refreshcirclelist", false)) {
				dataChanged = true;
				// Skips the fetch while one is already pending, though dataChanged is still set.
				if (!isCommandExist(IDataCommand.Command.CMD_USERCENTER_CIRCLE)) {
					putDataCommand(DataCommandFactory.getInstance()
							.getHomePageCircleList(userAccount,
									UserCircleActivity.this));
				}
			}
		}
	}
	@Override
	public void onSuccess(IDataCommand command, long sequenceId,
			int timeToken){
		super.onSuccess(command, sequenceId, timeToken);
		switch(command.getCommand()){
		case CMD_USERCENTER_CIRCLE:
		{
			circleAdapter.reloadData();
			dealWithEmptyContent();
		}
		break;
		}		
	}
	@Override
	public void onFail(IDataCommand command, long timeToken,
			int errcode){
		super.onFail(command, timeToken, errcode);
		switch(command.getCommand()){
		case CMD_USERCENTER_CIRCLE:
			// Only error 100002 on the circle command refreshes the empty layout and adapter; the
			// toast below runs for every failure of any command, 100002 included.
			if(errcode == 100002)
			{
				dealWithEmptyContent();
				circleAdapter.reloadData();
			}
			break;
		}
		ToastUtil.show(this, CommandErrorMessages.getErrorMessage(errcode),
				Toast.LENGTH_SHORT);
	}
	
	public void dealWithEmptyContent() {
		// Emptiness is judged from the circles cached for userId that this screen lists, not from
		// the adapter's own contents.
		ArrayList<Circle> curData = "samelike".equals(tag) ? ContextCache.getInstance().getOtherCircles(userId)
				: ContextCache.getInstance().getCircles(userId);
		//如果这一页的内容为空
		View emptyView = findViewById(R.id.emptyLayout);
		if((curData == null) || (curData.size() == 0))
		{

			if(emptyView != null){
				emptyView.setVisibility(View.VISIBLE);
			}
			listView.setVisibility(View.GONE);
		}

		else
		{
			if(emptyView != null){
				emptyView.setVisibility(View.GONE);
			}
			listView.setVisibility(View.VISIBLE);
		}
	}
	
}
