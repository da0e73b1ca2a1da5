/*
 * Runs the presenter's side of a live video broadcast. After a three-second countdown it asks the
 * server to create or restart a live session, then pushes camera video to the stream URL that
 * comes back. Server calls go out through addDataCommand and return in onSuccess and onFail, which
 * fill the LiveSession and call onLiveReady to start pushing and three Timers. The timers poll the
 * live feed and post numbered messages to the main-thread handler, which moves comments, gift
 * senders, viewer counts and praise animations from the LiveFeedManager into the views. Pusher
 * events, network broadcasts and lifecycle callbacks restart or stop the session, and inBackground
 * decides which of them are acted on.
 */
package com.dw.quan.videolive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dw.quan.BaseActivity;
import com.dw.quan.R;
import com.dw.quan.ServerConfig;
import com.dw.quan.account.AccountManager;
import com.dw.quan.data.command.CommandCallback;
import com.dw.quan.data.command.CommandErrorMessages;
import com.dw.quan.data.command.CreateLiveCommand;
import com.dw.quan.data.command.GetLiveFeedListCommand;
import com.dw.quan.data.command.IDataCommand;
import com.dw.quan.data.command.PushSubscribeMsgCommand;
import com.dw.quan.data.command.ReportLiveStatusCommand;
import com.dw.quan.data.command.RestartLiveCommand;
import com.dw.quan.data.command.StopLiveCommand;
import com.dw.quan.data.jce.circle.CreateLiveRsp;
import com.dw.quan.data.jce.circle.GetLiveFeedListRsp;
import com.dw.quan.data.jce.circle.LiveChannelInfo;
import com.dw.quan.data.jce.circle.PostDetail;
import com.dw.quan.data.jce.circle.PostFieldDetail;
import com.dw.quan.data.jce.circle.PushSubscribeMsgRsp;
import com.dw.quan.data.jce.circle.ReportLiveStatusRsp;
import com.dw.quan.data.jce.circle.RestartLiveRsp;
import com.dw.quan.data.jce.circle.StopLiveRsp;
import com.dw.quan.data.jce.circle.UserInfo;
import com.dw.quan.ui.base.BaseRecyclerAdapter;
import com.dw.quan.ui.base.ConfirmDialog;
import com.dw.quan.ui.base.ToastUtil;
import com.dw.quan.util.CommonUtils;
import com.dw.quan.util.ImageUtils;
import com.dw.quan.util.Logger;
import com.dw.quan.util.ResourceUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as the listener for its own views, for the popups and panels it opens, and for the pusher's
 * SDK events, so all of those callbacks land on this one instance and share its fields.
 */
