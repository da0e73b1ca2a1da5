/*
 * Searches circles by keyword and shows the results in a list that loads further pages as it is
 * scrolled to its end. search() resets the state and asks for the first page. requestPage puts a
 * search command for a given offset. onSuccess and onFail, called back through the base activity,
 * merge the reply into circles and update totalCount. The fields circles, totalCount and
 * searchStart are shared by the scroll listener, the callbacks and the adapter, which reads
 * circles directly. Tapping a row opens that circle's detail screen.
 */
package com.dw.quan.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dw.quan.BaseActivity;
import com.dw.quan.R;
import com.dw.quan.data.DataCommandFactory;
import com.dw.quan.data.command.CommandErrorMessages;
import com.dw.quan.data.command.IDataCommand;
import com.dw.quan.data.jce.circle.CircleDetailItem;
import com.dw.quan.data.jce.circle.SearchCircleRsp;
import com.dw.quan.detailquan.DetailQuanActivity;
import com.dw.quan.ui.base.ToastUtil;
import com.dw.quan.util.CommonUtils;
import com.dw.quan.util.ImageUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

/**
 * 搜索圈子: finds circles by keyword, 20 a page, and opens the circle tapped.
 */
public class SearchQuanActivity extends BaseActivity {

	/**
	 * Rows asked for per request. The next request starts at the count already loaded, so with 20
	 * rows loaded the second page starts at offset 20.
	 */
	private static final int PAGE_SIZE = 20;

	private EditText searchInput;
	private ListView resultList;
	private TextView emptyText;
	private ResultAdapter adapter;

