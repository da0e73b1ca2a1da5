/*
 * Ten comment-source constants with values 0 to 9, each equal to its index in VALUES; getValue
 * returns the source int and toString the E_COMMENT_FROM_ name.
 */
package com.dw.quan.data.jce.circle;

import java.io.Serializable;

public final class ECommentFrom implements Serializable {
	/**
	 * Length 10 matches the constant count; an index of 10 or more would fail during class
	 * initialization.
	 */
	private static ECommentFrom[] VALUES = new ECommentFrom[10];

	// 评论来源
	public static final ECommentFrom NORMAL = new ECommentFrom(0, 0, "E_COMMENT_FROM_NORMAL");
    public static final ECommentFrom WHITE_USER = new ECommentFrom(1, 1, "E_COMMENT_FROM_WHITE_USER");
    public static final ECommentFrom AUTOCREATE = new ECommentFrom(2, 2, "E_COMMENT_FROM_AUTOCREATE");
    public static final ECommentFrom EXTERNAL = new ECommentFrom(3, 3, "E_COMMENT_FROM_EXTERNAL");
    public static final ECommentFrom STAR = new ECommentFrom(4, 4, "E_COMMENT_FROM_STAR");
    public static final ECommentFrom WEIXIN = new ECommentFrom(5, 5, "E_COMMENT_FROM_WEIXIN");
    public static final ECommentFrom WEIXIN_TRANSMIT = new ECommentFrom(6, 6, "E_COMMENT_FROM_WEIXIN_TRANSMIT");
    public static final ECommentFrom OMG_IMPORT = new ECommentFrom(7, 7, "E_COMMENT_FROM_OMG_IMPORT");
    /**
     * A Java identifier cannot start with a digit, so the field is THREE_GQQ_NBA while its name
     * string keeps 3GQQ.
     */
    public static final ECommentFrom THREE_GQQ_NBA = new ECommentFrom(8, 8, "E_COMMENT_FROM_3GQQ_NBA");
    public static final ECommentFrom QB_SHARE = new ECommentFrom(9, 9, "E_COMMENT_FROM_QB_SHARE");

	private String __T = new String();
	private int __value;

	private ECommentFrom(int index, int value, String T) {
		__T = T;
		__value = value;
		VALUES[index] = this;
	}

	/**
	 * Returns the source number, for example 5 for WEIXIN.
	 */
	public int getValue() {
		return __value;
	}

	@Override
	public String toString() {
		return __T;
	}
}
