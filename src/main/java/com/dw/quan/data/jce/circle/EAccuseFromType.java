/*
 * Two accuse-source constants, LETTER with value 0 and LIVE with value 1, each exposing its int
 * through getValue and its symbolic name through toString.
 */
package com.dw.quan.data.jce.circle;

import java.io.Serializable;

public final class EAccuseFromType implements Serializable {
	/**
	 * Length 2 matches the constant count; each constructor call fills its own slot.
	 */
	private static EAccuseFromType[] VALUES = new EAccuseFromType[2];

	public static final EAccuseFromType LETTER = new EAccuseFromType(0, 0, "E_ACCUSE_FROM_LETTER");
    public static final EAccuseFromType LIVE = new EAccuseFromType(1, 1, "E_ACCUSE_FROM_LIVE");

	private String __T = new String();
	private int __value;

	private EAccuseFromType(int index, int value, String T) {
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
