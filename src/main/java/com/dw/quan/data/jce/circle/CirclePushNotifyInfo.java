/*
 * Carries one push notification: an int type, a title, a content string, a long time value and an
 * optional byte payload, under JCE tags 0 through 4. The first four fields are always written and
 * are read back as required. Only vNotifyData may be absent.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CirclePushNotifyInfo extends JceStruct implements Cloneable
{
	
	public int eNotifyType = 0;
	public String sTitle = "";
	public String sContent = "";
	public long lTime = 0;
	public byte[] vNotifyData = null;

	@Override
	public boolean equals(Object o)
	{
		if (o == null)
		{
			return false;
		}
		CirclePushNotifyInfo t = (CirclePushNotifyInfo) o;
		return (JceUtil.equals(this.eNotifyType, t.eNotifyType) && JceUtil.equals(this.sTitle, t.sTitle)
				&& JceUtil.equals(this.sContent, t.sContent) && JceUtil.equals(this.lTime, t.lTime) && JceUtil.equals(
					this.vNotifyData, t.vNotifyData));
	}

	@Override
	public int hashCode()
	{
		try
		{
			throw new Exception("Need define key first!");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return 0;
	}

	@Override
	public Object clone()
	{
		Object o = null;
		try
		{
			o = (Object) super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			assert (false);
		}
		return o;
	}

	/**
	 * The tags follow field order 0 to 4 and must stay the same as in readFrom.
	 */
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.eNotifyType, 0);
		_os.write(this.sTitle, 1);
		_os.write(this.sContent, 2);
		_os.write(this.lTime, 3);
		// The payload is the only optional field. A null array is left out, matching the
		// non-required read of tag 4.
		if (null != this.vNotifyData)
		{
			_os.write(this.vNotifyData, 4);
		}
	}

	static int cache_eNotifyType = 0;
	static byte[] cache_vNotifyData = null;

	/**
	 * A one-byte array serves as the template, so the decoder reads tag 4 as a byte array.
	 */
	static
	{
		cache_vNotifyData = new byte[1];
		((byte[]) cache_vNotifyData)[0] = 0;
	}

	/**
	 * The int and long reads pass the current field values as their fallbacks. The title and
	 * content are read as required strings.
	 */
	public void readFrom(JceInputStream _is)
	{
		this.eNotifyType = _is.read(this.eNotifyType, 0, true);
		this.sTitle = _is.readString(1, true);
		this.sContent = _is.readString(2, true);
		this.lTime = _is.read(this.lTime, 3, true);
		this.vNotifyData = (byte[]) _is.read(cache_vNotifyData, 4, false);
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.eNotifyType, "eNotifyType");
		_ds.display(this.sTitle, "sTitle");
		_ds.display(this.sContent, "sContent");
		_ds.display(this.lTime, "lTime");
		_ds.display(this.vNotifyData, "vNotifyData");
	}

	/**
	 * Every field but the payload passes true, so the payload is the last item written.
	 */
	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.eNotifyType, true);
		_ds.displaySimple(this.sTitle, true);
		_ds.displaySimple(this.sContent, true);
		_ds.displaySimple(this.lTime, true);
		_ds.displaySimple(this.vNotifyData, false);
	}

}
