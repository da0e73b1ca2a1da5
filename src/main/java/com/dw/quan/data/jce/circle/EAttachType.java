/*
 * Two attachment-type constants whose values start at 1, not 0: POST_IMAGE is index 0 with value
 * 1, and LIVE_SHARE_IMAGE is index 1 with value 2.
 */
package com.dw.quan.data.jce.circle;

import java.io.Serializable;

public final class EAttachType implements Serializable {
	private static EAttachType[] VALUES = new EAttachType[2];

	// 附件的类型
	public static final EAttachType POST_IMAGE = new EAttachType(0, 1, "E_ATTACH_POST_IMAGE");
    public static final EAttachType LIVE_SHARE_IMAGE = new EAttachType(1, 2, "E_ATTACH_LIVE_SHARE_IMAGE");

	private String __T = new String();
	private int __value;

	private EAttachType(int index, int value, String T) {
		__T = T;
		__value = value;
		VALUES[index] = this;
	}

	/**
	 * Returns the value, not the index, so POST_IMAGE yields 1.
	 */
	public int getValue() {
		return __value;
	}

	@Override
	public String toString() {
		return __T;
	}
}
