/*
 * Builds and fills the "square" discovery screen: an auto-scrolling banner, ten fixed subject
 * tiles, two top-circle lists, up to two category rows of circles and up to four friend feed
 * entries. refreshData queues a circle-list command, and onSuccess stores the five lists from the
 * CircleListRsp and re-runs every fill method against the cached rootView. Each fill method shows
 * only as many prebuilt item slots as there is data, binds them, and tags each clickable view with
 * its model object. onClick reads those tags back to open the circle detail, subject list, ranking
 * or user screens. A detail screen returning "refreshcirclelist" triggers a narrower reload in
 * onActivityResult.
 */
package com.dw.quan.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.dw.quan.AppEngine;
import com.dw.quan.R;
import com.dw.quan.adapter.BannerPagerAdapter;
import com.dw.quan.categorycirclelist.CircleListActivity;
import com.dw.quan.data.DataCommandFactory;
import com.dw.quan.data.command.CommandErrorMessages;
import com.dw.quan.data.command.IDataCommand;
import com.dw.quan.data.jce.circle.CircleDetailCategory;
import com.dw.quan.data.jce.circle.CircleDetailItem;
import com.dw.quan.data.jce.circle.CircleInfo;
import com.dw.quan.data.jce.circle.CircleListRsp;
import com.dw.quan.data.jce.circle.CircleSimpleInfo;
import com.dw.quan.data.jce.circle.CircleSubject;
import com.dw.quan.data.jce.circle.FeedInfo;
import com.dw.quan.data.jce.circle.MsgParam;
import com.dw.quan.data.jce.circle.SquareOperateItem;
import com.dw.quan.data.jce.circle.UserInfo;
import com.dw.quan.detailquan.DetailQuanActivity;
import com.dw.quan.image.ImageLoaderManager;
import com.dw.quan.quanranking.QuanRankingActivity;
import com.dw.quan.search.SearchQuanActivity;
import com.dw.quan.ui.base.AutoScrollViewPager;
import com.dw.quan.ui.base.ToastUtil;
import com.dw.quan.ui.base.ViewPagerIndicator;
import com.dw.quan.util.CommonUtils;
import com.dw.quan.util.ImageUtils;
import com.dw.quan.util.Logger;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 广场
 */
