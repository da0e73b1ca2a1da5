package com.dw.quan;

import android.os.Build;

/**
 * The app's server addresses and version. All addresses come from one setting, the system
 * property "quan.server" (host:port), but the push server's, "quan.push".
 */
public class ServerConfig {

	public static final boolean IS_DEBUG_SERVER = false;

	private static final String APP_VERSION = "1.0.0";
	private static boolean releaseServer = true;

	/**
	 * Read on every call, so a property set at run time takes effect at once.
	 */
	private static String getServer() {
		return System.getProperty("quan.server", "127.0.0.1:8080");
	}

	public static String getWupUrl() {
		return "http://" + getServer() + "/wup";
	}

	public static String getQuanUrl() {
		return "http://" + getServer() + "/quan/";
	}

	/**
	 * WeChat's HTTP API, set by the system property "quan.wechat" (base address).
	 */
	public static String getWeChatApiUrl() {
		return System.getProperty("quan.wechat", "https://api.weixin.qq.com") + "/sns/";
	}

	/**
	 * The push server of the non-release server, set by the system property "quan.push" (host:port).
	 */
	public static String getPushHost() {
		// Without "quan.push" the push server is the same host:port as the main server.
		return System.getProperty("quan.push", getServer());
	}

	public static String getUserAgent() {
		return "QUAN/" + APP_VERSION + " (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
	}

	public static String getAppVersion() {
		return APP_VERSION;
	}

	public static String getChannelId() {
		return "android";
	}

	/**
	 * A push server set by "quan.push" makes this a non-release server, whose push addresses are
	 * that one rather than those the login gives out.
	 */
	public static boolean isReleaseServer() {
		// A set "quan.push" wins over setReleaseServer(true); both conditions must hold for a
		// release server.
		return releaseServer && System.getProperty("quan.push") == null;
	}

	public static void setReleaseServer(boolean release) {
		releaseServer = release;
	}
}
