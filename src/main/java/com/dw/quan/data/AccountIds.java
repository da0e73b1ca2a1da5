/*
 * Holds two ID lists that are set from outside and returns them according to
 * ServerConfig.isReleaseServer(). On a release server the stored lists are used; otherwise each
 * getter builds a fresh one-element list holding ServerConfig.getPushHost().
 */
package com.dw.quan.data;

import com.dw.quan.ServerConfig;

import java.util.ArrayList;

public class AccountIds {

	private ArrayList<String> ids;
	private static AccountIds instance = null;
	private ArrayList<String> altIds;

	public AccountIds() {
	}

	public static AccountIds getInstance() {
		if (instance == null)
			instance = new AccountIds();
		return instance;
	}

	public ArrayList<String> getIds() {
		ArrayList<String> testIds = null;
		if (ServerConfig.isReleaseServer()) {
			testIds = ids;
		} else {
			testIds = new ArrayList<String>(1);
			testIds.add(ServerConfig.getPushHost());
		}
		return testIds;
	}

	public void setIds(ArrayList<String> ids) {
		this.ids = ids;
	}

	public ArrayList<String> getAltIds() {
		ArrayList<String> testIds = null;
		if (ServerConfig.isReleaseServer()) {
			// An alt list that was never set or is empty falls back to the push host. getIds()
			// does not do this and returns the stored list even when it is null.
			if (altIds != null && altIds.size() > 0)
				testIds = altIds;
			else {
				testIds = new ArrayList<String>(1);
				testIds.add(ServerConfig.getPushHost());
			}

		} else {
			testIds = new ArrayList<String>(1);
			testIds.add(ServerConfig.getPushHost());
		}
		return testIds;
	}

	public void setAltIds(ArrayList<String> altIds) {
		this.altIds = altIds;
	}

}
