/*
 * Shows a live-stream invitation card built from the PostDetail in the "data" extra and shares it
 * as an image. After filling the card it opens ShareDialog2 at 1 s. At 2 s it captures the card's
 * drawing cache into shareBitmap, writes it to the system gallery, looks up its file path and
 * uploads it, keeping the returned file id in shareImageUrl. share sends shareBitmap to the WeChat
 * timeline and closes the screen; saveImage only reports whether the gallery write produced a
 * path.
 */
package com.dw.quan.videolive;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dw.quan.AppEngine;
import com.dw.quan.BaseActivity;
import com.dw.quan.R;
import com.dw.quan.data.jce.circle.LiveChannelInfo;
import com.dw.quan.data.jce.circle.LiveSubcribe;
import com.dw.quan.data.jce.circle.PostDetail;
import com.dw.quan.login.WeChatApiManager;
import com.dw.quan.upload.UploadManager;
import com.dw.quan.upload.UploadTask;
import com.dw.quan.util.CommonUtils;
import com.dw.quan.util.ImageUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.openapi.IWXAPI;

import java.util.ArrayList;

public class VideoLiveSubcribeShareActivity extends BaseActivity {
    PostDetail postDetail;
    /**
     * savedImagePath is set only when the gallery insert and the path lookup both succeed;
     * shareImageUrl only when the upload completes.
     */
    String shareImageUrl,savedImagePath;
    /**
     * Filled by whichever runs first, the 2 s capture or shareToWeChat, and recycled in onDestroy.
     */
    Bitmap shareBitmap;
    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_videolive_subscribe_share);

        // Without a post nothing below can be filled, so the screen closes and onCreate returns
        // early.
        postDetail=(PostDetail) getIntent().getSerializableExtra("data");
        if(postDetail==null){
            CommonUtils.showToast("分享邀请卡出错！");
            this.finish();
            return;
        }
        LiveChannelInfo liveChannelInfo=postDetail.stPostField.stLiveChannelInfo;
        LiveSubcribe liveSubcribe=postDetail.stPostField.stLiveChannelInfo.stSubcribe;

        ImageUtils.loadFrescoImage((SimpleDraweeView) findViewById(R.id.video_live_subscribe_user_icon), postDetail.stPostUser.sFaceIcon);
        ImageUtils.loadFrescoImage((SimpleDraweeView)findViewById(R.id.video_live_subscribe_cover), liveChannelInfo.sCoverPic);

        ((TextView)(findViewById(R.id.video_live_subscribe_title))).setText(postDetail.stPostUser.sNickname + "邀请你一起看直播");
        ((TextView)(findViewById(R.id.video_live_subscribe_name))).setText(liveChannelInfo.sTitle);
        ((TextView)(findViewById(R.id.video_live_subscribe_desc))).setText(liveChannelInfo.sIntroduce);
        ((TextView)(findViewById(R.id.video_live_subscribe_from_user))).setText("主播 " + liveChannelInfo.stAnchor.stUserInfo.sNickname);
        ((TextView)(findViewById(R.id.video_live_subscribe_time))).setText(CommonUtils.formatDateTime(liveSubcribe.lSubcribeStartLiveTime));

        TextView circleName=(TextView)(findViewById(R.id.video_live_subscribe_circle_name));
        // The suffix 圈 is added only when absent, so the name never ends with it twice.
        if(postDetail.stCircleSimpleInfo.sCircleName.endsWith("圈"))
            circleName.setText(postDetail.stCircleSimpleInfo.sCircleName);
        else
            circleName.setText(postDetail.stCircleSimpleInfo.sCircleName+"圈");
        // The QR image URL is the WeChat showqrcode endpoint with the subscription ticket
        // appended.
        ImageUtils.loadFrescoImage((SimpleDraweeView)findViewById(R.id.video_live_subscribe_pcode), "https://mp.weixin.qq.com/cgi-bin/showqrcode?ticket="+postDetail.stPostField.stLiveChannelInfo.stSubcribe.sTicket);

        // Runs 2000 ms later on the app's shared handler; the Fresco images above load
        // asynchronously, so a capture taken sooner could miss them.
        AppEngine.getInstance().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RelativeLayout shareLayout = (RelativeLayout)findViewById(R.id.videolive_subscribe);
                shareLayout.setDrawingCacheEnabled(true);
                // Null when no cache can be built, e.g. before the view is laid out; then nothing
                // is saved or uploaded.
                shareBitmap=shareLayout.getDrawingCache();
                if(shareBitmap!=null) {
                    // Returns a content URI string for the new gallery entry, which getPathFromUri
                    // turns into a file path for the uploader.
                    String imageStr = MediaStore.Images.Media.insertImage(getContentResolver(), shareBitmap, "直播邀请卡", "直播邀请卡分享图片");
                    // insertImage 失败时返回null
                    if (imageStr != null)
                        savedImagePath = getPathFromUri(VideoLiveSubcribeShareActivity.this, Uri.parse(imageStr));
                    if (!TextUtils.isEmpty(savedImagePath)) {
                        ArrayList<String> imageFlies=new ArrayList<>();
                        imageFlies.add(savedImagePath);
                        // One file is queued under the post id.
                        UploadManager.getInstance().addTask(postDetail.sPid, imageFlies, 1, new UploadTask.UploadListener(){
                            @Override
                            public void onCompletion(UploadTask task, int state, int errorcode) {
                                // Only the first id is kept, matching the single file queued.
                                shareImageUrl=task.getFileIds().get(0);
                            }

                            @Override
                            public int onError(UploadTask task, int errorcode) {
                                CommonUtils.showToast("邀请卡上传失败，errorcode:"+errorcode);
                                return 0;
                            }
                        });
                    }
                }
            }
        }, 2000);

        AppEngine.getInstance().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The share dialog opens 1 s in, before the 2 s capture, so an early share falls
                // back to the drawing cache in shareToWeChat. A screen already left shows none.
                if (!isFinishing())
                    new ShareDialog2(VideoLiveSubcribeShareActivity.this).show();
            }
        }, 1000);
        findViewById(R.id.videolive_subscribe).setLongClickable(true);
        // A long press reopens the share dialog; returning false leaves the event unconsumed.
        findViewById(R.id.videolive_subscribe).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                new ShareDialog2(VideoLiveSubcribeShareActivity.this).show();
                return false;
            }
        });
    }

    /**
     * Reads the DATA column of the first row for uri, returning "" when the query gives no cursor;
     * the finally block closes the cursor on every path, the early return included.
     */
    private static String getPathFromUri(Context context, Uri uri) {
        Cursor cursor = null;
        try {
            String[] filePathColumn = { MediaStore.Images.Media.DATA };
            cursor = context.getContentResolver().query(uri, filePathColumn, null, null, null);
            if (cursor == null)
                return "";
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            String path = cursor.getString(column_index);
            return path;
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }

    /**
     * The id is type followed by the current time in milliseconds, or the time alone when type is
     * null.
     */
    private static String createTransactionId(String type) {
        if (type == null)
            return String.valueOf(System.currentTimeMillis());
        else
            return type + System.currentTimeMillis();
    }
    private void shareToWeChat(String desc) {
        if (!CommonUtils.isWeChatInstalled()) {
            CommonUtils.showToast("您还未安装微信，请先安装微信");
        } else {
            if(shareBitmap==null) {
                View shareView = findViewById(R.id.videolive_subscribe);
                // Capture happens here only if the delayed capture in onCreate has not run yet, so
                // the drawing cache is enabled here too.
                shareView.setDrawingCacheEnabled(true);
                shareBitmap=shareView.getDrawingCache();
            }
            if(shareBitmap==null){
                CommonUtils.showToast("生成预约邀请卡出错，图片为空！");
            }else{
                // The full bitmap goes as the image with a thumbnail from ImageUtils; desc becomes
                // the title and the transaction id tags the request.
                IWXAPI api = WeChatApiManager.getInstance().getApi();
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                WXMediaMessage msg = new WXMediaMessage();
                WXImageObject imgObj = new WXImageObject(shareBitmap);
                msg.title =desc;
                msg.thumbData = ImageUtils.getThumbBytesFromBitmap(shareBitmap);
                msg.mediaObject = imgObj;
                req.transaction = createTransactionId("shareLiveSubscribeImage");
                req.message = msg;
                // WXSceneTimeline posts to the WeChat timeline rather than to a chat.
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                api.sendReq(req);
            }
        }
    }

    public void share(){
        shareToWeChat(postDetail.stPostField.stLiveChannelInfo.sTitle);
        // The screen closes right after the request is sent, whatever its outcome.
        this.finish();
    }

    public void saveImage(){
        // Nothing is written here; a non-empty path means the capture already stored the card in
        // the gallery.
        if (!TextUtils.isEmpty(savedImagePath)) {
            CommonUtils.showToast("已保存到系统相册！");
        } else {
            CommonUtils.showToast("保存到系统相册失败,null！");
        }
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        if(shareBitmap!=null&&!shareBitmap.isRecycled())
            shareBitmap.recycle();
    }
}
