package com.dw.quan.MTT;

import android.util.Base64;

/**
 * Bytes as text that fits in a link: URL-safe Base64 on one line.
 */
public class ByteEncoder {

	public static String encode(byte[] bytes) {
		// Every 3 bytes give 4 characters, and '=' padding is kept.
		return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP);
	}
}
