/*
 * Three post kinds as constant objects, each carrying an int code for getValue and a name for
 * toString.
 */
package com.dw.quan.data.jce.circle;

import java.io.Serializable;

public final class EMsgPostType implements Serializable
{
    /**
     * Private, so the three constants below are the only instances, and each one records itself in
     * instances.
     */
    private EMsgPostType(int index, int value, String name)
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
     * Three slots, one per constant, filled in order.
     */
    private static EMsgPostType[] instances = new EMsgPostType[3];
    
    public static final int _E_POSTTYPE_NORMAL = 0;
    public static final int _E_POSTTYPE_SERIAL = 1;
    public static final int _E_POSTTYPE_VIDEO = 2;

    /**
     * Slot and value match, from 0 to 2.
     */
    public static final EMsgPostType postTypeNormal = new EMsgPostType(0, _E_POSTTYPE_NORMAL, "E_POSTTYPE_NORMAL");
    public static final EMsgPostType postTypeSerial = new EMsgPostType(1, _E_POSTTYPE_SERIAL, "E_POSTTYPE_SERIAL");
    public static final EMsgPostType postTypeVideo = new EMsgPostType(2, _E_POSTTYPE_VIDEO, "E_POSTTYPE_VIDEO");
}
