/*
 * Collects the details for a video live broadcast and either starts it at once or books it for a
 * later time. On launch a prepare command loads server settings and a list of existing entries.
 * Tapping the first row switches to the editing form. The cover image passes from camera or album
 * through cropping and an optional edit step, then uploads; only the returned file id unlocks
 * submission. The now-or-later choice comes back from the date picker screen. Submitting either
 * opens the presenter screen after a permission check, or sends a create command whose success
 * opens the share screen and schedules a reminder.
 */
package com.dw.quan.publisher.live;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dw.quan.BaseActivity;
import com.dw.quan.DataCommandHelper;
import com.dw.quan.data.command.IDataCommand;
import com.dw.quan.data.command.PrepareLiveCommand;
import com.dw.quan.data.command.CreateLiveCommand;
import com.dw.quan.data.command.CommandErrorMessages;
import com.dw.quan.data.jce.circle.CreateLiveRsp;
import com.dw.quan.data.jce.circle.PrepareLiveRsp;
import com.dw.quan.detailquan.PhotoPickDialog;
import com.dw.quan.publisher.pic.PicChooserUI;
import com.dw.quan.publisher.pic.PicSelectionManager;
import com.dw.quan.ui.base.BaseRecyclerAdapter;
import com.dw.quan.ui.base.ProgressDialogManager;
import com.dw.quan.ui.base.ToastUtil;
import com.dw.quan.upload.UploadManager;
import com.dw.quan.upload.UploadTask;
import com.dw.quan.util.ImageCropHelper;
import com.dw.quan.util.ImageUtils;
import com.dw.quan.util.Logger;
import com.dw.quan.util.CommonUtils;
import com.dw.quan.videolive.LivePushUtil;
import com.dw.quan.videolive.SubscribeNotification;
import com.dw.quan.videolive.VideoLivePresenterActivity;
import com.dw.quan.videolive.VideoLiveSubcribeShareActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dw.quan.R;
import com.yalantis.ucrop.UCrop;

import java.util.ArrayList;

public class SubscribeLiveActivity extends BaseActivity implements View.OnClickListener, PhotoPickDialog.PhotoPickListener, UploadTask.UploadListener {

    protected EditText titleInput;
    protected EditText descriptionInput;
    /**
     * Path of the photographed or album-picked image before cropping; it becomes the upload source
     * whenever cropping or editing fails or is cancelled.
     */
    protected String picturePath;
    /**
     * Local file that is previewed, uploaded and handed to the presenter screen.
     */
    protected String localCover;
    protected SimpleDraweeView coverView;
    protected Button submitButton;
    protected RecyclerView recyclerView;
    protected SubscribeLiveAdapter adapter;

    protected String circleId;
    protected String circleName;
    /**
     * Set only in onCompletion from the upload result; the submit click refuses to proceed while
     * it is empty.
     */
    protected String coverUrl;
    protected boolean isVisible = true;
    /**
     * Indicator views indexed by shareIndex; -1 means no share target is selected.
     */
    private int[] shareButtonIds = {2131559479, 2131559481, 2131559483};
    private int shareIndex = -1;

    /**
     * Stays true until a result from the date picker says otherwise; it decides between startLive
     * and submitLive on submit.
     */
    private boolean showNow = true;
    /**
     * Five values from the picker in the order year, month (1-12), day, hour, minute; assigned
     * only when the picker returns scheduled mode.
     */
    private ArrayList<Integer> dateTime;

    /**
     * Filled in place by the watch range dialog and sent with both the live and the scheduled
     * path.
     */
    private ArrayList<Integer> watchRange = new ArrayList<>();
    private int theme = 0;

