/*
 * Builds the pre-broadcast form for a live stream: title, cover image, share target and who may
 * watch. setCircleInfo has to run before onCreateView, because the visibility flags it stores
 * decide which of two watch-range controls is shown and how watchRange is seeded. Clicks then
 * update shareIndex and watchRange. Choosing a cover previews it and uploads it, and onCompletion
 * stores the returned file id in coverUrl. startLive packs title, cover, circle, share and range
 * values into an Intent for VideoLivePresenterActivity and finishes the host, which this class
 * casts to PublisherVideoLiveActivity.
 */
package com.dw.quan.publisher.live;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dw.quan.R;
import com.dw.quan.ServerConfig;
import com.dw.quan.fragment.CommandFragment;
import com.dw.quan.account.AccountManager;
import com.dw.quan.ui.base.ConfirmDialog;
import com.dw.quan.ui.base.ProgressDialogManager;
import com.dw.quan.upload.UploadManager;
import com.dw.quan.upload.UploadTask;
import com.dw.quan.util.CommonUtils;
import com.dw.quan.util.ImageUtils;
import com.dw.quan.util.IntentUtils;
import com.dw.quan.util.Logger;
import com.dw.quan.videolive.LiveControlPanel;
import com.dw.quan.videolive.LivePushUtil;
import com.dw.quan.videolive.VideoLiveAuthenticateActivity;
import com.dw.quan.videolive.VideoLivePresenterActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class PublisherLiveFragment extends CommandFragment implements View.OnClickListener, UploadTask.UploadListener {
    protected EditText titleEdit;
    protected SimpleDraweeView coverView;
    protected String coverUrl;
    protected String circleId;
    protected String circleName;
    protected Boolean isVisible = true;
    protected Boolean isCertified = true;

    /**
     * -1 means no share target; otherwise it is 0, 1 or 2, set by the three mutually exclusive
     * share buttons in onClick.
     */
    protected int shareIndex = -1;

    /**
     * Watch-range codes sent to the presenter; updateShareRangeSelection and
     * updateVisibilitySelection clear and rebuild it on each change instead of editing single
     * entries.
     */
    protected ArrayList<Integer> watchRange = new ArrayList<>();

    /**
     * Subclasses set theme and layoutId in their constructors, before onCreateView reads them;
     * theme 1 changes the default title text.
     */
    protected int theme = 0;
    protected int layoutId = R.layout.fragment_publisher_live;

    /**
     * Path of the picked cover; startLive sends it next to coverUrl, which stays unset until the
     * upload reports completion.
     */
    protected String localCoverPath = null;

    /**
     * One toast is shared by showTopToast and showBottomToast, so each new message cancels the
     * previous one, and onDestroy cancels it so it does not outlive the fragment.
     */
    protected Toast toast = null;

    /**
     * Only stores values; they affect the layout only if this runs before onCreateView, as
     * LivePagerAdapter does right after constructing the fragment.
     */
    protected void setCircleInfo(String circleId, String circleName, boolean isVisible, boolean isCertified)
    {
        this.circleId = circleId;
        this.circleName = circleName;
        this.isVisible = isVisible;
        this.isCertified = isCertified;
    }

    /**
     * Hook reached through LivePagerAdapter.prepareFragments; empty here and in
     * PublisherLiveBasicFragment.
     */
    protected void onPrepared() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated only while rootView is null, so a later onCreateView reuses it, and
        // the listeners and initial selections below are applied again each time.
        if (rootView==null) {
            rootView = inflater.inflate(layoutId, container, false);
        }

        rootView.findViewById(R.id.btn_close).setOnClickListener(this);
        rootView.findViewById(R.id.cover_layout).setOnClickListener(this);
        rootView.findViewById(R.id.share_qq).setOnClickListener(this);
        rootView.findViewById(R.id.share_wx).setOnClickListener(this);
        rootView.findViewById(R.id.share_wxp).setOnClickListener(this);
        rootView.findViewById(R.id.btn_camera).setOnClickListener(this);
        rootView.findViewById(R.id.agreement).setOnClickListener(this);
        rootView.findViewById(R.id.btn_subscribe).setOnClickListener(this);
        rootView.findViewById(R.id.btn_publish).setOnClickListener(this);
        rootView.findViewById(R.id.visibility).setOnClickListener(this);
        rootView.findViewById(R.id.share_range_layout).setOnClickListener(this);
        rootView.findViewById(R.id.share_range).setOnClickListener(this);
        rootView.findViewById(R.id.btn_live_session).setOnClickListener(this);

        ((TextView)rootView.findViewById(R.id.agreement)).setText(Html.fromHtml("直播即同意遵守 <b><font color='#4baeef'>《话题圈直播协议》</font></b>"));

        titleEdit = (EditText)rootView.findViewById(R.id.title_edit);
        // Any focus change on the title, gained or lost, hides the host's theme-switch guide.
        titleEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                ((PublisherVideoLiveActivity) getActivity()).hideSwitchThemeGuide();
            }
        });

        // Theme 1 pre-fills the same text that startLive uses as the theme-1 fallback title.
        if (theme==1)
            titleEdit.setText("给你拜年啦");

        coverView = (SimpleDraweeView)rootView.findViewById(R.id.cover);

        // When isVisible is true the single visibility toggle is shown, and watchRange starts as
        // [0] if certified or [1] if not; when it is false the share-range selector is shown
        // checked and watchRange starts as [1, 2, 3].
        if(isVisible) {
            rootView.findViewById(R.id.visibility).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.share_range_layout).setVisibility(View.GONE);
            if (isCertified) {
                updateVisibilitySelection(isCertified, false);
            } else {
                updateVisibilitySelection(isCertified, true);
            }

        } else {
            rootView.findViewById(R.id.visibility).setVisibility(View.GONE);
            rootView.findViewById(R.id.share_range_layout).setVisibility(View.VISIBLE);
            updateShareRangeSelection(true);
        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (toast!=null)
        {
            toast.cancel();
            toast=null;
        }
    }

    /**
     * An empty path shows an error toast and leaves the current cover as it is; otherwise the path
     * is stored and the upload starts at once.
     */
    public void setLocalCover(String file) {

        if (TextUtils.isEmpty(file))
        {
            CommonUtils.showToast("文件路径出错null..");
            return;
        }

        localCoverPath = file;

        uploadCover();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
            case R.id.btn_close:
                getActivity().finish();
                break;

            case R.id.btn_publish:
                // On the debug server a missing coverUrl falls back to a fixed default so the
                // stream can start without uploading; elsewhere a picked local path alone passes
                // the check, even before the upload has returned a URL.
                if (ServerConfig.IS_DEBUG_SERVER)
                {
                    if (TextUtils.isEmpty(coverUrl))
                    {
                        coverUrl = "http://cdn.example/tagapp/img/livevideo/video_live_default_cover.jpg";
                    }

                    startLive();
                }
                else {
                    if (!TextUtils.isEmpty(localCoverPath) || !TextUtils.isEmpty(coverUrl))
                        startLive();
                    else {
                        CommonUtils.showToast("请上传封面！");
                        return;
                    }
                }
                break;
            // Switches the host's camera and flips LivePushUtil's camera setting in the same click
            // so the two stay in step.
            case R.id.btn_camera:
                ((PublisherVideoLiveActivity)getActivity()).switchCamera();
                LivePushUtil.toggleBackCamera();
                break;
            // Hands circle id, name, visibility and theme to SubscribeLiveActivity and closes this
            // screen.
            case R.id.btn_subscribe: {
                Intent intent = new Intent();
                intent.setClass(getActivity(), SubscribeLiveActivity.class);
                intent.putExtra("circleid", circleId);
                intent.putExtra("circlename", circleName);
                intent.putExtra("isvisible", isVisible);
                intent.putExtra("theme", theme);
                startActivity(intent);
                getActivity().finish();
                break;
            }
            case R.id.visibility:
                // Uncertified users cannot toggle visibility: the dialog's confirm button opens
                // the authentication screen, and watchRange keeps the [1] seeded in onCreateView.
                if (!isCertified)
                {
                    ConfirmDialog dialog = new ConfirmDialog(getActivity(), "您还没有实名认证，只能发起私密直播！", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            IntentUtils.startActivityWithExtras(getActivity(), VideoLiveAuthenticateActivity.class);
                        }
                    }, "实名认证", "暂不认证");
                    dialog.show();
                } else {
                    // Selected means restricted: updateVisibilitySelection then sets watchRange to
                    // [1]; unselected gives [0].
                    v.setSelected(!v.isSelected());

                    updateVisibilitySelection(isCertified, v.isSelected());

                    // 登录渠道为2时是微信
                    String channelName = (AccountManager.getInstance().getAccountType() == 2) ? "微信" : "QQ";
                    if (v.isSelected()) {
                        showTopToast(String.format("只有您的%s好友能进入直播间", channelName));
                    } else {
                        showTopToast(String.format("所有人都能进入直播间"));
                    }
                }
                break;
            // Either the frame or the image opens the host's cover picker and hides its
            // theme-switch guide.
            case R.id.cover_layout:
            case R.id.cover:
                ((PublisherVideoLiveActivity)getActivity()).selectCover();
                ((PublisherVideoLiveActivity)getActivity()).hideSwitchThemeGuide();
                break;
            // The three share buttons act as a radio group that can also be all off: selecting one
            // clears the other two and sets shareIndex (1 here, 0 and 2 for the others), and
            // deselecting sets it back to -1.
            case R.id.share_wxp:
                v.setSelected(!v.isSelected());
                if (v.isSelected())
                {
                    rootView.findViewById(R.id.share_wx).setSelected(false);
                    rootView.findViewById(R.id.share_qq).setSelected(false);
                    shareIndex = 1;
                    showBottomToast("微信朋友圈分享已经打开！");
                }
                else {
                    shareIndex = -1;
                    showBottomToast("微信朋友圈分享已经关闭！");
                }
                break;
            case R.id.share_wx:

                v.setSelected(!v.isSelected());
                if (v.isSelected())
                {
                    rootView.findViewById(R.id.share_wxp).setSelected(false);
                    rootView.findViewById(R.id.share_qq).setSelected(false);
                    shareIndex = 0;
                    showBottomToast("微信分享已经打开！");
                }
                else {
                    shareIndex = -1;
                    showBottomToast("微信分享已经关闭！");
                }
                break;
            case R.id.share_qq:
                v.setSelected(!v.isSelected());
                if (v.isSelected())
                {
                    rootView.findViewById(R.id.share_wxp).setSelected(false);
                    rootView.findViewById(R.id.share_wx).setSelected(false);
                    shareIndex = 2;
                    showBottomToast("QQ分享已经打开！");
                }
                else {
                    shareIndex = -1;
                    showBottomToast("QQ分享已经关闭！");
                }
                break;
            case R.id.agreement:
                CommonUtils.openWebViewActivity(getActivity(), "http://cdn.example/tagapp/circle/quan_live_service_rule_v21.html");
                break;
            case R.id.btn_live_session:
            {
                LiveControlPanel panel = new LiveControlPanel(getActivity(), (PublisherVideoLiveActivity) getActivity());
                panel.show();
            }
                break;
            case R.id.share_range_layout:
            {
                // Toggling the selector adds or drops code 3; codes 1 and 2 stay in both states.
                View selector = rootView.findViewById(R.id.share_range_selector);
                selector.setSelected(!selector.isSelected());
                updateShareRangeSelection(selector.isSelected());
            }
                break;
            default:
                break;
        }
    }

    /**
     * Placed near the top with a y offset of 80 and used for visibility messages, while
     * showBottomToast sits at the bottom with offset 100 for share messages.
     */
    protected void showTopToast(String s) {

        if (toast!=null)
            toast.cancel();

        toast = Toast.makeText(getActivity(), s, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.TOP, 0, 80);
        toast.show();
    }

    protected void showBottomToast(String s) {

        if (toast!=null)
            toast.cancel();

        toast = Toast.makeText(getActivity(), s, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.BOTTOM, 0, 100);
        toast.show();
    }

    /**
     * Rebuilds watchRange for the share-range layout: [1, 2] when unchecked, [1, 2, 3] when
     * checked, and sets the selector's selected state to match.
     */
    private void updateShareRangeSelection(boolean checked) {

        watchRange.clear();

        watchRange.add(1);
        watchRange.add(2);

        if (checked) {
            rootView.findViewById(R.id.share_range_selector).setSelected(true);
            watchRange.add(3);
        } else {
            rootView.findViewById(R.id.share_range_selector).setSelected(false);
        }
    }

    /**
     * Leaves watchRange with at most one code: certified users get [1] when checked and [0] when
     * not; for uncertified users checked gives [1], while unchecked leaves the list empty and the
     * toggle's selected state unchanged.
     */
    private void updateVisibilitySelection(boolean isVerified, boolean checked) {
        if (!watchRange.isEmpty())
            watchRange.clear();

        if (isVerified) {
                if (checked) {
                    rootView.findViewById(R.id.visibility).setSelected(true);
                    watchRange.add(1);
                } else {
                    rootView.findViewById(R.id.visibility).setSelected(false);
                    watchRange.add(0);
                }

        } else {
            if (checked) {
                rootView.findViewById(R.id.visibility).setSelected(true);
                watchRange.add(1);
            }
        }
    }

    /**
     * Sends isRestart false to mark a new stream, unlike SubscribeLiveAdapter.startLive, which
     * sends true together with the post and channel ids.
     */
    private void startLive() {

        Intent intent = new Intent();
        intent.putExtra("isRestart", false);
        String title = titleEdit.getText().toString();
        // An empty title falls back to a default that depends on theme.
        if (TextUtils.isEmpty(title))
        {
            title = theme==1 ? "给你拜年啦" : "等你来撩哟";
        }

        intent.putExtra("title", title);
        intent.putExtra("cover", coverUrl);
        intent.putExtra("localcover", localCoverPath);
        intent.putExtra("circleid", circleId);
        intent.putExtra("circlename", circleName);
        intent.putExtra("shareindex", shareIndex);
        intent.putExtra("theme", theme);
        intent.putIntegerArrayListExtra("watchRange", watchRange);

        // Comma-joined copy of watchRange used only for the debug log; for example, [1, 2, 3] logs
        // as "1,2,3," with a trailing comma.
        String watchRangeStr = "";

        for (int i=0; i<watchRange.size(); i++)
        {
            watchRangeStr += String.valueOf(watchRange.get(i));
            watchRangeStr += ",";
        }

        Logger.logDebugTagged("watchrange", "watch range is :"+watchRangeStr);

        // The thumbnail bytes come from whatever coverView shows at this moment, which is the
        // local preview once a cover has been picked.
        intent.putExtra("thumbdata", ImageUtils.getThumbBytesFromView(coverView));
        intent.setClass(getActivity(), VideoLivePresenterActivity.class);

        ((PublisherVideoLiveActivity)getActivity()).releaseCamera();
        // The host's camera is released just before this start call; finishing the host afterwards
        // removes this form from the back stack.
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * Hides the placeholder icon and tip, shows the local file in coverView straight away, then
     * queues a one-image upload with this fragment as listener and shows a progress dialog that
     * onCompletion or onError dismisses.
     */
    protected void uploadCover() {

        rootView.findViewById(R.id.icon).setVisibility(View.GONE);
        rootView.findViewById(R.id.cover_tips).setVisibility(View.GONE);

        ImageUtils.loadFrescoImage(coverView, localCoverPath);

        ArrayList<String> images = new ArrayList<String>();
        images.add(localCoverPath);
        // 上传封面图片
        UploadManager.getInstance().addTask("", images, 1, PublisherLiveFragment.this);
        ProgressDialogManager.getInstance().show(getActivity(), "正在上传封面...", false);
    }

    // 上传成功
    @Override
    public void onCompletion(UploadTask task, int index, int total) {
        ProgressDialogManager.getInstance().dismiss();

        // The task's first file id becomes coverUrl, which startLive sends as the cover.
        coverUrl = (String) task.getFileIds().get(0);

        CommonUtils.showToast("封面添加成功！");
    }

    // 上传失败
    @Override
    public int onError(UploadTask task, int errorCode) {
        ProgressDialogManager.getInstance().dismiss();

        CommonUtils.showToast("封面添加失败，错误码："+errorCode);

        // On failure coverUrl keeps its previous value, and the preview and localCoverPath are not
        // reset.
        return 0;
    }
}
