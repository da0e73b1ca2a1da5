package com.dw.quan.MTT;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Symmetric encryption with a caller's key. Output is the random IV followed by the cipher text.
 */
public class CryptoUtils {

	/**
	 * AES in CBC mode with PKCS#5 padding; the key must be 16, 24 or 32 bytes long.
	 */
	public static final int AES = 1;

	/**
	 * The app's own key, for device data it sends.
	 */
	public static final byte[] KEY = "dw.quan.cryptkey".getBytes();

	/**
	 * The AES block size; the IV written in front of every output is this long.
	 */
	private static final int IV_LENGTH = 16;

	/**
	 * Encrypts data with key; returns null when it cannot.
	 */
	public static byte[] encrypt(byte[] key, byte[] data, int type) {
		// A key of the wrong length also gives null, through the catch below.
		if (key == null || data == null || type != AES) {
			return null;
		}
		try {
			byte[] iv = new byte[IV_LENGTH];
			// A fresh random IV on every call, so the same data encrypts differently each time.
			new SecureRandom().nextBytes(iv);
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
			byte[] body = cipher.doFinal(data);
			// For example, 20 bytes of data pad to 32, so the output is 16 + 32 = 48 bytes.
			byte[] out = new byte[IV_LENGTH + body.length];
			System.arraycopy(iv, 0, out, 0, IV_LENGTH);
			System.arraycopy(body, 0, out, IV_LENGTH, body.length);
			return out;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Decrypts what encrypt made with the same key; returns null when the data is not such.
	 */
	public static byte[] decrypt(byte[] key, byte[] data, int type) {
		// Data no longer than the IV alone cannot hold any cipher text.
		if (key == null || data == null || type != AES || data.length <= IV_LENGTH) {
			return null;
		}
		try {
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(data, 0, IV_LENGTH));
			return cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
		} catch (Exception e) {
			return null;
		}
	}
}
