/*
 * Backs a list of one user's circles with rows of icon and name. The list stays empty until
 * reloadData fetches either the own-circles list or, for the "samelike" tag, the other-circles
 * list from the ContextCache singleton and calls notifyDataSetChanged. getView reuses row views
 * through a CircleHolder kept in each row's tag.
 */
package com.dw.quan.usercenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dw.quan.AppEngine;
import com.dw.quan.R;
import com.dw.quan.data.Circle;
import com.dw.quan.data.ContextCache;
import com.dw.quan.util.ImageUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

/**
 * Lists the circles of one user cached by ContextCache: the user's own circles, or with the tag
 * "samelike" the circles the viewer shares with the user. reloadData reads the cache again.
 */
public class CircleAdapter extends BaseAdapter {

	private final String userId;
	private final String tag;
	/**
	 * Null until the first reloadData; getCount then reports 0 rows.
	 */
	private ArrayList<Circle> circles;
	private LayoutInflater inflater;

	public CircleAdapter(String userId, String tag) {
		this.userId = userId;
		this.tag = tag;
		// The inflater comes from the app-wide context held by AppEngine, not from the hosting
		// screen.
		inflater = LayoutInflater.from(AppEngine.getInstance().getContext());
	}

	public void reloadData() {
		// The constant goes first, so a null tag simply takes the own-circles branch.
		if ("samelike".equals(tag)) {
			circles = ContextCache.getInstance().getOtherCircles(userId);
		} else {
			circles = ContextCache.getInstance().getCircles(userId);
		}
		// Makes the list ask getCount and getView again against the newly fetched list.
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return circles == null ? 0 : circles.size();
	}

	@Override
	public Object getItem(int position) {
		if (circles != null && position >= 0 && position < circles.size())
			return circles.get(position);
		return null;
	}

	@Override
	public long getItemId(int position) {
		// Ids follow positions, so they change whenever the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Circle circle = (Circle) getItem(position);
		CircleHolder holder;
		// A new row is inflated only when there is none to recycle; the holder in its tag saves
		// repeated findViewById calls on reuse.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.myquan_item_fragment_myquan, parent, false);
			holder = new CircleHolder();
			holder.avatar = (SimpleDraweeView) convertView.findViewById(R.id.circle_icon);
			holder.title = (TextView) convertView.findViewById(R.id.circle_name);
			convertView.setTag(holder);
		} else {
			holder = (CircleHolder) convertView.getTag();
		}
		ImageUtils.loadFrescoImage(holder.avatar, circle.getImage());
		holder.title.setText(circle.getCircleName());
		return convertView;
	}

	static final class CircleHolder {
		SimpleDraweeView avatar;
		TextView title;
	}
}
