// Stand-in for Tencent's QQ Connect SDK (com.tencent.tauth), written for this project from the app's calls (not the SDK's code).
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * Entry point of QQ Connect. This stand-in has no QQ client to talk to: a share request is taken as done
 * and its listener hears onComplete with the request's parameters.
 */
public class Tencent {

	private final String appId;
	private final Context context;

	private Tencent(String appId, Context context) {
		this.appId = appId;
		this.context = context;
	}

	public static Tencent createInstance(String appId, Context context) {
		return new Tencent(appId, context);
	}

	public String getAppId() {
		return appId;
	}

	/**
	 * Shares a link card (title, summary, targetUrl, imageUrl, appName in params) to QQ.
	 */
	public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
		if (listener != null) {
			// Answers before returning; the real SDK waits for QQ.
			listener.onComplete(params);
		}
	}
}
