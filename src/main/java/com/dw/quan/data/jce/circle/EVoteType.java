/*
 * Hand-written enumeration of three vote kinds, each storing an integer value and a name that
 * value() and toString() return, registered by index in a static array.
 */
package com.dw.quan.data.jce.circle;

import java.io.Serializable;

public final class EVoteType implements Serializable
{
    private static EVoteType[] __values = new EVoteType[3];
    /** 单个贴子多选项 */
    public static final EVoteType VOTE_NORMAL = new EVoteType(0,0,"E_VOTE_NORMAL");
    /** 同组贴子 */
    public static final EVoteType VOTE_VS = new EVoteType(1,1,"E_VOTE_VS");
    /** 单个贴子单选项 */
    public static final EVoteType VOTE_SINGLE = new EVoteType(2,2,"E_VOTE_SINGLE");

    public int value()
    {
        return value;
    }

    public String toString()
    {
        return __T;
    }

    /**
     * Indices 0 to 2 equal the values, and the array of length 3 has no spare slot for another
     * constant.
     */
    private EVoteType(int index, int value, String s)
    {
        __T = s;
        this.value = value;
        __values[index] = this;
    }

    private String __T = new String();
    private int value = 0;
}
