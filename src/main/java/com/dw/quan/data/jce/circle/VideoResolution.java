package com.dw.quan.data.jce.circle;

import java.io.Serializable;

/**
 * Enum-like constant class. Index is the slot in VALUES and value is what getValue returns; for
 * all seven constants the two are equal.
 */
public final class VideoResolution implements Serializable
{
    /**
     * Cache of all values, by index.
     */
    private static VideoResolution[] VALUES = new VideoResolution[7];

    /**
     * Video resolution type : 360*640.
     */
    public static final VideoResolution VIDEO_360_640 = new VideoResolution(0, 0, "VIDEO_RESOLUTION_TYPE_360_640");
    /**
     * Video resolution type : 540*960.
     */
    public static final VideoResolution VIDEO_540_960 = new VideoResolution(1, 1, "VIDEO_RESOLUTION_TYPE_540_960");
    /**
     * Video resolution type : 720*1280.
     */
    public static final VideoResolution VIDEO_720_1280 = new VideoResolution(2, 2, "VIDEO_RESOLUTION_TYPE_720_1280");
    /**
     * Video resolution type : 640*360.
     */
    public static final VideoResolution VIDEO_640_360 = new VideoResolution(3, 3, "VIDEO_RESOLUTION_TYPE_640_360");
    /**
     * Video resolution type : 960*540.
     */
    public static final VideoResolution VIDEO_960_540 = new VideoResolution(4, 4, "VIDEO_RESOLUTION_TYPE_960_540");
    /**
     * Video resolution type : 1280*720.
     */
    public static final VideoResolution VIDEO_1280_720 = new VideoResolution(5, 5, "VIDEO_RESOLUTION_TYPE_1280_720");
    /**
     * Video resolution type : 320*480.
     */
    public static final VideoResolution VIDEO_320_480 = new VideoResolution(6, 6, "VIDEO_RESOLUTION_TYPE_320_480");

    /**
     * The name of this enum value, as contained in the declaration.
     */
    private String __T = new String();

    /**
     * Any custom value for this enum.
     */
    private int __value;

    /**
     * Constructor.
     *
     * @param index
     *            The index of the enum value in the enumeration
     * @param value
     *            Custom value for this enum.
     * @param name
     *            The name of the enum value
     */
    private VideoResolution(final int index, final int value, final String name)
    {
        // This replaces the empty string set by the field initializer, which runs before the
        // constructor body.
        this.__T = name;
        this.__value = value;
        // VALUES is declared above the constants, so it already exists when each constructor runs;
        // declared below them it would still be null here. Its length of 7 limits index to 0..6,
        // and a constant with index 7 would fail class initialisation.
        VALUES[index] = this;
    }

    /**
     * Returns the value of this enum. This may be a custom value.
     *
     * @return This enum's value
     */
    public int getValue()
    {
        return this.__value;
    }

    /**
     * Returns this value in string form, in the same form as in the declaration.
     *
     * @return The name of this value
     */
    @Override
    public String toString()
    {
        return this.__T;
    }
}
