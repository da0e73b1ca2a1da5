// Stand-in for Tencent's QQ login SDK (oicq.wlogin_sdk), written for this project from the app's calls (not the SDK's code).
package oicq.wlogin_sdk.request;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import oicq.wlogin_sdk.sharemem.WloginSimpleInfo;
import oicq.wlogin_sdk.tools.ErrMsg;

/**
 * QQ login helper. No network is involved: quickLogin asks the QQ app (com.tencent.mobileqq) for a
 * login with startActivityForResult, and the QQ app answers the activity with an Intent that
 * {@link #buildQuickLoginApproval} builds. onQuickLoginActivityResultData keeps the account in
 * memory and calls the listener on the main looper; the other calls answer from that memory.
 */
public class WtloginHelper {
    /** Request code the QQ app's answer arrives with (the app handles 1201 and 1202). */
    public static final int QUICK_LOGIN_REQUEST_CODE = 1201;

    static final String EXTRA_UIN = "oicq.wlogin_sdk.standin.UIN";
    static final String EXTRA_NICK = "oicq.wlogin_sdk.standin.NICK";
    static final String EXTRA_FACE_URL = "oicq.wlogin_sdk.standin.FACE_URL";
    static final String EXTRA_SKEY = "oicq.wlogin_sdk.standin.SKEY";
    private static final int SIG_SKEY = 0x1000;

    /** Parameters of a quick login; userSigInfo receives the tickets. */
    public static class QuickLoginParam {
        public long appid;
        public long subAppid;
        public int sigMap;
        public WUserSigInfo userSigInfo = new WUserSigInfo();
    }

    private static final class Account {
        final String nick;
        final String faceUrl;

        Account(String nick, String faceUrl) {
            this.nick = nick;
            this.faceUrl = faceUrl;
        }
    }

    private static final Map<String, Account> ACCOUNTS = new HashMap<String, Account>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private WtloginListener listener;

    public WtloginHelper(Context context) {
    }

    public void SetImgType(int imgType) {
    }

    public void SetListener(WtloginListener listener) {
        this.listener = listener;
    }

    /**
     * Opens the QQ app's login for this app; its answer comes to the activity's onActivityResult.
     */
    public int quickLogin(Activity activity, long appid, long subAppid, String appVersion, QuickLoginParam param) {
        Intent intent = new Intent("com.tencent.mobileqq.action.QUICK_LOGIN").setPackage("com.tencent.mobileqq");
        intent.putExtra("appid", appid).putExtra("subappid", subAppid).putExtra("version", appVersion);
        activity.startActivityForResult(intent, QUICK_LOGIN_REQUEST_CODE);
        return 0;
    }

    /**
     * Reads the QQ app's answer: -1001 when the listener will hear the result, -1002 when the
     * Intent holds none.
     */
    public int onQuickLoginActivityResultData(QuickLoginParam param, Intent data) {
        final String uin = data == null ? null : data.getStringExtra(EXTRA_UIN);
        if (uin == null) {
            return -1002;
        }
        final QuickLoginParam target = param;
        synchronized (ACCOUNTS) {
            ACCOUNTS.put(uin, new Account(data.getStringExtra(EXTRA_NICK), data.getStringExtra(EXTRA_FACE_URL)));
        }
        target.userSigInfo.uin = uin;
        target.userSigInfo.tickets.put(SIG_SKEY, data.getStringExtra(EXTRA_SKEY).getBytes());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onQuickLogin(uin, target, 0, new ErrMsg());
                }
            }
        });
        return -1001;
    }

    /** Fills info with the nickname and face URL of a logged-in account; false for another. */
    public boolean GetBasicUserInfo(String uin, WloginSimpleInfo info) {
        Account account;
        synchronized (ACCOUNTS) {
            account = ACCOUNTS.get(uin);
        }
        if (account == null) {
            return false;
        }
        info._nick = account.nick.getBytes();
        info._face = account.faceUrl.getBytes();
        return true;
    }

    public void ClearUserLoginData(String uin, long appid) {
        synchronized (ACCOUNTS) {
            ACCOUNTS.remove(uin);
        }
    }

    /** The ticket of this type that info holds, or no bytes. */
    public static byte[] GetTicketSig(WUserSigInfo info, int sigType) {
        byte[] ticket = info.tickets.get(sigType);
        return ticket == null ? new byte[0] : ticket;
    }

    /** The Intent the QQ app answers with when the user approves the login of this account. */
    public static Intent buildQuickLoginApproval(long uin, String nick, String faceUrl, String skey) {
        return new Intent().putExtra(EXTRA_UIN, String.valueOf(uin)).putExtra(EXTRA_NICK, nick)
                .putExtra(EXTRA_FACE_URL, faceUrl).putExtra(EXTRA_SKEY, skey);
    }
}
