/*
 * A JCE-serialisable record of a circle id, its name and a list of UserAccount entries. writeTo
 * and readFrom use tags 0, 1 and 2 in that order, and all three are required on read. The display
 * methods print the fields in the same order.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class ActiveCircleReq extends JceStruct implements Cloneable {
	

	/**
	 * readFrom uses this template list to learn the element type of tag 2, and the static block
	 * below puts one UserAccount into it so the decoder has a sample element instead of an empty
	 * list.
	 */
	static ArrayList<UserAccount> userListTemplate = new ArrayList<UserAccount>();
 

	public String sCircleId = "";
 

	public String sCircleName = "";
 

	public ArrayList<UserAccount> vUser = null;
 
	static {
		UserAccount tempUserAccount  = new UserAccount();
		userListTemplate.add(tempUserAccount);
	}
	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch(CloneNotSupportedException e)
		{
			assert false; // impossible	
		}
		return o;		
		
	}

	public boolean equals(Object o)
	{
		if (null == o) return false;
		ActiveCircleReq t = (ActiveCircleReq) o;
		return (
			com.qq.taf.jce.JceUtil.equals(this.sCircleId, t.sCircleId) && 
			com.qq.taf.jce.JceUtil.equals(this.sCircleName, t.sCircleName) && 
			com.qq.taf.jce.JceUtil.equals(this.vUser, t.vUser) 
		);
	}

	public int hashCode()
	{
		try
		{
			throw new Exception ("Need define key first!");
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return 0;
	}

	public void writeTo(JceOutputStream _os) 
	{
		_os.write(sCircleId, 0);
		_os.write(sCircleName, 1);
		_os.write(vUser, 2);
	}
	
	public void readFrom(JceInputStream _is)
	{
		this.sCircleId = _is.readString(0, true);
		this.sCircleName = _is.readString(1, true);
		// The unchecked cast yields a list whose contents come from the stream rather than from
		// the template.
		this.vUser = (ArrayList<UserAccount>) _is.read(this.userListTemplate, 2, true);
	}

	public void display(StringBuilder _os, int _level) 
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(sCircleId, "sCircleId");
		_ds.display(sCircleName, "sCircleName");
		_ds.display(vUser, "vUser");
	}
	
	public void displaySimple(StringBuilder _os, int _level) 
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(sCircleId, true);
		_ds.displaySimple(sCircleName, true);
		_ds.displaySimple(vUser, false);
	}

}
