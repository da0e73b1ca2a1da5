/*
 * Two navigation open kinds as singleton objects, each with an int code and a printable name.
 */
package com.dw.quan.data.jce.circle;

import java.io.Serializable;

public final class ENavigationOpenType implements Serializable
{
    private ENavigationOpenType(int index, int value, String name)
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
     * Sized to two, so a constant with index 2 would fail class initialization with
     * ArrayIndexOutOfBoundsException.
     */
    private static ENavigationOpenType[] instances = new ENavigationOpenType[2];
    
    public static final int _E_OPENTYPE_NEW_PAGE = 0;
    public static final int _E_OPENTYPE_TAB_SWITCH = 1;

    /**
     * Values 0 and 1 equal their slots.
     */
    public static final ENavigationOpenType openTypeNewPage = new ENavigationOpenType(0, _E_OPENTYPE_NEW_PAGE, "E_OPENTYPE_NEW_PAGE");
    public static final ENavigationOpenType openTypeTabSwitch = new ENavigationOpenType(1, _E_OPENTYPE_TAB_SWITCH, "E_OPENTYPE_TAB_SWITCH");
}
