/*
 * Downloads one URL into a file on its own thread and reports through a DownloadListener. Each
 * pass of the loop builds a RangeRequest from url, rangeStart and remaining and runs it on a fresh
 * HttpConnector. For a 200 or 206 reply it copies the body into saveDir/fileName in 8 KB chunks
 * while advancing the range. Redirects swap the url and loop, thrown exceptions sleep and loop
 * again, and status, file or write failures stop with an error code. Set the listener, directory
 * and name before start, since the worker thread reads them.
 */
package com.dw.quan.download;

import com.dw.quan.util.DeviceInfo;
import com.dw.quan.util.FileNameUtils;
import com.dw.quan.util.StorageUtils;

import org.apache.http.HttpStatus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 下载器
 */
public class StreamDownloader {

    /**
     * Evaluated once when the class loads, and used whenever no saveDir was set.
     */
    final public static String defaultSaveDir = StorageUtils.getVoiceDir();

    public interface DownloadListener{

        /**
         * 下载开始
         * @param callback
         * @param size 总大小
         */
        public void onStart(StreamDownloader callback, long size);

        /**
         * 下载暂停
         * @param callback
         * @param progress 已下载大小
         * @param total 文件大小
         */
        public void onPause(StreamDownloader callback, long progress, long total);

        /**
         * 下载结束
         * @param callback
         * @param size 总大小
         */
        public void onComplete(StreamDownloader callback, long size);

        /**
         * 下载过程中
         * @param callback
         * @param progress 已下载大小
         * @param total 文件大小
         */
        public void onProgress(StreamDownloader callback, long progress, long total);

        /**
         * 下载失败结束
         * @param callback
         * @param code 错误码
         */
        public void onError(StreamDownloader callback, int code);

    }

    /**
     * Set from the caller's thread and read on the worker thread; volatile makes a later
     * setListener call visible there.
     */
    private volatile DownloadListener listener;

    private HttpConnector connector;
    private RangeRequest request;
    private CountingInputStream bodyStream;
    private DownloadResponse response;
    private File outputFile;

    /**
     * Checked before the first attempt, after each reply arrives and before each chunk is read.
     * When it is seen, the download reports a pause rather than an error.
     */
    private boolean cancelled = false;
    /**
     * Counts only attempts that threw; redirects never raise it.
     */
    private int retryCount = 0;

    private int lastStatus = -1;
    private int resumeOffset = 0;
    private int connectTimeout = 20000;
    private int readTimeout = 30000;
    private long totalLength;
    private long progress;
    private long startTime = -1;
    private int statusCode;


    private String url;

    private String saveDir = null;
    private String fileName = null;

    //续传的起始位置
    private long rangeStart;
    //续传的字节长度
    private long remaining;

