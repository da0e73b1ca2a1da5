/*
 * Two client-type constants, NATIVE with value 1 and WEB with value 2, stored at indexes 0 and 1;
 * getValue returns the value and toString the name.
 */
package com.dw.quan.data.jce.circle;

import java.io.Serializable;

public final class EClientType implements Serializable {
	/**
	 * One slot per constant; a third constant needs this length raised to 3.
	 */
	private static EClientType[] VALUES = new EClientType[2];

	public static final EClientType NATIVE = new EClientType(0, 1, "E_CLIENT_NATIVE");
    public static final EClientType WEB = new EClientType(1, 2, "E_CLIENT_WEB");

	private String __T = new String();
	private int __value;

	private EClientType(int index, int value, String T) {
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
