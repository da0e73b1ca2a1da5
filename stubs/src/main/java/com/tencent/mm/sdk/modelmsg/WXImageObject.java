// Stand-in for the WeChat open SDK (com.tencent.mm.sdk), written for this project from the app's calls (not the SDK's code).
package com.tencent.mm.sdk.modelmsg;

import android.graphics.Bitmap;
import android.os.Bundle;

import java.io.ByteArrayOutputStream;

/**
 * A shared image, kept as PNG bytes.
 */
public class WXImageObject implements WXMediaMessage.IMediaObject {
    private static final String KEY_DATA = "_wxstandin_image_data";

    public byte[] imageData;

    public WXImageObject() {
    }

    /** Encodes {@code bitmap} as PNG; imageData stays null if that fails. */
    public WXImageObject(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            imageData = out.toByteArray();
        } catch (RuntimeException e) {
            imageData = null;
        }
    }

    @Override
    public int type() {
        return TYPE_IMAGE;
    }

    @Override
    public void serialize(Bundle bundle) {
        bundle.putByteArray(KEY_DATA, imageData);
    }

    @Override
    public void unserialize(Bundle bundle) {
        imageData = bundle.getByteArray(KEY_DATA);
    }
}
