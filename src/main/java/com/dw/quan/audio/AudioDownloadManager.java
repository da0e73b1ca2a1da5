/*
 * Tracks audio downloads keyed by URL and hands each finished or failed one to a single registered
 * listener. addDownloadTask starts a StreamDownloader that resumes from the length of any file
 * already at the target path. The downloader reports back through the callbacks below. A URL
 * already in the map is not started again until completion or error removes it.
 */
package com.dw.quan.audio;

import com.dw.quan.download.StreamDownloader;
import com.dw.quan.util.Logger;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class AudioDownloadManager implements StreamDownloader.DownloadListener {
    /**
     * One live downloader per URL. Entries are removed in onComplete and onError only while a
     * listener is set.
     */
    private Map<String, StreamDownloader> tasks = new HashMap<String, StreamDownloader>();
    private static AudioDownloadManager instance;
    private AudioDownloadListener listener;

    @Override
    public void onStart(StreamDownloader download, long size) {

    }

    @Override
    public void onPause(StreamDownloader download, long size, long position) {

    }

    @Override
    public void onProgress(StreamDownloader download, long size, long position) {

    }

    @Override
    public void onComplete(StreamDownloader download, long size) {
        Logger.logVerboseTagged("AudioDownloadManager", "audio download success ,size " + size);
        if (listener != null) {
            listener.onDownloadSuccess(download.getUrl());
            tasks.remove(download.getUrl());
        }
    }

    @Override
    public void onError(StreamDownloader download, int error) {
        Logger.logErrorTagged("AudioDownloadManager", "audio download success ,error " + error);
        if (listener != null) {
            listener.onDownloadFail(download.getUrl(), error);
            tasks.remove(download.getUrl());
        }
    }

    /**
     * Lazily created shared instance. AudioPlayer registers itself as its listener when it is
     * first created.
     */
    public static AudioDownloadManager getInstance() {
        if (instance == null) {
            instance = new AudioDownloadManager();
        }
        return instance;
    }

    public void addDownloadTask(String url, String saveDir, String fileName) {
        StreamDownloader download = tasks.get(url);
        if (download == null) {
            File f = new File(saveDir, fileName);
            // new File never returns null, so curPos is the existing file's length, or 0 when no
            // file exists yet. This lets an interrupted download continue where it stopped.
            long curPos = f != null ? f.length() : 0;
            download = new StreamDownloader(url, curPos, -1);
            download.setSaveDir(saveDir);
            download.setFileName(fileName);
            download.setListener(this);
            download.start();
            tasks.put(url, download);
            Logger.logVerboseTagged("AudioDownloadManager", "audioDownloadManager add new task, file name " + fileName);
        } else {
            Logger.logVerboseTagged("AudioDownloadManager", "audioDownloadManager download task has existed ");
        }
    }

    public static interface AudioDownloadListener {
        public void onDownloadSuccess(String url);

        public void onDownloadFail(String url, int error);
    }

    public void setListener(AudioDownloadListener listener) {
        this.listener = listener;
    }

}
