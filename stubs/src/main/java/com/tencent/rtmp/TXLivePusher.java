// Stand-in for Tencent's live push SDK (com.tencent.rtmp), written for this project from the app's calls (not the SDK's code).
package com.tencent.rtmp;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.telephony.TelephonyManager;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Camera preview and RTMP push. This stand-in opens no camera and sends no stream: it keeps the
 * state the app sets and reports to the listener, on the main thread, what the SDK reports on
 * this device: 1003 when the preview starts (-1301 without the camera permission), 1001 and 1002
 * when the push starts (-1302 without the microphone permission), 1103 when hardware encoding is
 * asked for (the device has no hardware encoder; the push goes on in software), then every 2 s a
 * status whose speed is the configured video bitrate. Without a network connection each status
 * comes with 1102 (reconnecting) and the third one with -1307 (disconnected), which ends the push;
 * on a 2G connection it comes with 1101 (network busy) and a low speed.
 */
public class TXLivePusher {
    private static final int PUSH_EVT_CONNECT_SUCC = 1001;
    private static final int PUSH_EVT_PUSH_BEGIN = 1002;
    private static final int PUSH_EVT_OPEN_CAMERA_SUCC = 1003;
    private static final int PUSH_WARNING_NET_BUSY = 1101;
    private static final int PUSH_WARNING_RECONNECT = 1102;
    private static final int PUSH_WARNING_HW_ACCELERATION_FAIL = 1103;
    private static final int PUSH_ERR_OPEN_CAMERA_FAIL = -1301;
    private static final int PUSH_ERR_OPEN_MIC_FAIL = -1302;
    private static final int PUSH_ERR_NET_DISCONNECT = -1307;
    private static final int RECONNECT_TRIES = 3;
    private static final long STATUS_INTERVAL_MS = 2000;
    private static final int SLOW_NETWORK_KBPS = 100;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private int reconnects = 0;
    private TXLivePushConfig config = new TXLivePushConfig();
    private ITXLivePushListener listener;
    private TXCloudVideoView previewView;
    private String url;
    private boolean previewing = false;
    private boolean pushing = false;
    private boolean paused = false;
    private boolean frontCamera = true;
    private boolean mute = false;
    private boolean mirror = false;
    private float micVolume = 1.0f;
    private float exposure = 0;
    private int renderRotation = 0;
    private int videoQuality = 0;
    private Bitmap filter;

    private final Runnable statusTask = new Runnable() {
        @Override
        public void run() {
            if (pushing) {
                NetworkInfo network = network();
                boolean connected = network != null && network.isConnected();
                reconnects = connected ? 0 : reconnects + 1;
                if (reconnects >= RECONNECT_TRIES) {
                    pushing = false;
                    postEvent(PUSH_ERR_NET_DISCONNECT, "network disconnected, reconnecting failed");
                    return;
                }
                if (!connected) {
                    postEvent(PUSH_WARNING_RECONNECT, "network disconnected, reconnecting");
                } else if (slow(network)) {
                    postEvent(PUSH_WARNING_NET_BUSY, "network busy");
                }
                if (listener != null) {
                    listener.onNetStatus(buildStatus(connected ? slow(network) ? SLOW_NETWORK_KBPS : config.videoBitrate : 0));
                }
                handler.postDelayed(this, STATUS_INTERVAL_MS);
            }
        }
    };

