/*
 * Answers questions about the active network through ConnectivityManager, reached with AppEngine's
 * context, so AppEngine.setContext must have run before any call. Each method looks the network up
 * again, so answers follow network changes and nothing is cached.
 */
package com.dw.quan.MTT;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.dw.quan.AppEngine;

/**
 * The kind of network the device is on now.
 */
public class NetworkInfo2 {

	private static NetworkInfo getActive() {
		ConnectivityManager manager = (ConnectivityManager) AppEngine.getInstance().getContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		return manager == null ? null : manager.getActiveNetworkInfo();
	}

	/**
	 * "wifi", the mobile network's extra info (its APN), or "" with no network.
	 */
	public static String getApn() {
		NetworkInfo info = getActive();
		if (info == null) {
			return "";
		}
		if (info.getType() == ConnectivityManager.TYPE_WIFI) {
			return "wifi";
		}
		// A network that is not Wi-Fi and has no extra info gives its type name instead, such as
		// "MOBILE".
		return info.getExtraInfo() == null ? info.getTypeName() : info.getExtraInfo();
	}

	public static boolean isNetworkAvailable() {
		NetworkInfo info = getActive();
		return info != null && info.isConnected();
	}

	public static boolean isWifi() {
		NetworkInfo info = getActive();
		// Only the type is checked here, not whether the network is connected.
		return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
	}

	public static boolean is2G() {
		return getMobileClass() == 2;
	}

	public static boolean is3G() {
		return getMobileClass() == 3;
	}

	public static boolean is4G() {
		return getMobileClass() == 4;
	}

	/**
	 * 2, 3 or 4 for the generation of the mobile network in use, 0 when not on one.
	 */
	private static int getMobileClass() {
		NetworkInfo info = getActive();
		// Wi-Fi and every other non-mobile type give 0, the same as having no network.
		if (info == null || info.getType() != ConnectivityManager.TYPE_MOBILE) {
			return 0;
		}
		switch (info.getSubtype()) {
		case TelephonyManager.NETWORK_TYPE_GPRS:
		case TelephonyManager.NETWORK_TYPE_EDGE:
		case TelephonyManager.NETWORK_TYPE_CDMA:
		case TelephonyManager.NETWORK_TYPE_1xRTT:
		case TelephonyManager.NETWORK_TYPE_IDEN:
			return 2;
		case TelephonyManager.NETWORK_TYPE_LTE:
			return 4;
		case TelephonyManager.NETWORK_TYPE_UNKNOWN:
			return 0;
		// Every subtype not named above counts as 3, for example NETWORK_TYPE_UMTS or
		// NETWORK_TYPE_HSPA.
		default:
			return 3;
		}
	}
}
