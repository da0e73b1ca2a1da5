/*
 * Wraps one URL string as a Jce struct at tag 0. Both writing and reading treat that tag as
 * optional.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class LinkInfo extends JceStruct implements Cloneable
{
	/**
	 * 需要跳转的链接
	 */
	public String sUrl = "";

	@Override
	public boolean equals(Object o) {
		if (o == null)
			return false;
        LinkInfo t = (LinkInfo) o;
		return (JceUtil.equals(this.sUrl, t.sUrl));
	}

	@Override
	public int hashCode()
	{
		try
		{
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return 0;
	}

	@Override
	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert (false);
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		// A null sUrl is left out of the stream entirely, so tag 0 does not appear in that output.
		if (this.sUrl != null)
			_os.write(this.sUrl, 0);
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		// Because the read is not required, a stream without tag 0 still decodes without an error.
		this.sUrl = _is.readString(0, false);
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.sUrl, "sUrl");
	}

	@Override
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		// The only field passes false, so no separator is appended.
		_ds.displaySimple(this.sUrl, false);
	}
}
