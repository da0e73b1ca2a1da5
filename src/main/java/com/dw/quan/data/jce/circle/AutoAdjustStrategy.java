/*
 * Defines a fixed set of four named strategy values as an enum-like class. The private constructor
 * stores each constant in the static VALUES array at its index. toString returns the label, and
 * getValue returns the int value.
 */
package com.dw.quan.data.jce.circle;

import java.io.Serializable;

//码率调节策略
public final class AutoAdjustStrategy implements Serializable {
	private String label = new String();

	public String toString() {
		return this.label;
	}

	private int value;

	public int getValue() {
		return value;
	}

	/**
	 * It is declared before the constants, so it already exists when their constructors run; with
	 * a size of 4 and indexes 0 to 3, adding a fifth constant needs a larger array.
	 */
	private static AutoAdjustStrategy[] VALUES = new AutoAdjustStrategy[4];

	private AutoAdjustStrategy(int index, int value, String label) {
		this.label = label;
		this.value = value;
		// Each constant registers itself at its own index; in all four constants the index equals
		// the value.
		VALUES[index] = this;
	}

	public static final AutoAdjustStrategy BITRATE_STRATEGY_1 = new AutoAdjustStrategy(
			0,
			0,
			"AUTO_ADJUST_BITRATE_STRATEGY_1");
	public static final AutoAdjustStrategy BITRATE_RESOLUTION_STRATEGY_1 = new AutoAdjustStrategy(
			1,
			1,
			"AUTO_ADJUST_BITRATE_RESOLUTION_STRATEGY_1");
	public static final AutoAdjustStrategy BITRATE_STRATEGY_2 = new AutoAdjustStrategy(
			2,
			2,
			"AUTO_ADJUST_BITRATE_STRATEGY_2");
	public static final AutoAdjustStrategy BITRATE_RESOLUTION_STRATEGY_2 = new AutoAdjustStrategy(
			3,
			3,
			"AUTO_ADJUST_BITRATE_RESOLUTION_STRATEGY_2");

}
