/*
 * Defines a closed set of five comment sort kinds as singleton objects, each pairing an int value
 * with a printable name. The private constructor makes the five static constants the only
 * instances and records each one in a static table by slot.
 */
package com.dw.quan.data.jce.circle;

import java.io.Serializable;

public final class ECommentSortType implements Serializable
{
    /**
     * Stores this object at slot index of instances, so index must be below the array length (0 to
     * 4 here) and distinct for each constant.
     */
    private ECommentSortType(int index, int value, String name)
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
     * Must stay declared above the constants: static fields initialize in text order, so moving it
     * below them would leave it null when their constructors run. Its length must grow with each
     * added constant.
     */
    private static ECommentSortType[] instances = new ECommentSortType[5];  
    
    public static final int _E_SORT_TIME = 1;
    public static final int _E_SORT_TOP = 2;
    public static final int _E_SORT_POSTTIME = 3;
    public static final int _E_SORT_NICEPOST = 4;
    public static final int _E_SORT_PRAISE = 5;

    /**
     * Slot and value differ by one here: sortByTime takes slot 0 but carries value 1.
     */
    public static final ECommentSortType sortByTime = new ECommentSortType(0, _E_SORT_TIME, "E_SORT_TIME");
    public static final ECommentSortType sortByTop = new ECommentSortType(1, _E_SORT_TOP, "E_SORT_TOP");
    public static final ECommentSortType sortByPostTime = new ECommentSortType(2, _E_SORT_POSTTIME, "E_SORT_POSTTIME");
    public static final ECommentSortType sortByNicePost = new ECommentSortType(3, _E_SORT_NICEPOST, "E_SORT_NICEPOST");
    public static final ECommentSortType sortByPraise = new ECommentSortType(4, _E_SORT_PRAISE, "E_SORT_PRAISE");
}
