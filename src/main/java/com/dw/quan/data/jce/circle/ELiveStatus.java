/*
 * Eight live-stream status kinds as constant objects, each pairing an int code with a name and
 * registered in instances by slot. The codes run from -1 to 6 while the slots run from 0 to 7, so
 * a code cannot be used directly as an array position.
 */
package com.dw.quan.data.jce.circle;

import java.io.Serializable;

public final class ELiveStatus implements Serializable
{
    /**
     * Writes into instances[index], so index has to be 0 to 7; the value itself may be negative.
     */
    private ELiveStatus(int index, int value, String name)
    {
        this.name = name;
        this.value = value;
        instances[index] = this;
    }

    public int getValue()
    {
        return value;
    }

    @Override
    public String toString()
    {
        return name;
    }

    private String name = new String();
    private int    value;
    /**
     * Eight slots for the eight constants below, filled in declaration order.
     */
    private static ELiveStatus[] instances = new ELiveStatus[8];
    
    public static final int _E_LIVE_UNKNOWN = -1;
    public static final int _E_LIVE_NO_INPUT = 0;
    public static final int _E_LIVE_LIVING = 1;
    public static final int _E_LIVE_EXECEPTION = 2;
    public static final int _E_LIVE_CLOSE = 3;
    public static final int _E_LIVE_LEAVE = 4;
    public static final int _E_LIVE_NETBUSY = 5;
    public static final int _E_LIVE_SUBCRIBE = 6;

    /**
     * The two differ by one: liveUnknown carries -1 in slot 0, and liveSubscribe carries 6 in slot
     * 7.
     */
    public static final ELiveStatus liveUnknown = new ELiveStatus(0, _E_LIVE_UNKNOWN, "E_LIVE_UNKNOWN");
    public static final ELiveStatus liveNoInput = new ELiveStatus(1, _E_LIVE_NO_INPUT, "E_LIVE_NO_INPUT");
    public static final ELiveStatus liveLiving = new ELiveStatus(2, _E_LIVE_LIVING, "E_LIVE_LIVING");
    public static final ELiveStatus liveException = new ELiveStatus(3, _E_LIVE_EXECEPTION, "E_LIVE_EXECEPTION");
    public static final ELiveStatus liveClose = new ELiveStatus(4, _E_LIVE_CLOSE, "E_LIVE_CLOSE");
    public static final ELiveStatus liveLeave = new ELiveStatus(5, _E_LIVE_LEAVE, "E_LIVE_LEAVE");
    public static final ELiveStatus liveNetBusy = new ELiveStatus(6, _E_LIVE_NETBUSY, "E_LIVE_NETBUSY");
    /**
     * toString returns the string passed here, E_LIVE_SUBCRIBE, not the field name.
     */
    public static final ELiveStatus liveSubscribe = new ELiveStatus(7, _E_LIVE_SUBCRIBE, "E_LIVE_SUBCRIBE");
}
