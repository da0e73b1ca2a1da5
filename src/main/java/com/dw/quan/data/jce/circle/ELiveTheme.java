/*
 * Two live theme kinds as singleton objects, each returning an int code from getValue and a name
 * from toString.
 */
package com.dw.quan.data.jce.circle;

import java.io.Serializable;

public final class ELiveTheme implements Serializable
{
    private ELiveTheme(int index, int value, String name)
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
     * Two slots, written in order by the constructors of the two constants.
     */
    private static ELiveTheme[] instances = new ELiveTheme[2];
    
    public static final int _E_LIVE_THEME_NORMAL = 0;
    public static final int _E_LIVE_THEME_SPRING_FESTIVAL = 1;

    /**
     * Slot and value coincide, at 0 and 1.
     */
    public static final ELiveTheme liveThemeNormal = new ELiveTheme(0, _E_LIVE_THEME_NORMAL, "E_LIVE_THEME_NORMAL");
    public static final ELiveTheme liveThemeSpringFestival = new ELiveTheme(1, _E_LIVE_THEME_SPRING_FESTIVAL, "E_LIVE_THEME_SPRING_FESTIVAL");
}
