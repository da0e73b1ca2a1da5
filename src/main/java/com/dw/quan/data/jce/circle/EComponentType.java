/*
 * Models three component kinds as fixed singleton objects carrying an int value and a display
 * name, with the private constructor filing each one into a static array by slot.
 */
package com.dw.quan.data.jce.circle;

import java.io.Serializable;

public final class EComponentType implements Serializable
{
    private EComponentType(int index, int value, String name)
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
     * Sized exactly to the three constants below, and declared before them so it exists when their
     * constructors store into it.
     */
    private static EComponentType[] instances = new EComponentType[3];
    
    public static final int _E_COMPONENT_NAVIGATION = 1;
    public static final int _E_COMPONENT_POPUP      = 2;
    public static final int _E_COMPONENT_UNKNOWN    = 1000;

    public static final EComponentType componentNavigation = new EComponentType(0, _E_COMPONENT_NAVIGATION, "E_COMPONENT_NAVIGATION");
    public static final EComponentType componentPopup = new EComponentType(1, _E_COMPONENT_POPUP, "E_COMPONENT_POPUP");
    /**
     * Values are not contiguous: this constant sits in slot 2 but carries 1000, so a getValue
     * result cannot be used to index instances.
     */
    public static final EComponentType componentUnknown = new EComponentType(2, _E_COMPONENT_UNKNOWN, "E_COMPONENT_UNKNOWN");
    
}
