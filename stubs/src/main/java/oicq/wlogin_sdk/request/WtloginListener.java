// Stand-in for Tencent's QQ login SDK (oicq.wlogin_sdk), written for this project from the app's calls (not the SDK's code).
package oicq.wlogin_sdk.request;

import oicq.wlogin_sdk.tools.ErrMsg;

/**
 * Receives login results from WtloginHelper. Every callback does nothing unless overridden; all
 * are called on the main thread.
 */
public class WtloginListener {
    public WtloginListener() {
    }

    /** A login step failed with an exception-like error. */
    public void OnException(ErrMsg errMsg, int cmd, WUserSigInfo userSigInfo) {
    }

    /**
     * Result of a QQ quick login handed over by onQuickLoginActivityResultData. On ret == 0,
     * {@code param.userSigInfo} holds the account's tickets.
     */
    public void onQuickLogin(String uin, WtloginHelper.QuickLoginParam param, int ret, ErrMsg errMsg) {
    }

    /** Result of getting signatures without a password (not started by the stand-in). */
    public void OnGetStWithoutPasswd(String uin, long appid, long subAppid, int tmpCount, long tmpType,
                                     WUserSigInfo userSigInfo, int ret, ErrMsg errMsg) {
    }
}
