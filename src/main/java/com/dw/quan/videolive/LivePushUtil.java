/*
 * Keeps the live-push settings as static fields shared across the app and applies them to a
 * TXLivePusher. Beauty, whitening, exposure, filter and camera choices are loaded from preferences
 * when the class initialises, and each setter writes the field and its preference together.
 * Bitrate and resolution start from fixed defaults and can be replaced by applyServerConfig.
 * applyPushConfig copies everything into the one shared pushConfig and hands it to the pusher;
 * each other helper that takes a pusher changes one aspect and does nothing when the pusher is
 * null.
 */
package com.dw.quan.videolive;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.TypedValue;

import com.dw.quan.AppEngine;
import com.dw.quan.R;
import com.dw.quan.data.jce.circle.PrepareLiveRsp;
import com.dw.quan.util.Logger;
import com.dw.quan.util.PreferenceUtils;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;

public class LivePushUtil {

    /**
     * The three arrays are parallel and indexed by filter type 0 to 8. Entry 0 is the unfiltered
     * picture and has icon id 0, which is never decoded because both apply paths skip filter type
     * 0.
     */
    public static final int[] filterIconIds = new int[] {0 , R.drawable.langman, R.drawable.qingxin, R.drawable.weimei,
                                                   R.drawable.fennen, R.drawable.huaijiu, R.drawable.landiao,
                                                   R.drawable.qingliang, R.drawable.rixi};

    public static final int[] sampleImageIds = new int[] {R.drawable.sample_yuantu, R.drawable.sample_langman,
                                                    R.drawable.sample_qingxin, R.drawable.sample_weimei,
                                                    R.drawable.sample_fennen, R.drawable.sample_huaijiu,
                                                    R.drawable.sample_landiao, R.drawable.sample_qingliang,
                                                    R.drawable.sample_rixi};

    public static final String[] filterNames = new String[]{ "原图", "浪漫", "清新", "唯美", "粉嫩", "怀旧", "蓝调", "清凉", "日系"};

    /**
     * Used when no preference is stored: both levels 0, exposure 10 and filter 0.
     */
    public static int beautyLevel = PreferenceUtils.getIntPref("video_live_beauty_level", 0);
    public static int whiteningLevel = PreferenceUtils.getIntPref("video_live_whitening_level", 0);
    /**
     * An exposure level of 10 is neutral, because the pusher receives (level-10)/10: 10 gives 0.0,
     * 0 gives -1.0, 20 gives +1.0.
     */
    public static int exposureLevel = PreferenceUtils.getIntPref("video_live_exposure_level", 10);
    public static int filterType = PreferenceUtils.getIntPref("video_live_filter_type", 0);

    public static boolean backCamera = PreferenceUtils.getBooleanPref("video_live_is_back_camera", false);

    /**
     * Starts from the device whitelist check; setHardwareEncode can change it later.
     */
    public static boolean hardwareEncode = HardwareDecodeWhitelist.isHardwareWhitelisted();

    /**
     * One config object for the whole app; every setter mutates it and resends it, so earlier
     * settings carry over into later setConfig calls.
     */
    public static TXLivePushConfig pushConfig = new TXLivePushConfig();

    /**
     * Whether the camera flash is on; nothing in the app turns it on, so it stays off.
     */
    public static boolean flashOn = false;

    public static int maxBitrate;
    public static int minBitrate;
    public static int pinBitrate;
    public static int videoBitrate;
    public static boolean autoBitrate;
    public static int videoResolution;
    public static int autoAdjustStrategy;

    static {
        // Defaults used until applyServerConfig runs; videoBitrate starts equal to the pin value,
        // 1200.
        maxBitrate = 1200;
        minBitrate = 800;
        pinBitrate = 1200;
        videoBitrate = pinBitrate;

        autoBitrate = true;
        videoResolution = 1;
        autoAdjustStrategy = 1;

    }

    public static void setBeautyLevel(int level) {
        beautyLevel = level;
        PreferenceUtils.putIntPref("video_live_beauty_level", level);
    }

    public static void setWhiteningLevel(int level) {
        whiteningLevel = level;
        PreferenceUtils.putIntPref("video_live_whitening_level", level);
    }

    public static void setExposureLevel(int level) {
        exposureLevel = level;
        PreferenceUtils.putIntPref("video_live_exposure_level", level);
    }

