/*
 * Five honor kinds as a type-safe enumeration of constant objects, each pairing an int value with
 * a name and filed into instances by slot.
 */
package com.dw.quan.data.jce.circle;

import java.io.Serializable;

public final class EHonorType implements Serializable
{
    /**
     * Called only from the constant initializers below, in text order, so the slots fill from 0
     * through 4.
     */
    private EHonorType(int index, int value, String name)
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
     * Must be initialized before the constants, which its position above them ensures.
     */
    private static EHonorType[] instances = new EHonorType[5];
    
    public static final int _E_HONOR_UNKNOWN = 0;
    public static final int _E_HONOR_NORMAL = 1;
    public static final int _E_HONOR_GLOBAL = 2;
    public static final int _E_HONOR_EXPCIAL = 3;
    public static final int _E_HONOR_OWNER = 4;

    public static final EHonorType honorUnknown = new EHonorType(0, _E_HONOR_UNKNOWN, "E_HONOR_UNKNOWN");
    public static final EHonorType honorNormal = new EHonorType(1, _E_HONOR_NORMAL, "E_HONOR_NORMAL");
    public static final EHonorType honorGlobal = new EHonorType(2, _E_HONOR_GLOBAL, "E_HONOR_GLOBAL");
    /**
     * The field name and the string name differ: honorSpecial prints as E_HONOR_EXPCIAL, because
     * toString returns the name passed here.
     */
    public static final EHonorType honorSpecial = new EHonorType(3, _E_HONOR_EXPCIAL, "E_HONOR_EXPCIAL");
    public static final EHonorType honorOwner = new EHonorType(4, _E_HONOR_OWNER, "E_HONOR_OWNER");
}
