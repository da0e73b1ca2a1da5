/*
 * Describes a resource with its id, name, business and bind-type codes, validity, logo, latest
 * serial, comment count, an optional video module, a referenced post id and a jump address,
 * encoded under JCE tags 0 through 10. Tags 0 to 3 are written unconditionally and read as
 * required. Tags 4 to 10 are optional, and the reference-typed ones among them are skipped when
 * null. The static caches serve as decoding templates.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/** 资源 */
public final class CircleResourceModule extends JceStruct implements Cloneable
{
	
	public String sResourceId = "";// 资源Id
	public String sResourceName = "";// 资源名称
	/**
	 * Defaults to the value of EResourceBusiness.RESOURCE_CIRCLE, so a fresh instance encodes that
	 * business code unless it is changed.
	 */
	public int eBusinessId = EResourceBusiness.RESOURCE_CIRCLE.value();// 参考 EResourceBusiness
	public boolean bStatusValid = false;// 资源是否有效
	public String sLogo = "";// Logo
	public String sLatestSerial = "";// 最新期号
	public int iCommentNum = 0;// 评论数
	public VideoResourceModule stVideoModule = null;// 视频Model
	public String sReferPostId = "";// 跟随帖子Id
	/**
	 * Defaults to EResourceBindType.bindTypeResource. Tag 9 is optional on read, and the current
	 * value is passed as the fallback.
	 */
	public int eBindType = EResourceBindType.bindTypeResource.getValue();// 绑定类型
	public String sJumpUrl = "";// H5 地址

	@Override
	public boolean equals(Object o)
	{
		if (o == null)
		{
			return false;
		}
		CircleResourceModule t = (CircleResourceModule) o;
		return (JceUtil.equals(this.sResourceId, t.sResourceId) && JceUtil.equals(this.sResourceName, t.sResourceName)
				&& JceUtil.equals(this.eBusinessId, t.eBusinessId) && JceUtil.equals(this.bStatusValid, t.bStatusValid)
				&& JceUtil.equals(this.sLogo, t.sLogo) && JceUtil.equals(this.sLatestSerial, t.sLatestSerial)
				&& JceUtil.equals(this.iCommentNum, t.iCommentNum)
				&& JceUtil.equals(this.stVideoModule, t.stVideoModule)
				&& JceUtil.equals(this.sReferPostId, t.sReferPostId) && JceUtil.equals(this.eBindType, t.eBindType)
				&& JceUtil.equals(this.sJumpUrl, t.sJumpUrl));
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
	 * sResourceId and sResourceName have no null guard and are required on read, so they must be
	 * non-null before encoding. The empty-string defaults satisfy this.
	 */
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.sResourceId, 0);
		_os.write(this.sResourceName, 1);
		_os.write(this.eBusinessId, 2);
		_os.write(this.bStatusValid, 3);
		// Each optional string and the video module is written only when it is non-null.
		// iCommentNum and eBindType are primitives, so they are always written.
		if (null != this.sLogo)
		{
			_os.write(this.sLogo, 4);
		}
		if (null != this.sLatestSerial)
		{
			_os.write(this.sLatestSerial, 5);
		}
		_os.write(this.iCommentNum, 6);
		if (null != this.stVideoModule)
		{
			_os.write(this.stVideoModule, 7);
		}
		if (null != this.sReferPostId)
		{
			_os.write(this.sReferPostId, 8);
		}
		_os.write(this.eBindType, 9);
		if (null != this.sJumpUrl)
		{
			_os.write(this.sJumpUrl, 10);
		}
	}
	/**
	 * Templates for readFrom. Only cache_stVideoModule is handed to the stream here. The
	 * enum-valued fields read through their own current values instead.
	 */
	static int cache_eBusinessId = 0;
	static VideoResourceModule cache_stVideoModule = new VideoResourceModule();
	static int cache_eBindType = 0;

	/**
	 * Tags are read in the same 0 to 10 order writeTo emits them. The first four reads are
	 * required, so a stream missing any of them fails to decode.
	 */
	public void readFrom(JceInputStream _is)
	{
		this.sResourceId = _is.readString(0, true);
		this.sResourceName = _is.readString(1, true);
		this.eBusinessId = _is.read(this.eBusinessId, 2, true);
		this.bStatusValid = _is.read(this.bStatusValid, 3, true);
		this.sLogo = _is.readString(4, false);
		this.sLatestSerial = _is.readString(5, false);
		this.iCommentNum = _is.read(this.iCommentNum, 6, false);
		// The video module is optional. The cast relies on the cache instance being a
		// VideoResourceModule.
		this.stVideoModule = (VideoResourceModule) _is.read(cache_stVideoModule, 7, false);
		this.sReferPostId = _is.readString(8, false);
		this.eBindType = _is.read(this.eBindType, 9, false);
		this.sJumpUrl = _is.readString(10, false);
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.sResourceId, "sResourceId");
		_ds.display(this.sResourceName, "sResourceName");
		_ds.display(this.eBusinessId, "eBusinessId");
		_ds.display(this.bStatusValid, "bStatusValid");
		_ds.display(this.sLogo, "sLogo");
		_ds.display(this.sLatestSerial, "sLatestSerial");
		_ds.display(this.iCommentNum, "iCommentNum");
		_ds.display(this.stVideoModule, "stVideoModule");
		_ds.display(this.sReferPostId, "sReferPostId");
		_ds.display(this.eBindType, "eBindType");
		_ds.display(this.sJumpUrl, "sJumpUrl");
	}

	/**
	 * Every field passes true except sJumpUrl, the last one.
	 */
	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.sResourceId, true);
		_ds.displaySimple(this.sResourceName, true);
		_ds.displaySimple(this.eBusinessId, true);
		_ds.displaySimple(this.bStatusValid, true);
		_ds.displaySimple(this.sLogo, true);
		_ds.displaySimple(this.sLatestSerial, true);
		_ds.displaySimple(this.iCommentNum, true);
		_ds.displaySimple(this.stVideoModule, true);
		_ds.displaySimple(this.sReferPostId, true);
		_ds.displaySimple(this.eBindType, true);
		_ds.displaySimple(this.sJumpUrl, false);
	}

}
