/*
 * Uploads a list of local files one after another in numbered chunks. Each file is checked by the
 * MD5 of the whole file and of each chunk, and is tied to a file id the server returns.
 * prepareFile opens the file at fileIndex, compressing photos first, and resets the chunk
 * counters. sendNextChunk reads the next chunk and passes it to DataCommandFactory with the
 * scheduler as callback. onChunkUploaded advances the counters and either sends the next chunk,
 * prepares the next file, or posts message 1 to UploadManager's handler. Each failure posts
 * message 2 with an error code and marks the task finished, which the scheduler checks after every
 * step.
 */
package com.dw.quan.upload;

import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.dw.quan.AppEngine;
import com.dw.quan.data.DataCommandFactory;
import com.dw.quan.data.command.CommandCallback;
import com.dw.quan.data.command.IDataCommand;
import com.dw.quan.image.ImageFileCompressor;
import com.dw.quan.ui.base.ToastUtil;
import com.dw.quan.util.DeviceInfo;
import com.dw.quan.util.Logger;
import com.dw.quan.util.Md5Utils;
import com.dw.quan.util.StorageUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

public class UploadTask {
    
    /**
     * 文件上传监听器，在文件上传完成/出错时触发
     *
     */
    public interface UploadListener {
        /**
         * 文件完成上传的触发事件
         * @param task
         * @param totalLength 已上传的数据总量
         * @param bodyLength 全部文件的大小
         */
        void onCompletion(UploadTask task, int totalLength, int bodyLength);
        
        /**
         * 文件上传出错的触发事件
         * @param task
         * @param errorCode 错误代码
         */
        int onError(UploadTask task, int errorCode);
    }
    
    /**
     * Static, so a piece size the server sends for one task changes the chunk size for every task
     * from then on.
     */
    public static int bufferSize = 65536;
    
    /** 任务ID **/ 
    private int id;
    
    private String pid;
    
    /** 待上传文件的集合 **/
    private ArrayList<String> filePaths;
    
    /** 上传文件类型，有照片/语音 **/
    private int uploadType;
    
    /**  当前正在上传文件的游标位置，当fileIndex==filePaths.size()时，文件全部上传完成 **/
    private int fileIndex;
    
    /** 已上传文件的id，由后台返回 **/
    private ArrayList<String> fileIds;
    
    /** 需要上传的全部文件的大小 **/
    private int totalSize;

    /** 当前全部已经上传的数据总量 **/
    private int uploadedTotal;
    
    /** 上传监听器 **/
    private volatile UploadListener listener;
    
    /** 是否完成 **/
    private boolean finished = false;
    
    /**
     * Starts true and is only ever set false. Once an amr file is met, no later file of this task
     * is compressed.
     */
    private boolean compressible;
    
    private File localFile;
    
    /** 待传文件大小 **/
    private int fileSize;
    
    /** 待传文件Md5 **/
    private String fileMd5;
    
	/** 待传文件名 **/
    private String fileName;
    
    /** 总分包数 **/
    private int chunkCount;
    
    /**
     * Cleared when a chunk answer arrives, on resend and on fail. After sendNextChunk, null means
     * no command was created.
     */
    private IDataCommand currentCommand; // 实际发送Command
    
    /** 获取文件发送源 **/
    private FileInputStream inputStream;
    
    // 每次发送字节
    private byte[] buffer;
    
    // Md5校验
    private String chunkMd5;
    
    // 当前上传的包结束位置
    private int chunkEnd;
    
    // 当前的分包id
    private int chunkIndex;
    
    // 当前文件已上传大小
    private int sentSize;
    
    // 待上传文件的id,从首包返回中获取
    private String fileId;
    
