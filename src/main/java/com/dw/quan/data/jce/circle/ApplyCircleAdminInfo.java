/*
 * Describes one application record as nine fields, eight required and one optional certification
 * string, and converts it to and from JCE tagged form under tags 0 to 8. Tags 0 to 7 are required
 * in readFrom. Tag 8 is optional on both sides: writeTo skips it when sCertification is null, and
 * readFrom reads it with required set to false. The request structs in this package that embed
 * this record decode it through their own shared template instance.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class ApplyCircleAdminInfo extends JceStruct implements Cloneable
{
    public String sCircleId = "";

    public String sCircleName = "";

    public String sQQ = "";

    public int iAge = 0;

    public String sCareer = "";

    public String sOnlineHour = "";

    public String sExperience = "";

    public String sAdvice = "";

    /**
     * Unlike the other strings, this one may be left null; writeTo then omits tag 8 and readFrom
     * still accepts the stream.
     */
    public String sCertification = "";

    public boolean equals(Object o)
    {
        if (o == null)
            return false;
        ApplyCircleAdminInfo oThis = (ApplyCircleAdminInfo) o;
        // Compares all nine fields in tag order, including the optional certification string.
        return ((JceUtil.equals(this.sCircleId, oThis.sCircleId))
                && (JceUtil.equals(this.sCircleName, oThis.sCircleName)) && (JceUtil.equals(this.sQQ, oThis.sQQ))
                && (JceUtil.equals(this.iAge, oThis.iAge)) && (JceUtil.equals(this.sCareer, oThis.sCareer))
                && (JceUtil.equals(this.sOnlineHour, oThis.sOnlineHour))
                && (JceUtil.equals(this.sExperience, oThis.sExperience))
                && (JceUtil.equals(this.sAdvice, oThis.sAdvice)) && (JceUtil.equals(this.sCertification,
                oThis.sCertification)));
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

    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.sCircleId, 0);
        _os.write(this.sCircleName, 1);
        _os.write(this.sQQ, 2);
        // iAge is the only int in the record, written under tag 3 between the strings; readFrom
        // must read it with the int overload at the same position.
        _os.write(this.iAge, 3);
        _os.write(this.sCareer, 4);
        _os.write(this.sOnlineHour, 5);
        _os.write(this.sExperience, 6);
        _os.write(this.sAdvice, 7);
        // Example: with sCertification null the stream holds tags 0 to 7 only, and a reader of
        // this class still succeeds because tag 8 is optional there.
        if(this.sCertification != null) {
            _os.write(this.sCertification, 8);
        }
    }

    public void readFrom(JceInputStream _is)
    {
        this.sCircleId = _is.readString(0, true);
        this.sCircleName = _is.readString(1, true);
        this.sQQ = _is.readString(2, true);
        // The current value 0 is passed only to select the int overload; the required decoded age
        // then replaces it.
        this.iAge = _is.read(this.iAge, 3, true);
        this.sCareer = _is.readString(4, true);
        this.sOnlineHour = _is.readString(5, true);
        this.sExperience = _is.readString(6, true);
        this.sAdvice = _is.readString(7, true);
        // required is false here to match the null check in writeTo; setting it to true would
        // reject records written without a certification.
        this.sCertification = _is.readString(8, false);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sCircleId, "sCircleId");
        _ds.display(this.sCircleName, "sCircleName");
        _ds.display(this.sQQ, "sQQ");
        _ds.display(this.iAge, "iAge");
        _ds.display(this.sCareer, "sCareer");
        _ds.display(this.sOnlineHour, "sOnlineHour");
        _ds.display(this.sExperience, "sExperience");
        _ds.display(this.sAdvice, "sAdvice");
        _ds.display(this.sCertification, "sCertification");
    }

    public void displaySimple(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.sCircleId, true);
        _ds.displaySimple(this.sCircleName, true);
        _ds.displaySimple(this.sQQ, true);
        _ds.displaySimple(this.iAge, true);
        _ds.displaySimple(this.sCareer, true);
        _ds.displaySimple(this.sOnlineHour, true);
        _ds.displaySimple(this.sExperience, true);
        _ds.displaySimple(this.sAdvice, true);
        // Only the certification passes false, so the compact line ends after it with no trailing
        // separator.
        _ds.displaySimple(this.sCertification, false);
    }
}
