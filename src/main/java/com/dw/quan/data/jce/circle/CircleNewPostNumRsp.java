/*
 * Carries a reply made of two string-to-integer maps: new-post counts under JCE tag 0 and
 * total-post counts under tag 1. Both are optional on the wire, because writeTo drops a null map
 * and readFrom reads each with required set to false. The static cache maps tell the decoder the
 * key and value types.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class CircleNewPostNumRsp extends JceStruct implements Cloneable
{
	
	public Map<String, Integer> mNewPostNum = null;
	public Map<String, Integer> mTotalPostNum = null;

	@Override
	public boolean equals(Object o)
	{
		if (o == null)
		{
			return false;
		}
		CircleNewPostNumRsp t = (CircleNewPostNumRsp) o;
		return (JceUtil.equals(this.mNewPostNum, t.mNewPostNum) && JceUtil.equals(this.mTotalPostNum, t.mTotalPostNum));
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
	 * Each map is guarded separately, so one can be sent without the other.
	 */
	public void writeTo(JceOutputStream _os)
	{
		if (null != this.mNewPostNum)
		{
			_os.write(this.mNewPostNum, 0);
		}
		if (null != this.mTotalPostNum)
		{
			_os.write(this.mTotalPostNum, 1);
		}
	}
	static Map<String, Integer> cache_mNewPostNum = new HashMap<String, Integer>();

	/**
	 * One empty-string key mapped to 0 is enough to show the decoder the key and value types. The
	 * int is autoboxed to Integer when it is put.
	 */
	static
	{
		String _tmp_0 = "";
		int _tmp_1 = 0;
		cache_mNewPostNum.put(_tmp_0, _tmp_1);
	}
	static Map<String, Integer> cache_mTotalPostNum = new HashMap<String, Integer>();

	static
	{
		String _tmp_2 = "";
		int _tmp_3 = 0;
		cache_mTotalPostNum.put(_tmp_2, _tmp_3);
	}

	/**
	 * Reads both maps by the same tags writeTo uses. Changing a tag on only one side breaks
	 * decoding against the other.
	 */
	public void readFrom(JceInputStream _is)
	{
		this.mNewPostNum = (Map<String, Integer>) _is.read(cache_mNewPostNum, 0, false);
		this.mTotalPostNum = (Map<String, Integer>) _is.read(cache_mTotalPostNum, 1, false);
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.mNewPostNum, "mNewPostNum");
		_ds.display(this.mTotalPostNum, "mTotalPostNum");
	}

	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.mNewPostNum, true);
		_ds.displaySimple(this.mTotalPostNum, false);
	}

}
