/*
 * Four circle-creation-type constants whose values run 1 to 4, one above their indexes; getValue
 * returns that int and toString the E_CIRCLE_CREATE_ name.
 */
package com.dw.quan.data.jce.circle;

import java.io.Serializable;

public final class ECircleCreateType implements Serializable {
	/**
	 * One slot per constant, four in all.
	 */
	private static ECircleCreateType[] VALUES = new ECircleCreateType[4];

	// 圈子创建类型定义 =1为系统默认圈子，=2为用户自建圈子
	public static final ECircleCreateType SYSTEM = new ECircleCreateType(0, 1, "E_CIRCLE_CREATE_SYSTEM");
    public static final ECircleCreateType USER = new ECircleCreateType(1, 2, "E_CIRCLE_CREATE_USER");
    public static final ECircleCreateType SQUARE = new ECircleCreateType(2, 3, "E_CIRCLE_CREATE_SQUARE");
    /**
     * WECHAT_GROUP is index 3 with value 4; no constant has value 0.
     */
    public static final ECircleCreateType WECHAT_GROUP = new ECircleCreateType(3, 4, "E_CIRCLE_CREATE_WECHAT_GROUP");

	private String __T = new String();
	private int __value;

	private ECircleCreateType(int index, int value, String T) {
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
