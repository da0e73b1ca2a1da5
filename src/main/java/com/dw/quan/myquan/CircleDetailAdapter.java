/*
 * Feeds a ListView with detailed circle rows. loadCircles pulls the list from CircleManager and
 * signals a redraw, and getView binds each circle's avatar, name, popularity, post total and
 * new-post badge onto a reused row. Each row keeps its child views in a holder stored as the
 * view's tag, so the lookups happen only when a row is first inflated.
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
import com.dw.quan.util.CommonUtils;
import com.dw.quan.util.ImageUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class CircleDetailAdapter extends BaseAdapter {

	/**
	 * Null until loadCircles runs; getCount and getItem treat null as an empty list.
	 */
	ArrayList<Circle> circles;
	
	LayoutInflater inflater = null;
	
	
	public CircleDetailAdapter(){
		inflater = LayoutInflater.from(AppEngine.getInstance().getContext());
	}
	
	/**
	 * Swaps in the list CircleManager currently holds and notifies the ListView so it asks again
	 * for the count and rows. Call it again whenever the manager's data changes.
	 */
	public void loadCircles() {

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

		CircleDetailHolder holder = null;
		// A fresh row is inflated only when the ListView offers no recycled view. The holder is
		// set as the tag so the else branch can recover the same child views later.
		if (convertView == null) {

			convertView = inflater.inflate(R.layout.myquan_item_myquan_detail,
					null);

			holder = new CircleDetailHolder();
			holder.avatar = (SimpleDraweeView) convertView
					.findViewById(R.id.photo);
			holder.nameText = (TextView) convertView.findViewById(R.id.name);
			holder.popularityText = (TextView) convertView
					.findViewById(R.id.popularity_count);
			holder.postCountText = (TextView) convertView
					.findViewById(R.id.post_count);
			holder.badgeText = (TextView) convertView.findViewById(R.id.badge);
			convertView.setTag(holder);
		} else {
			holder = (CircleDetailHolder) convertView.getTag();
		}

		// Hides the divider on the last row only: with 5 circles, position 4 gets GONE and
		// positions 0 to 3 get VISIBLE. Both states are set because a recycled row may carry
		// either one.
		View splitView = convertView
				.findViewById(R.id.item_myquan_split_line_horizontal);
		if (splitView != null) {
			if (position == this.getCount() - 1)
				splitView.setVisibility(View.GONE);
			else
				splitView.setVisibility(View.VISIBLE);
		}

		// A non-empty local image path is preferred over getImage(); a null or empty one falls
		// back to the remote image.
		String localImage = circles.get(position).getLocalImage();

		if (localImage != null && localImage.length() > 0)
			ImageUtils.loadFrescoImage(holder.avatar, localImage);
		else
			ImageUtils.loadFrescoImage(holder.avatar, circles.get(position).getImage());
		holder.nameText.setText(circles.get(position).getCircleName());
		holder.popularityText.setText("人气 "
				+ CommonUtils.formatCount(circles.get(position).getFollowCount()));
		holder.postCountText
				.setText("总贴数 "
						+ CommonUtils.formatCount(circles.get(position)
								.getTotalPostNum()));

		// Counts above 99 are capped as text: 150 shows "99+", and 7 shows "7".
		String formatNum = null;
		if (circles.get(position).getNewPostNum() > 99)
			formatNum = "99+";
		else
			formatNum = String.format("%d", circles.get(position)
					.getNewPostNum());
		holder.badgeText.setText(formatNum);
		// A zero count still sets the text "0" but hides the badge with INVISIBLE, which keeps its
		// layout space so the row doesn't shift.
		if (circles.get(position).getNewPostNum() > 0)
			holder.badgeText.setVisibility(View.VISIBLE);
		else
			holder.badgeText.setVisibility(View.INVISIBLE);

		return convertView;
	}

	private final class CircleDetailHolder {

		public SimpleDraweeView avatar;
		public TextView nameText;
		public TextView popularityText;
		public TextView postCountText;
		public TextView badgeText;
	}
}
