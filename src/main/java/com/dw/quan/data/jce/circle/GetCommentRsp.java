/*
 * Holds one page of comment results as a JCE struct. The comment list sits at tag 0, and an end
 * flag, a list position and the last comment's timestamp sit at tags 1 to 3. writeTo and readFrom
 * use the same tag numbers, and the static one-element list tells the reader what type the list
 * elements are.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetCommentRsp extends JceStruct implements Cloneable {

	/**
	 * Static and shared by every instance. Its single Comment element only tells readFrom the
	 * element type of the list at tag 0.
	 */
	static ArrayList<Comment> commentListTemplate = new ArrayList<Comment>();
	static {
		Comment comment = new Comment();
		commentListTemplate.add(comment);
	}

	//评论列表
	public ArrayList<Comment> vComments = null;
	//是否拉取结束，不需要再拉
	public boolean bEnd = false;
	//评论列表位置
	public int iCommentPos = 0;
	//最后一条评论的时间戳
	public long lLastTime = 0L;

	public GetCommentRsp() {
	}

	@Override
	public boolean equals(Object other) {
		if (null == other) {
			return false;
		}

		GetCommentRsp rsp = (GetCommentRsp) other;
		boolean result =
				JceUtil.equals(vComments, rsp.vComments)
						&& JceUtil.equals(bEnd, rsp.bEnd)
						&& JceUtil.equals(iCommentPos, rsp.iCommentPos)
						&& JceUtil.equals(lLastTime, rsp.lLastTime);

		return result;
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return 0;
	}

	public Object clone() {
		Object jce = null;

		try {
			jce = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert (false);
		}

		return jce;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(vComments, 0);
		_os.write(bEnd, 1);
		_os.write(iCommentPos, 2);
		_os.write(lLastTime, 3);
	}

	public void readFrom(JceInputStream _is) {
		// The list is read as required, so decoding fails without tag 0. The other three tags are
		// optional and keep their current values when absent, for example bEnd false and lLastTime
		// 0 on a new instance.
		vComments = (ArrayList<Comment>) _is.read(commentListTemplate, 0, true);
		bEnd = _is.read(bEnd, 1, false);
		iCommentPos = _is.read(iCommentPos, 2, false);
		lLastTime = _is.read(lLastTime, 3, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(vComments, "vComments");
		_ds.display(bEnd, "bEnd");
		_ds.display(iCommentPos, "iCommentPos");
		_ds.display(lLastTime, "lLastTime");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(vComments, true);
		_ds.displaySimple(bEnd, true);
		_ds.displaySimple(iCommentPos, true);
		// The last field passes false so that no separator follows it.
		_ds.displaySimple(lLastTime, false);
	}
}
