/*
 * Carries a request to open a live broadcast in a circle as a Jce struct. writeTo encodes it field
 * by field under numeric tags and readFrom rebuilds it. The constructor's defaults remain whenever
 * readFrom finds an optional primitive tag absent, so decoding into a fresh object yields them for
 * missing fields. The static cache_ objects are shared by all instances and only tell the decoder
 * which type to build.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class CreateLiveReq extends JceStruct implements Cloneable
{
	/**
	 * Shared template that tells readFrom to build a UserSession for tag 0; the decoded object
	 * goes into stSession, not into this instance.
	 */
	static UserSession cache_stSession = new UserSession();
	/**
	 * Left null by the constructor, yet readFrom treats tag 0 as required, so a peer decoding this
	 * request expects it to be set before writeTo.
	 */
	public UserSession stSession;

	public String sCircleId;

	public String sTitle;

	public String sCoverPic;

	public boolean bIsSubscribe;

	public long lSubscribeStartLiveTime;

	public String sIntroduce;

	/**
	 * Type template for tag 7, shared by every instance; readFrom assigns the decoded list to
	 * vWatchRange rather than filling this one.
	 */
	static ArrayList<Integer> cache_vWatchRange = new ArrayList<Integer>();
	static
	{
		// sample element tells the reader the list's element type
		Integer firstItem = 0;
		cache_vWatchRange.add(firstItem);
	}
	public ArrayList<Integer> vWatchRange;

	public String sPushStreamUrl;

	public String sPullRtmpUrl;

	public String sPullFlvUrl;

	public String sPullHlsUrl;

	public int iPushStreamModel;

	static int cache_eTheme = 0;
	public int eTheme;

	public int iScreenModel;

	public CreateLiveReq()
	{
		this.stSession = null;
		this.sCircleId = "";
		this.sTitle = "";
		this.sCoverPic = "";
		this.bIsSubscribe = false;
		this.lSubscribeStartLiveTime = 0;
		this.sIntroduce = "";
		this.vWatchRange = null;
		this.sPushStreamUrl = "";
		this.sPullRtmpUrl = "";
		this.sPullFlvUrl = "";
		this.sPullHlsUrl = "";
		this.iPushStreamModel = 0;
		// Tag 13 is optional in readFrom, so a stream without it keeps this normal-theme value.
		this.eTheme = ELiveTheme.liveThemeNormal.getValue();
		this.iScreenModel = 0;
	}

	public boolean equals(Object o)
	{
		if (o == null)
		{
			return false;
		}
		CreateLiveReq other = (CreateLiveReq) o;
		// Compares all fifteen fields in tag order through JceUtil.equals; two freshly constructed
		// requests compare equal because they hold the same defaults.
		return (JceUtil.equals(this.stSession, other.stSession))
				&& (JceUtil.equals(this.sCircleId, other.sCircleId))
				&& (JceUtil.equals(this.sTitle, other.sTitle))
				&& (JceUtil.equals(this.sCoverPic, other.sCoverPic))
				&& (JceUtil.equals(this.bIsSubscribe, other.bIsSubscribe))
				&& (JceUtil.equals(this.lSubscribeStartLiveTime, other.lSubscribeStartLiveTime))
				&& (JceUtil.equals(this.sIntroduce, other.sIntroduce))
				&& (JceUtil.equals(this.vWatchRange, other.vWatchRange))
				&& (JceUtil.equals(this.sPushStreamUrl, other.sPushStreamUrl))
				&& (JceUtil.equals(this.sPullRtmpUrl, other.sPullRtmpUrl))
				&& (JceUtil.equals(this.sPullFlvUrl, other.sPullFlvUrl))
				&& (JceUtil.equals(this.sPullHlsUrl, other.sPullHlsUrl))
				&& (JceUtil.equals(this.iPushStreamModel, other.iPushStreamModel))
				&& (JceUtil.equals(this.eTheme, other.eTheme))
				&& (JceUtil.equals(this.iScreenModel, other.iScreenModel));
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
			assert (false);
		}

		return o;
	}

	/**
	 * Tags 0 to 14 must match readFrom and the peer's schema; renumbering a field breaks decoding
	 * on the other side. The object fields at tags 6 to 11 are written only when non-null, so a
	 * null there drops the tag instead of sending an empty value.
	 */
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.stSession, 0);
		_os.write(this.sCircleId, 1);
		_os.write(this.sTitle, 2);
		_os.write(this.sCoverPic, 3);
		_os.write(this.bIsSubscribe, 4);
		_os.write(this.lSubscribeStartLiveTime, 5);
		if (this.sIntroduce != null)
		{
			_os.write(this.sIntroduce, 6);
		}
		if (this.vWatchRange != null)
		{
			_os.write(this.vWatchRange, 7);
		}
		if (this.sPushStreamUrl != null)
		{
			_os.write(this.sPushStreamUrl, 8);
		}
		if (this.sPullRtmpUrl != null)
		{
			_os.write(this.sPullRtmpUrl, 9);
		}
		if (this.sPullFlvUrl != null)
		{
			_os.write(this.sPullFlvUrl, 10);
		}
		if (this.sPullHlsUrl != null)
		{
			_os.write(this.sPullHlsUrl, 11);
		}
		_os.write(this.iPushStreamModel, 12);
		_os.write(this.eTheme, 13);
		_os.write(this.iScreenModel, 14);
	}

	/**
	 * Tags 0 to 3 are required and the rest optional; for optional primitives the current field
	 * value is passed in and comes back unchanged when the tag is missing. Example: a stream
	 * holding only tags 0 to 3 leaves bIsSubscribe false, lSubscribeStartLiveTime 0 and eTheme at
	 * the normal-theme value.
	 */
	public void readFrom(JceInputStream _is)
	{
		this.stSession = ((UserSession) _is.read(cache_stSession, 0, true));

		this.sCircleId = _is.readString(1, true);

		this.sTitle = _is.readString(2, true);

		this.sCoverPic = _is.readString(3, true);

		this.bIsSubscribe = _is.read(this.bIsSubscribe, 4, false);

		this.lSubscribeStartLiveTime = _is.read(this.lSubscribeStartLiveTime, 5, false);

		// Optional string tags can leave these fields null after decoding, which is why writeTo
		// guards tags 6 to 11 with null checks.
		this.sIntroduce = _is.readString(6, false);

		this.vWatchRange = ((ArrayList) _is.read(cache_vWatchRange, 7, false));

		this.sPushStreamUrl = _is.readString(8, false);

		this.sPullRtmpUrl = _is.readString(9, false);

		this.sPullFlvUrl = _is.readString(10, false);

		this.sPullHlsUrl = _is.readString(11, false);

		this.iPushStreamModel = ((int) _is.read(this.iPushStreamModel, 12, false));

		this.eTheme = _is.read(this.eTheme, 13, false);

		this.iScreenModel = ((int) _is.read(this.iScreenModel, 14, false));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.stSession, "stSession");
		_ds.display(this.sCircleId, "sCircleId");
		_ds.display(this.sTitle, "sTitle");
		_ds.display(this.sCoverPic, "sCoverPic");
		_ds.display(this.bIsSubscribe, "bIsSubscribe");
		_ds.display(this.lSubscribeStartLiveTime, "lSubscribeStartLiveTime");
		_ds.display(this.sIntroduce, "sIntroduce");
		_ds.display(this.vWatchRange, "vWatchRange");
		_ds.display(this.sPushStreamUrl, "sPushStreamUrl");
		_ds.display(this.sPullRtmpUrl, "sPullRtmpUrl");
		_ds.display(this.sPullFlvUrl, "sPullFlvUrl");
		_ds.display(this.sPullHlsUrl, "sPullHlsUrl");
		_ds.display(this.iPushStreamModel, "iPushStreamModel");
		_ds.display(this.eTheme, "eTheme");
		_ds.display(this.iScreenModel, "iScreenModel");
	}

	/**
	 * Prints the same fields as display but without names; the flag is true on every field except
	 * iScreenModel, the last.
	 */
	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.stSession, true);
		_ds.displaySimple(this.sCircleId, true);
		_ds.displaySimple(this.sTitle, true);
		_ds.displaySimple(this.sCoverPic, true);
		_ds.displaySimple(this.bIsSubscribe, true);
		_ds.displaySimple(this.lSubscribeStartLiveTime, true);
		_ds.displaySimple(this.sIntroduce, true);
		_ds.displaySimple(this.vWatchRange, true);
		_ds.displaySimple(this.sPushStreamUrl, true);
		_ds.displaySimple(this.sPullRtmpUrl, true);
		_ds.displaySimple(this.sPullFlvUrl, true);
		_ds.displaySimple(this.sPullHlsUrl, true);
		_ds.displaySimple(this.iPushStreamModel, true);
		_ds.displaySimple(this.eTheme, true);
		_ds.displaySimple(this.iScreenModel, false);
	}
}
