/*
 * A JCE-serialisable bundle of seven strings describing a certification applicant: name, ID
 * number, phone number, authenticode and three ID card entries. ApplyLiveAnchorCommand places it
 * in ApplyAnchorCertificationReq as stCertification. Fields map to tags 0 to 6 in declaration
 * order. Each one is written with no condition and required on read, unlike the optional strings
 * in the accuse requests.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AnchorCertificationInfo extends JceStruct implements Cloneable {
	

	public String sName = "";
 

	public String sIDNumber = "";
 

	public String sPhoneNumber = "";
 

	public String sAuthenticode = "";
 

	public String sIDCardFront = "";
 

	public String sIDCardBack = "";
 

	public String sIDCardHand = "";
 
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

	/**
	 * The no-argument constructor leaves every field at its empty-string default.
	 */
	public AnchorCertificationInfo()
	{
	}
	/**
	 * Arguments are assigned directly, in the same order as tags 0 to 6.
	 */
	public AnchorCertificationInfo(String sName, String sIDNumber, String sPhoneNumber, String sAuthenticode, String sIDCardFront, String sIDCardBack, String sIDCardHand)
	{
		this.sName=sName;
		this.sIDNumber=sIDNumber;
		this.sPhoneNumber=sPhoneNumber;
		this.sAuthenticode=sAuthenticode;
		this.sIDCardFront=sIDCardFront;
		this.sIDCardBack=sIDCardBack;
		this.sIDCardHand=sIDCardHand;
	}	
	
	public boolean equals(Object o)
	{
		if (null == o) return false;
		AnchorCertificationInfo t = (AnchorCertificationInfo) o;
		return (
			com.qq.taf.jce.JceUtil.equals(this.sName, t.sName) && 
			com.qq.taf.jce.JceUtil.equals(this.sIDNumber, t.sIDNumber) && 
			com.qq.taf.jce.JceUtil.equals(this.sPhoneNumber, t.sPhoneNumber) && 
			com.qq.taf.jce.JceUtil.equals(this.sAuthenticode, t.sAuthenticode) && 
			com.qq.taf.jce.JceUtil.equals(this.sIDCardFront, t.sIDCardFront) && 
			com.qq.taf.jce.JceUtil.equals(this.sIDCardBack, t.sIDCardBack) && 
			com.qq.taf.jce.JceUtil.equals(this.sIDCardHand, t.sIDCardHand) 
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
		// Each of the seven tags is written with no condition, which matches the required reads in
		// readFrom.
		_os.write(sName, 0);
		_os.write(sIDNumber, 1);
		_os.write(sPhoneNumber, 2);
		_os.write(sAuthenticode, 3);
		_os.write(sIDCardFront, 4);
		_os.write(sIDCardBack, 5);
		_os.write(sIDCardHand, 6);
	}
	
	public void readFrom(JceInputStream _is)
	{
		// All seven reads are required, and their values replace the fields outright, discarding
		// anything set by a constructor.
		this.sName = _is.readString(0, true);
		this.sIDNumber = _is.readString(1, true);
		this.sPhoneNumber = _is.readString(2, true);
		this.sAuthenticode = _is.readString(3, true);
		this.sIDCardFront = _is.readString(4, true);
		this.sIDCardBack = _is.readString(5, true);
		this.sIDCardHand = _is.readString(6, true);
	}

	public void display(StringBuilder _os, int _level) 
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(sName, "sName");
		_ds.display(sIDNumber, "sIDNumber");
		_ds.display(sPhoneNumber, "sPhoneNumber");
		_ds.display(sAuthenticode, "sAuthenticode");
		_ds.display(sIDCardFront, "sIDCardFront");
		_ds.display(sIDCardBack, "sIDCardBack");
		_ds.display(sIDCardHand, "sIDCardHand");
	}
	
	public void displaySimple(StringBuilder _os, int _level) 
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(sName, true);
		_ds.displaySimple(sIDNumber, true);
		_ds.displaySimple(sPhoneNumber, true);
		_ds.displaySimple(sAuthenticode, true);
		_ds.displaySimple(sIDCardFront, true);
		_ds.displaySimple(sIDCardBack, true);
		// Only the last field passes false, so the one-line form ends without a separator.
		_ds.displaySimple(sIDCardHand, false);
	}

}
