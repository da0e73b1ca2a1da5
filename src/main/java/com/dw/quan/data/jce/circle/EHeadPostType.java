/*
 * Three head-post kinds modeled as constant objects with an int value and a name. The private
 * constructor prevents any other instances and records each one in instances by slot.
 */
package com.dw.quan.data.jce.circle;

import java.io.Serializable;

public final class EHeadPostType implements Serializable
{
    private EHeadPostType(int index, int value, String name)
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
     * Length 3 matches the three constants, and this length limits which constructor indexes are
     * valid.
     */
    private static EHeadPostType[] instances = new EHeadPostType[3];
    
    public static final int _E_HEADPOST_NOT_NEED = 0;
    public static final int _E_HEADPOST_NICE = 1;
    public static final int _E_HEADPOST_ID_LIST = 2;

    /**
     * Slot and value both run from 0 to 2 here.
     */
    public static final EHeadPostType headPostNotNeed = new EHeadPostType(0, _E_HEADPOST_NOT_NEED, "E_HEADPOST_NOT_NEED");
    public static final EHeadPostType headPostNice = new EHeadPostType(1, _E_HEADPOST_NICE, "E_HEADPOST_NICE");
    public static final EHeadPostType headPostIdList = new EHeadPostType(2, _E_HEADPOST_ID_LIST, "E_HEADPOST_ID_LIST");
}
