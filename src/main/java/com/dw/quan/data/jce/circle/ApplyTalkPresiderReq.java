/*
 * Carries a request to become a talk presider, made of a session, a talk id, applicant base info,
 * a community string and a list of proof picture URLs. Tags 0 and 1 are written unconditionally
 * and read as required. Tags 2 to 4 are written only when non-null and read as optional, so a
 * sender may leave any of them out. The static default objects are type templates for readFrom.
 * display and displaySimple walk the same five fields in tag order.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

// 申请讲座主持人请求
public final class ApplyTalkPresiderReq extends JceStruct implements Cloneable {

    /**
     * Type template for the required session at tag 0.
     */
    static UserSession sessionDefault = new UserSession();
    public UserSession session = null;
    public String talkId = "";
    /**
     * Type template for the optional base info at tag 2.
     */
    static ApplyBaseInfo applyBaseInfoDefault = new ApplyBaseInfo();
    public ApplyBaseInfo applyBaseInfo = null;
    public String community = "";
    /**
     * Type template for the list at tag 4; the reader needs a sample to learn the element type.
     */
    static ArrayList<String> provePicsDefault=new ArrayList<String>();
    static {
        // The single empty string gives the template one element of type String, which is what
        // lets the reader decode the list's items as strings.
        provePicsDefault.add("");
    }
    public ArrayList<String> provePics = null; // 证明图片列表

    public ApplyTalkPresiderReq() {
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) return false;

        ApplyTalkPresiderReq that = (ApplyTalkPresiderReq) o;
        return JceUtil.equals(this.session, that.session)
                && JceUtil.equals(this.talkId, that.talkId)
                && JceUtil.equals(this.applyBaseInfo, that.applyBaseInfo)
                && JceUtil.equals(this.community, that.community)
                && JceUtil.equals(this.provePics, that.provePics);

    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public java.lang.Object clone() {
        java.lang.Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false; // impossible
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.session, 0);
        _os.write(this.talkId, 1);
        // The null checks keep absent optional fields off the wire; readFrom treats tags 2 to 4 as
        // optional, so they still decode.
        if (this.applyBaseInfo != null) {
            _os.write(this.applyBaseInfo, 2);
        }
        if (this.community != null) {
            _os.write(this.community, 3);
        }
        if (this.provePics != null) {
            _os.write(this.provePics, 4);
        }
    }


    public void readFrom(JceInputStream _is) {
        this.session = (UserSession) _is.read(sessionDefault, 0, true);
        this.talkId = _is.readString(1, true);
        this.applyBaseInfo = (ApplyBaseInfo) _is.read(applyBaseInfoDefault, 2, false);
        this.community = _is.readString(3, false);
        // The cast is unchecked because the reader returns a plain object built from the generic
        // template.
        this.provePics = (ArrayList<String>) _is.read(provePicsDefault, 4, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(session, "session");
        _ds.display(talkId, "talkId");
        _ds.display(applyBaseInfo, "applyBaseInfo");
        _ds.display(community, "community");
        _ds.display(provePics, "provePics");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(session, true);
        // Every field but provePics passes true as the flag; the last one passes false.
        _ds.displaySimple(talkId, true);
        _ds.displaySimple(applyBaseInfo, true);
        _ds.displaySimple(community, true);
        _ds.displaySimple(provePics, false);
    }

}
