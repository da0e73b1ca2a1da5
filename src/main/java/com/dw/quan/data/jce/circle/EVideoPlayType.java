/*
 * Hand-written enumeration of four video play types, each with an integer value and a name string
 * returned by value() and toString(). The private constructor places each instance in a static
 * array at its index.
 */
package com.dw.quan.data.jce.circle;

import java.io.Serializable;

public final class EVideoPlayType implements Serializable
{
    private static EVideoPlayType[] __values = new EVideoPlayType[4];
    /**
     * The unknown play type uses value -1 while sitting in slot 0, so its value() and array index
     * differ; for the other three constants, index and value match.
     */
    public static final EVideoPlayType PLAY_TYPE_UNKNOWN = new EVideoPlayType(0,-1,"E_VIDEO_PLAY_TYPE_UNKNOWN");
    /** 内置 */
    public static final EVideoPlayType PLAY_TYPE_IN = new EVideoPlayType(1,1,"E_VIDEO_PLAY_TYPE_IN");
    /** 外链 */
    public static final EVideoPlayType PLAY_TYPE_OUT = new EVideoPlayType(2,2,"E_VIDEO_PLAY_TYPE_OUT");
    /** 腾讯视频 */
    public static final EVideoPlayType PLAY_TYPE_TENCENT = new EVideoPlayType(3,3,"E_VIDEO_PLAY_TYPE_TENCENT");

    public int value()
    {
        return value;
    }

    public String toString()
    {
        return __T;
    }

    private EVideoPlayType(int index, int value, String s)
    {
        __T = s;
        this.value = value;
        __values[index] = this;
    }

    private String __T = new String();
    private int value = 0;
}
