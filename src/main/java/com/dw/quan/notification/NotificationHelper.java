/*
 * Builds and posts system notifications, and keeps the ids of posted ones in NotificationIdStore
 * so they outlive the process. notify and cancel go through NotificationManager and record or drop
 * the id. A weak cache holds the launcher icon bitmap for reuse until it is collected. recordId
 * and removeId are synchronized and share the lazily loaded notificationIds set.
 */
package com.dw.quan.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;

import com.dw.quan.AppEngine;
import com.dw.quan.R;
import com.dw.quan.util.BitmapUtil;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

public class NotificationHelper {

	/**
	 * Chosen at random once per process, from 110000 up to but not including 220000; a random
	 * value of 0.5 gives 165000.
	 */
	public static final int baseId = (int) ((1 + Math.random()) * 110000);
	public static int defaultId = baseId;
	/**
	 * In-memory copy of the stored ids, loaded when the store is first created. It is null until
	 * then, or when nothing was stored.
	 */
	private static Set<String> notificationIds;
	private static NotificationIdStore idStore;
	private static WeakReference<Bitmap> iconCache = null;

	/**
	 * Creating the store and loading its ids happen together and only once, so later calls reuse
	 * both.
	 */
	public static NotificationIdStore getIdStore() {
		if (idStore == null) {
			idStore = new NotificationIdStore();
			notificationIds = idStore.loadIds();
		}
		return idStore;
	}

	@SuppressWarnings("deprecation")
	public synchronized static Bitmap loadIcon(final Context context) {

		if (context == null)
			return null;

		Bitmap bitmap = null;
		// The weak reference lets the bitmap be reclaimed. It is reused only while it passes
		// BitmapUtil.isValid; otherwise it is decoded again and cached anew.
		if (iconCache != null) {
			bitmap = iconCache.get();
			if (BitmapUtil.isValid(bitmap))
				return bitmap;
		}

		try {
			bitmap = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.ic_launcher);
			iconCache = new WeakReference<Bitmap>(bitmap);
		} catch (Throwable th) {

		}

		return bitmap;
	}

	private static NotificationManager getNotificationManager(Context context) {

		NotificationManager nm = null;
		try {
			nm = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);
		} catch (Exception e) {

		}

		return nm;
	}

	/**
	 * @param smallIcon
	 *            将通知显示在移动设备的通知栏上时，所显示的图标id
	 */
	public static NotificationCompat.Builder buildNotification(
			Context context,
			String txt, String content, String title,
			Bitmap icon, int smallIcon, boolean remind) {

		NotificationCompat.Builder notification = new NotificationCompat.Builder(
				context);
		notification.setSmallIcon(smallIcon);
		notification.setLargeIcon(icon);
		notification.setContentTitle(title);
		notification.setWhen(System.currentTimeMillis());
		notification.setAutoCancel(true);
		notification.setOngoing(false);
		notification.setTicker(txt);
		notification.setContentText(content);

		if(remind){
			// -1 equals Notification.DEFAULT_ALL, which turns on default sound, vibration and
			// lights.
			notification.setDefaults(-1);
		}

		return notification;
	}

	/**
	 * @param context
	 * @param notification
	 * @param id
	 *            通知的id，可以用它来取消一条通知
	 * @param cancelAfterNotify
	 *            是否在发出通知后立即取消此id的通知
	 */
	public static void notify(Context context, Notification notification,
			final int id, boolean cancelAfterNotify) {

		NotificationManager nm = getNotificationManager(context);

		if (nm != null) {
			// The id is recorded before posting, so it stays in the store even if the post throws.
			recordId(id);
			try {
				nm.notify(id, notification);
				if (cancelAfterNotify) {
					removeId(id);
					nm.cancel(id);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static void cancel(final int id) {
		Context context = AppEngine.getInstance().getContext();
		NotificationManager nm = getNotificationManager(context);
		// The summary id used by NotificationController also tells PushService to clear, before
		// the local cancel runs.
		if (id == 109999){
			//向service发送数据
			NotificationController.PushServiceControl.sendClear();
		}

		if (nm != null) {
			try {
				removeId(id);
				nm.cancel(id);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public synchronized static void recordId(final int id) {
		// Called for its side effect of loading the stored ids first. A new id then extends them
		// rather than overwriting the store with a set holding only this one.
		getIdStore();
		if (notificationIds == null)
			notificationIds = new HashSet<String>();
		String strId = String.valueOf(id);
		// A duplicate id causes no write.
		if (!notificationIds.contains(strId)) {
			notificationIds.add(strId);
			getIdStore().saveIds(notificationIds);
		}
	}

	public synchronized static void removeId(final int id) {

		if (notificationIds!=null) {
			notificationIds.remove(String.valueOf(id));
		}
		// The store is rewritten, from a copy of the set, only while at least one id remains.
		if (notificationIds!=null && notificationIds.size()>0) {
			HashSet<String> idSet = new HashSet<String>(notificationIds);
			getIdStore().saveIds(idSet);
		}
	}

}
