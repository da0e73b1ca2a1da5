/*
 * Fixed set of account-type constants, each pairing a symbolic name with the int returned by
 * getValue; index and value coincide, running 0 to 5.
 */
package com.dw.quan.data.jce.circle;

import java.io.Serializable;

public final class EAccountType implements Serializable {
	/**
	 * Sized to the six constants; a constant given index 6 or more would throw while the class
	 * initializes.
	 */
	private static EAccountType[] VALUES = new EAccountType[6];

	public static final EAccountType UNKNOWN = new EAccountType(0, 0, "E_ACCOUNT_UNKNOWN");
    public static final EAccountType QQ = new EAccountType(1, 1, "E_ACCOUNT_QQ");
    public static final EAccountType WECHAT = new EAccountType(2, 2, "E_ACCOUNT_WECHAT");
    public static final EAccountType GUID = new EAccountType(3, 3, "E_ACCOUNT_GUID");
    public static final EAccountType OMID = new EAccountType(4, 4, "E_ACCOUNT_OMID");
    public static final EAccountType QBID = new EAccountType(5, 5, "E_ACCOUNT_QBID");

	private String __T = new String();
	private int __value;

	/**
	 * Runs once per constant during class initialization; VALUES is declared above the constants,
	 * so it already exists when this stores into it.
	 */
	private EAccountType(int index, int value, String T) {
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
