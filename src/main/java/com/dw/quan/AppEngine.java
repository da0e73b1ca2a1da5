package com.dw.quan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.dw.quan.account.AccountManager;
import com.dw.quan.data.AccountIds;
import com.dw.quan.data.CircleManager;
import com.dw.quan.data.ContextCache;
import com.dw.quan.data.MessageManager;
import com.dw.quan.data.PostCache;
import com.dw.quan.data.PostManager;
import com.dw.quan.data.jce.circle.UserInfo;
import com.dw.quan.login.LoginActivity;
import com.dw.quan.usercenter.UserCenterActivity;

/**
 * Holds the application context and the main-thread handler for the whole process.
 */
public class AppEngine {

	/**
	 * Created lazily on the first getInstance call; the process holds only this one instance.
	 */
	private static AppEngine instance;

	private Context context;
	private Handler handler;
	private boolean appActive = true;

	/**
	 * The times of the last three posts sent, oldest first.
	 */
	public long[] timestamps = new long[3];

	public static synchronized AppEngine getInstance() {
		if (instance == null) {
			instance = new AppEngine();
		}
		return instance;
	}

	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		// The application context is kept, so a screen passed in is not held past its life. This
		// must run before anything here reads context.
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
	}

	public Handler getHandler() {
		// Created on first use on the main looper, so whatever is posted to it runs on the UI
		// thread, whichever thread asks.
		if (handler == null) {
			handler = new Handler(Looper.getMainLooper());
		}
		return handler;
	}

	public void setAppActive(boolean active) {
		appActive = active;
	}

	/**
	 * The name of the preferences file that holds the user's settings.
	 */
	public String getSettingsKey() {
		return "settings";
	}

	public boolean isPushSwitchOn() {
		// A missing "push_switch" counts as on; any stored value but 1 is off.
		return context.getSharedPreferences(getSettingsKey(), Context.MODE_PRIVATE).getInt("push_switch", 1) == 1;
	}

	public boolean isNetworkAvailable() {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * Reads the stored login and device identity; storage must be readable by now.
	 */
	public void init() {
		// Called only for the side effect of creating the account manager.
		AccountManager.getInstance();
	}

	public UserInfo getUserInfo() {
		// null when no one is logged in.
		return AccountManager.getInstance().isLoggedIn() ? AccountManager.getInstance().toUserInfo() : null;
	}

	public void openUserCenter(Context from, UserInfo userInfo) {
		Intent intent = new Intent(from, UserCenterActivity.class);
		intent.putExtra("userInfo", userInfo);
		// A context that is not an activity has no task to start into, and Android refuses such a
		// start without FLAG_ACTIVITY_NEW_TASK.
		if (!(from instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		from.startActivity(intent);
	}

	public void openUserProfile(Context from, UserInfo userInfo) {
		openUserCenter(from, userInfo);
	}

	/**
	 * Drops every cached circle, post and message, so that screens load them anew.
	 */
	public void clearCachesAndRefresh() {
		CircleManager.getInstance().clear();
		PostCache.getInstance().clear();
		PostManager.getInstance().clear();
		ContextCache.getInstance().clear();
		MessageManager.getInstance().clear();
	}

	/**
	 * Logs out, stops the push service and forgets what this account had cached.
	 */
	public void logoutAndReset() {
		stopPushService();
		clearCachesAndRefresh();
		AccountManager.getInstance().logout(null);
	}

	/**
	 * Starts the app over at its launcher.
	 */
	public void restartApp() {
		Intent intent = new Intent(context, LoginActivity.class);
		// Together with NEW_TASK, CLEAR_TASK drops every screen on the back stack, so login is the
		// only one left.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		context.startActivity(intent);
	}

	/**
	 * Hands the push service the addresses that the login gave out.
	 */
	public void startPushService() {
		// Tied to this package: newer Android refuses implicit service intents, and no other app
		// receives the addresses.
		Intent intent = new Intent("com.dw.quan.pushservice.ACTION_DEFAULT").setPackage(context.getPackageName());
		intent.putExtra("appid", "170901");
		intent.putExtra("guid", AccountManager.getInstance().getGuid());
		intent.putStringArrayListExtra("reglist", AccountIds.getInstance().getIds());
		intent.putStringArrayListExtra("socketlist", AccountIds.getInstance().getAltIds());
		context.startService(intent);
	}

	public void stopPushService() {
		context.startService(new Intent("com.dw.quan.pushservice.ACTION_SHUTDOWN").setPackage(context.getPackageName()));
	}
}
