/*
 * Holds three integer counters for a user's activity score and converts them to and from the JCE
 * tagged binary format. writeTo puts the totals on tags 0, 1 and 2, and readFrom reads them back
 * from the same tags, so the two methods must be changed together. All three tags are optional on
 * read. display and displaySimple print the same three values for logging.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 用户活跃度积分
 */
public final class UserActivityScore extends JceStruct implements Cloneable
{

	// 积分总计
	public int iTotalScore = 0;

	// 活跃度
	public int iActiveValue = 0;

	// 跑步总计步数
	public int iTotalRunningSteps = 0;

	public UserActivityScore()
	{
	}

	@Override
	public boolean equals(Object o)
	{
		if (o == null)
			return false;

		UserActivityScore other = (UserActivityScore) (o);
		return (JceUtil.equals(this.iTotalScore, other.iTotalScore))
				&& (JceUtil.equals(this.iActiveValue, other.iActiveValue))
				&& (JceUtil.equals(this.iTotalRunningSteps, other.iTotalRunningSteps));
	}

	@Override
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

	@Override
	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException ex)
		{
			assert false; // impossible
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.iTotalScore, 0);
		_os.write(this.iActiveValue, 1);
		_os.write(this.iTotalRunningSteps, 2);
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		// Each read passes in the field's current value, and the stream returns that value when
		// the tag is absent, so on a fresh instance any missing counter stays 0.
		this.iTotalScore = _is.read(this.iTotalScore, 0, false);
		this.iActiveValue = _is.read(this.iActiveValue, 1, false);
		this.iTotalRunningSteps = _is.read(this.iTotalRunningSteps, 2, false);
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.iTotalScore, "iTotalScore");
		_ds.display(this.iActiveValue, "iActiveValue");
		_ds.display(this.iTotalRunningSteps, "iTotalRunningSteps");
	}

	@Override
	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		// A true flag adds a separator after the value. Only the last field passes false, so the
		// output ends without a trailing separator.
		_ds.displaySimple(this.iTotalScore, true);
		_ds.displaySimple(this.iActiveValue, true);
		_ds.displaySimple(this.iTotalRunningSteps, false);
	}

}
