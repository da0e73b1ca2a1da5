package com.dw.quan.data.command;

import com.android.volley.VolleyError;
import com.qq.jce.wup.UniPacket;

/**
 * A command whose subclasses decode the response and handle a request error through these hooks.
 */
public class BaseDataCommand extends BaseCommand {

    @Override
    public void handleResponse(byte[] response) {
        // Subclasses override decodeResponse, so the base keeps this entry point.
        decodeResponse(response);
    }

    protected UniPacket decodeResponse(byte[] response) {
        return parseResponse(response);
    }

    @Override
    public void onError(VolleyError ve) {
        // Errors go through handleRequestError so that subclasses can override one hook.
        handleRequestError(ve);
    }

    public void handleRequestError(VolleyError ve) {
        // By default this falls back to BaseCommand's error handling.
        super.onError(ve);
    }
}
