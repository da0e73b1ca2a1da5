/*
 * Five redirect kinds as a closed set of constant objects, each carrying an int code for getValue
 * and a name for toString, and each recorded in instances by slot.
 */
package com.dw.quan.data.jce.circle;

import java.io.Serializable;

public final class ERedirectType implements Serializable
{
    /**
     * index chooses the slot in instances and must be 0 to 4.
     */
    private ERedirectType(int index, int value, String name)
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
     * Declared before the constants so that it is allocated when their constructors store into it.
     */
    private static ERedirectType[] instances = new ERedirectType[5];
    
    public static final int _E_REDIRECT_UNKNOWN = 0;
    public static final int _E_REDIRECT_CIRCLE = 1;
    public static final int _E_REDIERCT_POST = 2;
    public static final int _E_REDIRECT_TOPIC_POST = 3;
    public static final int _E_REDIRECT_LINK = 4;

    /**
     * Code equals slot, from 0 through 4.
     */
    public static final ERedirectType redirectUnknown = new ERedirectType(0, _E_REDIRECT_UNKNOWN, "E_REDIRECT_UNKNOWN");
    public static final ERedirectType redirectCircle = new ERedirectType(1, _E_REDIRECT_CIRCLE, "E_REDIRECT_CIRCLE");
    /**
     * The field is redirectPost, but the int constant and the printed name are both spelled
     * REDIERCT, so toString returns E_REDIERCT_POST.
     */
    public static final ERedirectType redirectPost = new ERedirectType(2, _E_REDIERCT_POST, "E_REDIERCT_POST");
    public static final ERedirectType redirectTopicPost = new ERedirectType(3, _E_REDIRECT_TOPIC_POST, "E_REDIRECT_TOPIC_POST");
    public static final ERedirectType redirectLink = new ERedirectType(4, _E_REDIRECT_LINK, "E_REDIRECT_LINK");
}
