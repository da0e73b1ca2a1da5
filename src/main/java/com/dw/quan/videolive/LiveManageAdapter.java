/*
 * Lists the users of a live channel for one list chosen by listType and lets the host remove a
 * user from it. loadUsers fetches the list with a command and replaces users on success. Each
 * row's action button shows a confirm dialog; on confirmation it runs a command that either
 * revokes the guard role or lifts the block, and removes the row when the command succeeds. The
 * guardCommand and blacklistCommand fields act as in-flight markers: while one is non-null, taps
 * for that list type open no dialog, and both callbacks reset it.
 */
package com.dw.quan.videolive;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dw.quan.R;
import com.dw.quan.data.command.GetLiveChannelUserListCommand;
import com.dw.quan.data.command.CommandCallback;
import com.dw.quan.data.command.ForbidPostCommand;
import com.dw.quan.data.command.GrantCircleAdminCommand;
import com.dw.quan.data.command.IDataCommand;
import com.dw.quan.data.jce.circle.CircleMemberItem;
import com.dw.quan.data.jce.circle.GetLiveChannelUserListRsp;
import com.dw.quan.data.jce.circle.UserInfo;
import com.dw.quan.ui.base.BaseRecyclerAdapter;
import com.dw.quan.ui.base.ConfirmDialog;
import com.dw.quan.util.CommonUtils;
import com.dw.quan.util.ImageUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class LiveManageAdapter extends BaseRecyclerAdapter {
    private Context context;
    private String roomId;
    private String hostId;
    private String liveId;
    private int listType; // 3:守护列表   4:黑名单列表
    private ArrayList<UserInfo> users;

    /**
     * Non-null only while the matching request runs; created in the confirm handler and set back
     * to null in both its success and failure callbacks.
     */
    GrantCircleAdminCommand guardCommand = null;
    ForbidPostCommand blacklistCommand = null;

    public LiveManageAdapter(Context context, String roomId, String hostId, String liveId, int listType) {
        this.context = context;
        this.roomId = roomId;
        this.hostId = hostId;
        this.liveId = liveId;
        this.listType = listType;
    }

    public void loadUsers() {
        // The server list is selected by liveId and listType. A failure leaves the current users
        // untouched and shows a toast with the error code, but only for types 3 and 4.
        new GetLiveChannelUserListCommand(liveId, listType, new CommandCallback() {
            @Override
            public void onSuccess(IDataCommand iDataCommand, long l, int i) {
                GetLiveChannelUserListRsp rsp = (GetLiveChannelUserListRsp) iDataCommand.getResult();
                // The response list replaces the current one; if it is null, getItemCount reports
                // 0.
                users = rsp.getUsers();
                notifyDataSetChanged();
            }

            @Override
            public void onFail(IDataCommand iDataCommand, long l, int i) {
                if (listType == 3) {
                    CommonUtils.showToast("拉取守护列表失败，errorCode:" + i);
                } else if (listType == 4) {
                    CommonUtils.showToast("拉取黑名单列表失败，errorCode:" + i);
                }
            }
        }).execute();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the row keeps its XML layout params.
        View view = LayoutInflater.from(context).inflate(2130903301, parent, false);
        UserViewHolder holder = new UserViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof UserViewHolder) {
            UserViewHolder tabHolder = (UserViewHolder) holder;
            tabHolder.bind(position);
        }
    }

    @Override
    public int getItemCount() {
        return users == null ? 0 : users.size();
    }

    private class UserViewHolder extends BaseViewHolder {
        SimpleDraweeView avatarView;
        TextView nicknameView;
        TextView actionView;

        public UserViewHolder(View itemView) {
            super(itemView);

            avatarView = (SimpleDraweeView) itemView.findViewById(R.id.avatar);
            nicknameView = (TextView) itemView.findViewById(R.id.nickname);
            actionView = (TextView) itemView.findViewById(R.id.action);
            // One listener is created per holder. The row's position is read from the view tag set
            // in bind, because holders are reused for other rows.
            actionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final int position = (int) v.getTag();
                    final UserInfo info = users.get(position);
                    if (position >= users.size() || position < 0)
                        return;

                    // A dialog opens only when no request of this list's kind is in flight; other
                    // list types fall through and do nothing.
                    if (listType == 4 && blacklistCommand == null) {
                        new ConfirmDialog(context, buildConfirmText(info.sNickname), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The command receives the row's full UserInfo together with the
                                // room, host and live ids.
                                blacklistCommand = new ForbidPostCommand(roomId, hostId, liveId,
                                        info, 3, 2, 1, new CommandCallback() {
                                    @Override
                                    public void onSuccess(IDataCommand iDataCommand, long l, int i) {
                                        CommonUtils.showToast("解除拉黑成功");
                                        blacklistCommand = null;
                                        // On success, the captured position is removed from users
                                        // and the whole list is redrawn.
                                        users.remove(position);
                                        notifyDataSetChanged();
                                    }

                                    @Override
                                    public void onFail(IDataCommand iDataCommand, long l, int i) {
                                        CommonUtils.showToast("解除拉黑失败，errorCode=" + i);
                                        blacklistCommand = null;
                                    }
                                });
                                blacklistCommand.execute();
                            }
                        }, "解除", "取消").show();
                    } else if (listType == 3 && guardCommand == null) {
                        new ConfirmDialog(context, buildConfirmText(info.sNickname), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The admin command takes a list of members, so the single user is
                                // wrapped in a one-element CircleMemberItem list.
                                ArrayList<CircleMemberItem> list = new ArrayList<>();
                                CircleMemberItem item = new CircleMemberItem();
                                item.stUser = info;
                                list.add(item);
                                guardCommand = new GrantCircleAdminCommand(roomId, list,
                                        2, liveId, new CommandCallback() {
                                    @Override
                                    public void onSuccess(IDataCommand iDataCommand, long l, int i) {
                                        CommonUtils.showToast("解除守护成功！");
                                        guardCommand = null;
                                        users.remove(position);
                                        notifyDataSetChanged();
                                    }

                                    @Override
                                    public void onFail(IDataCommand iDataCommand, long l, int i) {
                                        CommonUtils.showToast("解除守护失败，errorCode=" + i);
                                        guardCommand = null;
                                    }
                                });
                                guardCommand.execute();
                            }
                        }, "解除", "取消").show();
                    }
                }
            });
        }

        @Override
        public void bind(int position) {
            super.bind(position);
            final UserInfo user = users.get(position);
            ImageUtils.loadFrescoImage(avatarView, user.sFaceIcon);
            nicknameView.setText(user.sNickname);
            // The action label follows listType. The bound position is stored as the tag that the
            // click handler reads back.
            if (listType == 3) {
                actionView.setText("解除守护");
            } else if (listType == 4) {
                actionView.setText("解除拉黑");
            }
            actionView.setTag(position);
        }
    }

    /**
     * Type 4 asks to lift the block on the quoted nickname; every other type asks to revoke that
     * user's guard role.
     */
    private String buildConfirmText(String nickname) {
        if (listType == 4) {
            return "解除对\"" + nickname + "\"的拉黑？";
        } else {
            return "解除\"" + nickname + "\"的守护身份？";
        }
    }
}
