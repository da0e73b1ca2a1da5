/*
 * Runs WeChat OAuth login and handles WeChat share results through one lazily created singleton
 * that registers the app with the WeChat SDK when first built. Login runs from sendAuthRequest to
 * onResp with an auth code, then a WxAuthCommand that exchanges the code for tokens. A Volley
 * request then fetches the user's profile, and finally onLoginSucess fires on the callback set by
 * the login screen. refreshAccessToken takes a separate path: it stores fresh tokens and refetches
 * the profile with the callback cleared, so no login success is reported. Each step writes its
 * results into AccountManager and saves them to preferences.
 */
package com.dw.quan.login;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.dw.quan.AppEngine;
import com.dw.quan.ServerConfig;
import com.dw.quan.MTT.WXAuthResponse;
import com.dw.quan.account.AccountManager;
import com.dw.quan.data.request.RequestManager;
import com.dw.quan.data.command.CommandCallback;
import com.dw.quan.data.command.IDataCommand;
import com.dw.quan.data.command.WxAuthCommand;
import com.dw.quan.ui.base.ToastUtil;
import com.dw.quan.util.Logger;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class WeChatApiManager implements IWXAPIEventHandler {
    private static WeChatApiManager instance = null;
    private IWXAPI api = null;
    /**
     * Set by LoginActivity before an auth request. It is cleared after a successful profile save
     * or a token refresh, and every use checks it for null.
     */
    private LoginListener callback;

    /**
     * Building the instance creates the API object and registers the app immediately, so the first
     * getInstance call does both.
     */
    public WeChatApiManager() {
        createApi();
        registerApp();
    }

    public void setCallback(LoginListener callback) {
        this.callback = callback;
    }

    public static WeChatApiManager getInstance() {
        if (instance == null) {
            instance = new WeChatApiManager();
        }
        return instance;
    }

    private void createApi() {
        api = WXAPIFactory.createWXAPI(AppEngine.getInstance().getContext(),
                "YOUR_WECHAT_APP_ID", false);
    }

    public boolean registerApp() {
        return api.registerApp("YOUR_WECHAT_APP_ID");
    }

    public IWXAPI getApi() {
        return api;
    }

    // 微信发送请求到第三方应用时，会回调到该方法
    public void handleIntent(Intent intent) {
        // This object is passed as the event handler, so WeChat's responses arrive in onResp.
        api.handleIntent(intent, this);
    }

    /**
     * 微信授权请求
     */
    public void sendAuthRequest() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo,snsapi_contact,snsapi_friend,snsapi_message";
        req.state = "none";
        // The auth result does not come back from sendReq. It arrives later through handleIntent
        // and onResp.
        api.sendReq(req);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    // 发送到微信的请求的响应将回调到该方法
    @Override
    public void onResp(BaseResp resp) {
        Log.d("MAX", "resp.errCode=" + resp.errCode);
        Log.d("MAX", "resp.errStr=" + resp.errStr);

        // Only a successful auth response moves the login on. Any other auth code, such as a user
        // cancel, is dropped without notifying the callback, so the login screen stays as it was.
        if (resp instanceof SendAuth.Resp) {
            SendAuth.Resp sendResp = (SendAuth.Resp) resp;
            switch (sendResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    onAuthCode(sendResp.code);
                    if (callback != null) {
                        callback.onToast("正在验证登录信息，请稍后...");
                    }
                    break;

                default:
                    break;
            }
        } else if (resp instanceof SendMessageToWX.Resp) {
            // For share results, 0 shows success, -2 shows cancelled, and any other code shows
            // failure.
            if (resp.errCode == 0) {
                ToastUtil.show(AppEngine.getInstance().getContext(), "分享成功", Toast.LENGTH_SHORT);
            } else if (resp.errCode == -2) {
                ToastUtil.show(AppEngine.getInstance().getContext(), "已取消分享", Toast.LENGTH_SHORT);
            } else {
                ToastUtil.show(AppEngine.getInstance().getContext(), "分享失败", Toast.LENGTH_SHORT);
            }
        }
    }

    public void onAuthCode(String code) {
        requestAccessToken(code);
    }

    private void requestAccessToken(final String code) {
        WxAuthCommand command = new WxAuthCommand(code, new CommandCallback() {
            @Override
            public void onSuccess(final IDataCommand command, final long reqId, final int type) {
                WXAuthResponse authResp = (WXAuthResponse) command.getResult();

                String accessToken = authResp.sAccessToken;
                // An empty access token ends the login here. Nothing is stored, and the callback
                // stays set.
                if (TextUtils.isEmpty(accessToken)) {
                    if (callback != null) {
                        callback.onToast("授权登录失败,access toke is null!");
                    }
                    return;
                }

                long expire = authResp.iExpire;
                String refreshToken = authResp.sRefreshToken;
                String openId = authResp.sOpenID;

                AccountManager accountManager = AccountManager.getInstance();
                // Same field mapping as saveTokens: openid goes into account, the access token
                // into the auth key and the refresh token into account key. fetchUserInfo reads the
                // token back from the auth key.
                accountManager.setAccount(openId);
                accountManager.setAuthKey(accessToken);
                accountManager.setAccountKey(refreshToken);
                // expires_in is in seconds, so 7200 becomes the current time plus 7,200,000 ms. A
                // zero or negative value leaves any previous expiry in place.
                if (expire > 0) {
                    accountManager.setExpireTime(System.currentTimeMillis() + expire * 1000);
                }
                accountManager.setAccountType(2);
                accountManager.setAppVersion(1);
                accountManager.saveToPrefs();

                // The profile is fetched only after the tokens are saved, because fetchUserInfo
                // builds its URL from the stored auth key and account.
                fetchUserInfo();
            }

            @Override
            public void onFail(final IDataCommand command, final long reqId, final int type) {
                if (callback != null) {
                    // The type argument is what the toast shows as the error code.
                    callback.onToast("授权登录失败！errorCode = " + type);
                }
            }
        });

        command.execute();
    }

    public void refreshAccessToken(String refreshToken) {
        String url = String.format(ServerConfig.getWeChatApiUrl() + "oauth2/refresh_token?appid=%s&grant_type=refresh_token&refresh_token=%s",
                "YOUR_WECHAT_APP_ID", refreshToken);

        // The response is handled by saveTokens, which repeats the token storing done in
        // requestAccessToken.
        RequestManager.getInstance().addRequest(buildRefreshRequest(url));
    }

    private JsonObjectRequest buildRefreshRequest(String url) {
        JsonObjectRequest request = new JsonObjectRequest(Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        Logger.logDebugTagged("MAX", "refresh token response received");
                        saveTokens(jsonObject);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError e) {

            }
        });
        return request;
    }

    private void saveTokens(JSONObject jsonObject) {
        try {
            AccountManager accountManager = AccountManager.getInstance();

            // All five keys, scope included, must be present. If any is missing, an exception is
            // thrown before a single field is stored, and control passes to the errcode check
            // below.
            String accessToken = jsonObject.getString("access_token");
            long expire = jsonObject.getLong("expires_in");
            String refreshToken = jsonObject.getString("refresh_token");
            String openId = jsonObject.getString("openid");
            String scopeStr = jsonObject.getString("scope");

            accountManager.setAccount(openId);
            accountManager.setAuthKey(accessToken);
            accountManager.setAccountKey(refreshToken);
            // The expiry is computed the same way as in requestAccessToken: seconds times 1000,
            // added to the current time.
            if (expire > 0) {
                AccountManager.getInstance().setExpireTime(System.currentTimeMillis() + expire * 1000);
            }
            accountManager.setAccountType(2);
            accountManager.setAppVersion(1);
            accountManager.saveToPrefs();

            // Clearing the callback first means the profile fetch that follows fires no
            // onLoginSucess, and any login callback still pending is dropped.
            setCallback(null);
            fetchUserInfo();
            AppEngine.getInstance().setAppActive(false);
        } catch (JSONException e) {
            e.printStackTrace();
            try {
                // For an error body, errcode 40030 logs the user out with that code. Any other
                // value, or no errcode at all, is ignored.
                Long restTime = jsonObject.getLong("errcode");
                if (restTime.longValue() == 40030L) {
                    AccountManager.getInstance().logout(restTime);
                }
            } catch (Exception e1) {
            }
        }
    }

    /**
     * Builds the request from the access token and openid stored in the auth key and account.
     */
    public void fetchUserInfo() {
        AccountManager accountManager = AccountManager.getInstance();
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(ServerConfig.getWeChatApiUrl());
        urlBuilder.append("userinfo").append("?");
        urlBuilder.append("access_token").append("=").append(accountManager.getAuthKey());
        // Stored values are appended as they are, giving the base URL followed by
        // "userinfo?access_token=T&openid=O" for auth key T and account O.
        urlBuilder.append("&").append("openid").append("=").append(accountManager.getAccount());

        String url = urlBuilder.toString();
        RequestManager.getInstance().addRequest(buildUserInfoRequest(url));
    }

    private JsonObjectRequest buildUserInfoRequest(String url) {
        JsonObjectRequest request = new JsonObjectRequest(Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        Logger.logDebugTagged("MAX", jsonObject.toString());
                        saveUserInfo(jsonObject);
                    }
                }, new Response.ErrorListener() {
            // Errors end the login with a toast, and the callback stays set.
            @Override
            public void onErrorResponse(VolleyError e) {
                if (callback != null) {
                    callback.onToast("获取用户信息失败，请重试");
                }
            }
        });
        return request;
    }

    private void saveUserInfo(JSONObject jsonObject) {
        try {
            // nickname, headimgurl and unionid are all required. If any is missing, the login
            // stops with an error toast and the callback stays set.
            String nickName = jsonObject.getString("nickname");
            String headImgUrl = jsonObject.getString("headimgurl");
            String unionId = jsonObject.getString("unionid");

            try {
                // Reinterprets the nickname's ISO-8859-1 bytes as UTF-8, which turns UTF-8 text
                // that was decoded as Latin-1 back into its real characters. If that throws, the
                // raw string is kept.
                nickName = new String(nickName.getBytes("iso-8859-1"), "UTF-8");
            } catch (Exception e) {
            }

            AccountManager accountManager = AccountManager.getInstance();
            // Empty values are skipped, so an earlier nickname, face URL or login name is not
            // overwritten with an empty one.
            if (nickName != null && nickName.length() >= 1) {
                accountManager.setNickname(nickName);
            }
            if (headImgUrl != null && headImgUrl.length() >= 1) {
                accountManager.setFaceIcon(headImgUrl);
            }
            if (unionId != null && unionId.length() >= 1) {
                accountManager.setLoginName(unionId);
            }
            accountManager.saveToPrefs();

            if (callback != null) {
                callback.onLoginSucess();
            }
            // Cleared after success so that a later profile fetch cannot report a second login to
            // the same screen.
            callback = null;
        } catch (JSONException e) {
            if (callback != null) {
                callback.onToast("授权失败，错误原因：" + e.getMessage());
            }
            e.printStackTrace();
        }
    }
}
