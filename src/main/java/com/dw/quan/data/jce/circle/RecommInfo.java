/*
 * Describes a recommendation entry as a title, a list of images and a label, stored under tags 0
 * to 2, all optional. writeTo omits any null field, and readFrom reads each tag with the required
 * flag false in the same order. The static one-element list supplies the element type needed to
 * decode the image list.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class RecommInfo extends JceStruct implements Cloneable
{
	public String sTitle = "";
	public ArrayList<ImageInfo> vImages = null;
	public String sLabel = "";

	public RecommInfo()
	{
	}

	public boolean equals(Object o)
	{
		if (o == null)
			return false;
		RecommInfo other = ((RecommInfo) o);
		return (JceUtil.equals(this.sTitle, other.sTitle))
				&& (JceUtil.equals(this.vImages, other.vImages))
				&& (JceUtil.equals(this.sLabel, other.sLabel));
	}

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

	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			assert (false);
		}
		return o;
	}

	/**
	 * Tag numbers here must stay in step with readFrom; renumbering changes the wire layout that
	 * peers expect.
	 */
	public void writeTo(JceOutputStream _os)
	{
		if (null != this.sTitle)
		{
			_os.write(this.sTitle, 0);
		}
		if (null != this.vImages)
		{
			_os.write(this.vImages, 1);
		}
		if (null != this.sLabel)
		{
			_os.write(this.sLabel, 2);
		}
	}

	/**
	 * Holds a single ImageInfo so the stream can learn the list's element type when decoding tag
	 * 1; generic types are erased at run time, so an empty list would give it no element to go on.
	 */
	static ArrayList<ImageInfo> imagesTemplate;
	static
	{
		imagesTemplate = new ArrayList<ImageInfo>();
		ImageInfo imgTmp = new ImageInfo();
		imagesTemplate.add(imgTmp);
	}

	public void readFrom(JceInputStream _is)
	{
		this.sTitle = _is.readString(0, false);

		// Unchecked cast: the stream returns a general object, and the list's element type comes
		// only from the prototype.
		this.vImages = ((ArrayList<ImageInfo>) _is.read(imagesTemplate, 1, false));

		this.sLabel = _is.readString(2, false);
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.sTitle, "sTitle");
		_ds.display(this.vImages, "vImages");
		_ds.display(this.sLabel, "sLabel");
	}

	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.sTitle, true);
		_ds.displaySimple(this.vImages, true);
		_ds.displaySimple(this.sLabel, false);
	}
}
