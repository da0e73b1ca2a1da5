package com.dw.quan.MTT;

import android.util.Base64;

/**
 * Bytes as text.
 */
public class ByteCodec {

	/**
	 * Base64 of bytes; flags are those of android.util.Base64.
	 */
	public static String encodeToString(byte[] bytes, int flags) {
		// Base64.DEFAULT breaks lines every 76 characters and ends with a newline.
		return Base64.encodeToString(bytes, flags);
	}
}
