/*
 * Owns one minimum-priority background HandlerThread for image work and a Handler on the main
 * looper; decoded images are posted back through getMainHandler. The thread starts when the
 * singleton is first created, while both handlers are created lazily on first use. getLooper waits
 * until the started thread has its looper, so the worker handler is always bound to a running
 * thread.
 */
package com.dw.quan.image;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class ImageThread {

    private static ImageThread instance;
    private Handler workerHandler;
    private Handler mainHandler;
    private HandlerThread workerThread;

    public static ImageThread getInstance() {
        if (instance == null) {
            instance = new ImageThread();
            instance.startThread();
        }
        return instance;
    }

    private void startThread() {
        workerThread = new HandlerThread("ImageCropThread", Thread.MIN_PRIORITY);
        workerThread.start();
        workerHandler = null;
    }

    /**
     * Changes the Java priority of the worker thread, which starts at Thread.MIN_PRIORITY.
     */
    public void setPriority(final int priority) {
        if (instance != null) {
            workerThread.setPriority(priority);
        }
    }

    public Handler getWorkerHandler() {
        if (workerHandler == null) {
            workerHandler = new Handler(workerThread.getLooper());
        }
        return workerHandler;
    }

    /**
     * A null runnable is ignored instead of being posted.
     */
    public void postToWorker(final Runnable r) {
        if (r != null)
            getWorkerHandler().post(r);
    }

    public Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }
}
