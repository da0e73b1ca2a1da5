/*
 * Reports whether the running device's SDK level is at least 13.
 */
package com.dw.quan.util;

import android.os.Build;

public final class BuildUtils {

    /**
     * @see android.os.Build.VERSION_CODES#HONEYCOMB_MR2
     */
    public static boolean isAtLeastHoneycombMr2() {
        return Build.VERSION.SDK_INT >= 13;
    }

}
