/*
 * Carries an error code, a list of UserInfo, circle name and image strings, a member total, an
 * active flag and a role code, and converts them to and from the Jce tagged binary format. The
 * constructor fills defaults, writeTo emits the seven fields under tags 0 to 6, and readFrom reads
 * them back by the same tags, with tags 0 to 4 required and tags 5 and 6 optional. The static list
 * _cache_vUser tells the decoder which element type to build for vUser, and display and
 * displaySimple print the fields for logs.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetApplyCircleMemberRsp
    extends JceStruct
    implements Cloneable
{

    public GetApplyCircleMemberRsp(){
        iErrCode = 0;
        vUser = null;
        sCircleName = "";
        sCircleImage = "";
        lTotalMember = 0L;
        bHasActive = false;
        // The role defaults to the UNKNOWN value of ECircleUserRole, and it keeps that value if
        // readFrom runs on a freshly constructed object and the message has no tag 6.
        eUserRole = ECircleUserRole.UNKNOWN.getValue();
    }

    public boolean equals(Object obj){
        if(obj == null)
            return false;
        GetApplyCircleMemberRsp getapplycirclememberrsp = (GetApplyCircleMemberRsp)obj;
        // Compares all seven fields one by one through JceUtil.equals, so the vUser lists must
        // hold equal UserInfo elements in the same order.
        return JceUtil.equals(iErrCode, getapplycirclememberrsp.iErrCode) && JceUtil.equals(vUser, getapplycirclememberrsp.vUser) && JceUtil.equals(sCircleName, getapplycirclememberrsp.sCircleName) && JceUtil.equals(sCircleImage, getapplycirclememberrsp.sCircleImage) && JceUtil.equals(lTotalMember, getapplycirclememberrsp.lTotalMember) && JceUtil.equals(bHasActive, getapplycirclememberrsp.bHasActive) && JceUtil.equals(eUserRole, getapplycirclememberrsp.eUserRole);
    }

    /**
     * Every instance hashes to 0; the exception is created and caught only so that a stack trace
     * is printed each time this runs.
     */
    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        return 0;
    }

    public Object clone()
    {
        Object obj = null;
        try
        {
            // Object.clone makes a shallow copy, so the copy shares the same vUser list and
            // UserInfo objects with this instance.
            obj = super.clone();
        }
        catch(CloneNotSupportedException clonenotsupportedexception)
        {
            assert false;
        }
        return obj;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        // The tag numbers here must match the ones in readFrom, or data written by one side will
        // not decode on the other.
        jceoutputstream.write(iErrCode, 0);
        jceoutputstream.write(vUser, 1);
        jceoutputstream.write(sCircleName, 2);
        jceoutputstream.write(sCircleImage, 3);
        jceoutputstream.write(lTotalMember, 4);
        jceoutputstream.write(bHasActive, 5);
        jceoutputstream.write(eUserRole, 6);
    }

    @SuppressWarnings("unchecked")
    public void readFrom(JceInputStream jceinputstream)
    {
        iErrCode = jceinputstream.read(iErrCode, 0, true);
        // The one-element list _cache_vUser is passed only to tell the stream to decode a list of
        // UserInfo; the result is then cast back to the typed list.
        vUser = (ArrayList<UserInfo>)jceinputstream.read(_cache_vUser, 1, true);
        sCircleName = jceinputstream.readString(2, true);
        sCircleImage = jceinputstream.readString(3, true);
        lTotalMember = jceinputstream.read(lTotalMember, 4, true);
        // Tags 5 and 6 are optional: when a tag is absent, read returns the value passed in, so
        // the field keeps whatever it held before the call.
        bHasActive = jceinputstream.read(bHasActive, 5, false);
        eUserRole = jceinputstream.read(eUserRole, 6, false);
    }

    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(iErrCode, "iErrCode");
        jcedisplayer.display(vUser, "vUser");
        jcedisplayer.display(sCircleName, "sCircleName");
        jcedisplayer.display(sCircleImage, "sCircleImage");
        jcedisplayer.display(lTotalMember, "lTotalMember");
        jcedisplayer.display(bHasActive, "bHasActive");
        jcedisplayer.display(eUserRole, "eUserRole");
    }

    public void displaySimple(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        // Passing true after every field except the last asks the displayer to add a separator
        // after that field.
        jcedisplayer.displaySimple(iErrCode, true);
        jcedisplayer.displaySimple(vUser, true);
        jcedisplayer.displaySimple(sCircleName, true);
        jcedisplayer.displaySimple(sCircleImage, true);
        jcedisplayer.displaySimple(lTotalMember, true);
        jcedisplayer.displaySimple(bHasActive, true);
        jcedisplayer.displaySimple(eUserRole, false);
    }

    static ArrayList<UserInfo> _cache_vUser;
    static int _cache_eUserRole;
    /**
     * Runs once when the class loads, and every decode shares the result; the single default
     * UserInfo only fixes the element type.
     */
    static 
    {
        _cache_vUser = new ArrayList<UserInfo>();
        UserInfo userinfo = new UserInfo();
        _cache_vUser.add(userinfo);
        _cache_eUserRole = 0;
    }

    public int iErrCode;
    public ArrayList<UserInfo> vUser;
    public String sCircleName;
    public String sCircleImage;
    public long lTotalMember;
    public boolean bHasActive;
    public int eUserRole;

}
