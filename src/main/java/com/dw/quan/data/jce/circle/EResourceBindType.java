/*
 * Two resource bind kinds as singleton objects, each exposing an int code and a printable name.
 */
package com.dw.quan.data.jce.circle;

import java.io.Serializable;

public final class EResourceBindType implements Serializable
{
    private EResourceBindType(int index, int value, String name)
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
     * Two slots, filled in order by the constants below; it is initialized first because it is
     * declared above them.
     */
    private static EResourceBindType[] instances = new EResourceBindType[2];
    
    public static final int _E_BINDTYPE_RESOURCE = 0;
    public static final int _E_BINDTYPE_BUSINESS = 1;

    /**
     * Codes 0 and 1 match slots 0 and 1.
     */
    public static final EResourceBindType bindTypeResource = new EResourceBindType(0, _E_BINDTYPE_RESOURCE, "E_BINDTYPE_RESOURCE");
    public static final EResourceBindType bindTypeBusiness = new EResourceBindType(1, _E_BINDTYPE_BUSINESS, "E_BINDTYPE_BUSINESS");
}
