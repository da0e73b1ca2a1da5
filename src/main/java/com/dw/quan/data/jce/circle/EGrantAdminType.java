/*
 * Two grant-admin kinds as singleton objects, each returning its int code from getValue and its
 * constant name from toString.
 */
package com.dw.quan.data.jce.circle;

import java.io.Serializable;

public final class EGrantAdminType implements Serializable
{
    private EGrantAdminType(int index, int value, String name)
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
     * Declared ahead of the constants so the array exists before their constructors write slots 0
     * and 1.
     */
    private static EGrantAdminType[] instances = new EGrantAdminType[2];
    
    public static final int _E_GRANT_ADMIN_CIRCLE = 0;
    public static final int _E_GRANT_ADMIN_LIVE = 1;

    /**
     * Slot equals value for both constants.
     */
    public static final EGrantAdminType grantAdminCircle = new EGrantAdminType(0, _E_GRANT_ADMIN_CIRCLE, "E_GRANT_ADMIN_CIRCLE");
    public static final EGrantAdminType grantAdminLive = new EGrantAdminType(1, _E_GRANT_ADMIN_LIVE, "E_GRANT_ADMIN_LIVE");
}
