/*
 * Reuses MemberListAdapter's rows and selection but reads its items from SearchMemberCache, then
 * makes the circle's full member list in CircleMemberCache point at the same objects as the
 * matching search results.
 */
package com.dw.quan.quanmember;

import com.dw.quan.data.jce.circle.CircleMemberItem;

import java.util.ArrayList;

public class SearchMemberAdapter extends MemberListAdapter{

	public SearchMemberAdapter(SearchQuanMemberActivity activity) {
		super(activity);
	}
	
	@Override
	public void loadData() {
		
		this.items = SearchMemberCache.getInstance().getMembers(activity.mCircleId);
		
		ArrayList<CircleMemberItem> originList = CircleMemberCache.getInstance().getMembers(activity.mCircleId);
		// Runs only when the full list has more than one entry; users match by id ignoring case,
		// and the first match replaces the full list's entry in place.
		if (originList != null && originList.size() > 1 && items != null && items.size() > 0){
			for (int i = 0;i < originList.size();i++){
				CircleMemberItem t = originList.get(i);
				if (t != null && t.getStUser() != null){
					for (int j = 0;j < items.size();j++){
						CircleMemberItem subT = items.get(j);
						if (subT != null && t.getStUser().getSUserId().equalsIgnoreCase(subT.getStUser().getSUserId())){
							originList.set(i, subT);
							break;
						}
					}
				}
			}
		}
		
		notifyDataSetChanged();
		
	}

	
}
