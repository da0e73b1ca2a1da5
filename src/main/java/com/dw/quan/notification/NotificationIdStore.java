/*
 * Persists a set of notification ids in a private SharedPreferences file as one comma-joined
 * string, and reads it back into a set.
 */
package com.dw.quan.notification;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dw.quan.AppEngine;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class NotificationIdStore {
	
	private SharedPreferences prefs;

	public NotificationIdStore() {
		super();
		this.prefs = AppEngine.getInstance().getContext().getSharedPreferences("notification_pref",Context.MODE_PRIVATE);
	}
	
	/**
	 * Each id is followed by a comma, so {"5","7"} is stored as "5,7," in the set's iteration
	 * order. A null set stores an empty string.
	 */
	public void saveIds(Set<String> notificationIds){
		StringBuilder sb = new StringBuilder();
		if (notificationIds!=null) {
			Iterator<String> it = notificationIds.iterator();
			while (it.hasNext()) {
				sb.append(it.next()).append(",");
			}
		}
		try {
			this.prefs.edit().putString("key_notification_ids", sb.toString()).commit();
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns null when nothing is stored or the stored string is empty. split drops the trailing
	 * empty piece, so "5,7," gives {"5","7"}.
	 */
	public Set<String> loadIds(){
		String oldIdsString = this.prefs.getString("key_notification_ids", null);
		if (!TextUtils.isEmpty(oldIdsString)) {
			String[] ids = oldIdsString.split(",");
			if (ids!=null) {
				Set<String> idSet = new HashSet<String>();
				for (String idStr : ids) {
					idSet.add(idStr);
				}
				return idSet;
			}
		}
		return null;
	}

}
