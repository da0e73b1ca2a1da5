package com.dw.quan.MTT;

/**
 * Encrypts and decrypts push command bodies with one key.
 */
public class JceEncoder {

	private final byte[] key;

	public JceEncoder(byte[] key) {
		// The array is kept, not copied, so changing it afterwards changes the key.
		this.key = key;
	}

	public byte[] encode(byte[] data) {
		return CryptoUtils.encrypt(key, data, CryptoUtils.AES);
	}

	/**
	 * Returns null when data was not encoded with this key.
	 */
	public byte[] decode(byte[] data) {
		return CryptoUtils.decrypt(key, data, CryptoUtils.AES);
	}
}
