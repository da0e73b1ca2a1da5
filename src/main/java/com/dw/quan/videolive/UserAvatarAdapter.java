/*
 * Lists one avatar per UserInfo, drawing the last list element first. The adapter keeps the
 * caller's list object itself, so entries added there appear once the caller notifies the adapter.
 */
package com.dw.quan.videolive;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dw.quan.R;
import com.dw.quan.data.jce.circle.UserInfo;
import com.dw.quan.ui.base.BaseRecyclerAdapter;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class UserAvatarAdapter extends BaseRecyclerAdapter {
    private Context context;
    private ArrayList<UserInfo> users;

    public UserAvatarAdapter(Context context, ArrayList<UserInfo> users){
        this.context = context;
        this.users = users;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflateView = LayoutInflater.from(context).inflate( R.layout.item_user_avatar, null);
        AvatarViewHolder holder = new AvatarViewHolder(inflateView);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so bind, which reads users directly, never runs
        // against null.
        return users == null ? 0 : users.size();
    }

    private class AvatarViewHolder extends BaseViewHolder {
        View itemView;
        public AvatarViewHolder( View itemView) {
            super(itemView);
            this.itemView = itemView;
        }

        @Override
        public void bind( int position) {
            super.bind( position);
            // Positions are mirrored: with 5 users, position 0 reads index 4 and position 4 reads
            // index 0.
            SimpleDraweeView userIconView = (SimpleDraweeView)itemView.findViewById(R.id.iv_avatar);
            // 倒序显示
            UserInfo user = users.get(users.size()-position-1);
            userIconView.setImageURI(user.getSFaceIcon());
        }
    }
}