    public static void setFilterType(int type) {
        filterType = type;
        PreferenceUtils.putIntPref("video_live_filter_type", type);
    }

    public static void toggleBackCamera() {
        backCamera = !backCamera;
        PreferenceUtils.putBooleanPref("video_live_is_back_camera", backCamera);
    }
    
    public static void applyPushConfig  (TXLivePusher pusher) {
        if (pusher != null) {
            pushConfig.setFrontCamera(!backCamera);
            pushConfig.setTouchFocus(false);
            pushConfig.setAutoAdjustBitrate(false);
            pushConfig.setHardwareAcceleration(hardwareEncode ? 1 : 0);
            pushConfig.setANS(true); // 降噪模式
            // With autoBitrate on, the pusher gets the max and min bounds, the starting bitrate
            // and the strategy; with it off, only the fixed videoBitrate. Resolution is set in
            // both cases.
            if (LivePushUtil.autoBitrate) {
                //自动调整码率
                pushConfig.setAutoAdjustBitrate(true);
                pushConfig.setMaxVideoBitrate(LivePushUtil.maxBitrate);
                pushConfig.setMinVideoBitrate(LivePushUtil.minBitrate);
                pushConfig.setVideoBitrate(LivePushUtil.videoBitrate);
                pushConfig.setAutoAdjustStrategy(LivePushUtil.autoAdjustStrategy);
                //设置分辨率
                pushConfig.setVideoResolution(LivePushUtil.videoResolution);
            } else {
                // 不自动调整码率
                pushConfig.setAutoAdjustBitrate(false);
                pushConfig.setVideoBitrate(LivePushUtil.videoBitrate);
                pushConfig.setVideoResolution(LivePushUtil.videoResolution);
            }
            // Beauty levels are written into the config so that the setConfig call below carries
            // them.
            pushConfig.setBeautyFilter(beautyLevel, whiteningLevel);

            pusher.setConfig(pushConfig);
            // Level 15, for example, gives +0.5 compensation.
            pusher.setExposureCompensation((exposureLevel-10.0f)/10.0f);
            pusher.setMirror(false);
            // A filter is set only for types above 0, so type 0 leaves the pusher's current filter
            // in place here, whereas applyFilter clears it.
            if (filterType > 0) {
                Resources resources = AppEngine.getInstance().getContext().getResources();
                // filterType must stay within 0..8, or the array lookup throws.
                Bitmap bitmap = decodeFilterBitmap(resources, filterIconIds[filterType]);
                pusher.setFilter(bitmap);
            }

        }
    }

    /**
     * Records the bitrate so a later applyPushConfig reuses it, then resends the config.
     */
    public static void setVideoBitrate(TXLivePusher pusher, int bitrate) {
        if (pusher != null) {
            LivePushUtil.videoBitrate = bitrate;
            pushConfig.setVideoBitrate(bitrate);
            pusher.setConfig(pushConfig);
        }
    }

    /**
     * Changes only the field and the config object, without calling setConfig; the change reaches
     * the pusher at the next setConfig from applyPushConfig, setVideoBitrate or setRotation.
     */
    public static void setHardwareEncode(TXLivePusher pusher, boolean hardwareEncode) {
        if (pusher != null) {
            LivePushUtil.hardwareEncode = hardwareEncode;
            pushConfig.setHardwareAcceleration(hardwareEncode ? 1 : 0);
        }
    }

    /**
     * Must run before applyPushConfig to take effect. videoBitrate itself is left as it was, so
     * pinBitrate is only stored here.
     */
    public static void applyServerConfig(PrepareLiveRsp rsp) {
        LivePushUtil.maxBitrate = rsp.config.videoBitrateMax;
        LivePushUtil.minBitrate = rsp.config.videoBitrateMin;
        LivePushUtil.pinBitrate = rsp.config.videoBitratePIN;
        LivePushUtil.autoBitrate = rsp.config.enableAutoBitrate;
        LivePushUtil.videoResolution = rsp.config.videoResolution;
        LivePushUtil.autoAdjustStrategy = rsp.config.autoAdjustStrategy;
    }

    public static boolean applyBeautyFilter(TXLivePusher pusher, int beautyLevel, int whiteningLevel) {
        if (pusher == null) {
            // No pusher is reported as success; otherwise the pusher's own result is returned.
            return true;
        }
        Logger.logDebugTagged("videobeauty", "BeautyLevel=" + beautyLevel + ",WhiteningLevel=" + whiteningLevel);
        return pusher.setBeautyFilter(beautyLevel, whiteningLevel);
    }

