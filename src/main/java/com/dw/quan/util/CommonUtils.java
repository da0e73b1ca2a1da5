/*
 * Gathers stateless static helpers used across the app, several of which reach the application
 * Context through AppEngine rather than taking one as a parameter. The only shared state is the
 * lazily filled screen-metric cache, where zero means "not read yet". Timestamps arrive in three
 * units: microseconds for the relative and chat formatters, milliseconds for formatDateTime and
 * getGmt8Millis, and whole seconds for formatDuration. Camera, browser and web-view helpers build
 * Intents and start them from a caller-supplied Activity or Context, and the camera and browser
 * paths fall back to a toast when launching fails.
 */
package com.dw.quan.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dw.quan.AppEngine;
import com.dw.quan.BaseActivity;
import com.dw.quan.DataCommandHelper;
import com.dw.quan.media.FileExtensions;
import com.dw.quan.outsideshare.WebViewActivity;
import com.dw.quan.ui.base.ToastUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Common helpers for screen metrics, time formatting, clipboard access and
 * launching other apps.
 */
public class CommonUtils {
	/**
	 * Used only by urlEncode's error log.
	 */
	private static String TAG = CommonUtils.class.getSimpleName();
	/**
	 * Cached display metrics, filled on first request; zero doubles as the "not yet read" marker,
	 * so a genuine zero would be read again on every call.
	 */
	private static int screenWidth = 0;
	private static int screenHeight = 0;
	private static float screenDensity = 0;

	/**
	 * Reads the width once from the application's DisplayMetrics and returns that cached pixel
	 * value on every later call.
	 */
	public static int getScreenWidth() {
		if (screenWidth == 0) {
			Context context = AppEngine.getInstance().getContext();
			DisplayMetrics metrics = context.getResources().getDisplayMetrics();
			screenWidth = metrics.widthPixels;
		}

		return screenWidth;
	}

	/**
	 * Same lazy caching as getScreenWidth, for the height in pixels.
	 */
	public static int getScreenHeight() {
		if (screenHeight == 0) {
			Context context = AppEngine.getInstance().getContext();
			DisplayMetrics metrics = context.getResources().getDisplayMetrics();
			screenHeight = metrics.heightPixels;
		}

		return screenHeight;
	}

	/**
	 * Same lazy caching as getScreenWidth, for the density scale factor.
	 */
	public static float getScreenDensity() {
		if (screenDensity == 0) {
			Context context = AppEngine.getInstance().getContext();
			DisplayMetrics metrics = context.getResources().getDisplayMetrics();
			screenDensity = metrics.density;
		}

		return screenDensity;
	}

