/*
 * Carries one playback report for a live stream and converts it to and from the tagged JCE binary
 * form, with tags 0 to 29 following field declaration order. Every tag is optional on both sides:
 * writeTo omits string and byte-array fields that are null and always writes the numbers, while
 * readFrom accepts any subset of tags. A field's tag must be the same in writeTo and readFrom, and
 * display and displaySimple list the fields in that same order. equals compares all thirty fields,
 * clone copies shallowly, and hashCode returns 0.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CircleLivePlayerLogInfo extends JceStruct implements Cloneable {
	/**
	 * 0.业务,终端Device=API
	 */
	public String sBusinessId = "";
	/**
	 * 直播号
	 */
	public byte[] sLiveName = null;
	/**
	 * 频道号
	 */
	public String sChannelId = "";
	/**
	 * 动态id
	 */
	public String sPostId = "";
	/**
	 * 线I,HD
	 */
	public String sLineId = "";
	/**
	 * 容器格式:TS,ffmpeg支持的
	 *
	 */
	public String sContainerFormat = "";
	/**
	 * 编码格式:h264
	 *
	 */
	public String sCodingFormat = "";
	/**
	 * 分辨率:iResolutionX
	 */
	public int iResolutionX = 0;
	/**
	 * 分辨率:iResolutionY
	 */
	public int iResolutionY = 0;
	/**
	 * App占用的总体CPU
	 */
	public int iAppCpu = 0;
	/**
	 * 全局(to all process)CPU,估计2核，800%多一点，最大800%
	 *
	 */
	public int iGlobalCpu = 0;
	/**
	 * 下载速度:KB/s
	 */
	public int iDownloadSpeed = 0;
	/**
	 * 流速率:kbps
	 */
	public int iStreamRate = 0;
	/**
	 * 网络类型
	 */
	public int iNetType = 0;
	/**
	 * android.os.Build.DISPLAY
	 */
	public String sBuildDisplay = "";
	/**
	 * 解码类型:0:软件解码,1,硬件解码
	 */
	public int iDecType = 0;
	/**
	 * 开始时间,毫秒,long
	 */
	public long lStartTime = 0L;
	/**
	 * 缓存帧数目
	 */
	public int iCacheFrameNumber = 0;
	/**
	 * 解码的帧率
	 *
	 */
	public int iDecFps = 0;
	/**
	 * 第一帧的时间:毫秒
	 */
	public int iFirstFrameTime = 0;
	/**
	 * 总体卡顿时间
	 */
	public int iLagTime = 0;
	/**
	 * 播放器错误码：比如底层点播发生错误提前结束，则也要结束观看的计时，上报，IJKPlayer错误码
	 *
	 */
	public int iPlayerErrorCode = 0;
	/**
	 * 秒播的时间,用户观看某个直播多少秒
	 *
	 */
	public int iShowTime = 0;
	/**
	 * 总的直播时间
	 *
	 */
	public int iLiveTime = 0;
	/**
	 * 开播结束状态
	 *
	 */
	public int iLiveStatus = 0;
	/**
	 * json 格式记录
	 */
	public String sJavaLog = "";
	/**
	 * 开始播放时的错误信息
	 *
	 */
	public String sErrorInfo = "";
	/**
	 * 网页链接
	 */
	public String sWebUrl = "";
	/**
	 * 播放视频URL
	 */
	public String sVideoUrl = "";
	/**
	 * Tag 29, the highest tag; written only when non-null, and displaySimple ends on it so no
	 * separator follows its value.
	 */
	public String sCdnNode = "";

	public CircleLivePlayerLogInfo() {
	}

	/**
	 * Reader template for tag 1: a one-byte array holding 0, used for its type when decoding
	 * sLiveName.
	 */
	static byte[] defaultLiveName;
	static {

		defaultLiveName = new byte[1];
		((byte[]) defaultLiveName)[0] = (byte) 0;
	}

	/**
	 * Compares all thirty fields pairwise through JceUtil.equals, stopping at the first
	 * difference; a null argument returns false.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		CircleLivePlayerLogInfo t = (CircleLivePlayerLogInfo) o;
		return (JceUtil.equals(this.sBusinessId, t.sBusinessId)
				&& JceUtil.equals(this.sLiveName, t.sLiveName)
				&& JceUtil.equals(this.sChannelId, t.sChannelId)
				&& JceUtil.equals(this.sPostId, t.sPostId)
				&& JceUtil.equals(this.sLineId, t.sLineId)
				&& JceUtil.equals(this.sContainerFormat, t.sContainerFormat)
				&& JceUtil.equals(this.sCodingFormat, t.sCodingFormat)
				&& JceUtil.equals(this.iResolutionX, t.iResolutionX)
				&& JceUtil.equals(this.iResolutionY, t.iResolutionY)
				&& JceUtil.equals(this.iAppCpu, t.iAppCpu)
				&& JceUtil.equals(this.iGlobalCpu, t.iGlobalCpu)
				&& JceUtil.equals(this.iDownloadSpeed, t.iDownloadSpeed)
				&& JceUtil.equals(this.iStreamRate, t.iStreamRate)
				&& JceUtil.equals(this.iNetType, t.iNetType)
				&& JceUtil.equals(this.sBuildDisplay, t.sBuildDisplay)
				&& JceUtil.equals(this.iDecType, t.iDecType)
				&& JceUtil.equals(this.lStartTime, t.lStartTime)
				&& JceUtil.equals(this.iCacheFrameNumber, t.iCacheFrameNumber)
				&& JceUtil.equals(this.iDecFps, t.iDecFps)
				&& JceUtil.equals(this.iFirstFrameTime, t.iFirstFrameTime)
				&& JceUtil.equals(this.iLagTime, t.iLagTime)
				&& JceUtil.equals(this.iPlayerErrorCode, t.iPlayerErrorCode)
				&& JceUtil.equals(this.iShowTime, t.iShowTime)
				&& JceUtil.equals(this.iLiveTime, t.iLiveTime)
				&& JceUtil.equals(this.iLiveStatus, t.iLiveStatus)
				&& JceUtil.equals(this.sJavaLog, t.sJavaLog)
				&& JceUtil.equals(this.sErrorInfo, t.sErrorInfo)
				&& JceUtil.equals(this.sWebUrl, t.sWebUrl)
				&& JceUtil.equals(this.sVideoUrl, t.sVideoUrl)
				&& JceUtil.equals(this.sCdnNode, t.sCdnNode));

	}

	/**
	 * Returns 0 for every instance after printing the stack trace of an exception created and
	 * caught here; nothing reaches the caller.
	 */
	@Override
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	/**
	 * Object.clone copies field by field, so the clone shares the sLiveName array with the source;
	 * writing into one array changes both. The catch cannot run because the class implements
	 * Cloneable.
	 */
	@Override
	public Object clone() {
		Object o = null;

		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false;
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// Each string or byte-array field is written only when non-null, leaving its tag absent so
		// the reader falls back for it.
		if (null != this.sBusinessId) {
			_os.write(sBusinessId, 0);
		}
		if (null != this.sLiveName) {
			_os.write(sLiveName, 1);
		}
		if (null != this.sChannelId) {
			_os.write(sChannelId, 2);
		}
		if (null != this.sPostId) {
			_os.write(sPostId, 3);
		}
		if (null != this.sLineId) {
			_os.write(sLineId, 4);
		}
		if (null != this.sContainerFormat) {
			_os.write(sContainerFormat, 5);
		}
		if (null != this.sCodingFormat) {
			_os.write(sCodingFormat, 6);
		}
		// Numeric fields have no null state and are always written, so a 0 is sent explicitly
		// rather than omitted.
		_os.write(iResolutionX, 7);
		_os.write(iResolutionY, 8);
		_os.write(iAppCpu, 9);
		_os.write(iGlobalCpu, 10);
		_os.write(iDownloadSpeed, 11);
		_os.write(iStreamRate, 12);
		_os.write(iNetType, 13);
		// sBuildDisplay at tag 14 is the one string between the two numeric runs, so it keeps its
		// own null check.
		if (null != this.sBuildDisplay) {
			_os.write(sBuildDisplay, 14);
		}
		_os.write(iDecType, 15);
		// lStartTime is the only long in the struct, written at tag 16 between the int fields.
		_os.write(lStartTime, 16);
		_os.write(iCacheFrameNumber, 17);
		_os.write(iDecFps, 18);
		_os.write(iFirstFrameTime, 19);
		_os.write(iLagTime, 20);
		_os.write(iPlayerErrorCode, 21);
		_os.write(iShowTime, 22);
		_os.write(iLiveTime, 23);
		_os.write(iLiveStatus, 24);
		// Tags 25 to 29 are all strings and follow the same null check as tags 0 to 6.
		if (null != this.sJavaLog) {
			_os.write(sJavaLog, 25);
		}
		if (null != this.sErrorInfo) {
			_os.write(sErrorInfo, 26);
		}
		if (null != this.sWebUrl) {
			_os.write(sWebUrl, 27);
		}
		if (null != this.sVideoUrl) {
			_os.write(sVideoUrl, 28);
		}
		if (null != this.sCdnNode) {
			_os.write(sCdnNode, 29);
		}
	}

	/**
	 * Every read passes false, so a stream lacking any tag, even all thirty, decodes without a
	 * missing-field error.
	 */
	@Override
	public void readFrom(JceInputStream _is) {
		// readString takes no fallback argument, so an absent string tag replaces the field with
		// whatever readString returns for a missing optional tag rather than keeping the current
		// value.
		this.sBusinessId = _is.readString(0, false);
		// The template only supplies the type; the decoded array is assigned to sLiveName.
		this.sLiveName = (byte[]) _is.read(defaultLiveName, 1, false);
		this.sChannelId = _is.readString(2, false);
		this.sPostId = _is.readString(3, false);
		this.sLineId = _is.readString(4, false);
		this.sContainerFormat = _is.readString(5, false);
		this.sCodingFormat = _is.readString(6, false);
		// For numbers the fallback is the current field value: decoding a stream without tag 7
		// into an object whose iResolutionX is 1280 leaves 1280 in place.
		this.iResolutionX = (int) _is.read(iResolutionX, 7, false);
		this.iResolutionY = (int) _is.read(iResolutionY, 8, false);
		this.iAppCpu = (int) _is.read(iAppCpu, 9, false);
		this.iGlobalCpu = (int) _is.read(iGlobalCpu, 10, false);
		this.iDownloadSpeed = (int) _is.read(iDownloadSpeed, 11, false);
		this.iStreamRate = (int) _is.read(iStreamRate, 12, false);
		this.iNetType = (int) _is.read(iNetType, 13, false);
		this.sBuildDisplay = _is.readString(14, false);
		this.iDecType = (int) _is.read(iDecType, 15, false);
		// Same fallback rule for the long at tag 16: an absent tag keeps lStartTime as it was, 0L
		// on a new object.
		this.lStartTime = (long) _is.read(lStartTime, 16, false);
		this.iCacheFrameNumber = (int) _is.read(iCacheFrameNumber, 17, false);
		this.iDecFps = (int) _is.read(iDecFps, 18, false);
		this.iFirstFrameTime = (int) _is.read(iFirstFrameTime, 19, false);
		this.iLagTime = (int) _is.read(iLagTime, 20, false);
		this.iPlayerErrorCode = (int) _is.read(iPlayerErrorCode, 21, false);
		this.iShowTime = (int) _is.read(iShowTime, 22, false);
		this.iLiveTime = (int) _is.read(iLiveTime, 23, false);
		this.iLiveStatus = (int) _is.read(iLiveStatus, 24, false);
		this.sJavaLog = _is.readString(25, false);
		this.sErrorInfo = _is.readString(26, false);
		this.sWebUrl = _is.readString(27, false);
		this.sVideoUrl = _is.readString(28, false);
		this.sCdnNode = _is.readString(29, false);
	}

	/**
	 * Appends each field with its name at indent level _level, in tag order.
	 */
	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(sBusinessId, "sBusinessId");
		_ds.display(sLiveName, "sLiveName");
		_ds.display(sChannelId, "sChannelId");
		_ds.display(sPostId, "sPostId");
		_ds.display(sLineId, "sLineId");
		_ds.display(sContainerFormat, "sContainerFormat");
		_ds.display(sCodingFormat, "sCodingFormat");
		_ds.display(iResolutionX, "iResolutionX");
		_ds.display(iResolutionY, "iResolutionY");
		_ds.display(iAppCpu, "iAppCpu");
		_ds.display(iGlobalCpu, "iGlobalCpu");
		_ds.display(iDownloadSpeed, "iDownloadSpeed");
		_ds.display(iStreamRate, "iStreamRate");
		_ds.display(iNetType, "iNetType");
		_ds.display(sBuildDisplay, "sBuildDisplay");
		_ds.display(iDecType, "iDecType");
		_ds.display(lStartTime, "lStartTime");
		_ds.display(iCacheFrameNumber, "iCacheFrameNumber");
		_ds.display(iDecFps, "iDecFps");
		_ds.display(iFirstFrameTime, "iFirstFrameTime");
		_ds.display(iLagTime, "iLagTime");
		_ds.display(iPlayerErrorCode, "iPlayerErrorCode");
		_ds.display(iShowTime, "iShowTime");
		_ds.display(iLiveTime, "iLiveTime");
		_ds.display(iLiveStatus, "iLiveStatus");
		_ds.display(sJavaLog, "sJavaLog");
		_ds.display(sErrorInfo, "sErrorInfo");
		_ds.display(sWebUrl, "sWebUrl");
		_ds.display(sVideoUrl, "sVideoUrl");
		_ds.display(sCdnNode, "sCdnNode");
	}

	/**
	 * Appends values only in tag order; each call passes true for a trailing separator except the
	 * last, sCdnNode.
	 */
	@Override
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(sBusinessId, true);
		_ds.displaySimple(sLiveName, true);
		_ds.displaySimple(sChannelId, true);
		_ds.displaySimple(sPostId, true);
		_ds.displaySimple(sLineId, true);
		_ds.displaySimple(sContainerFormat, true);
		_ds.displaySimple(sCodingFormat, true);
		_ds.displaySimple(iResolutionX, true);
		_ds.displaySimple(iResolutionY, true);
		_ds.displaySimple(iAppCpu, true);
		_ds.displaySimple(iGlobalCpu, true);
		_ds.displaySimple(iDownloadSpeed, true);
		_ds.displaySimple(iStreamRate, true);
		_ds.displaySimple(iNetType, true);
		_ds.displaySimple(sBuildDisplay, true);
		_ds.displaySimple(iDecType, true);
		_ds.displaySimple(lStartTime, true);
		_ds.displaySimple(iCacheFrameNumber, true);
		_ds.displaySimple(iDecFps, true);
		_ds.displaySimple(iFirstFrameTime, true);
		_ds.displaySimple(iLagTime, true);
		_ds.displaySimple(iPlayerErrorCode, true);
		_ds.displaySimple(iShowTime, true);
		_ds.displaySimple(iLiveTime, true);
		_ds.displaySimple(iLiveStatus, true);
		_ds.displaySimple(sJavaLog, true);
		_ds.displaySimple(sErrorInfo, true);
		_ds.displaySimple(sWebUrl, true);
		_ds.displaySimple(sVideoUrl, true);
		_ds.displaySimple(sCdnNode, false);
	}
}
