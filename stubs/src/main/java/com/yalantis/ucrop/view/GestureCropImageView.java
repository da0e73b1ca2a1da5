// Stand-in for the uCrop library (com.yalantis.ucrop), written for this project from the app's calls (not the library's code).
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;

/**
 * Shows the picture behind the crop overlay, fitted into the view.
 */
public class GestureCropImageView extends ImageView {
    private static final int MAX_SIDE = 2048;

    public GestureCropImageView(Context context) {
        this(context, null);
    }

    public GestureCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    /**
     * Loads the picture at imageUri (file:// or content://); outputUri is where a crop would be
     * saved and is not needed to show it.
     */
    public void setImageUri(Uri imageUri, Uri outputUri) throws Exception {
        // Decodes on the calling thread before returning, unlike uCrop, which loads the picture in
        // the background.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        InputStream in = getContext().getContentResolver().openInputStream(imageUri);
        BitmapFactory.decodeStream(in, null, options);
        in.close();
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        in = getContext().getContentResolver().openInputStream(imageUri);
        Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
        in.close();
        if (bitmap == null) {
            throw new IllegalArgumentException("Cannot decode " + imageUri);
        }
        setImageBitmap(bitmap);
    }
}
