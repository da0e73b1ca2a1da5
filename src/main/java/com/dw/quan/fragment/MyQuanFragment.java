/*
 * Shows the circles that CircleManager holds under list key 3, with an empty view when there are
 * none, and lets the user open a circle or create one. refreshData requests the list once the view
 * exists; on success the adapter reloads, and a new-post count request follows whose success
 * reloads the adapter again. Creation is a two-step flow: CreateQuanActivity returns the entered
 * fields under request code 3, the fragment sends the create command, and on success it refreshes
 * the list and opens the new circle's detail page under request code 2.
 */
package com.dw.quan.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.dw.quan.R;
import com.dw.quan.createquan.CreateQuanActivity;
import com.dw.quan.data.Circle;
import com.dw.quan.data.CircleManager;
import com.dw.quan.data.DataCommandFactory;
import com.dw.quan.data.command.CommandErrorMessages;
import com.dw.quan.data.command.CreateCircleCommand;
import com.dw.quan.data.command.GetCircleNewPostNumCommand;
import com.dw.quan.data.command.IDataCommand;
import com.dw.quan.detailquan.DetailQuanActivity;
import com.dw.quan.myquan.CircleDetailAdapter;
import com.dw.quan.myquan.MyquanListView;
import com.dw.quan.ui.base.ToastUtil;
import com.dw.quan.util.Logger;

import java.util.ArrayList;

/**
 * 我的群页面
 */
public class MyQuanFragment extends CommandFragment{
	
