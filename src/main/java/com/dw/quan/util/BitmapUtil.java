package com.dw.quan.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Scaling and encoding of bitmaps.
 */
public class BitmapUtil {

	/**
	 * A bitmap that can still be drawn.
	 */
	public static boolean isValid(Bitmap bitmap) {
		// Null and recycled bitmaps are treated alike, so callers need only this one check before
		// drawing or encoding.
		return bitmap != null && !bitmap.isRecycled();
	}

	public static Bitmap scaleBitmap(Bitmap source, int width, int height) {
		return scaleBitmap(source, width, height, false);
	}

	/**
	 * The source scaled to width x height (at least 1 x 1); with recycleSource the source is
	 * recycled when a new bitmap was made.
	 */
	public static Bitmap scaleBitmap(Bitmap source, int width, int height, boolean recycleSource) {
		// Math.max keeps a zero or negative size from reaching createScaledBitmap, which rejects
		// sizes below 1; 0 x 50 becomes 1 x 50.
		Bitmap scaled = Bitmap.createScaledBitmap(source, Math.max(1, width), Math.max(1, height), true);
		// createScaledBitmap can return the source itself when the size is unchanged, and
		// recycling it then would hand back a dead bitmap.
		if (recycleSource && scaled != source) {
			source.recycle();
		}
		return scaled;
	}

	/**
	 * The bitmap as PNG, or null when it cannot be encoded.
	 */
	public static byte[] toByteArray(Bitmap bitmap) {
		return compress(bitmap, Bitmap.CompressFormat.PNG, 100);
	}

	/**
	 * The bitmap as JPEG of quality 85, for uploads; null when it cannot be encoded.
	 */
	public static byte[] compressToBytes(Bitmap bitmap) {
		return compress(bitmap, Bitmap.CompressFormat.JPEG, 85);
	}

	private static byte[] compress(Bitmap bitmap, Bitmap.CompressFormat format, int quality) {
		// A recycled bitmap cannot be compressed, so it yields null, as a failed encoding does.
		if (!isValid(bitmap)) {
			return null;
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		if (!bitmap.compress(format, quality, out)) {
			return null;
		}
		return out.toByteArray();
	}
}
