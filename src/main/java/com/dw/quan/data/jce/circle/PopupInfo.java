/*
 * Describes a popup by a type code, a list of MsgParam values and an icon string, encoded as JCE
 * tags 0 to 2. Every tag is optional on read. writeTo omits the list and the icon when they are
 * null. The static template supplies one empty MsgParam so the decoder knows the list's element
 * type.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class PopupInfo extends JceStruct
    implements Cloneable
{

    public PopupInfo()
    {
        eType = 0;
        vMsgParam = null;
        sIcon = "";
    }

    public boolean equals(Object obj)
    {
        boolean flag = false;
        if(obj != null)
        {
            PopupInfo popupinfo = (PopupInfo)obj;
            if(JceUtil.equals(eType, popupinfo.eType) && JceUtil.equals(vMsgParam, popupinfo.vMsgParam) && JceUtil.equals(sIcon, popupinfo.sIcon))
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
        jceoutputstream.write(eType, 0);
        // vMsgParam starts as null, so a fresh popup writes only eType and sIcon.
        if(vMsgParam != null)
            jceoutputstream.write(vMsgParam, 1);
        if(sIcon != null)
            jceoutputstream.write(sIcon, 2);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        // Tag 0 is optional here, so eType keeps its existing value when the stream lacks it
        // instead of failing.
        eType = jceinputstream.read(eType, 0, false);
        // The raw ArrayList cast restores the list whose element type comes from
        // msgParamListTemplate.
        vMsgParam = (ArrayList)jceinputstream.read(msgParamListTemplate, 1, false);
        sIcon = jceinputstream.readString(2, false);
    }

    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(eType, "eType");
        jcedisplayer.display(vMsgParam, "vMsgParam");
        jcedisplayer.display(sIcon, "sIcon");
    }

    public void displaySimple(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.displaySimple(eType, true);
        jcedisplayer.displaySimple(vMsgParam, true);
        jcedisplayer.displaySimple(sIcon, false);
    }

    static 
    {
        defaultInt = 0;
        // The lone MsgParam element only fixes the element type for tag 1 and is shared across
        // decodes.
        msgParamListTemplate = new ArrayList<>();
        MsgParam msgparam = new MsgParam();
        PopupInfo.msgParamListTemplate.add(msgparam);
    }

    public int eType;
    public ArrayList<MsgParam> vMsgParam;
    public String sIcon;
    static int defaultInt;
    static ArrayList<MsgParam> msgParamListTemplate;
}
