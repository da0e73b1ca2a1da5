/*
 * Feeds a list view from a chapter list that the screen replaces as a whole through setData. The
 * adapter keeps the reference it was given and reads it again on every getCount and getView call.
 * Until setData runs, or after it runs with null, the list shows no rows. Paging is not handled
 * here: loadNextPage only forwards to the activity's reflushDataList.
 */
package com.dw.quan.novel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dw.quan.data.jce.circle.ResourceSerialItem;

import java.util.ArrayList;

/**
 * Rows of a novel's chapters: the chapter name and its comment count. loadNextPage asks the
 * screen for the next page.
 */
public class NovelChapterAdapter extends BaseAdapter {

	private final NovelChapterActivity activity;
	private ArrayList<ResourceSerialItem> items;

	public NovelChapterAdapter(NovelChapterActivity activity) {
		this.activity = activity;
	}

	public void setData(ArrayList<ResourceSerialItem> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	public void loadNextPage() {
		activity.reflushDataList();
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so the list renders empty instead of failing.
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		// Positions outside the list give null, and getView then leaves that row's texts as they
		// are.
		if (items != null && position >= 0 && position < items.size())
			return items.get(position);
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Passing the parent with attachToRoot false gives the row layout params sized for the
			// list, while the list still attaches the row itself.
			convertView = LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_2, parent, false);
		}
		ResourceSerialItem item = (ResourceSerialItem) getItem(position);
		TextView name = (TextView) convertView.findViewById(android.R.id.text1);
		TextView comments = (TextView) convertView.findViewById(android.R.id.text2);
		// A recycled row whose item or stSerial is null keeps the texts of the chapter it showed
		// before.
		if (item != null && item.stSerial != null) {
			name.setText(item.stSerial.sName);
			comments.setText("评论：" + item.iCommentNum);
		}
		return convertView;
	}
}
