/*
 * Decodes a local image file to fit a requested size on whatever thread runs it, then posts the
 * result to the main thread as a LocalBitmapTask. The image view's tag acts as its binding: before
 * starting and before each decode attempt the task checks that the tag still equals the path,
 * ignoring case, and stops if the view has been bound to another image. Known image dimensions can
 * be passed in; zero makes the task read them from the file.
 */
package com.dw.quan.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dw.quan.ui.base.CustomNetworkImageView;
import com.dw.quan.util.ImageUtils;
import com.dw.quan.util.Logger;

public class ImageDecodeTask implements Runnable {

    private String path;
    private int reqWidth;
    private int reqHeight;
    private CustomNetworkImageView imageView;
    private int imageWidth;
    private int imageHeight;

    public ImageDecodeTask(int bmpWidth, int bmpHeight, CustomNetworkImageView imageView,
                           int reqWidth, int reqHeight, String path) {

        super();

        imageWidth = bmpWidth;
        imageHeight = bmpHeight;

        this.imageView = imageView;
        this.reqWidth = reqWidth;
        this.reqHeight = reqHeight;
        this.path = path;
    }

    @Override
    public void run() {

        // A null path, zero requested size or untagged view gives nothing to decode against, so
        // the task ends without posting.
        if (path == null || reqWidth == 0 || reqHeight == 0 || imageView.getTag() == null) {
            return;
        }

        String tag = (String) imageView.getTag();
        if (tag == null || !tag.equalsIgnoreCase(path)) {
            return;
        }

        // Zero means the caller did not know the size; a bounds-only decode fills outWidth and
        // outHeight without allocating pixels.
        if (imageWidth == 0 || imageHeight == 0) {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, opts);

            imageWidth = opts.outWidth;
            imageHeight = opts.outHeight;

        }

        // If the bounds still read as zero the file gives no usable size, so the task ends without
        // posting anything.
        if (imageWidth == 0 || imageHeight == 0) {
            return;

        }

        Bitmap decodedBmp = null;
        // Up to two attempts: the second doubles the sample size after an OutOfMemoryError, e.g. a
        // factor of 2 from ImageUtils.computeInSampleSize becomes 4.
        for (int i = 1; i <= 2; i++) {

            // imageview已绑定其他路径时取消该动作
            tag = (String) imageView.getTag();
            if (tag == null || !tag.equalsIgnoreCase(path)) {
                return;
            }

            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = ImageUtils.computeInSampleSize(imageWidth,
                        imageHeight, reqWidth, reqHeight) * i;
                options.inPurgeable = true;

                options.inInputShareable = true;

                decodedBmp = BitmapFactory.decodeFile(path, options);

                Logger.logDebugTagged("img", "decode finish path:" + path + "samplesize: "
                        + options.inSampleSize + "width:" + options.outWidth + "height: " + options.outHeight);

                // 校验解码是否成功
                if (decodedBmp != null) {

                    // 解码图大小比imageview大，进行适当的压缩
                    if ((decodedBmp.getWidth() > reqWidth) || (decodedBmp.getHeight() > reqHeight)) {
                        // If either side is larger than requested, the bitmap is stretched to
                        // exactly reqWidth by reqHeight, so its aspect ratio is not kept.
                        Bitmap scaledBmp = Bitmap.createScaledBitmap(decodedBmp, reqWidth, reqHeight, true);
                        decodedBmp.recycle();
                        decodedBmp = scaledBmp;
                    } else if ((decodedBmp.getWidth() < reqWidth) && (decodedBmp.getHeight() < reqHeight)) {
                        // When both sides are smaller, it is enlarged keeping its aspect ratio: a
                        // 100x50 bitmap with a 200x300 request is wider than tall, giving 200 by
                        // 200*50/100 = 100.
                        int scaledWidth = decodedBmp.getWidth() > decodedBmp.getHeight() ? reqWidth
                                : reqHeight * decodedBmp.getWidth() / decodedBmp.getHeight();
                        int scaledHeight = decodedBmp.getWidth() > decodedBmp.getHeight() ? reqWidth
                                * decodedBmp.getHeight() / decodedBmp.getWidth()
                                : reqHeight;



                        Bitmap scaledBmp = Bitmap.createScaledBitmap(decodedBmp, scaledWidth, scaledHeight, true);
                        decodedBmp.recycle();
                        decodedBmp = scaledBmp;

                    }
                }

                if (decodedBmp != null)
                    Logger.logDebugTagged("img", "finished....bmp width:" + decodedBmp.getWidth() + "height:" + decodedBmp.getHeight());
                else
                    Logger.logDebugTagged("img", "finish decoded bmp == null");
                // The loop stops after the first attempt that does not throw, even if decodeFile
                // returned null.
                break;
            } catch (OutOfMemoryError e) {
                Logger.logDebugTagged("img", "out of memory image path: " + path + "image size "
                        + imageWidth + "*" + imageHeight);
                // Only an out-of-memory on the second attempt ends the task; one on the first
                // falls through to the retry.
                if (!(i != 2)) {
                    return;
                }
            }
        }

        // A null bitmap from a failed decode is still posted; LocalBitmapTask's cache put then
        // skips it.
        ImageThread.getInstance().getMainHandler()
                .post(new LocalBitmapTask(decodedBmp, path, imageView, reqWidth, reqHeight));

    }
}
