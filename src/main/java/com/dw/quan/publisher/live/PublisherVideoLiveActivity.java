/*
 * Runs the screen where a user sets up a video live stream for a circle. After microphone and
 * camera permissions are granted, it reads the circle from a VIEW deep link or from intent extras,
 * starts a TXLivePusher camera preview and sends a prepare-live request. The response decides the
 * next step: no privilege, resume an unfinished live, or fetch the circle's top info and check
 * certification before the pager of setup pages is built. Cover images from the camera, album or
 * crop screens go to the current pager page. Lifecycle callbacks pause, resume and release the
 * shared pusher and preview view.
 */
package com.dw.quan.publisher.live;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import com.dw.quan.AppEngine;
import com.dw.quan.BaseActivity;
import com.dw.quan.DataCommandHelper;
import com.dw.quan.R;
import com.dw.quan.data.Circle;
import com.dw.quan.data.CircleManager;
import com.dw.quan.data.command.CommandCallback;
import com.dw.quan.data.command.GetCircleTopInfoCommand;
import com.dw.quan.data.command.IDataCommand;
import com.dw.quan.data.command.PrepareLiveCommand;
import com.dw.quan.data.command.StopLiveCommand;
import com.dw.quan.data.jce.circle.PrepareLiveRsp;
import com.dw.quan.detailquan.PhotoPickDialog;
import com.dw.quan.login.LoginActivity;
import com.dw.quan.login.LoginConfig;
import com.dw.quan.account.AccountManager;
import com.dw.quan.publisher.pic.PicChooserUI;
import com.dw.quan.publisher.pic.PicSelectionManager;
import com.dw.quan.ui.base.ConfirmDialog;
import com.dw.quan.ui.base.ProgressDialogManager;
import com.dw.quan.ui.base.ToastUtil;
import com.dw.quan.util.CommonUtils;
import com.dw.quan.util.ImageCropHelper;
import com.dw.quan.util.IntentUtils;
import com.dw.quan.util.PreferenceUtils;
import com.dw.quan.videolive.LiveControlPanel;
import com.dw.quan.videolive.LivePushUtil;
import com.dw.quan.videolive.VideoLiveAuthenticateActivity;
import com.dw.quan.videolive.VideoLivePresenterActivity;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;

/**
 * Also acts as the PhotoPickDialog listener for choosing a cover source, and as the
 * LiveControlPanel listener that forwards beauty, exposure and filter changes to the pusher
 * through LivePushUtil.
 */
public class PublisherVideoLiveActivity extends BaseActivity implements PhotoPickDialog.PhotoPickListener, LiveControlPanel.LiveControlListener {
    protected String circleId;
    protected String circleName;
    /**
     * Starts true. parseIntent overwrites it, and fetchCircleInfo forces it back to true when the
     * circle's certification status is 3 or the circle is not certified.
     */
    protected Boolean isVisible = true;
    protected String coverPath;

    /**
     * Stays null until parseIntent finds a non-empty circle id. switchCamera, onOpenCameraCallback
     * and the camera case of onActivityResult use it directly, so they assume setup has finished.
     */
    TXLivePusher pusher;
    TXCloudVideoView previewView;

    private ViewPager viewPager;
    private LivePagerAdapter pagerAdapter;
    private PageChangeListener pageListener;
    /**
     * Updated by PageChangeListener so that cover results from onActivityResult are applied to the
     * page the user is viewing.
     */
    private int currentPage = 0;
    private Circle circle = null;
    /**
     * Set by onPause and cleared by onResume so that pausing and resuming the preview and pusher
     * happen once per transition. checkPrivilege also reads it to skip the certification dialog
     * while paused.
     */
    private boolean paused = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // parseIntent runs only from onGranted, so no layout, pusher or prepare request exists
        // until both permissions are granted. Denial shows a toast and finishes.
        permissionHelper.requestPermissions(this, "请求访问麦克风和摄像头权限！", new DataCommandHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                parseIntent();
            }

