/*
 * Runs image decode jobs on two background HandlerThreads, which start when the singleton is first
 * created, and posts results to the main looper. Decode jobs are spread over the two threads by an
 * integer taken modulo 2.
 */
package com.dw.quan.publisher.pic;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;

public class ThreadManager {
	
	private static ThreadManager instance;

	public static ThreadManager getInstance() {
		if (instance == null) {
			instance = new ThreadManager();
			instance.startThreads();
		}
		return instance;
	}

	private Handler[] handlers;
	private HandlerThread[] threads;

	private ThreadManager() {
		threads = new HandlerThread[2];
		handlers = new Handler[threads.length];
	}

	private void startThreads() {
		threads[0] = new HandlerThread("picdecode", Process.THREAD_PRIORITY_BACKGROUND);
		threads[0].start();
		threads[1] = new HandlerThread("picdecode", Process.THREAD_PRIORITY_BACKGROUND);
		threads[1].start();
	}

	/**
	 * Creates each thread's handler lazily. HandlerThread.getLooper waits until that thread's
	 * looper exists. Example: i 7 uses thread 1. postDecode rejects a negative i before this
	 * point, because Java's remainder would then be negative.
	 */
	public Handler getHandler(int i) {
		int h = i % 2;
		if (handlers[h] == null) {
			handlers[h] = new Handler(threads[h].getLooper());
		}
		return handlers[h];
	}

	public void postDecode(Runnable r, int i) {
		if (r == null || i < 0) {
			return;
		}
		Handler h = getHandler(i);
		if(h!=null){
			h.post(r);
		}
	}

	private Handler mainHandler;
	public Handler getMainHandler() {
		if (mainHandler == null)
			mainHandler = new Handler(Looper.getMainLooper());
		return mainHandler;
	}

	public void postToMain(Runnable r){
		if(r==null){
			return;
		}
		Handler handler = getMainHandler();
		handler.post(r);
	}
	
}
