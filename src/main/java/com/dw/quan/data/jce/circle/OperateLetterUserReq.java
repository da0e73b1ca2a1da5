/*
 * Asks for an operation, coded in eOperateType, on a list of letter partners given as UserAccount
 * entries, on behalf of the session holder. All three fields are written unconditionally at tags 0
 * to 2, and all three are required on read, so no part of this request is optional on the wire.
 * The static templates tell readFrom to build a UserSession for tag 0 and a list of UserAccount
 * for tag 1.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class OperateLetterUserReq  extends JceStruct
    implements Cloneable
{

    public OperateLetterUserReq()
    {
        stSession = null;
        vPartnerList = null;
        // eOperateType starts at the unknown operation's value, so a request whose type was never
        // set carries that code.
        eOperateType = ELetterUserOperateType.letterUserUnknown.getValue();
    }

    public boolean equals(Object obj)
    {
        boolean flag = false;
        if(obj != null)
        {
            OperateLetterUserReq operateletteruserreq = (OperateLetterUserReq)obj;
            if(JceUtil.equals(stSession, operateletteruserreq.stSession) && JceUtil.equals(vPartnerList, operateletteruserreq.vPartnerList) && JceUtil.equals(eOperateType, operateletteruserreq.eOperateType))
                flag = true;
        }
        return flag;
    }

    public int hashCode()
    {
        int i;
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(Exception exception1)
        {
            exception1.printStackTrace();
        }
        i = 0;
        return i;
    }

    public Object clone()
    {
        Object obj = null;
        try
        {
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
        jceoutputstream.write(stSession, 0);
        jceoutputstream.write(vPartnerList, 1);
        jceoutputstream.write(eOperateType, 2);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        stSession = (UserSession)jceinputstream.read(sessionTemplate, 0, true);
        // The list decodes using the element type of partnerListTemplate's single UserAccount, and
        // the raw ArrayList cast restores it as a list of UserAccount.
        vPartnerList = (ArrayList)jceinputstream.read(partnerListTemplate, 1, true);
        // Tag 2 is required too, so a stream that ends after the partner list fails rather than
        // keeping the unknown default.
        eOperateType = jceinputstream.read(eOperateType, 2, true);
    }

    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(stSession, "stSession");
        jcedisplayer.display(vPartnerList, "vPartnerList");
        jcedisplayer.display(eOperateType, "eOperateType");
    }

    public void displaySimple(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.displaySimple(stSession, true);
        jcedisplayer.displaySimple(vPartnerList, true);
        jcedisplayer.displaySimple(eOperateType, false);
    }

    static 
    {
        sessionTemplate = new UserSession();
        // One empty UserAccount is enough for the decoder to infer the element type; the list is
        // built once and shared by every readFrom call.
        partnerListTemplate = new ArrayList<>();
        UserAccount useraccount = new UserAccount();
        OperateLetterUserReq.partnerListTemplate.add(useraccount);
        defaultInt = 0;
    }

    public UserSession stSession;
    public ArrayList<UserAccount> vPartnerList;
    public int eOperateType;
    static UserSession sessionTemplate;
    static ArrayList<UserAccount> partnerListTemplate;
    static int defaultInt;
}
