// Stand-in for the WeChat open SDK (com.tencent.mm.sdk), written for this project from the app's calls (not the SDK's code).
package com.tencent.mm.sdk.modelbase;

import android.os.Bundle;

/**
 * A request sent to WeChat (or, through IWXAPI.handleIntent, from WeChat to the app).
 */
public abstract class BaseReq {
    /**
     * This key differs from the WeChat SDK's, so its Bundles and these do not mix.
     */
    private static final String KEY_TRANSACTION = "_wxstandin_req_transaction";

    /** Caller's tag for this request; copied into the response. */
    public String transaction;

    public BaseReq() {
    }

    /** One of the ConstantsAPI.COMMAND_* numbers. */
    public abstract int getType();

    /** Whether the request has what sending it needs. */
    public boolean checkArgs() {
        return true;
    }

    /** Writes the request's fields into an Intent's extras. */
    public void toBundle(Bundle bundle) {
        bundle.putString(KEY_TRANSACTION, transaction);
    }

    /** Reads the fields written by toBundle. */
    public void fromBundle(Bundle bundle) {
        transaction = bundle.getString(KEY_TRANSACTION);
    }
}
