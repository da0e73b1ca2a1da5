/*
 * Holds a user's profile: account type, user ID, nickname, avatar and sex, encoded on JCE tags 0
 * to 4. Identity is the account type plus the user ID. equals, hashCode and compareTo use only
 * those two, so changes to nickname, avatar or sex never affect equality or sort order. writeTo
 * leaves out the nickname and avatar tags when those strings are null, and readFrom requires only
 * tags 0 and 1.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.Arrays;

// 用户信息
public final class UserInfo extends JceStruct implements Cloneable, Comparable
{

	// 账户类型
	public int		eAccountType	= EAccountType.UNKNOWN.getValue();

	// 用户ID
	public String	sUserId			= "";

	// 用户昵称
	public String	sNickname		= "";

	// 用户头像
	public String	sFaceIcon		= "";

	// 性别
	public int		eSex			= EUserSex.SEX_UNKNOWN.value();

	static int		defaultIntOne	= 0;
	static int		defaultIntTwo	= 0;

	@Override
	public int compareTo(Object o)
	{
		return compareByKey((UserInfo) o);
	}

	public UserInfo()
	{
	}

	/**
	 * Assigns the arguments as given with no checks, so any null string passed in is stored in the
	 * field as is.
	 */
	public UserInfo(int eAccountType, String sUserId, String sNickname, String sFaceIcon, int eSex)
	{
		this.eAccountType = eAccountType;
		this.sUserId = sUserId;
		this.sNickname = sNickname;
		this.sFaceIcon = sFaceIcon;
		this.eSex = eSex;
	}

	public int getEAccountType()
	{
		return eAccountType;
	}

	public void setEAccountType(int eAccountType)
	{
		this.eAccountType = eAccountType;
	}

	public String getSUserId()
	{
		return sUserId;
	}

	public void setSUserId(String sUserId)
	{
		this.sUserId = sUserId;
	}

	public String getSNickname()
	{
		return sNickname;
	}

	public void setSNickname(String sNickname)
	{
		this.sNickname = sNickname;
	}

	public String getSFaceIcon()
	{
		return sFaceIcon;
	}

	public void setSFaceIcon(String sFaceIcon)
	{
		this.sFaceIcon = sFaceIcon;
	}

	/**
	 * Account type is compared before user ID, so ordering groups users by account type first. For
	 * example, types 1 and 2 give a negative result whatever the IDs are; only equal types fall
	 * through to the sUserId comparison.
	 */
	public int compareByKey(UserInfo other)
	{
		int result[] = {
				0, 0
		};
		int finalRes = 0;
		result[0] = JceUtil.compareTo(this.eAccountType, other.eAccountType);
		result[1] = JceUtil.compareTo(this.sUserId, other.sUserId);
		// 取第一个不相等字段的比较结果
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

	@Override
	public boolean equals(Object o)
	{
		if (o == null)
			return false;

		UserInfo other = (UserInfo) (o);
		return (JceUtil.equals(this.eAccountType, other.eAccountType))
				&& (JceUtil.equals(this.sUserId, other.sUserId));
	}

	@Override
	public int hashCode()
	{
		// Mirrors equals by hashing the account type and user ID in the same order, so users that
		// are equal also get equal hashes.
		int[] hashValues = new int[2];
		hashValues[0] = JceUtil.hashCode(this.eAccountType);
		hashValues[1] = JceUtil.hashCode(this.sUserId);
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
		_os.write(this.eAccountType, 0);
		_os.write(this.sUserId, 1);
		// The null checks keep absent strings out of the output, and readFrom reads tags 2 and 3
		// as optional to match.
		if (null != this.sNickname)
		{
			_os.write(this.sNickname, 2);
		}
		if (null != this.sFaceIcon)
		{
			_os.write(this.sFaceIcon, 3);
		}
		_os.write(this.eSex, 4);
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		this.eAccountType = _is.read(this.eAccountType, 0, true);
		this.sUserId = _is.readString(1, true);
		this.sNickname = _is.readString(2, false);
		this.sFaceIcon = _is.readString(3, false);
		// Sex is optional on read, so on a fresh instance a message without tag 4 leaves the
		// SEX_UNKNOWN default in place.
		this.eSex = _is.read(this.eSex, 4, false);
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.eAccountType, "eAccountType");
		_ds.display(this.sUserId, "sUserId");
		_ds.display(this.sNickname, "sNickname");
		_ds.display(this.sFaceIcon, "sFaceIcon");
		_ds.display(this.eSex, "eSex");
	}

	@Override
	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.eAccountType, true);
		_ds.displaySimple(this.sUserId, true);
		_ds.displaySimple(this.sNickname, true);
		_ds.displaySimple(this.sFaceIcon, true);
		_ds.displaySimple(this.eSex, false);
	}
}
