/*
 * A response carrying the new-letter count, a list of NewLetterNumberInfo entries and an end flag,
 * encoded at tags 0 to 2. readFrom requires tags 0 and 1 but treats isEnd at tag 2 as optional, so
 * a stream without that tag still decodes.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class LetterUserListRsp extends JceStruct implements Cloneable
{
	/**
	 * 新消息数量
	 */
	public int iNewLetterNum = 0;

	/**
	 * 用户列表
	 */
	public ArrayList<NewLetterNumberInfo> vLetterUserList = null;

	/**
	 * 是否结束
	 */
	public boolean isEnd = false;

	@Override
	public boolean equals(Object o) {
		if (o == null)
			return false;
        LetterUserListRsp t = (LetterUserListRsp) o;
		return (JceUtil.equals(this.iNewLetterNum, t.iNewLetterNum) && JceUtil.equals(this.vLetterUserList, t.vLetterUserList) && JceUtil.equals(this.isEnd, t.isEnd));
	}

	@Override
	public int hashCode()
	{
		try
		{
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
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
		} catch (CloneNotSupportedException e) {
			assert (false);
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.iNewLetterNum, 0);

		// vLetterUserList starts as null and is written with no check, so it should be assigned,
		// even if empty, before writeTo.
		_os.write(this.vLetterUserList, 1);

		_os.write(this.isEnd, 2);
	}

	/**
	 * The decoder learns the list's element type from the list it is given. For that reason this
	 * shared template holds one NewLetterNumberInfo, which the static block below adds.
	 */
	static ArrayList<NewLetterNumberInfo> cache_vLetterUserList = new ArrayList();

	static
	{
		NewLetterNumberInfo info = new NewLetterNumberInfo();
		cache_vLetterUserList.add(info);
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		this.iNewLetterNum = _is.read(this.iNewLetterNum, 0, true);

		// The raw ArrayList cast is unchecked. Elements decode as NewLetterNumberInfo because that
		// is the template's element type.
		this.vLetterUserList = ((ArrayList) _is.read(cache_vLetterUserList, 1, true));

		// If tag 2 is missing, isEnd keeps its current value, which is false on a new object.
		this.isEnd = _is.read(this.isEnd, 2, false);
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.iNewLetterNum, "iNewLetterNum");
		_ds.display(this.vLetterUserList, "vLetterUserList");
		_ds.display(this.isEnd, "isEnd");
	}

	@Override
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.iNewLetterNum, true);
		_ds.displaySimple(this.vLetterUserList, true);
		_ds.displaySimple(this.isEnd, false);
	}
}
