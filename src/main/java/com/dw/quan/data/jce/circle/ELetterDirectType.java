/*
 * Two letter-direction kinds as singleton objects exposing an int code and a name; no other
 * instances can be made because the constructor is private.
 */
package com.dw.quan.data.jce.circle;

import java.io.Serializable;

public final class ELetterDirectType implements Serializable
{
    private ELetterDirectType(int index, int value, String name)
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
     * Two slots, so a constructor index of 2 or more would fail class initialization.
     */
    private static ELetterDirectType[] instances = new ELetterDirectType[2];
    
    public static final int _E_LETTER_DIRECT_AGO = 0;
    public static final int _E_LETTER_DIRECT_FUTURE = 1;

    /**
     * Slot equals value, at 0 and 1.
     */
    public static final ELetterDirectType letterDirectAgo = new ELetterDirectType(0, _E_LETTER_DIRECT_AGO, "E_LETTER_DIRECT_AGO");
    public static final ELetterDirectType letterDirectFuture = new ELetterDirectType(1, _E_LETTER_DIRECT_FUTURE, "E_LETTER_DIRECT_FUTURE");
}
