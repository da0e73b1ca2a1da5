/*
 * Result of stopping a live session: a status code plus viewer count, income, praise count and
 * duration, all ints at JCE tags 0 to 4. Every field is always written, but on reading only the
 * status at tag 0 is required and the four statistics are optional.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class StopLiveRsp extends JceStruct implements Cloneable
{
	static int defaultStatus = 0;

	//停止直播的状态
	public int eStatus = 0;

	//观看人数
	public int iTotalViewNum = 0;

	//收益
	public int iIncome = 0;

	//点赞数
	public int iPraiseNum = 0;

	//直播时长
	public int iDurationTime = 0;

	public StopLiveRsp()
	{

	}

	public boolean equals(Object o)
	{
		if (null == o)
			return false;

		StopLiveRsp other = (StopLiveRsp) o;
		// Compares all five ints in order and stops at the first mismatch.
		return (JceUtil.equals(eStatus, other.eStatus) && JceUtil.equals(iTotalViewNum, other.iTotalViewNum) && JceUtil.equals(iIncome, other.iIncome) && JceUtil.equals(iPraiseNum, other.iPraiseNum) && JceUtil.equals(iDurationTime, other.iDurationTime));
	}

	public int hashCode()
	{
		try
		{
			throw new Exception("Need define key first!");
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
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
		catch (CloneNotSupportedException ex)
		{
			assert false;
		}
		return o;
	}

	public void writeTo(JceOutputStream _os)
	{
		// Status goes first at tag 0, the one tag readFrom requires.
		_os.write(eStatus, 0);
		_os.write(iTotalViewNum, 1);
		_os.write(iIncome, 2);
		_os.write(iPraiseNum, 3);
		_os.write(iDurationTime, 4);
	}

	public void readFrom(JceInputStream _is)
	{
		eStatus = _is.read(eStatus, 0, true);
		// Optional statistics take the current field value as default, so a response holding only
		// tag 0 decodes with the other counters left at their prior values, which is 0 for a new
		// instance.
		iTotalViewNum = _is.read(iTotalViewNum, 1, false);
		iIncome = _is.read(iIncome, 2, false);
		iPraiseNum = _is.read(iPraiseNum, 3, false);
		iDurationTime = _is.read(iDurationTime, 4, false);
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(eStatus, "eStatus");
		_ds.display(iTotalViewNum, "iTotalViewNum");
		_ds.display(iIncome, "iIncome");
		_ds.display(iPraiseNum, "iPraiseNum");
		_ds.display(iDurationTime, "iDurationTime");
	}

	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(eStatus, true);
		_ds.displaySimple(iTotalViewNum, true);
		_ds.displaySimple(iIncome, true);
		_ds.displaySimple(iPraiseNum, true);
		_ds.displaySimple(iDurationTime, false);
	}

}
