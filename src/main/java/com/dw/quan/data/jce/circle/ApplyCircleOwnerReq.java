/*
 * Wraps a user session and an ApplyCircleAdminInfo record into one request and converts it to and
 * from JCE tagged form. writeTo writes the session as tag 0 and the record as tag 1. readFrom
 * decodes both as required nested structs through the static templates. The record carries its own
 * optional tag 8, so this request can hold a record with or without a certification.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class ApplyCircleOwnerReq extends JceStruct implements Cloneable
{
    static UserSession sessionTemplate = new UserSession();
    /**
     * Shared prototype for decoding tag 1; readFrom assigns the decoded record to stApplyInfo,
     * leaving this field as it was.
     */
    static ApplyCircleAdminInfo applyInfoTemplate = new ApplyCircleAdminInfo();

    public UserSession stSession = null;

    public ApplyCircleAdminInfo stApplyInfo = null;

    public boolean equals(Object o)
    {
        if (o == null)
            return false;
        ApplyCircleOwnerReq oThis = (ApplyCircleOwnerReq) o;
        // Equality needs both the session and the record to compare equal through JceUtil.
        return ((JceUtil.equals(this.stSession, oThis.stSession)) && (JceUtil.equals(this.stApplyInfo,
                oThis.stApplyInfo)));
    }

    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            assert false; // 不会走到这里
        }
        return o;
    }

    /**
     * Tag numbers and order mirror readFrom; changing either would break decoding on the receiving
     * side.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.stSession, 0);
        _os.write(this.stApplyInfo, 1);
    }

    public void readFrom(JceInputStream _is)
    {
        this.stSession = ((UserSession) _is.read(sessionTemplate, 0, true));
        // The cast holds because the stream builds the record from the ApplyCircleAdminInfo
        // template.
        this.stApplyInfo = ((ApplyCircleAdminInfo) _is.read(applyInfoTemplate, 1, true));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.stSession, "stSession");

        _ds.display(this.stApplyInfo, "stApplyInfo");
    }

    public void displaySimple(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.stSession, true);

        _ds.displaySimple(this.stApplyInfo, false);
    }
}
