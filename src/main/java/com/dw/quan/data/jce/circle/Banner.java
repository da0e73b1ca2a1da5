/*
 * Holds a banner as three optional strings: text at tag 0, image at tag 1 and URL at tag 2.
 * writeTo skips any field that is null, and readFrom reads each tag as optional, so a banner may
 * carry any subset of the three. equals compares all three fields, and display and displaySimple
 * print them in tag order.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class Banner extends JceStruct implements Cloneable
{

	public String sText = "";
	public String sImage = "";
	public String sUrl = "";

	public Banner()
	{
	}

	@Override
	public boolean equals(Object o)
	{
		if (o == null) return false;

		Banner that = (Banner) o;
		return JceUtil.equals(this.sText, that.sText)
		&& JceUtil.equals(this.sImage, that.sImage)
		&& JceUtil.equals(this.sUrl, that.sUrl);

	}

	public int hashCode()
	{
		try
		{
			throw new Exception("Need define key first!");
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return 0;
	}

	public java.lang.Object clone()
	{
		java.lang.Object o = null;

		try
		{
			o = super.clone();
		} catch (CloneNotSupportedException e)
		{
			assert false; // impossible
		}

		return o;
	}

	public void writeTo(JceOutputStream _os)
	{
		// Each null check drops that field from the stream; the matching optional read in readFrom
		// accepts its absence.
		if (this.sText != null)
		{
			_os.write(this.sText, 0);
		}
		if (this.sImage != null)
		{
			_os.write(this.sImage, 1);
		}
		if (this.sUrl != null)
		{
			_os.write(this.sUrl, 2);
		}
	}

	public void readFrom(JceInputStream _is)
	{
		// The tags are read in ascending order, the same order writeTo writes them.
		this.sText = _is.readString(0, false);
		this.sImage = _is.readString(1, false);
		this.sUrl = _is.readString(2, false);
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(sText, "sText");
		_ds.display(sImage, "sImage");
		_ds.display(sUrl, "sUrl");
	}

	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(sText, true);
		_ds.displaySimple(sImage, true);
		// The last field, sUrl, passes false as the flag.
		_ds.displaySimple(sUrl, false);
	}

}
