/*
 * Pair of lists, navigation entries and popups, exchanged in JCE tag format. Both tags are
 * optional: writeTo skips a null list, and readFrom accepts a message with either or both missing.
 * The static lists exist only to tell the stream which element type to decode.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class CircleComponentSet extends JceStruct implements Cloneable {

    /**
     * Each prototype list holds exactly one element, added in the static block, because the stream
     * learns the element type from that sample entry.
     */
    static ArrayList<NavigationInfo> cache_vNavigation;
    static ArrayList<PopupInfo> cache_vPopupList;

    public ArrayList<NavigationInfo> vNavigation = null;

    /**
     * Filled from tag 1, whose prototype is cache_vPopupList despite the different name.
     */
    public ArrayList<PopupInfo> vPopupInfo = null;

    public CircleComponentSet() {

    }

    
    public boolean equals(Object o)
    {
        if( null==o )
        {
            return false;
        }

        CircleComponentSet other = (CircleComponentSet)o;
        return ( JceUtil.equals(this.vNavigation, other.vNavigation) &&
                 JceUtil.equals(this.vPopupInfo, other.vPopupInfo) );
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
        catch(CloneNotSupportedException ex)
        {
            assert false; // impossible
        }

        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        if( null != this.vNavigation )
        {
            _os.write(this.vNavigation, 0);
        }
        if( null != this.vPopupInfo )
        {
            _os.write(this.vPopupInfo, 1);
        }
    }

    /**
     * Runs once at class load, before any readFrom, so the prototypes are populated by the time a
     * decode uses them.
     */
    static
    {
        cache_vNavigation = new ArrayList<NavigationInfo>();   
        NavigationInfo _tmp_0 = new NavigationInfo();
        cache_vNavigation.add(_tmp_0);

        cache_vPopupList = new ArrayList<PopupInfo>();
        cache_vPopupList.add(new PopupInfo());
    }

    public void readFrom(JceInputStream _is)
    {
        this.vNavigation = (ArrayList<NavigationInfo>) _is.read(cache_vNavigation, 0, false);
        this.vPopupInfo = (ArrayList<PopupInfo>) _is.read(cache_vPopupList, 1, false);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vNavigation, "vNavigation");
        _ds.display(this.vPopupInfo, "vPopupInfo");
    }

    public void displaySimple(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.vNavigation, true);
        // false on the last field ends the line without a separator.
        _ds.displaySimple(this.vPopupInfo, false);
    }

}
