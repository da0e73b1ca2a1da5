/*
 * Rewrites an image file as a quality 50 JPEG at outDir plus fileName, turned upright from its
 * EXIF orientation. compressImage picks a path by aspect ratio: images where neither side is at
 * least twice the other are downsampled by a power of two towards 960x640 or 640x960 through
 * compressToSize, while more elongated ones are decoded at full size. Both paths end in
 * saveBitmap, which replaces any existing file and recycles the bitmap. Failures, including
 * out-of-memory, are caught and reported as false.
 */
package com.dw.quan.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import com.dw.quan.util.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageFileCompressor {

    public static boolean compressImage(String path, String outDir, String fileName) {
        try {
            // 解码大小
            BitmapFactory.Options opt = decodeBounds(path);
            // Example: 4000x3000 passes both checks (4000 < 6000, 3000 < 8000) and targets
            // 960x640; 1000x3000 fails (3000 is not below 2000) and goes to the full-size branch.
            if ((opt.outWidth < 2 * opt.outHeight) && (opt.outHeight < 2 * opt.outWidth)) {
                int w = opt.outWidth >= opt.outHeight ? 960
                        : 640;
                int h = opt.outWidth >= opt.outHeight ? 640
                        : 960;
                // The output path is outDir and fileName joined directly, so outDir needs its own
                // trailing separator.
                return compressToSize(path, w, h, Bitmap.CompressFormat.JPEG, 50, outDir + fileName, true);
            } else {
                Bitmap b = null;

                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPurgeable = true;
                options.inInputShareable = true;
                // This branch decodes at full resolution with no sample size; an OutOfMemoryError
                // here is caught below and returns false.
                b = BitmapFactory.decodeFile(path, options);
                if (b == null) {
                    return false;
                }
                b = rotateBitmap(b, getExifRotation(path));
                return saveBitmap(b, 50, Bitmap.CompressFormat.JPEG, outDir + fileName, true);
            }
        } catch (OutOfMemoryError e) {
            Logger.logDebugTagged("img", "OutOfMemoryError err");
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    private static boolean compressToSize(String path, int width, int height, Bitmap.CompressFormat format, int quality, String outPath, boolean saveExif) {
        boolean result = true;
        // The bounds pass fills outWidth and outHeight, then the same options object is reused for
        // the real decode once inJustDecodeBounds is cleared.
        BitmapFactory.Options decodeOptions = decodeBounds(path);
        try {
            decodeOptions.inJustDecodeBounds = false;
            decodeOptions.inSampleSize = calculateInSampleSize(decodeOptions, width, height);
            // If this decode returns null, the exception from rotating or saving it is caught here
            // or inside saveBitmap, and the call returns false.
            Bitmap bitmap = BitmapFactory.decodeFile(path, decodeOptions);
            if (saveExif) {
                bitmap = rotateBitmap(bitmap, getExifRotation(path));
            }
            result = saveBitmap(bitmap, quality, format, outPath, true);

        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    /**
     * Picks the largest power of two not above the smaller width or height ratio, so the decoded
     * image stays at least the requested size on its tighter side. Example: 4000x3000 to 960x640
     * gives ratios 4.17 and 4.69; the loop goes 1, 2, 4 and stops because 8 > 4.17, decoding at
     * 1000x750. A zero or -1 request gives 1.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        if (reqWidth == 0 || reqHeight == 0 || reqWidth == -1 || reqHeight == -1) {
            return inSampleSize;
        }

        // Raw height and width of image
        final int width = options.outWidth;
        final int height = options.outHeight;
        final double maxSize = Math.min((double) width / reqWidth,
                (double) height / reqHeight);
        while (inSampleSize * 2 <= maxSize) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }

    /**
     * Any existing file is deleted first so the new JPEG fully replaces it. The bitmap is recycled
     * only after a successful write, and any exception returns false.
     */
    private static boolean saveBitmap(Bitmap bitmap, int quality, Bitmap.CompressFormat format, String outPath, boolean recycleBitmap) {
        boolean result = true;
        File f = new File(outPath);
        try {

            // 清除已有文件
            if (f.exists()) f.delete();

            f.createNewFile();
            FileOutputStream fOut = new FileOutputStream(f);
            bitmap.compress(format, quality, fOut);
            fOut.flush();
            fOut.close();
            if (recycleBitmap) {
                bitmap.recycle();
            }
        } catch (IOException e) {
            e.printStackTrace();
            result = false;
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    /**
     * Maps the EXIF orientation tag to clockwise degrees; an unreadable file or any other tag
     * value, such as the mirrored ones, gives 0.
     */
    private static int getExifRotation(String filepath) {
        ExifInterface exif = null;
        try {
            exif = new ExifInterface(filepath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (exif != null) {
            // We only recognize a subset of orientation tag values.
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    -1)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }

        }
        return 0;
    }

    /**
     * Rotates about the bitmap's centre, so 90 and 270 swap width and height. createBitmap can
     * return its input unchanged, so the old bitmap is recycled only when a new one was made.
     */
    private static Bitmap rotateBitmap(Bitmap bitmap, int rotation) {
        if (rotation != 0) {
            Matrix matrix = new Matrix();

            matrix.reset();
            matrix.setRotate(rotation, (bitmap.getWidth() / 2), bitmap.getHeight() / 2);
            final Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                    bitmap.getHeight(), matrix, true);
            if (bitmap != rotatedBitmap) {
                bitmap.recycle();
            }
            bitmap = rotatedBitmap;
        }
        return bitmap;
    }

    /**
     * Only the bounds are decoded, so the result carries outWidth and outHeight for later sizing;
     * the recycle guard handles a non-null return.
     */
    private static BitmapFactory.Options decodeBounds(String path) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true;
        try {
            Bitmap bitmap = BitmapFactory.decodeFile(path, opt);
            if (bitmap != null) {
                bitmap.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return opt;
    }

}
