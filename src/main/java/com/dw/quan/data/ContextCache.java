/*
 * Keeps per-key state in a map of CacheEntry records: lists of post and circle IDs, user info,
 * counters and a few UI settings. Post IDs are resolved to posts through PostCache and circle IDs
 * through CircleManager, so only IDs live here. Nearly every read or write goes through
 * getEntry(), which creates an empty entry for an unknown key, so getters never see a missing
 * entry and merely reading a key adds it to the map. setUserInfo() keys by the user's own ID, and
 * removePostId() by AccountManager's current user ID.
 */
package com.dw.quan.data;

import android.text.TextUtils;

import com.dw.quan.account.AccountManager;
import com.dw.quan.data.jce.circle.UserInfo;
import com.dw.quan.data.jce.circle.UserInformation;
import com.dw.quan.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ContextCache {

	private Map<String, CacheEntry> entries;

	private static volatile ContextCache instance;

	/**
	 * A fresh entry has null lists and info, zero counts, msgCenterTab 0, autoRefresh true and
	 * role -1, and getters return these until set.
	 */
	public static class CacheEntry {
		public ArrayList<String> postIds;
		public ArrayList<String> circleIds;
		public ArrayList<String> otherCircleIds;
		public UserInfo userInfo;
		public UserInformation userInformation;
		public int totalPostCount;
		public int newMsgCount;
		public int createLimit;
		public int createdCount;
		public int msgCenterTab = 0;
		public boolean autoRefresh = true;
		public int role = -1;
	}

	public static ContextCache getInstance() {
		if (instance == null) {
			synchronized (ContextCache.class) {
				if (instance == null) {
					instance = new ContextCache();
				}
			}
		}

		return instance;
	}

	public ContextCache() {
		entries = new HashMap<String, CacheEntry>();
	}

	private CacheEntry getEntry(String key) {
		CacheEntry entry = entries.get(key);
		if (entry == null) {
			entry = new CacheEntry();
			entries.put(key, entry);
		}

		return entry;
	}

	public void clearPosts(String key) {
		CacheEntry entry = getEntry(key);
		if (entry != null && entry.postIds != null) {
			entry.postIds.clear();
		}
	}

	public void clear() {
		entries.clear();
	}

	public void addPostIds(String key, ArrayList<String> postIds) {
		if (postIds == null || postIds.size() == 0) {
			return;
		}

		CacheEntry entry = getEntry(key);
		// The caller's list object itself is stored, so later appends here also change that list.
		if (entry.postIds == null) {
			entry.postIds = postIds;
		} else {
			// A batch of 500 or more IDs replaces the whole list, and the old list is emptied in
			// place first.
			if (postIds.size() >= 500) {
				entry.postIds.clear();
				entry.postIds = postIds;
				Logger.logErrorTagged("apptest",
						"-------my post list size reaches 400,clear all messages...");
			} else {
				// Otherwise the oldest IDs are dropped from the front so the total stays at 500.
				// With 450 held and 100 arriving, deleteNum is 50, leaving 400, and the append
				// brings it to 500.
				if (postIds.size() + entry.postIds.size() > 500) {
					Logger.logErrorTagged("apptest",
							"-------my post list size reaches 400,delete Msg...");
					int deleteNum = postIds.size() + entry.postIds.size() - 500;
					for (; deleteNum > 0; deleteNum--) {
						entry.postIds.remove(0);
					}
				}

				for (int i = 0; i < postIds.size(); i++) {
					entry.postIds.add(postIds.get(i));
				}
			}
		}
	}

	public void setCircleIds(String key, ArrayList<String> circleIds) {
		if (circleIds == null || circleIds.size() == 0)
			return;
		CacheEntry entry = getEntry(key);
		if (entry.circleIds == null) {
			entry.circleIds = circleIds;
		} else {
			// The previous list is emptied in place before the reference is swapped, so anyone
			// still holding it sees it empty. Null or empty input leaves the old IDs unchanged.
			entry.circleIds.clear();
			entry.circleIds = circleIds;
		}
	}

	public void setOtherCircleIds(String key, ArrayList<String> otherCircleIds) {
		if (otherCircleIds == null || otherCircleIds.size() == 0)
			return;
		CacheEntry entry = getEntry(key);
		if (entry.otherCircleIds == null) {
			entry.otherCircleIds = otherCircleIds;
		} else {
			entry.otherCircleIds.clear();
			entry.otherCircleIds = otherCircleIds;
		}
	}

	public void setUserInfo(UserInfo userInfo) {
		// Info without a user ID is dropped because that ID is the entry key.
		if (userInfo == null || TextUtils.isEmpty(userInfo.sUserId)) {
			return;
		}

		getEntry(userInfo.sUserId).userInfo = userInfo;
	}

	public void setUserInformation(String initiatorId, UserInformation userInformation) {
		getEntry(initiatorId).userInformation = userInformation;
	}

	public UserInfo getUserInfo(String key) {
		return getEntry(key).userInfo;
	}

	public UserInformation getUserInformation(String key) {
		return getEntry(key).userInformation;
	}

	public void setAutoRefresh(String key, boolean autoRefresh) {
		CacheEntry entry = getEntry(key);
		entry.autoRefresh = autoRefresh;
	}

	public boolean isAutoRefresh(String key) {
		CacheEntry entry = getEntry(key);
		return entry.autoRefresh;
	}

	public void setRole(String key, int role) {
		CacheEntry entry = getEntry(key);
		entry.role = role;
	}

	public int getRole(String key) {
		CacheEntry entry = getEntry(key);
		return entry.role;
	}

	public ArrayList<Post> getPosts(String key) {
		ArrayList<Post> posts = null;
		CacheEntry entry = getEntry(key);
		// Returns null when the entry has no IDs, but an empty list when IDs exist and none of
		// them are still in PostCache. IDs missing from the cache are skipped.
		if (entry.postIds != null && entry.postIds.size() > 0) {
			posts = new ArrayList<Post>();
			PostCache cache = PostCache.getInstance();

			int i;
			for (i = 0; i < entry.postIds.size(); i++) {
				Post p = cache.getPost(entry.postIds.get(i));
				if (p != null) {
					posts.add(p);
				}
			}
		}
		return posts;
	}

	public ArrayList<Circle> getCircles(String key) {
		ArrayList<Circle> circles = null;
		CacheEntry entry = getEntry(key);
		// The circle cache returns null if none of these IDs are cached.
		if (entry.circleIds != null && entry.circleIds.size() > 0) {
			circles = CircleManager.getInstance().getCircles(entry.circleIds);
		}
		return circles;
	}

	public ArrayList<Circle> getOtherCircles(String key) {
		ArrayList<Circle> circles = null;
		CacheEntry entry = getEntry(key);
		if (entry.otherCircleIds != null && entry.otherCircleIds.size() > 0) {
			circles = CircleManager.getInstance().getCircles(entry.otherCircleIds);
		}
		return circles;
	}

	public ArrayList<String> getPostIds(String key) {
		CacheEntry entry = getEntry(key);
		return entry.postIds;
	}

	public void removePostId(String id) {
		String key = AccountManager.getInstance().getCurrentUserId();
		// Uses get() rather than getEntry(), so removing a post for a user with no entry does not
		// create one.
		CacheEntry entry = entries.get(key);
		if (entry != null && entry.postIds != null) {
			entry.postIds.remove(id);
		}
	}

	public Post getLastPost(String key) {
		Post post = null;
		CacheEntry entry = getEntry(key);
		if (entry.postIds != null && entry.postIds.size() != 0) {
			// The last ID is the most recently appended one, and the result is null if that post
			// is not in PostCache.
			post = PostCache.getInstance().getPost(entry.postIds.get(entry.postIds.size() - 1));
		}
		return post;
	}

	public int getTotalPostCount(String key) {
		return getEntry(key).totalPostCount;
	}

	public int getNewMsgCount(String key) {
		return getEntry(key).newMsgCount;
	}

	public int getCreateLimit(String key) {
		return getEntry(key).createLimit;
	}

	public int getCreatedCount(String key) {
		return getEntry(key).createdCount;
	}

	public void setTotalPostCount(String key, int totalPostCount) {
		getEntry(key).totalPostCount = totalPostCount;
	}

	public void setNewMsgCount(String key, int newMsgCount) {
		getEntry(key).newMsgCount = newMsgCount;
	}

	public void setCreateLimit(String key, int createLimit) {
		getEntry(key).createLimit = createLimit;
	}

	public void setCreatedCount(String key, int createdCount) {
		getEntry(key).createdCount = createdCount;
	}

	public void setMsgCenterTab(String key, int type) {
		getEntry(key).msgCenterTab = type;
	}

	public int getMsgCenterTab(String key) {
		return getEntry(key).msgCenterTab;
	}
}
