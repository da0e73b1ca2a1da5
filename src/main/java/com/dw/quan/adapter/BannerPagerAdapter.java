/*
 * Feeds a ViewPager with banner images of the square fragment's operate items. refreshItems copies
 * the fragment's list and redraws; getCount multiplies the list size by CYCLE_TIMES when there are
 * two or more items, and instantiateItem maps any page back to an item with a modulo. Each page is
 * a center-cropped image. A tap starts the item's circle screen from the fragment, so the result
 * goes back to that fragment.
 */
package com.dw.quan.adapter;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.dw.quan.data.jce.circle.SquareOperateItem;
import com.dw.quan.detailquan.DetailQuanActivity;
import com.dw.quan.fragment.SquareFragment;
import com.dw.quan.util.ImageUtils;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

/**
 * Banner of the square's operate circles. It is cyclic: with more than one item it reports many
 * pages and page n shows item n mod getRealCount(). A tap opens the item's circle.
 */
public class BannerPagerAdapter extends PagerAdapter {

	/**
	 * How many rounds of the items the pager can swipe through; 3 items give 300 pages.
	 */
	private static final int CYCLE_TIMES = 100;

	private SquareFragment fragment;
	private ArrayList<SquareOperateItem> items = new ArrayList<SquareOperateItem>();

	public BannerPagerAdapter(SquareFragment fragment) {
		this.fragment = fragment;
	}

	public void setFragment(SquareFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Takes the fragment's current operate items.
	 */
	public void refreshItems() {
		// A fresh copy, so later changes to the fragment's list show only after the next refresh.
		items = new ArrayList<SquareOperateItem>();
		if (fragment != null && fragment.getOperateItems() != null) {
			items.addAll(fragment.getOperateItems());
		}
		notifyDataSetChanged();
	}

	public int getRealCount() {
		return items.size();
	}

	@Override
	public int getCount() {
		// One item gives 1 page, so it does not cycle. No items give 0 pages, so instantiateItem,
		// which takes the position modulo the size, is never reached with an empty list.
		return items.size() > 1 ? items.size() * CYCLE_TIMES : items.size();
	}

	@Override
	public int getItemPosition(Object object) {
		// Makes the pager drop and rebuild every page on notifyDataSetChanged, so refreshed items
		// replace the old images.
		return POSITION_NONE;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Page 157 of 3 items shows item 157 % 3 = 1.
		final SquareOperateItem item = items.get(position % items.size());
		SimpleDraweeView imageView = new SimpleDraweeView(container.getContext());
		imageView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
		ImageUtils.loadFrescoImage(imageView, item.sImage);
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (fragment != null && fragment.getActivity() != null && item.stCircle != null
						&& !TextUtils.isEmpty(item.stCircle.sCircleId)) {
					Intent intent = new Intent(fragment.getActivity(), DetailQuanActivity.class);
					intent.putExtra("circleid", item.stCircle.sCircleId);
					intent.putExtra("circletype", 1);
					// Started from the fragment with request code 2, so the result is delivered to
					// the fragment's onActivityResult.
					fragment.startActivityForResult(intent, 2);
				}
			}
		});
		container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		return imageView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
