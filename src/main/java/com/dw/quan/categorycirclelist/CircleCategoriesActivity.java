/*
 * Shows the subject categories in a grid and opens the circle list for the tapped one. onCreate
 * builds the views before it queues the subject-list request, so the adapter already exists when
 * onSuccess hands it the fetched list. Until then the grid is empty because the adapter's count is
 * 0. A tap passes the category's trimmed name as title, its id as category and a fixed back-button
 * label to CircleListActivity, which reads those same three extras.
 */
package com.dw.quan.categorycirclelist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;

import com.dw.quan.BaseActivity;
import com.dw.quan.R;
import com.dw.quan.data.command.GetSubjectListCommand;
import com.dw.quan.data.command.CommandErrorMessages;
import com.dw.quan.data.command.IDataCommand;
import com.dw.quan.data.jce.circle.CircleSubject;
import com.dw.quan.ui.base.ToastUtil;

import java.util.ArrayList;

public class CircleCategoriesActivity extends BaseActivity {

	private CategoryAdapter adapter = null;
	private ArrayList<CircleSubject> categories = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.circle_categories);
		
		// InitView must run first: onSuccess dereferences the adapter it creates.
		InitView();
		InitData();
	}

	public void InitView(){
		Button backBtn = (Button) findViewById(R.id.btn_back);
		backBtn.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		adapter = new CategoryAdapter(this);
		
		GridView gridview = (GridView) findViewById(R.id.categories);
		gridview.setAdapter(adapter);
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				// The adapter's getItem indexes its list directly, so taps can only come from
				// cells that exist once the list is set.
				CircleSubject category = (CircleSubject) adapter.getItem(position);
				if (category != null) {
					Intent intent = new Intent(CircleCategoriesActivity.this, CircleListActivity.class);
					intent.putExtra("backBtnText", "分类");
					intent.putExtra("title", category.getName().trim());
					intent.putExtra("category", category.getId());
					startActivity(intent);
				}
			}
			
		});
	}
	
	public void InitData(){
		// A new request is added only when no command of this type is already registered, so
		// repeated calls do not stack requests.
		if (!isCommandExist(IDataCommand.Command.CMD_GET_CIRCLE_SUBJECTS)) {
			addDataCommand(new GetSubjectListCommand(2, this));
		}
	}
	
	@Override
	public void onSuccess(IDataCommand dataCommand, long token, int result) {
		super.onSuccess(dataCommand, token, result);
		if(dataCommand.getCommand() == IDataCommand.Command.CMD_GET_CIRCLE_SUBJECTS){
			// Each successful response replaces the whole list rather than appending to it.
			categories = ((GetSubjectListCommand)dataCommand).getSubjects();
			adapter.setCategories(categories);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onFail(IDataCommand dataCommand, long token, int result) {
		// Unlike onSuccess, this does not check the command type: any failing command's error
		// message is shown as a toast.
		super.onFail(dataCommand, token, result);
		ToastUtil.show(CircleCategoriesActivity.this, 
				CommandErrorMessages.getErrorMessage(result), 0);
	}
	
}
