/*
 * Describes one honor a user holds: its numeric ID, name, type and sort order, encoded on JCE tags
 * 0 to 3. The ID alone defines identity: equals, hashCode and compareTo all look only at iId, so
 * two items with the same ID but different names count as equal and sort together. On read, the ID
 * and name are required while type and order are optional.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.Arrays;

// 用户荣誉信息项目
public final class UserHonorItem extends JceStruct implements Cloneable, Comparable
{

	// 用户荣誉ID
	public int		iId			= 0;

	// 用户荣誉名称
	public String	sName		= "";

	// 用户荣誉类型
	public int		eType		= EHonorType.honorNormal.getValue();

	// 用户荣誉排序
	public int		iOrder		= 0;

	static int		defaultInt	= 0;

	@Override
	public int compareTo(Object o)
	{
		return compareById((UserHonorItem) o);
	}

	/**
	 * Uses the same pattern as the multi-field comparators but with a one-entry result array, so
	 * the loop simply returns the iId comparison. For example, iId 3 against 7 gives a negative
	 * result.
	 */
	public int compareById(UserHonorItem other)
	{
		int result[] = {
				0
		};
		int finalRes = 0;
		result[0] = JceUtil.compareTo(this.iId, other.iId);
		for (int i = 0; i < result.length; i++)
		{
			if (result[i] != 0)
			{
				finalRes = result[i];
				break;
			}
		}

		return finalRes;

	}

	public UserHonorItem()
	{
	}

	@Override
	public boolean equals(Object o)
	{
		if (o == null)
			return false;

		UserHonorItem other = (UserHonorItem) (o);
		return (JceUtil.equals(this.iId, other.iId));
	}

	@Override
	public int hashCode()
	{
		int[] hashValues = new int[1];
		hashValues[0] = JceUtil.hashCode(this.iId);
		return Arrays.hashCode(hashValues);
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
		_os.write(this.iId, 0);
		_os.write(this.sName, 1);
		_os.write(this.eType, 2);
		_os.write(this.iOrder, 3);
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		this.iId = _is.read(this.iId, 0, true);
		this.sName = _is.readString(1, true);
		// The current values serve as defaults, so on a fresh instance an item without tag 2 keeps
		// the honorNormal type and one without tag 3 keeps order 0.
		this.eType = _is.read(this.eType, 2, false);
		this.iOrder = _is.read(this.iOrder, 3, false);
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.iId, "iId");
		_ds.display(this.sName, "sName");
		_ds.display(this.eType, "eType");
		_ds.display(this.iOrder, "iOrder");
	}

	@Override
	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.iId, true);
		_ds.displaySimple(this.sName, true);
		_ds.displaySimple(this.eType, true);
		_ds.displaySimple(this.iOrder, false);
	}

}
