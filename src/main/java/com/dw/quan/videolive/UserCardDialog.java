/*
 * Shows a profile card for one user and, when the fetched roles allow, buttons to mute, blacklist
 * or appoint a guard. The constructor fills the avatar and nickname from the passed UserInfo,
 * shows zero counts, and runs GetUserCardCommand. That command's success callback fills in the
 * real stats and, if eUserRole permits and the target is not the current account, reveals the
 * management row and wires its buttons. Each toggle reads its own label to choose which request to
 * send and flips the label only on success, so the label text is the toggle state.
 */
package com.dw.quan.videolive;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.dw.quan.AppEngine;
import com.dw.quan.R;
import com.dw.quan.account.AccountManager;
import com.dw.quan.data.command.CommandCallback;
import com.dw.quan.data.command.ForbidPostCommand;
import com.dw.quan.data.command.GetUserCardCommand;
import com.dw.quan.data.command.GrantCircleAdminCommand;
import com.dw.quan.data.command.IDataCommand;
import com.dw.quan.data.jce.circle.CircleMemberItem;
import com.dw.quan.data.jce.circle.GetUserCardRsp;
import com.dw.quan.data.jce.circle.UserInfo;
import com.dw.quan.ui.base.ToastUtil;
import com.dw.quan.util.CommonUtils;
import com.dw.quan.util.ImageUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class UserCardDialog extends Dialog {
    /**
     * This stays null until GetUserCardCommand succeeds. Its eUserRole and eToUserRole decide
     * which management controls appear and what their labels say.
     */
    GetUserCardRsp userCard = null;
    /**
     * The mute and blacklist buttons share this field, so while either request is pending, clicks
     * on both buttons are ignored. Every callback resets it to null; a request that never calls
     * back leaves both buttons inactive.
     */
    ForbidPostCommand moderationCommand = null;
    /**
     * This is a separate lock for the guard toggle, so a guard request can run at the same time as
     * a moderation request.
     */
    GrantCircleAdminCommand guardCommand = null;
    public UserCardDialog(final Context context, final UserInfo userInfo, final String circleId, final String roomId, final String userToken,int anchorType) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.usercard_dialog);
        setCancelable(true);
        Button close = (Button)findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancel();
            }
        });
        // A ColorDrawable of 0 is transparent, so no window frame shows behind the card layout.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // The avatar and nickname come from the passed UserInfo, not the fetched card, and keep
        // the layout defaults when empty.
        if(!TextUtils.isEmpty(userInfo.getSFaceIcon()))
            ImageUtils.loadFrescoImage((SimpleDraweeView)findViewById(R.id.headIcon), userInfo.getSFaceIcon());
        if(!TextUtils.isEmpty(userInfo.getSNickname()))
            ((TextView)findViewById(R.id.username)).setText(userInfo.getSNickname());
        if(userInfo != null) {
            findViewById(R.id.user_center).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppEngine.getInstance().openUserCenter(context,userInfo);
                    cancel();
                }
            });
        }
        // On success the callback rebuilds the stats and management controls from the response. On
        // failure it only shows a toast with the error code carried in pos.
        GetUserCardCommand getUserCardCommand = new GetUserCardCommand(circleId, userInfo, userToken,anchorType, new CommandCallback() {
            @Override
            public void onSuccess(IDataCommand command, long token, int pos) {
                userCard = (GetUserCardRsp)command.getResult();
                // A target role of 4 shows the lift-ban label; any other role, or a null response,
                // shows the mute label. That text later decides which request the button sends.
                if(userCard != null && userCard.eToUserRole == 4)
                {
                    ((TextView)findViewById(R.id.circle_management)).setText("解禁");
                }
                else
                {
                    ((TextView)findViewById(R.id.circle_management)).setText("禁言");
                }
                if(userCard != null) {
                    // This replaces the zero placeholders with the fetched follow and fan counts
                    // and signature. An empty signature falls back to the default text.
                    showUserStats(userCard.iFollowCount, userCard.iFansCount, userCard.stToUserInformation.sSign);
                    // The management row appears only when eUserRole is 3 or 5 and the card is not
                    // for the current account. Otherwise the row keeps its layout visibility and
                    // its buttons get no click listeners.
                    if ((userCard.eUserRole == 3 || userCard.eUserRole == 5) && !userInfo.sUserId.equals(AccountManager.getInstance().getCurrentUserId())) {
                        findViewById(R.id.circle_management_liner).setVisibility(View.VISIBLE);
                        findViewById(R.id.circle_management).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Clicks while a mute or blacklist request is pending do nothing.
                                if (moderationCommand == null) {
                                    // The current label picks the request: lift-ban sends 3,2,5
                                    // and mute sends 3,1,5. The blacklist button below uses 3,2,1
                                    // and 3,1,1, so the middle value differs between undoing and
                                    // applying, and the last value differs between the two
                                    // buttons.
                                    if (((TextView) findViewById(R.id.circle_management)).getText().toString().equals("解禁")) {
                                        moderationCommand = new ForbidPostCommand(circleId,roomId,userToken,userInfo,3,2,5, new CommandCallback() {
                                            @Override
                                            public void onSuccess(IDataCommand command, long token, int pos) {
                                                ((TextView) findViewById(R.id.circle_management)).setText("禁言");
                                                // On success the label flips to the opposite action
                                                // and the lock is released. On failure only the lock
                                                // is released, so the label still offers the same
                                                // action.
                                                moderationCommand = null;
                                                ToastUtil.show(context, "解禁成功", 0);
                                            }

                                            @Override
                                            public void onFail(IDataCommand command, long token, int pos) {
                                                moderationCommand = null;
                                                ToastUtil.show(context, "解禁失败,error:" + pos, 1);
                                            }
                                        });
                                    } else {
                                        moderationCommand = new ForbidPostCommand(circleId,roomId,userToken,userInfo,3,1,5, new CommandCallback() {
                                            @Override
                                            public void onSuccess(IDataCommand command, long token, int pos) {
                                                ((TextView) findViewById(R.id.circle_management)).setText("解禁");
                                                moderationCommand = null;
                                                ToastUtil.show(context, "禁言成功", 0);
                                            }

                                            @Override
                                            public void onFail(IDataCommand command, long token, int pos) {
                                                moderationCommand = null;
                                                ToastUtil.show(context, "禁言失败,error:" + pos, 1);
                                            }
                                        });
                                    }
                                    moderationCommand.execute();
                                }
                            }
                        });
                        findViewById(R.id.black_management).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (moderationCommand == null) {
                                    // The blacklist label's first text comes from the layout, not
                                    // from the fetched card as the mute and guard labels do.
                                    if (((TextView) findViewById(R.id.black_management)).getText().toString().equals("解除拉黑")) {
                                        moderationCommand = new ForbidPostCommand(circleId,roomId,userToken,userInfo,3,2,1, new CommandCallback() {
                                            @Override
                                            public void onSuccess(IDataCommand command, long token, int pos) {
                                                ((TextView) findViewById(R.id.black_management)).setText("拉黑");
                                                moderationCommand = null;
                                                ToastUtil.show(context, "解除拉黑成功", 0);
                                            }

                                            @Override
                                            public void onFail(IDataCommand command, long token, int pos) {
                                                moderationCommand = null;
                                                ToastUtil.show(context, "解除拉黑失败,error:" + pos, 1);
                                            }
                                        });
                                    } else {
                                        moderationCommand = new ForbidPostCommand(circleId,roomId,userToken,userInfo,3,1,1, new CommandCallback() {
                                            @Override
                                            public void onSuccess(IDataCommand command, long token, int pos) {
                                                moderationCommand = null;
                                                ((TextView) findViewById(R.id.black_management)).setText("解除拉黑");
                                                ToastUtil.show(context, "拉黑成功", 0);
                                            }

                                            @Override
                                            public void onFail(IDataCommand command, long token, int pos) {
                                                moderationCommand = null;
                                                ToastUtil.show(context, "拉黑失败,error:" + pos, 1);
                                            }
                                        });
                                    }
                                    moderationCommand.execute();
                                }
                            }
                        });
                        // A target role of 3 shows the remove-guard label; any other role shows
                        // the appoint label.
                        if (userCard.eToUserRole == 3) {
                            ((TextView) findViewById(R.id.guard_management)).setText("解除守护");
                        } else {
                            ((TextView) findViewById(R.id.guard_management)).setText("设为守护");
                        }
                        findViewById(R.id.guard_management).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (guardCommand == null) {
                                    // GrantCircleAdminCommand takes a list, and here it gets a
                                    // single CircleMemberItem wrapping the target's UserInfo.
                                    ArrayList<CircleMemberItem> items = new ArrayList<CircleMemberItem>();
                                    CircleMemberItem item = new CircleMemberItem();
                                    item.stUser = userInfo;
                                    items.add(item);
                                    // The remove-guard label sends action 2, and any other text
                                    // sends 1. Success flips the label and releases guardCommand;
                                    // failure only releases it.
                                    if (((TextView) findViewById(R.id.guard_management)).getText().toString().equals("解除守护")) {
                                        guardCommand = new GrantCircleAdminCommand(circleId,items,2,userToken,new CommandCallback() {
                                            @Override
                                            public void onSuccess(IDataCommand command, long token, int pos) {
                                                ((TextView) findViewById(R.id.guard_management)).setText("设为守护");
                                                guardCommand = null;
                                                CommonUtils.showToast("成功解除守护");
                                            }

                                            @Override
                                            public void onFail(IDataCommand command, long token, int pos) {
                                                guardCommand = null;
                                                CommonUtils.showToast("解除守护失败,error:" + pos);
                                            }
                                        });
                                    } else {
                                        guardCommand = new GrantCircleAdminCommand(circleId,items,1,userToken,new CommandCallback() {
                                            @Override
                                            public void onSuccess(IDataCommand command, long token, int pos) {
                                                ((TextView) findViewById(R.id.guard_management)).setText("解除守护");
                                                guardCommand = null;
                                                CommonUtils.showToast("成功设置守护");
                                            }

                                            @Override
                                            public void onFail(IDataCommand command, long token, int pos) {
                                                guardCommand = null;
                                                CommonUtils.showToast("设置守护失败,error:" + pos);
                                            }
                                        });
                                    }
                                    guardCommand.execute();
                                }
                            }
                        });
                    }
                }
            }

            @Override
            public void onFail(IDataCommand command, long token, int pos) {
                // On failure the card keeps its zero placeholders, and the management row is never
                // wired.
                ToastUtil.show(context, "获取个人信息失败,error:" + pos, 1);
            }
        });
        getUserCardCommand.execute();
        // This sets zero counts and the default signature; onSuccess calls showUserStats with the
        // fetched values.
        showUserStats(0,0,null);
    }


    /**
     * Both counts go through CommonUtils.formatCount with their labels appended. A null or empty
     * sign shows the default signature text instead.
     */
    public void showUserStats(int follow,int fans,String sign)
    {
        ((TextView) findViewById(R.id.description)).setText(CommonUtils.formatCount(follow) + "关注");
        ((TextView) findViewById(R.id.work_num)).setText(CommonUtils.formatCount(fans) + "粉丝");
        TextView user_title = (TextView) findViewById(R.id.user_title);
        if(!TextUtils.isEmpty(sign))
            user_title.setText(sign);
        else
            user_title.setText("这个家伙很懒，什么都没写！");
    }
}
