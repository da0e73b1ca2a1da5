// Stand-in for the WeChat open SDK (com.tencent.mm.sdk), written for this project from the app's calls (not the SDK's code).
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

/**
 * Receives what IWXAPI.handleIntent finds in an Intent from WeChat.
 */
public interface IWXAPIEventHandler {
    /** WeChat sent the app a request. */
    void onReq(BaseReq req);

    /** WeChat answered a request the app sent. */
    void onResp(BaseResp resp);
}