    public static void applyExposure(TXLivePusher pusher, int exposureLevel) {
        if (pusher == null) {
            return ;
        }
        Logger.logDebugTagged("videobeauty", "ExposureLevel=" + exposureLevel);
        pusher.setExposureCompensation((exposureLevel-10.0f)/10.0f);
    }

    public static void applyFilter(TXLivePusher pusher, int filterType) {
        if (pusher == null) {
            return;
        }
        Logger.logDebugTagged("videobeauty", "filterType=" + filterType);
        // Type 0 removes any filter by passing null; other types decode that entry's icon as the
        // filter bitmap.
        if (filterType == 0) {
            pusher.setFilter(null);
        } else {
            Resources resources = AppEngine.getInstance().getContext().getResources();
            Bitmap bitmap = decodeFilterBitmap(resources, filterIconIds[filterType]);
            pusher.setFilter(bitmap);
        }
    }

    public static void setMute(TXLivePusher pusher, boolean mute) {
        if (pusher != null) {
            pusher.setMute(mute);
        }
    }

    /**
     * Volumes are percentages. The preview plays no sound, so only the push (microphone) volume
     * reaches the pusher. A missing pusher counts as success.
     */
    public static boolean applyTxParam(TXLivePusher pusher, int pushVolume, int previewVolume) {
        if (pusher != null) {
            pusher.setMicVolume(pushVolume / 100.0f);
        }
        return true;
    }

    public static void setVideoQuality(TXLivePusher pusher, int quality) {
        if (pusher != null) {
            // Passes the current autoBitrate flag along with the quality.
            pusher.setVideoQuality(quality, autoBitrate, false);
        }
    }

    /**
     * Sets the home-button orientation of the pushed picture and reapplies the config.
     */
    public static void setRotation(TXLivePusher pusher, int orientation) {
        if (pusher != null) {
            pushConfig.setHomeOrientation(orientation);
            pusher.setConfig(pushConfig);
        }
    }

    public static void setRenderRotation(TXLivePusher pusher, int rotation) {
        if (pusher != null) {
            // Unlike setRotation, this goes straight to the pusher and leaves pushConfig
            // untouched.
            pusher.setRenderRotation(rotation);
        }
    }

    // 解码滤镜位图
    private static Bitmap decodeFilterBitmap(Resources res, int resId) {
        TypedValue value = new TypedValue();
        // Opening the resource with a TypedValue fills in the density of the file it resolved to.
        // Using that as inTargetDensity decodes the bitmap at its stored pixel size instead of
        // scaling it to the screen density.
        res.openRawResource(resId, value);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inTargetDensity = value.density;

        return BitmapFactory.decodeResource(res, resId, options);
    }

    public static String buildStatsText(Bundle params) {
        StringBuilder sb = new StringBuilder();
        // Each line holds three fields left-aligned in 14, 14 and 12 character columns, so values
        // line up across lines. Missing int keys read as 0, and a missing string key prints as
        // "null".
        sb.append(String.format("%-14s %-14s %-12s", "CPU:"+params.getString("CPU_USAGE"),
                "RES:"+params.getInt("VIDEO_WIDTH")+"*"+params.getInt("VIDEO_HEIGHT"),
                "SPD:"+params.getInt("NET_SPEED")+"Kbps"));
        sb.append("\n");

        sb.append(String.format("%-14s %-14s %-12s", "JIT:"+params.getInt("NET_JITTER"),
                "FPS:"+params.getInt("VIDEO_FPS"),
                "ARA:"+params.getInt("AUDIO_BITRATE")+"Kbps"));
        sb.append("\n");

        sb.append(String.format("%-14s %-14s %-12s", "QUE:"+params.getInt("CODEC_CACHE")+"|"+params.getInt("CACHE_SIZE"),
                "DRP:"+params.getInt("CODEC_DROP_CNT") + "|" + params.getInt("DROP_SIZE"),
                "VRA:"+params.getInt("VIDEO_BITRATE")+"Kbps"));
        sb.append("\n");

        sb.append(String.format("%-14s", "SVR:"+params.getString("SERVER_IP")));
        return sb.toString();
    }
}
