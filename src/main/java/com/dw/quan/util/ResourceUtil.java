package com.dw.quan.util;

import com.dw.quan.AppEngine;

/**
 * Reads app resources through the application context, for code that has no Context at hand.
 */
public class ResourceUtil {

	/**
	 * Needs AppEngine to hold its context before the first call.
	 */
	public static String getString(int resId) {
		return AppEngine.getInstance().getContext().getResources().getString(resId);
	}

	public static String[] getStringArray(int resId) {
		return AppEngine.getInstance().getContext().getResources().getStringArray(resId);
	}
}
