/*
 * Implements the common request/response cycle for server commands in the "circle" module.
 * Subclasses fill in operation, callback, commandType and request in their constructors, and
 * execute() hands the request to RequestManager with this object as the response callback. A reply
 * flows through onResponse, then handleResponse, then parseResponse, which decodes a UniPacket and
 * returns it only when it carries a return code. A transport error flows through onErrorResponse,
 * then onError, then parseError, then handleError, which reports a fixed failure code.
 */
package com.dw.quan.data.command;

import com.android.volley.VolleyError;
import com.dw.quan.data.request.JceRequest;
import com.dw.quan.data.request.RequestManager;
import com.dw.quan.data.request.ResponseCallback;
import com.dw.quan.util.Logger;
import com.qq.jce.wup.UniPacket;

import java.io.Serializable;

/**
 * 公共命令基类
 */
public class BaseCommand implements ResponseCallback, IDataCommand {
    protected Command commandType;
    protected final String TAG = "DataCommand"; 
    protected final String logTag = getClass().getSimpleName();
    /**
     * All requests default to module "circle", and the request and response bodies are packed and
     * read under these two keys; subclasses normally change only operation.
     */
    protected String moduleName = "circle";
    protected String operation = "";
    protected String reqField = "stReq";
    protected String rspField = "stRsp";
    protected CommandCallback callback;
    protected JceRequest request;
    /**
     * Set when the object is created, not when it is sent, and passed unchanged to every
     * onSuccess/onFail call.
     */
    public long startTime = System.currentTimeMillis();
    protected Serializable result = null;
    private boolean canceled = false;

    @Override
    public Command getCommand() {
        return commandType;
    }

    @Override
    public void cancel() {
        // Clearing the callback makes every later response or error path skip notification,
        // because each path checks callback for null first.
        canceled = true;
        callback = null;
        request.cancel();
    }

    @Override
    public boolean execute() {
        boolean isSendSuccess = false;
        try {
            // Any exception from sending is swallowed, so the caller only sees false.
            isSendSuccess = RequestManager.getInstance().send(request, this);
        } catch (Exception e) {
            
        }
        return isSendSuccess;
    }

    @Override
    public boolean isCanceled() {
        return canceled;
    }

    @Override
    public void onResponse(byte[] response) {
        handleResponse(response);
    }

    public void handleResponse(byte[] response) {
        parseResponse(response);
    }

    @Override
    public void onErrorResponse(VolleyError ve) {
        onError(ve);
    }

    public void onError(VolleyError ve) {
        parseError(ve);
    }

    public void parseError(VolleyError ve) {
        handleError(ve);
    }

    @Override
    public long getStartTime() {
        return startTime;
    }

    @Override
    public Serializable getResult() {
        return result;
    }
    
    public void setResult(Serializable result) {
        this.result = result;
    }
    
    public int parseRetCode(UniPacket packet) {
        // Reads the return code stored under the empty key, using Integer 0 as the type proxy.
        return packet.getByClass("", Integer.valueOf(0)).intValue();
    }

    protected UniPacket parseResponse(byte[] response) {
        UniPacket uniPacket = new UniPacket();
        // Decode errors and OutOfMemoryError are only printed. The packet may stay empty, and the
        // return-code lookup below then decides the outcome.
        try {
            uniPacket.setEncodeName("utf-8");
            uniPacket.decode(response);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }

        Integer retCode = uniPacket.getByClass("", Integer.valueOf(0));
        // A missing code is reported as -9999 and null is returned, so overriding methods must
        // treat null as already reported.
        if (retCode == null) {
            retCode = -9999;
            if (callback != null) {
                callback.onFail(this, startTime, retCode);
            }
            Logger.logErrorTagged(TAG, logTag + " -- fail,retCode == null");
            return null;
        } else {
            return uniPacket;
        }
    }

    public void handleError(VolleyError ve) {
        if (callback != null) {
            // Every transport error maps to the fixed code 100001, whatever kind of Volley error
            // it is.
            callback.onFail(this, startTime, 100001);
        }
        Logger.logErrorTagged(TAG, logTag + " -- onErrorResponse -- msg :" + ve.getMessage());
    }
}
