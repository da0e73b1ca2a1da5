/*
 * Describes a live channel as a Jce struct with 22 fields at tags 0 to 21 in declaration order.
 * The fields cover the anchor, title, cover, status, stream addresses, record URLs, viewer and
 * praise counts, timing values, subscription, introduction, watch range, screen mode and theme.
 * writeTo skips any null reference field but writes every primitive field, and readFrom treats
 * every tag as optional, so either side may leave fields out. The static cache objects give
 * readFrom the types of the nested structs and list elements. display and displaySimple print the
 * same fields in tag order.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class LiveChannelInfo extends JceStruct implements Cloneable
{
	/**
	 * 频道ID
	 */
	public String sChannelId = "";

	/**
	 * 主播信息
	 */
	public AnchorInfo stAnchor = null;

	/**
	 * 频道标题
	 */
	public String sTitle = "";

	/**
	 * 频道封面图片
	 */
	public String sCoverPic = "";

	/**
	 * 直播状态
	 */
	public int eStatus = ELiveStatus.liveUnknown.getValue();

	/**
	 * 推流地址
	 */
	public String sPushStreamUrl = "";

	/**
	 * Rtmp拉流直播地址
	 */
	public String sPullRtmpUrl = "";

	/**
	 * Flv拉流直播地址
	 */
	public String sPullFlvUrl = "";

	/**
	 * Hls拉流直播地址
	 */
	public String sPullHlsUrl = "";

	/**
	 * 创建时间
	 */
	public long lCreateTime = 0;

	/**
	 * 录播地址
	 */
	public ArrayList<String> vRecordUrl = null;

	/**
	 * 当前观看人数
	 */
	public int iViewingCount = 0;

	/**
	 * 预告开播时间
	 */
	public long lEventStopTime = 0;

	/**
	 * 真实开播时间
	 */
	public long lStartTime = 0;

	/**
	 * 直播结束时间
	 */
	public long lStopTime = 0;

	/**
	 * 总观看人数
	 */
	public int iTotalViewCount = 0;

	/**
	 * 点赞数
	 */
	public int iPraiseCount = 0;

	/**
	* 订阅信息
	*/
	public LiveSubcribe stSubcribe = null;

	//直播简介
	public String sIntroduce = "";

	//观看资格设置
	public ArrayList<Integer> vWatchRange = null;

	//屏幕模式
	//0-启动流程无需选则竖屏、横屏， 使用原竖屏样式
	//1-启动流程无需选则竖屏、横屏， 使用横屏样式
	//2-启动流程选择了竖屏
	//3-启动流程选择了横屏
	public int iSrceenModel = 0;

	//当前频道的主题
	// 0-普通样式
	// 1 两位候选人，亮度较高
	// 2 两位候选人，浅黑
	// 3 两位候选人，纯黑
	public int eTheme = ELiveTheme.liveThemeNormal.getValue();


	public String getSChannelId()
	{
		return this.sChannelId;
	}

	/**
	 * The value is stored without a null check; a null here makes writeTo leave tag 0 out of the
	 * encoded stream.
	 */
	public void setSChannelId(String sChannelId)
	{
		this.sChannelId = sChannelId;
	}

	public int getEStatus()
	{
		return this.eStatus;
	}

	public String getSPushStreamUrl()
	{
		return this.sPushStreamUrl;
	}

	public void setSPushStreamUrl(String sPushStreamUrl)
	{
		// As with setSChannelId, a null here makes writeTo omit tag 5.
		this.sPushStreamUrl = sPushStreamUrl;
	}

	@Override
	public boolean equals(Object o)
	{
		if (o == null)
			return false;
		LiveChannelInfo t = (LiveChannelInfo) o;
		return (JceUtil.equals(this.sChannelId, t.sChannelId) && JceUtil.equals(this.stAnchor, t.stAnchor) && JceUtil.equals(this.sTitle, t.sTitle) && JceUtil.equals(this.sCoverPic, t.sCoverPic) && JceUtil.equals(this.eStatus, t.eStatus) && JceUtil.equals(this.sPushStreamUrl, t.sPushStreamUrl) && JceUtil.equals(this.sPullRtmpUrl, t.sPullRtmpUrl) && JceUtil.equals(this.sPullFlvUrl, t.sPullFlvUrl) && JceUtil.equals(this.sPullHlsUrl, t.sPullHlsUrl) && JceUtil.equals(this.lCreateTime, t.lCreateTime) && JceUtil.equals(this.vRecordUrl, t.vRecordUrl) && JceUtil.equals(this.iViewingCount, t.iViewingCount) && JceUtil.equals(this.lEventStopTime, t.lEventStopTime) && JceUtil.equals(this.lStartTime, t.lStartTime) && JceUtil.equals(this.lStopTime, t.lStopTime) && JceUtil.equals(this.iTotalViewCount, t.iTotalViewCount) && JceUtil.equals(this.iPraiseCount, t.iPraiseCount) && JceUtil.equals(this.stSubcribe, t.stSubcribe) && JceUtil.equals(this.sIntroduce, t.sIntroduce) && JceUtil.equals(this.vWatchRange, t.vWatchRange) && JceUtil.equals(this.iSrceenModel, t.iSrceenModel) && JceUtil.equals(this.eTheme, t.eTheme));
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
		// Each reference field is written only when non-null. readFrom reads every tag as
		// optional, so a skipped field still lets the rest of the struct decode.
		if (this.sChannelId != null)
			_os.write(this.sChannelId, 0);
		if (this.stAnchor != null)
			_os.write(this.stAnchor, 1);
		if (this.sTitle != null)
			_os.write(this.sTitle, 2);
		if (this.sCoverPic != null)
			_os.write(this.sCoverPic, 3);

		// eStatus is a plain int holding an ELiveStatus value, so it is written unconditionally; a
		// new object encodes the liveUnknown value here.
		_os.write(this.eStatus, 4);
		if (this.sPushStreamUrl != null)
			_os.write(this.sPushStreamUrl, 5);
		if (this.sPullRtmpUrl != null)
			_os.write(this.sPullRtmpUrl, 6);
		if (this.sPullFlvUrl != null)
			_os.write(this.sPullFlvUrl, 7);

		if (this.sPullHlsUrl != null)
			_os.write(this.sPullHlsUrl, 8);

		// Counts and times are written even when zero, so tags 9 and 11 to 16 appear in every
		// stream this method produces.
		_os.write(this.lCreateTime, 9);

		if (this.vRecordUrl != null)
			_os.write(this.vRecordUrl, 10);

		_os.write(this.iViewingCount, 11);

		_os.write(this.lEventStopTime, 12);

		_os.write(this.lStartTime, 13);

		_os.write(this.lStopTime, 14);

		_os.write(this.iTotalViewCount, 15);

		_os.write(this.iPraiseCount, 16);

		if (this.stSubcribe != null)
			_os.write(this.stSubcribe, 17);


		if (this.sIntroduce != null)
			_os.write(this.sIntroduce, 18);

		if (this.vWatchRange != null)
			_os.write(this.vWatchRange, 19);

		// iSrceenModel writes 0 at tag 20 on an untouched object, and eTheme writes the
		// liveThemeNormal value of ELiveTheme at tag 21.
		_os.write(this.iSrceenModel, 20);

		_os.write(this.eTheme, 21);
	}

	/**
	 * This template tells the decoder to build an AnchorInfo for tag 1.
	 */
	static AnchorInfo cache_stAnchor = new AnchorInfo();

	static int cache_eStatus = 0;

	/**
	 * Element template: the single empty string added in the static block below tells the decoder
	 * that tag 10 holds a list of strings.
	 */
	static ArrayList<String> cache_vRecordUrl = new ArrayList();

	static
	{
		cache_vRecordUrl.add("");
	}

	static LiveSubcribe cache_stSubcribe = new LiveSubcribe();


	/**
	 * Same pattern for tag 19: the single 0 marks the list elements as integers.
	 */
	static ArrayList<Integer> cache_vWatchRange = new ArrayList();

	static
	{
 		cache_vWatchRange.add(0);
	}

	static int cache_eTheme = 0;

	@Override
	public void readFrom(JceInputStream _is)
	{
		// Every read here passes false for required, so a stream lacking any tag still decodes.
		this.sChannelId = _is.readString(0, false);
		this.stAnchor = ((AnchorInfo) _is.read(cache_stAnchor, 1, false));

		this.sTitle = _is.readString(2, false);

		this.sCoverPic = _is.readString(3, false);

		// For primitive tags the current field value is the fallback. For example, a missing tag 4
		// leaves eStatus at liveUnknown on a new object, and a missing tag 11 leaves iViewingCount
		// at 0.
		this.eStatus = _is.read(this.eStatus, 4, false);

		this.sPushStreamUrl = _is.readString(5, false);

		this.sPullRtmpUrl = _is.readString(6, false);

		this.sPullFlvUrl = _is.readString(7, false);

		this.sPullHlsUrl = _is.readString(8, false);

		this.lCreateTime = _is.read(this.lCreateTime, 9, false);

		// The raw ArrayList casts here and at tag 19 are unchecked; element types come from the
		// cache templates.
		this.vRecordUrl = ((ArrayList) _is.read(cache_vRecordUrl, 10, false));

		this.iViewingCount = _is.read(this.iViewingCount, 11, false);

		this.lEventStopTime = _is.read(this.lEventStopTime, 12, false);
		this.lStartTime = _is.read(this.lStartTime, 13, false);

		this.lStopTime = _is.read(this.lStopTime, 14, false);

		this.iTotalViewCount = _is.read(this.iTotalViewCount, 15, false);

		this.iPraiseCount = _is.read(this.iPraiseCount, 16, false);

		// stSubcribe is decoded at tag 17 with the LiveSubcribe template as its type.
		this.stSubcribe = ((LiveSubcribe) _is.read(cache_stSubcribe, 17, false));

		this.sIntroduce = _is.readString(18, false);
		this.vWatchRange = ((ArrayList) _is.read(cache_vWatchRange, 19, false));
		this.iSrceenModel = _is.read(this.iSrceenModel, 20, false);
		this.eTheme = _is.read(this.eTheme, 21, false);
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		// Each value is labelled with its field name at the given indent level, in tag order.
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.sChannelId, "sChannelId");
		_ds.display(this.stAnchor, "stAnchor");
		_ds.display(this.sTitle, "sTitle");
		_ds.display(this.sCoverPic, "sCoverPic");
		_ds.display(this.eStatus, "eStatus");
		_ds.display(this.sPushStreamUrl, "sPushStreamUrl");
		_ds.display(this.sPullRtmpUrl, "sPullRtmpUrl");
		_ds.display(this.sPullFlvUrl, "sPullFlvUrl");
		_ds.display(this.sPullHlsUrl, "sPullHlsUrl");
		_ds.display(this.lCreateTime, "lCreateTime");
		_ds.display(this.vRecordUrl, "vRecordUrl");
		_ds.display(this.iViewingCount, "iViewingCount");
		_ds.display(this.lEventStopTime, "lEventStopTime");
		_ds.display(this.lStartTime, "lStartTime");
		_ds.display(this.lStopTime, "lStopTime");
		_ds.display(this.iTotalViewCount, "iTotalViewCount");
		_ds.display(this.iPraiseCount, "iPraiseCount");
		_ds.display(this.stSubcribe, "stSubcribe");
		_ds.display(this.sIntroduce, "sIntroduce");
		_ds.display(this.vWatchRange, "vWatchRange");
		_ds.display(this.iSrceenModel, "iSrceenModel");
		_ds.display(this.eTheme, "eTheme");
	}

	@Override
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.sChannelId, true);
		_ds.displaySimple(this.stAnchor, true);
		_ds.displaySimple(this.sTitle, true);
		_ds.displaySimple(this.sCoverPic, true);
		_ds.displaySimple(this.eStatus, true);
		_ds.displaySimple(this.sPushStreamUrl, true);
		_ds.displaySimple(this.sPullRtmpUrl, true);
		_ds.displaySimple(this.sPullFlvUrl, true);
		_ds.displaySimple(this.sPullHlsUrl, true);
		_ds.displaySimple(this.lCreateTime, true);
		_ds.displaySimple(this.vRecordUrl, true);
		_ds.displaySimple(this.iViewingCount, true);
		_ds.displaySimple(this.lEventStopTime, true);
		_ds.displaySimple(this.lStartTime, true);
		_ds.displaySimple(this.lStopTime, true);
		_ds.displaySimple(this.iTotalViewCount, true);
		_ds.displaySimple(this.iPraiseCount, true);
		_ds.displaySimple(this.stSubcribe, true);
		_ds.displaySimple(this.sIntroduce, true);
		_ds.displaySimple(this.vWatchRange, true);
		_ds.displaySimple(this.iSrceenModel, true);
		// Only the last field passes false, so no separator follows eTheme.
		_ds.displaySimple(this.eTheme, false);
	}
}
