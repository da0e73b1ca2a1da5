/*
 * Shows two circle rankings, total and weekly, each in its own list view and RankingAdapter,
 * switched by a radio group. The activity owns both item lists, and the adapters read them through
 * getItems. refreshData asks for the first 20 of both rankings in one command, while
 * pullMoreContent asks for the next 20 of one ranking from its saved start. onSuccess appends the
 * returned pages, stores the next starts and marks a ranking finished when its page comes back
 * empty. Both request paths skip when a top-circle command is already queued.
 */
package com.dw.quan.quanranking;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RadioGroup;

import com.dw.quan.BaseActivity;
import com.dw.quan.R;
import com.dw.quan.data.DataCommandFactory;
import com.dw.quan.data.command.IDataCommand;
import com.dw.quan.data.jce.circle.CircleDetailItem;
import com.dw.quan.data.jce.circle.TopCircleCondition;
import com.dw.quan.data.jce.circle.TopCircleRsp;
import com.dw.quan.detailquan.DetailQuanActivity;

import java.util.ArrayList;

public class QuanRankingActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

	private QuanRankingListView totalListView;
	private QuanRankingListView weeklyListView;
	
	private RankingAdapter totalAdapter;
	private RankingAdapter weeklyAdapter;
	
	/**
	 * Set once a ranking has no further pages; pullMoreContent then returns without a request.
	 */
	private boolean totalNoMore = false;
	private boolean weeklyNoMore = false;

	private boolean showTotalRanking = false;
	/**
	 * These are the start offsets for the next page, as returned in the response. A negative value
	 * makes pullMoreContent show the end footer instead of requesting.
	 */
	private int totalNextStart = 0;
	private int weeklyNextStart = 0;
	/**
	 * Each adapter keeps a reference to its list, so these lists are appended to and cleared in
	 * place and never replaced.
	 */
	private ArrayList<CircleDetailItem> totalItems = new ArrayList<CircleDetailItem>();
	private ArrayList<CircleDetailItem> weeklyItems = new ArrayList<CircleDetailItem>();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quanranking);
        showTotalRanking = getIntent().getBooleanExtra("showtotalranking", false);
        initView();
        initData();
	}
	
	public void initView() {
		Button backBtn = (Button)findViewById(R.id.back_button);
		backBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		totalListView = (QuanRankingListView)findViewById(R.id.listview_totalRanking);
		totalListView.initFooterView();
		totalListView.setFootViewVisible(false);
		totalAdapter = new RankingAdapter(true, this);
		totalListView.setAdapter(totalAdapter);
		totalListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				CircleDetailItem item = (CircleDetailItem)parent.getAdapter().getItem(position);
				if(item != null) {
					Intent intent = new Intent(QuanRankingActivity.this, DetailQuanActivity.class);
					intent.putExtra("circleid", item.stCircleInfo.sCircleId);
					intent.putExtra("circletype", 0);
					// Request code 2 is what onActivityResult checks to react to changes made on
					// the detail screen.
					startActivityForResult(intent, 2);
				}
			}
		});

		weeklyListView = (QuanRankingListView)findViewById(R.id.listview_weeklyRanking);
		weeklyAdapter = new RankingAdapter(false, this);
		weeklyListView.initFooterView();
		weeklyListView.setFootViewVisible(false);
		weeklyListView.setAdapter(weeklyAdapter);
		weeklyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				CircleDetailItem item = (CircleDetailItem)parent.getAdapter().getItem(position);
				if(item != null) {
					Intent intent = new Intent(QuanRankingActivity.this, DetailQuanActivity.class);
					intent.putExtra("circleid", item.stCircleInfo.sCircleId);
					intent.putExtra("circletype", 0);
					startActivityForResult(intent, 2);
				}
			}
		});
		
		RadioGroup typeRadioGroup = (RadioGroup)findViewById(R.id.radioGroup_quanranking);
		// The listener is set before check, so the initial check also runs onCheckedChanged and
		// shows the chosen list.
		typeRadioGroup.setOnCheckedChangeListener(this);
		if (showTotalRanking) {
			typeRadioGroup.check(R.id.radioButton_totalRanking);
		} else {
			typeRadioGroup.check(R.id.radioButton_weeklyRanking);
		}

	}
	
	@Override
	public void onDestroy() {	
		super.onDestroy();
		totalAdapter.activity = null;
		// The adapters drop their activity reference, so a late loadMore from a list view no
		// longer calls into this activity.
		weeklyAdapter.activity = null;
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if(checkedId == R.id.radioButton_totalRanking) {
			totalListView.setVisibility(View.VISIBLE);
			// INVISIBLE rather than GONE keeps the hidden list in the layout.
			weeklyListView.setVisibility(View.INVISIBLE);
		} else if(checkedId == R.id.radioButton_weeklyRanking) {
			totalListView.setVisibility(View.INVISIBLE);
			weeklyListView.setVisibility(View.VISIBLE);
		}
	}
	
	

	public void initData() {	
		// The lists are still empty here, so these calls only bind the adapters to them without
		// redrawing.
		if (totalAdapter != null) totalAdapter.refresh();
		if (weeklyAdapter != null) weeklyAdapter.refresh();
		refreshData();
	}

	protected ArrayList<CircleDetailItem> getItems(boolean totalRanking){
		if (totalRanking)
			return totalItems;
		else
			return weeklyItems;
	}
	
	@Override
	public void refreshData() {
		if(!isCommandExist(IDataCommand.Command.CMD_GET_TOP_CIRCLE)) {
			ArrayList<TopCircleCondition> conditions = new ArrayList<TopCircleCondition>();
			TopCircleCondition totalcondition = new TopCircleCondition();
			totalcondition.eType = 0;    //0是排行榜1是周榜
			totalcondition.iStart = 0;
			totalcondition.iReqCount = 20;
			conditions.add(totalcondition);
			TopCircleCondition weeklycondition = new TopCircleCondition();
			weeklycondition.eType = 1;
			weeklycondition.iStart = 0;
			weeklycondition.iReqCount = 20;
			conditions.add(weeklycondition);

			// Both conditions go in one command, and onSuccess reads one page for each ranking
			// from its response.
			putDataCommand(DataCommandFactory.getInstance().getTopCircle(conditions, this));
		}
	}
	
	/**
	 * Called from RankingAdapter.loadMore when the user pulls up a list.
	 */
	public void pullMoreContent(boolean isTotal) {
		if(isCommandExist(IDataCommand.Command.CMD_GET_TOP_CIRCLE))
			return;
		
		if (isTotal) {
			if (totalNoMore) return;
		} else {
			if (weeklyNoMore) return;
		}
		
		ArrayList<TopCircleCondition> conditions = new ArrayList<TopCircleCondition>();
		TopCircleCondition condition = new TopCircleCondition();
		if (isTotal) {
			condition.eType = 0;    //0是排行榜1是周榜
			condition.iStart = totalNextStart;
			
			// A negative next start marks the end of the ranking, so the footer shows the end
			// status and no request is sent.
			if(condition.iStart < 0){
				totalListView.setFootStatus("已经没有更多内容了...", false); 
				return;
			}
			
			totalListView.setFootViewVisible(true);
			totalListView.setFootStatus("正在加载中...", true);
		} else {
			condition.eType = 1;
			condition.iStart = weeklyNextStart;
			
			if(condition.iStart < 0){
				weeklyListView.setFootStatus("已经没有更多内容了...", false); 
				return;
			}
			
			weeklyListView.setFootViewVisible(true);
			weeklyListView.setFootStatus("正在加载中...", true);
		}
		condition.iReqCount = 20;
		conditions.add(condition);
		
		putDataCommand(DataCommandFactory.getInstance().getTopCircle(conditions, this));
	}

	@Override
	public void onSuccess(IDataCommand cmd, long commandId, int errcode) {
		super.onSuccess(cmd, commandId, errcode);
		
		if (cmd.getCommand() == IDataCommand.Command.CMD_GET_TOP_CIRCLE) {
			TopCircleRsp rsp = (TopCircleRsp)cmd.getResult();
			// Entry 0 of the response holds the total page and entry 1 the weekly page, matching
			// the eType values sent.
			ArrayList<CircleDetailItem> totalItems = rsp.mTopCircle.get(0);
			ArrayList<CircleDetailItem> weeklyItems = rsp.mTopCircle.get(1);
			// commandId is read as 0 for total, 1 for weekly and 2 for both, so an empty page only
			// ends a ranking the command asked for. For example, commandId 1 with an empty total
			// entry leaves totalNoMore untouched.
			if ((totalItems == null || totalItems.size() == 0) && (commandId == 0 || commandId == 2)) {
				totalNoMore  = true;
				totalListView.setFootStatus("已经没有更多内容了...", false);
			}
			if ((weeklyItems == null || weeklyItems.size() == 0) && (commandId == 1 || commandId == 2)) {
				weeklyNoMore = true;
				weeklyListView.setFootStatus("已经没有更多内容了...", false);
			}
			
			// Pages are appended; before a first-page fetch again the lists are cleared.
			if (totalItems != null) {
				this.totalItems.addAll(totalItems);
			}
			if (weeklyItems != null) {
				this.weeklyItems.addAll(weeklyItems);
			}
			
			// Each adapter redraws only when its next start came back, after the new rows have
			// been appended.
			if(rsp.mNextStart.get(0) != null) {
				totalNextStart = rsp.mNextStart.get(0);
				totalAdapter.refresh();
			}
			if(rsp.mNextStart.get(1) != null) {
				weeklyNextStart = rsp.mNextStart == null ? 0 : rsp.mNextStart.get(1);
				weeklyAdapter.refresh();
			}
		}
	}
	
	@Override
	public void onFail(IDataCommand cmd, long commandId, int errcode) {
		super.onFail(cmd, commandId, errcode);
		
		if (cmd.getCommand() == IDataCommand.Command.CMD_GET_TOP_CIRCLE) {
			int id = (int) commandId;
			// commandId is read per ranking as in onSuccess. Code 100002 ends the ranking, 100001
			// clears the finished flag so a later pull can try again, and other codes change
			// nothing.
			if (errcode == 100002) {
				if (id == 0 || id == 2) {
					totalNoMore = true;
					totalListView.setFootStatus("已经没有更多内容了...", false); 
					}
					if (id == 1 || id == 2) {
					weeklyNoMore = true;
					weeklyListView.setFootStatus("已经没有更多内容了...", false); 
				}
			} else if (errcode == 100001) {	
				if (id == 0 || id == 2) {
					totalNoMore = false;
					totalListView.setFootStatus("网络异常，请检查网络...", false);
				}
				if (id == 1 || id == 2) {
					weeklyNoMore = false;
					weeklyListView.setFootStatus("网络异常，请检查网络...", false);
				}
			}
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 2 && resultCode == RESULT_OK && data != null) {
			if (data.getBooleanExtra("circleInfoChanged", false)) {
				if( totalAdapter != null) {
					totalAdapter.refresh();
				}
				if( weeklyAdapter != null) {
					weeklyAdapter.refresh();
				}
			}
			
			// The lists are cleared before refreshData because onSuccess appends. The adapters are
			// notified directly, since RankingAdapter.refresh skips redrawing an empty list.
			if (data.getBooleanExtra("quandestroyed", false)) {
				totalItems.clear();
				weeklyItems.clear();
				totalAdapter.notifyDataSetChanged();
				weeklyAdapter.notifyDataSetChanged();
				refreshData();
			}
		}
	}

}
