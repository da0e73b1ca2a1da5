/*
 * Holds a login request as a JCE struct. writeTo encodes each field under a fixed tag from 0 to
 * 16, and readFrom decodes the same tags, so the two methods must agree on every tag number and on
 * which tags are required. Tags 0–2 are required on read and the rest are optional. writeTo leaves
 * out any optional String, struct or list field that is null, while the int tags 8 and 14 are
 * always written. The static cache_ objects are the type templates that readFrom passes for the
 * nested struct and list reads. display and displaySimple render the same fields into a
 * StringBuilder in tag order.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class LoginReq extends JceStruct implements Cloneable {

	static int cache_eAccountType = 0;
	static int cache_eLoginType = 0;
	/**
	 * Shared template instances passed to readFrom for tags 6 and 9. The decoded result is cast to
	 * ClientInfo and UserSession, so each template must keep the same type as its field.
	 */
	static ClientInfo cache_stClientInfo = new ClientInfo();
	static UserSession cache_stSession = new UserSession();
	/**
	 * Template for the tag 11 list read. The static block below adds a single Integer as the
	 * sample element that gives the list read its element type.
	 */
	static ArrayList<Integer> cache_vIPType = new ArrayList();
	static int cache_eLoginContext;
	static {
		cache_vIPType.add(Integer.valueOf(0));
		cache_eLoginContext = 0;
	}
	/**
	 * Defaults apply only to a freshly built request, and readFrom overwrites each field. The
	 * optional int reads pass the field's current value as the fallback, so when tag 14 is absent
	 * eLoginContext keeps this value.
	 */
	public int eAccountType = EAccountType.UNKNOWN.getValue();
	public String sUserId = "";
	public int eLoginType = 0;
	public String sOpenId = "";
	public String sNickname = "";
	public String sFaceIcon = "";
	public ClientInfo stClientInfo = null;
	public String sAuthKey = "";
	/**
	 * Used as the fallback by readFrom's optional tag 8 read: if the stream has no tag 8, a new
	 * instance keeps cKeyType at 10.
	 */
	public int cKeyType = 10;
	public UserSession stSession = null;
	public String sPushToken = "";
	public ArrayList<Integer> vIPType = null;
	public String sChannel = "";
	public String sA2 = "";
	public int eLoginContext = ELoginContextType.loginContextUnknown.getValue();
	public String sRefreshToken = "";
	public String sWXSessionKey = "";

	/**
	 * Compares all seventeen fields in tag order through JceUtil.equals and returns false for
	 * null. A field added to the struct must also be added to this chain, or two requests
	 * differing only in that field would compare equal.
	 */
	public boolean equals(Object paramObject) {
		if (paramObject == null)
			return false;
		LoginReq localLoginReq = (LoginReq) paramObject;
		return (JceUtil.equals(this.eAccountType, localLoginReq.eAccountType))
				&& (JceUtil.equals(this.sUserId, localLoginReq.sUserId))
				&& (JceUtil.equals(this.eLoginType, localLoginReq.eLoginType))
				&& (JceUtil.equals(this.sOpenId, localLoginReq.sOpenId))
				&& (JceUtil.equals(this.sNickname, localLoginReq.sNickname))
				&& (JceUtil.equals(this.sFaceIcon, localLoginReq.sFaceIcon))
				&& (JceUtil.equals(this.stClientInfo, localLoginReq.stClientInfo))
				&& (JceUtil.equals(this.sAuthKey, localLoginReq.sAuthKey))
				&& (JceUtil.equals(this.cKeyType, localLoginReq.cKeyType))
				&& (JceUtil.equals(this.stSession, localLoginReq.stSession))
				&& (JceUtil.equals(this.sPushToken, localLoginReq.sPushToken))
				&& (JceUtil.equals(this.vIPType, localLoginReq.vIPType))
				&& (JceUtil.equals(this.sChannel, localLoginReq.sChannel))
				&& (JceUtil.equals(this.sA2, localLoginReq.sA2))
				&& (JceUtil.equals(this.eLoginContext, localLoginReq.eLoginContext))
				&& (JceUtil.equals(this.sRefreshToken, localLoginReq.sRefreshToken))
				&& (JceUtil.equals(this.sWXSessionKey, localLoginReq.sWXSessionKey));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception localException) {
			localException.printStackTrace();
		}
		return 0;
	}

	/**
	 * Returns the result of super.clone(). If CloneNotSupportedException is thrown, the assert
	 * fails only when assertions are enabled; otherwise the method returns null.
	 */
	public Object clone() {
		Object localObject = null;
		try {
			localObject = super.clone();
		} catch (CloneNotSupportedException localCloneNotSupportedException) {
			assert (false);
		}
		return localObject;
	}

	/**
	 * Tags 0, 1, 2, 8 and 14 are written unconditionally, which matches the required reads of tags
	 * 0–2. Every other field is written only when non-null, so a null field simply has no tag in
	 * the stream, and readFrom reads those tags as optional.
	 */
	public void writeTo(JceOutputStream paramJceOutputStream) {
		paramJceOutputStream.write(this.eAccountType, 0);
		paramJceOutputStream.write(this.sUserId, 1);
		paramJceOutputStream.write(this.eLoginType, 2);
		if (this.sOpenId != null)
			paramJceOutputStream.write(this.sOpenId, 3);
		if (this.sNickname != null)
			paramJceOutputStream.write(this.sNickname, 4);
		if (this.sFaceIcon != null)
			paramJceOutputStream.write(this.sFaceIcon, 5);
		if (this.stClientInfo != null)
			paramJceOutputStream.write(this.stClientInfo, 6);
		if (this.sAuthKey != null)
			paramJceOutputStream.write(this.sAuthKey, 7);
		paramJceOutputStream.write(this.cKeyType, 8);
		if (this.stSession != null)
			paramJceOutputStream.write(this.stSession, 9);
		if (this.sPushToken != null)
			paramJceOutputStream.write(this.sPushToken, 10);
		if (this.vIPType != null)
			paramJceOutputStream.write(this.vIPType, 11);
		if (this.sChannel != null)
			paramJceOutputStream.write(this.sChannel, 12);
		if (this.sA2 != null)
			paramJceOutputStream.write(this.sA2, 13);
		paramJceOutputStream.write(this.eLoginContext, 14);
		if (this.sRefreshToken != null)
			paramJceOutputStream.write(this.sRefreshToken, 15);
		if (this.sWXSessionKey != null)
			paramJceOutputStream.write(this.sWXSessionKey, 16);
	}

	/**
	 * Reads tags in the same order and with the same numbers as writeTo. The boolean argument is
	 * the required flag and is true only for tags 0–2. Each int read passes the field's current
	 * value as the default used when the tag is missing.
	 */
	public void readFrom(JceInputStream paramJceInputStream) {
		this.eAccountType = paramJceInputStream.read(this.eAccountType, 0, true);
		this.sUserId = paramJceInputStream.readString(1, true);
		this.eLoginType = paramJceInputStream.read(this.eLoginType, 2, true);
		this.sOpenId = paramJceInputStream.readString(3, false);
		this.sNickname = paramJceInputStream.readString(4, false);
		this.sFaceIcon = paramJceInputStream.readString(5, false);
		// cache_stClientInfo is passed only as a template so that the stream builds a ClientInfo.
		// The decoded object is cast and stored in the field.
		this.stClientInfo = ((ClientInfo) paramJceInputStream.read(cache_stClientInfo, 6, false));
		this.sAuthKey = paramJceInputStream.readString(7, false);
		this.cKeyType = paramJceInputStream.read(this.cKeyType, 8, false);
		this.stSession = ((UserSession) paramJceInputStream.read(cache_stSession, 9, false));
		this.sPushToken = paramJceInputStream.readString(10, false);
		// Raw ArrayList cast: the element type of the decoded list comes from the Integer sample
		// held in cache_vIPType.
		this.vIPType = ((ArrayList) paramJceInputStream.read(cache_vIPType, 11, false));
		this.sChannel = paramJceInputStream.readString(12, false);
		this.sA2 = paramJceInputStream.readString(13, false);
		this.eLoginContext = paramJceInputStream.read(this.eLoginContext, 14, false);
		this.sRefreshToken = paramJceInputStream.readString(15, false);
		this.sWXSessionKey = paramJceInputStream.readString(16, false);
	}

	/**
	 * Appends every field with its name to the builder at the given indent level, through one
	 * JceDisplayer, in the same order as the tags.
	 */
	public void display(StringBuilder paramStringBuilder, int paramInt) {
		JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
		localJceDisplayer.display(this.eAccountType, "eAccountType");
		localJceDisplayer.display(this.sUserId, "sUserId");
		localJceDisplayer.display(this.eLoginType, "eLoginType");
		localJceDisplayer.display(this.sOpenId, "sOpenId");
		localJceDisplayer.display(this.sNickname, "sNickname");
		localJceDisplayer.display(this.sFaceIcon, "sFaceIcon");
		localJceDisplayer.display(this.stClientInfo, "stClientInfo");
		localJceDisplayer.display(this.sAuthKey, "sAuthKey");
		localJceDisplayer.display(this.cKeyType, "cKeyType");
		localJceDisplayer.display(this.stSession, "stSession");
		localJceDisplayer.display(this.sPushToken, "sPushToken");
		localJceDisplayer.display(this.vIPType, "vIPType");
		localJceDisplayer.display(this.sChannel, "sChannel");
		localJceDisplayer.display(this.sA2, "sA2");
		localJceDisplayer.display(this.eLoginContext, "eLoginContext");
		localJceDisplayer.display(this.sRefreshToken, "sRefreshToken");
		localJceDisplayer.display(this.sWXSessionKey, "sWXSessionKey");
	}
	/**
	 * Renders the same fields without names. The flag is true for every field except
	 * sWXSessionKey, so a field appended after it must take over the false and sWXSessionKey must
	 * switch to true.
	 */
	public void displaySimple(StringBuilder paramStringBuilder, int paramInt) {
		JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
		localJceDisplayer.displaySimple(this.eAccountType, true);
		localJceDisplayer.displaySimple(this.sUserId, true);
		localJceDisplayer.displaySimple(this.eLoginType, true);
		localJceDisplayer.displaySimple(this.sOpenId, true);
		localJceDisplayer.displaySimple(this.sNickname, true);
		localJceDisplayer.displaySimple(this.sFaceIcon, true);
		localJceDisplayer.displaySimple(this.stClientInfo, true);
		localJceDisplayer.displaySimple(this.sAuthKey, true);
		localJceDisplayer.displaySimple(this.cKeyType, true);
		localJceDisplayer.displaySimple(this.stSession, true);
		localJceDisplayer.displaySimple(this.sPushToken, true);
		localJceDisplayer.displaySimple(this.vIPType, true);
		localJceDisplayer.displaySimple(this.sChannel, true);
		localJceDisplayer.displaySimple(this.sA2, true);
		localJceDisplayer.displaySimple(this.eLoginContext, true);
		localJceDisplayer.displaySimple(this.sRefreshToken, true);
		localJceDisplayer.displaySimple(this.sWXSessionKey, false);
	}
}
