/*
 * Drives one UploadTask at a time on its own looper thread, turning each step into a message so
 * file reading and command sending stay off the main thread. assignTask marks the scheduler busy
 * and posts message 0, which prepares the first file and sends its first chunk. As a
 * CommandCallback it receives each chunk's result and reposts it to the same thread as message 1
 * (sent) or 2 (failed). From there the task sends the next chunk, resends the file or fails. After
 * each step, updateStateFromTask sets the scheduler idle once the task is finished.
 */
package com.dw.quan.upload;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dw.quan.data.command.CommandCallback;
import com.dw.quan.data.command.FileUploadCommand;
import com.dw.quan.data.command.IDataCommand;
import com.dw.quan.util.Logger;

public class UploadScheduler extends Handler implements CommandCallback{
    
    // 1: 空闲, 0: 运行中
    private int state = 1;
    private boolean paused = false;
    private boolean busy = false;
    
    private UploadTask currentTask;
    
    public UploadScheduler(Looper looper){
        super(looper);
    }
    
    /**
     * Synchronized because UploadManager reads the state from its own thread while this looper
     * thread writes it.
     */
    public synchronized void setState(int state){
        this.state = state;
    }
    
    public synchronized int getState(){
        return this.state;
    }
    
    public void assignTask(UploadTask task) {
        if (task != null) {
            this.currentTask = task;
            // State is set on the caller's thread before the message runs, so a getState call
            // right after already sees the scheduler as taken.
            setState(0);
            sendEmptyMessage(0);
        }
    }
    
    public synchronized boolean isPaused() {
        return paused;
    }
    
    public synchronized boolean isBusy() {
        return busy;
    }
    
    /**
     * The finished task told UploadManager before this scheduler turned idle, so a task still
     * waiting is handed on again from here.
     */
    private void updateStateFromTask(){
        if(this.currentTask.isFinished()){
            setState(1);
            UploadManager.getInstance().getHandler().post(new Runnable() {
                @Override
                public void run() {
                    UploadManager.getInstance().scheduleNext();
                }
            });
        }else{
            setState(0);
        }
    }
    
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 0:  // 开始传输首个包
            // A non-zero result is one of prepareFile's error codes, such as 200001, and is passed
            // to fail.
            int res = this.currentTask.prepareFile();
            if(res != 0){
                this.currentTask.fail(res);
                updateStateFromTask();
            }else{
                this.currentTask.sendNextChunk(this);
                updateStateFromTask();
                
                Logger.logVerboseTagged("fileupload", "==========start upload file .scheduler :"+Thread.currentThread().getName());
            }
            break;
        case 1:  // 文件包发送成功
            if(isPaused()){
                // When paused, the scheduler goes idle without passing the chunk result on, and
                // the task is left unfinished.
                setState(1);
            }else {
                while(isBusy()) {
                    try {
                        Thread.sleep(1000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                
                Bundle dd = msg.getData();
                String fileId = dd.getString("fileid");
                
                // arg1 is the piece size. arg2 is the identifier from onSuccess, which
                // onChunkUploaded adds as the uploaded byte count.
                this.currentTask.onChunkUploaded(fileId, (String)msg.obj, msg.arg1, msg.arg2, this);
                updateStateFromTask();
            }
            break;
        case 2:  // 文件包发送失败
            // 错误码为-503或-504时重新上传当前文件
            if (msg.arg1 == -503) {
            	// updateStateFromTask is not called on this path, so the state stays 0 and the
            	// scheduler keeps the same task.
            	this.currentTask.resendFile(this);
            } else if (msg.arg1 == -504) {
            	this.currentTask.resendFile(this);
            } else {
            	// Any other code ends the task. fail posts the failure to UploadManager, and
            	// updateStateFromTask then sets this scheduler idle.
            	this.currentTask.fail(msg.arg1);
            	updateStateFromTask();
            }
            
            break;
        default:
            throw new IllegalStateException("Unknown message type: " + msg.what);
        }
    }

    @Override
    public void onSuccess(IDataCommand command, long reqId, int identifier) {
        // Every command reporting here is cast to FileUploadCommand.
        FileUploadCommand ce = (FileUploadCommand)command;
        Bundle bundle = new Bundle();
        bundle.putString("fileid", ce.getFileId());
        
        // The result is reposted rather than handled in place, so the task is always advanced on
        // this scheduler's looper thread.
        Message msg = new Message();
        msg.setData(bundle);
        msg.what = 1;
        msg.arg1 = ce.getUploadPieceSize();
        msg.arg2 = identifier;
        msg.obj = ce.getFileUrl();
        
        sendMessage(msg);
    }

    @Override
    public void onFail(IDataCommand command, long reqId, int errorCode) {
        Message msg = new Message();
        msg.what = 2;
        msg.arg1 = errorCode;
        sendMessage(msg);
    }

}
