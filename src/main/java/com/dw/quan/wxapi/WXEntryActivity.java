package com.dw.quan.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.dw.quan.login.WeChatApiManager;

/**
 * WeChat starts this screen of the app's package with its answer; it hands the answer on and closes.
 */
public class WXEntryActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WeChatApiManager.getInstance().handleIntent(getIntent());
		// Closes at once, after handing the answer on, so no blank screen stays on top.
		finish();
	}
}
