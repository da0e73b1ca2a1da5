// Stand-in for the WeChat open SDK (com.tencent.mm.sdk), written for this project from the app's calls (not the SDK's code).
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

/**
 * The app's handle on WeChat, made by WXAPIFactory.createWXAPI.
 */
public interface IWXAPI {
    /** Registers the app id with WeChat. */
    boolean registerApp(String appId);

    /** Whether WeChat is installed (in the stand-in: WXAPIFactory.setWXAppInstalled). */
    boolean isWXAppInstalled();

    /**
     * Sends a request to WeChat. The answer comes back as an Intent to the app's
     * {@code <package>.wxapi.WXEntryActivity}, to be passed to handleIntent.
     *
     * @return false if the request was not sent
     */
    boolean sendReq(BaseReq req);

    /**
     * Reads a request or response out of an Intent from WeChat and passes it to the handler.
     *
     * @return false if the Intent carries neither
     */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
