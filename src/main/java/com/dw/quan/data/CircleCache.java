/*
 * Stores circles by ID and, separately, a list of circle IDs for each page, so a page is rebuilt
 * by looking each ID up in the shared map. Pages hold only IDs, so storing a circle with an
 * existing ID replaces it for every page that lists it. Its methods are package-visible, and
 * CircleManager reaches the single instance through getInstance().
 */
package com.dw.quan.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CircleCache {

	private Map<String, Circle> circlesById;
	private Map<Integer, ArrayList<String>> idListsByPage;
	private static volatile CircleCache instance;

	protected static CircleCache getInstance() {
		if (instance == null) {
			synchronized (CircleCache.class) {
				if (instance == null) {
					instance = new CircleCache();
				}
			}
		}

		return instance;
	}

	public CircleCache() {
		circlesById = new HashMap<String, Circle>();
		idListsByPage = new HashMap<Integer, ArrayList<String>>();
	}

	protected void addCircle(Circle circle) {
		if (circle != null) {
			circlesById.put(circle.getCircleId(), circle);
		}
	}

	protected void addCircles(ArrayList<Circle> circles) {
		// Neither the list nor its elements are null-checked here, unlike addCircle().
		for (Circle circle : circles) {
			circlesById.put(circle.getCircleId(), circle);
		}
	}

	protected Circle getCircle(String id) {
		return circlesById.get(id);
	}

	/**
	 * 获取某页圈子
	 * 
	 * @param ids
	 *            圈子id列表
	 */
	protected ArrayList<Circle> getCircles(ArrayList<String> ids) {
		ArrayList<Circle> circleList = null;
		// Null is returned for a null or empty ID list, and also when none of the IDs are cached.
		// Otherwise missing IDs are skipped and the input order is kept.
		if (ids == null || ids.size() == 0)
			return circleList;

		circleList = new ArrayList<Circle>();
		for (String id : ids) {
			Circle circle = circlesById.get(id);
			if (circle != null)
				circleList.add(circle);
		}

		if (circleList.size() == 0) {
			circleList = null;
		}

		return circleList;
	}

	protected void putIdList(int page, ArrayList<String> idList) {
		idListsByPage.put(page, idList);
	}

	protected void removeIdList(int page) {
		idListsByPage.remove(page);
	}

	/**
	 * 获取某页圈子id列表
	 * 
	 * @param page
	 */
	protected ArrayList<String> getIdList(int page) {
		return idListsByPage.get(page);
	}

	protected void clear() {
		circlesById.clear();
		idListsByPage.clear();
	}

}
