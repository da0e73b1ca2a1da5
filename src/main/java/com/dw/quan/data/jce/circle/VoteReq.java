/*
 * Carries a vote request as a JCE struct: a UserSession, a circle id, a post id and a vote number
 * under tags 0 to 3. writeTo emits all four fields with no null checks, and readFrom reads all
 * four as required, reading the session through a static UserSession template. The display methods
 * print them into a caller's StringBuilder.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class VoteReq extends JceStruct implements Cloneable
{
	/**
	 * One empty UserSession built in the static block and shared; readFrom passes it so the stream
	 * knows which struct type to build for tag 0.
	 */
	static UserSession sessionTemplate;

	public UserSession stSession;
    public String sCircleId;
    public String sPostId;
    public int iVoteNo;
    
    /**
     * stSession starts null, so a session is expected to be set before writeTo, since tag 0 is
     * written without a null check and readFrom requires it.
     */
    public VoteReq()
    {
        this.stSession = null;
        this.sCircleId = "";
        this.sPostId = "";
        this.iVoteNo = 0;
    }

    public boolean equals(final Object o) {
        if (o == null) {
            return false;
        }
        final VoteReq voteReq = (VoteReq)o;
        return JceUtil.equals(this.stSession, voteReq.stSession) && JceUtil.equals(this.sCircleId, voteReq.sCircleId) && JceUtil.equals(this.sPostId, voteReq.sPostId) && JceUtil.equals(this.iVoteNo, voteReq.iVoteNo);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object clone = null;
        try {
            clone = super.clone();
        }
        catch (CloneNotSupportedException ex) {
            assert false;
        }
        return clone;
    }

    public void writeTo(final JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.stSession, 0);
        jceOutputStream.write(this.sCircleId, 1);
        jceOutputStream.write(this.sPostId, 2);
        jceOutputStream.write(this.iVoteNo, 3);
    }

    static {
    	VoteReq.sessionTemplate = new UserSession();
    }

    public void readFrom(final JceInputStream jceInputStream) {
        this.stSession = (UserSession)jceInputStream.read(VoteReq.sessionTemplate, 0, true);
        this.sCircleId = jceInputStream.readString(1, true);
        this.sPostId = jceInputStream.readString(2, true);
        this.iVoteNo = jceInputStream.read(this.iVoteNo, 3, true);
    }

    public void display(final StringBuilder sb, final int n) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
        jceDisplayer.display(this.stSession, "stSession");
        jceDisplayer.display(this.sCircleId, "sCircleId");
        jceDisplayer.display(this.sPostId, "sPostId");
        jceDisplayer.display(this.iVoteNo, "iVoteNo");
    }

    public void displaySimple(final StringBuilder sb, final int n) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
        jceDisplayer.displaySimple(this.stSession, true);
        jceDisplayer.displaySimple(this.sCircleId, true);
        jceDisplayer.displaySimple(this.sPostId, true);
        jceDisplayer.displaySimple(this.iVoteNo, false);
    }
}