	/**
	 * Results loaded so far, in reply order. The adapter reads this list directly, so each change
	 * to it is followed by notifyDataSetChanged.
	 */
	private ArrayList<CircleDetailItem> circles = new ArrayList<CircleDetailItem>();
	private String keyword = "";
	/**
	 * Offset of the latest request. onSuccess checks it for 0 to know that the reply starts a
	 * fresh list.
	 */
	private int searchStart = 0;
	/**
	 * Total matches the server reported. It is 0 until a reply arrives, so the scroll listener
	 * asks for no next page before the first one. onFail sets it to the loaded count, which ends
	 * paging.
	 */
	private int totalCount = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_quan);

		findViewById(R.id.search_back_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		findViewById(R.id.search_confirm_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				search();
			}
		});

		searchInput = (EditText) findViewById(R.id.search_input);
		searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Only the keyboard's search action starts a search. Other actions return false so
				// their default handling goes on.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					search();
					return true;
				}
				return false;
			}
		});

		emptyText = (TextView) findViewById(R.id.search_empty_text);
		resultList = (ListView) findViewById(R.id.search_result_list);
		adapter = new ResultAdapter();
		resultList.setAdapter(adapter);
		resultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// getItem gives null for an out-of-range position, and a row without circle info
				// opens nothing.
				CircleDetailItem item = (CircleDetailItem) adapter.getItem(position);
				if (item != null && item.stCircleInfo != null) {
					Intent intent = new Intent(SearchQuanActivity.this, DetailQuanActivity.class);
					intent.putExtra("circleid", item.stCircleInfo.sCircleId);
					intent.putExtra("circletype", 1);
					startActivity(intent);
				}
			}
		});
		// The next page is asked for when the last row comes into view and more results remain.
		resultList.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// Example: 20 rows are loaded and 8 are visible from row 12, so 12 + 8 = 20
				// reaches the end. With totalCount 45, the page at offset 20 is asked for. The
				// isCommandExist check stops repeated onScroll calls from putting a second request
				// while one is pending. totalItemCount > 0 keeps an empty list from paging.
				if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
						&& circles.size() < totalCount && !isCommandExist(IDataCommand.Command.CMD_SEARCH_CIRCLE)) {
					requestPage(circles.size());
				}
			}
		});
	}

	private void search() {
		// The input is trimmed, so text of only spaces counts as empty and shows the prompt toast
		// instead of searching.
		String text = searchInput.getText().toString().trim();
		if (text.length() == 0) {
			ToastUtil.show(this, "请输入要搜索的圈子", Toast.LENGTH_SHORT);
			return;
		}
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
		keyword = text;
		// totalCount and the list are reset before the request, so the scroll listener cannot page
		// the old keyword's results meanwhile.
		totalCount = 0;
		circles.clear();
		adapter.notifyDataSetChanged();
		emptyText.setVisibility(View.GONE);
		requestPage(0);
	}

	private void requestPage(int start) {
		// The pending search command is removed before searchStart changes and the new command is
		// put.
		removeDataCommand(IDataCommand.Command.CMD_SEARCH_CIRCLE);
		searchStart = start;
		putDataCommand(DataCommandFactory.getInstance().searchCircle(keyword, start, PAGE_SIZE, this));
	}

	@Override
	public void onSuccess(IDataCommand command, long beginTime, int value) {
		super.onSuccess(command, beginTime, value);
		if (command.getCommand() == IDataCommand.Command.CMD_SEARCH_CIRCLE) {
			SearchCircleRsp rsp = (SearchCircleRsp) command.getResult();
			// A first-page reply replaces what is shown. Replies for later pages append.
			if (searchStart == 0) {
				circles.clear();
			}
			circles.addAll(rsp.vCircle);
			// The total is taken from each reply, so the scroll listener always compares against
			// the latest total the server gave.
			totalCount = rsp.iTotalCicleNum;
			adapter.notifyDataSetChanged();
			emptyText.setVisibility(View.GONE);
		}
	}

	@Override
	public void onFail(IDataCommand command, long beginTime, int result) {
		super.onFail(command, beginTime, result);
		if (command.getCommand() == IDataCommand.Command.CMD_SEARCH_CIRCLE) {
			// 100002 is an empty page: the end of the results, or no result at all.
			totalCount = circles.size();
			if (result == 100002) {
				if (circles.size() == 0) {
					emptyText.setText("没有搜索到相关圈子");
					emptyText.setVisibility(View.VISIBLE);
				}
			} else if (result == 100001) {
				if (circles.size() == 0) {
					emptyText.setText("网络异常，请检查网络...");
					emptyText.setVisibility(View.VISIBLE);
				}
			} else {
				// Any other code shows a toast with the text CommandErrorMessages gives for it.
				ToastUtil.show(this, CommandErrorMessages.getErrorMessage(result), Toast.LENGTH_SHORT);
			}
		}
	}

	private class ResultAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return circles.size();
		}

		@Override
		public Object getItem(int position) {
			// Out-of-range positions give null, which the item click listener checks for.
			return (position >= 0 && position < circles.size()) ? circles.get(position) : null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// A recycled row keeps its ViewHolder in its tag, so the findViewById lookups happen
			// only when a row is inflated.
			if (convertView == null) {
				convertView = LayoutInflater.from(SearchQuanActivity.this)
						.inflate(R.layout.layout_adapter_quanitem_squaractivity, parent, false);
				holder = new ViewHolder();
				holder.avatar = (SimpleDraweeView) convertView.findViewById(R.id.imageview_avatar_quanItem_Square);
				holder.nameText = (TextView) convertView.findViewById(R.id.textview_name_quanitem_squar);
				holder.briefText = (TextView) convertView.findViewById(R.id.textview_brief_quanitem_square);
				holder.followersText = (TextView) convertView.findViewById(R.id.textview_follower_quanitem_square);
				holder.postsText = (TextView) convertView.findViewById(R.id.textview_post_quanItem_square);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			CircleDetailItem item = circles.get(position);
			ImageUtils.loadFrescoImage(holder.avatar, item.stCircleInfo.sImage);
			holder.nameText.setText(item.stCircleInfo.sCircleName);
			String brief = item.stCircleInfo.sBrief;
			// A null or empty brief hides its line. The line is made visible again here because
			// the row may be recycled from one that hid it.
			if (brief != null && brief.length() > 0) {
				holder.briefText.setText(brief);
				holder.briefText.setVisibility(View.VISIBLE);
			} else {
				holder.briefText.setVisibility(View.GONE);
			}
			holder.followersText.setText("人气 " + CommonUtils.formatCount(item.stCircleInfo.iFollowCount));
			holder.postsText.setText("总贴数 " + CommonUtils.formatCount(item.iTotalPostNum));
			return convertView;
		}
	}

	private static class ViewHolder {
		SimpleDraweeView avatar;
		TextView nameText;
		TextView briefText;
		TextView followersText;
		TextView postsText;
	}
}
