/*
 * Shows the circles of one category in a pull-up list and loads them 20 at a time from a running
 * offset. The activity owns the accumulated circles list, and the adapter reads it through
 * getDatalist. onCreate reads the extras, builds the views and requests the first page behind a
 * progress dialog. Each success appends the page, advances the offset, switches between the empty
 * placeholder and the list, and updates the footer. pullMoreContent is reached from the list view
 * through the adapter when more rows are wanted. It asks for the next page unless the end was
 * reached or a request is pending.
 */
package com.dw.quan.categorycirclelist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.dw.quan.BaseActivity;
import com.dw.quan.R;
import com.dw.quan.data.Circle;
import com.dw.quan.data.DataCommandFactory;
import com.dw.quan.data.command.CommandErrorMessages;
import com.dw.quan.data.command.GetSubjectCircleListCommand;
import com.dw.quan.data.command.IDataCommand;
import com.dw.quan.detailquan.DetailQuanActivity;
import com.dw.quan.ui.base.ProgressDialogManager;
import com.dw.quan.ui.base.ToastUtil;

import java.util.ArrayList;

public class CircleListActivity extends BaseActivity {

	private CircleListView listView = null;
	private CircleListAdapter adapter = null;
	/**
	 * Only ever set to true, so once the end is seen, pullMoreContent stops requesting for the
	 * rest of this activity.
	 */
	private boolean reachedEnd = false;
	private String backBtnText = null;
	private String title;
	private int category;
	/**
	 * Count of circles received so far; it is sent as the start position of the next page.
	 */
	private int offset = 0;
	
	private ArrayList<Circle> circles = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.circle_list);
	
		Intent intent = getIntent();
		backBtnText = intent.getStringExtra("backBtnText");
		title = intent.getStringExtra("title");
		category = intent.getIntExtra("category", 0);
		
		InitView();
		
		InitData();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		
		// Drops the adapter's reference to this activity once the activity is destroyed.
		adapter.activity = null;
	}
	
	public void InitView(){
		Button backBtn = (Button) findViewById(R.id.btn_back);
		backBtn.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		
		backBtn.setText(backBtnText);
		
		TextView titleText = (TextView)findViewById(R.id.text_title);
		titleText.setText(title);
		
		listView = (CircleListView) findViewById(R.id.listview);
		listView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
		adapter = new CircleListAdapter(CircleListActivity.this);
		// The footer is created and hidden before the adapter is attached; it becomes visible only
		// when pullMoreContent starts a load.
		listView.initFooterView();
		listView.setFootViewVisible(false);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				Circle circle = (Circle)arg0.getAdapter().getItem(position);
				if (circle != null) {
					Intent intent = new Intent();
					intent.setClass(CircleListActivity.this, DetailQuanActivity.class);
					intent.putExtra("circleid", circle.getCircleId());
					// The category title becomes the back-button label on the detail screen.
					intent.putExtra("backBtnText", title);
					startActivity(intent);
				}
			}
		});
	}
	
	public void InitData(){
		if (!isCommandExist(IDataCommand.Command.CMD_GET_SPECIFIC_CIRCLE_LIST)){
			putDataCommand(DataCommandFactory.getInstance().getSpecificCircleList(category, offset, 20, this));
			ProgressDialogManager.getInstance().show(this, "正在加载圈子数据", true);
		}
	}
	
	public ArrayList<Circle> getDatalist() {
		return circles;
	}
	
	@Override
	public void onSuccess(IDataCommand dataCommand, long token, int result) {
		super.onSuccess(dataCommand, token, result);
		if(dataCommand.getCommand() == IDataCommand.Command.CMD_GET_SPECIFIC_CIRCLE_LIST){
			ArrayList<Circle> list = ((GetSubjectCircleListCommand)dataCommand).getCircles();
			// The first response becomes the list itself, and later pages are appended. Example:
			// pages of 20 and then 7 leave 27 circles and an offset of 27. A null page adds
			// nothing.
			if (circles == null) {
				circles = list;
			} else if (list != null) {
				circles.addAll(list);
			}
			offset += list == null ? 0 : list.size();
			dealWithEmptyContent();
			adapter.notifyDataSetChanged();
			// a result of 0 means there is nothing more to load
			if(result==0){
				reachedEnd = true;
				listView.setFootStatus("已经没有更多内容了...", false);
			} else {
				listView.setFootViewVisible(false);
			}
			ProgressDialogManager.getInstance().dismiss();
		}
	}

	@Override
	public void onFail(IDataCommand dataCommand, long token, int result) {
		super.onFail(dataCommand, token, result);
		if(dataCommand.getCommand() == IDataCommand.Command.CMD_GET_SPECIFIC_CIRCLE_LIST) {
			// Code 100002 is handled like the end of data: the flag is set and the placeholder
			// shows if nothing was loaded. 100001 only updates the footer, leaving reachedEnd
			// false so a later pull retries.
			if (result == 100002) {
				reachedEnd = true;
				dealWithEmptyContent();
				listView.setFootStatus("已经没有更多内容了...", false);
			} else if (result == 100001) {
				listView.setFootStatus("网络异常，请检查网络...",false);
			} else {
				ToastUtil.show(CircleListActivity.this, 
						CommandErrorMessages.getErrorMessage(result), 0);
			}

			// The dialog is dismissed on every failure of this command, whichever branch ran.
			ProgressDialogManager.getInstance().dismiss();
		}
		
	}
	
	public void pullMoreContent() {
		// Both guards are needed: the flag stops requests after the end, and the pending check
		// keeps repeated scroll events from issuing duplicate page requests at the same offset.
		if (!reachedEnd && !isCommandExist(IDataCommand.Command.CMD_GET_SPECIFIC_CIRCLE_LIST)){
			listView.setFootViewVisible(true);
			listView.setFootStatus("正在加载中...", true);
			putDataCommand(DataCommandFactory.getInstance().getSpecificCircleList(category, offset, 20, this));
		}
	}
	
	public void dealWithEmptyContent(){
		// The placeholder may be absent from the layout, hence the null checks. An empty or null
		// list hides the list view.
		View defaultLayout = (View)findViewById(R.id.default_tips);
		if (circles != null && circles.size() > 0){
			if (defaultLayout != null)
				defaultLayout.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
		} else {
			if (defaultLayout != null)
				defaultLayout.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		}
	}
}
