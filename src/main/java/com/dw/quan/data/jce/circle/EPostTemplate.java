/*
 * Five post template kinds as singleton objects exposing an int code and a name, each written into
 * instances at its slot as the class initializes.
 */
package com.dw.quan.data.jce.circle;

import java.io.Serializable;

public final class EPostTemplate implements Serializable
{
    /**
     * The only way to make an instance; it is called once per constant, in declaration order.
     */
    private EPostTemplate(int index, int value, String name)
    {
        this.name = name;
        this.value = value;
        instances[index] = this;
    }

    public int getValue()
    {
        return value;
    }

    @Override
    public String toString()
    {
        return name;
    }

    private String name = new String();
    private int    value;
    /**
     * Five slots for five constants, and it must stay above them so it exists when they are built.
     */
    private static EPostTemplate[] instances = new EPostTemplate[5];
    
    public static final int _E_TEMPLATE_DEFAULT = 0;
    public static final int _E_TEMPLATE_MIX_NEWYEAR = 1;
    public static final int _E_TEMPLATE_TOPIC_TITLE_GREEN = 2;
    public static final int _E_TEMPLATE_TOPIC_TITLE_ORANGE = 3;
    public static final int _E_TEMPLATE_TOPIC_TITLE_SKYBLUE = 4;

    /**
     * templateDefault takes code 0 and slot 0; the rest follow one to one up to
     * templateTopicTitleSkyblue at 4.
     */
    public static final EPostTemplate templateDefault = new EPostTemplate(0, _E_TEMPLATE_DEFAULT, "E_TEMPLATE_DEFAULT");
    public static final EPostTemplate templateMixNewYear = new EPostTemplate(1, _E_TEMPLATE_MIX_NEWYEAR, "E_TEMPLATE_MIX_NEWYEAR");
    public static final EPostTemplate templateTopicTitleGreen = new EPostTemplate(2, _E_TEMPLATE_TOPIC_TITLE_GREEN, "E_TEMPLATE_TOPIC_TITLE_GREEN");
    public static final EPostTemplate templateTopicTitleOrange = new EPostTemplate(3, _E_TEMPLATE_TOPIC_TITLE_ORANGE, "E_TEMPLATE_TOPIC_TITLE_ORANGE");
    /**
     * toString gives E_TEMPLATE_TOPIC_TITLE_SKYBLUE, the string passed here.
     */
    public static final EPostTemplate templateTopicTitleSkyblue = new EPostTemplate(4, _E_TEMPLATE_TOPIC_TITLE_SKYBLUE, "E_TEMPLATE_TOPIC_TITLE_SKYBLUE");
}
