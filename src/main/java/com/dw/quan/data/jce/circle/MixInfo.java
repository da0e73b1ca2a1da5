/*
 * Holds one mixed-content item as a JCE struct: an int type at tag 0 and optional text, image,
 * vote, voice and video parts at tags 1 to 5. Nothing in the code ties eType to which parts are
 * set, so any combination can be written and read. The static default instances are passed to
 * readFrom only as type samples for the nested structs. The getters expose only eType, sText and
 * stImage.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class MixInfo extends JceStruct implements Cloneable {
	static int defaultInt = 0;
	/**
	 * These are shared by all instances and used only as arguments to read in readFrom, one per
	 * nested struct tag from 2 to 5.
	 */
	static ImageInfo imageInfoDefault = new ImageInfo();
	static VoteInfo voteInfoDefault = new VoteInfo();
	static VoiceInfo voiceInfoDefault = new VoiceInfo();
	static VideoInfo videoInfoDefault = new VideoInfo();

	public int eType = 0;
	public String sText = "";
	public ImageInfo stImage = null;
	public VoteInfo stVote = null;
	public VoiceInfo stVoiceInfo = null;
	public VideoInfo stVideoInfo = null;

	public int getEType() {
		return eType;
	}

	public String getSText() {
		return sText;
	}

	public ImageInfo getStImage() {
		return stImage;
	}

	public boolean equals(Object myClass) {
		if (null == myClass) {
			return false;
		}
		MixInfo other = (MixInfo) myClass;
		return JceUtil.equals(eType, other.eType)
				&& JceUtil.equals(sText, other.sText)
				&& JceUtil.equals(stImage, other.stImage)
				&& JceUtil.equals(stVote, other.stVote)
				&& JceUtil.equals(stVoiceInfo, other.stVoiceInfo)
				&& JceUtil.equals(stVideoInfo, other.stVideoInfo);
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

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
	 * Only eType is written unconditionally; each null part is left out of the stream. readFrom
	 * reads tags 1 to 5 as optional, so the missing tags still decode.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(eType, 0);
		if (null != sText) {
			_os.write(sText, 1);
		}
		if (null != stImage) {
			_os.write(stImage, 2);
		}
		if (null != stVote) {
			_os.write(stVote, 3);
		}
		if (null != stVoiceInfo) {
			_os.write(stVoiceInfo, 4);
		}
		if (null != stVideoInfo) {
			_os.write(stVideoInfo, 5);
		}
	}

	/**
	 * eType at tag 0 is the only required tag. Each cast relies on the struct at that tag having
	 * the same type as the sample passed in.
	 */
	public void readFrom(JceInputStream _is) {
		this.eType = _is.read(this.eType, 0, true);
		this.sText = _is.readString(1, false);
		this.stImage = (ImageInfo) _is.read(imageInfoDefault, 2, false);
		this.stVote = (VoteInfo) _is.read(voteInfoDefault, 3, false);
		this.stVoiceInfo = (VoiceInfo) _is.read(voiceInfoDefault, 4, false);
		this.stVideoInfo = (VideoInfo) _is.read(videoInfoDefault, 5, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.eType, "eType");
		_ds.display(this.sText, "sText");
		_ds.display(this.stImage, "stImage");
		_ds.display(this.stVote, "stVote");
		_ds.display(this.stVoiceInfo, "stVoiceInfo");
		_ds.display(this.stVideoInfo, "stVideoInfo");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.eType, true);
		_ds.displaySimple(this.sText, true);
		_ds.displaySimple(this.stImage, true);
		_ds.displaySimple(this.stVote, true);
		_ds.displaySimple(this.stVoiceInfo, true);
		_ds.displaySimple(this.stVideoInfo, false);
	}

}
