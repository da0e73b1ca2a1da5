/*
 * Four money unit kinds as singleton objects, each pairing an int code with a name and recorded in
 * instances by slot.
 */
package com.dw.quan.data.jce.circle;

import java.io.Serializable;

public final class EMoneyUnit implements Serializable
{
    /**
     * Takes the slot, the code and the printable name; only the static constants below call it.
     */
    private EMoneyUnit(int index, int value, String name)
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
     * Four slots, initialized before the constants write to it.
     */
    private static EMoneyUnit[] instances = new EMoneyUnit[4];
    
    public static final int _E_UNIT_QFEN = 0;
    public static final int _E_UNIT_QMI = 1;
    public static final int _E_UNIT_RMB = 2;
    public static final int _E_UNIT_LIVE_COIN = 3;

    /**
     * Codes 0 to 3 match slots 0 to 3.
     */
    public static final EMoneyUnit unitQfen = new EMoneyUnit(0, _E_UNIT_QFEN, "E_UNIT_QFEN");
    public static final EMoneyUnit unitQmi = new EMoneyUnit(1, _E_UNIT_QMI, "E_UNIT_QMI");
    public static final EMoneyUnit unitRmb = new EMoneyUnit(2, _E_UNIT_RMB, "E_UNIT_RMB");
    public static final EMoneyUnit unitLiveCoin = new EMoneyUnit(3, _E_UNIT_LIVE_COIN, "E_UNIT_LIVE_COIN");
}
