/*
 * Shows one row per ranked member of a circle, reading the list that MemberRankingData holds.
 * Until refresh runs the adapter reports zero rows; refresh takes the shared list, re-reads the
 * circle from CircleManager and redraws. Each row gets the avatar, the nickname with an owner
 * suffix, a badge for the top three, the level and activity value, and a name width clamped to fit
 * beside the activity text.
 */
package com.dw.quan.quanmemberranking;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dw.quan.AppEngine;
import com.dw.quan.R;
import com.dw.quan.data.Circle;
import com.dw.quan.data.CircleManager;
import com.dw.quan.data.jce.circle.ScoreLevelItem;
import com.dw.quan.util.CommonUtils;
import com.dw.quan.util.ImageUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class MemberRankingAdapter extends BaseAdapter {
	
	/**
	 * Badges for positions 0, 1 and 2; getView indexes this only when position < 3.
	 */
	public static int [] rankIcons = {R.drawable.personal_first_icon, R.drawable.personal_second_icon, R.drawable.personal_third_icon};

    private ArrayList<ScoreLevelItem> items;
    private String circleId;
    
    private Circle circle;
    
    public MemberRankingAdapter(String circleId) {
    	super();
    	items = null;
    	this.circleId = circleId;
    	
    	circle = CircleManager.getInstance().getCircle(circleId);
    }

    /**
     * The list is taken by reference, so rows follow what MemberRankingData holds at this call.
     * The circle is re-read so the owner check uses current data.
     */
    public void refresh() {
    	items = MemberRankingData.getInstance().getList();

    	circle = CircleManager.getInstance().getCircle(circleId);
    	
    	notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return (items == null || position < 0 || position >= items.size()) ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	MemberViewHolder holder;
    	
        // Each inflated view is built once and its holder stored as the tag, so recycled rows skip
        // the findViewById lookups.
        if (convertView == null) {
        	convertView=LayoutInflater.from(
					AppEngine.getInstance().getContext()).inflate(R.layout.layout_adapter_quanmemberranking, parent, false);
        	
        	holder = new MemberViewHolder();
        	convertView.setTag(holder);
        	
        	holder.avatar = (SimpleDraweeView)convertView.findViewById(R.id. imageView_avatar);
        	holder.rankIcon =(ImageView)convertView.findViewById(R.id. imageView_rank);
        	// The badge starts hidden. Each bound row with score data then sets its visibility
        	// explicitly, because rows are recycled across positions.
        	holder.rankIcon.setVisibility(View.GONE);
        	holder.nameText = (TextView)convertView.findViewById(R.id.textView_name);
        	holder.scoreText = (TextView)convertView.findViewById(R.id.textView_score);
        	holder.activityText = (TextView)convertView.findViewById(R.id.textView_activity);
		} else {
			holder = (MemberViewHolder)convertView.getTag();
		}
        
        ScoreLevelItem item = (ScoreLevelItem)getItem(position);
        if (item != null &&item.getUser() != null) {
        	ImageUtils.loadFrescoImage(holder.avatar, item.getUser().getSFaceIcon());
        	// The suffix is added only when both user ids are non-null and equal. A missing
        	// circle, owner or owner id falls back to the plain nickname.
        	if (circle != null && circle.getOwner() != null && circle.getOwner().getSUserId() != null && circle.getOwner().getSUserId().equals(item.getUser().getSUserId())) {
        		holder.nameText.setText(item.getUser().getSNickname() + "(圈主)");
        	} else {
        		holder.nameText.setText(item.getUser().getSNickname());
        	}
        	
        	if (item.getScoreLevelInfo() != null) {
        		// Rows 0 to 2 show the matching rankIcons badge. Every other row hides it, since a
        		// recycled view may still show one.
        		if (position < 3) {
        			holder.rankIcon.setVisibility(View.VISIBLE);
        			holder.rankIcon.setImageResource(rankIcons[position]);	
        		} else {
        			holder.rankIcon.setVisibility(View.GONE);
        		}
           		holder.scoreText.setText(String.format("%d", item.getScoreLevelInfo().getLevel()));
           		CommonUtils.makeViewSquare(holder.scoreText, 6);
        		
        		holder.activityText.setText(String.format("活跃值 %d", item.getScoreLevelInfo().getScoreValue()));	
        	} else {
        		holder.scoreText.setText("");
        		holder.activityText.setText("");
        	}
        	
			// Density turns the 76 dp of fixed space into pixels. The 102 added to the activity
			// width is not scaled.
			float density = AppEngine.getInstance().getContext().getResources()
					.getDisplayMetrics().density;

        	// measure(0, 0) passes UNSPECIFIED specs, so the measured width is the text's own
        	// width, not one limited by the parent.
        	holder.activityText.measure(0,0);
        	// width left for the name beside the avatar, margins and activity text
        	int nameTextWidth =(int)(CommonUtils.getScreenWidth()
        			- (76 * density + (holder.activityText.getMeasuredWidth() + 102))); 
        	
        	holder.nameText.measure(0,0);
        	
        	// Example: with a 1080 px screen, density 3 and an activity text 200 px wide, the
        	// space is 1080 - (228 + 302) = 550 px. A name measuring 600 px is then clamped to
        	// 550.
        	if (nameTextWidth < holder.nameText.getMeasuredWidth()) {
        		// Assumes the name view sits in a RelativeLayout; only the width shrinks, and the
        		// height stays wrap_content.
        		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.nameText.getLayoutParams(); 
        		params.width = nameTextWidth; 
        		params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        		holder.nameText.setLayoutParams(params); 	
            	
        	}
        	
        }
        

        return convertView;
    }
    
	public final class MemberViewHolder{
	public SimpleDraweeView avatar;
	public ImageView rankIcon;
	public TextView nameText;
	public TextView scoreText;
	public TextView activityText;
	}


}
