/*
 * Carries one live-stream quality record as a tagged binary struct of 26 fields under tags 0 to
 * 25: identifying strings, a byte array, encoding and network counters, and a start time. writeTo
 * emits the fields in tag order, skipping strings and the byte array when they are null but always
 * writing the numeric fields. readFrom reads the same tags back, all of them as optional. The
 * static one-byte array is the template that tells the decoder to read tag 1 as bytes, and display
 * and displaySimple print the fields in the same order for debugging.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CircleLiveAnchorLogInfo extends JceStruct implements Cloneable {

	static byte[] cache_sLiveName;
	static {
		cache_sLiveName = new byte[1];
		cache_sLiveName[0] = 0;
	}
	public String sBusinessId = "";

	/**
	 * Unlike the String fields, this starts null, so writeTo omits tag 1 until a value is assigned
	 * or decoded.
	 */
	public byte[] sLiveName = null;

	public String sChannelId = "";

	public String sPostId = "";

	public String sLineId = "";

	public String sContainerFormat = "";

	public String sCodingFormat = "";

	/**
	 * The numeric fields default to 0 and writeTo always emits them, so a reader cannot tell a 0
	 * that was set from one that was never assigned.
	 */
	public int iResolutionX = 0;

	public int iResolutionY = 0;

	public int iAppCpu = 0;

	public int iGlobalCpu = 0;

	public int iUploadSpeed = 0;

	public int iStreamRate = 0;

	public int iNetType = 0;

	public String sBuildDisplay = "";

	public int iEncType = 0;

	public long lStartTime = 0L;

	public int iVideoRate = 0;

	public int iAudioRate = 0;

	public int iQue = 0;

	public int iDrop = 0;

	public int iEventCode = 0;

	public int iShowTime = 0;

	public int iLiveTime = 0;

	public int iLiveStatus = 0;

	public int iConfigFps = 0;

	public CircleLiveAnchorLogInfo() {

	}

	
	/**
	 * Returns false for null; otherwise the argument is cast and all 26 fields are compared with
	 * JceUtil.equals in tag order, returning false at the first difference.
	 */
	public boolean equals(Object o) {
		if (null == o) {
			return false;
		}
		CircleLiveAnchorLogInfo t = (CircleLiveAnchorLogInfo) o;

		return JceUtil.equals(sBusinessId, t.sBusinessId)
				&& JceUtil.equals(sLiveName, t.sLiveName)
				&& JceUtil.equals(sChannelId, t.sChannelId)
				&& JceUtil.equals(sPostId, t.sPostId)
				&& JceUtil.equals(sLineId, t.sLineId)
				&& JceUtil.equals(sContainerFormat, t.sContainerFormat)
				&& JceUtil.equals(sCodingFormat, t.sCodingFormat)
				&& JceUtil.equals(iResolutionX, t.iResolutionX)
				&& JceUtil.equals(iResolutionY, t.iResolutionY)
				&& JceUtil.equals(iAppCpu, t.iAppCpu)
				&& JceUtil.equals(iGlobalCpu, t.iGlobalCpu)
				&& JceUtil.equals(iUploadSpeed, t.iUploadSpeed)
				&& JceUtil.equals(iStreamRate, t.iStreamRate)
				&& JceUtil.equals(iNetType, t.iNetType)
				&& JceUtil.equals(sBuildDisplay, t.sBuildDisplay)
				&& JceUtil.equals(iEncType, t.iEncType)
				&& JceUtil.equals(lStartTime, t.lStartTime)
				&& JceUtil.equals(iVideoRate, t.iVideoRate)
				&& JceUtil.equals(iAudioRate, t.iAudioRate)
				&& JceUtil.equals(iQue, t.iQue)
				&& JceUtil.equals(iDrop, t.iDrop)
				&& JceUtil.equals(iEventCode, t.iEventCode)
				&& JceUtil.equals(iShowTime, t.iShowTime)
				&& JceUtil.equals(iLiveTime, t.iLiveTime)
				&& JceUtil.equals(iLiveStatus, t.iLiveStatus)
				&& JceUtil.equals(iConfigFps, t.iConfigFps);
	}

	
	/**
	 * Every instance returns 0 after printing a stack trace, which keeps the hash consistent with
	 * equals because equal objects always share it.
	 */
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	
	/**
	 * Delegates to super.clone(); a CloneNotSupportedException becomes an assertion failure, and
	 * with assertions off the method returns null.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false;
		}
		return o;
	}

	
	/**
	 * Tag numbers here must match those in readFrom, or a value is decoded into the wrong field;
	 * null strings and a null sLiveName are skipped rather than written.
	 */
	public void writeTo(JceOutputStream _os) {
		if (null != sBusinessId) {
			_os.write(sBusinessId, 0);
		}
		if (null != sLiveName) {
			_os.write(sLiveName, 1);
		}
		if (null != sChannelId) {
			_os.write(sChannelId, 2);
		}
		if (null != sPostId) {
			_os.write(sPostId, 3);
		}
		if (null != sLineId) {
			_os.write(sLineId, 4);
		}
		if (null != sContainerFormat) {
			_os.write(sContainerFormat, 5);
		}
		if (null != sCodingFormat) {
			_os.write(sCodingFormat, 6);
		}
		// The primitive fields cannot be null, so they are written without checks.
		_os.write(iResolutionX, 7);
		_os.write(iResolutionY, 8);
		_os.write(iAppCpu, 9);
		_os.write(iGlobalCpu, 10);
		_os.write(iUploadSpeed, 11);
		_os.write(iStreamRate, 12);
		_os.write(iNetType, 13);
		// sBuildDisplay at tag 14 breaks up the numeric run, so write order follows the tags, not
		// the field types.
		if (null != sBuildDisplay) {
			_os.write(sBuildDisplay, 14);
		}
		_os.write(iEncType, 15);
		_os.write(lStartTime, 16);
		_os.write(iVideoRate, 17);
		_os.write(iAudioRate, 18);
		_os.write(iQue, 19);
		_os.write(iDrop, 20);
		_os.write(iEventCode, 21);
		_os.write(iShowTime, 22);
		_os.write(iLiveTime, 23);
		_os.write(iLiveStatus, 24);
		_os.write(iConfigFps, 25);
	}

	
	/**
	 * Every tag is read as optional; each numeric read passes the field itself as the value
	 * returned when its tag is missing, so absent tags leave those fields unchanged.
	 */
	public void readFrom(JceInputStream _is) {
		sBusinessId = _is.readString(0, false);

		// The template argument makes the stream decode a byte array, and the cast is needed
		// because this overload returns Object.
		sLiveName = (byte[]) _is.read(cache_sLiveName, 1, false);

		sChannelId = _is.readString(2, false);

		sPostId = _is.readString(3, false);

		sLineId = _is.readString(4, false);

		sContainerFormat = _is.readString(5, false);

		sCodingFormat = _is.readString(6, false);

		iResolutionX = _is.read(iResolutionX, 7, false);

		iResolutionY = _is.read(iResolutionY, 8, false);

		iAppCpu = _is.read(iAppCpu, 9, false);

		iGlobalCpu = _is.read(iGlobalCpu, 10, false);

		iUploadSpeed = _is.read(iUploadSpeed, 11, false);

		iStreamRate = _is.read(iStreamRate, 12, false);

		iNetType = _is.read(iNetType, 13, false);

		sBuildDisplay = _is.readString(14, false);

		iEncType = _is.read(iEncType, 15, false);

		// lStartTime uses the long overload, so its 0L default stays in place when tag 16 is
		// missing.
		lStartTime = _is.read(lStartTime, 16, false);

		iVideoRate = _is.read(iVideoRate, 17, false);

		iAudioRate = _is.read(iAudioRate, 18, false);

		iQue = _is.read(iQue, 19, false);

		iDrop = _is.read(iDrop, 20, false);

		iEventCode = _is.read(iEventCode, 21, false);

		iShowTime = _is.read(iShowTime, 22, false);

		iLiveTime = _is.read(iLiveTime, 23, false);

		iLiveStatus = _is.read(iLiveStatus, 24, false);

		iConfigFps = _is.read(iConfigFps, 25, false);
	}

	
	/**
	 * Writes each field with its name as a label at the given indent level, in tag order from 0 to
	 * 25.
	 */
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
		_ds.display(iUploadSpeed, "iUploadSpeed");
		_ds.display(iStreamRate, "iStreamRate");
		_ds.display(iNetType, "iNetType");
		_ds.display(sBuildDisplay, "sBuildDisplay");
		_ds.display(iEncType, "iEncType");
		_ds.display(lStartTime, "lStartTime");
		_ds.display(iVideoRate, "iVideoRate");
		_ds.display(iAudioRate, "iAudioRate");
		_ds.display(iQue, "iQue");
		_ds.display(iDrop, "iDrop");
		_ds.display(iEventCode, "iEventCode");
		_ds.display(iShowTime, "iShowTime");
		_ds.display(iLiveTime, "iLiveTime");
		_ds.display(iLiveStatus, "iLiveStatus");
		_ds.display(iConfigFps, "iConfigFps");
	}

	
	/**
	 * iConfigFps, the last field, passes false, so no separator trails the output.
	 */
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
		_ds.displaySimple(iUploadSpeed, true);
		_ds.displaySimple(iStreamRate, true);
		_ds.displaySimple(iNetType, true);
		_ds.displaySimple(sBuildDisplay, true);
		_ds.displaySimple(iEncType, true);
		_ds.displaySimple(lStartTime, true);
		_ds.displaySimple(iVideoRate, true);
		_ds.displaySimple(iAudioRate, true);
		_ds.displaySimple(iQue, true);
		_ds.displaySimple(iDrop, true);
		_ds.displaySimple(iEventCode, true);
		_ds.displaySimple(iShowTime, true);
		_ds.displaySimple(iLiveTime, true);
		_ds.displaySimple(iLiveStatus, true);
		_ds.displaySimple(iConfigFps, false);
	}
}
