/*
 * Holds one private letter as a Jce struct: its id, sender, receiver, content, send time and
 * blacklist flag. writeTo encodes these at tags 0 to 5 in field order, and readFrom decodes them
 * from the same tags. The tag, not the position, links a written value to the field it is read
 * back into, so both methods must keep the same tag per field. display and displaySimple render
 * the same six fields, one with names and one compact.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class LetterInfo extends JceStruct implements Cloneable
{
	/**
	 * 私信ID
	 */
	public String sId = "";

	/**
	 * 发送者用户信息
	 */
	public UserInfo stSender = null;

	/**
	 * 接收者用户信息
	 */
	public UserInfo stReceiver = null;

	/**
	 * 私信内容
	 */
	public LetterField stLetterField = null;

	/**
	 * 发送时间
	 */
	public long lTime = 0;

	/**
	 * 是否是黑名单
	 */
	public boolean bShield = false;

	public String getSId()
	{
		return this.sId;
	}

	public UserInfo getStSender()
	{
		return this.stSender;
	}

	public UserInfo getStReceiver()
	{
		return this.stReceiver;
	}

	public LetterField getStLetterField()
	{
		return this.stLetterField;
	}

	public long getLTime()
	{
		return this.lTime;
	}

	@Override
	public boolean equals(Object o)
	{
		if (o == null)
			return false;
		LetterInfo t = (LetterInfo) o;
		return (JceUtil.equals(this.sId, t.sId) && JceUtil.equals(this.stSender, t.stSender) && JceUtil.equals(this.stReceiver, t.stReceiver) && JceUtil.equals(this.stLetterField, t.stLetterField) && JceUtil.equals(this.lTime, t.lTime) && JceUtil.equals(this.bShield, t.bShield));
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
		// Nothing here is null-checked, so each field is written at its tag. sId starts as an
		// empty string, but the three nested struct fields start as null and should be assigned
		// before encoding.
		_os.write(this.sId, 0);

		_os.write(this.stSender, 1);

		_os.write(this.stReceiver, 2);

		_os.write(this.stLetterField, 3);

		_os.write(this.lTime, 4);

		_os.write(this.bShield, 5);
	}

	/**
	 * These template instances tell JceInputStream.read which struct type to decode at tags 1 to
	 * 3. They are static, so every LetterInfo shares them.
	 */
	static UserInfo cache_stSender = new UserInfo();

	static UserInfo cache_stReceiver = new UserInfo();

	static LetterField cache_stLetterField = new LetterField();

	@Override
	public void readFrom(JceInputStream _is)
	{
		// Tags 0 to 4 are read as required, so a stream missing any of them stops decoding. Only
		// tag 5 is optional.
		this.sId = _is.readString(0, true);
		this.stSender = ((UserInfo) _is.read(cache_stSender, 1, true));

		this.stReceiver = ((UserInfo) _is.read(cache_stReceiver, 2, true));

		this.stLetterField = ((LetterField) _is.read(cache_stLetterField, 3, true));

		this.lTime = _is.read(this.lTime, 4, true);

		// If tag 5 is absent, bShield keeps the value passed in as the fallback, which is false on
		// a new object.
		this.bShield = _is.read(this.bShield, 5, false);
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		// Appends each field with its name at the given indent level, in tag order.
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.sId, "sId");
		_ds.display(this.stSender, "stSender");
		_ds.display(this.stReceiver, "stReceiver");
		_ds.display(this.stLetterField, "stLetterField");
		_ds.display(this.lTime, "lTime");
		_ds.display(this.bShield, "bShield");
	}

	@Override
	public void displaySimple(StringBuilder _os, int _level) {
		// Values are written without names. The true flag adds a separator after each value, and
		// the last field passes false so nothing trails it.
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.sId, true);
		_ds.displaySimple(this.stSender, true);
		_ds.displaySimple(this.stReceiver, true);
		_ds.displaySimple(this.stLetterField, true);
		_ds.displaySimple(this.lTime, true);
		_ds.displaySimple(this.bShield, false);
	}
}
