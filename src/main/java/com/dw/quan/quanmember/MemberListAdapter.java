/*
 * Feeds a list view with the members of the activity's current circle, read from
 * CircleMemberCache, and tracks which members are selected in manager mode. getView binds avatar,
 * name, role badge, level and checkbox, then sizes the name so it fits beside the other parts of
 * the row. Selection is kept in selectedItems and matched by user id, and the activity's manager
 * mode decides whether checkboxes are drawn; toggleSelect flips one member and redraws only that
 * row's checkbox.
 */
package com.dw.quan.quanmember;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dw.quan.AppEngine;
import com.dw.quan.R;
import com.dw.quan.data.jce.circle.CircleMemberItem;
import com.dw.quan.util.CommonUtils;
import com.dw.quan.util.ImageUtils;
import com.dw.quan.util.Logger;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class MemberListAdapter extends BaseAdapter {

	protected LayoutInflater inflater = null;
	public ArrayList<CircleMemberItem> items = null;
	/**
	 * Members chosen in manager mode; entries are compared by stUser.sUserId, not by object
	 * identity.
	 */
	public ArrayList<CircleMemberItem> selectedItems = new ArrayList<CircleMemberItem>();
	public QuanMemberActivity activity = null;
    /**
     * Leaves inflater and activity null, so getView and loadData need the activity constructor.
     */
    public MemberListAdapter() {    	
    }
    
	public MemberListAdapter(QuanMemberActivity activity) {
    	this.inflater = LayoutInflater.from(AppEngine.getInstance().getContext());
    	this.activity = activity;
	}
	
	public void loadData() {

		// The adapter shows the cache's own list, not a copy, which is null when the circle has
		// nothing cached; getCount then reports 0.
		this.items = CircleMemberCache.getInstance().getMembers(activity.mCircleId);
		
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return this.items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		// Missing or out-of-range positions give null, which toggleSelect relies on to skip the
		// add.
		return this.items == null || position < 0 || position >= items.size()
				? null : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		final CircleMemberItem item = this.items.get(position);
		// Rows are inflated once and their child views kept in a ViewHolder tag, so recycled rows
		// skip findViewById.
		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.list_item_members, parent, false);
			holder = new ViewHolder();			
			convertView.setTag(holder);			
			holder.avatar = (SimpleDraweeView) convertView.findViewById(R.id.avatar_imv);
			holder.name = (TextView) convertView.findViewById(R.id.name_txv);
			holder.role = (TextView) convertView.findViewById(R.id.role_txv);
			holder.level = (TextView) convertView.findViewById(R.id.level_txv);
			holder.checkbox = (ImageView) convertView.findViewById(R.id.checkbox);
			holder.tips = (TextView) convertView.findViewById(R.id.tips);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
				
		ImageUtils.loadFrescoImage(holder.avatar, item.stUser.getSFaceIcon());
		holder.name.setText(item.stUser.getSNickname());
		switch(item.getEUserRole()){
		case 2:
			holder.role.setVisibility(View.VISIBLE);
			holder.role.setText("圈主");
			break;
		case 3:
			holder.role.setVisibility(View.VISIBLE);
			holder.role.setText("管理员");
			break;
		default:
			holder.role.setVisibility(View.GONE);
		}
		if (item.getStScoreLevelInfo() != null)
			holder.level.setText(item.getStScoreLevelInfo().iLevel+"");	
		else
			holder.level.setText("0");
		//处理checkbox
		if (!this.activity.getInManagerMode()){
			holder.checkbox.setVisibility(View.GONE);
		}
		else{
			if (this.isSelected(item)){
				holder.checkbox.setVisibility(View.VISIBLE);
				holder.checkbox.setImageDrawable(AppEngine.getInstance().getContext().getResources().getDrawable(R.drawable.checkbox_icon_selected));
			}				
			else{
				// In manager mode an unselected first row hides its checkbox but keeps its space
				// with INVISIBLE; a selected first row still shows the checked icon.
				if (position == 0){
					holder.checkbox.setVisibility(View.INVISIBLE);
				}
				else
					holder.checkbox.setVisibility(View.VISIBLE);
				holder.checkbox.setImageDrawable(AppEngine.getInstance().getContext().getResources().getDrawable(R.drawable.checkbox_icon_normal));
			}
		}
		
		//支持一行显示放不下名字的情况
        float density = AppEngine.getInstance().getContext().getResources().getDisplayMetrics().density;
        // Space left for the name in pixels, where only the first constant is scaled by density
        // after integer halving: screen 1080 and density 3 with a visible checkbox gives 1080 -
        // 108*3 - 34 - 40 = 682, otherwise 1080 - 96*3 - 34 = 758.
        int mainWidth = 0;
        if (holder.checkbox.getVisibility() == View.VISIBLE){
        	mainWidth = (int) (CommonUtils.getScreenWidth() - 216 / 2 * density - 68 / 2 - 80 / 2);
        }
        else
        	mainWidth = (int) (CommonUtils.getScreenWidth() - 192 / 2 * density - 68 / 2);
        
        if (holder.role.getVisibility() == View.VISIBLE){
        	// measure(0, 0) asks for the unconstrained natural size, so the badge width plus a 6
        	// dp gap (18 px at density 3) is taken off.
        	holder.role.measure(0, 0);
        	int rWidth = holder.role.getMeasuredWidth();
        	mainWidth -=  rWidth + 12 / 2 * density;
        }
        
        // Muted members (role 4) show the tips text, whose natural width is also subtracted.
        if (item.getEUserRole() == 4){
	        holder.tips.setVisibility(View.VISIBLE);
	        holder.tips.measure(0, 0);
	        int tipsWidth = holder.tips.getMeasuredWidth();
			mainWidth -= tipsWidth;
        } else{
        	holder.tips.setVisibility(View.GONE);
        }
		
		holder.name.measure(0, 0);
		int nwidth = holder.name.getMeasuredWidth(); 
		// The name gets exactly its natural width when that fits and is limited to the remaining
		// space otherwise, with height left to wrap content.
		if (mainWidth < nwidth){
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.name.getLayoutParams();
			lp.width = mainWidth;
			lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;	
			holder.name.setLayoutParams(lp);
		} else{
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.name.getLayoutParams();
			lp.width = nwidth;
			lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
			holder.name.setLayoutParams(lp);
		}
		
		return convertView;
	}

	public final class ViewHolder {
		public SimpleDraweeView avatar;
		public TextView name,role,level,tips;		
		public ImageView checkbox;
	}
	
	/**
	 * Tries deselect first and adds the member only when it was not selected, so each call flips
	 * the state; only this row's icon changes, with no notifyDataSetChanged.
	 */
	public void toggleSelect(View view,int position){
		ViewHolder holder = (ViewHolder) view.getTag();	
		CircleMemberItem item = (CircleMemberItem) this.getItem(position);	 
		if (this.deselect(item))
		{
			holder.checkbox.setImageDrawable(AppEngine.getInstance().getContext().getResources().getDrawable(R.drawable.checkbox_icon_normal));
		}			
		else
		{	
			if (item != null){
				this.selectedItems.add(item);				
				Logger.logVerboseTagged("apptest","select list -- add : "+item.stUser.sNickname);
				holder.checkbox.setImageDrawable(AppEngine.getInstance().getContext().getResources().getDrawable(R.drawable.checkbox_icon_selected));
			}
		}			
	}
	
	public boolean isSelected(CircleMemberItem member){
		for (CircleMemberItem item : selectedItems){
			if (item.stUser.sUserId.equals(member.stUser.sUserId))
				return true;
		}
		return false;
	}
	
	/**
	 * Removes the first selected entry with the same user id and reports whether one was found; a
	 * null item, user or user id yields false.
	 */
	public boolean deselect(CircleMemberItem item){
		
		if (item != null && item.stUser != null && item.stUser.sUserId != null)
		for (CircleMemberItem selected : selectedItems){			
			if (selected.stUser.sUserId.equals(item.stUser.sUserId)){
				Logger.logVerboseTagged("apptest","select list -- remove : "+selected.stUser.sNickname);
				// Returning right after the remove keeps the for-each from stepping the changed
				// list again, which would throw ConcurrentModificationException.
				selectedItems.remove(selected);
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Fetching further members is left to the activity.
	 */
	public void loadMore(){
		activity.pullMoreContent();
	}

}
