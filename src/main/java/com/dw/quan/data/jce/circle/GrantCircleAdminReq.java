/*
 * Request describing a circle administrator grant with six fields: owner session, circle id, list
 * of admin accounts, an operation code, a grant type, and a live channel id under tags 0 to 5.
 * readFrom marks tags 0 through 3 as required, so decoding fails when any of them is missing,
 * while tags 4 and 5 are optional. writeTo mirrors this by always emitting the first five fields
 * and emitting the channel id only when it is non-null.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GrantCircleAdminReq extends JceStruct implements Cloneable {

    /**
     * Template for decoding the nested owner session, static and shared by every instance.
     */
    static UserSession defaultOwner = new UserSession();
    /**
     * Holds one default UserAccount, added in the static block, as the element prototype for
     * decoding the admin list.
     */
    static ArrayList<UserAccount> defaultAdminUsers = new ArrayList<UserAccount>();

    static {
        UserAccount tmpItem = new UserAccount();
        defaultAdminUsers.add(tmpItem);
    }

    static int reservedInt1 = 0;

    static int reservedInt2 = 0;

    public UserSession stOwner = null;

    public String sCircleId = "";

    public ArrayList<UserAccount> vAdminUser = null;

    public int eOperate = 0;

    /**
     * Starts at the value of EGrantAdminType.grantAdminCircle. Because tag 4 is optional and
     * readFrom passes this field as its fallback, a message without tag 4 decodes to that same
     * value.
     */
    public int eGrantType = EGrantAdminType.grantAdminCircle.getValue();

    public String sLiveChannelId = "";

    public GrantCircleAdminReq() {
    }

    public boolean equals(Object obj) {
        boolean ret = false;
        if(null == obj) {
            return ret;
        }

        GrantCircleAdminReq tmp = (GrantCircleAdminReq)obj;
        ret = true
                && JceUtil.equals(stOwner, tmp.stOwner) 
                && JceUtil.equals(sCircleId, tmp.sCircleId) 
                && JceUtil.equals(vAdminUser, tmp.vAdminUser) 
                && JceUtil.equals(eOperate, tmp.eOperate) 
                && JceUtil.equals(eGrantType, tmp.eGrantType) 
                && JceUtil.equals(sLiveChannelId, tmp.sLiveChannelId); 
        return ret;
    }

    public int hashCode() {
        int ret = 0;
        try {
        throw new Exception("Need define key first!");
        } catch(Exception ex) { 
        ex.printStackTrace();
        }
        return ret;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch(CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    /**
     * stOwner, sCircleId and vAdminUser are written without a null check, so they need to be set
     * before writeTo is called. The reader also requires these tags.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(stOwner, 0);

        _os.write(sCircleId, 1);

        _os.write(vAdminUser, 2);

        _os.write(eOperate, 3);

        _os.write(eGrantType, 4);

        if (null != sLiveChannelId) {
            _os.write(sLiveChannelId, 5);
        }

    }

    public void readFrom(JceInputStream _is) {
        // The true flag makes each of the first four reads mandatory; a missing tag raises a
        // decode error instead of falling back to a default.
        this.stOwner = (UserSession) _is.read(defaultOwner, 0, true);
        this.sCircleId = _is.readString(1, true);
        this.vAdminUser = (ArrayList<UserAccount>) _is.read(defaultAdminUsers, 2, true);
        this.eOperate = (int) _is.read(this.eOperate, 3, true);
        // Only the grant type and channel id are optional here, matching the defaults a sender may
        // leave out.
        this.eGrantType = (int) _is.read(this.eGrantType, 4, false);
        this.sLiveChannelId = _is.readString(5, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(stOwner, "stOwner");
        _ds.display(sCircleId, "sCircleId");
        _ds.display(vAdminUser, "vAdminUser");
        _ds.display(eOperate, "eOperate");
        _ds.display(eGrantType, "eGrantType");
        _ds.display(sLiveChannelId, "sLiveChannelId");
    }
    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.displaySimple(stOwner, true);
        _ds.displaySimple(sCircleId, true);
        _ds.displaySimple(vAdminUser, true);
        _ds.displaySimple(eOperate, true);
        _ds.displaySimple(eGrantType, true);
        _ds.displaySimple(sLiveChannelId, false);
    }

}
