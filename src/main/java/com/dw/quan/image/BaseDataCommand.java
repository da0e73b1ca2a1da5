package com.dw.quan.image;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

/**
 * LRU bitmap cache bounded by the total bytes of the bitmaps it holds; serves as Volley's
 * ImageLoader.ImageCache.
 */
public class BaseDataCommand extends LruCache<String, Bitmap> implements ImageLoader.ImageCache {

    public BaseDataCommand(int maxBytes) {
        super(maxBytes);
    }

    @Override
    protected int sizeOf(String key, Bitmap bitmap) {
        // Sizes are in bytes so maxBytes caps memory: a 100x100 bitmap with 400 bytes per row
        // counts 40,000.
        return bitmap.getRowBytes() * bitmap.getHeight();
    }

    @Override
    public Bitmap getBitmap(String url) {
        return get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        put(url, bitmap);
    }
}
