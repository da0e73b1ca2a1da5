/*
 * Eight user-role constants whose values run from -1 to 6, one less than their VALUES indexes;
 * getValue returns the signed role int and toString the symbolic name.
 */
package com.dw.quan.data.jce.circle;

import java.io.Serializable;

public final class ECircleUserRole implements Serializable {
	/**
	 * Slots 0 to 7, one per constant.
	 */
	private static ECircleUserRole[] VALUES = new ECircleUserRole[8];

	// 圈子角色权限定义 =-1为未知，=0为普通成员，=1为圈子成员, =2为圈主, =3为圈子管理员, =4为禁言,=5为直播主播,=6为超级管理员
	public static final ECircleUserRole UNKNOWN = new ECircleUserRole(0, -1, "E_CIRCLE_ROLE_UNKNOWN");
    public static final ECircleUserRole NORMAL = new ECircleUserRole(1, 0, "E_CIRCLE_ROLE_NORMAL");
    public static final ECircleUserRole MEMBER = new ECircleUserRole(2, 1, "E_CIRCLE_MEMBER");
    public static final ECircleUserRole OWNER = new ECircleUserRole(3, 2, "E_CIRCLE_OWNER");
    public static final ECircleUserRole ADMIN = new ECircleUserRole(4, 3, "E_CIRCLE_ADMIN");
    public static final ECircleUserRole FORBIDDEN = new ECircleUserRole(5, 4, "E_CIRCLE_FORBIDDEN");
    public static final ECircleUserRole LIVE_ANCHOR = new ECircleUserRole(6, 5, "E_CIRCLE_LIVE_ANCHOR");
    public static final ECircleUserRole SUPER_ADMIN = new ECircleUserRole(7, 6, "E_CIRCLE_SUPER_ADMIN");

	private String __T = new String();
	private int __value;

	private ECircleUserRole(int index, int value, String T) {
		__T = T;
		__value = value;
		VALUES[index] = this;
	}

	/**
	 * May return -1, for UNKNOWN; the highest value is 6, for SUPER_ADMIN.
	 */
	public int getValue() {
		return __value;
	}

	@Override
	public String toString() {
		return __T;
	}
}
