/*
 * Request for a page of circles in a subject, sent as JCE tags 0 to 5: session, subject id, start
 * offset, count, range type and subject topic id. All six fields are always written. readFrom
 * requires only the session and the subject at tags 0 and 1 and reads the rest as optional.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 获取专题圈子列表
 */
public final class SubjectCircleListReq extends JceStruct implements Cloneable
{
	static UserSession defaultSession = new UserSession();
	static int defaultStart = 0;
	static int defaultCount = 0;

	//用户session
	public UserSession stSession = null;

	//专题id
	public int eSubject = 0;

	//从第几个圈子开始
	public int iStart = 0;

	//获取圈子的数量
	public int iCount = 0;

	//获取圈子的范围类型
	public int eTopType = ETopCircleType.TOP_CIRCLE_TOTAL.value();

	//专题话题id
	public long lSubjectId = 0L;

	/**
	 * Relies on the field initializers: eTopType starts at the value of TOP_CIRCLE_TOTAL, the
	 * session at null and the other numbers at zero.
	 */
	public SubjectCircleListReq()
	{

	}

	public boolean equals(Object o)
	{
		if (null == o)
			return false;

		SubjectCircleListReq other = (SubjectCircleListReq) o;
		return (JceUtil.equals(stSession, other.stSession) && JceUtil.equals(eSubject, other.eSubject) && JceUtil.equals(iStart, other.iStart) && JceUtil.equals(iCount, other.iCount) && JceUtil.equals(eTopType, other.eTopType) && JceUtil.equals(lSubjectId, other.lSubjectId));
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
		_os.write(stSession, 0);
		_os.write(eSubject, 1);
		_os.write(iStart, 2);
		_os.write(iCount, 3);
		_os.write(eTopType, 4);
		_os.write(lSubjectId, 5);
	}

	public void readFrom(JceInputStream _is)
	{
		// The session prototype supplies the struct type for tag 0.
		stSession = (UserSession) _is.read(defaultSession, 0, true);
		eSubject = _is.read(eSubject, 1, true);
		iStart = _is.read(iStart, 2, false);
		iCount = _is.read(iCount, 3, false);
		// Optional reads fall back to the current value, so a request lacking tag 4 keeps the
		// TOP_CIRCLE_TOTAL default set by the field initializer. Missing paging tags leave iStart
		// and iCount at 0 on a new instance.
		eTopType = _is.read(eTopType, 4, false);
		lSubjectId = _is.read(lSubjectId, 5, false);
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(stSession, "stSession");
		_ds.display(eSubject, "eSubject");
		_ds.display(iStart, "iStart");
		_ds.display(iCount, "iCount");
		_ds.display(eTopType, "eTopType");
		_ds.display(lSubjectId, "lSubjectId");
	}

	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(stSession, true);
		_ds.displaySimple(eSubject, true);
		_ds.displaySimple(iStart, true);
		_ds.displaySimple(iCount, true);
		_ds.displaySimple(eTopType, true);
		_ds.displaySimple(lSubjectId, false);
	}

}
