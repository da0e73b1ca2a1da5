package com.dw.quan.data.request;

import com.android.volley.i;

/**
 * One object serves as both the error listener and the byte-array response listener of a request.
 */
public interface ResponseCallback extends i.a, i.b<byte[]> {

}