	/**
	 * Looks up the status_bar_height dimension id by reflection on the platform's internal R$dimen
	 * class and converts it to pixels; any failure along the way is printed and yields 0.
	 */
	public static int getStatusBarHeight() {
		int result = 0;

		Context context = AppEngine.getInstance().getContext();

		try {
			Class<?> clazz = Class.forName("com.android.internal.R$dimen");
			Object object = clazz.newInstance();
			Field field = clazz.getField("status_bar_height");
			int id = Integer.parseInt(field.get(object).toString());
			result = context.getResources().getDimensionPixelSize(id);
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		return result;
	}

	/**
	 * Negative counts clamp to 0 and counts below 10000 print as-is; larger counts are shown in
	 * units of 10000 with the 万 suffix. When the remainder under 10000 is below 1000, the
	 * whole-unit pattern with a plus sign is used: 10500 gives 1.05, formatted as "1万+". Otherwise
	 * one decimal is kept: 12345 gives 1.2345, formatted as "1.2万".
	 */
	public static String formatCount(int count) {
		if (count < 0) {
			count = 0;
		}

		String countTxt = "";
		if (count < 10000) {
			countTxt = String.valueOf(count);
		} else {
			DecimalFormat df;
			int rest = count % 10000;
			if (rest < 1000) {
				df = new DecimalFormat("##万+");
			} else {
				df = new DecimalFormat("##.#万");
			}
			countTxt = df.format(count * 1.0f / 10000.0);
		}

		return countTxt;
	}

	public static String colorText(CharSequence text, String color) {
		return "<font color=\"" + color + "\">" + text + "</font>";
	}

	/**
	 * Compares a microsecond timestamp with the current time in microseconds and buckets the
	 * whole-second difference: a year or more gives a full date, two days or more a month-and-day
	 * date, over one day "昨天", then hours or minutes ago, and anything up to 60 seconds, including
	 * future times, "刚刚". Example: 5400 seconds ago is over one hour, so h = 1 and the result is
	 * "1小时前".
	 */
	public static String formatRelativeTime(long microseconds) {
		String result = "";
		long nowMicrosecs = System.currentTimeMillis() * 1000;
		long durationSecs = (nowMicrosecs - microseconds) / 1000 / 1000;

		if (durationSecs >= 60 * 60 * 24 * 365) {
			Timestamp ts = new Timestamp(microseconds / 1000);
			// The pattern uses the device's default locale, unlike formatChatTime, which fixes
			// Locale.CHINA.
			SimpleDateFormat format = new SimpleDateFormat("yyyy年M月dd日");
			result = format.format(ts);
		} else if (durationSecs >= 60 * 60 * 24 * 2) {
			Timestamp ts = new Timestamp(microseconds / 1000);
			SimpleDateFormat format = new SimpleDateFormat("M月dd日");
			result = format.format(ts);
		} else if (durationSecs > 60 * 60 * 24) {
			result = "昨天";
		} else if (durationSecs > 60 * 60) {
			int h = (int) (durationSecs / (60 * 60));
			result = h + "小时前";
		} else if (durationSecs > 60) {
			int m = (int) (durationSecs / 60);
			result = m + "分钟前";
		} else {
			result = "刚刚";
		}

		return result;
	}

	/**
	 * get current time by microseconds
	 */
	public static long getCurrentMicros() {
		// Precision is milliseconds scaled by 1000, so the last three digits are always zero.
		return System.currentTimeMillis() * 1000;
	}

	/**
	 * Takes microseconds and splits both now and the message time into calendar fields in the
	 * default time zone. Within seven days it chooses a pattern from the day-of-month difference
	 * k; otherwise it shows date and time, adding the year only when it differs from the current
	 * year.
	 */
	public static String formatChatTime(long microseconds) {
		String result = "";
		long millis = System.currentTimeMillis();
		long chattime = microseconds / 1000;

		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(millis);
		int nowYear = calendar.get(Calendar.YEAR);
		int nowMonth = calendar.get(Calendar.MONTH);
		int nowDay = calendar.get(Calendar.DAY_OF_MONTH);
		int wTmNow = calendar.get(Calendar.DAY_OF_WEEK);

		// The same Calendar is reused, so the "now" fields must be read before it is moved to the
		// message time.
		calendar.setTimeInMillis(chattime);
		int msgYear = calendar.get(Calendar.YEAR);
		int msgMonth = calendar.get(Calendar.MONTH);
		int msgDay = calendar.get(Calendar.DAY_OF_MONTH);
		int wTmMsg = calendar.get(Calendar.DAY_OF_WEEK);

		// during a week
		if (millis - chattime < 7 * 24 * 60 * 60 * 1000) {
			// k compares day-of-month only, so a message from the 30th viewed on the 2nd of the
			// next month gives k = -28 and takes the weekday/date branch.
			int k = nowDay - msgDay;

			if (k == 1) {
				Timestamp ts = new Timestamp(microseconds / 1000);
				SimpleDateFormat format = new SimpleDateFormat("昨天 HH:mm",
						Locale.CHINA);
				result = format.format(ts);
			} else if (k == 0) {
				Timestamp ts = new Timestamp(microseconds / 1000);
				SimpleDateFormat format = new SimpleDateFormat("HH:mm",
						Locale.CHINA);
				result = format.format(ts);
			} else {
				// An equal day-of-week with k other than 0 or 1 shows the abbreviated weekday
				// ("E"); otherwise month, day and time are shown.
				if (wTmNow == wTmMsg) {
					Timestamp ts = new Timestamp(microseconds / 1000);
					SimpleDateFormat format = new SimpleDateFormat("E HH:mm",
							Locale.CHINA);
					result = format.format(ts);
				} else {
					Timestamp ts = new Timestamp(microseconds / 1000);
					SimpleDateFormat format = new SimpleDateFormat(
							"M月dd日 HH:mm", Locale.CHINA);
					result = format.format(ts);
				}
			}
		} else {
			if (nowYear != msgYear) {
				Timestamp ts = new Timestamp(microseconds / 1000);
				SimpleDateFormat format = new SimpleDateFormat(
						"yyyy年M月dd日 HH:mm", Locale.CHINA);
				result = format.format(ts);
			} else {
				Timestamp ts = new Timestamp(microseconds / 1000);
				SimpleDateFormat format = new SimpleDateFormat("M月dd日 HH:mm",
						Locale.CHINA);
				result = format.format(ts);
			}
		}

		return result;
	}

	/**
	 * Interprets the arguments as a wall-clock time in GMT+8 and returns epoch milliseconds. month
	 * is 1-based (1 is January) and is shifted to Calendar's 0-based field; clear() first zeroes
	 * the seconds and milliseconds that set() leaves untouched.
	 */
	public static long getGmt8Millis(int year, int month, int day, int hour,
			int minute) {
		Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
		calendar.clear();
		calendar.set(year, month - 1, day, hour, minute);
		return calendar.getTimeInMillis();
	}

	/**
	 * Takes epoch milliseconds and formats them with the default locale and time zone.
	 */
	public static String formatDateTime(long millis) {
		Timestamp ts = new Timestamp(millis);
		SimpleDateFormat format = new SimpleDateFormat("yyyy年M月dd日 HH:mm");
		return format.format(ts);
	}

	/**
	 * Subtracts a fixed 86,400,000 ms rather than stepping the calendar back a day, and formats
	 * the result as an eight-digit yyyyMMdd string in the default time zone.
	 */
	public static String getYesterdayDateString() {
		long oneDayMillis = 24 * 60 * 60 * 1000;
		long yesterday = System.currentTimeMillis() - oneDayMillis;
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		return format.format(yesterday);
	}

	/**
	 * Null and "" both count as empty; whitespace-only strings do not.
	 */
	public static boolean isEmpty(String str) {
		boolean result = true;
		if (str != null && str.length() > 0) {
			result = false;
		}
		return result;
	}

	/**
	 * Returns false for a null or empty path without touching the file system.
	 */
	public static boolean fileExists(String path) {
		boolean result = false;
		if (!isEmpty(path)) {
			result = new File(path).exists();
		}
		return result;
	}

	/**
	 * Java-serializes the object and maps each byte to one char through ISO-8859-1, a one-to-one
	 * byte-to-char mapping, so the string can be turned back into the same bytes with that
	 * charset. Returns null for a null object or when serialization fails, for example on a
	 * non-serializable field.
	 */
	public static <T extends Serializable> String serializeToString(T object) {
		if (object != null) {
			ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream();
			try {
				ObjectOutputStream objectOutputStream = new ObjectOutputStream(
						arrayOutputStream);
				objectOutputStream.writeObject(object);
				String ob = arrayOutputStream.toString("ISO-8859-1");
				objectOutputStream.close();
				arrayOutputStream.close();
				return ob;
			} catch (IOException e) {
				e.printStackTrace();
				Logger.logErrorTagged("serialObject",
						"***************serialObject fail : " + e.getMessage());
			} catch (Exception e) {
				e.printStackTrace();
				Logger.logErrorTagged("serialObject",
						"***************serialObject fail : " + e.getMessage());
			}
		}
		return null;
	}

	/**
	 * Does nothing for a null activity or a null or empty path. Only a BaseActivity can ask for
	 * the camera permission through its permission controller; any other activity gets the failure
	 * toast at once. After the grant, the capture intent writes the photo to filePath, and the
	 * result returns to the activity's onActivityResult with requestCode.
	 */
	public static void takePhoto(final Activity activity, final String filePath, final int requestCode) {
		if (activity != null && filePath != null && filePath.length() > 0) {
			if (activity instanceof BaseActivity) {
				((BaseActivity) activity).getPermissionControler().requestPermission(
                        activity,
						"我们需要访问你的摄像头",
						new DataCommandHelper.PermissionCallback() {
							@Override
							public void onGranted() {
								try {
									// 配置intend，拍照
									Intent intent = new Intent(
											MediaStore.ACTION_IMAGE_CAPTURE,
											null);
									// 设置照片存放的目录以及图片名称
									intent.putExtra(
											MediaStore.EXTRA_OUTPUT,
											Uri.fromFile(new File(
													filePath)));
									intent.putExtra(
											MediaStore.EXTRA_VIDEO_QUALITY, 100);
									// 开始拍照
									activity.startActivityForResult(intent,
											requestCode);
								} catch (Exception e) {
									// Also covers the case where no camera app handles the intent,
									// since startActivityForResult then throws.
									ToastUtil.show(activity, "调用拍照失败!",
											Toast.LENGTH_SHORT);
								}
							}

							@Override
							public void onDenied() {
								// 不允许使用相机
								ToastUtil.show(activity, "调用拍照失败!",
										Toast.LENGTH_SHORT);
							}
						}, DataCommandHelper.CAMERA_PERMISSION);
			} else {
				ToastUtil.show(activity, "调用拍照失败!", Toast.LENGTH_SHORT);
			}

		}
	}

	public static void takePhoto(final Activity activity, final String filePath) {
		// Results of this overload arrive with request code 5, so callers must check for that
		// value in onActivityResult.
		takePhoto(activity, filePath, 5);
	}

	/**
	 * Returns null for null or empty input; otherwise it applies UTF-8 form encoding, so spaces
	 * become "+" and "/" becomes "%2F".
	 */
	public static String urlEncode(String url) {
		String encodeUrl = null;
		if (TextUtils.isEmpty(url)) {
			return encodeUrl;
		}
		// falls back to the unencoded url if encoding fails
		encodeUrl = url;
		try {
			encodeUrl = URLEncoder.encode(url, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (Exception e) {
			Logger.logErrorTagged(TAG, "encode url failure");
		}
		return encodeUrl;
	}

	/**
	 * Measures the view unconstrained, takes the larger side plus padding and sets both layout
	 * dimensions to it: a 40x30 view with padding 10 becomes 50x50. Only RelativeLayout and
	 * LinearLayout parents are handled; with any other parent, or no parent, the view is left
	 * unchanged.
	 */
	public static void makeViewSquare(View view, int padding) {
		view.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
		int w = view.getMeasuredWidth();
		int h = view.getMeasuredHeight();
		int mSpec = w > h ? w : h;
		int sideValue = mSpec + padding;
		ViewParent parent = view.getParent();
		if (parent instanceof RelativeLayout) {
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view
					.getLayoutParams();
			layoutParams.width = sideValue;
			layoutParams.height = sideValue;
			view.setLayoutParams(layoutParams);
		} else if (parent instanceof LinearLayout) {
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view
					.getLayoutParams();
			layoutParams.width = sideValue;
			layoutParams.height = sideValue;
			view.setLayoutParams(layoutParams);
		}

	}

	/**
	 * Builds a timestamped .jpg path inside the camera directory, or returns null when either the
	 * directory or the file name is unavailable.
	 */
	public static String getStoragePath() {
		String dir = StorageUtils.getCameraDir();
		if (dir != null) {

			String fileName = FileNameUtils
					.buildTimestampedFileName(FileExtensions.jpgExtension);
			if (fileName != null) {
				return dir + "/" + fileName;
			}
		}
		return null;
	}

	/**
	 * Broadcasts a media-scanner request for the file through the application context.
	 */
	public static void scanMediaFile(File file) {
		Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		Uri uri = Uri.fromFile(file);
		intent.setData(uri);
		AppEngine.getInstance().getContext().sendBroadcast(intent);
	}

	/*
	 * extract the "q_<number>_<number>" segment that ends at the last '/' of
	 * the url
	 */
	public static String extractQFolder(String url) {
		// Example: "a/q_12_34/x.jpg" gives "q_12_34". If the last "q_" lies after the last '/', or
		// either one is missing, the result is null; the regex also allows empty numbers, so "q__"
		// passes. A null url throws.
		String result = null;
		int startIndex = url.lastIndexOf("q_");
		int endIndex = url.lastIndexOf('/');

		if (startIndex != -1 && endIndex != -1 && endIndex >= startIndex) {
			result = url.substring(startIndex, endIndex);
			if (!result.matches("\\bq_\\d*_\\d*$")) {
				result = null;
			}
		}

		return result;
	}

	/*
	 * extract the trailing "<number>_<number>" part after the last '/' of the
	 * url
	 */
	public static String extractTrailingIds(String url) {
		// Takes everything after the last '/', or the whole string when there is none, and keeps
		// it only if the whole of it matches digits-underscore-digits: "a/12_34" gives "12_34",
		// while "a/12_34.jpg" gives null. A bare "_" also matches.
		int startIndex = url.lastIndexOf('/') + 1;
		int endIndex = url.length();
		String result = url.substring(startIndex, endIndex);
		if (!result.matches("\\d*_\\d*")) {
			result = null;
		}
		return result;
	}

	public static boolean isCircleUrl(String url) {
		// Plain substring test, so the host text anywhere in the url, including its query, counts.
		return url.contains("circle.html5.qq.com");
	}

	/**
	 * Puts the string on the clipboard as an unlabelled plain-text clip.
	 */
	public static void copyToClipboard(Context context, String string) {
		ClipboardManager clipboardManager = (ClipboardManager) context
				.getSystemService(Context.CLIPBOARD_SERVICE);
		clipboardManager.setPrimaryClip(ClipData.newPlainText(null, string));
	}

	/**
	 * Reads only the first item of the primary clip and returns null when there is no clip or that
	 * item has no text.
	 */
	public static String getClipboardText(Context context) {
		ClipboardManager clipboardManager = (ClipboardManager) context
				.getSystemService(Context.CLIPBOARD_SERVICE);
		String result = null;
		if (clipboardManager.hasPrimaryClip()
				&& clipboardManager.getPrimaryClip().getItemAt(0).getText() != null) {
			result = clipboardManager.getPrimaryClip().getItemAt(0).getText()
					.toString();
		}
		return result;
	}

	/**
	 * Splits whole seconds into hours, minutes and seconds: 3725 gives 1, 2 and 5, so "1小时2分5秒".
	 * Hours and minutes are omitted when zero, but seconds always appear, so 3600 gives "1小时0秒".
	 */
	public static String formatDuration(int time) {
		String result = "";
		int h = time / 3600;
		time = time - h * 3600;
		int m = time / 60;
		int s = time - m * 60;
		if (h > 0) {
			result += h + "小时";
		}
		if (m > 0) {
			result += m + "分";
		}
		result += s + "秒";
		return result;
	}

	/**
	 * Scans the full installed-package list for a case-insensitive match on the fixed package
	 * name; the two checks below repeat this with other names.
	 */
	public static boolean isWeChatInstalled() {
		boolean installed = false;
		List<PackageInfo> installedPackages = AppEngine.getInstance()
				.getContext().getPackageManager().getInstalledPackages(0);
		for (PackageInfo packageInfo : installedPackages) {
			if (packageInfo.packageName.equalsIgnoreCase("com.tencent.mm")) {
				installed = true;
				break;
			}
		}
		return installed;
	}

	public static boolean isQqInstalled() {
		boolean installed = false;
		List<PackageInfo> installedPackages = AppEngine.getInstance()
				.getContext().getPackageManager().getInstalledPackages(0);
		for (PackageInfo packageInfo : installedPackages) {
			if (packageInfo.packageName.equalsIgnoreCase("com.tencent.mobileqq")) {
				installed = true;
				break;
			}
		}
		return installed;
	}

	public static boolean isQqBrowserInstalled() {
		boolean installed = false;
		List<PackageInfo> installedPackages = AppEngine.getInstance()
				.getContext().getPackageManager().getInstalledPackages(0);
		for (PackageInfo packageInfo : installedPackages) {
			if (packageInfo.packageName.equalsIgnoreCase("com.tencent.mtt")) {
				installed = true;
				break;
			}
		}
		return installed;
	}

	/**
	 * Short toast on the application context, so it can be called without an Activity at hand.
	 */
	public static void showToast(String message) {
		ToastUtil.show(AppEngine.getInstance().getContext(), message,
				Toast.LENGTH_SHORT);
	}

	/**
	 * Hands the address to WebViewActivity under the "url" extra.
	 */
	public static void openWebViewActivity(Context context, String url) {
		Intent intent = new Intent(context, WebViewActivity.class);
		intent.putExtra("url", url);
		context.startActivity(intent);
	}

	/**
	 * Tries three launches in order: a VIEW intent aimed at the package checked by
	 * isQqBrowserInstalled, then any browsable handler for text/html, then the stock browser
	 * activity by class name, ending with an error toast. Only the second and third launches are
	 * guarded, so an exception from the first reaches the caller.
	 */
	public static void openInBrowser(Context context, String url) {
		if (isQqBrowserInstalled()) {
			Intent intent = new Intent();
			intent.setAction("android.intent.action.VIEW");
			intent.setData(Uri.parse(url));
			intent.setPackage("com.tencent.mtt");
			context.startActivity(intent);
		} else {
			try {
				Uri uri = Uri.parse(url);
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(uri, "text/html");
				intent.addCategory(Intent.CATEGORY_BROWSABLE);
				context.startActivity(intent);
			} catch (Exception e) {
				try {
					Intent intent = new Intent();
					intent.setAction("android.intent.action.VIEW");
					intent.setData(Uri.parse(url));
					intent.setClassName("com.android.browser",
							"com.android.browser.BrowserActivity");
					context.startActivity(intent);
				} catch (Exception e1) {
					CommonUtils.showToast("打开页面出错！！！");
				}
			}
		}
	}
}
