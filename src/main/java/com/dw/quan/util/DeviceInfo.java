/*
 * Reads device facts from Android: free external storage, screen size, the Wi‑Fi MAC address and
 * an AES-encrypted copy of it, and a telephony service handle. Screen size and the
 * TelephonyManager are kept in static fields after the first lookup, so later calls skip the
 * system-service query; both lookups need AppEngine's context to be ready. Free storage is
 * measured again on every call.
 */
package com.dw.quan.util;

import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.WindowManager;

import com.dw.quan.AppEngine;
import com.dw.quan.MTT.CryptoUtils;

import java.io.File;

public class DeviceInfo {
    private static int cachedSdkState = -1;

    /**
     * Parses the legacy string SDK field once, at class load; it is true only on API levels 1 to
     * 3.
     */
    public static boolean sdkBelow4 = Integer.parseInt(Build.VERSION.SDK) < 4;

    private static boolean wifiChecked = false;

    private static boolean telephonyChecked = false;

    private static TelephonyManager telephonyManager = null;

    private static int screenWidth = 0;

    private static int screenHeight = 0;

    /**
     * Returns -1 when the size is unknown; StorageUtils treats any value not above 0 as having no
     * usable storage.
     */
    public static long getAvailableStorageSize() {
        long size = -1;

        String state = Environment.getExternalStorageState();
        // The storage must be both mounted and writable, so a read-only mount also gives -1.
        if (Environment.MEDIA_MOUNTED.equals(state) && new File(Environment.getExternalStorageDirectory().getAbsolutePath()).canWrite()) {
            try {
                String sdcard = Environment.getExternalStorageDirectory().getAbsolutePath();
                StatFs stat = new StatFs(sdcard);
                stat.restat(sdcard);

                long count = stat.getBlockSize();
                long blocks = stat.getAvailableBlocks();

                // Free bytes are block size times available blocks, for example 4096 × 250000 =
                // 1,024,000,000; both operands are long, so the product stays in range.
                size = count * blocks;
            } catch (IllegalArgumentException e) {
            }
        }
        return size;
    }

    /**
     * A width of zero or less means the size has not been loaded yet; after loading, the cached
     * value is returned.
     */
    public static int getScreenWidth() {
        if (screenWidth <= 0) {
            loadScreenSize();
        }
        return screenWidth;
    }

    /**
     * Both dimensions are read together, so a call to getScreenWidth also fills screenHeight.
     */
    private static void loadScreenSize() {
        WindowManager manager = (WindowManager) AppEngine.getInstance().getContext().getSystemService(AppEngine.getInstance().getContext().WINDOW_SERVICE);
        screenWidth = manager.getDefaultDisplay().getWidth();
        screenHeight = manager.getDefaultDisplay().getHeight();
    }

    /*
     * get encrypted mac bytes
     */
    public static byte[] getEncryptedMacBytes() {
        // Stays null, not an empty array, when no MAC address is available, so callers must check
        // for null.
        byte[] macBytes = null;
        String macAddr = getMacAddress();
        if (!TextUtils.isEmpty(macAddr)) {
            macBytes = CryptoUtils.encrypt(CryptoUtils.KEY, macAddr.getBytes(),
                    CryptoUtils.AES);
        }
        return macBytes;
    }

    public static int dpCache = -1;

    public static String getMacAddress() {
        WifiManager wifiMan = null;
        WifiInfo wifiInf = null;
        wifiMan = (WifiManager) AppEngine.getInstance().getContext().getSystemService(
                AppEngine.getInstance().getContext().WIFI_SERVICE);
        if (wifiMan != null) {
            try {
                wifiInf = wifiMan.getConnectionInfo();
            } catch (Exception e) {
            }
        }
        // Gives an empty string when the Wi‑Fi service is missing or getConnectionInfo threw; a
        // null MAC from WifiInfo is returned as null.
        return (wifiInf != null ? wifiInf.getMacAddress() : "");
    }

    public static TelephonyManager getTelephonyManager() {
        // The service is fetched only on the first call and then reused.
        if (telephonyManager == null) {
            telephonyManager = (TelephonyManager) AppEngine.getInstance().getContext().getSystemService(AppEngine.getInstance().getContext().TELEPHONY_SERVICE);
        }
        return telephonyManager;
    }

    private static int cachedL = -1;

    private static int cachedM = -1;

    public static boolean sdkBelow14 = Build.VERSION.SDK_INT < 14;

    public static boolean sdkBelow11 = Build.VERSION.SDK_INT < 11;

    public static boolean sdkBelow9 = Build.VERSION.SDK_INT < 9;

    private static int cachedN = -1;

    private static int cachedO = -1;

    private static int cachedP = -1;
}
