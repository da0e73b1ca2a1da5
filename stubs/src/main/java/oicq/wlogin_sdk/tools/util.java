// Stand-in for Tencent's QQ login SDK (oicq.wlogin_sdk), written for this project from the app's calls (not the SDK's code).
package oicq.wlogin_sdk.tools;

/**
 * Flags and helpers the app reads from the login SDK's "util" class.
 */
public class util {
    /**
     * Result code the stand-in uses for "the stored QQ login is no longer valid; drop it" (for
     * example a test's rejected quick login). Only this code makes {@link #shouldKick} true.
     */
    public static final int E_STORED_LOGIN_INVALID = 15;

    /** Debug log level; the app sets 1 on the debug server. The stand-in only keeps it. */
    public static int LOG_LEVEL = 0;

    /** Whether debug logging goes to logcat; the app sets it on the debug server. Only kept. */
    public static boolean LOGCAT_OUT = false;

    private util() {
    }

    /**
     * Whether a failed login result means the locally stored login of that account must be
     * cleared (the app then calls ClearUserLoginData).
     */
    public static boolean shouldKick(int ret) {
        return ret == E_STORED_LOGIN_INVALID;
    }
}
