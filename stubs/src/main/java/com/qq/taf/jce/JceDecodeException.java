// Stand-in for the Tencent JCE/WUP library, written for this project (not the original code).
package com.qq.taf.jce;

/** Thrown when encoded data is malformed or a required tag is missing. */
public class JceDecodeException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public JceDecodeException(String message) {
        super(message);
    }

    public JceDecodeException(String message, Throwable cause) {
        super(message, cause);
    }
}
