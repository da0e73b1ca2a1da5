/*
 * Process-wide holder, created lazily on the first getInstance call, that stores a member ranking
 * list with its circle id for the adapter to read; getList returns the list as stored, or null
 * before setData.
 */
package com.dw.quan.quanmemberranking;

import com.dw.quan.data.jce.circle.ScoreLevelItem;

import java.util.ArrayList;

public class MemberRankingData {
	
	private static MemberRankingData instance = null;
	
	private ArrayList<ScoreLevelItem> list = null;
	private String circleId = null;

	private MemberRankingData() {	
	}
	
	public static MemberRankingData getInstance() {
		if (instance == null) {
			instance = new MemberRankingData();
		}
		return instance;
	}
	
	public void setData(ArrayList<ScoreLevelItem> list, String circleId) {
		this.list = list;
		this.circleId = circleId;
	}
	
	public ArrayList<ScoreLevelItem> getList() {
		return list;
	}

}
