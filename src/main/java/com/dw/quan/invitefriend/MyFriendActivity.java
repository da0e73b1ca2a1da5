/*
 * Invite screen for one circle: it lists the user's friends for multi-selection and puts share
 * buttons for WeChat chat, WeChat Moments and QQ in the list header. onCreate reads the circle id
 * and icon bytes from the intent and closes at once if the circle is unknown. Otherwise it builds
 * the views, clears the cached friend list and requests a new one through putDataCommand.
 * onSuccess refreshes the adapter from InviteCache when the friend list arrives, and closes the
 * screen when an invite command succeeds. Both share paths build the same link, carrying the
 * channel id, an encoded referrer and the circle id.
 */
package com.dw.quan.invitefriend;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dw.quan.BaseActivity;
import com.dw.quan.MTT.ByteEncoder;
import com.dw.quan.R;
import com.dw.quan.ServerConfig;
import com.dw.quan.account.AccountManager;
import com.dw.quan.data.Circle;
import com.dw.quan.data.command.CommandErrorMessages;
import com.dw.quan.data.command.IDataCommand;
import com.dw.quan.data.CircleManager;
import com.dw.quan.data.DataCommandFactory;
import com.dw.quan.data.jce.circle.UserInfo;
import com.dw.quan.login.QQShareManager;
import com.dw.quan.login.WeChatApiManager;
import com.dw.quan.ui.base.ToastUtil;
import com.dw.quan.util.CommonUtils;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;

import java.util.ArrayList;

public class MyFriendActivity extends BaseActivity implements View.OnClickListener {

    private ListView listView = null;
    private FriendSelectAdapter friendAdapter = null;
    private View headerView = null;
    private String circleId = null;
    /**
     * Base of the share link, read once when the activity object is constructed.
     */
    private String shareUrlBase = ServerConfig.getQuanUrl();
    private Circle circle;
    /**
     * Raw thumbnail bytes from the caller, attached unchanged to WeChat share messages.
     */
    private byte[] circleIcon;

