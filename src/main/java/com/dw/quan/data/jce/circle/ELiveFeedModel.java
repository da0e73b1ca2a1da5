/*
 * Two live-feed model kinds as singleton objects, each with an int code and a name.
 */
package com.dw.quan.data.jce.circle;

import java.io.Serializable;

public final class ELiveFeedModel implements Serializable
{
    private ELiveFeedModel(int index, int value, String name)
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
     * Sized for the two constants and initialized before them.
     */
    private static ELiveFeedModel[] instances = new ELiveFeedModel[2];
    
    public static final int _ELFM_LIVING = 1;
    public static final int _ELFM_RECORD = 2;

    /**
     * Values start at 1, so slot 0 holds value 1 and slot 1 holds value 2.
     */
    public static final ELiveFeedModel feedModelLiving = new ELiveFeedModel(0, _ELFM_LIVING, "ELFM_LIVING");
    public static final ELiveFeedModel feedModelRecord = new ELiveFeedModel(1, _ELFM_RECORD, "ELFM_RECORD");
}
