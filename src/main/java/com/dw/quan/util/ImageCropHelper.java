/*
 * Wraps the uCrop library for image cropping. startCrop opens the crop screen with PNG output
 * written to a fixed cache file. The caller passes the returned intent to handleCropResult, which
 * forwards the output URI to ResultActivity, or to handleCropError, which shows a toast.
 */
package com.dw.quan.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.Toast;

import com.dw.quan.imagecrop.ResultActivity;
import com.yalantis.ucrop.UCrop;

import java.io.File;

public class ImageCropHelper {

    public static void startCrop(final Activity activity, Uri uri) {
        // Because the file name is fixed, each crop overwrites the previous output.
        final UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(activity.getCacheDir(), "tmp.png")));
        // identity returns the same instance, so this only applies the default options before
        // launching.
        withDefaultOptions(identity(uCrop)).start(activity);
    }

    public static void handleCropResult(final Activity activity, Intent result, int requestCode) {
        final Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {
            Intent intent = new Intent(activity, ResultActivity.class);
            intent.setData(resultUri);
            // The same requestCode is used for ResultActivity, so the caller's result handler
            // receives it again.
            activity.startActivityForResult(intent, requestCode);
        } else {
            CommonUtils.showToast("error while croping image");
        }
    }

    public static void handleCropError(Activity activity, Intent result) {
        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            //显示错误Toast
            Toast.makeText(activity, cropError.getMessage(), Toast.LENGTH_LONG).show();

            CommonUtils.showToast("cropError.getMessage()");
        } else {
            CommonUtils.showToast("handle image crop error");
        }
    }

    /**
     * 设置默认的图片裁切参数
     */
    private static UCrop withDefaultOptions(UCrop uCrop) {
        final UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        // Android ignores the quality value for PNG, which is lossless.
        options.setCompressionQuality( 98);
        options.setHideBottomControls(false);
        // Crop frame shape cannot be changed freely, and the bottom controls stay visible.
        options.setFreeStyleCropEnabled(false);

        return uCrop.withOptions(options);
    }

    private static UCrop identity(UCrop uCrop) {
        return uCrop;
    }
}