    /**
     * totalSize sums the lengths of the paths as given, and a missing file counts as 0. The bytes
     * actually sent may come from compressed copies, so the uploadedTotal and totalSize reported
     * on completion can differ.
     */
    public UploadTask(int id, String pid, ArrayList<String> filelist, 
            int uploadType, UploadListener listenerp) {
        this.id = id;
        this.pid = pid;
        this.filePaths = filelist;
        this.uploadType = uploadType;
        this.listener = listenerp;
        
        this.fileIndex = 0;
        this.uploadedTotal = 0;
        
        for (int i = 0 ; i < filelist.size(); ++i) {
            File file = new File(filelist.get(i));
            totalSize += file.length();
        }
        this.compressible = true;
        
        this.fileIds = new ArrayList<String>();
        
    }
            
    public int getId() {
        return id;
    }
    
    public String getPid() {
        return pid;
    }
    
    public ArrayList<String> getFileIds() {
    	return fileIds;
    }
    
    public UploadListener getListener() {
        return listener;
    }
    
    public boolean isFinished() {
        return finished;
    }
    
    /**
     * The field is set to null only when close succeeds.
     */
    private void closeStream(){
        if (inputStream != null) {
            try {
                inputStream.close();
                inputStream = null;
            } catch (IOException e) {
                Logger.logVerboseTagged("fileupload", "close local file exception");
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Called with the piece size from a chunk answer. The new size applies from the next chunk
     * read, and chunks already sent keep their index.
     */
    public void updateBufferSize(int bfSize) {
        Logger.logVerboseTagged("fileupload", "update default buffer size :" + bfSize);
        UploadTask.bufferSize = bfSize;
        
        // chunkEnd is sentSize + buffLen, so remain is the bytes left after the current chunk.
        // For example, fileSize 200000 and chunkEnd 65536 give remain 134464, which with a 65536
        // buffer makes chunkIndex+1+3 chunks.
        int remain = fileSize - chunkEnd;
        // A zero remainder means the chunk just sent was the file's last, so chunkCount stays as
        // it is.
        if (remain == 0) {
            return;
        } else if (remain % bufferSize == 0) {
            chunkCount = chunkIndex + 1 + remain / bufferSize;
        } else {
            chunkCount = chunkIndex + 1 + (remain / bufferSize + 1);
        }
    }
    
    /**
     * 上传前准备工作
     * @return 若return值 != 0 则 error
     */
    public int prepareFile() {
        // Callers reach this only while fileIndex is below the list size, because onChunkUploaded
        // checks for the end before calling it.
        String filePath = filePaths.get(fileIndex);
        
        String fileName = StorageUtils.getFileNameFromPath(filePath);
        // Takes the text after the last dot, or the whole name when there is none. The "amr" match
        // is case-sensitive.
        String fileLastType = fileName.substring(fileName.lastIndexOf('.') + 1);
        
        // amr文件不做压缩
        if (fileLastType.equals("amr")) {
            Logger.logVerbose(fileName + "is a audio");
            compressible = false;
        }
        
        // 照片文件上传前需要压缩，而语音不需要
        if (this.uploadType == 1 && compressible) {
            String compressImageDir = StorageUtils.getCompressImageDir() + "/";
            if (compressImageDir != null) {
                // This is the path used only when compressImage reports success.
                String compressFilepath = compressImageDir + fileName;

                // 图片文件上传前压缩，然后上传
                if (filePath.startsWith(compressImageDir)) {
                    // 已压缩文件不压缩
                    Logger.logVerboseTagged("fileupload", "file in compress dir, no need to compress...");
                } else {
                	// Compresses only when more than 10 MB of storage is free. Otherwise the
                	// original file is sent.
                	if(DeviceInfo.getAvailableStorageSize() > 10 * 1024 * 1024){
                		if (ImageFileCompressor.compressImage(filePath, compressImageDir, fileName)) {
                			// 压缩成功
                			filePath = compressFilepath;
                			Logger.logVerboseTagged("fileupload", "compress [" + fileName + "] success...");
                		} else {
                			// 压缩失败，仍然上传原始文件
                			Logger.logErrorTagged("fileupload", "compress " + fileName + " fail...");
                		}
                	}
                }
            }
        } else if (this.uploadType == 2){
            Logger.logVerboseTagged("fileupload", "unneed compress audio file["+fileName+"] success...");
        }
        
        // From here on, filePath names the compressed copy when compression succeeded.
        localFile = new File(filePath);
        
        // 分片参数重置
        sentSize = 0;
        chunkIndex = 0;
        // -1 marks that no chunk of this file has been read yet.
        chunkEnd = -1;
        this.fileName = fileName;

        long fsize = localFile.length();
        if (fsize > 1024 * 1024 * 100) {
            // The size checks run before the file is opened, so a missing file (File.length gives
            // 0) returns 200003 rather than 200002. Files over 104857600 bytes return 200001.
            return 200001; // 文件大小超过100M
        } else if (fsize <= 0) {
            return 200003;
        } 
        // The cast cannot overflow because the size is at most 100 MB here.
        fileSize = (int) fsize;
        fileMd5 = Md5Utils.md5File(localFile);
        
        // For example, 200000 bytes with a 65536 buffer give 3 full chunks plus 3392 bytes, so
        // chunkCount is 4.
        if (fileSize % bufferSize == 0) {  // 计算总包数
            chunkCount = fileSize / bufferSize;
        } else {
            chunkCount = fileSize / bufferSize + 1;
        }
        
        // 创建读取到数据流
        try {
            inputStream = new FileInputStream(filePath);
            if (inputStream == null) {
                Logger.logVerboseTagged("fileupload", "open local file fail..file name is: "+ filePath);
                return 200003;
            }
        } catch (FileNotFoundException e) {
            Logger.logErrorTagged("fileupload", "open local file fail:" + e.getMessage());
            e.printStackTrace();
            return 200002;
        }
        
        // The first chunk of each file goes out without an id. onChunkUploaded stores the id the
        // server returns.
        fileId = null;
        return 0; // 本地文件读取成功，返回0
    }
    
    public void sendNextChunk(CommandCallback callback) {
        int buffLen;
        
        // 剩余不足bufferSize时按剩余长度发送
        if (this.fileSize - sentSize < bufferSize) {
            // With fileSize 200000 and sentSize 196608, this last chunk is 3392 bytes.
            buffLen = this.fileSize - sentSize;
        } else {
            buffLen = bufferSize;
        }
        
        // 处理buffer,仅在需要时在创建内存空间
        if (buffer == null || buffer.length != buffLen) {
            // The buffer length must equal buffLen because md5Bytes hashes the whole array. The
            // buffer is reused only while the size stays the same.
            buffer = new byte[buffLen];
        }
        
        chunkEnd = sentSize + buffLen;
        
        // read first
        try {
            // A short read is reported as message 2 with code 200004, like fail. finished is set
            // so the scheduler goes idle.
            int readLen = inputStream.read(buffer, 0, buffLen);
            if(readLen < buffLen){
                Logger.logErrorTagged("fileupload", "-- error happpens while reading data ,cause:readLen < bufflen");
                closeStream();
                Message msg = new Message();
                msg.what = 2;
                msg.arg1 = uploadedTotal;
                msg.arg2 = 200004;
                msg.obj = UploadTask.this;
                UploadManager.getInstance().getHandler().sendMessage(msg);
                finished = true;
                return;
            }
        } catch (Exception e) {
            closeStream();
            Message msg = new Message();
            msg.what = 2;
            msg.arg1 = uploadedTotal;
            msg.arg2 = 200004;
            msg.obj = UploadTask.this;
            UploadManager.getInstance().getHandler().sendMessage(msg);
            Logger.logErrorTagged("fileupload", "--throws an Exception when read data from file");
            finished = true;
            return;
        }
        
        //计算出所发送的这部分buffer的md5
        chunkMd5 = Md5Utils.md5Bytes(buffer);
        
        Log.v("fileupload", "->->sendData,fileIndex="+fileIndex+",totalSize="+fileSize+",uploadedSize="+sentSize+",fileid:"+fileId);
        // sentSize and chunkEnd are the start and end offsets of this chunk within the file.
        currentCommand = DataCommandFactory.getInstance().uploadFile(sentSize, chunkEnd, chunkIndex, 
                buffer, chunkMd5, this.chunkCount, this.pid, this.fileId, 
                this.fileIndex, this.fileName, this.fileSize, this.fileMd5, 
                this.uploadType, callback);
        // Without a session no command is sent, so the task fails rather than wait for an answer.
        if (currentCommand == null) {
            fail(-101);
        }
    }
    
    /**
     * 传包成功后回调
     * @param fileId 文件id，服务器生成
     * @param frUrl 文件地址，服务器生成
     * @param pieceSize 分包大小
     * @param uploadedLength 本次已上传长度
     * @param callback
     */
    public void onChunkUploaded(String fileId, String frUrl, 
            int pieceSize, int uploadedLength, CommandCallback callback) {
        currentCommand = null;
        
        // Only non-empty ids are kept, so a later answer without an id leaves the stored one in
        // place.
        if (fileId != null && fileId.length() > 0) {
            this.fileId = fileId;
        }
        
        if (pieceSize > 0) { 
            updateBufferSize(pieceSize);  // 更新buffer size
        }
        
        if (frUrl != null && frUrl.length() > 0) {
        	// Adds one entry for each answer that carries a URL.
        	fileIds.add(frUrl);  // 获取已传文件的id
        }
        
        uploadedTotal += uploadedLength;  // 已传文件总长度
        sentSize += uploadedLength;  // 已传当前文件长度
        // Capping lets a reported length past the end still finish the file. For example, fileSize
        // 3392 with uploadedLength 4000 sets sentSize to 3392. uploadedTotal is not capped.
        if (sentSize > fileSize) {
            sentSize = fileSize;
        }
        
        if (sentSize == fileSize) {  // 当前文件传输完毕
            fileIndex++;
            closeStream();
            
            // The success message carries uploadedTotal in arg1 and totalSize in arg2, and
            // UploadManager passes both to onCompletion.
            if (fileIndex == filePaths.size()) {  // 所有文件传输完毕
                finished = true;
                
                // UI上报状态
                Message okmsg = new Message();
                okmsg.what = 1;
                okmsg.arg1 = uploadedTotal;
                okmsg.arg2 = totalSize;
                okmsg.obj = UploadTask.this;
                UploadManager.getInstance().getHandler().sendMessage(okmsg);
                return;
            } else {  // 有文件没传完，准备后续文件
                // prepareFile resets the chunk counters and fileId for the next file before its
                // first chunk is sent.
                int result = prepareFile();
                if (result != 0) {  // 文件准备失败
                    // finished is set here and again inside fail.
                    finished = true;
                    fail(result);
                    return;
                }
            }
        } else {
            // chunkIndex counts chunks within the current file only, since prepareFile sets it
            // back to 0.
            chunkIndex++;  // 分包传输成功
        }
        
        // 准备发送下一个包
        sendNextChunk(callback);
    }
    
    /**
     * 重新上传当前文件
     */
    public void resendFile(CommandCallback callback) {
        ToastUtil.show(AppEngine.getInstance().getContext(), "正在重新上传当前文件！", Toast.LENGTH_SHORT);
        currentCommand = null;
        // Only the current file's bytes are subtracted, so earlier finished files stay counted.
        uploadedTotal -= sentSize;  // 已传文件总长度
        sentSize = 0;  // 已传当前文件长度
        chunkIndex = 0;
        chunkEnd = -1;
        // With fileId cleared, the restarted first chunk goes out as it would for a new file.
        fileId = null;
        // The stream is rewound, so the file is read again from its first byte.
        try {
            inputStream.getChannel().position(0);
        } catch (IOException e) {
            fail(200004);
            return;
        }
        sendNextChunk(callback);
    }
    
    /**
     * UploadManager passes arg2 to the listener's onError as the error code. arg1 carries the
     * bytes sent so far.
     */
    public void fail(int reason) {
        currentCommand = null;
        
        closeStream();
        
        finished = true;
        
        Message okmsg = new Message();
        okmsg.what = 2;
        okmsg.arg1 = uploadedTotal;
        okmsg.arg2 = reason;
        okmsg.obj = UploadTask.this;
        UploadManager.getInstance().getHandler().sendMessage(okmsg);
    }
    
    

}
