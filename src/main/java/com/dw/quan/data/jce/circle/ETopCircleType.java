/*
 * Hand-written enumeration of three top-circle ranking kinds, each holding an integer value and a
 * name that value() and toString() return; the private constructor stores every instance in a
 * static array by index.
 */
package com.dw.quan.data.jce.circle;

import java.io.Serializable;

public final class ETopCircleType implements Serializable
{
    /**
     * Declared before the constants so that it already exists when their constructors fill slots 0
     * to 2.
     */
    private static ETopCircleType[] __values = new ETopCircleType[3];
    /** 总热门 */
    public static final ETopCircleType TOP_CIRCLE_TOTAL = new ETopCircleType(0,0,"E_TOP_CIRCLE_TOTAL");
    /** 周热门 */
    public static final ETopCircleType TOP_CIRCLE_WEEK = new ETopCircleType(1,1,"E_TOP_CIRCLE_WEEK");
    /** 天热门 */
    public static final ETopCircleType TOP_CIRCLE_DAY = new ETopCircleType(2,2,"E_TOP_CIRCLE_DAY");

    public int value()
    {
        return value;
    }

    public String toString()
    {
        return __T;
    }

    private ETopCircleType(int index, int value, String s)
    {
        __T = s;
        this.value = value;
        __values[index] = this;
    }

    private String __T = new String();
    private int value = 0;
}
