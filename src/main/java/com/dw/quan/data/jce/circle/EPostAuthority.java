/*
 * Eight post authority kinds as a type-safe enumeration of constant objects. Each one pairs an int
 * code, returned by getValue, with its constant name, returned by toString. Each registers itself
 * in instances at its slot while the class initializes.
 */
package com.dw.quan.data.jce.circle;

import java.io.Serializable;

public final class EPostAuthority implements Serializable
{
    /**
     * index must be 0 to 7 to fit instances; value is stored unchanged.
     */
    private EPostAuthority(int index, int value, String name)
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
     * Eight slots, declared before the constants because static fields initialize from top to
     * bottom.
     */
    private static EPostAuthority[] instances = new EPostAuthority[8];
    
    public static final int _E_AUTHORITY_NORMAL = 0;
    public static final int _E_PREVENT_DEL = 1;
    public static final int _E_POST_LOCK = 2;
    public static final int _E_RECORD_DEL = 3;
    public static final int _E_POST_AUDIT = 4;
    public static final int _E_POST_NOTRECOMM = 5;
    public static final int _E_PRIVATE_REPLY = 6;
    public static final int _E_PRIVATE_OWNER_ONLY = 7;

    /**
     * Codes equal slots, from authorityNormal at 0 to privateOwnerOnly at 7.
     */
    public static final EPostAuthority authorityNormal = new EPostAuthority(0, _E_AUTHORITY_NORMAL, "E_AUTHORITY_NORMAL");
    public static final EPostAuthority preventDel = new EPostAuthority(1, _E_PREVENT_DEL, "E_PREVENT_DEL");
    public static final EPostAuthority postLock = new EPostAuthority(2, _E_POST_LOCK, "E_POST_LOCK");
    public static final EPostAuthority recordDel = new EPostAuthority(3, _E_RECORD_DEL, "E_RECORD_DEL");
    public static final EPostAuthority postAudit = new EPostAuthority(4, _E_POST_AUDIT, "E_POST_AUDIT");
    public static final EPostAuthority postNotRecomm = new EPostAuthority(5, _E_POST_NOTRECOMM, "E_POST_NOTRECOMM");
    public static final EPostAuthority privateReply = new EPostAuthority(6, _E_PRIVATE_REPLY, "E_PRIVATE_REPLY");
    /**
     * Adding a kind means using slot 8 and raising the array length to 9.
     */
    public static final EPostAuthority privateOwnerOnly = new EPostAuthority(7, _E_PRIVATE_OWNER_ONLY, "E_PRIVATE_OWNER_ONLY");
}
