/*
 * Writes tagged messages to Android's Log. The convenience methods prefix tags with "HTQ_" and
 * pass a level from 1 (verbose) to 5 (error), together with the global logLevel, to logIfLevel.
 * Only a logLevel of 1 forwards to the Logcat writers. logToAndroid also writes only when
 * debugEnabled is true, while the throwable writer has no such check.
 */
package com.dw.quan.util;

import android.util.Log;

import com.dw.quan.ServerConfig;

public class Logger {
    /**
     * Fixed at class load from the server configuration; this class has no setter for it.
     */
    private static boolean debugEnabled = ServerConfig.IS_DEBUG_SERVER;

    public static boolean verboseEnabled = false;

    public static boolean debugLogEnabled = false;

    public static boolean fileLogEnabled = false;

    /**
     * Routing switch: 1 sends messages on to Logcat, and any other value drops them; it is public
     * and can be changed at runtime.
     */
    public static byte logLevel = 1;

    public static void logIfLevel(String tag, String logData, int logWithLevel,
                                  int logLevel) {
        if (logData == null) {
            logData = "NULL MSG";
        }
        // Destination 1 is the only case, so any other value discards the message without output.
        switch (logLevel) {
            case 1:
                logToAndroid(tag, logData, logWithLevel);
                break;
        }
    }

    public static void logIfLevelWithThrowable(String tag, String logData, int logWithLevel,
                                               int logLevel, Throwable th) {
        if (logData == null) {
            logData = "NULL MSG";
        }
        switch (logLevel) {
            case 1:
                logToAndroidWithThrowable(tag, logData, logWithLevel, th);
                break;
        }
    }

    public static void logToAndroid(String tag, String msg, int lev) {
        if (!debugEnabled) {
            return;
        }
        if (msg == null) {
            msg = "NULL MSG";
        }
        // Maps 1 to 5 onto v, d, i, w and e; any other level is dropped.
        switch (lev) {
            case 1:
                Log.v(tag, msg);
                break;
            case 2:
                Log.d(tag, msg);
                break;
            case 3:
                Log.i(tag, msg);
                break;
            case 4:
                Log.w(tag, msg);
                break;
            case 5:
                Log.e(tag, msg);
                break;
            default:
                break;
        }
    }

    public static void logToAndroidWithThrowable(String tag, String msg, int lev, Throwable th) {
        // Unlike logToAndroid, this does not check debugEnabled, so throwable logs reach Logcat
        // whenever logLevel is 1.
        if (msg == null) {
            msg = "NULL MSG";
        }
        switch (lev) {
            case 1:
                Log.v(tag, msg, th);
                break;
            case 2:
                Log.d(tag, msg, th);
                break;
            case 3:
                Log.i(tag, msg, th);
                break;
            case 4:
                Log.w(tag, msg, th);
                break;
            case 5:
                Log.e(tag, msg, th);
                break;
            default:
                break;

        }
    }

    public static void logVerbose(String logData) {

        // Untagged variants use the fixed tag "HTQ_app-quan".
        logIfLevel("HTQ_app-quan", logData, 1, logLevel);
    }

    public static void logVerboseTagged(String ifName, String logData) {

        // Tagged variants prefix the name, so "img" becomes the tag "HTQ_img".
        logIfLevel("HTQ_" + ifName, logData, 1, logLevel);
    }

    public static void logDebug(String logData) {

        logIfLevel("HTQ_app-quan", logData, 2, logLevel);
    }

    public static void logDebugTagged(String ifName, String logData) {
        logIfLevel("HTQ_" + ifName, logData, 2, logLevel);
    }

    public static void logInfoTagged(String ifName, String logData) {

        logIfLevel("HTQ_" + ifName, logData, 3, logLevel);
    }

    public static void logError(String logData) {

        logIfLevel("HTQ_app-quan", logData, 5, logLevel);
    }

    public static void logErrorTagged(String ifName, String logData) {

        logIfLevel("HTQ_" + ifName, logData, 5, logLevel);
    }

    public static void logWarnTagged(String ifName, String logData) {

        logIfLevel("HTQ_" + ifName, logData, 4, logLevel);
    }

    public static void logErrorThrowable(String logData, Throwable th) {

        logIfLevelWithThrowable("HTQ_app-quan", logData, 5, logLevel, th);
    }

    public static void logErrorTaggedThrowable(String ifName, String logData, Throwable th) {

        logIfLevelWithThrowable("HTQ_" + ifName, logData, 5, logLevel, th);
    }
}
