/*
 * Backs a selectable friend list whose items come from the shared InviteCache, while the chosen
 * users collect in the public selected list. refresh must be called after the cache is filled,
 * because until then the adapter reports no rows. getView draws each row's avatar, nickname and
 * checkbox, greying out friends whose eUserState is 1 and ticking those already in selected.
 * toggleSelection flips one row's membership and updates its checkbox image directly, without a
 * full redraw. Identity is by sUserId, so isSelected and deselect treat two UserInfo objects with
 * the same id as the same person.
 */
package com.dw.quan.invitefriend;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dw.quan.AppEngine;
import com.dw.quan.R;
import com.dw.quan.data.jce.circle.AppFriends4Circle;
import com.dw.quan.data.jce.circle.UserInfo;
import com.dw.quan.util.ImageUtils;
import com.dw.quan.util.Logger;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class FriendSelectAdapter extends BaseAdapter {
    private LayoutInflater inflater = null;
    /**
     * Holds the list reference returned by the cache, so changes made to that list through the
     * cache also show up here.
     */
    private ArrayList<AppFriends4Circle> friends;
    // 保存已经Selected的人
    public ArrayList<UserInfo> selected = new ArrayList<UserInfo>();


    public FriendSelectAdapter() {
        // Inflates with the application-wide context from AppEngine rather than an activity
        // context.
        inflater = LayoutInflater.from(AppEngine.getInstance().getContext());
    }

    public void refresh(){
        friends = InviteCache.getInstance().getAppFriends();
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        // friends stays null until refresh finds cached data, and in that case the list shows no
        // rows.
        return friends == null ? 0 : friends.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null instead of throwing when there is no data or the position is out of range.
        return friends == null || position < 0 || position >= friends.size() ? null : friends.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The position must be in range, because the item is dereferenced below without a null
        // check.
        AppFriends4Circle one = (AppFriends4Circle) getItem(position);

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.userselect_item, parent, false);
            holder = new ViewHolder();
            convertView.setTag(holder);
            holder.avatar = (SimpleDraweeView) convertView.findViewById(R.id.user_avatar);
            holder.nickname = (TextView) convertView.findViewById(R.id.user_nickname);
            holder.checkbox = (ImageView) convertView.findViewById(R.id.select_checkbox);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        // A recycled view may still carry the dimmed alphas of a greyed-out row, so full opacity
        // is restored before this row's state is decided.
        holder.avatar.setAlpha(1.0f);
        holder.checkbox.setAlpha(1.0f);
        holder.nickname.setAlpha(1.0f);
        // When stUserInfo is null, a recycled view keeps whatever avatar, text and checkbox it
        // last showed.
        if (one.stUserInfo != null) {
            ImageUtils.loadFrescoImage(holder.avatar, one.stUserInfo.getSFaceIcon());
            holder.nickname.setText(one.stUserInfo.getSNickname());

            // 如果该用户已经在圈子里，显示不可选中
            if(one.eUserState == 1){
                holder.checkbox.setImageDrawable(AppEngine.getInstance().getContext().getResources().getDrawable(R.drawable.checkbox_icon_selected2));
                // 把该选项显示为半透明
                holder.avatar.setAlpha(0.2f);
                holder.checkbox.setAlpha(0.4f);
                holder.nickname.setAlpha(0.2f);
            }else if (isSelected(one.stUserInfo)) {
                holder.checkbox.setImageDrawable(AppEngine.getInstance().getContext().getResources().getDrawable(R.drawable.checkbox_icon_selected2));
            } else {
                holder.checkbox.setImageDrawable(AppEngine.getInstance().getContext().getResources().getDrawable(R.drawable.checkbox_icon_normal2));
            }
        }

        return convertView;
    }

    /**
     * 点击选中／取消选中一个元素
     */
    public void toggleSelection(View view, int position) {
        // The view must be a row built by getView, because its tag is read back as the ViewHolder.
        final ViewHolder holder = (ViewHolder) view.getTag();
        final AppFriends4Circle one = (AppFriends4Circle) getItem(position);
        // 如果用户存在并且没有加入圈子，则可以点击
        if(one.stUserInfo != null && one.eUserState != 1) {
            // deselect both tests and removes in one pass: true means the user was selected and
            // has just been removed; false means the user is added.
            if (deselect(one.stUserInfo)) {
                holder.checkbox.setImageDrawable(AppEngine.getInstance().getContext().getResources().getDrawable(R.drawable.checkbox_icon_normal2));
            } else {
                selected.add(one.stUserInfo);
                Logger.logVerboseTagged("apptest", "select list -- add : " + one.stUserInfo.sNickname);
                holder.checkbox.setImageDrawable(AppEngine.getInstance().getContext().getResources().getDrawable(R.drawable.checkbox_icon_selected2));
            }
        }
    }

    public ArrayList<UserInfo> getSelectedUsers() {
        return selected;
    }

    public boolean isSelected(UserInfo info) {
        for (UserInfo guy : selected) {
            // Linear scan by sUserId, so the cost grows with the size of the selection.
            if (guy.sUserId.equals(info.sUserId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 取消
     * @return 是否成功取消
     */
    public boolean deselect(UserInfo info) {
        for (UserInfo aguy : selected) {
            if (aguy.sUserId.equals(info.sUserId)) {
                Logger.logVerboseTagged("apptest", "select list -- remove : " + aguy.sNickname);
                // Returning right after remove stops the for-each before it touches the changed
                // list, which would otherwise throw ConcurrentModificationException; only the
                // first match is removed.
                selected.remove(aguy);
                return true;
            }
        }
        return false;
    }


    public final class ViewHolder {
        public SimpleDraweeView avatar;
        public TextView nickname;
        public ImageView checkbox;
    }
}
