/*
 * Writes shorts and ints into a byte array most significant byte first, turns text into UTF-8
 * bytes (null gives an empty array), and renders bytes as lowercase hex digits, two per byte.
 */
package com.dw.quan.util;

/**
 * Big-endian byte helpers.
 */
public class ByteUtil {

	public static void putShort(byte[] buffer, int offset, short value) {
		buffer[offset] = (byte) (value >> 8);
		buffer[offset + 1] = (byte) value;
	}

	public static void putInt(byte[] buffer, int offset, int value) {
		for (int i = 0; i < 4; i++) {
			// Shifts are 24, 16, 8 and 0 for i from 0 to 3, so 0x01020304 lands as bytes 01 02 03
			// 04.
			buffer[offset + i] = (byte) (value >> (24 - 8 * i));
		}
	}

	public static byte[] toByteArray(String text) {
		return text == null ? new byte[0] : text.getBytes(java.nio.charset.Charset.forName("UTF-8"));
	}

	public static String toHexString(byte[] bytes) {
		StringBuilder sb = new StringBuilder(bytes.length * 2);
		for (byte b : bytes) {
			// Masking with 0xf drops the sign bits of the shift, so byte -1 gives "ff".
			sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
		}
		return sb.toString();
	}
}