public class SquareFragment extends CommandFragment implements
		ViewPager.OnPageChangeListener, View.OnClickListener,
		AbsListView.OnScrollListener {

	/**
	 * Banner data from the last successful circle-list response; null until onSuccess runs.
	 */
	private ArrayList<SquareOperateItem> operateItems;
	private ArrayList<CircleDetailCategory> categories;
	private ArrayList<CircleDetailItem> topCircles;
	/**
	 * Backs the "total" top-circle list, while topCircles backs the "hot" one; fillTopCircles
	 * picks between them by circleType.
	 */
	private ArrayList<CircleDetailItem> totalTopCircles;
	private ArrayList<FeedInfo> friendFeeds;

	private BannerPagerAdapter bannerAdapter = null;
	private AutoScrollViewPager bannerPager;
	private ViewPagerIndicator indicator = null;

	public SquareFragment() {

	}

	/**
	 * Exposes the banner items from the last response; it is null before the first successful
	 * load.
	 */
	public ArrayList<SquareOperateItem> getOperateItems() {
		return operateItems;
	}

	/**
	 * Requests the full circle list for source types 0 and 1. If the view tree is not built yet
	 * there is nothing to fill, so the request is deferred by setting needRefresh, which
	 * onCreateView checks after setup.
	 */
	@Override
	public void refreshData() {
		if (!viewCreated) {
			needRefresh = true;
			return;
		}
		// Any circle-list command the fragment already holds is cancelled before a new one is
		// added.
		if (hasCommand(IDataCommand.Command.CMD_GET_CIRCLE_LIST)) {
			cancelCommand(IDataCommand.Command.CMD_GET_CIRCLE_LIST);
		}
		ArrayList<Integer> sourceType = new ArrayList<Integer>();
		sourceType.add(0);
		sourceType.add(1);
		// The boolean flags here differ from those used in onActivityResult, which sends a smaller
		// request after returning from a detail screen.
		addCommand(DataCommandFactory.getInstance().getCircleList(sourceType,
				false, true, true, true, true, true, true, this));
		Logger.logDebugTagged("refreshData",
				"----SquareFragment----refreshData");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The inflated tree is kept in rootView and reused, so listeners, the banner and the
		// initial fills are set up only once however often the view is recreated.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.square_layout, container, false);

			rootView.findViewById(R.id.search_circle_layout).setOnClickListener(this);
			rootView.findViewById(R.id.search_btn).setOnClickListener(this);
			bannerPager = (AutoScrollViewPager) rootView
					.findViewById(R.id.square_pager);

			bannerAdapter = new BannerPagerAdapter(this);
			// The adapter is refreshed before the indicator is built so that getRealCount gives
			// the number of real banner pages, not the cycling count.
			bannerAdapter.refreshItems();
			bannerPager.setAdapter(bannerAdapter);
			bannerPager.setOnPageChangeListener(this);
			indicator = (ViewPagerIndicator) rootView
					.findViewById(R.id.square_indicator);
			indicator.initIndicator(bannerAdapter.getRealCount(), true);
			bannerPager.setInterval(5000);
			bannerPager.setScrollDurationFactor(2);
			bannerPager.setCycle(true);
			bannerPager.startAutoScroll();

			// On first creation the data lists are usually still null, so these calls mostly hide
			// empty sections; fillSubjects is the one that needs no server data.
			fillSubjects();

			fillTopCircles(0);
			fillTopCircles(1);
			fillCategories();
			fillFriendFeeds();
			// Set only after every view lookup above succeeds, so refreshData can safely fill the
			// views from then on.
			viewCreated = true;
		}
		// Runs a refresh deferred by an earlier refreshData call or by a failed or pending load
		// that left needRefresh set.
		if (needRefresh) {
			refreshData();
		}
		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (bannerAdapter != null) {
			// Drops the adapter's reference to this fragment once the fragment is destroyed.
			bannerAdapter.setFragment(null);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 2 is the one used when opening DetailQuanActivity from onClick; the ranking
		// screen uses 4 and is ignored here.
		if (requestCode == 2) {
			if (resultCode == Activity.RESULT_OK && data != null) {
				// This local shadows the inherited needRefresh flag and only decides whether to
				// reload now.
				boolean needRefresh = data.getBooleanExtra(
						"refreshcirclelist",
						false);
				if (needRefresh) {
					ArrayList<Integer> sourceType = new ArrayList<Integer>();
					sourceType.add(0);
					sourceType.add(1);
					addCommand(DataCommandFactory.getInstance()
							.getCircleList(sourceType, false, true, true,
									false, false, false, true, this));
				}
			}
		}
	}

	@Override
	public void onSuccess(IDataCommand cmd, long taskid, int totalCount) {
		super.onSuccess(cmd, taskid, totalCount);
		// Only circle-list results are handled; other command types fall through after the
		// superclass call.
		if (cmd.getCommand() == IDataCommand.Command.CMD_GET_CIRCLE_LIST) {
			CircleListRsp rsp = (CircleListRsp) cmd.getResult();
			operateItems = rsp.vOperateCircle;
			categories = rsp.vCategories;
			topCircles = rsp.vTopCircle;
			totalTopCircles = rsp.vTotalTopCircle;
			// All five lists are replaced together, so each section always reflects the same
			// response.
			friendFeeds = rsp.vFriendFeed;

			bannerAdapter.refreshItems();
			indicator = (ViewPagerIndicator) rootView
					.findViewById(R.id.square_indicator);
			// The indicator is rebuilt because the number of banner pages may have changed with
			// the new operateItems.
			indicator.initIndicator(bannerAdapter.getRealCount(), true);
			fillSubjects();
			fillTopCircles(0);
			fillTopCircles(1);
			fillCategories();
			fillFriendFeeds();
			// Cleared only on success, so a failed load leaves the flag as it was.
			needRefresh = false;
		}
	}

	@Override
	public void onFail(IDataCommand cmd, long taskid, int errorCode) {
		super.onFail(cmd, taskid, errorCode);
		// Failures only show a short toast with the message for the error code; views keep their
		// previous data.
		ToastUtil
				.showToast(getActivity(), CommandErrorMessages
						.getErrorMessage(errorCode), Toast.LENGTH_SHORT);
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// Maps the adapter position back to a real banner page, e.g. 3 real pages and position 7
		// gives 7 % 3 = 1, checking the second indicator button.
		int realPosistion = position % bannerAdapter.getRealCount();
		// Guards against the indicator having fewer buttons than pages if it was built with an
		// older count.
		if (indicator.getChildCount() > realPosistion) {
			final RadioButton rb = (RadioButton) indicator
					.getChildAt(realPosistion);
			if (rb != null) {
				rb.setChecked(true);
			}
		}
	}

	/**
	 * Fills one top-circle block: circleType 0 uses the hot layout with topCircles, any other
	 * value uses the total layout with totalTopCircles. At most five slots are shown; slots beyond
	 * the list size are left as they are.
	 */
	private void fillTopCircles(int circleType) {
		int[] layoutIds = { R.id.circle_item_1, R.id.circle_item_2,
				R.id.circle_item_3, R.id.circle_item_4, R.id.circle_item_5 };
		View topCircleLayout = null;
		ArrayList<CircleDetailItem> circles = null;
		if (circleType == 0) {
			topCircleLayout = rootView.findViewById(R.id.hot_top_circle_layout);
			circles = topCircles;
		} else {
			topCircleLayout = rootView.findViewById(R.id.total_top_circle_layout);
			circles = totalTopCircles;
		}
		// A null or empty list leaves the block untouched.
		if (circles != null && circles.size() > 0) {
			if (circles.size() == 1) {
				topCircleLayout.findViewById(layoutIds[0]).setVisibility(
						View.VISIBLE);
				bindCircleItem(circles.get(0), topCircleLayout, layoutIds[0]);
			} else if (circles.size() == 2) {
				for (int i = 0; i < 2; i++) {
					topCircleLayout.findViewById(layoutIds[i]).setVisibility(
							View.VISIBLE);
				}
				for (int i = 0; i < 2; i++) {
					bindCircleItem(circles.get(i), topCircleLayout,
							layoutIds[i]);
				}
			} else if (circles.size() == 3) {
				for (int i = 0; i < 3; i++) {
					topCircleLayout.findViewById(layoutIds[i]).setVisibility(
							View.VISIBLE);
				}
				for (int i = 0; i < 3; i++) {
					bindCircleItem(circles.get(i), topCircleLayout,
							layoutIds[i]);
				}
			} else if (circles.size() == 4) {
				for (int i = 0; i < 4; i++) {
					topCircleLayout.findViewById(layoutIds[i]).setVisibility(
							View.VISIBLE);
				}
				for (int i = 0; i < 4; i++) {
					bindCircleItem(circles.get(i), topCircleLayout,
							layoutIds[i]);
				}
			} else if (circles.size() >= 5) {
				for (int i = 0; i < 5; i++) {
					topCircleLayout.findViewById(layoutIds[i]).setVisibility(
							View.VISIBLE);
				}
				// Five or more circles also reveal the "more" area, whose button id depends on the
				// block so onClick can tell the hot ranking from the total one.
				topCircleLayout.findViewById(
						R.id.total_top_circle_item_more_layout).setVisibility(
						View.VISIBLE);
				int moreId = R.id.total_top_circle_more;
				if (circleType == 0) {
					moreId = R.id.hot_top_circle_more;
				}
				View moreTextView = topCircleLayout.findViewById(moreId);
				moreTextView.setVisibility(View.VISIBLE);
				// Clicks on either more button open QuanRankingActivity with showtotalranking set
				// by which button was pressed.
				moreTextView.setOnClickListener(this);
				for (int i = 0; i < 5; i++) {
					bindCircleItem(circles.get(i), topCircleLayout,
							layoutIds[i]);
				}
			}
			// Hides the divider under the last shown slot: 3 circles give index min(3, 5) - 1 = 2,
			// i.e. circle_item_3, and 8 circles give index 4.
			topCircleLayout.findViewById(
					layoutIds[Math.min(circles.size(), layoutIds.length) - 1])
					.findViewById(R.id.list_item_divider)
					.setVisibility(View.GONE);
		}
	}

	/**
	 * Only the first two categories are shown, one per row; extra categories are ignored. A single
	 * category hides row 2, and null or empty hides both rows.
	 */
	private void fillCategories() {
		if (categories != null && categories.size() > 0) {
			if (categories.size() == 1) {
				View categoryLayout1 = rootView.findViewById(R.id.category_row_1);
				categoryLayout1.setVisibility(View.VISIBLE);
				((TextView) categoryLayout1
						.findViewById(R.id.circle_category_name))
						.setText(categories.get(0).getCategoryName());
				// Each row reuses the same circle_item_N ids inside its own layout, which is why
				// lookups are scoped to the row view.
				fillCircleRow(categories.get(0).getItems(), categoryLayout1);
				rootView.findViewById(R.id.category_row_2).setVisibility(View.GONE);
			} else {
				View categoryLayout1 = rootView.findViewById(R.id.category_row_1);
				View categoryLayout2 = rootView.findViewById(R.id.category_row_2);
				categoryLayout1.setVisibility(View.VISIBLE);
				categoryLayout2.setVisibility(View.VISIBLE);
				((TextView) categoryLayout1
						.findViewById(R.id.circle_category_name))
						.setText(categories.get(0).getCategoryName());
				((TextView) categoryLayout2
						.findViewById(R.id.circle_category_name))
						.setText(categories.get(1).getCategoryName());
				fillCircleRow(categories.get(0).getItems(), categoryLayout1);
				fillCircleRow(categories.get(1).getItems(), categoryLayout2);
			}
		} else {
			View categoryLayout1 = rootView.findViewById(R.id.category_row_1);
			View categoryLayout2 = rootView.findViewById(R.id.category_row_2);
			categoryLayout1.setVisibility(View.GONE);
			categoryLayout2.setVisibility(View.GONE);
		}
	}

	/**
	 * Same slot logic as fillTopCircles for one category row, but without the "more" button: up to
	 * five circles are shown and bound, and the last shown slot loses its divider.
	 */
	private void fillCircleRow(ArrayList<CircleDetailItem> circles,
			View categoryLayout) {
		int[] layoutIds = { R.id.circle_item_1, R.id.circle_item_2,
				R.id.circle_item_3, R.id.circle_item_4, R.id.circle_item_5 };
		if (circles != null && circles.size() > 0) {
			if (circles.size() == 1) {
				categoryLayout.findViewById(layoutIds[0]).setVisibility(
						View.VISIBLE);
				bindCircleItem(circles.get(0), categoryLayout, layoutIds[0]);
			} else if (circles.size() == 2) {
				for (int i = 0; i < 2; i++) {
					categoryLayout.findViewById(layoutIds[i]).setVisibility(
							View.VISIBLE);
				}
				for (int i = 0; i < 2; i++) {
					bindCircleItem(circles.get(i), categoryLayout, layoutIds[i]);
				}
			} else if (circles.size() == 3) {
				for (int i = 0; i < 3; i++) {
					categoryLayout.findViewById(layoutIds[i]).setVisibility(
							View.VISIBLE);
				}
				for (int i = 0; i < 3; i++) {
					bindCircleItem(circles.get(i), categoryLayout, layoutIds[i]);
				}
			} else if (circles.size() == 4) {
				for (int i = 0; i < 4; i++) {
					categoryLayout.findViewById(layoutIds[i]).setVisibility(
							View.VISIBLE);
				}
				for (int i = 0; i < 4; i++) {
					bindCircleItem(circles.get(i), categoryLayout, layoutIds[i]);
				}
			} else if (circles.size() >= 5) {
				for (int i = 0; i < 5; i++) {
					categoryLayout.findViewById(layoutIds[i]).setVisibility(
							View.VISIBLE);
				}
				for (int i = 0; i < 5; i++) {
					bindCircleItem(circles.get(i), categoryLayout, layoutIds[i]);
				}
			}
			categoryLayout.findViewById(
					layoutIds[Math.min(circles.size(), layoutIds.length) - 1])
					.findViewById(R.id.list_item_divider)
					.setVisibility(View.GONE);
		}
	}

	/**
	 * Binds one circle into the slot with layoutId inside the given parent. The whole slot becomes
	 * clickable and carries the CircleDetailItem as its tag, which onClick casts back for
	 * circle_item_1 to circle_item_5.
	 */
	private void bindCircleItem(CircleDetailItem circle, View categoryLayout,
			int layoutId) {
		View layout = categoryLayout.findViewById(layoutId);
		SimpleDraweeView icon = (SimpleDraweeView)layout
				.findViewById(R.id.circle_icon);
		TextView title = (TextView) layout.findViewById(R.id.circle_title);
		ImageLoaderManager.getInstance().getImageLoader();
		ImageUtils.loadFrescoImage(icon, circle.stCircleInfo.sImage);
		title.setText(circle.stCircleInfo.sCircleName);
		TextView followCount = (TextView) layout
				.findViewById(R.id.circle_follow_count);
		// Follow count, brief and total post count are each set only if the slot's layout has that
		// view, so the same binder serves different slot layouts.
		if (followCount != null) {
			followCount.setText("人气 " + circle.stCircleInfo.iFollowCount);
		}
		TextView brief = (TextView) layout.findViewById(R.id.circle_brief);
		if (brief != null) {
			brief.setText(circle.stCircleInfo.sBrief);
		}
		TextView totalPostCount = (TextView) layout
				.findViewById(R.id.circle_total_post_count);
		if (totalPostCount != null) {
			totalPostCount.setText("总帖数 " + circle.iTotalPostNum);
		}
		layout.setOnClickListener(this);
		layout.setTag(circle);
	}

	/**
	 * The three arrays are parallel by index: tile i shows subjectNames[i] and maps to category
	 * code codes[i], e.g. index 0 tags huati01 with id 16 and name "情感". They must stay the same
	 * length, since the loop is bounded by codes.length.
	 */
	private void fillSubjects() {
		int[] subjectIds = { R.id.huati01, R.id.huati02, R.id.huati03,
				R.id.huati04, R.id.huati05, R.id.huati07, R.id.huati08,
				R.id.huati09, R.id.huati10, R.id.huati11 };
		String[] subjectNames = { "情感", "搞笑", "生活", "明星", "文学", "星座", "动漫",
				"体育", "美图", "游戏" };
		int[] codes = { 16, 12, 9, 6, 5, 14, 10, 8, 20, 4 };
		View subjectLayout;
		for (int i = 0; i < codes.length; i++) {
			CircleSubject subject = new CircleSubject();
			subject.setId(codes[i]);
			subject.setName(subjectNames[i]);
			subjectLayout = rootView.findViewById(subjectIds[i]);
			subjectLayout.setOnClickListener(this);
			// onClick reads this CircleSubject and passes its id as the "category" extra and its
			// name as the list title.
			subjectLayout.setTag(subject);
		}
	}

	/**
	 * Fills up to four friend feed slots; slots past the list size are hidden and feeds beyond the
	 * fourth are ignored. Each bindFeedItem call reports whether its feed type was displayable.
	 */
	private void fillFriendFeeds() {
		View friendChoseLayout = rootView.findViewById(R.id.squart_friend_chose_layout);
		if (friendFeeds != null && friendFeeds.size() > 0) {
			int size = friendFeeds.size();
			int visibleItemCount = 0;
			if (size == 1) {
				friendChoseLayout.findViewById(R.id.friend_chose_item_2)
						.setVisibility(View.GONE);
				friendChoseLayout.findViewById(R.id.friend_chose_item_3)
						.setVisibility(View.GONE);
				friendChoseLayout.findViewById(R.id.friend_chose_item_4)
						.setVisibility(View.GONE);
				if (bindFeedItem(friendFeeds.get(0), friendChoseLayout,
						R.id.friend_chose_item_1)) {
					visibleItemCount += 1;
				}
			} else if (size == 2) {
				friendChoseLayout.findViewById(R.id.friend_chose_item_3)
						.setVisibility(View.GONE);
				friendChoseLayout.findViewById(R.id.friend_chose_item_4)
						.setVisibility(View.GONE);
				if (bindFeedItem(friendFeeds.get(0), friendChoseLayout,
						R.id.friend_chose_item_1)) {
					visibleItemCount += 1;
				}
				if (bindFeedItem(friendFeeds.get(1), friendChoseLayout,
						R.id.friend_chose_item_2)) {
					visibleItemCount += 1;
				}
			} else if (size == 3) {
				friendChoseLayout.findViewById(R.id.friend_chose_item_4)
						.setVisibility(View.GONE);
				if (bindFeedItem(friendFeeds.get(0), friendChoseLayout,
						R.id.friend_chose_item_1)) {
					visibleItemCount += 1;
				}
				if (bindFeedItem(friendFeeds.get(1), friendChoseLayout,
						R.id.friend_chose_item_2)) {
					visibleItemCount += 1;
				}
				if (bindFeedItem(friendFeeds.get(2), friendChoseLayout,
						R.id.friend_chose_item_3)) {
					visibleItemCount += 1;
				}
			} else {
				if (bindFeedItem(friendFeeds.get(0), friendChoseLayout,
						R.id.friend_chose_item_1)) {
					visibleItemCount += 1;
				}
				if (bindFeedItem(friendFeeds.get(1), friendChoseLayout,
						R.id.friend_chose_item_2)) {
					visibleItemCount += 1;
				}
				if (bindFeedItem(friendFeeds.get(2), friendChoseLayout,
						R.id.friend_chose_item_3)) {
					visibleItemCount += 1;
				}
				if (bindFeedItem(friendFeeds.get(3), friendChoseLayout,
						R.id.friend_chose_item_4)) {
					visibleItemCount += 1;
				}
			}
			// The section is made visible only when at least one feed bound; e.g. two feeds of
			// types 1 and 3 give a count of 1, with slot 2 hidden by bindFeedItem and slots 3 and
			// 4 hidden above.
			if (visibleItemCount > 0) {
				friendChoseLayout.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Binds one feed into its slot and returns true if the slot is shown. Only feed types 1 and 2
	 * are displayed; any other type hides the slot and returns false, though the user icon is
	 * still bound first.
	 */
	private boolean bindFeedItem(FeedInfo feed, View friendChoseLayout,
			int layoutId) {
		View layout = friendChoseLayout.findViewById(layoutId);
		SimpleDraweeView userIcon = (SimpleDraweeView)layout
				.findViewById(R.id.friend_chose_item_icon);
		ImageUtils.loadFrescoImage(userIcon, feed.stUserInfo.sFaceIcon);
		userIcon.setOnClickListener(this);
		// The icon and the name both carry the UserInfo tag so either opens the user center in
		// onClick; the circle name carries a CircleInfo instead.
		userIcon.setTag(feed.stUserInfo);
		if (feed.eFeedType == 1
				|| feed.eFeedType == 2) {
			TextView userName = (TextView) layout
					.findViewById(R.id.friend_choice_item_name);
			userName.setText(feed.stUserInfo.sNickname);
			userName.setOnClickListener(this);
			userName.setTag(feed.stUserInfo);
			TextView circleName = (TextView) layout
					.findViewById(R.id.friend_choice_item_circle_title);
			circleName.setText(feed.stCircleInfo.sCircleName);
			circleName.setOnClickListener(this);
			circleName.setTag(feed.stCircleInfo);
			TextView followTitle = (TextView) layout
					.findViewById(R.id.friend_chose_item_follow_title);
			String eventTitle = null;
			// Takes the value of the first message parameter whose name code is 1 and stops; later
			// matches are not used.
			Iterator<MsgParam> paramIterator = feed.vMsgParam.iterator();
			while (paramIterator.hasNext()) {
				MsgParam msgParam = paramIterator.next();
				if (msgParam.eMsgParamName == 1) {
					eventTitle = msgParam.sParamValue;
					break;
				}
			}
			// The label is the feed's relative time followed directly by that parameter value,
			// with no separator added.
			followTitle.setText(CommonUtils.formatRelativeTime(feed.lFeedTime)
					+ eventTitle);
			layout.setVisibility(View.VISIBLE);
			return true;
		} else {
			layout.setVisibility(View.GONE);
			return false;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.search_circle_layout:
		case R.id.search_btn:
			// intent is declared in this case and only assigned in later ones; Java scopes it to
			// the whole switch block, so every case must assign it before use.
			Intent intent = new Intent(getActivity(), SearchQuanActivity.class);
			startActivity(intent);
			break;

		case R.id.circle_item_1:
		case R.id.circle_item_2:
		case R.id.circle_item_3:
		case R.id.circle_item_4:
		case R.id.circle_item_5: {
			CircleDetailItem circle = (CircleDetailItem) v.getTag();
			intent = new Intent(getActivity(), DetailQuanActivity.class);
			intent.putExtra("circleid", circle.stCircleInfo.sCircleId);
			intent.putExtra("circletype", 1);
			// Circle slots open the detail screen with circletype 1 and request code 2, so
			// returning with "refreshcirclelist" reloads the list in onActivityResult.
			startActivityForResult(intent, 2);
		}
			break;

		// view tagged with a CircleSimpleInfo
		case 2131558721: {
			CircleSimpleInfo simpleInfo = (CircleSimpleInfo) v.getTag();
			intent = new Intent(getActivity(), DetailQuanActivity.class);
			intent.putExtra("circleid", simpleInfo.sCircleId);
			intent.putExtra("circletype", 1);
			startActivityForResult(intent, 2);
		}
			break;

		case R.id.huati01:
		case R.id.huati02:
		case R.id.huati03:
		case R.id.huati04:
		case R.id.huati05:
		case R.id.huati07:
		case R.id.huati08:
		case R.id.huati09:
		case R.id.huati10:
		case R.id.huati11:
			// The tag set in fillSubjects supplies both the title and the category code for
			// CircleListActivity.
			CircleSubject subject = (CircleSubject) v.getTag();
			intent = new Intent(getActivity(), CircleListActivity.class);
			intent.putExtra("backBtnText", "发现");
			intent.putExtra("title", subject.getName());
			intent.putExtra("category",
					subject.getId());
			startActivity(intent);
			break;
		case R.id.hot_top_circle_more:
		case R.id.total_top_circle_more: {
			intent = new Intent(getActivity(), QuanRankingActivity.class);

			if (v.getId() == R.id.hot_top_circle_more) {
				intent.putExtra("showtotalranking", false);
			} else {
				intent.putExtra("showtotalranking", true);
			}
			// Request code 4 has no handling in onActivityResult, so returning from the ranking
			// screen never triggers a reload here.
			startActivityForResult(intent, 4);
		}
			break;

		case R.id.friend_chose_item_icon:
		case R.id.friend_choice_item_name:
			AppEngine.getInstance().openUserCenter(getActivity(),
					(UserInfo) v.getTag());
			break;
		case R.id.friend_choice_item_circle_title:
			CircleInfo circleInfo = (CircleInfo) v.getTag();
			intent = new Intent(getActivity(), DetailQuanActivity.class);
			intent.putExtra("circleid", circleInfo.sCircleId);
			// Circles reached from a friend feed open with circletype 2, unlike the circletype 1
			// used for circle slots and tagged CircleSimpleInfo views.
			intent.putExtra("circletype", 2);
			startActivityForResult(intent, 2);
			break;
		default:
			break;
		}
	}

	/**
	 * Scroll callbacks are implemented with empty bodies and have no effect.
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}

}
