/*
 * Holds one page of PostSummary entries as a JCE struct, alongside an end flag and the offset at
 * which the next page begins. The list at tag 0 is optional in both directions. bEnd and
 * iNextBegin at tags 1 and 2 are always written but are read as optional.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetHistoryTopicListRsp extends JceStruct implements Cloneable {

	/**
	 * Static list with one PostSummary, shared by every instance. Its only role is to tell
	 * readFrom the element type of the list at tag 0.
	 */
	static ArrayList<PostSummary> postListTemplate = new ArrayList<PostSummary>();
	static {
		PostSummary summary = new PostSummary();
		postListTemplate.add(summary);
	}

	//返回的信息列表
	public ArrayList<PostSummary> vPostSummary = null;

	//是否完成
	public boolean bEnd = false;
	//下一次开始
	public int iNextBegin = 0;

	public GetHistoryTopicListRsp() {
	}

	@Override
	public boolean equals(Object other) {
		if (null == other) {
			return false;
		}

		GetHistoryTopicListRsp rsp = (GetHistoryTopicListRsp) other;
		boolean result = JceUtil.equals(vPostSummary, rsp.vPostSummary)
				&& JceUtil.equals(bEnd, rsp.bEnd)
				&& JceUtil.equals(iNextBegin, rsp.iNextBegin);

		return result;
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
		Object jce = null;

		try {
			jce = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert (false);
		}

		return jce;
	}

	public void writeTo(JceOutputStream _os) {
		// A null list is left out of the stream rather than written, and readFrom tolerates this
		// because tag 0 is read as optional.
		if (null != vPostSummary) {
			_os.write(vPostSummary, 0);
		}

		_os.write(bEnd, 1);
		_os.write(iNextBegin, 2);
	}

	public void readFrom(JceInputStream _is) {
		vPostSummary = (ArrayList<PostSummary>) _is.read(postListTemplate, 0,
				false);
		// When tag 1 or 2 is absent, the current values remain, which are bEnd false and
		// iNextBegin 0 on a new instance.
		bEnd = _is.read(bEnd, 1, false);
		iNextBegin = _is.read(iNextBegin, 2, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(vPostSummary, "vPostSummary");
		_ds.display(bEnd, "bEnd");
		_ds.display(iNextBegin, "iNextBegin");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(vPostSummary, true);
		_ds.displaySimple(bEnd, true);
		_ds.displaySimple(iNextBegin, false);
	}
}
