/*
 * Jce form of a letter's content: a type under tag 0, text under tag 1 and an optional picture
 * list under tag 2. The three-argument constructor fills all three fields; readFrom requires only
 * the type.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

// The content of a private letter.
public final class LetterField extends JceStruct implements Cloneable
{
	public int		eType	= 0;
	public String	sText	= "";
	public ArrayList<ImageInfo>	vImages	= null;

	/**
	 * Prototype holding one ImageInfo, so the decoder knows the list's element type.
	 */
	static ArrayList<ImageInfo> cache_vImages = new ArrayList<ImageInfo>();
	static
	{
		cache_vImages.add(new ImageInfo());
	}

	public LetterField()
	{
	}

	public LetterField(int eType, String sText, ArrayList<ImageInfo> vImages)
	{
		this.eType = eType;
		this.sText = sText;
		this.vImages = vImages;
	}

	public String getText()
	{
		return this.sText;
	}

	@Override
	public boolean equals(Object o)
	{
		if (o == null)
			return false;

		LetterField other = (LetterField) o;
		return JceUtil.equals(this.eType, other.eType)
				&& JceUtil.equals(this.sText, other.sText)
				&& JceUtil.equals(this.vImages, other.vImages);
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.eType, 0);
		_os.write(this.sText, 1);
		// A null picture list is left out of the stream. readFrom accepts this because tag 2 is
		// optional there.
		if (this.vImages != null)
		{
			_os.write(this.vImages, 2);
		}
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		this.eType = _is.read(this.eType, 0, true);
		this.sText = _is.readString(1, false);
		this.vImages = (ArrayList<ImageInfo>) _is.read(cache_vImages, 2, false);
	}
}
