/*
 * Shows the summary screen after a live video ends. onCreate keeps the screen on, reads counts,
 * duration and share data from the launching intent, and then fills the views. The share buttons
 * pass the stored circle, post and title through ShareHelper, and the back button closes the
 * screen.
 */
package com.dw.quan.videolive;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dw.quan.BaseActivity;
import com.dw.quan.R;
import com.dw.quan.util.CommonUtils;

public class VideoLiveEndActivity extends BaseActivity implements View.OnClickListener {

    private String tag = this.getClass().getSimpleName();

    /**
     * Numbers default to 0 when an extra is missing, and the string and byte fields stay null.
     */
    private int watchCount = 0;
    private int praiseCount = 0;
    private int dollarCount = 0;
    private int videoTime = 0;
    private String circleId = null;
    private String postId = null;
    private String title = null;
    private String imageUrl = null;
    private byte[] thumbData = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_live_end);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // readIntentExtras must run first, because initViews formats the fields it fills in.
        readIntentExtras();
        initViews();
    }

    private void initViews() {
        View wechatBtn = findViewById(R.id.wechat_share);
        wechatBtn.setOnClickListener(this);

        View wechatFriendBtn = findViewById(R.id.wechat_friend_share);
        wechatFriendBtn.setOnClickListener(this);

        View qqBtn = findViewById(R.id.qq_share);
        qqBtn.setOnClickListener(this);

        View backHome = findViewById(R.id.back_home);
        backHome.setOnClickListener(this);

        TextView numText = (TextView) findViewById(R.id.live_watch_count);
        // One TextView variable is reused for the three counts, and each is formatted by
        // CommonUtils.formatCount.
        numText.setText(CommonUtils.formatCount(watchCount));

        numText = (TextView) findViewById(R.id.live_praise_count);
        numText.setText(CommonUtils.formatCount(praiseCount));

        numText = (TextView) findViewById(R.id.live_dollar_count);
        numText.setText(CommonUtils.formatCount(dollarCount));

        TextView durationText = (TextView) findViewById(R.id.live_video_time);
        durationText.setText(CommonUtils.formatDuration(videoTime));
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        watchCount = intent.getIntExtra("watchcount", 0);
        praiseCount = intent.getIntExtra("praisecount", 0);
        dollarCount = intent.getIntExtra("dollarcount", 0);
        videoTime = intent.getIntExtra("videotime", 0);
        circleId = intent.getStringExtra("circleid");
        postId = intent.getStringExtra("postid");
        title = intent.getStringExtra("title");
        imageUrl = intent.getStringExtra("imageurl");
        thumbData = intent.getByteArrayExtra("thumbdata");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.wechat_friend_share:
                // The two WeChat buttons differ only in the boolean argument, and both pass
                // thumbData. The QQ share passes imageUrl instead of thumbnail bytes.
                ShareHelper.shareToWeChat(circleId, postId, title, true, thumbData, 2);
                break;
            case R.id.wechat_share:
                ShareHelper.shareToWeChat(circleId, postId, title, false, thumbData, 2);
                break;
            case R.id.qq_share:
                ShareHelper.shareToQQ(this, circleId, postId, title, imageUrl, 2);
                break;
            case R.id.back_home:
                // Closes only this screen and returns to whatever activity is below it.
                finish();
                break;
        }
    }
}
