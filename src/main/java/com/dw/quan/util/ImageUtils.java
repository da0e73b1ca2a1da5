/*
 * Image helpers. They make thumbnail byte arrays of at most 100 pixels per side from a view's
 * drawing cache or from a bitmap, save bitmaps as PNG and announce files to the media scanner, and
 * load images into views. loadImageScaled measures the source, fits it to the view with
 * computeTargetSize, and then either shows a cached bitmap from LocalBitmapTask or posts an
 * ImageDecodeTask to ImageThread's worker. computeInSampleSize gives a power-of-two decode factor.
 */
package com.dw.quan.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;

import com.dw.quan.image.ImageDecodeTask;
import com.dw.quan.image.ImageThread;
import com.dw.quan.image.LocalBitmapTask;
import com.dw.quan.media.FileExtensions;
import com.dw.quan.ui.base.CustomNetworkImageView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {
    /**
     * Read once at class initialization, so later changes to the screen size are not seen.
     */
    private static final int maxWidth = CommonUtils.getScreenWidth();
    private static final int maxHeight = CommonUtils.getScreenHeight();

    /**
     * Returns null when the view is null, its drawing cache is null, or the cache has zero width
     * or height.
     */
    public static byte[] getThumbBytesFromView(View view) {
        byte[] thumbBytes = null;
        if (view == null) {
            return thumbBytes;
        }
        // The drawing cache must be enabled before getDrawingCache can return a bitmap.
        view.setDrawingCacheEnabled(true);
        Bitmap ret = view.getDrawingCache();
        view.buildDrawingCache();
        if (ret == null) {
            Logger.logErrorTagged("video", "getThumbByteFromView -- ret == null ");
            return thumbBytes;
        }

        int oriW = ret.getWidth();
        int oriH = ret.getHeight();
        if (oriW == 0 || oriH == 0) {
            Logger.logErrorTagged("video", "getThumbByteFromView -- oriW == 0 || oriH == 0 ");
        } else {
            int tW = 100;
            int tH = 100;
            // The longer side becomes 100 and the other shrinks in proportion with integer
            // division; 300×600 gives tW = 100*300/600 = 50, so 50×100.
            if (oriH >= oriW) {
                tW = tW * oriW / oriH;
            } else {
                tH = tH * oriH / oriW;
            }
            // apply outer scale
            Bitmap tmpBitmap = BitmapUtil.scaleBitmap(ret, tW, tH, false);

            // get bytes value
            thumbBytes = BitmapUtil.toByteArray(tmpBitmap);

            // The cache is turned off and both bitmaps are released only on this path.
            view.setDrawingCacheEnabled(false);
            ret.recycle();
            tmpBitmap.recycle();
        }

        return thumbBytes;
    }

    /**
     * Uses the same sizing as getThumbBytesFromView; the caller's bitmap is not recycled, only the
     * scaled copy is.
     */
    public static byte[] getThumbBytesFromBitmap(Bitmap bitmap) {
        byte[] thumbBytes = null;
        if (bitmap == null) {
            Logger.logErrorTagged("video", "getThumbByteFromBitmap -- ret == null ");
        } else {
            int oriW = bitmap.getWidth();
            int oriH = bitmap.getHeight();
            if (oriW == 0 || oriH == 0) {
                Logger.logErrorTagged("video", "getThumbByteFromView -- oriW == 0 || oriH == 0 ");
            } else {
                int tW = 100;
                int tH = 100;
                if (oriH >= oriW) {
                    tW = tW * oriW / oriH;
                } else {
                    tH = tH * oriH / oriW;
                }
                // apply outer scale
                Bitmap tmpBitmap = BitmapUtil.scaleBitmap(bitmap, tW, tH);

                // get bytes value
                thumbBytes = BitmapUtil.toByteArray(tmpBitmap);
                tmpBitmap.recycle();
            }
        }
        return thumbBytes;
    }

    /**
     * 获取View的截图
     */
    public static Bitmap getDrawingCacheBitmap(View view) {
        // The returned bitmap comes from the view's own drawing cache, not a separate copy.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    /**
     * 保存Bitmap到本地文件
     *
     * @param dir  文件路径
     */
    public static Boolean saveBitmapToFile(Context context, final Bitmap bitmap, final String dir, final String fileName) {
        // Returns false for a null directory or when opening or writing the file fails.
        if (dir == null) {
            return false;
        }
        // A PNG extension is always added, so fileName should be given without one.
        String fileNameCurrent = fileName + FileExtensions.pngExtension;
        File f = new File(dir, fileNameCurrent);

        FileOutputStream out = null;
        try {
            out = new FileOutputStream(f);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        // The scan runs only after a successful write, so the file is announced with its full
        // contents.
        CommonUtils.scanMediaFile(new File(dir, fileNameCurrent));

        return true;
    }

    /**
     * Sends a media-scan broadcast for the path; a null or empty path is ignored.
     */
    public static void scanMediaFile(Context context, String path) {
        if (path == null || path.length() <= 0) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(new File(path));
        intent.setData(uri);
        context.sendBroadcast(intent);
    }

    /**
     * Loads an image file into the view
     */
    public static void loadNetworkImage(CustomNetworkImageView imageView, String url) {
        if (url == null) return;

        // Passing 0,0 makes loadImageScaled read the source size from the file header.
        loadImageScaled(imageView, url,
                0, 0);
    }

    public static void loadFrescoImage(SimpleDraweeView imageView, String url) {
        if (url == null) return;

        if (!url.startsWith("http") && !url.startsWith("content")) {
            url = "file://" + url;
        }

        imageView.setImageURI(Uri.parse(url));
        imageView.setMaxWidth(maxWidth);
        imageView.setMaxHeight(maxHeight);
    }

    public static void loadImageScaled(CustomNetworkImageView imageView, String path,
                                       int width, int height) {
        if (path == null) return;

        // The tag records the path most recently requested for this view, before any decoding
        // starts.
        imageView.setTag(path);

        int oriW;
        int oriH;
        // A size of zero means the caller does not know the source size; a bounds-only decode
        // reads it without loading pixels, and BitmapFactory sets outWidth to -1 if decoding
        // fails.
        if (width == 0 || height == 0) {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;

            BitmapFactory.decodeFile(path, opts);

            oriW = opts.outWidth;
            oriH = opts.outHeight;

        } else {
            oriW = width;
            oriH = height;
        }

        // Uses the measured size once the view has been laid out; before that, layout params,
        // which may be MATCH_PARENT (-1) or WRAP_CONTENT (-2).
        width = imageView.getWidth() > 0 ? imageView.getWidth() : imageView.getLayoutParams().width;
        height = imageView.getHeight() > 0 ? imageView.getHeight() : imageView.getLayoutParams().height;

        int reqWidth = computeTargetSize(width, height, oriW, oriH);
        // The arguments are swapped so the same fitting rule yields the height.
        int reqHeight = computeTargetSize(height, width, oriH, oriW);

        // The cache lookup is keyed by path and requested size.
        Bitmap bitmap = LocalBitmapTask.getCachedBitmap(path, reqWidth, reqHeight);
        if (bitmap != null) {
            Logger.logDebugTagged("img", "hit cached bitmp  " + path);
            imageView.setImageBitmap(bitmap);
            imageView.setLocalImageBitmap(bitmap);
        } else {
            Logger.logDebugTagged("img", "send to decode: " + path);
            ImageDecodeTask task = new ImageDecodeTask(oriW, oriH, imageView, reqWidth, reqHeight, path);
            // Decoding runs on the worker thread, not on the caller's thread.
            ImageThread.getInstance().postToWorker(task);
        }
    }

    /*
     * Computes the target width, keeping the source aspect ratio
     */
    public static int computeTargetSize(int reqWidth, int reqHeight, int oriWidth, int oriHeight) {
        // Both zero keeps the source width. A zero width follows the height: a 400×200 source with
        // height 100 gives 200. Both set shrinks the width until the height fits: 400×200 into
        // 300×100 gives tmp 0.5, 150 > 100, so 200. Zero height keeps reqWidth.
        if (reqWidth == 0 && reqHeight == 0) {
            reqWidth = oriWidth;
        } else if (reqWidth == 0) {
            reqWidth = (int) (oriWidth * ((double) reqHeight / oriHeight));
        } else if (reqHeight != 0) {
            double tmp = (double) oriHeight / oriWidth;
            if (reqWidth * tmp > reqHeight) {
                reqWidth = (int) (reqHeight / tmp);
            }
        }
        return reqWidth;
    }

    /**
     * inSampleSize鼓励是2的次幂可以比较高效地解码
     */
    public static int computeInSampleSize(int oriWidth, int oriHeight, int reqWidth, int reqHeight) {
       // Taking the smaller ratio keeps the decoded image at least the requested size on both
       // sides; the requested sizes should be positive.
       double widthRatio = (double)oriWidth / (double)reqWidth;
       double heightRatio = (double)oriHeight / (double)reqHeight;
       double ratio = Math.min(widthRatio, heightRatio);

       float inSampleSize = 1;

       // Example: 4000×3000 into 1000×1000 gives ratios 4 and 3, minimum 3; doubling stops at 2
       // because 4 > 3.
       while (2.0f * inSampleSize <= ratio) {
           inSampleSize *= 2.0f;
       }
       return (int)inSampleSize;
    }
}
