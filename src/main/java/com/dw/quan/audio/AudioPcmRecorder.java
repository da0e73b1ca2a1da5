/*
 * Records 8000 Hz mono 16-bit microphone audio into a raw little-endian PCM file on a dedicated
 * handler thread. startRecording bumps a session counter and queues a message, and handleMessage
 * runs the blocking capture loop only if that session is still the latest. The loop ends when
 * stopRecording clears the flag, on a failed read, or after 62 seconds. releaseRecorder then
 * closes the file and fires finishRecord. While running, the loop keeps the last buffer's
 * mean-square level and the elapsed time, which getVolumeLevel and getRecordedSeconds read from
 * other threads.
 */
package com.dw.quan.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.dw.quan.util.Logger;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class AudioPcmRecorder extends Handler {
    private double volume;
    private int bufferSize = AudioRecord.getMinBufferSize(8000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
    private AudioRecord audioRecord;
    private static AudioPcmRecorder instance;
    private FileOutputStream fileOutput;
    private DataOutputStream dataOutput;
    private RecordListener listener = null;
    private boolean recording = false;
    private boolean hasSignal  = true;
    private long elapsedMs = -1;
    /**
     * Incremented by every startRecording. A loop or queued message whose number no longer matches
     * is stale.
     */
    private volatile int session = 0;

    /**
     * Rounds to the nearest second, with exact halves rounding down: 2500 ms gives 2 and 2501 ms
     * gives 3. Returns -1 after a take that ended on a failed read.
     */
    public int getRecordedSeconds(String path) {
        if (!hasSignal) return -1;
        long sec = elapsedMs / 1000;
        if (elapsedMs % 1000 > 500)
            sec += 1;
        return (int) sec;
    }

    public static AudioPcmRecorder getInstance() {
        if (instance == null) {
            HandlerThread thread = new HandlerThread("AudioPcmRecorderThread", 11);
            thread.start();
            instance = new AudioPcmRecorder(thread.getLooper());
        } 
        return instance;
    }

    public AudioPcmRecorder(Looper looper) {
         super(looper);
    }

    public void startRecording(String path) {
        Logger.logInfoTagged("AudioPcmRecorderThread", "record start");
        if (recording) {
            // Advancing the session ends a running loop on the handler thread; the new start is
            // queued behind it.
            stopRecording();
        }
        Message msg = new Message();
        recording = true;
        msg.what = 1;
        msg.arg1 = ++session;
        Bundle bundle = new Bundle();
        bundle.putString("strpath", path);
        msg.setData(bundle);
        sendMessage(msg);
    }

    public void stopRecording() {
        Logger.logInfoTagged("AudioPcmRecorderThread", "record stop");
        recording = false;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                String path = msg.getData().getString("strpath");
                // Skips start messages that a later startRecording superseded before they reached
                // this thread.
                if (msg.arg1 == session) recordToFile(path);
        }
    }

    private void initAudioRecord() throws Exception {
        // 16 and 2 are the values of CHANNEL_IN_MONO and ENCODING_PCM_16BIT, matching the format
        // used to size bufferSize.
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, 8000, 16, 2, bufferSize);
        // A failed initialization releases the native recorder and throws, which recordToFile
        // turns into handleRecordError.
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            audioRecord.release();
            audioRecord = null;
            throw new Exception();
        }
    }

    /**
     * Runs on the handler thread and blocks it until the take ends, so later messages wait behind
     * it.
     */
    public void recordToFile(String path) {
        if (recording) {
            // Captured so the loop can tell whether a newer startRecording has superseded this
            // take.
            int current = session;
            try {
                initAudioRecord();
                short[] buffers = new short[bufferSize];
                File f = new File(path);
                fileOutput = new FileOutputStream(f);
                dataOutput = new DataOutputStream(new BufferedOutputStream(fileOutput));
                audioRecord.startRecording();
                if (listener != null) {
                    listener.wellPrepre();
                }
                int readSize = 0;
                long volumeSize = 0;
                long startRecord = System.currentTimeMillis();
                while (recording && current == session) {
                    readSize = audioRecord.read(buffers, 0, buffers.length);
                    // A zero or negative read ends the take and marks it as having no signal, so
                    // getRecordedSeconds then returns -1.
                    if (readSize > 0) {
                        hasSignal = true;
                        volumeSize = 0;
                        for (int i = 0; i < buffers.length; i++) {
                            volumeSize += buffers[i] * buffers[i];
                        }
                        volume = (double) volumeSize / buffers.length;
                        try {
                            for (int i = 0; i < readSize; i++) {
                                // DataOutputStream writes big-endian shorts; the bytes are swapped so
                                // the raw file holds the little-endian PCM the mp3 encoder reads.
                                dataOutput.writeShort(Short.reverseBytes(buffers[i]));
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        recording = false;
                        hasSignal = false;
                        continue;
                    }
                    elapsedMs = System.currentTimeMillis() - startRecord;
                    // Caps a take at 62 seconds. Clearing the flag lets the loop exit and the
                    // normal release path run.
                    if (elapsedMs > 62000L) {  // 超时自动完成录音
                        recording = false;
                    }
                }
                if (current == session) {
                    releaseRecorder();
                } else {
                    // A newer start ended this take: it is released quietly, and the listener
                    // given for the new take stays.
                    RecordListener next = listener;
                    listener = null;
                    releaseRecorder();
                    listener = next;
                }
            } catch (Exception e) {
                // Any failure, such as an unwritable path or a failed recorder init, reports
                // occurError. releaseRecorder then also reports finishRecord, but only if the
                // recorder had already been created.
                handleRecordError();
            }
        }
    }

    /**
     * Stops and frees the recorder, flushes and closes the file, notifies finishRecord and drops
     * the listener, so setListener is needed before each take. Does nothing when no recorder
     * exists, including on a second call.
     */
    public void releaseRecorder() {
        if (audioRecord != null) {
            audioRecord.stop();
            audioRecord.release();
            audioRecord = null;
            if (dataOutput != null) {
                try {
                    dataOutput.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        dataOutput.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            if (listener != null) {
                listener.finishRecord();
            }
            listener = null;
        }
    }

    /**
     * Returns false until the handler thread has created the recorder, even just after
     * startRecording.
     */
    public boolean isRecording() {
        if (audioRecord != null) {
            return recording;
        } else {
            return false;
        }
    }

    /**
     * Maps the level into 1..layers by treating 10*log10(volume) as decibels over a 0 to 90 range.
     * With 7 layers and volume 1,000,000 this gives 60 dB, and 60/90*7 = 4.67 plus 1 gives 5. A
     * volume of 0 makes log10 negative infinity, which the int cast turns into the minimum int and
     * the clamp lifts to 1.
     */
    public int getVolumeLevel(int layers) {
        int targetVolumeLevel = 0;
        if (recording) {
            if (audioRecord == null) {
                 targetVolumeLevel = 1;
            }else {
                targetVolumeLevel = (int) (layers * (10 * Math.log10(volume) / 90) + 1);
                if (targetVolumeLevel > layers) {
                    targetVolumeLevel = layers;
                } else if (targetVolumeLevel < 1) {
                    targetVolumeLevel = 1;
                }
            }
        } else {
            targetVolumeLevel = 1;
        }
        return targetVolumeLevel;
    }

    public static interface RecordListener {

        public void wellPrepre();

        public void finishRecord();

        public void occurError();
    }
    public void setListener(RecordListener listener) {
        this.listener = listener;
    }

    private void handleRecordError() {
        if (listener != null) {
            listener.occurError();
        }
        releaseRecorder();
    }

}
