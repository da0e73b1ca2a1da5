// Stand-in for the WeChat open SDK (com.tencent.mm.sdk), written for this project from the app's calls (not the SDK's code).
package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The IWXAPI made by WXAPIFactory: answers requests itself (see WXAPIFactory).
 */
final class StandInWXAPI implements IWXAPI {
    private static final AtomicInteger CODE_COUNTER = new AtomicInteger();

    private final Context context;
    private final boolean checkSignature;
    private String appId;
    private boolean registered;

    StandInWXAPI(Context context, String appId, boolean checkSignature) {
        Context app = context == null ? null : context.getApplicationContext();
        this.context = app != null ? app : context;
        this.appId = appId;
        this.checkSignature = checkSignature;
    }

    @Override
    public boolean registerApp(String appId) {
        if (appId != null) {
            this.appId = appId;
        }
        registered = true;
        return true;
    }

    @Override
    public boolean isWXAppInstalled() {
        // In this stub this is a settable flag, while the WeChat SDK checks whether the WeChat app
        // is installed.
        return WXAPIFactory.getWXAppInstalled();
    }

    /**
     * The WeChat SDK hands the request to the WeChat app, but this stub answers at once by
     * starting the app's own entry activity with a made-up response.
     */
    @Override
    public boolean sendReq(BaseReq req) {
        if (req == null || context == null || !WXAPIFactory.getWXAppInstalled() || !req.checkArgs()) {
            return false;
        }
        BaseResp resp;
        if (req instanceof SendAuth.Req) {
            SendAuth.Resp auth = new SendAuth.Resp();
            auth.state = ((SendAuth.Req) req).state;
            resp = auth;
        } else if (req instanceof SendMessageToWX.Req) {
            resp = new SendMessageToWX.Resp();
        } else {
            return false;
        }
        resp.transaction = req.transaction;
        WXAPIFactory.takeNextError(resp);
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            ((SendAuth.Resp) resp).code = "wxcode-" + CODE_COUNTER.incrementAndGet();
        }

        Intent intent = WXAPIFactory.buildEntryIntent(context, resp);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            return false;
        }
        return true;
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (intent == null || handler == null) {
            return false;
        }
        Bundle extras = intent.getExtras();
        BaseResp resp = WXAPIFactory.readResp(extras);
        if (resp != null) {
            handler.onResp(resp);
            return true;
        }
        BaseReq req = WXAPIFactory.readReq(extras);
        if (req != null) {
            handler.onReq(req);
            return true;
        }
        return false;
    }
}
