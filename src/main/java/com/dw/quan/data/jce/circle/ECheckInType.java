/*
 * Three check-in-type constants, HIDDEN, NORMAL and PRAY, with values 0, 1 and 2 matching their
 * indexes; getValue returns the int and toString the E_CHECK_IN_ name.
 */
package com.dw.quan.data.jce.circle;

import java.io.Serializable;

public final class ECheckInType implements Serializable {
	private static ECheckInType[] VALUES = new ECheckInType[3];

	// 签到类型
    public static final ECheckInType HIDDEN = new ECheckInType(0, 0, "E_CHECK_IN_HIDDEN");
    public static final ECheckInType NORMAL = new ECheckInType(1, 1, "E_CHECK_IN_NORMAL");
    public static final ECheckInType PRAY = new ECheckInType(2, 2, "E_CHECK_IN_PRAY");

	private String __T = new String();
	private int __value;

	/**
	 * index picks the VALUES slot and must stay below 3; value is what getValue reports.
	 */
	private ECheckInType(int index, int value, String T) {
		__T = T;
		__value = value;
		VALUES[index] = this;
	}

	public int getValue() {
		return __value;
	}

	@Override
	public String toString() {
		return __T;
	}
}
