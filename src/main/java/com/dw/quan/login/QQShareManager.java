/*
 * Shares a link to QQ through the Tencent SDK, using a lazily created singleton whose constructor
 * builds the Tencent instance once. shareToQQ packs the title, summary, target URL, image URL and
 * app name into a Bundle. The SDK reports back through a new ShareListener, which shows a toast
 * for success, error or cancel.
 */
package com.dw.quan.login;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.dw.quan.AppEngine;
import com.dw.quan.ui.base.ToastUtil;
import com.dw.quan.util.Logger;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

public class QQShareManager {
    /**
     * Read only when initTencent runs. Changing it after the singleton exists takes effect only if
     * initTencent is called again.
     */
    public static long APP_ID = 1103373431L;
    private static QQShareManager instance = null;
    Tencent tencent;

    public static QQShareManager getInstance() {
        if (instance == null) {
            instance = new QQShareManager();
        }
        return instance;
    }

    public QQShareManager() {
        initTencent();
    }

    public void initTencent() {
        // The app id is passed as a decimal string, so 1103373431 becomes "1103373431".
        tencent = Tencent.createInstance(String.format("%d", APP_ID), AppEngine.getInstance().getContext());
    }

    public void shareToQQ(Activity activity, String title, String summary, String url, String imageUrl) {
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", summary);
        params.putString("targetUrl", url);
        params.putString("imageUrl", imageUrl);
        params.putString("appName", "话题圈");

        params.putInt("cflag", 2);
        tencent.shareToQQ(activity, params, new ShareListener());
    }

    private class ShareListener implements IUiListener {
        @Override
        public void onComplete(Object arg0) {
            logShareComplete(arg0);
            // Every toast here goes through AppEngine's application context, not the activity
            // passed to shareToQQ.
            ToastUtil.show(AppEngine.getInstance().getContext(), "分享成功", Toast.LENGTH_SHORT);
        }

        protected void logShareComplete(Object arg0) {
            Logger.logDebugTagged("share", "qq share do complete.....");
        }

        @Override
        public void onError(UiError arg0) {
            // An error logs the code, message and detail, but the toast shows only the detail.
            Logger.logDebugTagged("share", "qq share failed !!! code:" + arg0.errorCode + ", msg:"
                    + arg0.errorMessage + ", detail:" + arg0.errorDetail);

            ToastUtil.show(AppEngine.getInstance().getContext(), "分享失败：" + arg0.errorDetail, Toast.LENGTH_SHORT);
        }

        @Override
        public void onCancel() {
            ToastUtil.show(AppEngine.getInstance().getContext(), "已取消分享", Toast.LENGTH_SHORT);
        }
    }
}
