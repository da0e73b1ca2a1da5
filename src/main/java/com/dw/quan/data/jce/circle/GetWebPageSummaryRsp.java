/*
 * Response struct for a web page summary: an error code at tag 0, a title at tag 1 and a cover URL
 * at tag 2. writeTo always writes the code but writes each string only when it is non-null.
 * readFrom treats all three tags as optional.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GetWebPageSummaryRsp extends JceStruct implements Cloneable {

	public int iErrCode = 0;

	public String sTitle = "";

	public String sCoverUrl = "";

	public boolean equals(Object o) {
		boolean result = false;
		if (o != null) {
			GetWebPageSummaryRsp t = (GetWebPageSummaryRsp) o;
			result = JceUtil.equals(this.iErrCode, t.iErrCode)
					&& JceUtil.equals(this.sTitle, t.sTitle)
					&& JceUtil.equals(this.sCoverUrl, t.sCoverUrl);
		}
		return result;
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
			o = (GetWebPageSummaryRsp) super.clone();
		} catch (CloneNotSupportedException e) {
			assert (false);
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// The int is always written, so tag 0 is present in every encoded response.
		_os.write(iErrCode, 0);
		if (sTitle != null) {
			_os.write(sTitle, 1);
		}
		if (sCoverUrl != null) {
			_os.write(sCoverUrl, 2);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// iErrCode is passed as the fallback, so a missing tag 0 keeps its current value, which is
		// 0 on a new instance.
		iErrCode = _is.read(iErrCode, 0, false);
		// A missing tag 1 or 2 can leave the string null; writeTo then skips that tag rather than
		// failing.
		sTitle = _is.readString(1, false);
		sCoverUrl = _is.readString(2, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(iErrCode, "iErrCode");
		_ds.display(sTitle, "sTitle");
		_ds.display(sCoverUrl, "sCoverUrl");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(iErrCode, true);
		_ds.displaySimple(sTitle, true);
		// Only the last field passes false, so no separator trails.
		_ds.displaySimple(sCoverUrl, false);
	}

}
