/*
 * Adapts QQ login SDK callbacks to a LoginListener. On success it copies the QQ uin, skey,
 * nickname and face URL into AccountManager, saves them, and then reports success. On any failure
 * it reports error code -1 with a generic message. LoginActivity sets it on the shared helper just
 * before passing quick-login data to the SDK.
 */
package com.dw.quan.login;

import android.content.Context;

import com.dw.quan.account.AccountManager;

import oicq.wlogin_sdk.request.WUserSigInfo;
import oicq.wlogin_sdk.request.WtloginHelper;
import oicq.wlogin_sdk.request.WtloginListener;
import oicq.wlogin_sdk.tools.ErrMsg;
import oicq.wlogin_sdk.tools.util;

public class QQLoginListener extends WtloginListener {
    private static String TAG = "LoginListener";
    private Context context;
    private LoginListener callback;

    public QQLoginListener(Context context, LoginListener listener) {
        this.context = context;
        this.callback = listener;
    }

    @Override
    public void OnException(ErrMsg arg0, int arg1, WUserSigInfo arg2) {
        callback.onLoginError(-1, "登录出错，请重新登录！");
    }

    @Override
    public void onQuickLogin(String uin, WtloginHelper.QuickLoginParam param, int ret, ErrMsg errMsg) {

        // Both result callbacks work the same way: a nonzero ret is a failure. When the SDK's
        // shouldKick agrees, the stored login data for this uin under the quick-login app id is
        // cleared before the error is reported.
        if (0 != ret) {
            if (true == util.shouldKick(ret)) {
                QQLoginUtil.getHelper(context).ClearUserLoginData(uin, 728048901L);
            }
            callback.onLoginError(-1, "登录出错，请重新登录！");
        } else {
            // Saving comes before onLoginSucess, so AccountManager already holds the new uin and
            // keys when the listener runs.
            saveLoginInfo(uin, param.userSigInfo);
            callback.onLoginSucess();
        }
    }

    @Override
    public void OnGetStWithoutPasswd(String uin, long type, long subDstAppId, int tmpCount, long tmpType,
                                     WUserSigInfo info, int ret, ErrMsg errMsg) {

        if (0 != ret) {
            if (true == util.shouldKick(ret)) {
                QQLoginUtil.getHelper(context).ClearUserLoginData(uin, 728048901L);
            }
            callback.onLoginError(-1, "登录出错，请重新登录！");
        } else {
            saveLoginInfo(uin, info);
            callback.onLoginSucess();
        }
    }

    /**
     * The skey goes into the auth key, beside the QQ nickname and face URL.
     */
    private void saveLoginInfo(String uin, WUserSigInfo info) {
        AccountManager.getInstance().setGuestId(uin);
        AccountManager.getInstance().setAuthKey(QQLoginUtil.getSkey(info));

        AccountManager.getInstance().setAppVersion(1);
        // QQ logins store account type 1, while WeChatApiManager stores 2 for WeChat logins.
        AccountManager.getInstance().setAccountType(1);
        AccountManager.getInstance().setNickname(QQLoginUtil.getNickName(context, uin));
        AccountManager.getInstance().setFaceIcon(QQLoginUtil.getFaceUrl(context, uin));

        AccountManager.getInstance().saveToPrefs();
    }
}