    /**
     * Only stores its arguments, and nothing runs until start. A negative rangeStart requests the
     * whole resource without a Range header.
     */
    public StreamDownloader(String url, long rangeStart, long remaining) {
        this.rangeStart = rangeStart;
        this.remaining = remaining;
        this.url = url;
    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    public void setSaveDir(String saveDir) {
        this.saveDir = saveDir;
    }

    public void setFileName(String name) {
        this.fileName = name;
    }

    /**
     * Valid only once download has built a request. It then gives the URL of the latest attempt,
     * which after a redirect is the Location target.
     */
    public String getUrl() {
        return request.getUrl();
    }

    /**
     * 启动下载线程
     */
    public void start() {

        // download runs on this new thread, so every listener callback arrives off the caller's
        // thread.
        Thread thread = new Thread("----SmttStreamDownloader----") {

            @Override
            public void run() {
                download();
            }
        };
        thread.start();
    }

    /**
     * 下载
     */
    private void download() {
        // These counters reset on each download call, but rangeStart and remaining do not, so they
        // keep any offset already reached.
        retryCount = 0;
        totalLength = 0;
        progress = 0;

        //下载开始前先检查是否已经cancelled
        if (cancelled) {
            listener.onPause(this, progress, totalLength);
            return;
        }

        Thread.currentThread().setPriority(Thread.NORM_PRIORITY);

        startTime = System.currentTimeMillis();

        while (true) {

            // Each attempt gets a fresh connector, but the HttpClient beneath it is static, so the
            // timeouts set next reach every downloader.
            connector = new HttpConnector();
            FileOutputStream fileOutputStream = null;
            try {
                connector.setTimeouts(connectTimeout, this.readTimeout);

                // Built from the current url, rangeStart and remaining, so an attempt after a
                // failure resumes where the last write stopped.
                request = new RangeRequest(url, rangeStart, remaining);

                response = connector.execute(request);

                int status = response.getStatusCode();

                // A cancel that arrives while the request was in flight is honoured before
                // anything is written or onStart fires.
                if (cancelled) {
                    if (connector != null) {
                        connector.cancel();
                        connector = null;
                    }
                    if (listener != null) {
                        listener.onPause(this, progress, totalLength);
                    }
                    return;
                }

                //打开失败返回页面
                statusCode = status;
                // Only 200 and 206 are written. Statuses 300 to 307 retry with the redirect's
                // Location as the new URL, which never counts toward the retry limit.
                if (statusCode != 200 && statusCode != 206) {
                    if (statusCode >= HttpStatus.SC_MULTIPLE_CHOICES && statusCode <= HttpStatus.SC_TEMPORARY_REDIRECT) {
                        // A reply without a Location gives a null URL, and the next RangeRequest
                        // then fails inside the try, which uses up a retry.
                        url = response.getFileName();
                        continue;
                    } else {
                        // Any other status, for example 404 or 500, ends the download with code 4
                        // and no retry.
                        if (listener != null) {
                            listener.onError(this, 4);
                        }
                        return;
                    }
                }

                // Resolved only once: later attempts and redirects reuse the same directory and
                // name, so resumed bytes go to the same file.
                if (saveDir == null) {
                    saveDir = defaultSaveDir;
                }
                if (fileName == null) {
                    String contentDisposition = response.getContentDisposition();
                    // The hashed name comes from this attempt's URL, which after a redirect is the
                    // Location target, together with any Content-Disposition.
                    String hashedFileName = FileNameUtils.getHashedFileName(request.getUrl(), contentDisposition);
                    if (hashedFileName == null) {
                        //直接从链接中取出名字
                        setFileName(FileNameUtils.getFileNameFromUrl(request.getUrl()));
                    } else {
                        setFileName(hashedFileName);
                    }
                }

                try {
                    //创建目录
                    File dir = new File(saveDir);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }

                    outputFile = new File(saveDir, fileName);
                    if (!outputFile.exists()) {
                        outputFile.createNewFile();
                    }
                    // Opens in append mode for a 206 reply, so bytes resumed after a retry land
                    // after those already written. A 200 reply carries the whole body, so the
                    // file is then rewritten from the start.
                    fileOutputStream = new FileOutputStream(outputFile, statusCode == 206);
                } catch (Exception ex) {
                    // Failing to create or open the file ends the download with code 3, without a
                    // retry.
                    ex.printStackTrace();

                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    if (listener != null) {
                        listener.onError(this, 3);
                    }
                    return;
                }

                //建立链接成功后把状态标识为开始
                totalLength = response.getContentLength();
                // For a 206 reply the length covers only the remaining part, and progress restarts
                // at 0, so both values describe this attempt rather than the whole file.
                progress = 0;
                if (listener != null) {
                    listener.onStart(this, totalLength);
                }

                // Null when HttpConnector could not open the body. The write block is then
                // skipped, and the loop ends after the file is closed.
                bodyStream = response.getStream();

                //写文件
                if (bodyStream != null) {

                    byte[] buffer = new byte[8 * 1024];

                    while (true) {

                        if (cancelled) {
                            break;
                        }

                        // A return of -1 marks the end of the stream, and 0 is treated as the end
                        // too.
                        int read = bodyStream.readCounted(buffer, 0, buffer.length);

                        if (read <= 0) {
                            break;
                        }

                        try {
                            fileOutputStream.write(buffer, 0, read);
                            fileOutputStream.flush();
                        } catch (IOException ex) {
                            if (listener != null) {
                                // A failed write is a storage error and is not retried. It is code
                                // 2 when DeviceInfo reports less than 2 * 1024 available,
                                // otherwise code 3.
                                if (DeviceInfo.getAvailableStorageSize() < 2 * 1024) {
                                    listener.onError(this, 2);
                                } else {
                                    listener.onError(this, 3);
                                }
                            }

                            if (fileOutputStream != null) {
                                fileOutputStream.close();
                                fileOutputStream = null;
                            }
                            connector.cancel();
                            return;
                        }

                        // rangeStart and remaining move together, so their sum, the requested end,
                        // stays fixed across retries. For example, start 0 and remaining 1000
                        // become 300 and 700 after 300 bytes, still ending at 1000.
                        rangeStart += read;
                        remaining -= read;
                        progress += read;

                        if (listener != null) {
                            listener.onProgress(this, progress, totalLength);
                        }
                    }

                    // On a clean end, totalLength is replaced by the bytes actually received in
                    // this attempt, and onComplete reports that count.
                    if (cancelled) {
                        connector.cancel();
                        if (listener != null) {
                            listener.onPause(this, progress, totalLength);
                        }
                    } else if (listener != null) {
                        totalLength = progress;
                        if (connector != null) {
                            connector.cancel();
                            connector = null;
                        }

                        listener.onComplete(this, totalLength);
                    }
                }

                if (fileOutputStream != null) {
                    fileOutputStream.close();
                    fileOutputStream = null;
                }

                if (connector != null) {
                    connector.cancel();
                    connector = null;
                }

                // Reaching this line, whether the download completed, paused or had no stream,
                // leaves the retry loop for good.
                break;

            } catch (Exception error) {

                // Exceptions from the request, the headers or the reads land here. Up to five
                // retries follow, each after a 5 second sleep, so there are six attempts in all
                // before onError with code 1.
                error.printStackTrace();

                //重试次数小于五次
                if (retryCount < 5) {
                    //等待5秒钟
                    try {
                        Thread.sleep(5000);
                    } catch (InterruptedException e) {
                    }
                    retryCount++;
                } else {
                    //失败，向监听器发出事件
                    if (listener != null) {
                        listener.onError(this, 1);
                    }
                    break;
                }
            } finally {

                // Runs on every path, including continue and return, so the file is closed and the
                // connector released before the next attempt.
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                // cancel throws when the request was never built, e.g. after a redirect.
                if (connector != null) {
                    try {
                        connector.cancel();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    connector = null;
                }

            }
        }
    }

}
