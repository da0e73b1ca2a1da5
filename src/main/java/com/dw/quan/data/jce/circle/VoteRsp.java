/*
 * Carries the answer to a vote as a JCE struct: a status int at tag 0 and a VoteInfo at tag 1.
 * writeTo emits both unconditionally and readFrom reads both as required, reading the VoteInfo
 * through a static template instance. The display methods print the two fields into a caller's
 * StringBuilder.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class VoteRsp extends JceStruct implements Cloneable
{
	static int defaultStatus;
	/**
	 * An empty VoteInfo built once in the static block and shared by all instances; readFrom
	 * passes it so the stream reads tag 1 as a VoteInfo.
	 */
	static VoteInfo voteInfoTemplate;
	
	public int iStatus;
    public VoteInfo stVote;
    
    public VoteRsp()
    {
        this.iStatus = 0;
        // stVote starts null and is expected to be set before writeTo, which writes tag 1 without
        // checking it.
        this.stVote = null;
    }

    public boolean equals(final Object o) {
        if (o == null) {
            return false;
        }
        final VoteRsp voteReq = (VoteRsp)o;
        return JceUtil.equals(this.iStatus, voteReq.iStatus) && JceUtil.equals(this.stVote, voteReq.stVote);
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
        jceOutputStream.write(this.iStatus, 0);
        jceOutputStream.write(this.stVote, 1);
    }

    static {
    	VoteRsp.defaultStatus = 0;
    	VoteRsp.voteInfoTemplate = new VoteInfo();
    }

    public void readFrom(final JceInputStream jceInputStream) {
        this.iStatus = jceInputStream.read(this.iStatus, 0, true);
        this.stVote = (VoteInfo)jceInputStream.read(VoteRsp.voteInfoTemplate, 1, true);
    }

    public void display(final StringBuilder sb, final int n) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
        jceDisplayer.display(this.iStatus, "iStatus");
        jceDisplayer.display(this.stVote, "stVote");
    }

    public void displaySimple(final StringBuilder sb, final int n) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
        jceDisplayer.displaySimple(this.iStatus, true);
        jceDisplayer.displaySimple(this.stVote, false);
    }
}
