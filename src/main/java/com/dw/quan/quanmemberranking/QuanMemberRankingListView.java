/*
 * Member ranking list view whose loadMore only writes a debug log, so pulling up at the end of the
 * list never fetches another page.
 */
package com.dw.quan.quanmemberranking;

import android.content.Context;
import android.util.AttributeSet;

import com.dw.quan.ui.base.PullUpListView;
import com.dw.quan.util.Logger;

public class QuanMemberRankingListView extends PullUpListView {

	public QuanMemberRankingListView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public QuanMemberRankingListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public QuanMemberRankingListView(Context context) {
		super(context);
	}

	@Override
	public void loadMore() {
		Logger.logDebugTagged("PullUpListView", "pullMoreContent");
	}

}
