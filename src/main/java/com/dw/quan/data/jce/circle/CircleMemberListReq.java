/*
 * Asks for one page of a circle's members: session and circle id plus a start index and count,
 * sent as JCE tags 0 to 3. writeTo always writes all four; readFrom requires the session and id
 * and treats start and count as optional.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CircleMemberListReq extends JceStruct implements Cloneable {
    /**
     * 用户session信息
     */
    public UserSession stSession = null;
    /**
     * 圈子id
     */
    public String sCircleId = "";
    /**
     * 起始下标,索引从0开始
     */
    public int iStart = 0;
    /**
     * 需要圈内成员总数
     */
    public int iCount = 20;

    public CircleMemberListReq() {
    }

    /**
     * Reader template for tag 0; only its type is used to build the decoded session.
     */
    static UserSession defaultSession = new UserSession();

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        CircleMemberListReq t = (CircleMemberListReq) o;
        return (JceUtil.equals(this.stSession, t.stSession)
                && JceUtil.equals(this.sCircleId, t.sCircleId)
                && JceUtil.equals(this.iStart, t.iStart)
                && JceUtil.equals(this.iCount, t.iCount));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Object.clone copies shallowly, so the clone shares stSession with the source.
     */
    @Override
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(stSession, 0);
        _os.write(sCircleId, 1);
        _os.write(iStart, 2);
        _os.write(iCount, 3);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Input lacking tag 0 or 1 makes the stream throw.
        this.stSession = (UserSession) _is.read(defaultSession, 0, true);
        this.sCircleId = _is.readString(1, true);
        // Absent optional tags keep the current values: a new request decoded from a stream
        // without tags 2 and 3 keeps iStart 0 and iCount 20.
        this.iStart = (int) _is.read(iStart, 2, false);
        this.iCount = (int) _is.read(iCount, 3, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(stSession, "stSession");
        _ds.display(sCircleId, "sCircleId");
        _ds.display(iStart, "iStart");
        _ds.display(iCount, "iCount");
    }

    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(stSession, true);
        _ds.displaySimple(sCircleId, true);
        _ds.displaySimple(iStart, true);
        // The last field passes false so no separator follows iCount.
        _ds.displaySimple(iCount, false);
    }
}
