/*
 * Holds one Volley ImageLoader built on the shared RequestManager queue and backed by its own 10
 * MB BaseDataCommand. That cache object is separate from BitmapCache's, so entries are not shared
 * between them, and getImageCache returns the same object the loader uses.
 */
package com.dw.quan.image;

import com.android.volley.toolbox.ImageLoader;
import com.dw.quan.data.request.RequestManager;

public class ImageLoaderManager {

    private static ImageLoaderManager instance;

    private int cacheSize = 10*1024*1024;
    private BaseDataCommand lruCache = new BaseDataCommand(cacheSize);
    private ImageLoader imageLoader = new ImageLoader(RequestManager.getInstance().getRequestQueue(), lruCache);

    public static ImageLoaderManager getInstance() {
        if (instance == null) {
            instance = new ImageLoaderManager();
        }
        return instance;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    /**
     * Returns instance of ImageCache interface
     */
    public ImageLoader.ImageCache getImageCache() {
        return lruCache;
    }

}
