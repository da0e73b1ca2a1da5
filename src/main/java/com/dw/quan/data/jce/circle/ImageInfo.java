/*
 * Carries one picture of a post in Jce form. writeTo puts the address and three numbers under tags
 * 0 to 3, and readFrom takes them back under the same tags.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

// One picture of a post: its address, size and the number of pictures in its post.
public final class ImageInfo extends JceStruct implements Cloneable
{
	public String	sPicUrl		= "";
	public int		iWidth		= 0;
	public int		iHeight		= 0;
	public int		iTotalNum	= 0;

	public ImageInfo()
	{
	}

	public String getPicUrl()
	{
		return this.sPicUrl;
	}

	@Override
	public boolean equals(Object o)
	{
		if (o == null)
			return false;

		ImageInfo other = (ImageInfo) o;
		// Equality compares all four fields.
		return JceUtil.equals(this.sPicUrl, other.sPicUrl)
				&& JceUtil.equals(this.iWidth, other.iWidth)
				&& JceUtil.equals(this.iHeight, other.iHeight)
				&& JceUtil.equals(this.iTotalNum, other.iTotalNum);
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.sPicUrl, 0);
		_os.write(this.iWidth, 1);
		_os.write(this.iHeight, 2);
		_os.write(this.iTotalNum, 3);
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		// Only the address is marked required. The three numbers are optional and are read with
		// their current value, 0 by default, as the fallback.
		this.sPicUrl = _is.readString(0, true);
		this.iWidth = _is.read(this.iWidth, 1, false);
		this.iHeight = _is.read(this.iHeight, 2, false);
		this.iTotalNum = _is.read(this.iTotalNum, 3, false);
	}
}
