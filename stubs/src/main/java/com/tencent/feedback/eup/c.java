// Stand-in for Tencent's crash reporter (com.tencent.feedback), written for this project from the app's calls (not the SDK's code).
package com.tencent.feedback.eup;

import android.content.Context;

/**
 * Crash reporter entry point. Nothing is reported; the user id is only remembered.
 */
public final class c {
    private static volatile String userId;

    private c() {
    }

    /** Sets the user id that crash reports would carry. */
    public static void a(Context context, String userId) {
        c.userId = userId;
    }

    /** The user id last set with {@link #a(Context, String)}, or null. */
    public static String getUserId() {
        return userId;
    }
}
