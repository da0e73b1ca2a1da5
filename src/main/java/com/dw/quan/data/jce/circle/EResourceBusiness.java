/*
 * Defines a fixed set of resource-business constants as a hand-written enumeration. Each public
 * static instance carries an integer wire value and a name string, and the private constructor
 * registers it in a static array slot given by its index. value() yields the integer and
 * toString() yields the name, so callers compare or serialize through these two accessors. The
 * array must exist before any constant is built, and it does, because its declaration comes first
 * in static initialization order.
 */
package com.dw.quan.data.jce.circle;

import java.io.Serializable;

public final class EResourceBusiness implements Serializable
{
    /**
     * Sized to the 19 constants below. It is declared above them so that it is non-null when each
     * constructor writes into it, since static fields initialize top to bottom.
     */
    private static EResourceBusiness[] __values = new EResourceBusiness[19];
    /** 元圈子 */
    public static final EResourceBusiness RESOURCE_CIRCLE = new EResourceBusiness(0,0,"E_RESOURCE_CIRCLE");
    /** 网络小说 */
    public static final EResourceBusiness RESOURCE_NOVEL = new EResourceBusiness(1,1,"E_RESOURCE_NOVEL");
    /** 视频 */
    public static final EResourceBusiness RESOURCE_VIDEO = new EResourceBusiness(2,2,"E_RESOURCE_VIDEO");
    /** 游戏 */
    public static final EResourceBusiness RESOURCE_GAME = new EResourceBusiness(3,3,"E_RESOURCE_GAME");
    /** 酷读 */
    public static final EResourceBusiness RESOURCE_COOLREAD = new EResourceBusiness(4,4,"E_RESOURCE_COOLREAD");
    /** 微信热帖 */
    public static final EResourceBusiness RESOURCE_WXHOT = new EResourceBusiness(5,5,"E_RESOURCE_WXHOT");
    /** push-template 模板 */
    public static final EResourceBusiness RESOURCE_PUSH_TEMPLATE = new EResourceBusiness(6,6,"E_RESOURCE_PUSH_TEMPLATE");
    /** 历史主题 */
    public static final EResourceBusiness RESOURCE_HISTORY_TOPIC = new EResourceBusiness(7,7,"E_RESOURCE_HISTORY_TOPIC");
    /** 体育 */
    public static final EResourceBusiness RESOURCE_WECHAT_SPORT = new EResourceBusiness(8,8,"E_RESOURCE_WECHAT_SPORT");
    /** 链接 */
    public static final EResourceBusiness RESOURCE_LINK = new EResourceBusiness(9,9,"E_RESOURCE_LINK");
    /** 漫画 */
    public static final EResourceBusiness RESOURCE_COMIC = new EResourceBusiness(10,10,"E_RESOURCE_COMIC");
    /** 栏目 */
    public static final EResourceBusiness RESOURCE_LANMU = new EResourceBusiness(11,11,"E_RESOURCE_LANMU");
    /** NBA */
    public static final EResourceBusiness RESOURCE_NBA = new EResourceBusiness(12,12,"E_RESOURCE_NBA");
    /** 视频直播 */
    public static final EResourceBusiness RESOURCE_VIDEO_LIVE = new EResourceBusiness(13,13,"E_RESOURCE_VIDEO_LIVE");
    /** WIFI */
    public static final EResourceBusiness RESOURCE_WIFI = new EResourceBusiness(14,14,"E_RESOURCE_WIFI");
    /** VR */
    public static final EResourceBusiness RESOURCE_VR = new EResourceBusiness(15,15,"E_RESOURCE_VR");
    /** 3gqq */
    public static final EResourceBusiness RESOURCE_3GQQ = new EResourceBusiness(16,16,"E_RESOURCE_3GQQ");
    /** 微信群 */
    public static final EResourceBusiness RESOURCE_WECHAT_GROUP = new EResourceBusiness(17,17,"E_RESOURCE_WECHAT_GROUP");
    /** 未知 */
    public static final EResourceBusiness RESOURCE_UNKNOWN = new EResourceBusiness(18,1000,"E_RESOURCE_UNKNOWN");

    /**
     * Returns the integer used on the wire. For most constants it equals the array index, but
     * RESOURCE_UNKNOWN returns 1000 while occupying slot 18, so the array is not a lookup by
     * value.
     */
    public int value()
    {
        return value;
    }

    public String toString()
    {
        return __T;
    }

    /**
     * Private, so only the constants declared above exist. The index picks the array slot and must
     * stay below 19, or the store throws ArrayIndexOutOfBoundsException.
     */
    private EResourceBusiness(int index, int value, String s)
    {
        __T = s;
        this.value = value;
        __values[index] = this;
    }

    private String __T = new String();
    private int value = 0;
}
