/*
 * Eighteen business-id constants, each registered in VALUES by index and carrying a separate int
 * value. Index and value match from 0 through 8, then diverge: from COMIC on, the value is the
 * index plus one, and UNKNOWN uses 1000. Turning a value back into a constant therefore cannot use
 * the value as an array position.
 */
package com.dw.quan.data.jce.circle;

import java.io.Serializable;

public final class ECircleBusiness implements Serializable {
	/**
	 * Length 18 equals the constant count; a new business needs this array grown and an unused
	 * index for the new constant.
	 */
	private static ECircleBusiness[] VALUES = new ECircleBusiness[18];

	// business id定义 =0为自有圈子，=1为小说业务，=2为视频业务
	public static final ECircleBusiness SELF = new ECircleBusiness(0, 0, "E_BUSINESS_SELF");
    public static final ECircleBusiness NOVEL = new ECircleBusiness(1, 1, "E_BUSINESS_NOVEL");
    public static final ECircleBusiness VIDEO = new ECircleBusiness(2, 2, "E_BUSINESS_VIDEO");
    public static final ECircleBusiness GAME = new ECircleBusiness(3, 3, "E_BUSINESS_GAME");
    public static final ECircleBusiness COOLREAD = new ECircleBusiness(4, 4, "E_BUSINESS_COOLREAD");
    public static final ECircleBusiness WXHOT = new ECircleBusiness(5, 5, "E_BUSINESS_WXHOT");
    public static final ECircleBusiness PUSH_TEMPLATE = new ECircleBusiness(6, 6, "E_BUSINESS_PUSH_TEMPLATE");
    public static final ECircleBusiness HISTORY_TOPIC = new ECircleBusiness(7, 7, "E_BUSINESS_HISTORY_TOPIC");
    public static final ECircleBusiness WECHAT_SPORT = new ECircleBusiness(8, 8, "E_BUSINESS_WECHAT_SPORT");
    /**
     * Worked case: COMIC sits at index 9 but reports value 10, so no constant here has value 9.
     */
    public static final ECircleBusiness COMIC = new ECircleBusiness(9, 10, "E_BUSINESS_COMIC");
    public static final ECircleBusiness LANMU = new ECircleBusiness(10, 11, "E_BUSINESS_LANMU");
    public static final ECircleBusiness NBA = new ECircleBusiness(11, 12, "E_BUSINESS_NBA");
    public static final ECircleBusiness VIDEO_LIVE = new ECircleBusiness(12, 13, "E_BUSINESS_VIDEO_LIVE");
    public static final ECircleBusiness WIFI = new ECircleBusiness(13, 14, "E_BUSINESS_WIFI");
    public static final ECircleBusiness VR = new ECircleBusiness(14, 15, "E_BUSINESS_VR");
    public static final ECircleBusiness THREE_GQQ = new ECircleBusiness(15, 16, "E_BUSINESS_3GQQ");
    public static final ECircleBusiness WECHAT_GROUP = new ECircleBusiness(16, 17, "E_BUSINESS_WECHAT_GROUP");
    /**
     * UNKNOWN takes the last slot, index 17, with value 1000, far outside the 0 to 17 run of the
     * others.
     */
    public static final ECircleBusiness UNKNOWN = new ECircleBusiness(17, 1000, "E_BUSINESS_UNKNOWN");

	private String __T = new String();
	private int __value;

	private ECircleBusiness(int index, int value, String T) {
		__T = T;
		__value = value;
		VALUES[index] = this;
	}

	/**
	 * Returns the business id, for example 13 for VIDEO_LIVE, whose index is 12.
	 */
	public int getValue() {
		return __value;
	}

	@Override
	public String toString() {
		return __T;
	}
}
