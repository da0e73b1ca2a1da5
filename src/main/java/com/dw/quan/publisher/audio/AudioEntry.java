/*
 * Serializable value object for one voice clip: its path, its duration in seconds and its size in
 * bytes, carried between activities in intents and saved state. It is built either from a local
 * recording or from a VoiceInfo, whose voice URL goes into the same path field.
 */
package com.dw.quan.publisher.audio;

import com.dw.quan.data.jce.circle.VoiceInfo;

import java.io.Serializable;

/**
 * 音频数据实体
 *
 */
public class AudioEntry implements Serializable{
    /**
     * 音频的路径（本地）
     */
    private String filePath;
    /**
     * 音频的时长，单位:秒
     */
    private int audioDuration;
    
    private int fileSize;
    /**
     * 
     * @param filePath 文件路径（本地）
     * @param audioDuration 秒为单位的音频时长
     * @param fileSize 文件大小，单位：Byte（字节）
     */
    public AudioEntry(String filePath, int audioDuration,long fileSize){
        super();
        this.filePath=filePath;
        this.audioDuration=audioDuration;
        // The size arrives as a long and is stored as an int.
        this.fileSize=(int)fileSize;
    }
    public AudioEntry(VoiceInfo info){
        filePath=info.getVoiceUrl();
        audioDuration=info.getSecond();
        fileSize=info.getFileSize();
    }
    
    public String getFilePath(){
        return filePath;
    }
    
    public void setFilePath(String filePath){
        this.filePath=filePath;
    }
    
    public int getAudioDuration(){
        return audioDuration;
    }
    
    /**
     * 文件大小，单位：byte
     */
    public int getFileSize(){
        return fileSize;
    }
    
    public void setFileSize(int size){
        fileSize=size;
    }
}
