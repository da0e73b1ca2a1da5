/*
 * Named group of circle detail items, such as one category in a listing, encoded in JCE tag
 * format. Both fields are optional on the wire. writeTo leaves out either one when null, and
 * readFrom decodes the item list using a one-element prototype list built in the static block. The
 * getters give read access to the decoded fields.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class CircleDetailCategory extends JceStruct implements Cloneable
{

    /**
     * Holds a single sample CircleDetailItem so the stream knows each list entry is that struct
     * type.
     */
    static ArrayList<CircleDetailItem> cache_vItems;

    /**
     * 分类名
     */
    public String sCategoryName = "";

    /**
     * 圈子详情列表
     */
    public ArrayList<CircleDetailItem> vItems = null;

    public CircleDetailCategory()
    {

    }

    /**
     * 获得分类名
     */
    public String getCategoryName()
    {
        return sCategoryName;
    }

    /**
     * 获得圈子详情列表
     */
    public ArrayList<CircleDetailItem> getItems()
    {
        // Returns the field itself, so changes a caller makes to the list are seen by this object
        // and by a later writeTo.
        return vItems;
    }

    public boolean equals(Object o)
    {
        if (null == o)
        {
            return false;
        }

        CircleDetailCategory other = (CircleDetailCategory) o;
        return (JceUtil.equals(this.sCategoryName, other.sCategoryName) && JceUtil.equals(this.vItems, other.vItems));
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
            assert false; // impossible
        }

        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        // sCategoryName starts as an empty string, which is still written; only null drops tag 0.
        if (null != this.sCategoryName)
        {
            _os.write(this.sCategoryName, 0);
        }
        if (null != this.vItems)
        {
            _os.write(this.vItems, 1);
        }
    }

    /**
     * Runs once at class load, so cache_vItems is filled before any readFrom needs it.
     */
    static
    {
        cache_vItems = new ArrayList<CircleDetailItem>();
        CircleDetailItem _tmp_0 = new CircleDetailItem();
        cache_vItems.add(_tmp_0);
    }

    public void readFrom(JceInputStream _is)
    {
        this.sCategoryName = _is.readString(0, false);
        this.vItems = (ArrayList<CircleDetailItem>) _is.read(cache_vItems, 1, false);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sCategoryName, "sCategoryName");
        _ds.display(this.vItems, "vItems");
    }

    public void displaySimple(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.sCategoryName, true);
        _ds.displaySimple(this.vItems, false);
    }

}
