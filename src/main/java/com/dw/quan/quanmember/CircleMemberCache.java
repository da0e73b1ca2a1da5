/*
 * Keeps, per circle id, the member list that MemberListAdapter displays, in one lazily built
 * shared instance. Callers fill it with replaceMembers or addMembers, trim it with removeMembers
 * and read it with getMembers, which returns the stored list itself, so changes to that list are
 * seen by everyone holding it.
 */
package com.dw.quan.quanmember;

import com.dw.quan.data.jce.circle.CircleMemberItem;
import com.dw.quan.data.jce.circle.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CircleMemberCache {

	private static volatile CircleMemberCache instance =  null;
	
	/**
	 * Double-checked locking on the volatile field builds the instance at most once among callers
	 * of this method.
	 */
	public static CircleMemberCache getInstance(){
		if (instance == null){
			synchronized (CircleMemberCache.class) {
				if (instance == null) {
					instance = new CircleMemberCache();
				}
			}
		}
		return instance;
	}
	
	public CircleMemberCache(){
		this.membersByCircle = new HashMap <String , ArrayList<CircleMemberItem>>();
	}
	
	private ArrayList<UserInfo> userInfos = null;
	private Map <String , ArrayList<CircleMemberItem>> membersByCircle = null;
	
	public void replaceMembers(String cirlceId,ArrayList<CircleMemberItem> list){
		this.membersByCircle.remove(cirlceId);
		this.membersByCircle.put(cirlceId, list);
	}
	
	/**
	 * When nothing is stored yet, the caller's own list becomes the stored one, so later addAll
	 * calls append into that same object.
	 */
	public void addMembers(String cirlceId,ArrayList<CircleMemberItem> list){
		if (this.membersByCircle.get(cirlceId) == null){
			this.membersByCircle.put(cirlceId, list);			
		}
		else{
			this.membersByCircle.get(cirlceId).addAll(list);
		}
	}
	
	/**
	 * The entry is taken out first and put back only if members remain, so emptying a list, or one
	 * already empty, drops the circle and getMembers then returns null.
	 */
	public void removeMembers(String cirlceId,ArrayList<CircleMemberItem> list){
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
	
	/**
	 * Clearing the map leaves lists that adapters already hold untouched, but getMembers returns
	 * null for every circle afterwards.
	 */
	public void clear() {	
		if (this.membersByCircle != null)
			this.membersByCircle.clear();
		if (this.userInfos != null)
			this.userInfos.clear();
	}
}
