/*
 * Combines Volley's byte-array success listener and error listener so a single object can serve as
 * both.
 */
package com.dw.quan.data.request;

import com.android.volley.Response;

public interface ResponseCallback extends Response.ErrorListener, Response.Listener<byte[]> {

}
