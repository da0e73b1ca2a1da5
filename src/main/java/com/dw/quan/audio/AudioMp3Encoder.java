/*
 * Converts a raw PCM file to mp3 on a new background thread and reports the mp3 path to a
 * callback. The output path is the input path with its last extension replaced. Nothing happens,
 * and no callback fires, if the input file is missing or its name has no '.' after the first
 * character.
 */
package com.dw.quan.audio;

import com.dw.quan.media.FileExtensions;
import com.dw.quan.util.DeviceInfo;
import com.dw.quan.util.FLameUtils;
import com.dw.quan.util.Logger;

import java.io.File;

public class AudioMp3Encoder {

    public static void encodeMp3(final String pcmPath, final AfterEncodeListener listener) {
        new Thread(new Runnable() {
            public void run() {
                File file = new File(pcmPath);
                if (file.exists()) {
                    String mp3FilePath = null;
                    /** 编码后mp3录音的名称 **/
                    int end = pcmPath.lastIndexOf('.');
                    if (end > 0) {
                        /*修改原文件名至录音文件名*/
                        mp3FilePath = pcmPath.substring(0, end) + FileExtensions.mp3Extension;
                        Logger.logDebugTagged("AudioMP3Encoder", "full " + pcmPath + "encode " + mp3FilePath);
                    }
                    if (mp3FilePath != null) {
                        // Encoding is skipped when no storage is reported, yet the listener below
                        // still receives the mp3 path. It also receives the path when encoding
                        // fails.
                        if (DeviceInfo.getAvailableStorageSize() > 0) {
                            FLameUtils lameUtils = new FLameUtils(1, 8000, 16);
                            boolean encoderOk = lameUtils.encodeFile(pcmPath, mp3FilePath);
                            // The PCM source is deleted only after a successful encode, so a
                            // failed run leaves the raw recording on disk.
                            if(encoderOk){
                                file.delete();
                                Logger.logVerboseTagged("AudioMP3Encoder", "AudioMP3Encoder success...");
                            }else {
                                Logger.logErrorTagged("AudioMP3Encoder", "AudioMP3Encoder " + pcmPath + " fail...");
                            }
                        }
                        if (listener != null) {
                            listener.afterEncode(mp3FilePath);
                        }
                    }
                }
            }
        }).start();
    }

    public static interface AfterEncodeListener {
        public void afterEncode(String path);
    }

}
