/*
 * Holds what HttpConnector.execute learns from one HTTP reply: the status, content length, gzip
 * flag, Content-Disposition and Location headers, the raw HttpResponse and the counting body
 * stream. HttpConnector fills it through the setters in readHeaders and then attaches the stream.
 * StreamDownloader reads it back through the getters.
 */
package com.dw.quan.download;

import org.apache.http.HttpResponse;

public class DownloadResponse {

    private CountingInputStream stream;

    private String fileName;
    private String contentDisposition;
    private boolean gzipped;
    private long contentLength;
    private int statusCode;

    public HttpResponse response;

    /**
     * The RangeRequest argument is not stored. Status and length start at -1, which marks them
     * unset until readHeaders runs; fileName and stream start null.
     */
    public DownloadResponse(RangeRequest rangeRequest){
        this.contentDisposition = null;
        this.gzipped = false;
        this.contentLength = -1;
        this.statusCode = -1;
    }

    public CountingInputStream getStream() {
        return stream;
    }

    public void setStream(CountingInputStream stream) {
        this.stream = stream;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    public long getContentLength() {
        return contentLength;
    }

    public void setGzipped(boolean gzipped) {
        this.gzipped = gzipped;
    }

    public boolean isGzipped() {
        return gzipped;
    }

    /**
     * The Location header of the reply, which a redirect sets; null when the reply has none.
     */
    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getContentDisposition() {
        return contentDisposition;
    }

    public void setContentDisposition(String contentDisposition) {
        this.contentDisposition = contentDisposition;
    }

}
