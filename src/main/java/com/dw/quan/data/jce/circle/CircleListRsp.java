/*
 * Holds the result of a circle-list request as a tagged binary struct: eleven typed lists, a
 * string and a long, each bound to a fixed tag from 0 to 12. writeTo and readFrom must use the
 * same tag for each field, and the static prototype lists let readFrom know which element type to
 * build for each list. Tags 0 to 3 are read as required, while tags 4 to 12 are optional, so a
 * stream that omits them still decodes. display and displaySimple print the same thirteen fields
 * in tag order for debugging.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class CircleListRsp extends JceStruct implements Cloneable {

	/**
	 * Each cache_ list holds one blank element and is shared by every instance; it is passed to
	 * the stream as a type template, not used as field data.
	 */
	static ArrayList<CircleDetailItem> cache_vSelfCircle;

	static ArrayList<CircleDetailItem> cache_vHotCircle;

	static ArrayList<FriendCircleInfo> cache_vFriendCircle;

	static ArrayList<SquareOperateItem> cache_vOperateCircle;

	static ArrayList<CircleDetailItem> cache_vTopCircle;

	static ArrayList<FeedInfo> cache_vFriendFeed;

	static ArrayList<CircleSubject> cache_vCircleSubject;

	static ArrayList<PostSummary> cache_vHotPost;

	static ArrayList<CircleDetailCategory> cache_vCategories;

	static ArrayList<CircleDetailItem> cache_vLatestViewCircle;

	static ArrayList<CircleDetailItem> cache_vTotalTopCircle;

	// Prototype lists telling the decoder which element type each list holds
	static {
		cache_vSelfCircle = new ArrayList<CircleDetailItem>();
		cache_vSelfCircle.add(new CircleDetailItem());

		cache_vHotCircle = new ArrayList<CircleDetailItem>();
		cache_vHotCircle.add(new CircleDetailItem());

		cache_vFriendCircle = new ArrayList<FriendCircleInfo>();
		cache_vFriendCircle.add(new FriendCircleInfo());

		cache_vOperateCircle = new ArrayList<SquareOperateItem>();
		cache_vOperateCircle.add(new SquareOperateItem());

		cache_vTopCircle = new ArrayList<CircleDetailItem>();
		cache_vTopCircle.add(new CircleDetailItem());

		cache_vFriendFeed = new ArrayList<FeedInfo>();
		cache_vFriendFeed.add(new FeedInfo());

		cache_vCircleSubject = new ArrayList<CircleSubject>();
		cache_vCircleSubject.add(new CircleSubject());

		cache_vHotPost = new ArrayList<PostSummary>();
		cache_vHotPost.add(new PostSummary());

		cache_vCategories = new ArrayList<CircleDetailCategory>();
		cache_vCategories.add(new CircleDetailCategory());

		cache_vLatestViewCircle = new ArrayList<CircleDetailItem>();
		cache_vLatestViewCircle.add(new CircleDetailItem());

		cache_vTotalTopCircle = new ArrayList<CircleDetailItem>();
		cache_vTotalTopCircle.add(new CircleDetailItem());
	}
	
	/**
	 * The decoded lists start null and stay null until assigned or filled by readFrom, so callers
	 * must check for null before iterating.
	 */
	public ArrayList<CircleDetailItem> vSelfCircle = null;

	public ArrayList<CircleDetailItem> vHotCircle = null;

	public ArrayList<FriendCircleInfo> vFriendCircle = null;

	public ArrayList<SquareOperateItem> vOperateCircle = null;

	public ArrayList<CircleDetailItem> vTopCircle = null;

	public ArrayList<FeedInfo> vFriendFeed = null;

	public ArrayList<CircleSubject> vCircleSubject = null;

	public ArrayList<PostSummary> vHotPost = null;

	public ArrayList<CircleDetailCategory> vCategories = null;

	public ArrayList<CircleDetailItem> vLatestViewCircle = null;

	public ArrayList<CircleDetailItem> vTotalTopCircle = null;

	public String sNextCircleId = "";

	public long lNextTime = 0L;

	public CircleListRsp() {

	}
	
	/**
	 * Returns false for null; otherwise the argument is cast to CircleListRsp and all thirteen
	 * fields are compared in tag order, stopping at the first difference.
	 */
	public boolean equals(Object o) {
		if (null == o) {
			return false;
		}
		
		CircleListRsp t = (CircleListRsp) o;

		return JceUtil.equals(vSelfCircle, t.vSelfCircle)
				&& JceUtil.equals(vHotCircle, t.vHotCircle)
				&& JceUtil.equals(vFriendCircle, t.vFriendCircle)
				&& JceUtil.equals(vOperateCircle, t.vOperateCircle)
				&& JceUtil.equals(vTopCircle, t.vTopCircle)
				&& JceUtil.equals(vFriendFeed, t.vFriendFeed)
				&& JceUtil.equals(vCircleSubject, t.vCircleSubject)
				&& JceUtil.equals(vHotPost, t.vHotPost)
				&& JceUtil.equals(vCategories, t.vCategories)
				&& JceUtil.equals(vLatestViewCircle, t.vLatestViewCircle)
				&& JceUtil.equals(vTotalTopCircle, t.vTotalTopCircle)
				&& JceUtil.equals(sNextCircleId, t.sNextCircleId)
				&& JceUtil.equals(lNextTime, t.lNextTime);
	}

	/**
	 * Every instance returns 0 after printing a stack trace, which stays consistent with equals
	 * because any two equal objects share that value.
	 */
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	/**
	 * Delegates to super.clone(); a CloneNotSupportedException becomes an assertion failure, and
	 * with assertions off the method returns null.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false;
		}
		return o;
	}

	/**
	 * Tags 0 to 3 are written without a null check, matching readFrom, which requires them; tags 4
	 * to 11 are skipped when null. lNextTime is a primitive and is always written, even when it is
	 * 0.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(vSelfCircle, 0);
		_os.write(vHotCircle, 1);
		_os.write(vFriendCircle, 2);
		_os.write(vOperateCircle, 3);
		if (null != vTopCircle) {
			_os.write(vTopCircle, 4);
		}
		if (null != vFriendFeed) {
			_os.write(vFriendFeed, 5);
		}
		if (null != vCircleSubject) {
			_os.write(vCircleSubject, 6);
		}
		if (null != vHotPost) {
			_os.write(vHotPost, 7);
		}
		if (null != vCategories) {
			_os.write(vCategories, 8);
		}
		if (null != vLatestViewCircle) {
			_os.write(vLatestViewCircle, 9);
		}
		if (null != vTotalTopCircle) {
			_os.write(vTotalTopCircle, 10);
		}
		if (null != sNextCircleId) {
			_os.write(sNextCircleId, 11);
		}
		_os.write(lNextTime, 12);
	}

	/**
	 * Fields are read in ascending tag order, matching writeTo; the boolean argument is the
	 * required flag, true for tags 0 to 3 and false for the rest.
	 */
	public void readFrom(JceInputStream _is) {
		vSelfCircle = (ArrayList<CircleDetailItem>) _is.read(
				cache_vSelfCircle, 0, true);

		vHotCircle = (ArrayList<CircleDetailItem>) _is.read(
				cache_vHotCircle, 1, true);

		vFriendCircle = (ArrayList<FriendCircleInfo>) _is.read(
				cache_vFriendCircle, 2, true);

		vOperateCircle = (ArrayList<SquareOperateItem>) _is.read(
				cache_vOperateCircle, 3, true);

		// From here on every read is optional, so a stream written without vTopCircle or any later
		// field still yields the first four lists.
		vTopCircle = (ArrayList<CircleDetailItem>) _is.read(
				cache_vTopCircle, 4, false);

		vFriendFeed = (ArrayList<FeedInfo>) _is.read(
				cache_vFriendFeed, 5, false);

		vCircleSubject = (ArrayList<CircleSubject>) _is.read(
				cache_vCircleSubject, 6, false);

		vHotPost = (ArrayList<PostSummary>) _is.read(
				cache_vHotPost, 7, false);

		vCategories = (ArrayList<CircleDetailCategory>) _is.read(
				cache_vCategories, 8, false);

		vLatestViewCircle = (ArrayList<CircleDetailItem>) _is.read(
				cache_vLatestViewCircle, 9, false);

		vTotalTopCircle = (ArrayList<CircleDetailItem>) _is.read(
				cache_vTotalTopCircle, 10, false);

		sNextCircleId = _is.readString(11, false);

		// Passing lNextTime in supplies the value kept when tag 12 is absent, so a missing tag
		// leaves the current value, 0 on a fresh instance.
		lNextTime = _is.read(lNextTime, 12, false);
	}

	/**
	 * Writes each field with its name as a label at the given indent level, in the same order as
	 * the tags.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(vSelfCircle, "vSelfCircle");
		_ds.display(vHotCircle, "vHotCircle");
		_ds.display(vFriendCircle, "vFriendCircle");
		_ds.display(vOperateCircle, "vOperateCircle");
		_ds.display(vTopCircle, "vTopCircle");
		_ds.display(vFriendFeed, "vFriendFeed");
		_ds.display(vCircleSubject, "vCircleSubject");
		_ds.display(vHotPost, "vHotPost");
		_ds.display(vCategories, "vCategories");
		_ds.display(vLatestViewCircle, "vLatestViewCircle");
		_ds.display(vTotalTopCircle, "vTotalTopCircle");
		_ds.display(sNextCircleId, "sNextCircleId");
		_ds.display(lNextTime, "lNextTime");
	}

	/**
	 * Prints the same fields without labels; only lNextTime, the last one, passes false, so no
	 * separator follows the final value.
	 */
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(vSelfCircle, true);
		_ds.displaySimple(vHotCircle, true);
		_ds.displaySimple(vFriendCircle, true);
		_ds.displaySimple(vOperateCircle, true);
		_ds.displaySimple(vTopCircle, true);
		_ds.displaySimple(vFriendFeed, true);
		_ds.displaySimple(vCircleSubject, true);
		_ds.displaySimple(vHotPost, true);
		_ds.displaySimple(vCategories, true);
		_ds.displaySimple(vLatestViewCircle, true);
		_ds.displaySimple(vTotalTopCircle, true);
		_ds.displaySimple(sNextCircleId, true);
		_ds.displaySimple(lNextTime, false);
	}
}
