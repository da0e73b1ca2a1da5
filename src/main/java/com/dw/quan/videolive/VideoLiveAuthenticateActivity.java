/*
 * Runs the anchor certification screen for video live. On create it runs a status query behind a
 * cancellable progress dialog. A status of 0, or cancelling that dialog, builds the application
 * form through initViews; statuses 1 to 4 show the result view instead. The form owns three
 * PhotoSlot helpers, and each one launches the camera or a picker under its own request codes.
 * onActivityResult sends each result back to the matching slot, which uploads the image and keeps
 * the returned id. Text watchers set error flags that submitInfo checks, along with the three ids,
 * before it sends the application. A Handler drives the resend countdown that starts after an auth
 * code is requested.
 */
package com.dw.quan.videolive;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.dw.quan.BaseActivity;
import com.dw.quan.R;
import com.dw.quan.data.command.CommandErrorMessages;
import com.dw.quan.data.command.IDataCommand;
import com.dw.quan.data.command.anchor.ApplyLiveAnchorCommand;
import com.dw.quan.data.command.anchor.GetAuthCodeCommand;
import com.dw.quan.data.command.anchor.QueryAuthStatusCommand;
import com.dw.quan.data.jce.circle.AnchorCertificationInfo;
import com.dw.quan.data.jce.circle.QueryAnchorCertStatusRsp;
import com.dw.quan.detailquan.PhotoPickDialog;
import com.dw.quan.ui.base.ConfirmDialog;
import com.dw.quan.ui.base.ProgressDialogManager;
import com.dw.quan.ui.base.ToastUtil;
import com.dw.quan.upload.UploadManager;
import com.dw.quan.upload.UploadTask;
import com.dw.quan.util.CommonUtils;
import com.dw.quan.util.ImageUtils;
import com.dw.quan.util.PreferenceUtils;
import com.dw.quan.util.ResourceUtil;
import com.dw.quan.util.StorageUtils;
import com.dw.quan.util.Validator;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class VideoLiveAuthenticateActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Null until initViews runs. onActivityResult checks photoSlot1 alone as its sign that all
     * three slots exist.
     */
    private PhotoSlot photoSlot1;
    private PhotoSlot photoSlot2;
    private PhotoSlot photoSlot3;

    private TextInputLayout nameLayout;
    private AppCompatEditText nameInput;

    private TextInputLayout phoneLayout;
    private AppCompatEditText phoneInput;

    private TextInputLayout idCardLayout;
    private AppCompatEditText idCardInput;

    private AppCompatEditText authCodeInput;
    private View sendCodeButton;
    private TextView countdownText;

    /**
     * Camera request codes for slots 1 to 3. The album codes below continue from 1004, so every
     * code is distinct and onActivityResult can tell both the source and the slot from the code
     * alone.
     */
    public final int REQ_TAKE_PHOTO_1 = 1001;
    public final int REQ_TAKE_PHOTO_2 = 1002;
    public final int REQ_TAKE_PHOTO_3 = 1003;

    public final int REQ_GET_PHOTO_1 = 1004;
    public final int REQ_GET_PHOTO_2 = 1005;
    public final int REQ_GET_PHOTO_3 = 1006;

    /**
     * Message codes used only inside countdownHandler. MSG_TIMEOUT is also sent from onFail to end
     * the countdown early.
     */
    private final int MSG_TICK = 0x123;
    private final int MSG_TIMEOUT = 0x124;

    /**
     * Phone-format flag, kept by the phone watcher and read by submitInfo. hasIdCardError plays
     * the same role for the ID field.
     */
    private boolean hasInputError = false;
    private boolean hasIdCardError = false;

    /**
     * Seconds still to show on the resend label. It is counted down by MSG_TICK and set back to 60
     * by MSG_TIMEOUT.
     */
    private int countdownSeconds = 60;

    /**
     * Each tick shows the current value, decrements it and reposts itself one second later.
     * Starting from 60, the label shows 60 down to 0, which is 61 ticks. When the value drops to
     * -1, a timeout is posted one second later instead of another tick.
     */
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == MSG_TICK) {
                countdownText.setText("重发(" + countdownSeconds + ")");
                countdownSeconds--;
                if (countdownSeconds < 0) {
                    countdownHandler.sendEmptyMessageDelayed(MSG_TIMEOUT, 1000);
                } else {
                    countdownHandler.sendEmptyMessageDelayed(MSG_TICK, 1000);
                }
            } else if (msg.what == MSG_TIMEOUT) {
                // Removing pending ticks matters when onFail sends MSG_TIMEOUT in the middle of a
                // countdown. Without it, the tick chain would keep running and keep rewriting the
                // label.
                removeMessages(MSG_TICK);
                countdownSeconds = 60;
                countdownText.setVisibility(View.GONE);
                sendCodeButton.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * The progress dialog can be cancelled, and cancelling it builds the form without waiting for
     * the query. A later query result can still replace what is shown.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_live_authenticate);
        findViewById(R.id.title_btn_left).setOnClickListener(this);

        ProgressDialogManager.getInstance()
                .show(this, "正在查询...", true, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        initViews();
                    }
                });
        new QueryAuthStatusCommand(this).execute();
        // The preference is written on every visit, before the query has answered.
        PreferenceUtils.putBooleanPref("video_live_anchor_certification", true);
    }

    /**
     * Shows the form and hides the result view. It is called on a status of 0, on dialog cancel
     * and from the reapply button. Each call creates new PhotoSlot objects, so ids uploaded before
     * the call are dropped.
     */
    private void initViews() {
        findViewById(R.id.layout_start_live).setVisibility(View.VISIBLE);
        findViewById(R.id.layout_end_view).setVisibility(View.GONE);
        findViewById(R.id.live_authenticate_apply).setVisibility(View.VISIBLE);

        photoSlot1 = new PhotoSlot(
                findViewById(R.id.photo_view1),
                (SimpleDraweeView) findViewById(R.id.collect_photo_image1),
                findViewById(R.id.collect_delete_btn1));

        photoSlot2 = new PhotoSlot(
                findViewById(R.id.photo_view2),
                (SimpleDraweeView) findViewById(R.id.collect_photo_image2),
                findViewById(R.id.collect_delete_btn2));

        photoSlot3 = new PhotoSlot(
                findViewById(R.id.photo_view3),
                (SimpleDraweeView) findViewById(R.id.collect_photo_image3),
                findViewById(R.id.collect_delete_btn3));

        nameLayout = (TextInputLayout) findViewById(R.id.name_textinput_layout);
        nameInput = (AppCompatEditText) findViewById(R.id.name_textinput_edit);

        // 手机号录入检测
        phoneLayout = (TextInputLayout) findViewById(R.id.phone_textinput_layout);
        phoneInput = (AppCompatEditText) findViewById(R.id.phone_textinput_edit);
        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An entry is judged only once it reaches 11 characters, so shorter input counts
                // as still being typed. For example, a 7-character entry clears the error even
                // when it is malformed.
                String phone =  phoneInput.getText().toString();
                if (!TextUtils.isEmpty(phone) && phone.length() >= 11 && !Validator.isPhoneNumber(phone)) {
                    phoneLayout.setError("电话号码格式有误");
                    hasInputError = true;
                } else {
                    // setErrorEnabled(false) hides the message and the space kept for it, which a
                    // plain setError(null) may leave behind.
                    phoneLayout.setErrorEnabled(false);
                    hasInputError = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // 身份证录入检测
        idCardLayout = (TextInputLayout) findViewById(R.id.id_card_textinput_layout);
        idCardInput = (AppCompatEditText) findViewById(R.id.id_card_textinput_edit);
        idCardInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String idCard = idCardInput.getText().toString();
                // The same rule as the phone field, with a threshold of 18 characters, kept in a
                // flag of its own so that each field's error stands until that field is mended.
                if (!TextUtils.isEmpty(idCard) && idCard.length() >= 18 && !Validator.isIdCardNumber(idCardInput.getText().toString())) {
                    idCardLayout.setError("身份证格式有误");
                    hasIdCardError = true;
                } else {
                    idCardLayout.setErrorEnabled(false);
                    hasIdCardError = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The auth code gets no format check; submitInfo only requires it to be non-empty.
        authCodeInput = (AppCompatEditText) findViewById(R.id.auth_code_textinput_edit);

        findViewById(R.id.live_authenticate_apply).setOnClickListener(this);

        sendCodeButton = findViewById(R.id.live_authenticate_sendcode);
        sendCodeButton.setOnClickListener(this);

        countdownText = (TextView) findViewById(R.id.live_authenticate_countdown);
    }

    /**
     * Switches to the result view for a server status. 1 is passed and 2 is under review, and both
     * hide the reapply button. 3 is rejected and shows the server's note, and 4 is not verified.
     * Both 3 and 4 offer the reapply button, which rebuilds the form through onClick. Any other
     * value leaves the state and tips texts as the layout has them.
     */
    public void toEndView(int status, String note) {
        findViewById(R.id.layout_start_live).setVisibility(View.GONE);
        findViewById(R.id.layout_end_view).setVisibility(View.VISIBLE);
        findViewById(R.id.live_authenticate_apply).setVisibility(View.GONE);

        TextView state = (TextView) findViewById(R.id.authenticate_state);
        TextView tips = (TextView) findViewById(R.id.authenticate_tips);
        View applyButton = findViewById(R.id.search_live_anchor_btn);
        applyButton.setOnClickListener(this);

        switch (status) {
            case 1:     // success
                state.setText(ResourceUtil.getString(R.string.live_authernticate_pass));
                tips.setText(ResourceUtil.getString(R.string.live_authernticate_pass_tips));
                applyButton.setVisibility(View.GONE);
                break;
            case 2:     // checking
                state.setText(ResourceUtil.getString(R.string.live_authernticate_checking));
                tips.setText(ResourceUtil.getString(R.string.live_authernticate_checking_tips));
                applyButton.setVisibility(View.GONE);
                break;
            case 3:     // rejected
                state.setText(ResourceUtil.getString(R.string.live_authernticate_rejected));
                tips.setText(note);
                applyButton.setVisibility(View.VISIBLE);
                break;
            case 4:     // not verified
                state.setText(ResourceUtil.getString(R.string.live_authernticate_not));
                tips.setText(ResourceUtil.getString(R.string.live_authernticate_not_tips));
                applyButton.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * One photo field of the form: a trigger that opens the pick dialog, a preview and a delete
     * button. uploadedUrl is non-null only after an upload succeeds, and submitInfo reads it
     * directly to decide whether the slot is ready.
     */
    class PhotoSlot implements PhotoPickDialog.PhotoPickListener, UploadTask.UploadListener{

        private SimpleDraweeView previewImage;
        /**
         * Camera output path, chosen just before the camera starts. onActivityResult reads it
         * back, because the camera result carries no path.
         */
        private String photoPath;
        private String uploadedUrl = null;
        private View triggerView;
        private View deleteView;
        private int requestCode;
        private int albumRequestCode;

        /**
         * The request codes depend on the trigger's view id. A trigger with an id other than the
         * three photo views leaves both codes at 0.
         */
        public PhotoSlot(View trigger, SimpleDraweeView previewImage, View deleteView) {
            this.triggerView = trigger;
            this.previewImage = previewImage;
            this.deleteView = deleteView;

            trigger.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final PhotoPickDialog photoPickDialog = new PhotoPickDialog(VideoLiveAuthenticateActivity.this);
                    photoPickDialog.setListener(PhotoSlot.this);
                    photoPickDialog.show();
                }
            });

            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clearImage();
                }
            });

            initRequestCodes();
        }

        public String getPhotoPath() {
            return photoPath;
        }

        private void initRequestCodes() {
            switch (triggerView.getId()) {
                case R.id.photo_view1:
                    requestCode = REQ_TAKE_PHOTO_1;
                    albumRequestCode = REQ_GET_PHOTO_1;
                    break;
                case R.id.photo_view2:
                    requestCode = REQ_TAKE_PHOTO_2;
                    albumRequestCode = REQ_GET_PHOTO_2;
                    break;
                case R.id.photo_view3:
                    requestCode = REQ_TAKE_PHOTO_3;
                    albumRequestCode = REQ_GET_PHOTO_3;
                    break;
            }
        }

        // 上传图片
        public void uploadImage(String imagePath) {
            // The dialog can be cancelled and is dismissed by onCompletion or onError. Cancelling
            // it does not stop the upload.
            ProgressDialogManager.getInstance().show(VideoLiveAuthenticateActivity.this, "正在上传图片...", true);
            sendUpload(imagePath);
        }

        // 清除图片
        public void clearImage() {
            // Only the id and the visible views are reset, which is enough for submitInfo to
            // reject the slot again. photoPath keeps its old value.
            uploadedUrl = null;
            previewImage.setVisibility(View.GONE);
            deleteView.setVisibility(View.GONE);
        }

        @Override
        public void onOpenCameraCallback() {
            // The camera is started only when external storage is mounted, since the photo is
            // written to a storage path.
            String status = Environment.getExternalStorageState();
            if (status.equals(Environment.MEDIA_MOUNTED)) {
                photoPath = CommonUtils.getStoragePath();
                CommonUtils.takePhoto(VideoLiveAuthenticateActivity.this, photoPath, requestCode);
            } else {
                ToastUtil.show(VideoLiveAuthenticateActivity.this, "没有SD卡", 0);
            }
        }

        @Override
        public void onTakePictureFromAlbumCallback() {
            // Below API 19 it uses an ACTION_GET_CONTENT chooser. From 19 on it uses
            // ACTION_OPEN_DOCUMENT, the Storage Access Framework picker added in that level.
            // Either way, onActivityResult turns the returned URI into a file path.
            if (Build.VERSION.SDK_INT < 19) {
                Intent mIntent = new Intent();
                mIntent.setType("image/*");
                mIntent.setAction(Intent.ACTION_GET_CONTENT);
                //设置标题
                startActivityForResult(Intent.createChooser(mIntent, "选择图片"), albumRequestCode);
            } else {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                startActivityForResult(intent, albumRequestCode);
            }
        }

        @Override
        public void onNoBackgroundCallback() {

        }

        /**
         * Uploads a one-item list with a count of 1 and this slot as the listener, so onCompletion
         * can read the single file id at index 0.
         */
        protected void sendUpload(String imagePath) {
            ArrayList<String> upList = new ArrayList<String>();
            upList.add(imagePath);
            UploadManager.getInstance().addTask("", upList, 1, this);
        }

        @Override
        public void onCompletion(UploadTask task, int totalFiles, int finishedFiles) {
            ProgressDialogManager.getInstance().dismiss();
            uploadedUrl = task.getFileIds().get(0);
            previewImage.setVisibility(View.VISIBLE);
            deleteView.setVisibility(View.VISIBLE);
            ImageUtils.loadFrescoImage(previewImage, uploadedUrl);
            ToastUtil.show(VideoLiveAuthenticateActivity.this, "图片添加成功！", 1);
        }

        @Override
        public int onError(UploadTask task, int errorCode) {
            ProgressDialogManager.getInstance().dismiss();
            ToastUtil.show(VideoLiveAuthenticateActivity.this, "图片添加失败，错误码：" + errorCode, 1);
            return 0;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK. A cancelled camera or picker leaves the slot unchanged, and
        // so does a result that returns to a recreated screen before its form is built.
        if (-1 == resultCode && photoSlot1 != null) {
            // Camera codes upload the slot's stored photoPath. Album codes read the URI from data
            // and convert it to a path through StorageUtils.
            switch (requestCode) {
                case REQ_TAKE_PHOTO_1:
                    photoSlot1.uploadImage(photoSlot1.getPhotoPath());
                    break;
                case REQ_TAKE_PHOTO_2:
                    photoSlot2.uploadImage(photoSlot2.getPhotoPath());
                    break;
                case REQ_TAKE_PHOTO_3:
                    photoSlot3.uploadImage(photoSlot3.getPhotoPath());
                    break;
                case REQ_GET_PHOTO_1:
                    Uri uri1 = data.getData();
                    photoSlot1.uploadImage(StorageUtils.getPathFromUri(this, uri1));
                    break;
                case REQ_GET_PHOTO_2:
                    Uri uri2 = data.getData();
                    photoSlot2.uploadImage(StorageUtils.getPathFromUri(this, uri2));
                    break;
                case REQ_GET_PHOTO_3:
                    Uri uri3 = data.getData();
                    photoSlot3.uploadImage(StorageUtils.getPathFromUri(this, uri3));
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_btn_left:
                VideoLiveAuthenticateActivity.this.finish();
                break;
            case R.id.live_authenticate_apply:
                submitInfo();
                break;
            // The full phone check runs here, not just the 11-character rule used by the watcher.
            // After the request is sent, the button is hidden and the first tick is posted at
            // once, so the label shows 60 straight away. If the request fails, onFail ends the
            // countdown.
            case R.id.live_authenticate_sendcode: {
                String phone = phoneInput.getText().toString();
                if (!TextUtils.isEmpty(phone) && Validator.isPhoneNumber(phone)) {
                    new GetAuthCodeCommand(phone, this).execute();
                    v.setVisibility(View.GONE);
                    countdownText.setVisibility(View.VISIBLE);
                    countdownHandler.sendEmptyMessage(MSG_TICK);

                    ToastUtil.show(this, "验证码已发送，请稍等", 1);
                } else {
                    ToastUtil.show(this, "请先输入正确手机号", 1);
                }
                break;
            }
            // The reapply button on the result view rebuilds the form from scratch.
            case R.id.search_live_anchor_btn:
                initViews();
                break;
        }
    }

    private void submitInfo() {
        String name = nameInput.getText().toString();
        String idNum = idCardInput.getText().toString();
        String phone = phoneInput.getText().toString();
        String authCode = authCodeInput.getText().toString();

        // All four text fields must be non-empty before any other check runs.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(idNum)
                || TextUtils.isEmpty(phone) || TextUtils.isEmpty(authCode)) {
            new ConfirmDialog(this, "请将信息填写完整", null, false).show();
        } else {
            // Completeness is checked first, then the watcher flags, then the three photos. Only
            // when all pass is the application sent.
            if (hasInputError || hasIdCardError) {
                new ConfirmDialog(this, "信息填写有误", null, false).show();
                return;
            }

            if (photoSlot1.uploadedUrl == null || photoSlot2.uploadedUrl == null
                    || photoSlot3.uploadedUrl == null) {
                new ConfirmDialog(this, "请正确上传身份证照片", null, false).show();
                return;
            }

            AnchorCertificationInfo info = new AnchorCertificationInfo(name, idNum, phone, authCode,
                    photoSlot1.uploadedUrl, photoSlot2.uploadedUrl, photoSlot3.uploadedUrl);
            // The dialog cannot be cancelled and is dismissed in onSuccess or onFail for this
            // command.
            new ApplyLiveAnchorCommand(info, this).execute();
            ProgressDialogManager.getInstance().show(this, "正在提交信息...", false);
        }
    }

    /**
     * Results are sorted by command type. The status query either builds the form on 0 or shows
     * the matching result view along with the server's rejection reason. super.onSuccess runs
     * after every command, handled or not.
     */
    @Override
    public void onSuccess(IDataCommand command, long mseq, int ret) {
        switch (command.getCommand()) {
            case CMD_APPLY_LIVE_ANCHOR:
                ProgressDialogManager.getInstance().dismiss();
                // A successful application is under review, so the result view shows status 2.
                toEndView(2, "");
                break;
            case CMD_QUERY_AUTH_STATUS:
                ProgressDialogManager.getInstance().dismiss();
                QueryAnchorCertStatusRsp response = (QueryAnchorCertStatusRsp) command.getResult();
                if (response.eStatus == 0) {
                    initViews();
                } else {
                    toEndView(response.eStatus, response.sRejectReason);
                }
                break;
        }
        super.onSuccess(command, mseq, ret);
    }

    @Override
    public void onFail(IDataCommand command, long mseq, int ret) {
        switch (command.getCommand()) {
            case CMD_APPLY_LIVE_ANCHOR:
                ProgressDialogManager.getInstance().dismiss();
                // The return code is used directly as an index into the error string array; codes
                // outside it (network errors, negative codes) show the common error message.
                String[] errorTips = ResourceUtil.getStringArray(R.array.errcode_apply_live_anchor);
                // For example, with a four-entry array, a ret of 3 shows the fourth string, while
                // a ret of 4 or -1 shows the common message.
                new ConfirmDialog(this, ret >= 0 && ret < errorTips.length ? errorTips[ret] : CommandErrorMessages.getErrorMessage(ret), null, false).show();
                break;
            case CMD_GET_AUTH_CODE:
                ToastUtil.showError(this, "验证码获取失败，请重新发送", 1);
                // The same message the countdown sends itself: pending ticks stop, the counter
                // returns to 60 and the send button comes back so the user can retry.
                countdownHandler.sendEmptyMessage(MSG_TIMEOUT);
                break;
        }
        super.onFail(command, mseq, ret);
    }
}
