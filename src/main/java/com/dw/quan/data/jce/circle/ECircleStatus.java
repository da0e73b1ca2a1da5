/*
 * Four circle-status constants with values 1 to 4 stored at indexes 0 to 3; getValue gives the
 * status int and toString the E_CIRCLE_STATUS_ name.
 */
package com.dw.quan.data.jce.circle;

import java.io.Serializable;

public final class ECircleStatus implements Serializable {
	private static ECircleStatus[] VALUES = new ECircleStatus[4];

	// 圈子状态定义 =1为正常使用，=2为圈子删除，=3为圈子冻结
	public static final ECircleStatus USE = new ECircleStatus(0, 1, "E_CIRCLE_STATUS_USE");
    public static final ECircleStatus DEL = new ECircleStatus(1, 2, "E_CIRCLE_STATUS_DEL");
    public static final ECircleStatus FROZEN = new ECircleStatus(2, 3, "E_CIRCLE_STATUS_FROZEN");
    /**
     * NOT_READY takes the last slot, index 3, and reports 4.
     */
    public static final ECircleStatus NOT_READY = new ECircleStatus(3, 4, "E_CIRCLE_STATUS_NOT_READY");

	private String __T = new String();
	private int __value;

	/**
	 * Each call fills VALUES[index]; indexes must stay within 0 to 3 and be unique, or a slot is
	 * overwritten.
	 */
	private ECircleStatus(int index, int value, String T) {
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
