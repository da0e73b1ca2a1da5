/*
 * Static helpers around one shared WtloginHelper. getHelper builds the helper once, and the other
 * methods read the login ticket and basic profile data from it.
 */
package com.dw.quan.login;

import android.content.Context;

import com.dw.quan.ServerConfig;
import com.dw.quan.util.Logger;

import oicq.wlogin_sdk.request.WUserSigInfo;
import oicq.wlogin_sdk.request.WtloginHelper;
import oicq.wlogin_sdk.sharemem.WloginSimpleInfo;
import oicq.wlogin_sdk.tools.util;

public class QQLoginUtil {
    private static WtloginHelper helper;

    /**
     * Only the first call's context builds the helper. Later calls return the same instance
     * whatever context they pass.
     */
    public static WtloginHelper getHelper(Context context) {
        if (null == helper) {
            helper = new WtloginHelper(context);
            helper.SetImgType(4);

            // SDK logging is switched on only for debug-server builds, and only once, when the
            // helper is created.
            if (ServerConfig.IS_DEBUG_SERVER) {
                util.LOG_LEVEL = 1;
                util.LOGCAT_OUT = true;
            }
        }

        return helper;
    }

    /**
     * Returns a new parameter object on each call. Its sigMap, 0x1040, contains the 0x1000 bit
     * that getSkey later reads.
     */
    public static WtloginHelper.QuickLoginParam buildQuickLoginParam() {
        WtloginHelper.QuickLoginParam qlp = new WtloginHelper.QuickLoginParam();

        qlp.appid = 728048901L;
        qlp.subAppid = 1L;
        qlp.sigMap = 0x1040;
        qlp.userSigInfo._domains.add("game.qq.com");

        return qlp;
    }

    public static String getSkey(final WUserSigInfo info) {
        final byte[] skey = WtloginHelper.GetTicketSig(info, 0x1000);
        // The ticket bytes become text using the platform default charset.
        String result = new String(skey);
        Logger.logDebugTagged("login", "get skey");

        return result;
    }

    public static String getNickName(Context context, String uin) {
        WloginSimpleInfo basicInfo = new WloginSimpleInfo();
        // getNickName and getFaceUrl each make their own GetBasicUserInfo call, so saving one QQ
        // login queries the helper twice.
        getHelper(context).GetBasicUserInfo(uin, basicInfo);
        String result = new String(basicInfo._nick);
        Logger.logDebugTagged("login", "get nick name:" + result);
        return result;
    }

    public static String getFaceUrl(Context context, String uin) {
        WloginSimpleInfo basicInfo = new WloginSimpleInfo();
        getHelper(context).GetBasicUserInfo(uin, basicInfo);

        String result = new String(basicInfo._face);
        Logger.logDebugTagged("login", "get user header url:" + result);
        return result;
    }
}
