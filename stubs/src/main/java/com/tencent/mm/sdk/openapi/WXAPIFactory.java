// Stand-in for the WeChat open SDK (com.tencent.mm.sdk), written for this project from the app's calls (not the SDK's code).
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

/**
 * Makes IWXAPI objects, and holds the stand-in's "WeChat" settings used by tests.
 *
 * <p>No WeChat app is involved. {@code sendReq} answers at once, as WeChat would after the user
 * agreed: it starts the app's own {@code <context package>.wxapi.WXEntryActivity} with an Intent
 * built by {@link #buildEntryIntent(Context, BaseResp)}; that activity passes its Intent to
 * {@code handleIntent}, which calls {@code handler.onResp(...)}. A SendAuth.Req gets a
 * SendAuth.Resp with errCode 0, code "wxcode-N" (N counts up) and the request's state; a
 * SendMessageToWX.Req gets a SendMessageToWX.Resp with errCode 0.</p>
 */
public final class WXAPIFactory {
    static final String EXTRA_KIND = "_wxstandin_kind";
    static final String EXTRA_TYPE = "_wxstandin_type";
    static final String EXTRA_APP_PACKAGE = "_wxstandin_app_package";
    static final String KIND_REQ = "req";
    static final String KIND_RESP = "resp";

    /** Class name, after the app package, of the activity WeChat answers to. */
    public static final String ENTRY_ACTIVITY_SUFFIX = ".wxapi.WXEntryActivity";

    private static volatile boolean wxAppInstalled = true;
    private static int nextErrCode = BaseResp.ErrCode.ERR_OK;
    private static String nextErrStr;

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    /** @param checkSignature only kept */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        // Unlike the real SDK, where true makes the API check the installed WeChat app's
        // signature, the flag is stored and changes nothing here.
        return new StandInWXAPI(context, appId, checkSignature);
    }

    /** What IWXAPI.isWXAppInstalled answers (true by default). */
    public static void setWXAppInstalled(boolean installed) {
        wxAppInstalled = installed;
    }

    public static boolean getWXAppInstalled() {
        return wxAppInstalled;
    }

    /**
     * Makes the answer to the next sendReq carry this error instead of success (e.g.
     * ERR_USER_CANCEL, ERR_AUTH_DENIED); a SendAuth.Resp then has no code. Used once.
     */
    public static synchronized void setNextResponseError(int errCode, String errStr) {
        nextErrCode = errCode;
        nextErrStr = errStr;
    }

    /** Takes the error set by setNextResponseError into resp (ERR_OK if none), then clears it. */
    static synchronized void takeNextError(BaseResp resp) {
        resp.errCode = nextErrCode;
        resp.errStr = nextErrStr;
        nextErrCode = BaseResp.ErrCode.ERR_OK;
        nextErrStr = null;
    }

    /**
     * The Intent WeChat would send to the app's WXEntryActivity to answer a request. Pass it to
     * IWXAPI.handleIntent to get {@code onResp(resp-copy)}.
     */
    public static Intent buildEntryIntent(Context context, BaseResp resp) {
        Intent intent = entryIntent(context);
        Bundle extras = new Bundle();
        extras.putString(EXTRA_KIND, KIND_RESP);
        extras.putInt(EXTRA_TYPE, resp.getType());
        resp.toBundle(extras);
        intent.putExtras(extras);
        return intent;
    }

    /**
     * The Intent WeChat would send to the app's WXEntryActivity to ask something of the app. Pass
     * it to IWXAPI.handleIntent to get {@code onReq(req-copy)}.
     */
    public static Intent buildEntryIntent(Context context, BaseReq req) {
        Intent intent = entryIntent(context);
        Bundle extras = new Bundle();
        extras.putString(EXTRA_KIND, KIND_REQ);
        extras.putInt(EXTRA_TYPE, req.getType());
        req.toBundle(extras);
        intent.putExtras(extras);
        return intent;
    }

    private static Intent entryIntent(Context context) {
        String pkg = context.getPackageName();
        Intent intent = new Intent();
        intent.setClassName(pkg, pkg + ENTRY_ACTIVITY_SUFFIX);
        intent.putExtra(EXTRA_APP_PACKAGE, pkg);
        return intent;
    }

    /** The request in an entry Intent, or null. */
    static BaseReq readReq(Bundle extras) {
        if (extras == null || !KIND_REQ.equals(extras.getString(EXTRA_KIND))) {
            return null;
        }
        switch (extras.getInt(EXTRA_TYPE, 0)) {
            case ConstantsAPI.COMMAND_SENDAUTH:
                return new SendAuth.Req(extras);
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                return new SendMessageToWX.Req(extras);
            default:
                return null;
        }
    }

    /** The response in an entry Intent, or null. */
    static BaseResp readResp(Bundle extras) {
        if (extras == null || !KIND_RESP.equals(extras.getString(EXTRA_KIND))) {
            return null;
        }
        switch (extras.getInt(EXTRA_TYPE, 0)) {
            case ConstantsAPI.COMMAND_SENDAUTH:
                return new SendAuth.Resp(extras);
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                return new SendMessageToWX.Resp(extras);
            default:
                return null;
        }
    }
}
