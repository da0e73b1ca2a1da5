/*
 * Adapter for the detail screen, built on the shared base list adapter.
 */
package com.dw.quan.detailquan;

import com.dw.quan.ui.base.BaseQuanListAdapter;

public class DetailQuanPresenter extends BaseQuanListAdapter {

	public DetailQuanPresenter(DetailQuanActivity act) {
		super(act);
	}

}
