// Stand-in for Tencent's live push SDK (com.tencent.rtmp), written for this project from the app's calls (not the SDK's code).
package com.tencent.rtmp;

/**
 * Settings handed to TXLivePusher.setConfig. Bitrates are in kbps; resolution 0 = 360x640,
 * 1 = 540x960, 2 = 720x1280.
 */
public class TXLivePushConfig {
    boolean frontCamera = true;
    boolean touchFocus = true;
    boolean autoAdjustBitrate = false;
    int hardwareAcceleration = 0;
    boolean ans = false;
    int maxVideoBitrate = 1200;
    int minVideoBitrate = 800;
    int videoBitrate = 700;
    int autoAdjustStrategy = 0;
    int videoResolution = 0;
    int beautyLevel = 0;
    int whiteningLevel = 0;
    int homeOrientation = 1;

    public void setFrontCamera(boolean front) {
        frontCamera = front;
    }

    public void setTouchFocus(boolean touchFocus) {
        this.touchFocus = touchFocus;
    }

    public void setAutoAdjustBitrate(boolean enable) {
        autoAdjustBitrate = enable;
    }

    /** 0 = software encoding, 1 = hardware encoding. */
    public void setHardwareAcceleration(int mode) {
        hardwareAcceleration = mode;
    }

    /** Noise suppression. */
    public void setANS(boolean enable) {
        ans = enable;
    }

    public void setMaxVideoBitrate(int kbps) {
        maxVideoBitrate = kbps;
    }

    public void setMinVideoBitrate(int kbps) {
        minVideoBitrate = kbps;
    }

    public void setVideoBitrate(int kbps) {
        videoBitrate = kbps;
    }

    public void setAutoAdjustStrategy(int strategy) {
        autoAdjustStrategy = strategy;
    }

    public void setVideoResolution(int resolution) {
        videoResolution = resolution;
    }

    public void setBeautyFilter(int beautyLevel, int whiteningLevel) {
        this.beautyLevel = beautyLevel;
        this.whiteningLevel = whiteningLevel;
    }

    /** Orientation of the device's home button (0 right, 1 down, 2 left, 3 up). */
    public void setHomeOrientation(int orientation) {
        homeOrientation = orientation;
    }
}
