/*
 * Encodes text into a black-and-white QR code bitmap with ZXing, using UTF-8 and the highest
 * error-correction level. Returns null for empty content, a width or height not above zero, or an
 * encoding failure.
 */
package com.dw.quan.util;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

public class QrCodeUtils {

    public static Bitmap createQrCodeBitmap(String content, int width, int height) {
        Bitmap bitmap = null;

        if (TextUtils.isEmpty(content) || width <= 0 || height <= 0) {
            return null;
        }

        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");//设置字符集
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            // ZXing scales the code and its margin to at least the requested width and height, so
            // the loops below read only inside the matrix.
            BitMatrix matrix =
                    new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            int[] colors = new int[width * height];

            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        // Pixels are stored row by row at y*width+x; set modules become opaque
                        // black and the rest opaque white.
                        colors[y * width + x] = 0xff000000;
                    } else {
                        colors[y * width + x] = 0xffffffff;
                    }
                }
            }
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // The stride equals width, which matches the row-by-row packing of colors.
            bitmap.setPixels(colors, 0, width, 0, 0, width, height);

        } catch (WriterException e) {
            e.printStackTrace();
        }

        return bitmap;
    }
}
