/*
 * A JCE-serialisable record of three int values, iStatisDate, iStepNum and iPlace, carried on tags
 * 0, 1 and 2. writeTo emits them in tag order, and readFrom requires all three. display and
 * displaySimple print them in the same order for logging.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ActivityHistoryData extends JceStruct implements Cloneable {
	

	public int iStatisDate = 0;
 

	public int iStepNum = 0;
 

	public int iPlace = 0;
 
	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch(CloneNotSupportedException e)
		{
			assert false; // impossible	
		}
		return o;		
		
	}

	public boolean equals(Object o)
	{
		if (null == o) return false;
		ActivityHistoryData t = (ActivityHistoryData) o;
		return (
			com.qq.taf.jce.JceUtil.equals(this.iStatisDate, t.iStatisDate) && 
			com.qq.taf.jce.JceUtil.equals(this.iStepNum, t.iStepNum) && 
			com.qq.taf.jce.JceUtil.equals(this.iPlace, t.iPlace) 
		);
	}

	public int hashCode()
	{
		try
		{
			throw new Exception ("Need define key first!");
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return 0;
	}

	public void writeTo(JceOutputStream _os) 
	{
		_os.write(iStatisDate, 0);
		_os.write(iStepNum, 1);
		_os.write(iPlace, 2);
	}
	
	public void readFrom(JceInputStream _is)
	{
		// Each read passes the current field value only to select the int overload; since every
		// tag is required, that value never serves as a fallback.
		this.iStatisDate = (int) _is.read(this.iStatisDate, 0, true);
		this.iStepNum = (int) _is.read(this.iStepNum, 1, true);
		this.iPlace = (int) _is.read(this.iPlace, 2, true);
	}

	public void display(StringBuilder _os, int _level) 
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(iStatisDate, "iStatisDate");
		_ds.display(iStepNum, "iStepNum");
		_ds.display(iPlace, "iPlace");
	}
	
	public void displaySimple(StringBuilder _os, int _level) 
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(iStatisDate, true);
		_ds.displaySimple(iStepNum, true);
		// Passing false on the last field leaves no trailing separator.
		_ds.displaySimple(iPlace, false);
	}

}
