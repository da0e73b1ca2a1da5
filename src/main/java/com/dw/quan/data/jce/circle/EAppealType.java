/*
 * Three appeal-type constants whose values 0 to 2 equal their indexes; getValue gives the int and
 * toString the E_APPEAL_ name.
 */
package com.dw.quan.data.jce.circle;

import java.io.Serializable;

public final class EAppealType implements Serializable {
	/**
	 * Declared before the constants because static fields initialize in source order; placed after
	 * them, it would still be null when the constructor stores into it.
	 */
	private static EAppealType[] VALUES = new EAppealType[3];

	// 申诉类型
	public static final EAppealType FORBIDDEN_POST = new EAppealType(0, 0, "E_APPEAL_FORBIDDEN_POST");
    public static final EAppealType DEL_POST = new EAppealType(1, 1, "E_APPEAL_DEL_POST");
    public static final EAppealType PRIVATE_LETTER = new EAppealType(2, 2, "E_APPEAL_PRIVATE_LETTER");

	private String __T = new String();
	private int __value;

	private EAppealType(int index, int value, String T) {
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
