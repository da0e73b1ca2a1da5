/*
 * Two circle-permission constants, PUBLIC with value 1 and FRIEND with value 2, each placed in
 * VALUES at an index one less than its value.
 */
package com.dw.quan.data.jce.circle;

import java.io.Serializable;

public final class ECirclePermission implements Serializable {
	private static ECirclePermission[] VALUES = new ECirclePermission[2];

	// 圈子权限定义 =1为公开，=2为好友
	public static final ECirclePermission PUBLIC = new ECirclePermission(0, 1, "E_CIRCLE_PERMIT_PUBLIC");
    public static final ECirclePermission FRIEND = new ECirclePermission(1, 2, "E_CIRCLE_PERMIT_FRIEND");

	private String __T = new String();
	private int __value;

	private ECirclePermission(int index, int value, String T) {
		__T = T;
		__value = value;
		VALUES[index] = this;
	}

	/**
	 * Yields 1 or 2; 0 is never returned.
	 */
	public int getValue() {
		return __value;
	}

	@Override
	public String toString() {
		return __T;
	}
}
