/*
 * Lists the app friends held by InviteCache as rows with an avatar, a nickname and a check icon,
 * and keeps a list of the users who have been ticked. reloadFriends must run before anything
 * shows, since the friend list starts null and getCount reports 0 until then. The caller routes
 * taps to toggleSelect, which flips the selection and repaints that one row's icon directly.
 * getView reads the same selection list, so rows drawn later stay consistent. A user's identity
 * for selection is the user id, not the object.
 */
package com.dw.quan.article;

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
import com.dw.quan.invitefriend.InviteCache;
import com.dw.quan.util.ImageUtils;
import com.dw.quan.util.Logger;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class FriendSelectAdapter extends BaseAdapter
{

    private ArrayList<AppFriends4Circle> friends;
    private LayoutInflater inflater = null;

    /**
     * This is the live list that getSelectedUsers hands out, so callers see later changes, and any
     * change they make alters which rows show as checked.
     */
    public ArrayList<UserInfo> selectedUsers = new ArrayList<UserInfo>();

    public FriendSelectAdapter()
    {
        inflater = LayoutInflater.from(AppEngine.getInstance().getContext());
    }

    public void reloadFriends()
    {
        friends = InviteCache.getInstance().getAppFriends();
        notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        return friends == null ? 0 : friends.size();
    }

    @Override
    public Object getItem(int position)
    {
        // A negative or out-of-range position gives null instead of throwing.
        return friends == null ? null : (position >= 0 && position < friends.size() ? friends
                .get(position) : null);
    }

    @Override
    public long getItemId(int position)
    {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder = null;
        AppFriends4Circle friend = (AppFriends4Circle) getItem(position);
        if (convertView == null)
        {
            convertView = inflater.inflate(R.layout.appfriend_item, parent, false);
            holder = new ViewHolder();
            convertView.setTag(holder);

            holder.avatar = (SimpleDraweeView) convertView.findViewById(R.id.appfriend_avatar);
            holder.nameText = (TextView) convertView.findViewById(R.id.appfriend_nickname);
            holder.checkIcon = (ImageView) convertView.findViewById(R.id.friend_select_tag);

        }
        else
        {
            holder = (ViewHolder) convertView.getTag();
        }

        // Alpha is reset to opaque on each bind, so a recycled row starts fully visible whatever
        // alpha it had before.
        holder.avatar.setAlpha(1f);
        holder.checkIcon.setAlpha(1f);
        holder.nameText.setAlpha(1f);

        if (friend.stUserInfo != null)
        {
            ImageUtils.loadFrescoImage(holder.avatar, friend.stUserInfo.getSFaceIcon());
            holder.nameText.setText(friend.stUserInfo.getSNickname());

            // Selection is matched by sUserId, so a different UserInfo object with the same id
            // still shows as ticked.
            if (isSelected(friend.stUserInfo))
            {
                holder.checkIcon.setImageDrawable(AppEngine.getInstance().getContext()
                        .getResources().getDrawable(R.drawable.checkbox_icon_selected2));
            }
            else
            {
                holder.checkIcon.setImageDrawable(AppEngine.getInstance().getContext()
                        .getResources().getDrawable(R.drawable.checkbox_icon_normal2));
            }
        }

        return convertView;
    }

    /**
     * parentView must be a row built by getView, because its tag is read as the ViewHolder. Only
     * that row's icon is updated, and notifyDataSetChanged is not called.
     */
    public void toggleSelect(View parentView, int position)
    {
        ViewHolder holder = (ViewHolder) parentView.getTag();
        AppFriends4Circle friend = (AppFriends4Circle) this.getItem(position);
        if (friend.stUserInfo != null)
        {
            //try to remove 
            if (removeSelected(friend.stUserInfo))
            {
                holder.checkIcon.setImageDrawable(AppEngine.getInstance().getContext()
                        .getResources().getDrawable(R.drawable.checkbox_icon_normal2));
            }
            else
            {
                //add
                selectedUsers.add(friend.stUserInfo);
                Logger.logVerboseTagged("apptest", "select list -- add : " + friend.stUserInfo.sNickname);
                holder.checkIcon.setImageDrawable(AppEngine.getInstance().getContext()
                        .getResources().getDrawable(R.drawable.checkbox_icon_selected2));
            }
        }

    }
    
    public ArrayList<UserInfo> getSelectedUsers()
    {
    	return this.selectedUsers;
    }

    public boolean isSelected(UserInfo userInfo)
    {
        for (UserInfo user : selectedUsers)
        {
            if (user.sUserId.equals(userInfo.sUserId))
                return true;
        }

        return false;
    }

    /**
     * Removes only the first entry with a matching id and returns whether one was found. Returning
     * right after remove stops the for-each loop before it steps over the changed list.
     */
    public boolean removeSelected(UserInfo userInfo)
    {
        for (UserInfo user : selectedUsers)
        {
            if (user.sUserId.equals(userInfo.sUserId))
            {
                Logger.logVerboseTagged("apptest", "select list -- remove : " + user.sNickname);
                selectedUsers.remove(user);
                return true;
            }
        }

        return false;
    }

    /**
     * Holds the row's child views as its tag, so rebinding a recycled row skips findViewById.
     */
    public final class ViewHolder
    {
        public SimpleDraweeView avatar;
        public TextView nameText;
        public ImageView checkIcon;
    }
}
