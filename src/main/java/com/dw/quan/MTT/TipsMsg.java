/*
 * A tips push read with the JCE library: a type, an effect time and a nested Event struct under
 * tag 2, with every field optional.
 */
package com.dw.quan.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

// A tips push; bTipsType 0 is an event tip described by stEvent.
public final class TipsMsg extends JceStruct
{
	// The event a tip of type 0 announces.
	public static final class Event extends JceStruct
	{
		public int	eType	= 0;

		@Override
		public void writeTo(JceOutputStream _os)
		{
			_os.write(this.eType, 0);
		}

		@Override
		public void readFrom(JceInputStream _is)
		{
			this.eType = _is.read(this.eType, 0, false);
		}
	}

	/**
	 * Template handed to readFrom so that tag 2 is decoded as an Event.
	 */
	static Event	cache_stEvent	= new Event();

	public byte		bTipsType		= 0;
	public int		iEffectTime		= 0;
	public Event	stEvent			= new Event();

	@Override
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.bTipsType, 0);
		_os.write(this.iEffectTime, 1);
		_os.write(this.stEvent, 2);
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		this.bTipsType = _is.read(this.bTipsType, 0, false);
		this.iEffectTime = _is.read(this.iEffectTime, 1, false);
		Event event = _is.read(cache_stEvent, 2, false);
		// When tag 2 is missing, stEvent is still set to a new Event, so callers can read
		// stEvent.eType without a null check.
		this.stEvent = event != null ? event : new Event();
	}
}
