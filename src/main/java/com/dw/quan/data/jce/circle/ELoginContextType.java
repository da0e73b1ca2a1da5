/*
 * Seven login context kinds as a type-safe enumeration. The private constructor limits instances
 * to the static constants, and each one exposes an int code and its constant name. Each is stored
 * in instances at its slot as the class initializes.
 */
package com.dw.quan.data.jce.circle;

import java.io.Serializable;

public final class ELoginContextType implements Serializable
{
    /**
     * Fills instances[index], so the index range is 0 to 6, bounded by the array length. A second
     * constant with the same index would replace the first one in the table.
     */
    private ELoginContextType(int index, int value, String name)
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
     * Length 7, one slot per constant. Its declaration must precede the constants, or the
     * constructor writes into a null array and class initialization fails.
     */
    private static ELoginContextType[] instances = new ELoginContextType[7];
    
    public static final int _E_LOGIN_CONTEXT_UNKNOWN = 0;
    public static final int _E_LOGIN_CONTEXT_QB_QQ = 1;
    public static final int _E_LOGIN_CONTEXT_QB_WECHAT = 2;
    public static final int _E_LOGIN_CONTEXT_WECHAT = 3;
    public static final int _E_LOGIN_CONTEXT_PTLOGIN = 4;
    public static final int _E_LOGIN_CONTEXT_APP_QQ = 5;
    public static final int _E_LOGIN_CONTEXT_APP_WECHAT = 6;

    /**
     * Each constant's value equals its slot, from loginContextUnknown at 0 to
     * loginContextAppWechat at 6.
     */
    public static final ELoginContextType loginContextUnknown = new ELoginContextType(0, _E_LOGIN_CONTEXT_UNKNOWN, "E_LOGIN_CONTEXT_UNKNOWN");
    public static final ELoginContextType loginContextQbQq = new ELoginContextType(1, _E_LOGIN_CONTEXT_QB_QQ, "E_LOGIN_CONTEXT_QB_QQ");
    public static final ELoginContextType loginContextQbWechat = new ELoginContextType(2, _E_LOGIN_CONTEXT_QB_WECHAT, "E_LOGIN_CONTEXT_QB_WECHAT");
    public static final ELoginContextType loginContextWechat = new ELoginContextType(3, _E_LOGIN_CONTEXT_WECHAT, "E_LOGIN_CONTEXT_WECHAT");
    public static final ELoginContextType loginContextPtLogin = new ELoginContextType(4, _E_LOGIN_CONTEXT_PTLOGIN, "E_LOGIN_CONTEXT_PTLOGIN");
    public static final ELoginContextType loginContextAppQq = new ELoginContextType(5, _E_LOGIN_CONTEXT_APP_QQ, "E_LOGIN_CONTEXT_APP_QQ");
    /**
     * A new kind would follow this line with slot 7, once the array length is raised to 8.
     */
    public static final ELoginContextType loginContextAppWechat = new ELoginContextType(6, _E_LOGIN_CONTEXT_APP_WECHAT, "E_LOGIN_CONTEXT_APP_WECHAT");
}
