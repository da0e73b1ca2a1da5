/*
 * Plays remote audio clips on a dedicated handler thread, preferring a cached copy in the voice
 * directory. play and stop post messages so that startPlaying and stopPlayback run on that thread.
 * startPlaying stops any current clip, then either plays the cached file when its size matches the
 * entry or asks AudioDownloadManager to fetch it. Download outcomes come back through the listener
 * methods as a message carrying the file name, and handleMessage plays only if that name is still
 * current. One static MediaPlayer and one state listener are shared across calls.
 */
package com.dw.quan.audio;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.dw.quan.publisher.audio.AudioEntry;
import com.dw.quan.util.FileNameUtils;
import com.dw.quan.util.Logger;
import com.dw.quan.util.StorageUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.Serializable;

public class AudioPlayer extends Handler implements AudioDownloadManager.AudioDownloadListener {
    private static AudioPlayer instance;
    private static final String cacheDir = StorageUtils.getVoiceDir();
    /**
     * Single player shared by all calls: created in startMediaPlayer and nulled in stopPlayback.
     */
    private static MediaPlayer mediaPlayer;
    private IAudioStateListener stateListener = null;
    /**
     * audioUrl and fileName describe the clip in progress. stopPlayback resets both to empty,
     * which lets handleMessage drop callbacks for stopped clips.
     */
    private String audioUrl = "";
    private String fileName = "";
    private String localPath;

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public static AudioPlayer getInstance() {
        if (instance == null) {
            HandlerThread thread = new HandlerThread("AudioHandlerThread", 11);
            thread.start();
            instance = new AudioPlayer(thread.getLooper());
            // Registering here sends every download result to this player.
            AudioDownloadManager.getInstance().setListener(instance);
        }
        return instance;
    }

    public AudioPlayer(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                Bundle bundle = msg.getData();
                // Compares the finished download's file name with the current clip's. A download
                // that completes after stop, or after another play, no longer matches because
                // fileName was cleared or replaced.
                if (bundle.getString("callbackUrl") != null && bundle.getString("callbackUrl").equals(fileName)) {
                    startMediaPlayer(bundle.getBoolean("isLocalPlay"));
                }
                break;
            case 2:
                stopPlayback();
                break;
            case 3:
                bundle = msg.getData();
                startPlaying((AudioEntry) bundle.getSerializable("audioData"),
                        (IAudioStateListener) bundle.getSerializable("listener"));
        }
    }

    /**
     * Both objects travel in a Bundle, which is why IAudioStateListener extends Serializable.
     */
    public void play(AudioEntry audioData, IAudioStateListener listener) {
        Message msg = new Message();
        Bundle bundle = new Bundle();
        bundle.putSerializable("listener", listener);
        bundle.putSerializable("audioData", audioData);
        msg.what = 3;
        msg.setData(bundle);
        sendMessage(msg);
    }

    public void stop() {
        Message msg = new Message();
        msg.what = 2;
        sendMessage(msg);
    }

    private void startPlaying(AudioEntry audioData, IAudioStateListener listener) {
        // Stopping first sends onStop to the previous listener before the new one gets onStart.
        stopPlayback();
        this.stateListener = listener;
        if (this.stateListener != null) {
            this.stateListener.onStart();
        }
        audioUrl = audioData.getFilePath();
        fileName = FileNameUtils.getFileNameFromUrl(audioUrl);
        localPath = cacheDir + "/" + fileName;
        File f = new File(cacheDir, fileName);
        // A size mismatch, such as a partial file from an interrupted download, triggers a
        // download that starts from the existing file length.
        if (f.exists() && f.length() == audioData.getFileSize()) {
            Logger.logVerboseTagged("AudioPlayer", "play local audio file ..");
            startMediaPlayer(true);
        } else {
            Logger.logVerboseTagged("AudioPlayer", "begin to download audio file ..audioData.getFlieSize() = " + audioData.getFileSize() + ",f.length() =" + f.length());
            AudioDownloadManager.getInstance().addDownloadTask(audioUrl, cacheDir, fileName);
        }
    }

    private void startMediaPlayer(boolean isLocalPlay) {
        String path;
        if (isLocalPlay) {
            Logger.logVerboseTagged("AudioPlayer", "ready to play audio file local");
            path = localPath;
        } else {
            Logger.logVerboseTagged("AudioPlayer", "ready to play audio file network");
            path = audioUrl;
        }
        // An empty path, as left by stopPlayback, means nothing is played.
        if (!path.equals("")) {
            mediaPlayer = new MediaPlayer();
            try {
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                // Any path containing http is treated as a URL. Other paths are opened as local
                // files and passed by descriptor.
                if (path.contains("http")) {
                    mediaPlayer.setDataSource(path);
                } else {
                    mediaPlayer.setDataSource(new FileInputStream(path).getFD());
                }
                // prepareAsync returns at once; start happens in onPrepared. An error listener is
                // attached before preparing, and the completion listener only after that.
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        stopPlayback();
                        return true;
                    }
                });
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        Logger.logVerboseTagged("AudioPlayer", "mediaPlayer has PrePared.. ..");
                        if (stateListener != null) {
                            stateListener.onPrepared();
                        }
                        mediaPlayer.start();
                        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                            @Override
                            public boolean onError(MediaPlayer mp, int what, int extra) {
                                stopPlayback();
                                return true;
                            }
                        });
                        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                stopPlayback();
                            }
                        });
                    }
                });
            } catch (Exception e) {
                stopPlayback();
                e.printStackTrace();
            }
        }
    }

    /**
     * Works even with no player: it still sends onStop to any listener and clears the clip state,
     * so late callbacks no longer match.
     */
    private void stopPlayback() {
        if (mediaPlayer != null) {
            try {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        if (stateListener != null) {
            stateListener.onStop();
        }
        stateListener = null;
        fileName = "";
        audioUrl = "";
        Logger.logVerboseTagged("AudioPlayer", "audio is stopped");
    }

    @Override
    public void onDownloadSuccess(String url) {
        Logger.logVerboseTagged("AudioPlayer", "audio download success");
        sendCallback(url, true);
    }

    @Override
    public void onDownloadFail(String url, int error) {
        Logger.logVerboseTagged("AudioPlayer", "audio download fail");
        // Only error codes 2 and 3 fall back to streaming straight from the URL. Other codes get
        // no response here.
        if (error == 2 || error == 3) {
            sendCallback(url, false);
        }
    }

    /**
     * Called from the downloader's callbacks. Posting a message moves the play decision onto this
     * handler's thread, where fileName is read and changed.
     */
    private void sendCallback(String url, boolean isPlayByLocal) {
        Message msg = new Message();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isLocalPlay", isPlayByLocal);
        bundle.putString("callbackUrl", FileNameUtils.getFileNameFromUrl(url));
        msg.what = 1;
        msg.setData(bundle);
        sendMessage(msg);
    }

    public static interface IAudioStateListener extends Serializable {
        public void onPrepared();

        public void onStart();

        public void onStop();

    }
}
