// Stand-in for Tencent's QQ login SDK (oicq.wlogin_sdk), written for this project from the app's calls (not the SDK's code).
package oicq.wlogin_sdk.request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The signatures (tickets) a login brings back. Read with WtloginHelper.GetTicketSig(info, type).
 */
public class WUserSigInfo {
    /** Web domains the caller wants tickets for (the app adds "game.qq.com"). Only kept. */
    public List<String> _domains = new ArrayList<String>();

    /** QQ number the tickets belong to; empty until a login fills them. */
    String uin = "";

    /** Ticket bytes by signature type (e.g. WtloginHelper.SIG_SKEY). */
    final Map<Integer, byte[]> tickets = new HashMap<Integer, byte[]>();

    public WUserSigInfo() {
    }
}
