/*
 * Turns the comment list held by a CommentActivity into rows of text, circle name and relative
 * time. Every count and item lookup goes through getComments, which reads the activity's list
 * afresh, so the adapter keeps no copy and shows whatever that list holds when the list view next
 * asks. Row views are recycled through a CommentHolder stored in each row's tag, and loadMore
 * forwards paging to the activity.
 */
package com.dw.quan.usercenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dw.quan.AppEngine;
import com.dw.quan.R;
import com.dw.quan.data.jce.circle.Comment;
import com.dw.quan.text.TextFormatter;
import com.dw.quan.util.CommonUtils;

import java.util.ArrayList;

/**
 * Rows of one user's comments, read from the screen's list: the comment text, the circle it was
 * written in and its time. loadMore asks the screen for the next page.
 */
public class CommentAdapter extends BaseAdapter {

	/**
	 * Public and not final, so it can be reassigned from outside; every use here checks it for
	 * null first.
	 */
	public CommentActivity activity;
	private LayoutInflater inflater;

	public CommentAdapter(CommentActivity activity) {
		this.activity = activity;
		inflater = LayoutInflater.from(AppEngine.getInstance().getContext());
	}

	private ArrayList<Comment> getComments() {
		// Without a screen there is no list, which getCount turns into 0 rows.
		return activity == null ? null : activity.getDatalist();
	}

	@Override
	public int getCount() {
		ArrayList<Comment> comments = getComments();
		return comments == null ? 0 : comments.size();
	}

	@Override
	public Object getItem(int position) {
		ArrayList<Comment> comments = getComments();
		if (comments != null && position >= 0 && position < comments.size())
			return comments.get(position);
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CommentHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.usercenter_comment_item, parent, false);
			holder = new CommentHolder();
			holder.content = (TextView) convertView.findViewById(R.id.tv_comment_content);
			holder.circle = (TextView) convertView.findViewById(R.id.tv_comment_circle);
			holder.time = (TextView) convertView.findViewById(R.id.tv_comment_time);
			convertView.setTag(holder);
		} else {
			holder = (CommentHolder) convertView.getTag();
		}
		Comment comment = (Comment) getItem(position);
		if (comment != null) {
			// Missing post data or missing text both become an empty string, so the formatter
			// never gets null.
			String text = comment.stPostField != null ? comment.stPostField.sText : "";
			// The text goes through the TextFormatter singleton, which is handed the view to fill.
			TextFormatter.getInstance().format(holder.content, text == null ? "" : text);
			// The circle name falls back to empty when the comment has no circle info.
			holder.circle.setText(comment.stCircleSimpleInfo != null ? comment.stCircleSimpleInfo.sCircleName : "");
			holder.time.setText(CommonUtils.formatRelativeTime(comment.lTime));
		}
		return convertView;
	}

	/**
	 * Called when the list is scrolled to its end; does nothing once the screen is gone.
	 */
	public void loadMore() {
		// A call after the screen reference is cleared does nothing.
		if (activity != null) {
			activity.pullMoreContent();
		}
	}

	static final class CommentHolder {
		TextView content;
		TextView circle;
		TextView time;
	}
}
