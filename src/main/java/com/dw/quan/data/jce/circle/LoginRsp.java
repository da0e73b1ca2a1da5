/*
 * Holds a login response as a JCE struct with seven fields under tags 0 to 6. Tags 0–3 are
 * required: writeTo writes them without null checks and readFrom reads them with the required flag
 * set. Tags 4 and 6 are written only when non-null and are read as optional, and the int at tag 5
 * is always written but read as optional. The static cache_ objects give the nested struct, list
 * and map reads their types.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class LoginRsp extends JceStruct implements Cloneable {

	static UserInfo cache_stUser = new UserInfo();
	static UserSession cache_stSession = new UserSession();
	/**
	 * Template for the tag 3 list read. The static block adds one JoinIPInfo as the sample element
	 * that gives the list read its element type.
	 */
	static ArrayList<JoinIPInfo> cache_vIPInfos = new ArrayList();
	static int cache_eUserRole;
	static {
		cache_vIPInfos.add(new JoinIPInfo());
		cache_eUserRole = 0;
	}
	/**
	 * Template for the tag 6 map read. It holds one Integer key mapped to a String value, which
	 * gives the read its key and value types.
	 */
	static Map<Integer, String> cache_mLoginParams;
	static {
		cache_mLoginParams = new HashMap();
		cache_mLoginParams.put(Integer.valueOf(0), "");
	}
	public UserInfo stUser = null;
	public UserSession stSession = null;
	public String sGuid = "";
	public ArrayList<JoinIPInfo> vIPInfos = null;
	public String sWebAppUrl = "";
	public int eUserRole = 0;
	public Map<Integer, String> mLoginParams = null;

	public boolean equals(Object paramObject) {
		if (paramObject == null)
			return false;
		LoginRsp localLoginRsp = (LoginRsp) paramObject;
		// Compares the seven fields in tag order through JceUtil.equals. Any new field must also
		// be added here.
		return (JceUtil.equals(this.stUser, localLoginRsp.stUser))
				&& (JceUtil.equals(this.stSession, localLoginRsp.stSession))
				&& (JceUtil.equals(this.sGuid, localLoginRsp.sGuid))
				&& (JceUtil.equals(this.vIPInfos, localLoginRsp.vIPInfos))
				&& (JceUtil.equals(this.sWebAppUrl, localLoginRsp.sWebAppUrl))
				&& (JceUtil.equals(this.eUserRole, localLoginRsp.eUserRole))
				&& (JceUtil.equals(this.mLoginParams, localLoginRsp.mLoginParams));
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
	 * Returns super.clone(), or null when CloneNotSupportedException is thrown and assertions are
	 * disabled.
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
	 * Tags 0–3 and 5 are written unconditionally, matching the required reads of tags 0–3. Only
	 * sWebAppUrl and mLoginParams are null-checked and left out when absent.
	 */
	public void writeTo(JceOutputStream paramJceOutputStream) {
		paramJceOutputStream.write(this.stUser, 0);
		paramJceOutputStream.write(this.stSession, 1);
		paramJceOutputStream.write(this.sGuid, 2);
		paramJceOutputStream.write(this.vIPInfos, 3);
		if (this.sWebAppUrl != null)
			paramJceOutputStream.write(this.sWebAppUrl, 4);
		paramJceOutputStream.write(this.eUserRole, 5);
		if (this.mLoginParams != null)
			paramJceOutputStream.write(this.mLoginParams, 6);
	}

	/**
	 * The tag numbers and their order mirror writeTo. When tag 5 is missing, eUserRole keeps its
	 * current value, 0 on a new instance, because that value is passed as the default.
	 */
	public void readFrom(JceInputStream paramJceInputStream) {
		this.stUser = ((UserInfo) paramJceInputStream.read(cache_stUser, 0, true));
		this.stSession = ((UserSession) paramJceInputStream.read(cache_stSession, 1, true));
		this.sGuid = paramJceInputStream.readString(2, true);
		this.vIPInfos = ((ArrayList) paramJceInputStream.read(cache_vIPInfos, 3, true));
		this.sWebAppUrl = paramJceInputStream.readString(4, false);
		this.eUserRole = paramJceInputStream.read(this.eUserRole, 5, false);
		this.mLoginParams = ((Map) paramJceInputStream.read(cache_mLoginParams, 6, false));
	}

	/**
	 * Appends each field with its name, in tag order, through a JceDisplayer built on the given
	 * builder and indent level.
	 */
	public void display(StringBuilder paramStringBuilder, int paramInt) {
		JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
		localJceDisplayer.display(this.stUser, "stUser");
		localJceDisplayer.display(this.stSession, "stSession");
		localJceDisplayer.display(this.sGuid, "sGuid");
		localJceDisplayer.display(this.vIPInfos, "vIPInfos");
		localJceDisplayer.display(this.sWebAppUrl, "sWebAppUrl");
		localJceDisplayer.display(this.eUserRole, "eUserRole");
		localJceDisplayer.display(this.mLoginParams, "mLoginParams");
	}

	/**
	 * The flag is false only for mLoginParams, the last field. A new field placed after it must
	 * take over that false.
	 */
	public void displaySimple(StringBuilder paramStringBuilder, int paramInt) {
		JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
		localJceDisplayer.displaySimple(this.stUser, true);
		localJceDisplayer.displaySimple(this.stSession, true);
		localJceDisplayer.displaySimple(this.sGuid, true);
		localJceDisplayer.displaySimple(this.vIPInfos, true);
		localJceDisplayer.displaySimple(this.sWebAppUrl, true);
		localJceDisplayer.displaySimple(this.eUserRole, true);
		localJceDisplayer.displaySimple(this.mLoginParams, false);
	}
}
