/*
 * Carries a reply that has a single optional map from string keys to integer update counts under
 * JCE tag 0. writeTo omits the map when it is null, and readFrom reads it as not required, using
 * the static cache map as its type template.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class CirclePostUpdateNumRsp extends JceStruct implements Cloneable
{
	
	public Map<String, Integer> mUpdateNum = null;

	@Override
	public boolean equals(Object o)
	{
		if (o == null)
		{
			return false;
		}
		CirclePostUpdateNumRsp t = (CirclePostUpdateNumRsp) o;
		return (JceUtil.equals(this.mUpdateNum, t.mUpdateNum));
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
	 * A null map writes nothing, so the encoded body is empty in that case.
	 */
	public void writeTo(JceOutputStream _os)
	{
		if (null != this.mUpdateNum)
		{
			_os.write(this.mUpdateNum, 0);
		}
	}
	static Map<String, Integer> cache_mUpdateNum = new HashMap<String, Integer>();

	/**
	 * One placeholder entry, an empty-string key with the value 0, fixes the key and value types
	 * the decoder reads for tag 0.
	 */
	static
	{
		String _tmp_0 = "";
		int _tmp_1 = 0;
		cache_mUpdateNum.put(_tmp_0, _tmp_1);
	}

	/**
	 * The unchecked cast depends on the cache map holding String keys and Integer values.
	 */
	public void readFrom(JceInputStream _is)
	{
		this.mUpdateNum = (Map<String, Integer>) _is.read(cache_mUpdateNum, 0, false);
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.mUpdateNum, "mUpdateNum");
	}

	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.mUpdateNum, false);
	}

}
