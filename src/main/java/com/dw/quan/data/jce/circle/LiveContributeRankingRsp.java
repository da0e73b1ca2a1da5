/*
 * Holds a contribution ranking list and three counters, and converts them to and from the Jce
 * tagged binary format. writeTo and readFrom share tags 0 to 3, and readFrom treats every tag as
 * required. display renders the fields with their names; displaySimple renders them as one
 * delimited line.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class LiveContributeRankingRsp extends JceStruct implements Cloneable {
    /**
     * Template list for readFrom. The static block puts one ContributeRankingItem in it so the
     * reader knows which element type to build for each entry.
     */
    static ArrayList<ContributeRankingItem> cache_vItems;
    public ArrayList<ContributeRankingItem> vItems = null;
    public int iTotalContributeCount = 0;
    public int iMyRankingPosition = 0;
    public int iMyContributeCount = 0;

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        // A non-null argument is cast to this class, so callers must pass a
        // LiveContributeRankingRsp. All four fields must match through JceUtil.equals.
        LiveContributeRankingRsp other = (LiveContributeRankingRsp) o;
        if (JceUtil.equals(this.vItems, other.vItems) && JceUtil.equals(this.iTotalContributeCount, other.iTotalContributeCount) && JceUtil.equals(this.iMyRankingPosition, other.iMyRankingPosition) && JceUtil.equals(this.iMyContributeCount, other.iMyContributeCount)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Returns 0 for every instance, after printing the stack trace of an exception raised and
        // caught right here.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        try {
            // Object.clone makes a shallow copy, so the clone shares the same vItems list with the
            // original.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.vItems, 0);
        _os.write(this.iTotalContributeCount, 1);
        _os.write(this.iMyRankingPosition, 2);
        _os.write(this.iMyContributeCount, 3);
    }

    static {
        ArrayList<ContributeRankingItem> arrayList = new ArrayList<>();
        cache_vItems = arrayList;
        arrayList.add(new ContributeRankingItem());
    }

    public void readFrom(JceInputStream _is) {
        // Decodes a list shaped after cache_vItems and replaces vItems. The true flags make each
        // of the four tags required.
        this.vItems = (ArrayList) _is.read(cache_vItems, 0, true);
        this.iTotalContributeCount = _is.read(this.iTotalContributeCount, 1, true);
        this.iMyRankingPosition = _is.read(this.iMyRankingPosition, 2, true);
        this.iMyContributeCount = _is.read(this.iMyContributeCount, 3, true);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vItems, "vItems");
        _ds.display(this.iTotalContributeCount, "iTotalContributeCount");
        _ds.display(this.iMyRankingPosition, "iMyRankingPosition");
        _ds.display(this.iMyContributeCount, "iMyContributeCount");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.vItems, true);
        _ds.displaySimple(this.iTotalContributeCount, true);
        _ds.displaySimple(this.iMyRankingPosition, true);
        // The last field passes false so that no separator follows it.
        _ds.displaySimple(this.iMyContributeCount, false);
    }
}
