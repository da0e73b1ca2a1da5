/*
 * Ranking list view that forwards pull-up loadMore to its RankingAdapter, so it must be given a
 * RankingAdapter or the cast fails.
 */
package com.dw.quan.quanranking;

import android.content.Context;
import android.util.AttributeSet;

import com.dw.quan.ui.base.PullUpListView;

public class QuanRankingListView extends PullUpListView {

	public QuanRankingListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public QuanRankingListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public QuanRankingListView(Context context) {
		super(context);
	}

	@Override
	public void loadMore() {
		((RankingAdapter) getRealAdapter()).loadMore();
	}

}
