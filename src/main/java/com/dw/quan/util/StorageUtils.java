/*
 * Resolves app and public directories on external storage and creates named subfolders on demand.
 * An external path is returned only when DeviceInfo reports free space above zero; otherwise it is
 * null. getOrCreateDir turns a null parent into null, so each external folder getter can return
 * null.
 */
package com.dw.quan.util;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.dw.quan.AppEngine;
import com.yalantis.ucrop.util.FileUtils;

import java.io.File;

/** 存储相关的工具类
 */
public class StorageUtils {
    /**
     * getExternalFilesDir(null) is the app-specific files folder and may itself be null.
     */
    public static String getExternalFilesPath() {
        String path = null;
        if (DeviceInfo.getAvailableStorageSize() > 0) {
            File file = AppEngine.getInstance().getContext()
                    .getExternalFilesDir(null);
            if (file != null) {
                path = file.getAbsolutePath();
            }
        }
        return path;
    }

    public static String getExternalCachePath() {
        if (DeviceInfo.getAvailableStorageSize() > 0) {
            File file = AppEngine.getInstance().getContext().getExternalCacheDir();
            if (file != null) {
                return file.getAbsolutePath();
            }
        }
        return null;
    }

    /**
     * Public folders such as DCIM and Pictures are shared with other apps.
     */
    public static String getPublicDirectoryPath(String type) {
        String path = null;
        if (DeviceInfo.getAvailableStorageSize() > 0) {
            File file = Environment.getExternalStoragePublicDirectory(type);
            path = file.getAbsolutePath();
        }
        return path;
    }

    /**
     * mkdirs also creates missing parents; a null parent yields a null path.
     */
    private static String getOrCreateDir(String parent, String name) {
        String path = null;
        if (parent != null) {
            File dir = new File(parent, name);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            path = dir.getAbsolutePath();
        }
        return path;
    }

    public static String getCompressImageDir() {
        return getOrCreateDir(getExternalCachePath(), "compressimage");
    }

    public static String getTempImageDir() {
        return getOrCreateDir(getExternalCachePath(), "tempimage");
    }

    public static String getVoiceDir() {
        return getOrCreateDir(getExternalCachePath(), "voice");
    }

    public static String getGuidDir() {
        // The leading dot makes the folder hidden by Unix naming convention.
        return getOrCreateDir(getExternalFilesPath(), ".guid");
    }

    public static String getCameraDir() {
        return getOrCreateDir(getPublicDirectoryPath(Environment.DIRECTORY_DCIM), "Camera");
    }

    public static String getCircleSaveDir() {
        return getOrCreateDir(getPublicDirectoryPath(Environment.DIRECTORY_PICTURES), "circle_save");
    }

    public static File getDataDir() {
        // An internal, app-private directory; Android adds an "app_" prefix to the folder name.
        return AppEngine.getInstance().getContext().getDir("data", Context.MODE_PRIVATE);
    }

    public static String getFileNameFromPath(String path) {
        if (path == null || path.length() == 0)
            return null;
        // "/a/b.jpg" gives "b.jpg"; a path without a slash gives null, and a trailing slash gives
        // "".
        int slashIndex = path.lastIndexOf('/') + 1;
        if (slashIndex > 0) {
            return path.substring(slashIndex);
        }
        return null;
    }

    public static String getPathFromUri(Context context, Uri uri) {
        // Resolves the Uri to a path with uCrop's FileUtils.
        return FileUtils.getPath(context, uri);
    }
}
