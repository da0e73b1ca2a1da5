// Stand-in for the WeChat open SDK (com.tencent.mm.sdk), written for this project from the app's calls (not the SDK's code).
package com.tencent.mm.sdk.modelbase;

import android.os.Bundle;

/**
 * WeChat's answer to a request, handed to IWXAPIEventHandler.onResp.
 */
public abstract class BaseResp {
    /**
     * These keys differ from the WeChat SDK's, so its Bundles are not read here.
     */
    private static final String KEY_ERR_CODE = "_wxstandin_resp_errcode";
    private static final String KEY_ERR_STR = "_wxstandin_resp_errstr";
    private static final String KEY_TRANSACTION = "_wxstandin_resp_transaction";

    /** Values of errCode. */
    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_COMM = -1;
        int ERR_USER_CANCEL = -2;
        int ERR_SENT_FAILED = -3;
        int ERR_AUTH_DENIED = -4;
        int ERR_UNSUPPORT = -5;
    }

    public int errCode;
    public String errStr;
    /** The transaction of the request this answers. */
    public String transaction;

    public BaseResp() {
    }

    /** One of the ConstantsAPI.COMMAND_* numbers. */
    public abstract int getType();

    public boolean checkArgs() {
        return true;
    }

    /** Writes the response's fields into an Intent's extras. */
    public void toBundle(Bundle bundle) {
        bundle.putInt(KEY_ERR_CODE, errCode);
        bundle.putString(KEY_ERR_STR, errStr);
        bundle.putString(KEY_TRANSACTION, transaction);
    }

    /** Reads the fields written by toBundle. */
    public void fromBundle(Bundle bundle) {
        errCode = bundle.getInt(KEY_ERR_CODE, ErrCode.ERR_COMM);
        errStr = bundle.getString(KEY_ERR_STR);
        transaction = bundle.getString(KEY_TRANSACTION);
    }
}
