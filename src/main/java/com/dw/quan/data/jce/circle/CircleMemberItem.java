/*
 * Holds one circle member, a UserInfo plus a role number, a ScoreLevelInfo and a UserHonorInfo,
 * and converts it to and from the tagged JCE binary form with tags 0 to 3. readFrom requires tags
 * 0 and 1 and treats 2 and 3 as optional, matching writeTo, which always writes the first two and
 * skips the sub-structs when null. The static defaults serve as reader templates, and clone copies
 * shallowly so nested structs stay shared with the source.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 圈成员info
 *
 */
public final class CircleMemberItem extends JceStruct implements Cloneable {
    /**
     * 成员user信息
     */
    public UserInfo stUser = null;
    /**
     * 成员身份
     */
    public int eUserRole = 0;
    /**
     * 圈内等级
     */
    public ScoreLevelInfo stScoreLevelInfo = null;
    /**
     * 荣誉
     */
    public UserHonorInfo stHonorInfo = null;

    public CircleMemberItem() {
    }

    /**
     * Reader templates for tags 0, 2 and 3; the reader takes their types to build the decoded
     * objects.
     */
    static UserInfo defaultUser = new UserInfo();
    static int defaultUserRole = 0;
    static ScoreLevelInfo defaultScoreLevelInfo = new ScoreLevelInfo();
    static UserHonorInfo defaultHonorInfo = new UserHonorInfo();

    /**
     * @return the stUser
     */
    public UserInfo getStUser() {
        return stUser;
    }

    /**
     * @return the eUserRole
     */
    public int getEUserRole() {
        return eUserRole;
    }

    /**
     * @param userRole the eUserRole to set
     */
    public void setEUserRole(int userRole) {
        // Sets the role read and written at tag 1; any int is accepted without a range check.
        eUserRole = userRole;
    }

    /**
     * @return the stScoreLevelInfo
     */
    public ScoreLevelInfo getStScoreLevelInfo() {
        return stScoreLevelInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        CircleMemberItem t = (CircleMemberItem) o;
        return (JceUtil.equals(this.stUser, t.stUser)
                && JceUtil.equals(this.eUserRole, t.eUserRole)
                && JceUtil.equals(this.stScoreLevelInfo, t.stScoreLevelInfo)
                && JceUtil.equals(this.stHonorInfo, t.stHonorInfo));
    }

    /**
     * Returns 0 for every instance after printing the stack trace of an exception created and
     * caught here.
     */
    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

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
        // stUser and eUserRole are written unconditionally, matching the required tags 0 and 1 in
        // readFrom.
        _os.write(stUser, 0);
        _os.write(eUserRole, 1);
        if (null != this.stScoreLevelInfo) {
            _os.write(stScoreLevelInfo, 2);
        }
        if (null != this.stHonorInfo) {
            _os.write(stHonorInfo, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Input lacking tag 0 or 1 makes the stream throw; absent tags 2 or 3 do not.
        this.stUser = (UserInfo) _is.read(defaultUser, 0, true);
        this.eUserRole = (int) _is.read(eUserRole, 1, true);
        this.stScoreLevelInfo = (ScoreLevelInfo) _is.read(defaultScoreLevelInfo, 2, false);
        this.stHonorInfo = (UserHonorInfo) _is.read(defaultHonorInfo, 3, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(stUser, "stUser");
        _ds.display(eUserRole, "eUserRole");
        _ds.display(stScoreLevelInfo, "stScoreLevelInfo");
        _ds.display(stHonorInfo, "stHonorInfo");
    }

    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(stUser, true);
        _ds.displaySimple(eUserRole, true);
        _ds.displaySimple(stScoreLevelInfo, true);
        // The last field passes false so no separator follows it.
        _ds.displaySimple(stHonorInfo, false);
    }
}
