/*
 * Registration message the device sends to the push server, encoded with the JCE library as ten
 * tagged fields, 0 to 9, in declaration order. Every field is optional on read, so a partial
 * request still decodes.
 */
package com.dw.quan.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

// Registers this device with the push server.
public final class PushReq extends JceStruct
{
	/**
	 * Template for readFrom: its one Integer element tells the decoder that tag 8 holds a list of
	 * integers.
	 */
	static ArrayList<Integer>	cache_vAppId	= new ArrayList<Integer>();
	static
	{
		cache_vAppId.add(0);
	}

	public byte[]				vGuid				= null;
	public String				sQua				= "";
	public int					iSeq				= 0;
	public int					iVersion			= 0;
	public byte					cNetType			= 0;
	public byte[]				vCookie				= null;
	public String				sLc					= "";
	public byte					cPushBusinessType	= 0;
	public ArrayList<Integer>	vAppId				= null;
	public byte[]				vPayload			= null;

	public PushReq()
	{
	}

	/**
	 * Sets all ten fields in tag order; the byte arrays and the list are stored as given, not
	 * copied.
	 */
	public PushReq(byte[] vGuid, String sQua, int iSeq, int iVersion, byte cNetType, byte[] vCookie, String sLc,
			byte cPushBusinessType, ArrayList<Integer> vAppId, byte[] vPayload)
	{
		this.vGuid = vGuid;
		this.sQua = sQua;
		this.iSeq = iSeq;
		this.iVersion = iVersion;
		this.cNetType = cNetType;
		this.vCookie = vCookie;
		this.sLc = sLc;
		this.cPushBusinessType = cPushBusinessType;
		this.vAppId = vAppId;
		this.vPayload = vPayload;
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		// Each tag number here must stay the same as in readFrom, or a written request no longer
		// reads back into the same fields.
		_os.write(this.vGuid, 0);
		_os.write(this.sQua, 1);
		_os.write(this.iSeq, 2);
		_os.write(this.iVersion, 3);
		_os.write(this.cNetType, 4);
		_os.write(this.vCookie, 5);
		_os.write(this.sLc, 6);
		_os.write(this.cPushBusinessType, 7);
		_os.write(this.vAppId, 8);
		_os.write(this.vPayload, 9);
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		this.vGuid = _is.read(new byte[0], 0, false);
		this.sQua = _is.readString(1, false);
		this.iSeq = _is.read(this.iSeq, 2, false);
		this.iVersion = _is.read(this.iVersion, 3, false);
		this.cNetType = _is.read(this.cNetType, 4, false);
		this.vCookie = _is.read(new byte[0], 5, false);
		this.sLc = _is.readString(6, false);
		this.cPushBusinessType = _is.read(this.cPushBusinessType, 7, false);
		this.vAppId = _is.read(cache_vAppId, 8, false);
		this.vPayload = _is.read(new byte[0], 9, false);
	}
}
