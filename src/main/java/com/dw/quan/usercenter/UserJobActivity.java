/*
 * Shows a fixed list of career names in a single-choice list built in code. The name passed in by
 * the caller is looked up in that list and its row checked and scrolled into view; a tap on any
 * row sends that name back and closes the screen.
 */
package com.dw.quan.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dw.quan.BaseActivity;

/**
 * Picks the user's career from a list. The current one comes in the "userjob" extra and is shown
 * checked; the picked one goes back in "editcontent" with RESULT_OK.
 */
public class UserJobActivity extends BaseActivity {

	private static final String[] JOBS = { "IT/互联网", "通信/电子", "金融/银行/保险", "教育/科研", "医疗/卫生",
			"政府/事业单位", "制造业", "贸易/零售", "房地产/建筑", "文化/传媒/娱乐", "交通/物流", "餐饮/旅游/服务",
			"法律", "农林牧渔", "自由职业", "学生", "其他" };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("职业");

		ListView listView = new ListView(this);
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_single_choice, JOBS));
		setContentView(listView);

		String current = getIntent().getStringExtra("userjob");
		for (int i = 0; i < JOBS.length; i++) {
			// equals is called on the array entry, so a missing extra (null) matches nothing and
			// leaves no row checked.
			if (JOBS[i].equals(current)) {
				listView.setItemChecked(i, true);
				// Scrolls the list so that a checked row far down is in view.
				listView.setSelection(i);
				break;
			}
		}

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent result = new Intent();
				// position can index JOBS directly because the ArrayAdapter shows JOBS in order
				// with no header rows.
				result.putExtra("editcontent", JOBS[position]);
				setResult(RESULT_OK, result);
				// setResult comes before finish so the result reaches the caller.
				finish();
			}
		});
	}
}
