/*
 * Queues multi-file upload tasks and runs at most two at a time, each on its own scheduler thread,
 * then reports each outcome on the main thread. addTask gives a task to the first idle scheduler
 * and creates the second scheduler the first time it is needed. If neither scheduler is idle, the
 * task waits in the waiting queue. The task itself posts message 1 (done) or 2 (failed) to the
 * main-thread handler. The handler removes the task from the running queue, calls its listener and
 * pulls the next waiting task through scheduleNext. Schedulers also ask for scheduleNext when they
 * turn idle. Idle is scheduler state 1.
 */
package com.dw.quan.upload;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.dw.quan.util.Logger;

import java.util.ArrayList;

public class UploadManager {
    
    /**
     * Incremented before use, so the first task gets id 1 and later tasks get 2, 3 and so on.
     */
    private int taskCounter = 0;
    
    /**
     * waitingQueue holds tasks not yet given to a scheduler. runningQueue holds tasks that have
     * been, until their result message arrives.
     */
    private ArrayList<UploadTask> waitingQueue = null;
    private ArrayList<UploadTask> runningQueue = null;

    private UploadScheduler scheduler1 = null;
    /**
     * Stays null until the first addTask that finds scheduler1 busy.
     */
    private UploadScheduler scheduler2 = null;

    /**
     * Runs on the main looper, so listener callbacks reach the UI thread. msg.obj is the
     * UploadTask that posted the message.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch(msg.what) {
            case 1:  // 上传成功 arg1: uploadedSize arg2:totalSize
                UploadTask ut = (UploadTask) msg.obj;
                
                // The task is removed before its listener runs, so a listener that calls
                // hasRunningTasks no longer counts it.
                removeTask(ut.getId());
                
                if(ut.getListener() != null){
                    ut.getListener().onCompletion(ut, msg.arg1, msg.arg2);
                }
                
                // 切换下一个task
                scheduleNext();
                Logger.logVerboseTagged("fileupload", " all file upload complete..");
                break;
            case 2: // 上传失败 arg2: errorcode 
                ut = (UploadTask)msg.obj;
                removeTask(ut.getId());
                
                if(ut.getListener() != null){
                    ut.getListener().onError(ut, msg.arg2);
                }
                
                // 切换下一个task
                scheduleNext();
                Logger.logVerboseTagged("fileupload", " upload file error happens..");
                break;
            default:
                throw new IllegalStateException("Unknown message type: " + msg.what);
            }
        } 
    };
    
    private static volatile UploadManager instance;
    
    /**
     * Creates the instance once, under the class lock. init then builds both queues and starts the
     * thread for scheduler1.
     */
    public static UploadManager getInstance() {
        if (instance == null) {
            synchronized (UploadManager.class) {
                if (instance == null) {
                    instance = new UploadManager();
                    instance.init();
                }
            }
        }
        
        return instance;
    }
    
    private void init() {
        waitingQueue = new ArrayList<UploadTask>();
        runningQueue = new ArrayList<UploadTask>();
        
        HandlerThread ht1 = new HandlerThread("fileuploaderthread1", Thread.MAX_PRIORITY);
        ht1.start();
        scheduler1 = new UploadScheduler(ht1.getLooper());
    }
    
    private int nextTaskId() {
        this.taskCounter ++;
        return taskCounter;
    }
  
    public Handler getHandler(){
    	return handler;
    }
    
    public int addTask(String pid, ArrayList<String> filelist, int type, 
            UploadTask.UploadListener listener) {
        
        Logger.logVerboseTagged("fileupload", "**addTask** pid="+pid+",filelist="+filelist+",type="+type);
        UploadTask task = new UploadTask(nextTaskId(), pid, filelist, type, listener);
        
        // assignTask marks the scheduler busy before it returns. An addTask right after this one
        // therefore goes to scheduler2 or to the waiting queue.
        if(scheduler1.getState() == 1){
            scheduler1.assignTask(task);
            runningQueue.add(task);
            Logger.logVerboseTagged("fileupload", " -- start scheduler1 -- ");
        }else{
            if (scheduler2 == null) {
                HandlerThread ht2 = new HandlerThread("fileuploaderthread2", Thread.MAX_PRIORITY);
                ht2.start();
                scheduler2 = new UploadScheduler(ht2.getLooper());
            }
            
            if(scheduler2.getState() == 1){
                scheduler2.assignTask(task);
                runningQueue.add(task);
                Logger.logVerboseTagged("fileupload", " -- start scheduler2 -- ");
            }else{
                // A task can only reach the waiting queue after scheduler2 exists.
                waitingQueue.add(task);
                Logger.logErrorTagged("fileupload", "!!!!schedulers are all busy,just wait....");
            }
        }
        
        return task.getId();
    }
    
    /**
     * Searches only the running queue and removes the first match. Returns false for a waiting
     * task or an unknown id.
     */
    public boolean removeTask(int taskId) {
        boolean res = false;
        for(int i=0; i<runningQueue.size(); i++){
            if(runningQueue.get(i).getId() == taskId){
                runningQueue.remove(i);
                res = true;
                break;
            }
        }
        return res;
    }
    
    
    public void scheduleNext(){
        if(waitingQueue == null || waitingQueue.size() == 0)
            return;
        else{
            // Hands on at most one task per call. If neither scheduler is idle, the task goes back
            // to the head so queue order is kept.
            UploadTask tc = waitingQueue.remove(0);
            if(tc != null){
                if(scheduler1.getState() == 1){
                    scheduler1.assignTask(tc);
                    runningQueue.add(tc);
                }else if(scheduler2.getState() == 1){
                    scheduler2.assignTask(tc);
                    runningQueue.add(tc);
                }else{
                    waitingQueue.add(0, tc);
                }
            }
        }
    }

    public boolean hasRunningTasks(){
        return (runningQueue != null && runningQueue.size()>0);
    }
}