    //分享控件
    private RelativeLayout wechatSessionLayout = null;
    private RelativeLayout wechatTimelineLayout = null;
    private RelativeLayout qqShareLayout = null;


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_friend_invite);


        Intent intent = getIntent();
        circleId = intent.getStringExtra("circleid");
        circleIcon = intent.getByteArrayExtra("circleicon");
        circle = CircleManager.getInstance().getCircle(circleId);

        if (circle == null) {
            ToastUtil.show(this, "获取圈子信息出错!", Toast.LENGTH_SHORT);
            // finish() does not end onCreate, so the else branch is what keeps the views from
            // being set up for a missing circle.
            this.finish();
        } else {
            InitView();
            InitData();
        }
    }

    /**
     * 初始化页面显示
     */
    public void InitView() {
        Button closeBtn = (Button) findViewById(R.id.btn_back);

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyFriendActivity.this.finish();
            }
        });

        listView = (ListView) findViewById(R.id.private_list);
        listView.setOverScrollMode(ListView.OVER_SCROLL_ALWAYS);
        // The share buttons live in this header, so they are looked up through headerView rather
        // than the activity.
        headerView = LayoutInflater.from(this).inflate(R.layout.activity_friend_invite_share_header, null);
        listView.addHeaderView(headerView);
        friendAdapter = new FriendSelectAdapter();
        listView.setAdapter(friendAdapter);

        //设定选择时的事件处理
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the header row that holds the share buttons and has no adapter
                // item.
                if (position == 0) {
                    return;
                }

                // 跳过列表头
                if (position >= 1) {
                    // The header shifts adapter positions by one, e.g. tapping list position 3
                    // toggles adapter item 2.
                    position -= 1;
                }
                friendAdapter.toggleSelection(view, position);
            }
        });

        //绑定分享事件
        wechatSessionLayout = (RelativeLayout) headerView.findViewById(R.id.wechat_session);
        wechatTimelineLayout = (RelativeLayout) headerView.findViewById(R.id.wechat_timeline);
        qqShareLayout = (RelativeLayout) headerView.findViewById(R.id.qq_share);
        wechatTimelineLayout.setOnClickListener(this);
        wechatSessionLayout.setOnClickListener(this);
        qqShareLayout.setOnClickListener(this);

        //绑定确认按钮
        Button invite_confirm_btn = (Button) findViewById(R.id.invite_confirm_btn);
        invite_confirm_btn.setOnClickListener(this);
    }

    public void InitData() {
        // Empties the shared cache before fetching, so a refresh that runs before the new list
        // arrives shows no rows rather than an earlier list.
        InviteCache.getInstance().setAppFriends(null);
        putDataCommand(DataCommandFactory.getInstance().getFriendList(circleId, this));
    }


    @Override
    public void onSuccess(IDataCommand command, long serial, int code) {

        super.onSuccess(command, serial, code);
        // refresh re-reads InviteCache, so the rows shown are whatever the cache holds when this
        // callback runs.
        if (command.getCommand() == IDataCommand.Command.CMD_GET_USER_FRIENDS) {
            friendAdapter.refresh();
        } else if (command.getCommand() == IDataCommand.Command.CMD_INVITE) {
            // The screen closes only after the invite command succeeds; on failure it stays open
            // with the selection kept.
            finish();
        }
    }

    @Override
    public void onFail(IDataCommand command, long serial, int code) {
        super.onFail(command, serial, code);
        // A failure of any command is reported as a toast built from its error code.
        ToastUtil.show(this, CommandErrorMessages.getErrorMessage(code), Toast.LENGTH_SHORT);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.wechat_session) {
            // 点击微信，分享给微信好友
            WeChatApiManager.getInstance().getApi().sendReq(createWxRequest(false));
        } else if (v.getId() == R.id.wechat_timeline) {
            // 点击朋友圈，分享到朋友圈
            WeChatApiManager.getInstance().getApi().sendReq(createWxRequest(true));
        } else if (v.getId() == R.id.qq_share) {
            // 点击QQ，分享给好友
            ShareToQQ();
        } else if (v.getId() == R.id.invite_confirm_btn) {
            ArrayList<UserInfo> userInfo = friendAdapter.getSelectedUsers();
            if (userInfo == null || userInfo.size() <= 0) {
                ToastUtil.show(this, "没有选中任何人!", Toast.LENGTH_SHORT);
                return;
            }

            putDataCommand(DataCommandFactory.getInstance().inviteFriend(circleId, userInfo, this));
            // This toast appears as soon as the command is queued, before success or failure is
            // known.
            ToastUtil.show(this, "邀请已发送，请等待回复!", Toast.LENGTH_SHORT);
        }
    }


    /**
     * 生成微信分享的请求
     */
    private SendMessageToWX.Req createWxRequest(boolean timelineCb) {
        // The referrer has the form accountType:userId; it is encoded with ByteEncoder and then
        // URL-encoded so it can sit in the query string.
        final String referrer = AccountManager.getInstance().getAccountType() + ":" + AccountManager.getInstance().getCurrentUserId();
        String referUrl = "&referrer=" + CommonUtils.urlEncode(ByteEncoder.encode(referrer.getBytes()));

        // 构造分享链接
        String url = shareUrlBase + "?from=" + ServerConfig.getChannelId() + referUrl + "#circle/" + circle.getCircleId();

        // 初始化一个WXWebpageObject，填写url
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        WXMediaMessage msg = new WXMediaMessage();
        WXWebpageObject webpage = new WXWebpageObject();
        msg.mediaObject = webpage;
        webpage.webpageUrl = url;
        msg.title = circle.getCircleName();// 分享标题
        msg.description = "这个圈子很不错，一起来看看吧！";
        msg.thumbData = circleIcon;

        // The transaction tag is "CirclePage" followed by the current millisecond time, e.g.
        // "CirclePage1234".
        req.transaction = makeTransaction("CirclePage");
        req.message = msg;
        if (timelineCb) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;// 分享到朋友圈
        } else {
            req.scene = SendMessageToWX.Req.WXSceneSession;// 分享给好友
        }
        return req;
    }


    /**
     * QQ分享
     */
    public void ShareToQQ() {
        // Returns without sharing when there is no circle.
        if (circle == null) {
            return;
        }
        final String referrer = AccountManager.getInstance().getAccountType() + ":" + AccountManager.getInstance().getCurrentUserId();
        String referUrl = "&referrer=" + CommonUtils.urlEncode(ByteEncoder.encode(referrer.getBytes()));
        String title = circle.getCircleName();
        String imgUrl = circle.getImage();
        String desc = "这个圈子很不错，一起来看看吧！";
        // Same link shape as the WeChat request, but built separately here and sent with the
        // circle's image URL instead of the icon bytes.
        String targetUrl = shareUrlBase + "?from=" + ServerConfig.getChannelId() + referUrl + "#circle/" + circle.getCircleId();
        QQShareManager.getInstance().shareToQQ(this, title, desc, targetUrl, imgUrl);
    }

    /**
     * 生成分享标识
     */
    private String makeTransaction(final String type) {
        // A null type falls back to the timestamp alone.
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
