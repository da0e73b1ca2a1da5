/*
 * Shows one user's posts on top of BaseQuanListAdapter: loadPosts swaps in the posts ContextCache
 * holds for userId, onViewHolderCreated trims each new row to a compact form, and loadMore passes
 * pull-up paging to whichever of the two host activity types owns it.
 */
package com.dw.quan.mypublish;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.dw.quan.BaseActivity;
import com.dw.quan.R;
import com.dw.quan.ui.base.BaseQuanListAdapter;
import com.dw.quan.data.ContextCache;
import com.dw.quan.account.AccountManager;
import com.dw.quan.usercenter.UserCenterActivity;

public class MyPublishAdapter extends BaseQuanListAdapter {
	/**
	 * Read at construction; MyPublishActivity overwrites it with the viewed user's id before
	 * loading posts.
	 */
	public String userId = AccountManager.getInstance().getCurrentUserId();

	public MyPublishAdapter(BaseActivity aActivity) {
		super(aActivity);
		this.setMode(1);
	}

	@Override
	public void loadPosts() {
		// posts is replaced after the superclass step, so the cache entry for userId decides what
		// is shown.
		super.loadPosts();
		posts = ContextCache.getInstance().getPosts(userId);
		this.notifyDataSetChanged();
	}

	@Override
	protected void onViewHolderCreated(View view, ViewHolder holder) {
		// Hides the header, share and bottom sections, then inflates the time and footer stubs and
		// stores their views in the holder; a ViewStub inflates only once, so this must run once
		// per new row view.
		View headerInclude = view.findViewById(R.id.header_layout);
		headerInclude.setVisibility(View.GONE);
		View shareInclude = view.findViewById(R.id.share_layout);
		shareInclude.setVisibility(View.GONE);
		ViewStub timeStub = (ViewStub) view.findViewById(R.id.time_title_stub);
		View timeLayout = timeStub.inflate();
		holder.timeText = (TextView) timeLayout.findViewById(R.id.time);
		// titleText is bound to the view with id count.
		holder.titleText = (TextView) timeLayout.findViewById(R.id.count);
		View bottomLayout = view.findViewById(R.id.bottomlayout);
		bottomLayout.setVisibility(View.GONE);
		View bottomTopLayout = view.findViewById(R.id.bottomtoplayout);
		bottomTopLayout.setVisibility(View.GONE);
		ViewStub footerStub = (ViewStub) view.findViewById(R.id.footer_stub);
		View footerLayout = footerStub.inflate();
		holder.likeButton = footerLayout.findViewById(R.id.like_button);
		holder.commentCountText = (TextView) footerLayout.findViewById(R.id.comment_count);
		holder.manageButton = (TextView) footerLayout.findViewById(R.id.manage_button);

	}

	public void loadMore() {
		// Any other host, or a null activity, makes this a no-op.
		if (activity instanceof MyPublishActivity) {
			MyPublishActivity act = (MyPublishActivity) activity;
			act.pullMoreContent();
		} else if (activity instanceof UserCenterActivity) {
			UserCenterActivity act = (UserCenterActivity) activity;
			act.pullMoreContent();
		}
	}

}
