/*
 * Process-wide singleton holding the friend list fetched for inviting and an optional list of
 * selected users, which it can turn into UserAccount entries. MyFriendActivity clears the friend
 * list with setAppFriends(null) before fetching, and FriendSelectAdapter.refresh reads it.
 */
package com.dw.quan.invitefriend;

import com.dw.quan.data.jce.circle.AppFriends4Circle;
import com.dw.quan.data.jce.circle.UserAccount;
import com.dw.quan.data.jce.circle.UserInfo;

import java.util.ArrayList;

public class InviteCache {
    private ArrayList<AppFriends4Circle> appFriends = null;
    public ArrayList<UserInfo> selectedUsers = null;
    /**
     * volatile lets the double-checked lock in getInstance hand other threads a fully built
     * instance.
     */
    private static volatile InviteCache instance = null;

    public static InviteCache getInstance() {
        if (instance == null) {
            synchronized (InviteCache.class) {
                if (instance == null) {
                    instance = new InviteCache();
                }
            }
        }
        return instance;
    }

    public void setAppFriends(ArrayList<AppFriends4Circle> users) {
        if (appFriends != null) {
            // Clearing the old list before replacing it also empties it for anyone still holding
            // that reference, such as an adapter that has not refreshed yet.
            appFriends.clear();
        }
        appFriends = users;
    }

    public ArrayList<AppFriends4Circle> getAppFriends() {
        return appFriends;
    }

    public void setSelectedUsers(ArrayList<UserInfo> users) {
        selectedUsers = users;
    }

    public ArrayList<UserInfo> getSelectedUsers() {
        return selectedUsers;
    }

    public ArrayList<UserAccount> toUserAccounts(){
        if(selectedUsers == null || selectedUsers.size() == 0){
            // Returns null, not an empty list, when nothing is selected.
            return null;
        }

        ArrayList<UserAccount> users = new ArrayList<>(selectedUsers.size());
        for(UserInfo uinfo : selectedUsers){
            // Each selected user becomes an account built from its account type and user id, kept
            // in selection order.
            users.add(new UserAccount(uinfo.eAccountType, uinfo.sUserId));
        }

        return users;
    }
}
