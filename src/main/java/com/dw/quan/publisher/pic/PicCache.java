/*
 * Reads and writes bitmaps keyed by path in the shared ImageCache from ImageLoaderManager. When
 * that cache is absent it logs an error instead of failing, so a put is dropped and a get misses.
 */
package com.dw.quan.publisher.pic;

import android.graphics.Bitmap;

import com.android.volley.toolbox.ImageLoader.ImageCache;
import com.dw.quan.image.ImageLoaderManager;
import com.dw.quan.util.Logger;

public class PicCache {

	private static PicCache instance;

	public static PicCache getInstance() {
		if (instance == null) {
			instance = new PicCache();
		}
		return instance;
	}

	/**
	 * Returns null both on a cache miss and when no cache exists.
	 */
	public Bitmap getBitmap(String url) {
		Bitmap b = null;
		ImageCache cache = (ImageCache) ImageLoaderManager.getInstance().getImageCache();
		if (cache == null) {
			Logger.logError("PicCache getBitmap ImageCacheManager ImageCache null...");
		} else{ 
				b=cache.getBitmap(url);
		}
		return b;
	}

	public void putBitmap(String url, Bitmap bitmap) {
		ImageCache cache = (ImageCache) ImageLoaderManager.getInstance().getImageCache();
		if (cache == null) {
			Logger.logError("PicCache putBitmap ImageCacheManager ImageCache null...");
		} else{ 
			cache.putBitmap(url, bitmap);
		}
	}

}
