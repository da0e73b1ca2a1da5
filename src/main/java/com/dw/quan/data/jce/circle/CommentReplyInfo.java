/*
 * Pairs a reply with the comment it answers and encodes both as optional JCE fields,
 * stReplyComment at tag 0 and stReferComment at tag 1. writeTo and readFrom treat the two fields
 * alike, so either one may be null.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CommentReplyInfo extends JceStruct implements Cloneable
{
	/**
	 * Type templates that readFrom passes to the stream; there are two separate ReferComment
	 * instances even though both name the same type.
	 */
	static ReferComment replyCommentDefault;
	static ReferComment referCommentDefault;

	//回复的评论
	public ReferComment stReplyComment = null;

	//被回复的评论
	public ReferComment stReferComment = null;

	public CommentReplyInfo()
	{
	}

	@Override
	public boolean equals(Object o)
	{
		if (o == null)
		{
			return false;
		}
		CommentReplyInfo t = (CommentReplyInfo) o;
		return (JceUtil.equals(stReplyComment, t.stReplyComment) && JceUtil.equals(stReferComment, t.stReferComment));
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
			o = super.clone();
		} catch (CloneNotSupportedException ex)
		{
			assert false; // impossible
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		// Each side is written only when set, so a fresh object encodes to no fields at all, and
		// readFrom then yields null for both.
		if (null != stReplyComment)
		{
			_os.write(stReplyComment, 0);
		}
		if (null != stReferComment)
		{
			_os.write(stReferComment, 1);
		}
	}

	static
	{
		replyCommentDefault = new ReferComment();
	}

	static
	{
		referCommentDefault = new ReferComment();
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		stReplyComment = (ReferComment) _is.read(replyCommentDefault, 0, false);
		stReferComment = (ReferComment) _is.read(referCommentDefault, 1, false);
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(stReplyComment, "stReplyComment");
		_ds.display(stReferComment, "stReferComment");
	}

	@Override
	public void displaySimple(StringBuilder _os, int _level)
	{
		// Only the first value is followed by a separator.
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(stReplyComment, true);
		_ds.displaySimple(stReferComment, false);
	}
}
