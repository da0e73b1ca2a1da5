/*
 * Shows one row per ranked circle, for either the total or the weekly ranking as chosen by
 * isTotal. refresh takes the activity's list for that ranking by reference, so rows reflect later
 * appends once notified. loadMore asks the same activity for the next page. Each row shows the
 * circle image, name, optional brief, follower count and total post count.
 */
package com.dw.quan.quanranking;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dw.quan.AppEngine;
import com.dw.quan.R;
import com.dw.quan.data.jce.circle.CircleDetailItem;
import com.dw.quan.util.CommonUtils;
import com.dw.quan.util.ImageUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class RankingAdapter extends BaseAdapter {
	
	private ArrayList<CircleDetailItem> items;
	
	private boolean isTotal;
	/**
	 * The activity clears this in onDestroy. loadMore checks it, but refresh dereferences it, so
	 * refresh must not run after that.
	 */
	protected QuanRankingActivity activity = null;
	/**
	 * The inflater is built from the application context, not the activity.
	 */
	private LayoutInflater inflater = LayoutInflater.from(AppEngine.getInstance().getContext());
	
	public RankingAdapter(boolean isTotal,QuanRankingActivity activity) {
		super();
		items = null;
		this.isTotal = isTotal;
		this.activity = activity;
	}

	public void refresh() {
		items = activity.getItems(isTotal);
		
		// Redraws only for a non-empty list, so clearing a list needs a direct
		// notifyDataSetChanged to take effect.
		if (items != null && items.size() > 0) {
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return (items == null || position < 0 || position >= items
				.size()) ? null : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RankingViewHolder rankingViewHolder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.layout_adapter_quanitem_squaractivity, null);
			rankingViewHolder = new RankingViewHolder();
			rankingViewHolder.avatar = (SimpleDraweeView)convertView.findViewById(R.id.imageview_avatar_quanItem_Square);
			rankingViewHolder.nameText = (TextView)convertView.findViewById(R.id.textview_name_quanitem_squar);
			rankingViewHolder.briefText = (TextView)convertView.findViewById(R.id.textview_brief_quanitem_square);
			rankingViewHolder.followersText = (TextView)convertView.findViewById(R.id.textview_follower_quanitem_square);
			rankingViewHolder.postsText = (TextView)convertView.findViewById(R.id.textview_post_quanItem_square);
			convertView.setTag(rankingViewHolder);
		} else {  
			rankingViewHolder = (RankingViewHolder)convertView.getTag();
		}
		
		// Reads the list directly; the list view asks only for positions below getCount, which is
		// 0 while items is null.
		CircleDetailItem item = items.get(position);
		
		ImageUtils.loadFrescoImage(rankingViewHolder.avatar, item.stCircleInfo.sImage);
		rankingViewHolder.nameText.setText(item.stCircleInfo.sCircleName);
		
		String brief = item.stCircleInfo.sBrief;
		// An empty or null brief hides the view and collapses its space. A recycled row gets the
		// view shown again when its brief is non-empty.
		if (brief != null && brief.length() > 0) {
			rankingViewHolder.briefText.setText(brief);
			rankingViewHolder.briefText.setVisibility(View.VISIBLE);
		} else
			rankingViewHolder.briefText.setVisibility(View.GONE);

		rankingViewHolder.followersText.setText("人气 " + CommonUtils.formatCount(item.stCircleInfo.iFollowCount));
		rankingViewHolder.postsText.setText("总贴数 " + CommonUtils.formatCount( item.iTotalPostNum));

		return convertView;
	}

	public void loadMore() {
		if (activity != null) {
			activity.pullMoreContent(isTotal);
		}
	}

	private final class RankingViewHolder{
		public SimpleDraweeView avatar;
		public TextView nameText;
		public TextView briefText;
		public TextView followersText;
		public TextView postsText;
	}
	
}
