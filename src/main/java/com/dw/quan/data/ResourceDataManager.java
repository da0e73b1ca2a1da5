package com.dw.quan.data;

import com.dw.quan.data.jce.circle.ResourceIntro;
import com.dw.quan.data.jce.circle.ResourceSerial;
import com.dw.quan.data.jce.circle.ResourceSerialItem;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Process-wide cache of resources (novels): each resource's introduction, and its chapter list in
 * each order (1 first chapter first, 0 latest first), as the resource commands fetched them.
 */
public class ResourceDataManager {

	private static ResourceDataManager instance;

	private final HashMap<String, ResourceIntro> intros = new HashMap<String, ResourceIntro>();
	private final HashMap<String, ArrayList<ResourceSerialItem>> serialLists = new HashMap<String, ArrayList<ResourceSerialItem>>();

	public static synchronized ResourceDataManager getInstance() {
		if (instance == null) {
			instance = new ResourceDataManager();
		}
		return instance;
	}

	private static String key(int indexOrder, String resourceId) {
		// Keys like "1:abc" keep the two orders of one resource apart.
		return indexOrder + ":" + resourceId;
	}

	public synchronized ResourceIntro getResourceIntro(String resourceId) {
		return intros.get(resourceId);
	}

	public synchronized void putResourceIntro(ResourceIntro intro) {
		if (intro != null) {
			intros.put(intro.sResourceId, intro);
		}
	}

	/**
	 * The chapters fetched so far in this order, or null when none were.
	 */
	public synchronized ArrayList<ResourceSerialItem> getSerialItems(int indexOrder, String resourceId) {
		return serialLists.get(key(indexOrder, resourceId));
	}

	/**
	 * Adds a page of chapters after those held; a first page replaces them.
	 */
	public synchronized void putSerialItems(int indexOrder, String resourceId, ArrayList<ResourceSerialItem> items,
			boolean firstPage) {
		ArrayList<ResourceSerialItem> list = serialLists.get(key(indexOrder, resourceId));
		// A first page starts a new list, dropping chapters from an earlier fetch.
		if (list == null || firstPage) {
			list = new ArrayList<ResourceSerialItem>();
			serialLists.put(key(indexOrder, resourceId), list);
		}
		// A null first page still leaves an empty list, so getSerialItems then returns an empty
		// list rather than null.
		if (items != null) {
			list.addAll(items);
		}
	}

	/**
	 * The last chapter held in this order, from which the next page goes on; null when none.
	 */
	public synchronized ResourceSerial getLastSerial(int indexOrder, String resourceId) {
		ArrayList<ResourceSerialItem> list = serialLists.get(key(indexOrder, resourceId));
		if (list == null || list.isEmpty()) {
			return null;
		}
		// Returns the last item's stSerial as it is, which may itself be null.
		return list.get(list.size() - 1).stSerial;
	}
}
