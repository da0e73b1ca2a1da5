/*
 * Enumerates four forbidden-scope kinds as fixed objects with an int value and a name. Each
 * constant is registered by slot in a static array as it is built during class initialization.
 */
package com.dw.quan.data.jce.circle;

import java.io.Serializable;

public final class EForbiddenType implements Serializable
{
    /**
     * Sets name and value first, then publishes this object into instances; a repeated index would
     * overwrite the earlier entry without any error.
     */
    private EForbiddenType(int index, int value, String name)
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
    private static EForbiddenType[] instances = new EForbiddenType[4];
    
    public static final int _E_FORBIDDEN_NONE = 0;
    public static final int _E_FORBIDDEN_GLOBAL = 1;
    public static final int _E_FORBIDDEN_CIRCLE = 2;
    public static final int _E_FORBIDDEN_LIVE = 3;

    /**
     * Value 0 names a real constant here: forbiddenNone, held in slot 0.
     */
    public static final EForbiddenType forbiddenNone = new EForbiddenType(0, _E_FORBIDDEN_NONE, "E_FORBIDDEN_NONE");
    public static final EForbiddenType forbiddenGlobal = new EForbiddenType(1, _E_FORBIDDEN_GLOBAL, "E_FORBIDDEN_GLOBAL");
    public static final EForbiddenType forbiddenCircle = new EForbiddenType(2, _E_FORBIDDEN_CIRCLE, "E_FORBIDDEN_CIRCLE");
    public static final EForbiddenType forbiddenLive = new EForbiddenType(3, _E_FORBIDDEN_LIVE, "E_FORBIDDEN_LIVE");
}
