/*
 * Hand-written enumeration of three user-sex constants whose private constructor records each one
 * in a static array by index, with value() giving the integer and toString() giving the stored
 * name.
 */
package com.dw.quan.data.jce.circle;

import java.io.Serializable;

public final class EUserSex implements Serializable
{
    private static EUserSex[] __values = new EUserSex[3];
    /** 未知 */
    public static final EUserSex SEX_UNKNOWN = new EUserSex(0,0,"E_SEX_UNKNOWN");
    /** 男 */
    public static final EUserSex SEX_MALE = new EUserSex(1,1,"E_SEX_MALE");
    /** 女 */
    public static final EUserSex SEX_FEMALE = new EUserSex(2,2,"E_SEX_FEMAIL");

    public int value()
    {
        return value;
    }

    public String toString()
    {
        return __T;
    }

    /**
     * Index and value are equal for all three constants, so slot n holds the constant whose
     * value() is n.
     */
    private EUserSex(int index, int value, String s)
    {
        __T = s;
        this.value = value;
        __values[index] = this;
    }

    private String __T = new String();
    private int value = 0;
}
