/*
 * Carries a list of CircleDetailItem and a boolean flag, writing them under Jce tags 0 and 1 and
 * reading both back as required tags. The static one-element list _cache_vBizList is the template
 * that tells the decoder to build CircleDetailItem elements. equals compares the two fields, and
 * the display methods print the list and the flag.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetBusinessCircleListRsp
    extends JceStruct
    implements Cloneable
{

    public GetBusinessCircleListRsp(){
        vBizList = null;
        // bEnd starts true rather than false; readFrom always overwrites it because tag 1 is
        // required.
        bEnd = true;
    }

    public boolean equals(Object obj){
        if(obj == null)
            return false;
        GetBusinessCircleListRsp getbusinesscirclelistrsp = (GetBusinessCircleListRsp)obj;
        return JceUtil.equals(vBizList, getbusinesscirclelistrsp.vBizList) && JceUtil.equals(bEnd, getbusinesscirclelistrsp.bEnd);
    }

    public int hashCode(){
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

    public Object clone(){
        Object obj = null;
        try
        {
            // The shallow copy from Object.clone shares the vBizList list, so changes to its items
            // show in both objects.
            obj = super.clone();
        }
        catch(CloneNotSupportedException clonenotsupportedexception)
        {
            assert false;
        }
        return obj;
    }

    public void writeTo(JceOutputStream jceoutputstream){
        jceoutputstream.write(vBizList, 0);
        jceoutputstream.write(bEnd, 1);
    }

    @SuppressWarnings("unchecked")
    public void readFrom(JceInputStream jceinputstream){
        // The cached list tells the stream to decode CircleDetailItem elements, and the decoded
        // list replaces vBizList.
        vBizList = (ArrayList<CircleDetailItem>)jceinputstream.read(_cache_vBizList, 0, true);
        bEnd = jceinputstream.read(bEnd, 1, true);
    }

    public void display(StringBuilder stringbuilder, int i){
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(vBizList, "vBizList");
        jcedisplayer.display(bEnd, "bEnd");
    }

    public void displaySimple(StringBuilder stringbuilder, int i){
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.displaySimple(vBizList, true);
        jcedisplayer.displaySimple(bEnd, false);
    }

    static ArrayList<CircleDetailItem> _cache_vBizList;
    static 
    {
        // The single default CircleDetailItem fixes the element type for decoding; the list is
        // built once when the class loads.
        _cache_vBizList = new ArrayList<CircleDetailItem>();
        CircleDetailItem bossdetailitem = new CircleDetailItem();
        _cache_vBizList.add(bossdetailitem);
    }

    public ArrayList<CircleDetailItem> vBizList;
    public boolean bEnd;

}
