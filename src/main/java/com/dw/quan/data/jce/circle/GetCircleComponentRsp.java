/*
 * Carries two lists, one of NavigationInfo items and one of PopupInfo items, and treats both as
 * optional on the wire. writeTo emits each list under tag 0 or 1 only when it is non-null.
 * readFrom reads both tags with the required flag off, so either may be absent. The static
 * one-element lists built at class load serve as decode templates for the two element types.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetCircleComponentRsp
    extends JceStruct
    implements Cloneable
{

    public GetCircleComponentRsp()
    {
        vNavigation = null;
        // Both lists start null, and on a fresh instance writeTo leaves both tags out.
        vPopupInfo = null;
    }

    public boolean equals(Object obj)
    {
        if(obj == null)
        {
            return false;
        } else
        {
            GetCircleComponentRsp getcirclecomponentrsp = (GetCircleComponentRsp)obj;
            return JceUtil.equals(vNavigation, getcirclecomponentrsp.vNavigation) && JceUtil.equals(vPopupInfo, getcirclecomponentrsp.vPopupInfo);
        }
    }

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
        // The null checks let a response without one of the lists be encoded with that tag
        // missing, which readFrom accepts; for example, with only vPopupInfo set, the output holds
        // tag 1 alone.
        if(vNavigation != null)
            jceoutputstream.write(vNavigation, 0);
        if(vPopupInfo != null)
            jceoutputstream.write(vPopupInfo, 1);
    }

    @SuppressWarnings("unchecked")
    public void readFrom(JceInputStream jceinputstream)
    {
        // With the required flag false, a missing tag does not stop decoding, and the cached lists
        // only tell the stream which element type to build.
        vNavigation = (ArrayList<NavigationInfo>)jceinputstream.read(_cache_vNavigation, 0, false);
        vPopupInfo = (ArrayList<PopupInfo>)jceinputstream.read(_cache_vPopupInfo, 1, false);
    }

    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(vNavigation, "vNavigation");
        jcedisplayer.display(vPopupInfo, "vPopupInfo");
    }

    public void displaySimple(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.displaySimple(vNavigation, true);
        jcedisplayer.displaySimple(vPopupInfo, false);
    }

    static ArrayList<NavigationInfo> _cache_vNavigation;
    static ArrayList<PopupInfo> _cache_vPopupInfo;
    static 
    {
        // Each template list holds one default element that fixes its element type; both lists are
        // built once and shared by every decode.
        _cache_vNavigation = new ArrayList<NavigationInfo>();
        NavigationInfo navigationinfo = new NavigationInfo();
        _cache_vNavigation.add(navigationinfo);
        _cache_vPopupInfo = new ArrayList<PopupInfo>();
        PopupInfo popupinfo = new PopupInfo();
        _cache_vPopupInfo.add(popupinfo);
    }

    public ArrayList<NavigationInfo> vNavigation;
    public ArrayList<PopupInfo> vPopupInfo;

}
