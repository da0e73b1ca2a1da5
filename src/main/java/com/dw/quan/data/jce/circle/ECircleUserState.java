/*
 * Five user-to-circle state constants with values -1 to 3, each one below its VALUES index;
 * getValue returns the int and toString the E_CIRCLE_ name.
 */
package com.dw.quan.data.jce.circle;

import java.io.Serializable;

public final class ECircleUserState implements Serializable {
	private static ECircleUserState[] VALUES = new ECircleUserState[5];

	// 用户和圈子关联状态 =-1为未知，=0为未加入，=1为已加入，=2为待审核
	public static final ECircleUserState UNKNOWN = new ECircleUserState(0, -1, "E_CIRCLE_UNKNOWN");
    public static final ECircleUserState NOT_INSIDE = new ECircleUserState(1, 0, "E_CIRCLE_NOT_INSIDE");
    public static final ECircleUserState INSIDE = new ECircleUserState(2, 1, "E_CIRCLE_INSIDE");
    public static final ECircleUserState ON_APPROVE = new ECircleUserState(3, 2, "E_CIRCLE_ON_APPROVE");
    /**
     * BLOCKED fills the last slot, index 4, with value 3.
     */
    public static final ECircleUserState BLOCKED = new ECircleUserState(4, 3, "E_CIRCLE_BLOCKED");

	private String __T = new String();
	private int __value;

	private ECircleUserState(int index, int value, String T) {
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
