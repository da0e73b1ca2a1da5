/*
 * Holds two follow kinds as singleton objects that pair an int code with a name; the constructor
 * is private, so these two constants are the only instances.
 */
package com.dw.quan.data.jce.circle;

import java.io.Serializable;

public final class EFollowType implements Serializable
{
    private EFollowType(int index, int value, String name)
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
     * Two slots, one per constant; a third constant with index 2 would throw
     * ArrayIndexOutOfBoundsException while the class initializes.
     */
    private static EFollowType[] instances = new EFollowType[2];
    
    public static final int _E_FOLLOW_MYSELF = 0;
    public static final int _E_FOLLOW_INVITE = 1;

    /**
     * Here slot and value coincide, at 0 and 1.
     */
    public static final EFollowType followMyself = new EFollowType(0, _E_FOLLOW_MYSELF, "E_FOLLOW_MYSELF");
    public static final EFollowType followInvite = new EFollowType(1, _E_FOLLOW_INVITE, "E_FOLLOW_INVITE");
}
