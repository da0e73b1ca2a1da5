/*
 * Twenty-one circle-subject constants, UNKNOWN plus twenty topics, each holding a symbolic name
 * and an int value. Every index equals its value, 0 through 20, so the constant at VALUES[n]
 * reports value n. getValue supplies the int form and toString the symbolic name; only UNKNOWN's
 * name carries the extra SUBJECT part.
 */
package com.dw.quan.data.jce.circle;

import java.io.Serializable;

public final class ECircleSubject implements Serializable {
	/**
	 * Sized to exactly 21; a twenty-second constant with index 21 would raise
	 * ArrayIndexOutOfBoundsException while the class initializes, leaving the class unusable.
	 */
	private static ECircleSubject[] VALUES = new ECircleSubject[21];

	// 圈子主题
	public static final ECircleSubject UNKNOWN = new ECircleSubject(0, 0, "E_CIRCLE_SUBJECT_UNKNOWN");
	public static final ECircleSubject MOVIE = new ECircleSubject(1, 1, "E_CIRCLE_MOVIE");
    public static final ECircleSubject TV = new ECircleSubject(2, 2, "E_CIRCLE_TV");
    public static final ECircleSubject SHOW = new ECircleSubject(3, 3, "E_CIRCLE_SHOW");
    public static final ECircleSubject GAME = new ECircleSubject(4, 4, "E_CIRCLE_GAME");
    public static final ECircleSubject NOVEL = new ECircleSubject(5, 5, "E_CIRCLE_NOVEL");
    public static final ECircleSubject STAR = new ECircleSubject(6, 6, "E_CIRCLE_STAR");
    public static final ECircleSubject PHOTOGRAPHY = new ECircleSubject(7, 7, "E_CIRCLE_PHOTOGRAPHY");
    public static final ECircleSubject SPORT = new ECircleSubject(8, 8, "E_CIRCLE_SPORT");
    public static final ECircleSubject LIFE = new ECircleSubject(9, 9, "E_CIRCLE_LIFE");
    public static final ECircleSubject ANIMATION = new ECircleSubject(10, 10, "E_CIRCLE_ANIMATION");
    public static final ECircleSubject PET = new ECircleSubject(11, 11, "E_CIRCLE_PET");
    public static final ECircleSubject FUNNY = new ECircleSubject(12, 12, "E_CIRCLE_FUNNY");
    public static final ECircleSubject FASHION = new ECircleSubject(13, 13, "E_CIRCLE_FASHION");
    public static final ECircleSubject CONSTELLATION = new ECircleSubject(14, 14, "E_CIRCLE_CONSTELLATION");
    public static final ECircleSubject NETDISC = new ECircleSubject(15, 15, "E_CIRCLE_NETDISC");
    public static final ECircleSubject EMOTION = new ECircleSubject(16, 16, "E_CIRCLE_EMOTION");
    public static final ECircleSubject HOBBY = new ECircleSubject(17, 17, "E_CIRCLE_HOBBY");
    public static final ECircleSubject HOT = new ECircleSubject(18, 18, "E_CIRCLE_HOT");
    public static final ECircleSubject SCHOOL = new ECircleSubject(19, 19, "E_CIRCLE_SCHOOL");
    public static final ECircleSubject PICTURE = new ECircleSubject(20, 20, "E_CIRCLE_PICTURE");

	private String __T = new String();
	private int __value;

	/**
	 * Static fields are set in source order, so VALUES exists before the first constant is built;
	 * each call stores this instance at its index.
	 */
	private ECircleSubject(int index, int value, String T) {
		__T = T;
		__value = value;
		VALUES[index] = this;
	}

	public int getValue() {
		return __value;
	}

	@Override
	public String toString() {
		// Returns the symbolic name, for example E_CIRCLE_PET for PET, not the number 11.
		return __T;
	}
}