            @Override
            public void onDenied() {
                ToastUtil.show(PublisherVideoLiveActivity.this, "获取权限失败，请去权限管理打开", 1);
                finish();
            }
        }, DataCommandHelper.PERMISSION_RECORD_AUDIO, DataCommandHelper.PERMISSION_CAMERA);
    }

    private void parseIntent() {
        Intent intent = this.getIntent();
        try {
            // Deep-link path: the URI query must carry type 4. If the URI is null, circleId stays
            // null and the empty-id check below finishes the activity.
            if (Intent.ACTION_VIEW.equals(intent.getAction())) {
                /** 获取跳转时相关参数 */
                try {
                    Uri uri = intent.getData();
                    if (uri != null) {
                        String type = uri.getQueryParameter("type");
                        // A missing or non-numeric type makes Integer.parseInt throw. The inner
                        // catch then shows a toast and finishes.
                        if (Integer.parseInt(type) != 4) {
                            CommonUtils.showToast("参数错误！type not 4");
                            finish();
                            return;
                        }
                        this.circleId = uri.getQueryParameter("circleId");
                        this.circleName = uri.getQueryParameter("circleName");
                        String isApprove = uri.getQueryParameter("isApprove");
                        if (isApprove != null) {
                            // isApprove "0" (any case) makes the live visible. Any other value, or
                            // a missing parameter, makes it not visible, unlike the extras path,
                            // which defaults to true.
                            this.isVisible = isApprove.equalsIgnoreCase("0") ? true : false;
                        } else {
                            this.isVisible = false;
                        }
                        // 判断是否已经登录，如果没有登录就先登录
                        if (AppEngine.getInstance().getUserInfo() == null) {
                            Intent newIntent = new Intent();
                            newIntent.setClass(this, LoginActivity.class);
                            newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            LoginConfig.getInstance().setShowTip(false);
                            LoginConfig.getInstance().setFromPublisher(true);
                            LoginConfig.getInstance().setLoginType(4);
                            LoginConfig.getInstance().setCircleId(this.circleId);
                            LoginConfig.getInstance().setCircleName(this.circleName);
                            LoginConfig.getInstance().setVisible(this.isVisible);
                            startActivity(newIntent);
                            finish();
                            return;
                        }
                    }
                } catch (Exception e) {
                    CommonUtils.showToast("打开直播间异常," + e.getMessage());
                    finish();
                    return;
                }
            } else {
                // Non-deep-link callers pass lowercase extra keys. A missing "isvisible" extra
                // counts as visible.
                this.circleId = intent.getStringExtra("circleid");
                this.circleName = intent.getStringExtra("circlename");
                this.isVisible = intent.getBooleanExtra("isvisible", true);
            }
            // An empty or null circle id finishes before any layout or pusher is created.
            if (TextUtils.isEmpty(this.circleId)) {
                CommonUtils.showToast("参数错误：Circle ID is null");
                finish();
            } else {
                setContentView(R.layout.f_live_pager);
                previewView = (TXCloudVideoView) findViewById(R.id.pusher_tx_video_view);

                //创建 pusher 对象
                pusher = new TXLivePusher(this);
                LivePushUtil.applyPushConfig(pusher);
                pusher.startCameraPreview(previewView);

                // The response arrives in this activity's onSuccess or onFail under
                // CMD_PREPARE_LIVER. The progress dialog is dismissed there.
                addDataCommand(new PrepareLiveCommand(this, this.circleId));
                ProgressDialogManager.getInstance().show(this, "正在加载数据...", false);

            }

        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.showToast("发起直播异常:" + e.getMessage());
            finish();
        }

    }

    /**
     * Builds the pager only after the privilege and certification checks pass. The adapter
     * receives the circle fields and the prepare response, and page 0 is selected.
     */
    private void initViewPager(PrepareLiveRsp prepareLiveRsp) {
        viewPager = (ViewPager) findViewById(R.id.pager);

        pagerAdapter = new LivePagerAdapter(getSupportFragmentManager(), circleId, circleName, isVisible, prepareLiveRsp);

        viewPager.setAdapter(pagerAdapter);

        pageListener = new PageChangeListener();
        viewPager.setOnPageChangeListener(pageListener);
        viewPager.setCurrentItem(0);
    }

    /**
     * Only onPageSelected matters. It keeps currentPage in step with the pager.
     */
    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int position) {
            currentPage = position;
        }
    }

    /**
     * For certification status 3, the warning dialog appears only if the preference flag is unset
     * and the activity is not paused. "暂不认证" still opens the pager. For other statuses, an
     * uncertified user gets a dialog whose two choices both finish this screen; a certified user
     * goes straight to the pager.
     */
    private void checkPrivilege(final PrepareLiveRsp prepareLiveRsp) {
        if (circle.getCircleTopInfo().getCertificationStatus() == 3) {//该圈子开启实名此信息
            if (!PreferenceUtils.getBooleanPref("video_live_anchor_certification", false) && !paused) {
                ConfirmDialog confirmDialog = new ConfirmDialog(this, "您还没有实名认证/认证中，只有微信/QQ好友才能进入直播间！", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentUtils.startActivityWithExtras(PublisherVideoLiveActivity.this, VideoLiveAuthenticateActivity.class);
                        PublisherVideoLiveActivity.this.finish();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initViewPager(prepareLiveRsp);
                    }
                }, "实名认证", "暂不认证");
                confirmDialog.show();
                // The flag is written as soon as the dialog shows, whatever the user picks, so
                // later launches skip this warning and open the pager.
                PreferenceUtils.putBooleanPref("video_live_anchor_certification", true);
            } else {
                initViewPager(prepareLiveRsp);
            }
        } else {
            if (!circle.getCircleTopInfo().isCertified()) {
                ConfirmDialog confirmDialog = new ConfirmDialog(this, "您还没有实名认证，不能在公开圈发表直播！", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentUtils.startActivityWithExtras(PublisherVideoLiveActivity.this, VideoLiveAuthenticateActivity.class);
                        PublisherVideoLiveActivity.this.finish();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PublisherVideoLiveActivity.this.finish();
                    }
                }, "实名认证", "取消");
                confirmDialog.show();
            } else {
                initViewPager(prepareLiveRsp);
            }
        }
    }

    /**
     * Uses its own callback instead of the activity's onSuccess, so the progress dialog and
     * failure handling are managed here. A failure finishes the activity.
     */
    private void fetchCircleInfo(final PrepareLiveRsp prepareLiveRsp) {
        ProgressDialogManager.getInstance().show(this, "正在加载发布器...", false);
        // 重新拉取圈子顶部信息
        CommandCallback callback = new CommandCallback() {
            @Override
            public void onSuccess(IDataCommand command, long cookie, int resultCode) {
                ProgressDialogManager.getInstance().dismiss();

                // Reads the circle from CircleManager rather than from the command result, which
                // relies on the command having stored the refreshed circle there.
                circle = CircleManager.getInstance().getCircle(circleId);

                if (circle.getCircleTopInfo().getCertificationStatus() == 3 || !circle.getCircleTopInfo().isCertified()) {
                    isVisible = true;
                }

                //判断当前用户是否直播审核通过
                if (prepareLiveRsp.iCertificationStatus == 2) {
                    initViewPager(prepareLiveRsp);
                } else {
                    checkPrivilege(prepareLiveRsp);
                }
            }

            @Override
            public void onFail(IDataCommand command, long cookie, int resultCode) {
                ProgressDialogManager.getInstance().dismiss();
                ToastUtil.show(PublisherVideoLiveActivity.this, "拉取相关信息失败，请稍后再试", 1);
                PublisherVideoLiveActivity.this.finish();
            }
        };

        GetCircleTopInfoCommand cmd = new GetCircleTopInfoCommand(circleId, AccountManager.getInstance().toUserSession(), IDataCommand.Command.CMD_GET_CIRCLE_TOP_INFO, callback);
        cmd.execute();
    }

    /**
     * The camera is released before VideoLivePresenterActivity starts, so the preview stops before
     * the next screen opens. The resumed live takes its circle id, cover, title and channel and
     * post ids from the response, with isRestart true and shareindex -1.
     */
    private void goToLivePresenter(PrepareLiveRsp prepareLiveRsp) {
        releaseCamera();
        Intent intent = new Intent();
        //直播恢复标志
        intent.putExtra("isRestart", true);
        intent.putExtra("cover", prepareLiveRsp.sLastCover);
        intent.putExtra("title", prepareLiveRsp.sLastTitle);
        intent.putExtra("circleid", prepareLiveRsp.sLivingCircleId);
        intent.putExtra("livingPostId", prepareLiveRsp.sLivingPostId);
        intent.putExtra("livingChannelId", prepareLiveRsp.sLivingChannelId);
        intent.putExtra("circlename", circleName);
        intent.putExtra("shareindex", -1);
        intent.putExtra("theme", prepareLiveRsp.eTheme);
        //执行转场
        intent.setClass(PublisherVideoLiveActivity.this, VideoLivePresenterActivity.class);
        startActivity(intent);
        PublisherVideoLiveActivity.this.finish();
    }

    private void cropCover() {
        if (!TextUtils.isEmpty(coverPath)) {
            Uri uri = Uri.parse("file://" + coverPath);
            ImageCropHelper.startCrop(PublisherVideoLiveActivity.this, uri);
        }
    }

    @Override
    public void onResume() {
        // Resumes the preview and pusher only if onPause paused them. The album selection is then
        // consumed: the first chosen path becomes the cover, and reset clears the list so the same
        // photo is not cropped again on the next resume.
        if (paused) {
            if (previewView != null) {
                previewView.onResume();
            }
            if (pusher != null) {
                pusher.resumePusher();
            }
            paused = false;
        }
        super.onResume();
        ArrayList<String> photoPaths = PicSelectionManager.getInstance().getList();
        if (photoPaths.size() > 0) {
            coverPath = photoPaths.get(0);
            PicSelectionManager.getInstance().reset();
            cropCover();
        }
    }

    @Override
    public void onPause() {
        // Pauses before super.onPause. The paused flag stops a second pause from running.
        if (!paused) {
            if (previewView != null) {
                previewView.onPause();
            }

            if (pusher != null) {
                pusher.pausePusher();
            }
            paused = true;
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the pusher before the preview view is destroyed.
        releaseCamera();
        if (previewView != null) {
            previewView.onDestroy();
        }
    }

    @Override
    public void onOpenCameraCallback() {
        // Stops the preview so the camera app can take the photo. The camera case of
        // onActivityResult restarts it. coverPath is set before the capture so cropCover can read
        // the saved file.
        pusher.stopCameraPreview(true);
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            coverPath = CommonUtils.getStoragePath();
            CommonUtils.takePhoto(PublisherVideoLiveActivity.this, coverPath);
        } else {
            CommonUtils.showToast("没有SD卡");
        }
    }

    @Override
    public void onNoBackgroundCallback() {

    }

    @Override
    public void onTakePictureFromAlbumCallback() {
        // Opens the album picker for a single image. Its result comes back through
        // PicSelectionManager in onResume, not through onActivityResult.
        Intent intent = new Intent();
        intent.setClass(this, PicChooserUI.class);
        intent.putExtra("maxSelectCount", 1);
        startActivity(intent);
    }

    /**
     * Called from goToLivePresenter and onDestroy. Detaching the push listener stops callbacks
     * from reaching this activity after release.
     */
    public void releaseCamera() {
        if (pusher != null) {
            pusher.stopCameraPreview(true);
            pusher.stopPusher();
            pusher.setPushListener(null);
        }
    }

    public void switchCamera() {
        pusher.switchCamera();
    }

    public void selectCover() {
        PhotoPickDialog photoDialog = new PhotoPickDialog(this);
        photoDialog.setListener(this);
        photoDialog.show();
    }

    /**
     * Needs pagerAdapter, which is null until initViewPager has run.
     */
    public void hideSwitchThemeGuide() {
        pagerAdapter.prepareFragments();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 5:
                // This case restarts the preview that onOpenCameraCallback stopped, even when
                // capture was cancelled. Only a successful capture goes on to cropping.
                pusher.startCameraPreview(previewView);
                if (resultCode == RESULT_OK) {
                    cropCover();
                }
                break;
            case 69:
                // A successful crop goes to handleCropResult with request code 302; its result
                // arrives in the 302 case, so this break skips setting the cover here. Otherwise,
                // result code 96 reports a crop error, and any non-OK result still puts the
                // uncropped coverPath on the current page.
                if (resultCode == RESULT_OK) {
                    ImageCropHelper.handleCropResult(PublisherVideoLiveActivity.this, data, 302);
                    break;
                } else if (resultCode == 96) {
                    ImageCropHelper.handleCropError(this, data);
                }
                pagerAdapter.setLocalCover(currentPage, coverPath);
                break;
            case 302:
                // Prefers the edited file name returned in the data. If it is absent or empty, the
                // local cover path is used.
                String editFileName = data != null ? data.getStringExtra("edit_file_name") : null;
                String coverUrl = TextUtils.isEmpty(editFileName) ? coverPath : editFileName;
                pagerAdapter.setLocalCover(currentPage, coverUrl);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(IDataCommand command, long cookie, int resultCode) {
        super.onSuccess(command, cookie, resultCode);

        // Only the prepare-live command is handled here. The circle-info request uses its own
        // callback.
        switch (command.getCommand()) {
            case CMD_PREPARE_LIVER:
                ProgressDialogManager.getInstance().dismiss();
                final PrepareLiveRsp prepareLiveRsp = (PrepareLiveRsp) command.getResult();

                //将获取的当前直播间信息存储起来
                LivePushUtil.applyServerConfig(prepareLiveRsp);

                //直播间无权限
                if (!prepareLiveRsp.bHasLivePrivilege) {
                    ConfirmDialog confirmDialog = new ConfirmDialog(this, "您还没有直播权限，请联系话题圈管理员！", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PublisherVideoLiveActivity.this.finish();
                        }
                    }, false);
                    confirmDialog.show();
                    break;
                }
                //直播间存在尚未完成的直播
                if (!TextUtils.isEmpty(prepareLiveRsp.sLivingPostId)) {
                    ConfirmDialog confirmDialog = new ConfirmDialog(this, "你有一个尚未结束的直播，是否继续", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            goToLivePresenter(prepareLiveRsp);
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new StopLiveCommand(prepareLiveRsp.sLivingChannelId, prepareLiveRsp.sLivingPostId, null).execute();
                            fetchCircleInfo(prepareLiveRsp);
                        }
                    }, "继续", "开启新直播");
                    confirmDialog.show();
                    break;

                }

                //判断当前直播间容许发布直播,则拉取圈子信息，判断当前用户是否直播审核通过
                fetchCircleInfo(prepareLiveRsp);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFail(IDataCommand command, long cookie, int resultCode) {
        super.onFail(command, cookie, resultCode);
        // A failed prepare request shows the result code in a toast and finishes the activity.
        switch (command.getCommand()) {
            case CMD_PREPARE_LIVER:
                ProgressDialogManager.getInstance().dismiss();
                CommonUtils.showToast("直播数据加载失败..." + resultCode);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBeautyWhiteningChanged(int progress, int whiteProgress) {
        // A false result from applyBeautyFilter means the device cannot run the beauty filter, so
        // a toast is shown.
        if (!LivePushUtil.applyBeautyFilter(pusher, progress, whiteProgress)) {
            CommonUtils.showToast("对不起，您的机型的性能无法支持此功能！");
        }
    }

    @Override
    public void onExposureChanged(int progress) {
        LivePushUtil.applyExposure(pusher, progress);
    }

    @Override
    public void onFilterChanged(int filter) {
        LivePushUtil.applyFilter(pusher, filter);
    }
}
