/*
 * Turns the activity's circle list into rows showing an icon, name, brief, follower count and post
 * count. The adapter holds no data of its own: each call reads through activity.getDatalist(), so
 * new pages appear after the activity calls notifyDataSetChanged. loadMore forwards the list
 * view's request for more rows to the activity's pullMoreContent.
 */
package com.dw.quan.categorycirclelist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dw.quan.AppEngine;
import com.dw.quan.R;
import com.dw.quan.data.Circle;
import com.dw.quan.util.ImageUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class CircleListAdapter extends BaseAdapter {

	private LayoutInflater inflater = null;
	public CircleListActivity activity = null;
	
	public CircleListAdapter(CircleListActivity activityContext) {
		// The inflater is built from the application-wide context, not from the activity.
		inflater = LayoutInflater.from(AppEngine.getInstance().getContext());
		this.activity = activityContext;
	}
	
	@Override
	public int getCount() {
		ArrayList<Circle> datalist = this.activity.getDatalist();
		return datalist == null ? 0 : datalist.size();
	}

	@Override
	public Object getItem(int arg0) {
		ArrayList<Circle>datalist = this.activity.getDatalist();
		// Out-of-range positions and a missing list both yield null instead of throwing, e.g.
		// index 20 on a 20-item list.
		return ((datalist != null) && (arg0>=0) && (arg0<datalist.size())) ? datalist.get(arg0) : null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int index, View view, ViewGroup arg2) {
		CircleViewHolder holder;
		if(view == null){
			// Passing the parent with attach set to false keeps the row layout's own layout
			// parameters without adding it to the list.
			view = inflater.inflate(R.layout.quan_all_item, arg2, false);  
			holder = new CircleViewHolder();
			view.setTag(holder);
			holder.icon = (SimpleDraweeView)view.findViewById(R.id.icon);
			holder.title = (TextView)view.findViewById(R.id.quan_title);
			holder.description = (TextView)view.findViewById(R.id.quan_description);
			holder.postCount = (TextView)view.findViewById(R.id.quan_post_count);
			holder.popularity = (TextView)view.findViewById(R.id.quan_popularity);
		} else {
			holder = (CircleViewHolder)view.getTag();
		}
		
		// Items are fetched through the bounds-checked getItem, so a position past the data gives
		// null and no view is returned.
		Circle item = (Circle)getItem(index);
		if(item != null){
			ImageUtils.loadFrescoImage(holder.icon, item.getImage());
			holder.title.setText(item.getCircleName());
			holder.description.setText(item.getBrief());
			// Counts are shown after fixed text prefixes.
			holder.popularity.setText("人气 " + item.getFollowCount());
			holder.postCount.setText("总帖数 " + item.getTotalPostNum());
		}
		else {
			return null;
		}
		
		return view;
	}
	
	public final class CircleViewHolder {
		public SimpleDraweeView icon;
		public TextView title;
		public TextView description;
		public TextView postCount;
		public TextView popularity;
	}

	public void loadMore() {
		activity.pullMoreContent();
	}
	
}
