/*
 * Five constants for the type of a comment's parent object, with values 0 to 4 equal to their
 * indexes; getValue returns the int and toString the symbolic name.
 */
package com.dw.quan.data.jce.circle;

import java.io.Serializable;

public final class ECommentContentType implements Serializable {
	/**
	 * Length 5 matches the constant count; each constructor call fills the slot given by its
	 * index.
	 */
	private static ECommentContentType[] VALUES = new ECommentContentType[5];

	// 评论父节点对象类型
	public static final ECommentContentType UNKNOWN = new ECommentContentType(0, 0, "E_CONTENT_UNKNOWM");
    public static final ECommentContentType POST = new ECommentContentType(1, 1, "E_CONTENT_POST");
    public static final ECommentContentType COMMENT = new ECommentContentType(2, 2, "E_CONTENT_COMMENT");
    public static final ECommentContentType TOPIC = new ECommentContentType(3, 3, "E_CONTENT_TOPIC");
    public static final ECommentContentType TALK = new ECommentContentType(4, 4, "E_CONTENT_TALK");

	private String __T = new String();
	private int __value;

	private ECommentContentType(int index, int value, String T) {
		__T = T;
		__value = value;
		VALUES[index] = this;
	}

	/**
	 * Returns the parent-type number, for example 3 for TOPIC.
	 */
	public int getValue() {
		return __value;
	}

	@Override
	public String toString() {
		return __T;
	}
}
