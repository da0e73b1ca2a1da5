/*
 * Process-wide holder of a selected-path list and a loaded flag. setList copies the given paths
 * and marks the list loaded; reset empties the list and clears the flag.
 */
package com.dw.quan.publisher.pic;

import java.util.ArrayList;

public class PicSelectionManager {

	private static PicSelectionManager instance;
	private ArrayList<String> selectedList = null;
	public boolean loaded = false;

	public static PicSelectionManager getInstance() {
		if (instance == null) {
			instance = new PicSelectionManager();
			instance.selectedList = new ArrayList<String>();
		}
		return instance;
	}

	public void reset() {
		selectedList.clear();
		loaded = false;
	}

	/**
	 * A null list leaves the selection empty but still marks it loaded.
	 */
	public void setList(ArrayList<String> list) {
		selectedList.clear();
		if (list != null && list.size() >= 0) {
			selectedList.addAll(list);
		}
		loaded = true;
	}

	public ArrayList<String> getList() {
		return selectedList;
	}

	public boolean isLoaded() {
		return loaded;
	}

}
