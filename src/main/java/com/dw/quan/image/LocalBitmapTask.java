/*
 * Main-thread step after ImageDecodeTask: if the view is still tagged with the same path it shows
 * the bitmap and stores it in BitmapCache under a key built from size and path. getCachedBitmap
 * looks up that same key, so callers can reuse an earlier decode at the same requested size.
 */
package com.dw.quan.image;

import android.graphics.Bitmap;

import com.dw.quan.ui.base.CustomNetworkImageView;
import com.dw.quan.util.Logger;

public class LocalBitmapTask implements Runnable {

    private CustomNetworkImageView imageView;
    private String path;
    private Bitmap bitmap;
    private int width;
    private int height;

    public LocalBitmapTask(Bitmap bmp, String path, CustomNetworkImageView imageView, int reqWidth,
                         int reqHeight) {
        this.imageView = imageView;
        this.path = path;
        bitmap = bmp;
        width = reqWidth;
        height = reqHeight;
    }

    @Override
    public void run() {
        String tag = (String) imageView.getTag();
        if ((tag != null) && tag.equalsIgnoreCase(path)) {
            Logger.logDebugTagged("img", "setLocalImageBitmap path:" + path);
            imageView.setLocalImageBitmap(bitmap);
            String cacheKey = buildCacheKey(path, this.width, this.height);
            BitmapCache.getInstance().put(cacheKey, bitmap);
        }

    }

    /**
     * Example: path "/a.jpg" at 200x100 gives "#W200#H100/a.jpg"; the size is part of the key, so
     * one file decoded at two sizes gets two entries.
     */
    public static String buildCacheKey(String path, int width, int height) {
        StringBuilder builder = new StringBuilder(path.length() + 12);
        builder.append("#W").append(width).append("#H").append(height).append(path);
        return builder.toString();
    }

    public static Bitmap getCachedBitmap(String path, int reqWidth,
                                         int reqHeight) {
        String cacheKey = buildCacheKey(path, reqWidth, reqHeight);
        return BitmapCache.getInstance().get(cacheKey);
    }
}
