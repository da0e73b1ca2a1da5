/*
 * Computes MD5 digests of a string, a byte array or a file and returns them as hex text through
 * ByteUtil.toHexString. The string and file variants return null on null input, a missing or
 * unreadable file, or a caught failure.
 */
package com.dw.quan.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {

    /**
     * MD5 String
     */
    public static String md5String(String string) {
        String encryptStr = null;
        try {
            if (string != null) {
                // getBytes uses the platform default charset, so the digest of non-ASCII text
                // depends on that charset.
                byte[] target = string.getBytes();
                MessageDigest mdEcrypt = MessageDigest.getInstance("MD5");
                mdEcrypt.update(target);
                // Any exception, including a missing algorithm, leaves the result null.
                encryptStr = ByteUtil.toHexString(mdEcrypt.digest());
            }
        } catch (Exception e) {
        }
        return encryptStr;
    }

    /**
     * MD5 byte[]
     */
    public static String md5Bytes(byte[] bytes) {
        try {
            // Only NoSuchAlgorithmException is caught here.
            return ByteUtil.toHexString(MessageDigest.getInstance("MD5").digest(bytes));
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    /**
     * md5 File
     */
    public static String md5File(File file) {
        String encryptStr = null;
        FileInputStream fileInputStream = null;
        try {
            MessageDigest messageDigest = null;
            try {
                messageDigest = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            fileInputStream = new FileInputStream(file);
            // The file is read in 8 KB chunks, so large files are hashed without being loaded
            // whole; only the bytes each read reports are fed in.
            byte[] buffer = new byte[8192];
            int length;
            while ((length = fileInputStream.read(buffer)) != -1) {
                messageDigest.update(buffer, 0, length);
            }
            encryptStr = ByteUtil.toHexString(messageDigest.digest());
        } catch (FileNotFoundException e) {
        } catch (IOException e) {
        } finally {
            // The stream is closed in finally, whether hashing finished or an exception was
            // caught.
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return encryptStr;
    }
}
