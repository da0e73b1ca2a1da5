/*
 * Describes a request for one page of comments as a JCE struct. writeTo emits the ten fields under
 * tags 0 to 9, and readFrom reads them back under the same tags, so the two methods must change
 * together. Tags 0 to 4 are read as required. Tags 5 to 9 are read as optional, and each optional
 * read is given the field's current value as its fallback.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GetCommentReq extends JceStruct implements Cloneable {

	/**
	 * Static and shared by all instances. readFrom hands it to the stream only as a type sample,
	 * so the reader knows which struct to build for the session at tag 0.
	 */
	static UserSession sessionTemplate = new UserSession();
	static int reserved1 = 0;
	static int reserved2 = 0;
	static int reserved3 = 0;
	static int reserved4 = 0;

	/** 用户会话信息 */
	public UserSession stSession = null;
	//需要获取评论列表的pid
	public String sPid = "";
	//输入的时间戳
	public long lStartTime = 0L;
	//上一页最后一条评论id
	public String sLastId = "";
	//请求拉取的评论条数
	public int iReqCount = 50;
	//拉取评论方向
	public int eDirectionType = 0;
	//业务类型
	public int eBusinessId = EResourceBusiness.RESOURCE_CIRCLE.value();
	//评论起始位置
	public int iCommentPos = 0;
	//评论内容类型
	public int eContentType = ECommentContentType.COMMENT.getValue();
	//排序方式
	public int eSortType = ECommentSortType.sortByTime.getValue();

	public GetCommentReq() {
	}

	public boolean equals(Object o) {
		if (null == o) {
			return false;
		}
		GetCommentReq r = (GetCommentReq) o;
		// Two requests are equal when all ten wire fields match, with the nested session also
		// compared through JceUtil.equals.
		return (JceUtil.equals(this.stSession, r.stSession)
				&& JceUtil.equals(this.sPid, r.sPid)
				&& JceUtil.equals(this.lStartTime, r.lStartTime)
				&& JceUtil.equals(this.sLastId, r.sLastId)
				&& JceUtil.equals(this.iReqCount, r.iReqCount)
				&& JceUtil.equals(this.eDirectionType, r.eDirectionType)
				&& JceUtil.equals(this.eBusinessId, r.eBusinessId)
				&& JceUtil.equals(this.iCommentPos, r.iCommentPos)
				&& JceUtil.equals(this.eContentType, r.eContentType)
				&& JceUtil.equals(this.eSortType, r.eSortType));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			// Object.clone throws CloneNotSupportedException only for classes without Cloneable,
			// and this class implements it, so the catch is not expected to run.
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false;
		}
		return o;
	}

	/**
	 * Tag numbers here must match readFrom exactly, and the fields go out in ascending tag order
	 * from 0 to 9.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.stSession, 0);
		_os.write(this.sPid, 1);
		_os.write(this.lStartTime, 2);
		_os.write(this.sLastId, 3);
		_os.write(this.iReqCount, 4);
		_os.write(this.eDirectionType, 5);
		_os.write(this.eBusinessId, 6);
		_os.write(this.iCommentPos, 7);
		_os.write(this.eContentType, 8);
		_os.write(this.eSortType, 9);
	}

	public void readFrom(JceInputStream _is) {
		// The first five reads pass required as true, so decoding fails when any of tags 0 to 4 is
		// absent instead of falling back to a default.
		this.stSession = (UserSession) _is.read(sessionTemplate, 0, true);
		this.sPid = _is.readString(1, true);
		this.lStartTime = _is.read(lStartTime, 2, true);
		this.sLastId = _is.readString(3, true);
		this.iReqCount = _is.read(iReqCount, 4, true);
		// From tag 5 on the reads are optional. A stream without tags 5 to 9 leaves the
		// construction defaults, so eSortType stays sortByTime and eBusinessId stays
		// RESOURCE_CIRCLE.
		this.eDirectionType = _is.read(eDirectionType, 5, false);
		this.eBusinessId = _is.read(eBusinessId, 6, false);
		this.iCommentPos = _is.read(iCommentPos, 7, false);
		this.eContentType = _is.read(eContentType, 8, false);
		this.eSortType = _is.read(eSortType, 9, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.stSession, "stSession");
		_ds.display(this.sPid, "sPid");
		_ds.display(this.lStartTime, "lStartTime");
		_ds.display(this.sLastId, "sLastId");
		_ds.display(this.iReqCount, "iReqCount");
		_ds.display(this.eDirectionType, "eDirectionType");
		_ds.display(this.eBusinessId, "eBusinessId");
		_ds.display(this.iCommentPos, "iCommentPos");
		_ds.display(this.eContentType, "eContentType");
		_ds.display(this.eSortType, "eSortType");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.stSession, true);
		_ds.displaySimple(this.sPid, true);
		_ds.displaySimple(this.lStartTime, true);
		_ds.displaySimple(this.sLastId, true);
		_ds.displaySimple(this.iReqCount, true);
		_ds.displaySimple(this.eDirectionType, true);
		_ds.displaySimple(this.eBusinessId, true);
		_ds.displaySimple(this.iCommentPos, true);
		_ds.displaySimple(this.eContentType, true);
		// Only the last field passes false, so no separator trails the printed line.
		_ds.displaySimple(this.eSortType, false);
	}
}
