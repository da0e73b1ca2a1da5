/*
 * Lists a circle's member ranking under a header that shows the signed-in account and the circle's
 * level progress. onCreate needs a non-empty "circleid" extra and finishes at once without it.
 * Otherwise InitView builds the list and header, and InitData fills the header and queues the
 * score level list command. On success the adapter re-reads the shared ranking list and redraws;
 * any failure shows a toast.
 */
package com.dw.quan.quanmemberranking;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dw.quan.AppEngine;
import com.dw.quan.BaseActivity;
import com.dw.quan.R;
import com.dw.quan.data.Circle;
import com.dw.quan.data.CircleManager;
import com.dw.quan.data.command.CommandErrorMessages;
import com.dw.quan.data.command.GetCircleScoreLevelListCommand;
import com.dw.quan.data.command.IDataCommand;
import com.dw.quan.data.jce.circle.ScoreLevelItem;
import com.dw.quan.account.AccountManager;
import com.dw.quan.ui.base.ToastUtil;
import com.dw.quan.util.CommonUtils;
import com.dw.quan.util.ImageUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class QuanMemberRankingActivity extends BaseActivity {
	
	String circleId;
	QuanMemberRankingListView listView;
	MemberRankingAdapter adapter;
	View headerView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quanmemberranking);
        circleId = getIntent().getStringExtra("circleid");
        if (TextUtils.isEmpty(circleId)) {
        	finish();
        	return;
        }
        // InitView must run first, because InitData looks up views inside headerView, which
        // InitView inflates.
        InitView();
        InitData();
	}
	
	public void InitView() {
		Button backBtn = (Button)findViewById(R.id.back_button);
		backBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		listView = (QuanMemberRankingListView)findViewById(R.id.listView_member);
		adapter = new MemberRankingAdapter(circleId);
		// Pull-up loading does nothing here, so the footer is created but kept hidden.
		listView.initFooterView();
		listView.setFootViewVisible(false);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view_, int position,
					long id) {
				
				// position 0 is the header view
				if (position > 0) {
					// parent.getAdapter() is the header-wrapping adapter, so getItem(position)
					// already skips the header and maps position 1 to the first ranked member.
					ScoreLevelItem item = (ScoreLevelItem) parent.getAdapter()
							.getItem(position);
					AppEngine.getInstance().openUserCenter(QuanMemberRankingActivity.this,
							item.stUser);
				}

			}
		});
		LayoutInflater inflater = LayoutInflater.from(this);
        headerView = inflater.inflate(R.layout.layout_sub_quanrankingheader, null);	
        // The header is added before setAdapter, the order ListView has required for headers on
        // older platform versions.
        listView.addHeaderView(headerView);
        listView.setAdapter(adapter);
	}

	public void InitData() {		
		SimpleDraweeView avatar = (SimpleDraweeView) headerView.findViewById(R.id.imageView_avatar);
		ImageUtils.loadFrescoImage(avatar, AccountManager.getInstance().getFaceIcon());
		TextView nameText = (TextView) headerView.findViewById(R.id.textView_name);
		nameText.setText(AccountManager.getInstance().getNickname());
    	
    	Circle circle = CircleManager.getInstance().getCircle(circleId);
    	if (circle != null) {
    		TextView scoreText = (TextView) headerView.findViewById(R.id.textView_score);
    		ProgressBar scoreBar  = (ProgressBar) headerView.findViewById(R.id.progressBar_score);  
    		scoreText.setText(String.format("%d", circle.getLevel()));
    		CommonUtils.makeViewSquare(scoreText, 6);
    		// This is an integer percent of the level's score range, truncated. For example, 30 of
    		// 120 gives 3000 / 120 = 25.
    		int percent = circle.getScoreValue() * 100 / circle.getLevelScoreMax();
    		scoreBar.setProgress(percent);
    		TextView scoreProgressText = (TextView) headerView.findViewById(R.id.textView_scoreProgress);
    		scoreProgressText.setText(String.format("%d/%d", circle.getScoreValue(), circle.getLevelScoreMax()));
    	}
   	 
		// Results arrive through onSuccess or onFail below.
		addDataCommand(new GetCircleScoreLevelListCommand(circleId, this));
	}
	
	@Override
	public void onDestroy() {	
		super.onDestroy();
	}

	@Override
	public void onSuccess(IDataCommand cmd, long commandId, int errcode) {
		super.onSuccess(cmd, commandId, errcode);
		
		if (cmd.getCommand() == IDataCommand.Command.CMD_GET_CIRCLESCORELEVEL_LIST) {
			// Rows appear only if MemberRankingData holds the new list by now, since refresh reads
			// it from there.
			adapter.refresh();
		}
	}
	
	@Override
	public void onFail(IDataCommand cmd, long commandId, int errcode) {
		super.onFail(cmd, commandId, errcode);
		
		// This applies to every failed command, with the message looked up from errcode.
		String errorMessage = CommandErrorMessages.getErrorMessage(errcode);
		ToastUtil.showToast(this, errorMessage, 0);
	}
	
}
