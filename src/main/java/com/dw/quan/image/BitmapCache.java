/*
 * Process-wide bitmap cache, created on first getInstance call, backed by a BaseDataCommand sized
 * at 10 MB. Both get and put turn a NullPointerException from that backing object into an
 * IllegalStateException, and put skips null keys or bitmaps instead of storing them.
 */
package com.dw.quan.image;

import android.graphics.Bitmap;

public class BitmapCache {

    private static BitmapCache instance;
    private BaseDataCommand cache = new BaseDataCommand(10 * 1024 * 1024);

    public static BitmapCache getInstance() {
        if (instance == null)
            instance = new BitmapCache();
        return instance;
    }

    public Bitmap get(String key) {
        try {
            return cache.getBitmap(key);
        } catch (NullPointerException e) {
            throw new IllegalStateException("Image Cache Not initialized");
        }
    }

    public void put(String key, Bitmap bitmap) {
        if (key != null && bitmap != null) {
            try {
                cache.putBitmap(key, bitmap);
            } catch (NullPointerException e) {
                throw new IllegalStateException("Image Cache Not initialized");
            }
        }
    }
}
