/*
 * Wraps one Tencent TXLivePusher for a live broadcast. startPushing checks the RTMP url, creates
 * the pusher, registers the callback, and applies settings through LivePushUtil. It then starts
 * the camera preview in the given view, and only after that starts pushing. Most other methods
 * pass the current pusher to a LivePushUtil helper. Flash and hardware-encoding state are read
 * from LivePushUtil's static fields and are not kept here. The pusher field is null until a
 * successful start and again after stop.
 */
package com.dw.quan.videolive;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.dw.quan.ui.base.ToastUtil;
import com.dw.quan.util.Logger;
import com.dw.quan.util.ResourceUtil;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class LivePusher {

	private String logTag = getClass().getSimpleName();

	// 推流对象
	private TXLivePusher pusher = null;
	// 预览的View
	private TXCloudVideoView previewView;
	// 是否推流中
	private boolean pushing = false;
	// 上下文
	private Context context = null;
	// 推流地址
	private String pushUrl = "";
	// 推流回调
	private ITXLivePushListener pushListener = null;

	/**
	 * 构造
	 */
	public LivePusher(Context ctx, TXCloudVideoView previewView, ITXLivePushListener pushListener) {
		this.context = ctx;
		this.previewView = previewView;
		this.pushListener = pushListener;
	}

	/**
	 * 开始推流
	 */
	public boolean startPushing(String url) {
		pushUrl = url;
		Logger.logDebugTagged(logTag, "直播Url:" + pushUrl);
		if (TextUtils.isEmpty(pushUrl) || !pushUrl.trim().toLowerCase().startsWith("rtmp://")) {
			ToastUtil.showToast(context, ResourceUtil.getString(2131099680), Toast.LENGTH_LONG);
			return false;
		}
		pusher = new TXLivePusher(context);
		//设置推流回调
		if (pushListener != null) {
			pusher.setPushListener(pushListener);
		}
		// 设置腾讯推流参数
		LivePushUtil.applyPushConfig(pusher);
		// Preview goes into previewView before startPusher begins sending.
		pusher.startCameraPreview(previewView);
		// 开始推流，并设置状态参数
		pusher.startPusher(pushUrl);
		pushing = true;
		return true;
	}

	/**
	 * 是否推流中
	 */
	public boolean isPushing() {
		return pushing;
	}

	/**
	 * 设置静音
	 */
	public void setMute(boolean enable) {
		LivePushUtil.setMute(pusher, enable);
	}

	/**
	 * 应用腾讯推流参数
	 *
	 * @param pushVolume    音量
	 * @param previewVolume 预览音量
	 */
	public boolean applyTxParam(int pushVolume, int previewVolume) {
		return LivePushUtil.applyTxParam(pusher, pushVolume, previewVolume);
	}

	/**
	 * 设置视频清晰度
	 */
	public void setVideoQuality(int quality) {
		LivePushUtil.setVideoQuality(pusher, quality);
	}

	public void setRotation(int position) {
		LivePushUtil.setRotation(pusher, position);
	}

	/**
	 * 暂停推流
	 */
	public void pause() {
		// Both pause and resume do nothing when no pusher exists, that is, before a start or after
		// stop.
		if (pusher != null) {
			pusher.pausePusher();
		}
	}

	public void resume() {
		if (pusher != null) {
			pusher.resumePusher();
		}
	}

	/**
	 * 是否打开相机闪光灯
	 */
	public boolean isFlashOn() {
		return LivePushUtil.flashOn;
	}

	/**
	 * 停止推流
	 */
	public void stop() {
		// Guarded by pushing, so calling stop twice, or before any start, does nothing. The
		// listener is detached and the field nulled, so later pause, resume and switchCamera calls
		// are skipped.
		if (pushing) {
			pushing = false;
			pusher.stopCameraPreview(true);
			pusher.stopPusher();
			pusher.setPushListener(null);
			pusher = null;
		}
	}

	/**
	 * 切换摄像头
	 */
	public void switchCamera() {
		if (pusher != null) {
			// LivePushUtil's camera flag is toggled along with the pusher's own switch, and only
			// while a pusher exists.
			LivePushUtil.toggleBackCamera();
			pusher.switchCamera();
		}
	}

	public boolean isHardwareEncode() {
		return LivePushUtil.hardwareEncode;
	}

	public void setHardwareEncode(boolean hardwareEncode) {
		LivePushUtil.setHardwareEncode(pusher, hardwareEncode);
	}

	public void setVideoBitrate(int bitrate) {
		LivePushUtil.setVideoBitrate(pusher, bitrate);
	}

	public boolean setBeautyFilter(int beautyLevel, int whiteningLevel) {
		return LivePushUtil.applyBeautyFilter(pusher, beautyLevel, whiteningLevel);
	}

	public void setExposure(int exposureLevel) {
		LivePushUtil.applyExposure(pusher, exposureLevel);
	}

	public void setFilter(int filterType) {
		LivePushUtil.applyFilter(pusher, filterType);
	}

	public void setRenderRotation(int orientation) {
		LivePushUtil.setRenderRotation(pusher, orientation);
	}

}