public class VideoLivePresenterActivity extends BaseActivity implements View.OnClickListener, HardwareSwitchPopup.SwitchHardWareListener,
        BeautyPanel.BeautyListener, LiveControlPanel.LiveControlListener, LevelPopup.OnSwitchLevelListener, ITXLivePushListener {
    /**
     * Filled by the feed response in onSuccess and drained by handler messages 291, 293 and 294.
     * The timer tasks only check its sizes to decide which messages to post.
     */
    public LiveFeedManager mVideoLiveFeedMgr = new LiveFeedManager();

    /**
     * localCover is only displayed, while cover is the value sent to the server and used for
     * sharing and the end screen.
     */
    private String localCover, cover, circleId, circleName;
    private TXCloudVideoView videoView;
    private PraiseAnimateLayout praiseLayout;
    private RecyclerView commentList;
    private RecyclerView giftList;

    private CommentAdapter commentAdapter;
    private UserAvatarAdapter giftAdapter;
    /**
     * Backing lists for the two adapters. They change only inside handler messages, each change
     * followed by an adapter notify.
     */
    private ArrayList<CommentModel> comments = new ArrayList<>();
    private ArrayList<UserInfo> giftUsers = new ArrayList<>();

    /**
     * Next number the countdown shows. It runs 3, 2, 1, 0, and reaching -1 ends the countdown.
     */
    private int countdown = 3;
    /**
     * Share target chosen before going live, or -1 for none. Message 10003 consumes it once, after
     * a successful create.
     */
    private int shareIndex;
    private TextView viewerCountText;
    private TextView speedText;
    private TextView cpuText;
    private String title;
    private String introduce;

    /**
     * True when the intent asks to resume an existing live, which switches showLiveUi from
     * createLive to restartLive.
     */
    private boolean restart = false;
    /**
     * Read from the intent and passed unchanged to RestartLiveCommand.
     */
    private boolean subscribed = false;
    /**
     * Subscribers still to notify. Above zero it makes the notify button visible once pushing
     * starts, and a successful push-subscribe sets it back to zero.
     */
    private int subscribeCount = 0;
    /**
     * Starts out empty, with empty-string ids, and is replaced when the intent restarts a live or
     * a create response arrives.
     */
    private VideoLivePresenterActivity.LiveSession liveSession = new VideoLivePresenterActivity.LiveSession();
    private ArrayList<Integer> watchRange;
    /**
     * Each feed response moves this cursor to the server's next-get time, so the next poll
     * continues from there.
     */
    private GetLiveFeedListCommand.FeedCursor feedCursor = new GetLiveFeedListCommand.FeedCursor(100);
    /**
     * All three tasks are rebuilt on every startTimers call because a TimerTask can be scheduled
     * only once.
     */
    private TimerTask feedTask, giftTask, praiseTask;
    /**
     * Null whenever the timers are stopped. A cancelled Timer cannot accept new tasks, so
     * stopTimers drops it and startTimers makes a new one.
     */
    private Timer timer = null;

    private LivePusher pusher;
    /**
     * True between onPause and onResume. While it is set, pusher and network callbacks mostly only
     * log.
     */
    private boolean inBackground = false;
    /**
     * Latest speed stored by onNetStatus in the foreground. Status 4 handling reads it to decide
     * whether to send a status report.
     */
    private int netSpeed;
    /**
     * Set when the pusher reports -1307 while in the background, and cleared by any positive
     * speed. A later status 1 with this flag set brings up the reconnect dialog.
     */
    private boolean netBroken = false;
    private VideoLivePresenterActivity.NetworkReceiver networkReceiver;
    /**
     * Thumbnail bytes from the intent, passed on to sharing and to the end screen.
     */
    private byte[] thumbData;

    /**
     * Current quality level. The value 1 matches the label set in initViews, so picking level 1
     * first changes nothing.
     */
    private int switchLevel = 1;
    /**
     * Kept so that status 3 does not open a second stop dialog while one is already showing.
     */
    private android.support.v7.app.AlertDialog liveDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videolive_presenter);

        // Keeps the screen on for the whole broadcast.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // readIntent must run before initViews, because initViews reads circleName.
        readIntent();
        initViews();

        // The activity is passed as the push listener, so SDK events arrive in onPushEvent and
        // onNetStatus.
        pusher = new LivePusher(this, videoView, this);

        //add receiver
        networkReceiver = new VideoLivePresenterActivity.NetworkReceiver();
        // Both actions are app-defined broadcasts. Only the available one leads to a restart in
        // NetworkReceiver.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.dw.quan.action.NETWORK_AVAILABLE");
        filter.addAction("com.dw.quan.action.NETWORK_UNAVAILABLE");
        registerReceiver(networkReceiver, filter);

        // Starts the countdown, or finishes the activity if no cover was supplied.
        loadCover();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag keeps the first onResume after onCreate from resuming or reporting. Only a
        // return from onPause does that.
        if (inBackground) {
            resumeLive();
            // Status 1 is reported on return, where onPause reports 4.
            addDataCommand(new ReportLiveStatusCommand(liveSession.channelInfo.getSChannelId(), liveSession.postId,
                    1, "activity onResume", this));
            inBackground = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!inBackground) {
            pauseLive();
            // Drops any pending status report first, so the pause report is the only one queued.
            removeDataCommand(IDataCommand.Command.CMD_REPORT_LIVE_STATUS);
            addDataCommand(new ReportLiveStatusCommand(liveSession.channelInfo.getSChannelId(), liveSession.postId,
                    4, "activity onPause", this));
            inBackground = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoView != null) {
            videoView.onDestroy();
        }

        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }

        // Clears the singleton gift display manager, which showLiveUi initialised with this
        // activity's layouts.
        VideoLiveGiftShowManager.getInstance().clear();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back does not leave directly. It goes through the same confirm dialog as the exit
        // button, and returning true consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    private void initViews() {
        videoView = (TXCloudVideoView) findViewById(R.id.videoview);
        praiseLayout = (PraiseAnimateLayout) findViewById(R.id.layout_praise);

        viewerCountText = (TextView) findViewById(R.id.textview_viewercount);
        speedText = (TextView) findViewById(R.id.textview_speed);
        cpuText = (TextView) findViewById(R.id.textview_cpu);

        ((SimpleDraweeView) findViewById(R.id.imageview_useravatar)).setImageURI(AccountManager.getInstance().getFaceIcon());
        ((TextView) findViewById(R.id.textview_nickname)).setText(AccountManager.getInstance().getNickname());
        // Hides the circle label when no circle name came with the intent.
        if (!TextUtils.isEmpty(circleName)) {
            ((TextView) findViewById(R.id.textview_circlename)).setText("来自：" + circleName);
        } else {
            findViewById(R.id.textview_circlename).setVisibility(View.GONE);
        }

        findViewById(R.id.imageview_switchcamera).setOnClickListener(this);
        findViewById(R.id.imageview_exit).setOnClickListener(this);
        findViewById(R.id.layout_userdetail).setOnClickListener(this);
        findViewById(R.id.textview_hardware).setOnClickListener(this);
        findViewById(R.id.imageview_livecontrol).setOnClickListener(this);
        findViewById(R.id.imageview_share).setOnClickListener(this);
        findViewById(R.id.imageview_beauty).setOnClickListener(this);
        findViewById(R.id.imageview_record).setOnClickListener(this);

        // Quality switching is offered only on KitKat and newer. Older devices keep the default
        // level with the control hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            findViewById(R.id.textview_speedlevel).setOnClickListener(this);
            ((TextView) findViewById(R.id.textview_speedlevel)).setText("标清");
        } else {
            findViewById(R.id.textview_speedlevel).setVisibility(View.GONE);
        }

        // The stats toggle and CPU readout appear only against the debug server, and onNetStatus
        // fills them only in that case.
        if (ServerConfig.IS_DEBUG_SERVER) {
            findViewById(R.id.textview_stats).setVisibility(View.VISIBLE);
            findViewById(R.id.textview_stats).setOnClickListener(this);
            cpuText.setVisibility(View.VISIBLE);
        }

        commentList = (RecyclerView) findViewById(R.id.recyclerview_commentlist);
        commentList.setLayoutManager(new LinearLayoutManager(this));
        commentList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        commentAdapter = new CommentAdapter(this, comments);
        commentAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                UserInfo user = comments.get(position).getUser();

                // Opens a user card only for a commenter whose id differs from the current
                // account, so taps on the presenter's own comments do nothing.
                if (user != null && !TextUtils.isEmpty(user.sUserId)) {
                    if (!user.sUserId.equalsIgnoreCase(AccountManager.getInstance().getCurrentUserId())) {
                        UserCardDialog dialog = new UserCardDialog(VideoLivePresenterActivity.this, user,
                                circleId, liveSession.postId, liveSession.channelInfo.sChannelId,
                                2);

                        dialog.show();
                    }
                }
            }
        });

        giftList = (RecyclerView) findViewById(R.id.recyclerview_icons);
        giftList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        giftAdapter = new UserAvatarAdapter(this, giftUsers);

        commentList.setAdapter(commentAdapter);
        giftList.setAdapter(giftAdapter);
        giftList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        giftAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The click position counts from the end of giftUsers. With 3 users, position 0
                // reads index 2, the most recently added.
                UserInfo user = giftUsers.get(giftUsers.size() - position - 1);
                UserCardDialog dialog = new UserCardDialog(VideoLivePresenterActivity.this, user,
                        circleId, liveSession.postId, liveSession.channelInfo.sChannelId,
                        2);

                dialog.show();
            }
        });
    }

    private void loadCover() {
        SimpleDraweeView imageView = (SimpleDraweeView) findViewById(R.id.imageview_livecover);

        // A local cover is preferred for display, and the remote cover is used only when there is
        // none.
        if (!TextUtils.isEmpty(localCover)) {
            ImageUtils.loadFrescoImage(imageView, localCover);
            // Message 10001 starts the countdown loop in the handler.
            handler.sendEmptyMessage(10001);
        } else if (!TextUtils.isEmpty(cover)) {
            ImageUtils.loadFrescoImage(imageView, cover);
            handler.sendEmptyMessage(10001);
        } else {
            // Without any cover the broadcast cannot start, so the activity finishes right away.
            CommonUtils.showToast("解析封面出错！！！");
            finish();
        }
    }

    private void showLiveUi() {
        findViewById(R.id.layout_countdown).setVisibility(View.GONE);

        // The encoder label shows only against the debug server, and then reflects the pusher's
        // current mode.
        if (!ServerConfig.IS_DEBUG_SERVER) {
            findViewById(R.id.textview_hardware).setVisibility(View.GONE);
        } else {
            findViewById(R.id.textview_hardware).setVisibility(View.VISIBLE);

            if (pusher.isHardwareEncode()) {
                ((TextView) findViewById(R.id.textview_hardware)).setText("硬编");
            } else {
                ((TextView) findViewById(R.id.textview_hardware)).setText("软编");
            }
        }

        // A restarted live reuses the ids that readIntent placed in liveSession.
        if (restart) {
            restartLive();
        } else {
            createLive();
        }

        // Restarts the idle period that gates the net-busy toasts and reports in onPushEvent and
        // onNetStatus, so that gate is counted from going live.
        IdleTimer.resetTimer();

        // Hands the gift and combo views to the gift manager, which message 291 feeds.
        VideoLiveGiftShowManager.getInstance().init((RelativeLayout) findViewById(R.id.layout_gifts),
                (RelativeLayout) findViewById(R.id.layout_comboframe),
                (ImageView) findViewById(R.id.imageview_combo));
    }

    private void readIntent() {
        Intent intent = getIntent();

        localCover = intent.getStringExtra("localcover");
        cover = intent.getStringExtra("cover");
        circleId = intent.getStringExtra("circleid");
        circleName = intent.getStringExtra("circlename");
        title = intent.getStringExtra("title");
        introduce = intent.getStringExtra("introduce");
        // -1 means no share after the live is created.
        shareIndex = intent.getIntExtra("shareindex", -1);
        restart = intent.getBooleanExtra("isRestart", false);
        thumbData = intent.getByteArrayExtra("thumbdata");
        subscribed = intent.getBooleanExtra("isSubscribe", false);
        subscribeCount = intent.getIntExtra("subscribeCount", 0);
        watchRange = intent.getIntegerArrayListExtra("watchRange");

        // Only a restart takes its ids from the intent. A new live gets them from the create
        // response.
        if (restart) {
            String postId = intent.getStringExtra("livingPostId");
            String channelId = intent.getStringExtra("livingChannelId");
            LiveChannelInfo channelInfo = new LiveChannelInfo();

            channelInfo.setSChannelId(channelId);
            liveSession = new VideoLivePresenterActivity.LiveSession(channelInfo, circleId, postId);
        }
    }

    private void createLive() {
        // Without a circle id nothing is sent, and the screen stays in its pre-live state with
        // only a toast.
        if (TextUtils.isEmpty(circleId)) {
            CommonUtils.showToast("获取参数失败！Circle id is null...");
        } else {
            addDataCommand(new CreateLiveCommand(circleId, title, introduce, cover, watchRange,
                    0, this));
        }
    }

    private void restartLive() {
        // Restart can be triggered from several places: the network broadcast, an encoder switch,
        // the reconnect dialogs and the resume dialog. The check keeps only one request in flight.
        if (!isCommandExist(IDataCommand.Command.CMD_RESTART_LIVE)) {
            addDataCommand(new RestartLiveCommand(liveSession.channelInfo.getSChannelId(), liveSession.postId, subscribed, this));
        }
    }

    private void onLiveReady() {
        // Timers and the notify button start only if the pusher accepts the URL. The URL comes
        // from the create response's channel info or was set from the restart response.
        if (pusher.startPushing(liveSession.channelInfo.getSPushStreamUrl())) {
            startTimers();
            if (subscribeCount > 0) {
                findViewById(R.id.layout_notify).setVisibility(View.VISIBLE);
                findViewById(R.id.layout_notify).setOnClickListener(this);
            }
        }
    }

    private void showExitDialog() {
        new ConfirmDialog(this,  "是否结束直播？", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While pushing, stopLive asks the server to end the live, and the activity closes
                // in the stop callbacks. Before pushing starts there is nothing to end, so the
                // activity finishes directly.
                if (pusher.isPushing()) {
                    stopLive();
                } else {
                    finish();
                }
            }
        },"结束", "否").show();
    }

    private void stopLive() {
        // Pending create and restart requests are dropped first, so a late answer cannot reach
        // onLiveReady and start pushing again.
        removeDataCommand(IDataCommand.Command.CMD_CREATE_LIVE);
        removeDataCommand(IDataCommand.Command.CMD_RESTART_LIVE);
        addDataCommand(new StopLiveCommand(liveSession.channelInfo.getSChannelId(), liveSession.postId, this));
        pusher.stop();
        stopTimers();
    }

    /**
     * Pauses the preview and the pusher and stops polling. resumeLive undoes each step and
     * rebuilds the timers.
     */
    private void pauseLive() {
        if (videoView != null) {
            videoView.onPause();
        }

        if (pusher != null) {
            pusher.pause();
        }

        stopTimers();
    }

    private void resumeLive() {
        if (videoView != null) {
            videoView.onResume();
        }

        if (pusher != null) {
            pusher.resume();
        }
        startTimers();
    }

    /**
     * Called by onLiveReady and resumeLive. Each call builds three fresh tasks and schedules them
     * on the shared Timer, creating the Timer if stopTimers dropped it.
     */
    private void startTimers() {
        if (timer == null) {
            timer = new Timer();
        }

        feedTask = new TimerTask() {
            @Override
            public void run() {
                // Only one feed request is kept in flight. If the previous one has not finished,
                // this tick is skipped.
                if (!isCommandExist(IDataCommand.Command.CMD_GET_LIVE_FEED)) {
                    addDataCommand(new GetLiveFeedListCommand(liveSession.channelInfo.getSChannelId(),
                            liveSession.postId, feedCursor, VideoLivePresenterActivity.this));
                }
            }
        };
        // Runs on the timer thread and only posts messages, so the view work happens in the
        // handler on the main thread. hasMessages keeps at most one of each message queued, so
        // each tick moves at most one comment and one gift user.
        giftTask = new TimerTask() {
            @Override
            public void run() {
                if (mVideoLiveFeedMgr.getComments().size() > 0) {
                    if (!handler.hasMessages(291)) {
                        handler.sendEmptyMessage(291);
                    }
                }

                if (mVideoLiveFeedMgr.getUsers().size() > 0) {
                    if (!handler.hasMessages(293)) {
                        handler.sendEmptyMessage(293);
                    }
                }

                if (mVideoLiveFeedMgr.isChanged()) {
                    if (!handler.hasMessages(294)) {
                        handler.sendEmptyMessage(294);
                    }
                }
            }
        };

        praiseTask = new TimerTask() {
            @Override
            public void run() {
                // While any praise message is still pending, the next batch waits, so bursts do
                // not overlap.
                if (!handler.hasMessages(292)) {
                    if (mVideoLiveFeedMgr.getCounts().size() > 0) {
                        // Each popped count becomes that many praise messages, spread along an
                        // ease-in-out curve over one animation duration.
                        int count = mVideoLiveFeedMgr.getCounts().pop();

                        for (int i = 0; i < count; i++) {
                            float rate = (float) i / count;
                            // For a count of 4, rate is 0, 0.25, 0.5 and 0.75, and waiting is 0,
                            // about 0.15, 0.5 and about 0.85. Launches therefore bunch at the
                            // start and end and thin out in the middle.
                            float waiting = (float) (0.5 + 0.5 * Math.cos((1 + rate) * Math.PI));

                            handler.sendEmptyMessageDelayed(292, (long) (waiting * PraiseAnimateLayout.durationMs));
                        }
                    }
                }
            }
        };

        // Every task runs once at once. After that, feeds are polled every 2 seconds, queued items
        // are drained every 0.8 seconds and a praise batch is taken every second.
        timer.schedule(feedTask, 0, 2000);
        timer.schedule(giftTask, 0, 800);
        timer.schedule(praiseTask, 0, 1000);
    }

    private void stopTimers() {
        if (timer != null) {
            // cancel discards all three tasks, so a new Timer is made on the next startTimers.
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Shown after create fails with -1105 and handleCreateResponse has loaded that response's
     * living ids into liveSession.
     */
    private void showResumeDialog() {
        new android.support.v7.app.AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("你有一个尚未结束的直播，是否继续")
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        // Dismissing the dialog without a choice leaves the activity.
                        VideoLivePresenterActivity.this.finish();
                    }
                })
                .setPositiveButton("继续", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Continues the live whose ids are in liveSession.
                        restartLive();
                    }

                })
                .setNegativeButton("开启新直播", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Ends that live first and creates the new one only after the server
                        // confirms. A failure leaves the screen with a toast and nothing pushing.
                        addDataCommand(new StopLiveCommand(liveSession.channelInfo.getSChannelId(), liveSession.postId, new CommandCallback() {
                            @Override
                            public void onSuccess(IDataCommand cmd, long requestId, int resultCode) {
                                removeDataCommand(cmd);
                                createLive();
                            }

                            @Override
                            public void onFail(IDataCommand cmd, long requestId, int resultCode) {
                                removeDataCommand(cmd);
                                ToastUtil.show(VideoLivePresenterActivity.this, "重新开启直播失败," + "错误码" + resultCode,
                                        Toast.LENGTH_LONG);
                            }
                        }));
                    }
                })
                .show();
    }

    /**
     * Built as a field initialiser, so it is created on the main thread and its messages run
     * there. The timer tasks use it to reach the views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // One message per second. Starting at 3, the screen shows 3, 2, 1 and 0 at 0, 1, 2
                // and 3 seconds. The tick at 4 seconds finds -1 and posts 10002, so the live UI
                // appears at about 5 seconds.
                case 10001:
                    Message message = new Message();
                    if (countdown < 0) {
                        message.what = 10002;
                    } else {
                        message.what = 10001;
                        TextView countdownTextview = (TextView) findViewById(R.id.textview_countdown);
                        countdownTextview.setText("" + countdown);
                        countdown--;
                    }

                    handler.sendMessageDelayed(message, 1000);

                    break;
                case 10002:
                    showLiveUi();
                    break;
                // Shows one queued comment per message, oldest first, so comments appear spaced out
                // rather than all at once.
                case 291:
                    if (mVideoLiveFeedMgr.getComments().size() > 0) {
                        CommentModel commentModel = mVideoLiveFeedMgr.getComments().remove(0);

                        comments.add(commentModel);
                        // Trimmed once the list reaches 500, so it holds at most 499 comments: the
                        // 500th add removes the oldest.
                        if (comments.size() >= 500) {
                            comments.remove(0);
                            commentAdapter.notifyItemRemoved(0);
                        }

                        commentAdapter.notifyItemInserted(comments.size() - 1);
                        commentList.scrollToPosition(comments.size() - 1);

                        // Gift comments also start the gift animation with their attachment.
                        if (commentModel.getType() == CommentModel.Type.GIFT) {
                            VideoLiveGiftShowManager.getInstance().addGift(commentModel.getAttachment());
                        }
                    }
                    break;
                case 292:
                    // One praise animation per message. praiseTask schedules these in timed
                    // batches.
                    praiseLayout.showPraise();
                    break;
                case 293:
                    int userCount = mVideoLiveFeedMgr.getUsers().size();

                    if (userCount >= 0) {
                        // Moves the oldest queued gift sender into the avatar list.
                        UserInfo user = mVideoLiveFeedMgr.getUsers().remove(0);
                        giftUsers.add(user);

                        // Keeps the gift list under 500 entries by removing the oldest element.
                        if (giftUsers.size() >= 500) {
                            giftUsers.remove(0);
                        }

                        giftAdapter.notifyDataSetChanged();
                    }

                    break;
                case 294:
                    // The viewing count from the latest feed response is shown; clearChanged
                    // stops message 294 from being posted again until the manager changes.
                    int viewerCount = mVideoLiveFeedMgr.getViewingCount();

                    viewerCountText.setText(viewerCount + "人观看");
                    mVideoLiveFeedMgr.clearChanged();
                    break;
                case 10003:
                    // Posted once after a successful create. shareIndex is then cleared so the
                    // share does not repeat.
                    shareVideoLive(shareIndex);
                    shareIndex = -1;
                    break;
                default:

                    break;
            }
        }
    };


    // For DataCommand
    private boolean handleCreateResponse(Serializable response, int type) {
        // Type 1 is the success path, where the full post detail is read. Type 2 is the
        // failed-create path, where only the living ids are read. Anything other than a
        // CreateLiveRsp returns false without a toast.
        boolean success = false;

        if (response instanceof CreateLiveRsp) {
            CreateLiveRsp rsp = (CreateLiveRsp) response;

            switch (type) {
                case 1:
                    if (rsp != null && rsp.getPostDetail() != null && rsp.getPostDetail().getStPostField() != null) {
                        PostDetail post = rsp.getPostDetail();
                        PostFieldDetail postfield = rsp.getPostDetail().getStPostField();

                        // onLiveReady later reads the push URL from this channel info.
                        liveSession = new VideoLivePresenterActivity.LiveSession(postfield.getStLiveChannelInfo(),
                                post.stCircleSimpleInfo.getCircleId(), post.getSPid());
                        liveSession.onStatusChanged(postfield.getStLiveChannelInfo().getEStatus());
                        success = true;
                        break;
                    }
                    // without a post detail, fall back to the ids carried by the response itself
                case 2:
                    if (rsp != null) {
                        // Only the channel id is filled, with no push URL, so this session can go
                        // live only through restartLive, whose response sets the URL.
                        LiveChannelInfo channelInfo = new LiveChannelInfo();

                        channelInfo.setSChannelId(rsp.getLivingChannelId());
                        liveSession = new VideoLivePresenterActivity.LiveSession(channelInfo, rsp.getLivingCircleId(), rsp.getLivingPostId());
                        success = true;
                    }

                    break;
                default:

                    break;
            }

            if (!success) {
                ToastUtil.show(this, "直播发起失败，数据解析错误", Toast.LENGTH_LONG);
            }
        }

        return success;
    }

    @Override
    public void onSuccess(IDataCommand cmd, long requestId, int resultCode) {
        super.onSuccess(cmd, requestId, resultCode);

        switch (cmd.getCommand()) {
            case CMD_CREATE_LIVE:
                // Success path: the share message is posted just before pushing starts.
                if (handleCreateResponse(cmd.getResult(), 1)) {
                    if (shareIndex >= 0) {
                        handler.sendEmptyMessage(10003);
                    }

                    onLiveReady();
                }

                break;
            case CMD_RESTART_LIVE:
                Serializable response = cmd.getResult();

                if (response instanceof RestartLiveRsp) {
                    RestartLiveRsp rsp = (RestartLiveRsp) response;

                    // The restart response supplies a fresh push URL for the kept channel info.
                    liveSession.channelInfo.setSPushStreamUrl(rsp.getPushStreamUrl());
                    liveSession.onStatusChanged(rsp.getStatus());
                    onLiveReady();
                }

                break;
            case CMD_GET_LIVE_FEED:
                response = cmd.getResult();

                if (response instanceof GetLiveFeedListRsp) {
                    GetLiveFeedListRsp rsp = (GetLiveFeedListRsp) response;

                    // The cursor moves to the server-given time for the next poll before the new
                    // entries are queued.
                    feedCursor.setLastTime(rsp.getNextGetTime());
                    mVideoLiveFeedMgr.updateFeeds(rsp.getFeeds(), rsp.getViewingCount());
                    // Every feed poll also carries the status, so a status 3 is acted on within
                    // about one poll interval.
                    liveSession.onStatusChanged(rsp.getStatus());

                    // %.0f rounds to whole units, so 12.6 shows as 13. A negative income leaves
                    // the label as it was.
                    if (rsp.fTotalIncome >= 0) {
                        ((TextView) findViewById(R.id.textview_votes)).setText(String.format("魅力值：%.0f", rsp.fTotalIncome));
                    }
                }
                break;
            case CMD_REPORT_LIVE_STATUS:
                response = cmd.getResult();

                if (response instanceof ReportLiveStatusRsp) {
                    ReportLiveStatusRsp rsp = (ReportLiveStatusRsp) response;

                    liveSession.onStatusChanged(rsp.getEStatus());
                }

                break;
            case CMD_STOP_LIVE:
                // The end screen gets the session totals plus the ids, title, cover and thumbnail.
                // This activity returns RESULT_OK to its caller before finishing.
                StopLiveRsp rsp = (StopLiveRsp) cmd.getResult();
                Intent intent = new Intent();

                intent.putExtra("watchcount", rsp.iTotalViewNum);
                intent.putExtra("praisecount", rsp.iPraiseNum);
                intent.putExtra("dollarcount", rsp.iIncome);
                intent.putExtra("videotime", rsp.iDurationTime);
                intent.putExtra("circleid", circleId);
                intent.putExtra("postid", liveSession.postId);
                intent.putExtra("title", title);
                intent.putExtra("imageurl", cover);
                intent.putExtra("thumbdata", thumbData);
                intent.setClass(VideoLivePresenterActivity.this, VideoLiveEndActivity.class);
                startActivity(intent);

                setResult(RESULT_OK, null);
                finish();

                break;
            case CMD_PUSH_SUBSCIRBE_MSG:
                PushSubscribeMsgRsp rsp1 = (PushSubscribeMsgRsp) cmd.getResult();

                ToastUtil.show(VideoLivePresenterActivity.this, "已成功通知" + subscribeCount + "观众！",
                        Toast.LENGTH_LONG);
                // On success the notify button is hidden and the count zeroed.
                findViewById(R.id.layout_notify).setVisibility(View.GONE);
                subscribeCount = 0;

                break;
            default:

                break;
        }
    }

    @Override
    public void onFail(IDataCommand cmd, long requestId, int resultCode) {
        super.onFail(cmd, requestId, resultCode);

        switch (cmd.getCommand()) {
            case CMD_RESTART_LIVE:
                // A failed restart is not retried here. The dialog only closes the activity.
                new ConfirmDialog(VideoLivePresenterActivity.this, CommandErrorMessages.getErrorMessage(resultCode),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                finish();
                            }
                        }, false).show();
                break;
            case CMD_CREATE_LIVE:
                switch (resultCode) {
                    case -1105:
                        // A -1105 response is read for a living channel, circle and post id, which
                        // the resume dialog then continues or stops. Nothing is shown if they
                        // cannot be read.
                        if (handleCreateResponse(cmd.getResult(), 2)) {
                            showResumeDialog();
                        }

                        break;
                    case -1104:
                        // -1104 gets a fixed message instead of the looked-up one. Every create
                        // failure other than -1105 closes the activity from its dialog.
                        new ConfirmDialog(VideoLivePresenterActivity.this, "你没有权限发起直播,请联系圈管理员！",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        finish();
                                    }
                                }, false).show();

                        break;
                    default:
                        new ConfirmDialog(VideoLivePresenterActivity.this, CommandErrorMessages.getErrorMessage(resultCode),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        finish();
                                    }
                                }, false).show();

                        break;
                }

                break;
            case CMD_STOP_LIVE:
                new ConfirmDialog(VideoLivePresenterActivity.this, CommandErrorMessages.getErrorMessage(resultCode),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                finish();
                            }
                        }, false).show();
                break;
            case CMD_PUSH_SUBSCIRBE_MSG:
                // A failed notify only shows a toast, leaving the button visible for another try.
                ToastUtil.show(VideoLivePresenterActivity.this, CommandErrorMessages.getErrorMessage(resultCode),
                        Toast.LENGTH_LONG);
                break;
            default:

                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_userdetail:
                // Opens the presenter's own user card, built from the current account.
                UserInfo info = AccountManager.getInstance().toUserInfo();

                UserCardDialog dialog = new UserCardDialog(VideoLivePresenterActivity.this, info, circleId,
                        liveSession.postId, liveSession.channelInfo.sChannelId, 2);

                dialog.show();

                break;
            case R.id.imageview_exit:
                showExitDialog();

                break;
            case R.id.imageview_beauty:
                BeautyPanel.show(view, VideoLivePresenterActivity.this);

                break;
            case R.id.imageview_switchcamera:
                pusher.switchCamera();

                break;
            case R.id.imageview_share:
                ShareDialog sharedialog = new ShareDialog(VideoLivePresenterActivity.this,
                        liveSession.circleId, liveSession.postId, title, cover, thumbData);

                sharedialog.show();
                break;
            case R.id.textview_speedlevel:
                // The popup gets the current level, and the choice returns through onSwitchLevel.
                LevelPopup.show(view, VideoLivePresenterActivity.this, switchLevel);

                break;
            case R.id.textview_hardware:
                // The popup gets the current encoder mode, and the choice returns through
                // onSwitchHardWare.
                HardwareSwitchPopup.show(view, VideoLivePresenterActivity.this, pusher.isHardwareEncode());

                break;
            case R.id.textview_stats:
                // Toggles the detailed stats text, which onNetStatus keeps filling while on the
                // debug server.
                View statsLayout = findViewById(R.id.textview_status);

                if (statsLayout.getVisibility() == View.VISIBLE) {
                    statsLayout.setVisibility(View.GONE);
                } else {
                    statsLayout.setVisibility(View.VISIBLE);
                }

                break;
            case R.id.layout_notify:
                // Sends the subscriber notification for this post. Success hides the button.
                addDataCommand(new PushSubscribeMsgCommand(liveSession.postId, this));

                break;
            case R.id.imageview_livecontrol:
                LiveControlPanel panel = new LiveControlPanel(this, this);

                panel.show();
            default:

                break;
        }
    }

    @Override
    public void onPushEvent(int event, Bundle param) {
        // In the background only -1307 is kept, as netBroken, for LiveSession status 1 to act on
        // later. Nothing is shown.
        if (inBackground) {
            Logger.logDebugTagged("livespeed", "onPushEvent ---- event = " + event);

            if (event == -1307) {
                netBroken = true;
            }

            return;
        }

        switch (event) {
            case 1101: // 当前网络不佳
                // The timer is reset after each report, here and in onNetStatus, which limits how
                // often the net-busy report and toast repeat.
                if (IdleTimer.isTimeout()) {
                    ToastUtil.show(this, ResourceUtil.getString(R.string.liveplayer_netbusy), Toast.LENGTH_LONG);
                    addDataCommand(new ReportLiveStatusCommand(liveSession.channelInfo.getSChannelId(), liveSession.postId,
                            5, "sdk notify:net busy", this));

                    IdleTimer.resetTimer();
                }
                break;
            case 1102: //网络断连，已启动自动重连
                ToastUtil.show(this, ResourceUtil.getString(R.string.liveplayer_reconnect), Toast.LENGTH_LONG);
                break;
            case 1103: // 不支持硬件编码！
                ToastUtil.show(this, ResourceUtil.getString(R.string.liveplayer_hardwaretoosuccess), Toast.LENGTH_LONG);
                // Falls back to software encoding and restarts through the server, which supplies
                // a new push URL for onLiveReady.
                pusher.setHardwareEncode(false);
                pusher.stop();
                restartLive();
                ((TextView) findViewById(R.id.textview_hardware)).setText("软编");

                break;
            default:
                break;
        }

        // This chain is checked after the switch for every event. The switch handles only 1101 to
        // 1103, so the two never overlap.
        if ((event == -1301) || (event == -1302)) {// 打开摄像头失败
            new ConfirmDialog(this, "打开摄像头或者麦克风权限失败，请打开相应权限！", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            }, false).show();
        } else if ((-1306 <= event && event <= -1303) || (3001 <= event && event <= 3003)) {
            // Codes -1306 to -1303 and 3001 to 3003 only show a toast, with the code appended.
            ToastUtil.show(this, ResourceUtil.getString(R.string.liveplayer_pusherror) + event, Toast.LENGTH_LONG);
        } else if (event == -1307) { // 网络断连且多次重连失败
            // Reconnect stops the pusher and restarts through the server. Closing ends the live
            // and finishes at once.
            new ConfirmDialog(this, "已经与服务器断开连接！", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pusher.stop();
                    restartLive();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    stopLive();
                    finish();
                }
            }, "重新连接", "关闭直播").show();
        }
    }

    @Override
    public void onNetStatus(Bundle status) {
        int speed = status.getInt("NET_SPEED");

        // In the background the speed is only logged, and netSpeed is not updated.
        if (inBackground) {
            Logger.logDebugTagged("livespeed", "onNetStatus ---- speed = " + speed);
            return;
        }

        Logger.logDebugTagged("livespeed", "onNetStatus ---- speed = " + speed);

        // A zero or negative speed is reported at most once per idle period. Any positive speed
        // clears netBroken.
        if (speed <= 0) {
            if (IdleTimer.isTimeout()) {
                ToastUtil.show(this, "当前网络状态不佳！", Toast.LENGTH_LONG);
                addDataCommand(new ReportLiveStatusCommand(liveSession.channelInfo.getSChannelId(), liveSession.postId,
                        5, "sdk notify:speed < 0", this));

                IdleTimer.resetTimer();
            }
        } else {
            netBroken = false;
        }

        netSpeed = speed;
        speedText.setText(speed + "kbps");

        // Colour bands: 900 shows green, 500 yellow, 300 red.
        if (speed >= 800) {
            speedText.setTextColor(Color.GREEN);
        } else if ((speed >= 400) && (speed < 800)) {
            speedText.setTextColor(Color.YELLOW);
        } else {
            speedText.setTextColor(Color.RED);
        }

        if (ServerConfig.IS_DEBUG_SERVER) {
            cpuText.setText("cpu:" + status.getString("CPU_USAGE"));
            ((TextView) findViewById(R.id.textview_status)).setText(LivePushUtil.buildStatsText(status));
        }
    }

    @Override
    public void onSwitchLevel(int level) {
        // A repeat of the current level is ignored. Levels 0, 1 and 2 pass 800, 1000 and 1200 to
        // setVideoBitrate, and any other level is stored but changes nothing else.
        if (level != switchLevel) {
            switchLevel = level;

            if (level == 0) {
                pusher.setVideoBitrate(800);
                ((TextView) findViewById(R.id.textview_speedlevel)).setText("流畅");
            } else if (level == 1) {
                pusher.setVideoBitrate(1000);
                ((TextView) findViewById(R.id.textview_speedlevel)).setText("标清");
            } else if (level == 2) {
                pusher.setVideoBitrate(1200);
                ((TextView) findViewById(R.id.textview_speedlevel)).setText("高清");
            }
        }

    }

    @Override
    public void onSwitchHardWare(boolean enable) {
        // Switching needs a new stream. The pusher is stopped, restartLive fetches a push URL, and
        // onLiveReady then pushes again with the new mode.
        if (enable != pusher.isHardwareEncode()) {
            if (enable) {
                ((TextView) findViewById(R.id.textview_hardware)).setText("硬编");
            } else {
                ((TextView) findViewById(R.id.textview_hardware)).setText("软编");
            }

            pusher.setHardwareEncode(enable);
            pusher.stop();
            restartLive();
        }
    }

    @Override
    public void onBeautyWhiteningChanged(int progress, int smoothProgress) {
        // A false result only shows a toast. The values are not kept here.
        if (!pusher.setBeautyFilter(progress, smoothProgress)) {
            CommonUtils.showToast("对不起，您的机型的性能无法支持此功能！");
        }
    }

    @Override
    public void onExposureChanged(int progress) {
        pusher.setExposure(progress);
    }

    @Override
    public void onFilterChanged(int progress) {
        pusher.setFilter(progress);
    }

    @Override
    public void onSelectLiveManager() {
        // Mode 3 here and mode 4 below are passed through unchanged to MemberManageDialog.
        new MemberManageDialog(this, liveSession.circleId, liveSession.postId,
                liveSession.channelInfo.sChannelId, 3).show();
    }

    @Override
    public void onSelectLiveBlackUser() {
        new MemberManageDialog(this, liveSession.circleId, liveSession.postId,
                liveSession.channelInfo.sChannelId, 4).show();
    }

    public void shareVideoLive(int index) {
        // Indexes 0 and 1 share to WeChat with the flag false and true. Index 2 shares to QQ with
        // the cover URL instead of the thumbnail bytes. Any other index, including -1, does
        // nothing.
        if (index == 0) {
            ShareHelper.shareToWeChat(liveSession.circleId, liveSession.postId, title, false, thumbData, 0);
        } else if (index == 1) {
            ShareHelper.shareToWeChat(liveSession.circleId, liveSession.postId, title, true, thumbData, 0);
        } else if (index == 2) {
            ShareHelper.shareToQQ(this, liveSession.circleId, liveSession.postId, title, cover, 0);
        }

    }

    /**
     * Groups the ids of the current live with its last known status. The activity reads its fields
     * directly.
     */
    private class LiveSession {
        LiveChannelInfo channelInfo = new LiveChannelInfo();
        String circleId = "";
        String postId = "";
        /**
         * -1 until the first status arrives from a create, restart, feed or status-report
         * response.
         */
        int status = -1;

        public LiveSession() {

        }

        public LiveSession(LiveChannelInfo channelInfo, String circleId, String postId) {
            this.channelInfo = channelInfo;
            this.circleId = circleId;
            this.postId = postId;
        }

        /**
         * Runs on every reported status, so a status repeated by each feed poll acts again unless
         * one of the guards below stops it.
         */
        public void onStatusChanged(int newStatus) {
            status = newStatus;
            Logger.logDebugTagged("livespeed", "set video status:" + status);

            switch (newStatus) {
                case 3:
                    // The open-dialog check keeps repeated status 3 reports from stacking dialogs.
                    // In the background no dialog is shown, and the live is ended at once.
                    if (liveDialog == null || !liveDialog.isShowing()) {
                        if (inBackground) {
                            CommonUtils.showToast(ResourceUtil.getString(R.string.liveplayer_livestopped));
                            stopLive();
                            finish();
                        } else {
                            liveDialog = new android.support.v7.app.AlertDialog.Builder(VideoLivePresenterActivity.this).setTitle(ResourceUtil.getString(R.string.tip_title))
                                    .setMessage(ResourceUtil.getString(R.string.liveplayer_livestopped)).setCancelable(false)
                                    .setPositiveButton(ResourceUtil.getString(R.string.tip_ok), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            stopLive();
                                            finish();
                                        }
                                    }).show();
                        }
                    }

                    break;
                case 4:
                    // Sends a status-1 report only in the foreground and only with a positive
                    // measured speed.
                    if (netSpeed > 0 && !inBackground) {
                        addDataCommand(new ReportLiveStatusCommand(liveSession.channelInfo.getSChannelId(), liveSession.postId,
                                1, "speed > 0", VideoLivePresenterActivity.this));
                    }

                    break;
                case 1:
                    // Finishes the background -1307 case: the reconnect dialog is shown once, then
                    // the flag is cleared.
                    if (netBroken) {
                        new ConfirmDialog(VideoLivePresenterActivity.this, "已经与服务器断开连接！", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pusher.stop();
                                restartLive();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                stopLive();
                                finish();
                            }
                        }, "重新连接", "关闭直播").show();

                        netBroken = false;
                    }

                    break;
                default:

                    break;
            }
        }
    }

    /**
     * Receives the app's own network broadcasts registered in onCreate. A returning network in the
     * foreground stops the pusher and restarts through the server, and a lost network is ignored.
     */
    private class NetworkReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "com.dw.quan.action.NETWORK_AVAILABLE":

                    if (!inBackground) {
                        pusher.stop();
                        restartLive();
                    }

                    break;
                case "com.dw.quan.action.NETWORK_UNAVAILABLE":

                    break;
                default:

                    break;
            }
        }
    }
}
