/*
 * Front end over the package's CircleCache. A page of circles is stored as its ID list plus the
 * circle objects, and read back by resolving that list. It also keeps a map of counts that is
 * simply stored and returned.
 */
package com.dw.quan.data;

import java.util.ArrayList;
import java.util.Map;

public class CircleManager {

	private static volatile CircleManager instance;
	private CircleCache cache;
	private Map<String, Integer> counts;

	public static CircleManager getInstance() {
		if (instance == null) {
			synchronized (CircleManager.class) {
				if (instance == null) {
					instance = new CircleManager();
				}
			}
		}

		return instance;
	}

	public CircleManager() {
		cache = CircleCache.getInstance();
	}

	public void putCircleList(int page, ArrayList<Circle> circles) {
		// The old page list is removed first, so passing null circles leaves the page empty and
		// getCircleList() then returns null.
		cache.removeIdList(page);
		if (circles == null) {
			return;
		}
		ArrayList<String> idList = new ArrayList<String>();
		for (Circle circle : circles) {
			idList.add(circle.getCircleId());
		}
		cache.putIdList(page, idList);
		cache.addCircles(circles);
	}

	public ArrayList<Circle> getCircleList(int page) {
		ArrayList<String> idList = cache.getIdList(page);
		ArrayList<Circle> circles = cache.getCircles(idList);
		return circles;
	}

	public void clear() {
		cache.clear();
	}

	public void addCircle(Circle circle) {
		cache.addCircle(circle);
	}

	public Circle getCircle(String id) {
		return cache.getCircle(id);
	}

	public ArrayList<Circle> getCircles(ArrayList<String> ids) {
		return cache.getCircles(ids);
	}

	public void setCounts(Map<String, Integer> counts) {
		this.counts = counts;
	}

	public Map<String, Integer> getCounts() {
		return counts;
	} 
}
