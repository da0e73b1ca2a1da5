/*
 * Four letter-user operation kinds as constant objects, each carrying an int value for getValue
 * and a name for toString. Construction happens only in this class, and each instance writes
 * itself into instances at its slot during class initialization.
 */
package com.dw.quan.data.jce.circle;

import java.io.Serializable;

public final class ELetterUserOperateType implements Serializable
{
    /**
     * index must lie in 0 to 3 to fit instances; value and name are kept exactly as given.
     */
    private ELetterUserOperateType(int index, int value, String name)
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
     * Placed before the constants because static initializers run from top to bottom.
     */
    private static ELetterUserOperateType[] instances = new ELetterUserOperateType[4];
    
    public static final int _E_LETTER_USER_UNKNOWN = 0;
    public static final int _E_LETTER_USER_SHIELD_SET = 1;
    public static final int _E_LETTER_USER_SHIELD_CANCEL = 2;
    public static final int _E_LETTER_USER_DELETE = 3;

    /**
     * Values 0 to 3 match slots 0 to 3, with letterUserUnknown taking 0.
     */
    public static final ELetterUserOperateType letterUserUnknown = new ELetterUserOperateType(0, _E_LETTER_USER_UNKNOWN, "E_LETTER_USER_UNKNOWN");
    public static final ELetterUserOperateType letterUserShieldSet = new ELetterUserOperateType(1, _E_LETTER_USER_SHIELD_SET, "E_LETTER_USER_SHIELD_SET");
    public static final ELetterUserOperateType letterUserShieldCancel = new ELetterUserOperateType(2, _E_LETTER_USER_SHIELD_CANCEL, "E_LETTER_USER_SHIELD_CANCEL");
    public static final ELetterUserOperateType letterUserDelete = new ELetterUserOperateType(3, _E_LETTER_USER_DELETE, "E_LETTER_USER_DELETE");
}
