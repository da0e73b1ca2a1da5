// Stand-in for the WeChat open SDK (com.tencent.mm.sdk), written for this project from the app's calls (not the SDK's code).
package com.tencent.mm.sdk.modelmsg;

import android.os.Bundle;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

/**
 * WeChat login (OAuth authorisation): the app sends a Req, WeChat answers with a Resp carrying a
 * one-time code.
 */
public final class SendAuth {
    private SendAuth() {
    }

    public static class Req extends BaseReq {
        private static final String KEY_SCOPE = "_wxstandin_sendauth_req_scope";
        private static final String KEY_STATE = "_wxstandin_sendauth_req_state";

        /** Comma-separated scopes, e.g. "snsapi_userinfo". */
        public String scope;
        /** Caller's value, returned unchanged in the Resp. */
        public String state;

        public Req() {
        }

        public Req(Bundle bundle) {
            fromBundle(bundle);
        }

        @Override
        public int getType() {
            return ConstantsAPI.COMMAND_SENDAUTH;
        }

        /**
         * The WeChat SDK also rejects a scope or state over its length cap; this stub checks only
         * that scope is not empty.
         */
        @Override
        public boolean checkArgs() {
            return scope != null && scope.length() > 0;
        }

        @Override
        public void toBundle(Bundle bundle) {
            super.toBundle(bundle);
            bundle.putString(KEY_SCOPE, scope);
            bundle.putString(KEY_STATE, state);
        }

        @Override
        public void fromBundle(Bundle bundle) {
            super.fromBundle(bundle);
            scope = bundle.getString(KEY_SCOPE);
            state = bundle.getString(KEY_STATE);
        }
    }

    public static class Resp extends BaseResp {
        private static final String KEY_CODE = "_wxstandin_sendauth_resp_code";
        private static final String KEY_STATE = "_wxstandin_sendauth_resp_state";

        /** Authorisation code to exchange for an access token; null unless errCode is ERR_OK. */
        public String code;
        /** The state of the Req. */
        public String state;

        public Resp() {
        }

        public Resp(Bundle bundle) {
            fromBundle(bundle);
        }

        @Override
        public int getType() {
            return ConstantsAPI.COMMAND_SENDAUTH;
        }

        @Override
        public void toBundle(Bundle bundle) {
            super.toBundle(bundle);
            bundle.putString(KEY_CODE, code);
            bundle.putString(KEY_STATE, state);
        }

        @Override
        public void fromBundle(Bundle bundle) {
            super.fromBundle(bundle);
            code = bundle.getString(KEY_CODE);
            state = bundle.getString(KEY_STATE);
        }
    }
}
