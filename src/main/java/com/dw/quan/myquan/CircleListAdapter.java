/*
 * Supplies a ListView with compact circle rows, an icon and a name, from the list CircleManager
 * holds. loadCircles refreshes the data, and getView binds each row through a holder kept in the
 * view's tag.
 */
package com.dw.quan.myquan;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dw.quan.AppEngine;
import com.dw.quan.R;
import com.dw.quan.data.Circle;
import com.dw.quan.data.CircleManager;
import com.dw.quan.util.ImageUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class CircleListAdapter extends BaseAdapter {

	private ArrayList<Circle> circles;
	
	private LayoutInflater inflater = null;
	
	
	public CircleListAdapter(){
		inflater = LayoutInflater.from(AppEngine.getInstance().getContext());
	}
	
	
	/**
	 * Reloads from CircleManager and notifies the ListView. Until it is first called, getCount is
	 * 0 and no rows are drawn.
	 */
	public void loadCircles(){
		circles = CircleManager.getInstance().getCircleList(3);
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

		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// The ListView only asks for positions below getCount, so getItem returns a circle here
		// rather than null.
		Circle circle = (Circle) this.getItem(position);
		
		CircleListHolder holder = null;
		if (convertView == null) {
			// Inflating against parent with attachToRoot false lets the row take its layout params
			// from the ListView without being added to it.
			convertView = inflater.inflate(R.layout.myquan_item_fragment_myquan, parent, false);	
			
			holder = new CircleListHolder();
			convertView.setTag(holder);
			
			holder.avatar = (SimpleDraweeView) convertView
					.findViewById(R.id.circle_icon);
			holder.title = (TextView) convertView
					.findViewById(R.id.circle_name);
		}
		else{
			holder = (CircleListHolder) convertView.getTag();
		}
		
		ImageUtils.loadFrescoImage(holder.avatar, circle.getImage());
		holder.title.setText(circle.getCircleName());
		
		return convertView;
	}
	
	public final class CircleListHolder {

		public SimpleDraweeView avatar;

		public TextView title;
	}
}
