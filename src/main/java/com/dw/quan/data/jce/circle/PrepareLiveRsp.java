/*
 * Holds the reply to a live-stream preparation request and converts it to and from the JCE tagged
 * binary format, with tags 0 to 10 in field order. writeTo and readFrom must use the same tag for
 * each field. Tags 0 to 2 are required when reading; the rest are optional, and writeTo skips any
 * optional reference field that is null. The static cache_ objects are shared templates handed to
 * the decoder so it knows the type of the list elements and of the nested config. display and
 * displaySimple render the same fields as text.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * <p>
 * 直播预准备回包
 * </p>
 * 
 */
public final class PrepareLiveRsp extends JceStruct implements Cloneable
{
	/**
	 * Shared by every instance and every decode; readFrom relies on the element added in the
	 * static block to decode tag 7, so the list must keep it.
	 */
	static ArrayList<PostDetail>	cache_vSubscribes		= new ArrayList<PostDetail>();
	static int						cache_eTheme;
	static LivePushConfig			cache_config;

	/**
	 * The true default only matters for a freshly built instance that is written out, because
	 * readFrom requires tag 0 and always overwrites it.
	 */
	public boolean					bHasLivePrivilege		= true;
	public String					sLastTitle				= "";
	public String					sLastCover				= "";
	public String					sLivingPostId			= "";
	public String					sLivingCircleId			= "";
	public String					sLivingChannelId		= "";
	/**
	 * readFrom passes the current value as the fallback for optional tag 6, so a fresh instance
	 * decoded from a reply without tag 6 keeps 800.
	 */
	public int						iSuggestStreamRate		= 800;
	public ArrayList<PostDetail>	vSubscribes				= null;
	public int						iCertificationStatus	= 0;
	public int						eTheme					= 0;
	public LivePushConfig			config					= null;

	static
	{
		// template element used when reading the vSubscribes list
		PostDetail detail = new PostDetail();
		cache_vSubscribes.add(detail);
		cache_eTheme = 0;
		cache_config = new LivePushConfig();
	}

	public PrepareLiveRsp()
	{

	}

	public String getLivingPostId()
	{
		return sLivingPostId;
	}

	public String getLivingCircleId()
	{
		return sLivingCircleId;
	}

	public String getLivingChannelId()
	{
		return sLivingChannelId;
	}

	@Override
	public boolean equals(Object o)
	{
		if (o == null)
		{
			return false;
		}
		PrepareLiveRsp t = (PrepareLiveRsp) o;
		return (JceUtil.equals(this.bHasLivePrivilege, t.bHasLivePrivilege)) && (JceUtil.equals(this.sLastTitle, t.sLastTitle)) && (JceUtil.equals(this.sLastCover, t.sLastCover))
				&& (JceUtil.equals(this.sLivingPostId, t.sLivingPostId)) && (JceUtil.equals(this.sLivingCircleId, t.sLivingCircleId))
				&& (JceUtil.equals(this.sLivingChannelId, t.sLivingChannelId)) && (JceUtil.equals(this.iSuggestStreamRate, t.iSuggestStreamRate))
				&& (JceUtil.equals(this.vSubscribes, t.vSubscribes)) && (JceUtil.equals(this.iCertificationStatus, t.iCertificationStatus)) && (JceUtil.equals(this.eTheme, t.eTheme))
				&& (JceUtil.equals(this.config, t.config));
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
			// Object.clone makes a shallow copy, so the copy and the original share the same
			// vSubscribes list and config object.
			o = super.clone();
		}
		catch (CloneNotSupportedException ex)
		{
			// Not expected to be reached, since the class implements Cloneable.
			assert false;
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.bHasLivePrivilege, 0);
		_os.write(this.sLastTitle, 1);
		_os.write(this.sLastCover, 2);
		// Optional strings at tags 3 to 5 are left out when null, which readFrom accepts because
		// it reads them with required set to false.
		if (null != this.sLivingPostId)
		{
			_os.write(this.sLivingPostId, 3);
		}
		if (null != this.sLivingCircleId)
		{
			_os.write(this.sLivingCircleId, 4);
		}
		if (null != this.sLivingChannelId)
		{
			_os.write(this.sLivingChannelId, 5);
		}
		_os.write(this.iSuggestStreamRate, 6);
		if (null != this.vSubscribes)
		{
			_os.write(this.vSubscribes, 7);
		}
		_os.write(this.iCertificationStatus, 8);
		_os.write(this.eTheme, 9);
		if (null != this.config)
		{
			_os.write(this.config, 10);
		}
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		// Tags 0 to 2 are read as required, so a reply missing any of them fails to decode.
		this.bHasLivePrivilege = _is.read(this.bHasLivePrivilege, 0, true);

		this.sLastTitle = _is.readString(1, true);

		this.sLastCover = _is.readString(2, true);

		this.sLivingPostId = _is.readString(3, false);

		this.sLivingCircleId = _is.readString(4, false);

		this.sLivingChannelId = _is.readString(5, false);

		this.iSuggestStreamRate = _is.read(this.iSuggestStreamRate, 6, false);

		// The decoder takes the element type from the cache_vSubscribes template, and the list it
		// returns is assigned to vSubscribes.
		this.vSubscribes = (ArrayList<PostDetail>) (_is.read(cache_vSubscribes, 7, false));

		this.iCertificationStatus = _is.read(this.iCertificationStatus, 8, false);

		this.eTheme = _is.read(this.eTheme, 9, false);

		this.config = (LivePushConfig) (_is.read(cache_config, 10, false));
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.bHasLivePrivilege, "bHasLivePrivilege");
		_ds.display(this.sLastTitle, "sLastTitle");
		_ds.display(this.sLastCover, "sLastCover");
		_ds.display(this.sLivingPostId, "sLivingPostId");
		_ds.display(this.sLivingCircleId, "sLivingCircleId");
		_ds.display(this.sLivingChannelId, "sLivingChannelId");
		_ds.display(this.iSuggestStreamRate, "iSuggestStreamRate");
		_ds.display(this.vSubscribes, "vSubscribes");
		_ds.display(this.iCertificationStatus, "iCertificationStatus");
		_ds.display(this.eTheme, "eTheme");
		_ds.display(this.config, "config");
	}

	@Override
	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		// The second argument asks for a separator after the value; only the last field, config,
		// passes false.
		_ds.displaySimple(this.bHasLivePrivilege, true);
		_ds.displaySimple(this.sLastTitle, true);
		_ds.displaySimple(this.sLastCover, true);
		_ds.displaySimple(this.sLivingPostId, true);
		_ds.displaySimple(this.sLivingCircleId, true);
		_ds.displaySimple(this.sLivingChannelId, true);
		_ds.displaySimple(this.iSuggestStreamRate, true);
		_ds.displaySimple(this.vSubscribes, true);
		_ds.displaySimple(this.iCertificationStatus, true);
		_ds.displaySimple(this.eTheme, true);
		_ds.displaySimple(this.config, false);
	}
}