	/**
	 * Both fields are created once along with rootView; calling loadCircles on the adapter is what
	 * pulls the cached circles into the list.
	 */
	private MyquanListView listView;
	private CircleDetailAdapter adapter;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public void refreshData() {
		// Before the view exists, the request is deferred through needRefresh and run from
		// onCreateView.
		if (!viewCreated) {
			needRefresh = true;
		} else {
			// Pending list and created-count requests are cancelled first, so a refresh does not
			// leave two of each in flight.
			if(hasCommand(IDataCommand.Command.CMD_GET_CIRCLE_LIST)){
				cancelCommand(IDataCommand.Command.CMD_GET_CIRCLE_LIST);
			}
			if(hasCommand(IDataCommand.Command.CMD_GET_CREATE_CIRCLE_NUM)){
				cancelCommand(IDataCommand.Command.CMD_GET_CREATE_CIRCLE_NUM);
			}


			// Key 3 here must match the key read by updateEmptyView and written in onFail, as well
			// as the circletype extra passed to the detail page.
			ArrayList<Integer> filters = new ArrayList<>();
			filters.add(3);
			addCommand(DataCommandFactory.getInstance().getCircleList(filters, false, false, false, false, false, false, false, this));
			// This request is sent with null rather than this and is not added through addCommand,
			// and onSuccess here has no branch for it.
			DataCommandFactory.getInstance().getCreateCircleNum(null);

			Logger.logDebugTagged("refreshData", "----MyQuanFragment----refreshData");
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_myquan, container, false);
			listView = (MyquanListView) rootView.findViewById(R.id.myquan_listview);
			adapter = new CircleDetailAdapter();
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// Items are cast straight to Circle, and a null item is ignored.
					Object obj = parent.getAdapter().getItem(position);
					Circle circle = (Circle) obj;
					if (circle != null) {
						Intent intent = new Intent(getActivity(),DetailQuanActivity.class);
						intent.putExtra("circleid", circle.getCircleId());
						intent.putExtra("circletype", 3);
						// Request code 2 marks the detail page, whose result flags are read in
						// onActivityResult.
						startActivityForResult(intent, 2);
					}
				}
			});

			TextView createView = (TextView) rootView.findViewById(R.id.myquan_create_textview);
			createView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(getActivity(), CreateQuanActivity.class);
					startActivityForResult(intent, 3);
				}
			});
			viewCreated = true;
		}
		// needRefresh is cleared only when the circle list succeeds, so a deferred or failed
		// refresh runs again on the next onCreateView.
		if (needRefresh) {
			refreshData();
		}

		return rootView;
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 2) {
			if (resultCode == Activity.RESULT_OK && data != null) {
				// circleInfoChanged only reloads the adapter from what is already cached, while
				// refreshcirclelist requests the list again; both flags may be set.
				boolean quitcircle = data.getBooleanExtra("circleInfoChanged", false);
				if(quitcircle){
					adapter.loadCircles();
				}
				boolean creatcircle=data.getBooleanExtra("refreshcirclelist", false);
				if(creatcircle){
					refreshData();
				}
			}
		}else if(requestCode == 3){
			if(resultCode == Activity.RESULT_OK){
				// Code 3 carries the form from CreateQuanActivity; needverify and visible default
				// to true when missing.
				String circleName = data.getStringExtra("circlename");
				String circleIcon = data.getStringExtra("circleicon");
				String circleBrief = data.getStringExtra("circlebrief");
				String circleBgImage = data.getStringExtra("circlebgimage");
				boolean needVerify = data.getBooleanExtra("needverify", true);
				boolean visible = data.getBooleanExtra("visible", true);
				addCommand(DataCommandFactory.getInstance().createCircle(circleName, circleIcon, circleBrief, circleBgImage, needVerify, visible, this));
			}
		}
	}

	@Override
	public void onSuccess(IDataCommand command, long requestId, int index) {
		super.onSuccess(command, requestId, index);
		if(command.getCommand() == IDataCommand.Command.CMD_CREATE_CIRCLE){
			ToastUtil.show(getActivity(), "创建圈子成功！", Toast.LENGTH_SHORT);

			// The follow-up requests are sent only when none of the same kind is pending, so they
			// do not duplicate requests already started by refreshData.
			if(!hasCommand(IDataCommand.Command.CMD_GET_CREATE_CIRCLE_NUM)){
				DataCommandFactory.getInstance().getCreateCircleNum(null);
			}
			if(!hasCommand(IDataCommand.Command.CMD_GET_CIRCLE_LIST)){
				ArrayList<Integer> filters = new ArrayList<>();
				filters.add(3);
				addCommand(DataCommandFactory.getInstance().getCircleList(filters, false, false, false, false, false, false, false, this));
			}
			// The new circle's id is read from the command, and its detail page opens with request
			// code 2, so changes made there are handled as for an existing circle.
			CreateCircleCommand createCircleCommand = (CreateCircleCommand)command;
			Intent intent = new Intent();
			intent.setClass(getActivity(), DetailQuanActivity.class);
			intent.putExtra("circleid", createCircleCommand.circleId);
			intent.putExtra("circletype", 3);
			startActivityForResult(intent, 2);
		}else if(command.getCommand() == IDataCommand.Command.CMD_GET_CIRCLE_LIST){
			// The empty view is updated before the adapter reloads; both read the same cached
			// list.
			updateEmptyView();
			adapter.loadCircles();

			// The new-post count is fetched only after the list arrives, and its success reloads
			// the adapter again so the counts appear on the rows.
			if(!hasCommand(IDataCommand.Command.CMD_GET_CIRCLE_NEW_POST_NUM)){
				startCommand(new GetCircleNewPostNumCommand(this));
			}

			needRefresh = false;
		}else if(command.getCommand() == IDataCommand.Command.CMD_GET_CIRCLE_NEW_POST_NUM){
			adapter.loadCircles();
		}
	}

	@Override
	public void onFail(IDataCommand command, long requestId, int index) {
		super.onFail(command, requestId, index);
		switch (command.getCommand()) {
			case CMD_GET_CIRCLE_LIST:{
				// For error index 100002, the cached list is set to null and the empty state is
				// shown instead of a toast; other list failures show nothing.
				if(index == 100002){
					CircleManager manager = CircleManager.getInstance();
					manager.putCircleList(3, null);
					updateEmptyView();
					adapter.loadCircles();
				}
				break;
			}
			default: {
				ToastUtil.show(getActivity(),
						CommandErrorMessages.getErrorMessage(index), Toast.LENGTH_SHORT);
				break;
			}
		}
	}

	public void updateEmptyView(){
		if(rootView != null){
			CircleManager manager = CircleManager.getInstance();
			ArrayList<Circle> circles = manager.getCircleList(3);
			View emptyView = rootView.findViewById(R.id.adapter_view_empty_view);
			// A null list and a zero-size list both count as empty, and the empty view is toggled
			// only if the layout contains it.
			if(circles != null && circles.size() > 0){
				if(emptyView != null){
					emptyView.setVisibility(View.GONE);
				}
			}else{
				if(emptyView != null){
					emptyView.setVisibility(View.VISIBLE);
				}
			}
		}
	}

}
