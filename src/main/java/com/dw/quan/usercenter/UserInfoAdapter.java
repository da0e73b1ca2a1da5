/*
 * Turns the related-account list held by a UserInfoActivity into rows of avatar, nickname and a
 * detail line. Count and item lookups go through getUsers, which reads the activity's list on
 * every call, so the adapter holds no copy of its own. Row views are recycled through a UserHolder
 * kept in each row's tag, and a null activity or list simply yields no rows.
 */
package com.dw.quan.usercenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dw.quan.AppEngine;
import com.dw.quan.R;
import com.dw.quan.data.jce.circle.UserRelativeInfo;
import com.dw.quan.util.ImageUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

/**
 * Rows of the accounts related to one user, read from the screen's list: avatar, nickname, and the
 * IP and active days of each account.
 */
public class UserInfoAdapter extends BaseAdapter {

	/**
	 * Public and not final, so it can be reassigned from outside; getUsers checks it for null
	 * first.
	 */
	public UserInfoActivity activity;
	private LayoutInflater inflater;

	public UserInfoAdapter(UserInfoActivity activity) {
		this.activity = activity;
		inflater = LayoutInflater.from(AppEngine.getInstance().getContext());
	}

	private ArrayList<UserRelativeInfo> getUsers() {
		// Null here makes getCount report 0 and getItem return null.
		return activity == null ? null : activity.getUserDatalist();
	}

	@Override
	public int getCount() {
		ArrayList<UserRelativeInfo> users = getUsers();
		return users == null ? 0 : users.size();
	}

	@Override
	public Object getItem(int position) {
		ArrayList<UserRelativeInfo> users = getUsers();
		if (users != null && position >= 0 && position < users.size())
			return users.get(position);
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		UserHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.usercenter_userinfo_item, parent, false);
			holder = new UserHolder();
			holder.avatar = (SimpleDraweeView) convertView.findViewById(R.id.iv_user_avatar);
			holder.nickname = (TextView) convertView.findViewById(R.id.tv_user_nickname);
			holder.detail = (TextView) convertView.findViewById(R.id.tv_user_detail);
			convertView.setTag(holder);
		} else {
			holder = (UserHolder) convertView.getTag();
		}
		UserRelativeInfo info = (UserRelativeInfo) getItem(position);
		if (info != null) {
			// A missing stUserInfo blanks both the avatar source and the nickname instead of
			// failing.
			ImageUtils.loadFrescoImage(holder.avatar, info.stUserInfo != null ? info.stUserInfo.sFaceIcon : "");
			holder.nickname.setText(info.stUserInfo != null ? info.stUserInfo.sNickname : "");
			// With sIp null and iActiveDay 5 the line reads "IP：  活跃天数：5天".
			holder.detail.setText("IP：" + (info.sIp == null ? "" : info.sIp) + "  活跃天数：" + info.iActiveDay + "天");
		}
		return convertView;
	}

	static final class UserHolder {
		SimpleDraweeView avatar;
		TextView nickname;
		TextView detail;
	}
}
