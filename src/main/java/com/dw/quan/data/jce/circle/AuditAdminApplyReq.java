/*
 * Carries an administrator's audit decision on an application as a JCE struct, made of a session
 * at tag 0, a circle id at tag 1, the applicant's account at tag 2 and an audit status int at tag
 * 3. writeTo emits all four tags with no null checks. readFrom reads all four as required, so a
 * stream lacking any of them is rejected. The two static struct objects are templates that tell
 * the reader which types to build at tags 0 and 2.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

// 审核管理员申请请求
public final class AuditAdminApplyReq extends JceStruct implements Cloneable {

    /**
     * Template for decoding the session at tag 0.
     */
    static UserSession sessionDefault = new UserSession();
    /**
     * Template for decoding the applicant account at tag 2.
     */
    static UserAccount applicantDefault = new UserAccount();
    static int defaultValue = 0;
    public UserSession stSession = null;
    public String sCircleId = ""; // 所属圈子id
    public UserAccount stApplicant = null; // 申请人
    public int eStatus = 0; // 审核结果

    public AuditAdminApplyReq() {
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) return false;

        AuditAdminApplyReq that = (AuditAdminApplyReq) o;
        return JceUtil.equals(this.stSession, that.stSession)
                && JceUtil.equals(this.sCircleId, that.sCircleId)
                && JceUtil.equals(this.stApplicant, that.stApplicant)
                && JceUtil.equals(this.eStatus, that.eStatus);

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
        _os.write(this.stSession, 0);
        _os.write(this.sCircleId, 1);
        // The applicant is written unconditionally, which matches the required read at tag 2.
        _os.write(this.stApplicant, 2);
        _os.write(this.eStatus, 3);
    }


    public void readFrom(JceInputStream _is) {
        this.stSession = (UserSession) _is.read(sessionDefault, 0, true);
        this.sCircleId = _is.readString(1, true);
        this.stApplicant = (UserAccount) _is.read(applicantDefault, 2, true);
        // The current eStatus is passed as the default for the required int read at tag 3.
        this.eStatus = _is.read(this.eStatus, 3, true);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(stSession, "stSession");
        _ds.display(sCircleId, "sCircleId");
        _ds.display(stApplicant, "stApplicant");
        _ds.display(eStatus, "eStatus");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(stSession, true);
        _ds.displaySimple(sCircleId, true);
        _ds.displaySimple(stApplicant, true);
        // Only the last field passes false as the flag.
        _ds.displaySimple(eStatus, false);
    }
}