    /**
     * Taken from the prepare response; used only when startLive is asked to restart an existing
     * broadcast.
     */
    private String livingPostId;
    private String livingCircleId;
    private String livingChannelId;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2130903099);
        findViewById(2131558630).setOnClickListener(this);
        findViewById(2131559463).setOnClickListener(this);
        findViewById(2131559464).setOnClickListener(this);

        findViewById(2131559469).setOnClickListener(this);
        findViewById(2131559468).setOnClickListener(this);
        findViewById(2131559467).setOnClickListener(this);

        findViewById(2131559474).setOnClickListener(this);
        findViewById(2131559476).setOnClickListener(this);


        submitButton = (Button) findViewById(2131558711);
        submitButton.setOnClickListener(this);

        titleInput = (EditText) findViewById(2131559465);
        descriptionInput = (EditText) findViewById(2131559473);
        coverView = (SimpleDraweeView) findViewById(2131559462);
        coverView.setOnClickListener(this);

        recyclerView = (RecyclerView) findViewById(2131558713);
        adapter = new SubscribeLiveAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only the first row opens the editing form; taps on other rows do nothing.
                if (position == 0) {
                    showEditView();
                }
            }
        });

        Intent intent = getIntent();
        circleId = intent.getStringExtra("circleid");
        circleName = intent.getStringExtra("circlename");

        isVisible = intent.getBooleanExtra("isvisible", true);
        theme = intent.getIntExtra("theme", 0);

        // The result arrives in onSuccess or onFail, which dismiss the progress dialog shown next.
        addDataCommand(new PrepareLiveCommand(this, circleId));
        ProgressDialogManager.getInstance().show(this, "\u6570\u636e\u52a0\u8f7d\u4e2d...", false);

    }

    /**
     * Shown once the prepare response has filled the adapter; the submit button and form container
     * stay hidden until a row is tapped.
     */
    private void showLiveList() {
        recyclerView.setVisibility(View.VISIBLE);
        submitButton.setVisibility(View.GONE);
        findViewById(2131558712).setVisibility(View.GONE);
    }

    private void showEditView() {
        recyclerView.setVisibility(View.GONE);
        submitButton.setVisibility(View.VISIBLE);
        findViewById(R.id.title).setVisibility(View.GONE);
        findViewById(2131558712).setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The album chooser reports through the shared PicSelectionManager rather than an activity
        // result, so the pick is read here. Resetting it keeps a later resume from cropping the
        // same picture again. Only the first path is used, because the chooser is opened with a
        // limit of one.
        final ArrayList<String> selectedPicture = PicSelectionManager.getInstance().getList();
        if (selectedPicture.size() > 0) {
            picturePath = selectedPicture.get(0);
            PicSelectionManager.getInstance().reset();
            cropPicture();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {

            // Crops the file at picturePath, which onOpenCameraCallback set before the capture.
            case 5:
                if (resultCode == RESULT_OK) {
                    cropPicture();
                }
                break;

            // On success the cropped result goes to ImageCropHelper with request code 302, so the
            // upload waits for that case. On an error or a cancel, the uncropped original is
            // uploaded instead.
            case UCrop.REQUEST_CROP:
                if (resultCode == RESULT_OK) {
                    ImageCropHelper.handleCropResult(this, data, 302);
                } else if (resultCode == UCrop.RESULT_ERROR) {
                    ImageCropHelper.handleCropError(this, data);
                    localCover = picturePath;
                    uploadCover();
                } else {
                    localCover = picturePath;
                    uploadCover();
                }
                break;
            // Prefers the edited file name from the result. If that extra is missing or the result
            // is not OK, it falls back to picturePath, and either way the cover is uploaded.
            case 302:
                if (resultCode == RESULT_OK) {
                    localCover = data.getStringExtra("edit_file_name");
                    if (localCover == null)
                        localCover = picturePath;
                } else {
                    localCover = picturePath;
                }
                uploadCover();
                break;
            // Result from VideoLiveSubcribeActivity. The date list is read only for scheduled
            // mode. A cancelled picker leaves the previous mode and labels unchanged.
            case 301:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        showNow = data.getBooleanExtra("show_now", true);
                        if (showNow) {
                            showLiveNow();
                        } else {
                            dateTime = data.getIntegerArrayListExtra("date_time");
                            showScheduled();
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 2131558630:
                finish();
                break;
            case 2131558711:
                // The title needs at least five characters, so "abcd" is rejected. The cover must
                // then have finished uploading.
                String title = titleInput.getText().toString();
                if (TextUtils.isEmpty(title) || title.length() < 5) {
                    CommonUtils.showToast("\u6807\u9898\u6700\u5c115\u4e2a\u5b57\uff01");
                    return;
                }

                if (TextUtils.isEmpty(coverUrl)) {
                    CommonUtils.showToast("\u8bf7\u6b63\u786e\u4e0a\u4f20\u5c01\u9762\uff01");
                    return;
                }

                if (showNow) {
                    startLive(false);
                } else {
                    submitLive();
                }
                break;

            case 2131559462:
            case 2131559463:
            case 2131559464:
                // All three views open the same picker, which calls back into onOpenCameraCallback
                // or onTakePictureFromAlbumCallback.
                PhotoPickDialog pickDialog = new PhotoPickDialog(this);
                pickDialog.setListener(this);
                pickDialog.show();
                break;

            case 2131559474:
                startActivityForResult(new Intent(this, VideoLiveSubcribeActivity.class), 301);
                break;
            case 2131559476:
                // Cleared so the dialog starts from an empty selection; the label is rebuilt from
                // the filled list when the dialog closes.
                watchRange.clear();
                WatchRangeDialogs.showWatchRangeDialog(this, watchRange, isVisible, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        TextView watchView = (TextView) findViewById(2131559477);
                        watchView.setText(WatchRangeDialogs.describeWatchRange(isVisible, watchRange));
                    }
                });
                break;

            case 2131559467:
            case 2131559468:
            case 2131559469: {

                selectShare(v.getId());
                break;
            }
        }
    }

    // Asks for camera and microphone access before opening the presenter screen.
    private void startLive(final boolean restart) {
        // Read before the permission request, so the callback uses the title as it was when submit
        // was tapped.
        final String title = titleInput.getText().toString();
        permissionHelper.requestPermissions(this,
                "\u5f00\u542f\u76f4\u64ad\u9700\u8981\u4f7f\u7528\u5230\u4f60\u7684\u6444\u50cf\u5934\u3001\u5f55\u97f3\u529f\u80fd",
                new DataCommandHelper.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        Intent intent = new Intent();
                        intent.putExtra("isRestart", restart);
                        intent.putExtra("title", title);
                        intent.putExtra("cover", coverUrl);
                        intent.putExtra("localcover", localCover);
                        intent.putExtra("circleid", circleId);
                        intent.putExtra("shareindex", shareIndex);
                        intent.putIntegerArrayListExtra("watchRange", watchRange);
                        intent.putExtra("theme", theme);
                        intent.putExtra("thumbdata", ImageUtils.getThumbBytesFromView(coverView));

                        // These puts replace the earlier "circleid" value with the circle of the
                        // broadcast that is already running.
                        if (restart) {
                            intent.putExtra("livingPostId", livingPostId);
                            intent.putExtra("circleid", livingCircleId);
                            intent.putExtra("livingChannelId", livingChannelId);
                        }

                        intent.setClass(SubscribeLiveActivity.this, VideoLivePresenterActivity.class);
                        startActivity(intent);
                        // Closing the form means back navigation from the presenter screen does
                        // not return here.
                        finish();
                    }

                    @Override
                    public void onDenied() {
                        ToastUtil.show(SubscribeLiveActivity.this,
                                "\u8bf7\u6c42\u8bbf\u95ee\u6444\u50cf\u5934\u3001\u5f55\u97f3\u529f\u80fd\u5931\u8d25", Toast.LENGTH_LONG);
                    }
                }, DataCommandHelper.CAMERA, DataCommandHelper.RECORD_AUDIO);
    }

    private void submitLive() {
        // Skips sending while a create command is still pending, so a double tap cannot book
        // twice.
        if (!isCommandExist(IDataCommand.Command.CMD_CREATE_LIVE)) {
            String title = titleInput.getText().toString();
            String desc = descriptionInput.getText().toString();
            // Indices 0 to 4 follow the picker's order: year, month, day, hour, minute.
            long timeSec = CommonUtils.getGmt8Millis(dateTime.get(0), dateTime.get(1), dateTime.get(2), dateTime.get(3), dateTime.get(4));
            addDataCommand(new CreateLiveCommand(circleId, title, desc, coverUrl, timeSec, watchRange, theme, this));
        }
    }

    /**
     * Shows the local file in the cover view at once, then queues a single-file upload. The
     * progress dialog is dismissed by onCompletion or onError.
     */
    protected void uploadCover() {
        findViewById(2131559461).setVisibility(View.GONE);
        ImageUtils.loadFrescoImage(coverView, localCover);

        ArrayList<String> attachments = new ArrayList<String>();
        attachments.add(localCover);
        UploadManager.getInstance().addTask("", attachments, 1, this);
        ProgressDialogManager.getInstance().show(this, "\u6b63\u5728\u4e0a\u4f20\u5c01\u9762...", false);
    }

    protected void cropPicture() {
        if (!TextUtils.isEmpty(picturePath)) {
            // The crop helper needs a URI, so the plain file path is given a file scheme.
            Uri imageUri = Uri.parse("file://" + picturePath);
            ImageCropHelper.startCrop(this, imageUri);
        }
    }

    /**
     * Hides every indicator, maps the tapped view to an index, and toggles. Example: if shareIndex
     * is 0 and view 2131559468 is tapped again, it becomes -1 and all stay hidden; tapping
     * 2131559467 instead sets 1 and shows the second indicator.
     */
    protected void selectShare(int id) {
        for (int i = 0; i < shareButtonIds.length; ++i) {
            findViewById(shareButtonIds[i]).setVisibility(View.INVISIBLE);
        }

        int oldIndex = shareIndex;
        Logger.logDebugTagged("SubscribeLiveActivity", "old index = " + oldIndex);
        if (id == 2131559468) {
            shareIndex = 0;
        }
        if (id == 2131559467) {
            shareIndex = 1;
        }
        if (id == 2131559469) {
            shareIndex = 2;
        }

        if (oldIndex == shareIndex) {
            shareIndex = -1;
        } else {
            findViewById(shareButtonIds[shareIndex]).setVisibility(View.VISIBLE);
        }
        Logger.logDebugTagged("SubscribeLiveActivity", "share index = " + shareIndex);

    }

    /**
     * Updates the labels for immediate start; the submit button then routes to startLive.
     */
    protected void showLiveNow() {
        Button submitButton = (Button) findViewById(2131558711);
        submitButton.setText("\u5f00\u59cb\u76f4\u64ad");
        TextView subscribeTextView = (TextView) findViewById(2131559475);
        subscribeTextView.setText("\u73b0\u5728");
        findViewById(2131559478).setVisibility(View.VISIBLE);
    }

    /**
     * Writes the chosen date and time into the schedule label, in the same field order as
     * dateTime.
     */
    protected void showScheduled() {
        Button submitButton = (Button) findViewById(2131558711);
        submitButton.setText("\u53d1\u5e03\u76f4\u64ad\u9884\u7ea6");
        TextView subscribeTextView = (TextView) findViewById(2131559475);
        subscribeTextView.setText(String.valueOf(dateTime.get(0)) + "\u5e74" + String.valueOf(dateTime.get(1)) + "\u6708" + String.valueOf(dateTime.get(2))
                + "\u65e5  " + String.valueOf(dateTime.get(3)) + "\u65f6" + String.valueOf(dateTime.get(4)) + "\u5206");
        findViewById(2131559478).setVisibility(View.GONE);
    }

    @Override
    public void onOpenCameraCallback() {
        // Capture happens only if external storage is mounted. picturePath is fixed before the
        // camera opens, so the result handler knows which file to crop.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            picturePath = CommonUtils.getStoragePath();
            CommonUtils.takePhoto(this, picturePath);
        } else {
            ToastUtil.show(this, "\u6ca1\u6709SD\u5361", Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onNoBackgroundCallback() {
    }

    @Override
    public void onTakePictureFromAlbumCallback() {
        // The chosen picture is collected in onResume, not in onActivityResult.
        Intent intent = new Intent();
        intent.setClass(this, PicChooserUI.class);
        intent.putExtra("maxSelectCount", 1);
        startActivity(intent);
    }

    @Override
    public void onCompletion(UploadTask task, int processed, int failed) {
        ProgressDialogManager.getInstance().dismiss();
        // Only one attachment was queued, so the first file id is the cover.
        coverUrl = (String) task.getFileIds().get(0);
        ToastUtil.show(this, "\u5c01\u9762\u6dfb\u52a0\u6210\u529f\uff01", Toast.LENGTH_LONG);
        Logger.logDebugTagged("SubscribeLiveActivity", "upload pic success.url=" + coverUrl);
    }


    @Override
    public int onError(UploadTask task, int errorCode) {
        ProgressDialogManager.getInstance().dismiss();
        ToastUtil.show(this, "\u5c01\u9762\u6dfb\u52a0\u5931\u8d25\uff0c\u9519\u8bef\u7801\uff1a" + errorCode, Toast.LENGTH_LONG);
        return 0;
    }

    public int onProgress(UploadTask task, int processed, int failed) {
        return 0;
    }

    @Override
    public void onSuccess(IDataCommand cmd, long reqId, int seq) {
        super.onSuccess(cmd, reqId, seq);

        switch (cmd.getCommand()) {
            case CMD_PREPARE_LIVER: {
                ProgressDialogManager.getInstance().dismiss();
                PrepareLiveRsp rsp = (PrepareLiveRsp) cmd.getResult();
                // Server settings are applied before the stored ids and list are refreshed.
                LivePushUtil.applyServerConfig(rsp);
                livingPostId = rsp.getLivingPostId();
                livingCircleId = rsp.getLivingCircleId();
                livingChannelId = rsp.getLivingChannelId();

                adapter.setSubscribeList(rsp.vSubscribes);
                adapter.notifyDataSetChanged();
                showLiveList();
            }
            break;

            case CMD_CREATE_LIVE: {
                CreateLiveRsp createLiveRsp = (CreateLiveRsp) cmd.getResult();

                Intent intent = new Intent();
                intent.setClass(this, VideoLiveSubcribeShareActivity.class);
                Bundle bundle = new Bundle();
                // The circle name from the launching intent is written into the post detail before
                // it is serialized for the share screen.
                createLiveRsp.stPostDetail.stCircleSimpleInfo.sCircleName = circleName;
                bundle.putSerializable("data", createLiveRsp.stPostDetail);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
                ToastUtil.show(SubscribeLiveActivity.this, "预约成功！", Toast.LENGTH_LONG);
                // The reminder uses the title from the server response and the same date values
                // that were sent in the create command.
                SubscribeNotification.scheduleLiveNotification(this, createLiveRsp.stPostDetail.stPostField.stLiveChannelInfo.sTitle,
                        dateTime.get(0), dateTime.get(1), dateTime.get(2), dateTime.get(3), dateTime.get(4));
            }
        }
    }

    @Override
    public void onFail(IDataCommand cmd, long reqId, int errorCode) {
        super.onFail(cmd, reqId, errorCode);
        switch (cmd.getCommand()) {
            // Only a failed prepare needs to dismiss the progress dialog, because a create request
            // shows none.
            case CMD_PREPARE_LIVER:
                ProgressDialogManager.getInstance().dismiss();
                CommonUtils.showToast("数据加载失败..." + errorCode);
                break;
            case CMD_CREATE_LIVE:
                ToastUtil.show(SubscribeLiveActivity.this, CommandErrorMessages.getErrorMessage(errorCode), Toast.LENGTH_LONG);
                break;
        }

    }
}
