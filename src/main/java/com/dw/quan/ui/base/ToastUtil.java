/*
 * Static helpers that show a toast at once; showToast and showError both forward to show, so all
 * three produce the same toast and differ only in name.
 */
package com.dw.quan.ui.base;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

	public static void show(Context context, CharSequence text, int duration) {
		Toast.makeText(context, text, duration).show();
	}

	public static void showToast(Context context, CharSequence text, int duration) {
		show(context, text, duration);
	}

	public static void showError(Context context, CharSequence text, int duration) {
		show(context, text, duration);
	}
}
