package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * Every tag is optional on read. state is the only field that writeTo always emits.
 */
public final class TalkPresiderApplyInfoRsp extends JceStruct implements Cloneable {

	static ApplyBaseInfo applyBaseInfoTemplate = new ApplyBaseInfo();
	/**
	 * The single empty-string entry lets readFrom know the list holds strings. Only its element
	 * type matters.
	 */
	static ArrayList<String> provePicsTemplate = new ArrayList<String>();
	static {
		provePicsTemplate.add("");
	}

	public TalkPresiderApplyInfoRsp() {
		this.applyBaseInfo = null;
		this.community = "";
		this.provePics = null;
		this.errMsg = "";
		this.state = 0;
	}

	public boolean equals(Object object) {
		if (object == null) {
			return false;
		} else {
			TalkPresiderApplyInfoRsp other = (TalkPresiderApplyInfoRsp) object;
			return JceUtil.equals(applyBaseInfo, other.applyBaseInfo)
					&& JceUtil.equals(community, other.community)
					&& JceUtil.equals(provePics, other.provePics)
					&& JceUtil.equals(errMsg, other.errMsg)
					&& JceUtil.equals(state, other.state);
		}
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert false;
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream os) {
		// Null fields are skipped. state is a primitive, so tag 4 is always written.
		if (applyBaseInfo != null) {
			os.write(applyBaseInfo, 0);
		}
		if (community != null) {
			os.write(community, 1);
		}
		if (provePics != null) {
			os.write(provePics, 2);
		}
		if (errMsg != null) {
			os.write(errMsg, 3);
		}
		os.write(state, 4);
	}

	public ApplyBaseInfo applyBaseInfo;
	public String community;
	public ArrayList<String> provePics;
	public String errMsg;
	public int state;

	public void readFrom(JceInputStream is) {
		applyBaseInfo = (ApplyBaseInfo) is.read(applyBaseInfoTemplate, 0, false);
		community = is.readString(1, false);
		provePics = (ArrayList<String>) is.read(provePicsTemplate, 2, false);
		errMsg = is.readString(3, false);
		// If tag 4 is absent, state keeps its current value, which is 0 for a new instance.
		state = is.read(state, 4, false);
	}

	public void display(StringBuilder sb, int level) {
		JceDisplayer ds = new JceDisplayer(sb, level);
		ds.display(applyBaseInfo, "applyBaseInfo");
		ds.display(community, "community");
		ds.display(provePics, "provePics");
		ds.display(errMsg, "errMsg");
		ds.display(state, "state");
	}

	public void displaySimple(StringBuilder sb, int level) {
		JceDisplayer ds = new JceDisplayer(sb, level);
		ds.displaySimple(applyBaseInfo, true);
		ds.displaySimple(community, true);
		// Every field but the last is followed by a separator.
		ds.displaySimple(provePics, true);
		ds.displaySimple(errMsg, true);
		ds.displaySimple(state, false);
	}
}
