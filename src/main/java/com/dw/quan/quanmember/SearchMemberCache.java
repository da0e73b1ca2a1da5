/*
 * Holds, per circle id, a second member-list map in its own lazily built instance, from which
 * SearchMemberAdapter reads its items. Replace, add, remove and get behave as in
 * CircleMemberCache, but there is no clear, so lists stay until replaced or emptied.
 */
package com.dw.quan.quanmember;

import com.dw.quan.data.jce.circle.CircleMemberItem;
import com.dw.quan.data.jce.circle.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SearchMemberCache {

	private static volatile SearchMemberCache instance =  null;
	
	public static SearchMemberCache getInstance(){
		if (instance == null){
			synchronized (SearchMemberCache.class) {
				if (instance == null) {
					instance = new SearchMemberCache();
				}
			}
		}
		return instance;
	}
	
	public SearchMemberCache(){
		this.membersByCircle = new HashMap <String , ArrayList<CircleMemberItem>>();
	}
	
	private ArrayList<UserInfo> userInfos = null;
	private Map <String , ArrayList<CircleMemberItem>> membersByCircle = null;
	
	public void replaceMembers(String cirlceId,ArrayList<CircleMemberItem> list){
		this.membersByCircle.remove(cirlceId);
		this.membersByCircle.put(cirlceId, list);
	}
	
	/**
	 * An absent key stores the caller's list itself; later additions append into that same list
	 * object.
	 */
	public void addMembers(String cirlceId,ArrayList<CircleMemberItem> list){
		if (this.membersByCircle.get(cirlceId) == null){
			this.membersByCircle.put(cirlceId, list);			
		}
		else{
			this.membersByCircle.get(cirlceId).addAll(list);
		}
	}
	
	public void removeMembers(String cirlceId,ArrayList<CircleMemberItem> list){
		// Emptying a circle's list removes its key, and a list that was already empty is dropped
		// as well.
		ArrayList<CircleMemberItem> source = membersByCircle.remove(cirlceId);
		if (source == null || source .size() == 0)
			return;
		if (list == null || list.size() == 0) {
			membersByCircle.put(cirlceId, source);
			return;
		}
		for (CircleMemberItem item : list){
			source.remove(item);
		}
		if (source.size() > 0)
			membersByCircle.put(cirlceId, source);
	}
	
	public ArrayList<CircleMemberItem> getMembers(String circleId) {	
		return membersByCircle.get(circleId);
	}
	
}
