package com.dw.quan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dw.quan.data.command.LoginCommand;
import com.dw.quan.fragment.CommandFragment;
import com.dw.quan.fragment.MineFragment;
import com.dw.quan.fragment.TabPagerAdapter;
import com.dw.quan.login.LoginConfig;

/**
 * The main screen: hot posts, square, my circles and mine, one tab each, with a dot on mine when
 * messages wait.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

	/**
	 * This order matches the pager's pages; index 3 is the mine tab the receiver works on.
	 */
	private static final int[] TAB_IDS = {R.id.tab_hot, R.id.tab_square, R.id.tab_myquan, R.id.tab_mine};

	private ViewPager viewPager;
	private TabPagerAdapter adapter;
	private View messageTips;

	private final BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// The only other action registered is REMOVE_TIPS, so it hides the dot.
			boolean pushed = "com.dw.quan.action.RECEIVE_PUSH".equals(intent.getAction());
			setMessageTipsVisible(pushed);
			// Only news is counted again: the mine tab redraws the dot from its cached count at once.
			// Read messages wipe the mine row's number with the dot.
			if (pushed) {
				((CommandFragment) adapter.getItem(3)).refreshData();
			} else {
				((MineFragment) adapter.getItem(3)).setMsgNumVisible(false);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		viewPager = (ViewPager) findViewById(R.id.main_pager);
		messageTips = findViewById(R.id.mine_message_tips);
		adapter = new TabPagerAdapter(getSupportFragmentManager());
		viewPager.setAdapter(adapter);
		// All four tabs are kept alive, so none is destroyed when it goes off screen.
		viewPager.setOffscreenPageLimit(TAB_IDS.length);
		viewPager.addOnPageChangeListener(this);
		for (int id : TAB_IDS) {
			findViewById(id).setOnClickListener(this);
		}
		// The pager sends no selection for its first page, so the first tab is marked and
		// refreshed here.
		onPageSelected(0);

		IntentFilter filter = new IntentFilter("com.dw.quan.action.REMOVE_TIPS");
		filter.addAction("com.dw.quan.action.RECEIVE_PUSH");
		// Paired with unregisterReceiver in onDestroy.
		registerReceiver(receiver, filter);

		// A stored login skipped the login command, so the session is renewed here.
		if (LoginConfig.getInstance().isQuickLoginUsed()) {
			addDataCommand(new LoginCommand(false, null, this));
		}
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(receiver);
		super.onDestroy();
	}

	public void setMessageTipsVisible(boolean visible) {
		messageTips.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onClick(View v) {
		for (int i = 0; i < TAB_IDS.length; i++) {
			if (TAB_IDS[i] == v.getId()) {
				// An id not found in TAB_IDS changes nothing.
				viewPager.setCurrentItem(i);
			}
		}
	}

	@Override
	public void onPageSelected(int position) {
		for (int i = 0; i < TAB_IDS.length; i++) {
			findViewById(TAB_IDS[i]).setSelected(i == position);
		}
		CommandFragment fragment = (CommandFragment) adapter.getItem(position);
		// The page refreshes only once its view exists, and the flag is cleared first, so it
		// refreshes once.
		if (fragment.isNeedRefresh() && fragment.getView() != null) {
			fragment.setNeedRefresh(false);
			fragment.refreshData();
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
