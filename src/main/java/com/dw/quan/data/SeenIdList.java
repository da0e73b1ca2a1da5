/*
 * Records IDs in a shared list and answers whether an ID was recorded by scanning it in order.
 * Duplicates are kept.
 */
package com.dw.quan.data;

import java.util.ArrayList;

public class SeenIdList {

	private ArrayList<String> ids = null;

	private static volatile SeenIdList instance;

	public static SeenIdList getInstance() {
		if (instance == null) {
			synchronized (SeenIdList.class) {
				if (instance == null) {
					instance = new SeenIdList();
					// The list is created before the instance is returned, so addId() and
					// containsId() never see it null.
					instance.initIds();
				}
			}
		}
		return instance;
	}

	private void initIds() {
		ids = new ArrayList<String>();
	}

	public void addId(String id) {
		ids.add(id);
	}

	public boolean containsId(String id) {
		for (String seenId : ids) {
			if (seenId.equals(id)) {
				return true;
			}
		}
		return false;
	}
}