    public TXLivePusher(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setConfig(TXLivePushConfig config) {
        this.config = config;
        frontCamera = config.frontCamera;
    }

    public TXLivePushConfig getConfig() {
        return config;
    }

    public void setPushListener(ITXLivePushListener listener) {
        this.listener = listener;
    }

    public void startCameraPreview(TXCloudVideoView view) {
        if (!granted(Manifest.permission.CAMERA)) {
            postEvent(PUSH_ERR_OPEN_CAMERA_FAIL, "open camera failed");
            return;
        }
        previewView = view;
        previewing = true;
        postEvent(PUSH_EVT_OPEN_CAMERA_SUCC, "open camera success");
    }

    /**
     * clearLastFrame is ignored here; the real pusher uses it to decide whether the view keeps
     * showing the last camera frame.
     */
    public void stopCameraPreview(boolean clearLastFrame) {
        previewing = false;
        previewView = null;
    }

    /**
     * Returns 0 when the push starts, -1 when the address is not an rtmp:// address.
     */
    public int startPusher(String url) {
        if (url == null || !url.trim().toLowerCase().startsWith("rtmp://")) {
            return -1;
        }
        this.url = url.trim();
        if (!granted(Manifest.permission.RECORD_AUDIO)) {
            postEvent(PUSH_ERR_OPEN_MIC_FAIL, "open microphone failed");
            return 0;
        }
        pushing = true;
        paused = false;
        reconnects = 0;
        postEvent(PUSH_EVT_CONNECT_SUCC, "connected to server");
        postEvent(PUSH_EVT_PUSH_BEGIN, "push began");
        if (config.hardwareAcceleration == 1) {
            postEvent(PUSH_WARNING_HW_ACCELERATION_FAIL, "hardware encoder failed, software encoding");
        }
        handler.removeCallbacks(statusTask);
        handler.postDelayed(statusTask, STATUS_INTERVAL_MS);
        return 0;
    }

    public void stopPusher() {
        pushing = false;
        paused = false;
        handler.removeCallbacksAndMessages(null);
    }

    public void pausePusher() {
        paused = true;
    }

    public void resumePusher() {
        paused = false;
    }

    public boolean isPushing() {
        return pushing;
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
        config.frontCamera = frontCamera;
    }

    /**
     * Levels 0..9; returns whether the device can apply them (always, here).
     */
    public boolean setBeautyFilter(int beautyLevel, int whiteningLevel) {
        config.setBeautyFilter(beautyLevel, whiteningLevel);
        return true;
    }

    /** -1.0 .. 1.0, 0 = none. */
    public void setExposureCompensation(float value) {
        exposure = value;
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    /** A colour lookup picture, or null for none. */
    public void setFilter(Bitmap bitmap) {
        filter = bitmap;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    /** 0.0 .. 2.0, 1.0 = unchanged. */
    public void setMicVolume(float volume) {
        micVolume = volume;
    }

    /** 0, 90, 180 or 270 degrees. */
    public void setRenderRotation(int rotation) {
        renderRotation = rotation;
    }

    /**
     * adjustResolution is ignored and quality only stored, unlike the real pusher, which lets them
     * set resolution and bitrate.
     */
    public void setVideoQuality(int quality, boolean adjustBitrate, boolean adjustResolution) {
        videoQuality = quality;
        config.setAutoAdjustBitrate(adjustBitrate);
    }

    private void postEvent(final int event, final String message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    Bundle param = new Bundle();
                    param.putString("EVT_MSG", message);
                    param.putLong("EVT_TIME", System.currentTimeMillis());
                    listener.onPushEvent(event, param);
                }
            }
        });
    }

    private boolean granted(String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }

    @SuppressWarnings("deprecation")
    private NetworkInfo network() {
        return ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
    }

    /** A 2G mobile connection. */
    @SuppressWarnings("deprecation")
    private static boolean slow(NetworkInfo network) {
        if (network.getType() != ConnectivityManager.TYPE_MOBILE) return false;
        int t = network.getSubtype();
        return t == TelephonyManager.NETWORK_TYPE_GPRS || t == TelephonyManager.NETWORK_TYPE_EDGE
                || t == TelephonyManager.NETWORK_TYPE_CDMA || t == TelephonyManager.NETWORK_TYPE_1xRTT
                || t == TelephonyManager.NETWORK_TYPE_IDEN;
    }

    private Bundle buildStatus(int speed) {
        int width = config.videoResolution == 0 ? 360 : config.videoResolution == 2 ? 720 : 540;
        int height = config.videoResolution == 0 ? 640 : config.videoResolution == 2 ? 1280 : 960;
        Bundle status = new Bundle();
        status.putString("CPU_USAGE", "0/0");
        status.putInt("VIDEO_WIDTH", width);
        status.putInt("VIDEO_HEIGHT", height);
        status.putInt("NET_SPEED", paused ? 0 : speed);
        status.putInt("NET_JITTER", 0);
        status.putInt("VIDEO_FPS", paused ? 0 : 20);
        status.putInt("AUDIO_BITRATE", 0);
        status.putInt("CODEC_CACHE", 0);
        status.putInt("CACHE_SIZE", 0);
        status.putInt("CODEC_DROP_CNT", 0);
        status.putInt("DROP_SIZE", 0);
        status.putInt("VIDEO_BITRATE", paused ? 0 : speed);
        status.putString("SERVER_IP", Uri.parse(url).getHost());
        return status;
    }
}
