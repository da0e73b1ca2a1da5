/*
 * Represents four list-direction kinds as a type-safe enumeration: only the static constants can
 * exist, and each exposes its int code through getValue and its constant name through toString.
 */
package com.dw.quan.data.jce.circle;

import java.io.Serializable;

public final class EDirectionType implements Serializable
{
    /**
     * Runs once per constant during class initialization, in declaration order, filling instances
     * slots 0 to 3.
     */
    private EDirectionType(int index, int value, String name)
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
    private static EDirectionType[] instances = new EDirectionType[4];
    
    public static final int _E_FORWARD = 1;
    public static final int _E_BACK = 2;
    public static final int _E_ONLY_SEE_OWNER = 3;
    public static final int _E_HOT_COMMENT = 4;

    /**
     * Each value is its slot plus one; for example, directionHotComment in slot 3 carries 4.
     */
    public static final EDirectionType directionForward = new EDirectionType(0, _E_FORWARD, "E_FORWARD");
    public static final EDirectionType directionBack = new EDirectionType(1, _E_BACK, "E_BACK");
    public static final EDirectionType directionOnlySeeOwner = new EDirectionType(2, _E_ONLY_SEE_OWNER, "E_ONLY_SEE_OWNER");
    public static final EDirectionType directionHotComment = new EDirectionType(3, _E_HOT_COMMENT, "E_HOT_COMMENT");
}
