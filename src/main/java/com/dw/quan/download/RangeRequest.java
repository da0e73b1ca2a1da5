/*
 * Builds the HttpGet for one download attempt with fixed browser-like headers and identity
 * encoding. When rangeStart is not negative, it also adds a Range header built from the start and
 * length.
 */
package com.dw.quan.download;

import org.apache.http.client.methods.HttpGet;

/**
 * 请求
 */
public class RangeRequest {

    private String url;

    public HttpGet request;

    /**
     * Shared by every request and returned by getUserAgent.
     */
    private static String userAgent = "Mozilla/5.0 (Linux; U; Android 4.0.2; zh-tw; Galaxy Nexus Build/ICL53F) AppleWebKit/534.30 (KHTML like Gecko) Version/4.0 Mobile Safari/534.30";

    public RangeRequest(String url, long rangeStart, long rangeLength) {
        this.url = url;
        request = new HttpGet(url);

        request.setHeader("Connection", "keep-alive");
        request.setHeader("Cache-Control", "max-age=0");
        request.setHeader("Accept-Language", "zh-cn,zh;q=0.8");
        request.setHeader("Accept-Charset", "GBK,utf-8;q=0.7,*;q=0.3");
        request.setHeader("Accept-Encoding", "identity");

        // Example: start 100 and length 50 give bytes=100-150. Start 100 and length 0 give
        // bytes=100-, which is open ended. A negative start sends no Range header, whatever the
        // length.
        String range = "";
        if (rangeStart >= 0){
            range += (rangeStart + "");
        }
        range += "-";
        if (rangeLength > 0) {
            range += ((rangeStart < 0 ? 0 : rangeStart) + rangeLength) + "";
        }
        if (rangeStart >= 0){
            request.setHeader("Range", "bytes=" + range);
        }

        request.setHeader("User-Agent", getUserAgent());
    }

    public String getUrl() {
        return this.url;
    }

    public static String getUserAgent() {
        return userAgent;
    }

}
